package zallavo.IDTE.studi2017.resources.codecs.ventili.diretto;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SoglieVentiliCodec extends LinearResourceCodec<List<Ventile>> {
	
	// -- Costanti di Classe:
	
	private static final int INDICE_COLONNA_COERENZA = 1;
	private static final int INDICE_COLONNA_NORMALITA = 2;
	private static final int INDICE_COLONNA_CLUSTER = 3;
	private static final int INDICE_COLONNA_DISTRIBUZIONE = 4;
	private static final int INDICE_COLONNA_MINIMO = 5;
	private static final int INDICE_COLONNA_MASSIMO = 6;

	// -- Attributi:

	/** La corrispondenza tra le risorse per decodificare i nomi degli indicatori. */
	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
	
	// -- Metodi:

	/**
	 * Costruttore.
	 * 
	 * @param corrispondenzaRisorseStudio la corrispondenza tra le risorse per decodificare i nomi degli indicatori
	 */
	public SoglieVentiliCodec(
			CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) {
		
		mCorrispondenzaRisorseStudio = corrispondenzaRisorseStudio;
	}

	/**
	 * @see LinearResourceCodec#decode()
	 */
	@Override
	public List<Ventile> decode() throws ResourceCodecException {
		
		// -- Inizializzo struttura:
		
		List<Ventile> listaVentili = new ArrayList<Ventile>();
		Ventile ventile = null;
		
		// -- Leggo riga e alla fine decodifico risultato
		
		String riga = getLine();
		while (riga != null) {
			
			// -- Splitto la riga in colonne
			String[] splitted = riga.split(";");
			
			// -- Inizializzo campi necessari a costruire il ventile
			
			String nomeIndiceC = null;
			String nomeIndiceN = null;
			// Values of -1 and NaN remain when a row has too few columns, and are passed to
			// Ventile as they are.
			int cluster = -1;
			int distribuzione = -1;
			double minimo = Double.NaN;
			double massimo = Double.NaN;
			
			// -- Decodifico la riga in modo da ottenere informazioni per costruire il ventile
			
			for (int index = 1; index < splitted.length; index++) {
					
				// Mapping by index through the constants lets short rows leave the later fields at
				// their defaults instead of failing.
				switch (index) {
					case INDICE_COLONNA_COERENZA:
						nomeIndiceC = splitted[index].trim();
						break;
					case INDICE_COLONNA_NORMALITA:
						nomeIndiceN = splitted[index].trim();
						break;
					case INDICE_COLONNA_CLUSTER:
						cluster = toInt(splitted[index]);
						break;
					case INDICE_COLONNA_DISTRIBUZIONE:
						distribuzione = toInt(splitted[index]);
						break;
					case INDICE_COLONNA_MINIMO:
						minimo = toDouble(splitted[index]);
						break;
					case INDICE_COLONNA_MASSIMO:
						massimo = toDouble(splitted[index]);
						break;
					default:
						break;
				}
			}
			
			// -- Costruisco ventile se c'è un indice in coerenza
			
			if (nomeIndiceC != null && nomeIndiceC.length() != 0) {
				
				// -- Decodifico il nome dato che è un codice
				
				nomeIndiceC = decodifica(nomeIndiceC, mCorrispondenzaRisorseStudio);
				
				// -- Creo il ventile e lo memorizzo
				
				ventile = new Ventile(nomeIndiceC, cluster, distribuzione, minimo, massimo);
				listaVentili.add(ventile);
			}
			
			// -- Costruisco ventile se c'è un indice in normalità
			
			if (nomeIndiceN != null && nomeIndiceN.length() != 0) {
				
				// -- Decodifico il nome dato che è un codice
				
				nomeIndiceN = decodifica(nomeIndiceN, mCorrispondenzaRisorseStudio);
				
				// -- Creo il ventile e lo memorizzo
				
				ventile = new Ventile(nomeIndiceN, cluster, distribuzione, minimo, massimo);
				listaVentili.add(ventile);
			}
			
			// -- Passo alla riga seguente
			riga = getLine();
		}
		
		return listaVentili;
	}

	/**
	 * Restituisce il valore intero a partire da una stringa.
	 * 
	 * @param text stringa contenente l'intero (formato accetto da {@link Integer#parseInt(String)}
	 * @return l'intero della stringa
	 */
	private int toInt(String text) throws ResourceCodecException {
		
		int intValue = -1;
		
		try {
			intValue = Integer.parseInt(text.trim());
		} catch (Exception e) {
			// Wraps the parse failure so decode reports it as a ResourceCodecException.
			throw new ResourceCodecException(e);
		}
		return intValue;
	}

	/**
	 * Restituisce il valore double a partire da una stringa.
	 * 
	 * @param text stringa contenente il numerico (formato accetto da {@link Util#toAppropriateDoubleFormat(String)}
	 * @return il double della stringa
	 */
	private double toDouble(String text) throws ResourceCodecException {
		
		double doubleVal = Double.NaN;
		
		try {
			// Same Italian number format as Util: '.' is dropped, ',' becomes the decimal point.
			doubleVal = Util.toAppropriateDoubleFormat(text.trim());
		} catch (Exception e) {
			throw new ResourceCodecException(e);
		}
	
		return doubleVal;
	}

	/**
	 * Trasforma un codice nel titolo vero dell'indicatore. Se la decodifica non è presente
	 * si solleva una {@link ResourceCodecException}.
	 * 
	 * @param nomeIndice nome dell'indice da decodificare
	 * @param corrispondenzaRisorseStudio  corrispondenza dei nomi brevi con quelli descrittivi
	 * @return il nome vero dell'indicatore
	 * @throws ResourceCodecException se la decodifica non è disponibile
	 */
	private String decodifica(
			String nomeIndice,
			CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws ResourceCodecException {
		
		String nomeIndiceDecodificato = corrispondenzaRisorseStudio.getNomeRisorsa(nomeIndice);
		
		// A null from the lookup means the code is unknown, and the whole decode is aborted rather
		// than skipping the row.
		if (nomeIndiceDecodificato == null) {
			throw new ResourceCodecException("Decodifica non disponibile per i ventili dell'indicatore "
											 + nomeIndice);
		}
		
		return nomeIndiceDecodificato;
	}
}
