package zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.matriciregressione;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

/**
 * Reads every line into a square matrix, dropping the columns before the configured start index;
 * each cell goes through Util.toAppropriateDoubleFormat.
 */
public class RegInvCodec extends LinearResourceCodec<Matrice> {
	
	private int mIndiceColonnaInizioValoriRegressione;

	private class Matrix {
		List<List<String>> rows;
		
		private Matrix() {
			rows = new ArrayList<List<String>>();
		}
	}
	
	/**
	 * The index is 0-based into the ';'-split fields of each line; a line with no more fields than
	 * it yields an empty row.
	 */
	public RegInvCodec(int indiceColonnaInizioValoriRegressione) {
		mIndiceColonnaInizioValoriRegressione = indiceColonnaInizioValoriRegressione;
	}
	
	@Override
	public Matrice decode() throws ResourceCodecException {
		
		Matrice matriceRegressione = null;
		Matrix matrixTemp = new Matrix();
		
		// L'inizio della matrice di regressione parte dall'indice di colonna specificato
		String line = getLine();
		
		while (line != null) {

			// Suddivisione della riga
			String[] splitted = line.split(";");

			// I valori della matrice di regressione partono dall'indice di
			// colonna specificato
			int index = mIndiceColonnaInizioValoriRegressione;

			List<String> rowTemp = new ArrayList<String>();

			// Trailing empty fields are dropped by String.split, so a line ending in ';' gives a
			// shorter row.
			while (index < splitted.length) {

				rowTemp.add(splitted[index]);

				index++;

			}

			// Every line, blank ones included, becomes a row and counts towards the row total.
			matrixTemp.rows.add(rowTemp);

			line = getLine();

		}
		
		int numeroRighe = matrixTemp.rows.size();
		// Only the first row sets the width; with no lines at all get(0) throws
		// IndexOutOfBoundsException, and a shorter later row fails at rowTemp.get below.
		int numeroColonne = matrixTemp.rows.get(0).size(); // Assumiamo che tutte le righe abbiano la stessa 
												   // dimensione (numero colonne)
		
		// Controllo che la matrice di regressione sia quadrata
		if (numeroRighe != numeroColonne) {
			
			// Rows equal to first-row columns is required: 3 lines of 3 values pass, 3 lines of 4
			// values fail here.
			throw new ResourceCodecException("Matrice di regressione non quadrata");
			
		}
		
		// Tentativo di creazione della matrice di regressione
		try {
			
			matriceRegressione = new Matrice(numeroRighe, numeroColonne);
			
			// Riempimento della matrice di regressione
			for (int riga = 0; riga < numeroRighe; riga++) {
				
				List<String> rowTemp = matrixTemp.rows.get(riga);
				
				for (int colonna = 0; colonna < numeroColonne; colonna++) {
					
					String element = rowTemp.get(colonna);
					
					double valore = Util.toAppropriateDoubleFormat(element);
					
					matriceRegressione.setElementAt(riga, colonna, valore);
				}
				
			}
			
		}
		catch (MatriceException e) {
			
			// Only matrix errors are wrapped; a parse failure on a cell escapes as whatever Util
			// throws.
			throw new ResourceCodecException(e);
			
		}
		
		return matriceRegressione;
		
	}
}
