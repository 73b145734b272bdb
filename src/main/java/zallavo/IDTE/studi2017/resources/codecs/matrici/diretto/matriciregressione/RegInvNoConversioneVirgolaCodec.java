package zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.matriciregressione;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.List;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

/**
 * Same as RegInvCodec, but cells are parsed with Double.parseDouble, so they must use a '.'
 * decimal point.
 */
public class RegInvNoConversioneVirgolaCodec extends LinearResourceCodec<Matrice> {
	
	private int mIndiceColonnaInizioValoriRegressione;

	private class Matrix {
		List<List<String>> rows;
		
		private Matrix() {
			rows = new ArrayList<>();
		}
	}
	
	/**
	 * 0-based index of the first ';'-separated field kept in each row; earlier fields are
	 * discarded.
	 */
	public RegInvNoConversioneVirgolaCodec(int indiceColonnaInizioValoriRegressione) {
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

			List<String> rowTemp = new ArrayList<>();

			// String.split drops trailing empty fields, so a trailing ';' shortens the row.
			while (index < splitted.length) {

				rowTemp.add(splitted[index]);

				index++;

			}

			matrixTemp.rows.add(rowTemp);

			line = getLine();

		}
		
		int numeroRighe = matrixTemp.rows.size();
		// Width comes from the first row only; no input lines makes get(0) throw
		// IndexOutOfBoundsException.
		int numeroColonne = matrixTemp.rows.get(0).size(); // Assumiamo che tutte le righe abbiano la stessa 
												   // dimensione (numero colonne)
		
		// Controllo che la matrice di regressione sia quadrata
		if (numeroRighe != numeroColonne) {
			
			// E.g. 2 lines of 3 values each are rejected here.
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
					
					// A value such as "1,5" throws NumberFormatException, which is not converted
					// to ResourceCodecException.
					double valore = Double.parseDouble(element);
					
					matriceRegressione.setElementAt(riga, colonna, valore);
				}
				
			}
			
		}
		catch (MatriceException e) {
			
			throw new ResourceCodecException(e);
			
		}
		
		return matriceRegressione;
		
	}
}
