package zallavo.IDTE.studi2017.libreria.gerico.utility;

import zallavo.IDTE.studi2017.common.IConst;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;


/**
 * Classe che permette di gestire i cambiamenti di posizione che possono verificarsi
 * nella definizione del contenuto degli studi di settore da un anno all'altro.
 *
 * Esternamente alla classe viene riproposto il concetto di lista accoppiata di campi
 * OLD --> NEW :
 * <i>
 * <li>data una tabella di valori relativi ai campi NEW, la classe restituisce
 * una corrispondente tabella di valori relativa ai campi OLD;
 * <li>dato l'identificativo di un campo di tipo OLD, la classe fornisce l'id del
 * corrispondente campo di tipo NEW, e viceversa.
 * </i>
 */

public class FiltroPosizione implements IConst, GericoConstants
{
	// Primo carattere dell'identificativo del campo numero quadri multipli,
	// usato per riconoscere i campi dei quadri multipli
	private String m_cLetteraQM;

	// Vettori contenenti le due liste
	private Vector m_vecCodiciOld = null;
	private Vector m_vecCodiciNew = null;


	/**
	 * Costruttore con parametro. <br>
	 * Vedi richiamo effettuato nel metodo getInstance.
	 *
	 * @param codiceNumeroQM
	 */
	private FiltroPosizione( String codiceNumeroQM )
	{
		m_vecCodiciOld = new Vector();
		m_vecCodiciNew = new Vector();

		// m_cLetteraQM stays null for a null or empty code, which turns off the multiple-quadro
		// suffix handling in filtraCampi.
		if (codiceNumeroQM != null && codiceNumeroQM.length() != 0 )
		{
			m_cLetteraQM = codiceNumeroQM.substring(0,1);
		}
	}

	/**
	 * Costruisce una istanza del filtro
	 *
	 * @param codiceStudio codice dello studio del quale costruire il filtro
	 * @param codiceNumeroQM
	 * 			codice del campo che determina il numero dei quadri multipli
	 * @return FiltroPosizione o null se ha fallito la costruzione del filtro
	 * 			(determinato da errore in lettura del file di raccordo)
	 */
	private static FiltroPosizione getInstance(String codiceStudio,
			String codiceNumeroQM )
	{
		// il nome del file di raccordo e' "codicestudio"oldnew.txt con il codice in minuscolo
		codiceStudio = codiceStudio.toLowerCase();
		
		StringBuffer sbNomefile = new StringBuffer("/finanze/IDTE/studi2017/risorse/dati/");
		sbNomefile.append(codiceStudio);
		sbNomefile.append("/");
		sbNomefile.append(codiceStudio);
		sbNomefile.append("oldnew.txt");
		
		FiltroPosizione fp = new FiltroPosizione(codiceNumeroQM);
		
		if (!fp.caricaFileDiRaccordo(sbNomefile.toString() )  )
		{
			MetodiUtili.logEccezioni( new Exception(
					"File 'oldnew' non trovato per lo studio "	+ codiceStudio) );

			return null;
		}
		return fp;
	}
	
	/**
	 * Nota: il file di raccordo e' una serie di codici di campo, uno per riga,
	 * alternati OLD e NEW:
	 * <pre>
	 * codice1 OLD
	 * codice1 NEW
	 * // commento
	 * codice2 OLD
	 * codice2 NEW
	 * </pre>
	 * Le righe vuote e quelle che iniziano con "//" vengono ignorate.
	 *
	 * @param fileRaccordo
	 * @return false se qualcosa fallisce.
	 */
	private boolean caricaFileDiRaccordo( String fileRaccordo )
	{
		return caricaVettori(fileRaccordo);
	}

	/**
	 * Legge il file di raccordo e riempie i vettori dei codici OLD e NEW.
	 *
	 * @param fileRaccordo
	 * @return false se il file non puo' essere letto.
	 */
	private boolean caricaVettori(String fileRaccordo)
	{
		// Lines alternate OLD then NEW, so index i of both vectors forms one pair; an odd number
		// of code lines leaves a final OLD without a NEW.
		char scelta = 'o';
		String cRiga = null;
		
		Vector righeFile = MetodiUtili.leggiFile(fileRaccordo);
		if ( righeFile == null )
		{
			return false;
		}

		for ( int i = 0; i < righeFile.size(); i++)
		{
			cRiga = ( (String) righeFile.elementAt(i) ).trim();

			// Blank and "//" lines are skipped without toggling, so comments between an OLD and
			// its NEW do not break the pairing.
			if ( cRiga.length() == 0 || cRiga.startsWith("//")   )
			{
				continue;
			}

			switch(scelta){
				case 'n':
					m_vecCodiciNew.addElement(cRiga);
					scelta = 'o';
					break;
				case 'o':
					m_vecCodiciOld.addElement(cRiga);
					scelta = 'n';
					break;
				default:
					break;
			}
		}// fine lettura del file
		return true;
	}

	/**
	 * Restituisce una copia dei campi con le chiavi NEW sostituite dalle
	 * corrispondenti chiavi OLD. Per i campi dei quadri multipli con
	 * identificativo di 8 caratteri il suffisso del numero quadro viene
	 * conservato.
	 * @param campi
	 * @return campi con le chiavi trascodificate
	 */

	public Hashtable filtraCampi(final Hashtable campi)
	{						
		Hashtable filtro = new Hashtable();
		
		String key=null;
		String key2=null;
		Vector vecCodiciDaSostituire = null;
		Vector vecCodiciDaUtilizzare = null;
		
		
		
		Enumeration campiEnumeration = campi.keys();
		String numeroQM = null;
		StringBuffer keyDaUtilizzare = null;
		
		
		// Only NEW to OLD translation is done here; the result is a new table and the input is
		// left unchanged.
		vecCodiciDaSostituire = m_vecCodiciNew;
		vecCodiciDaUtilizzare = m_vecCodiciOld;
			
		while(campiEnumeration.hasMoreElements())
		{
			key = (String)campiEnumeration.nextElement();
			
			// An 8-character key starting with the quadro letter whose remaining 7 characters
			// parse as an int is split into a 6-character base and a 2-character quadro number,
			// e.g. "X1234501" becomes "X12345" plus "01".
			if ( key.length() == 8 && m_cLetteraQM != null &&
					key.startsWith(m_cLetteraQM) )
			{
				try{
					Integer.parseInt(key.substring(1));
					numeroQM = key.substring(6);
					key2 = key.substring(0,6);	
				}catch (NumberFormatException nfe){
					key2 = key;
				}
			}
			else
			{
				key2 = key;
			}
			
			Object obj = campi.get(key);
			int indice = vecCodiciDaSostituire.indexOf(key2);
			if(indice!=-1)
			{
				keyDaUtilizzare = new StringBuffer(
						(String)vecCodiciDaUtilizzare.elementAt(indice) );				
				
				if (numeroQM != null)
				{
					keyDaUtilizzare.append(numeroQM);
				}
			
				// Two keys that map to the same OLD key overwrite each other, and which one wins
				// depends on enumeration order.
				filtro.put(keyDaUtilizzare.toString(), obj);
			}
			else
			{
				filtro.put(key,obj);
			}
			// Reset on every loop turn so a suffix from one key is never appended to the next.
			numeroQM = null;
		}					
		return filtro;
	}

	/**
	 * Changes the passed table in place; a value with no NEW match is left as it is.
	 */
	public void filtraCodeComune1Provincia1( Hashtable hashCampiMotore )
	{
		String codiceComune1    = (String) hashCampiMotore.get("comune1QuadroMultiplo");
		String codiceProvincia1 = (String) hashCampiMotore.get("provincia1QuadroMultiplo");

		int i = -1;

		if ( codiceComune1 != null )
		{
			i = m_vecCodiciNew.indexOf(codiceComune1);
			if ( i >= 0 )
			{
				hashCampiMotore.put("comune1QuadroMultiplo", m_vecCodiciOld.elementAt(i));
			}
		}
		if ( codiceProvincia1 != null )
		{
			i = m_vecCodiciNew.indexOf(codiceProvincia1);
			if ( i >= 0 )
			{
				hashCampiMotore.put("provincia1QuadroMultiplo", m_vecCodiciOld.elementAt(i));
			}
		}
	}

	/**
	 * Ritorna il codice OLD abbinato a quello NEW fornito
	 * @param codice da ritrasformare (NEW)
	 * @return codice OLD
	 */
	public String getCodiceOld(String codice)
	{
		// With empty or missing vectors the code is returned unchanged, so callers always get a
		// non-null value for a non-null input.
		if(!(m_vecCodiciNew==null || m_vecCodiciOld==null ||
				m_vecCodiciNew.isEmpty() || m_vecCodiciOld.isEmpty() )  )
		{
			// indexOf takes the first match, so a code listed twice maps through its first pair
			// only.
			int idx = m_vecCodiciNew.indexOf(codice);
			if(idx!=-1 && m_vecCodiciOld.get(idx)!=null)
			{
				return (String)m_vecCodiciOld.get(idx);
			}
		}
		return codice;
	}

	/** Ritorna il codice NEW abbinato a quello OLD fornito
	 * @param codice da ritrasformare (OLD)
	 * @return codice NEW
	 */
    public String getCodiceNew(String codice)
	{
		if( !(m_vecCodiciNew==null || m_vecCodiciOld==null ||
				m_vecCodiciNew.isEmpty() || m_vecCodiciOld.isEmpty() )  )
		{
			int idx = m_vecCodiciOld.indexOf(codice);
			if(idx!=-1 && m_vecCodiciNew.get(idx)!=null)
			{
				return (String)m_vecCodiciNew.get(idx);
			}
		}
		return codice;
    }

	/**
	 * Shares the study's vectors, so later changes to the study's lists show up in this filter
	 * too.
	 */
	private FiltroPosizione(StudioDiSettore studioDiSettore )
	{
		// Uso i vettori gia' caricati dallo studio di settore.
		// Qui essi sono puntati, non ricopiati.
		m_vecCodiciOld = studioDiSettore.getVettoreCodiciOld();
		m_vecCodiciNew = studioDiSettore.getVettoreCodiciNew();
		
		String codiceNumeroQM = studioDiSettore.getCodiceCampoNumeroQuadriMultipli();
		if ( codiceNumeroQM != null  && codiceNumeroQM.length() != 0 )
		{
			m_cLetteraQM = codiceNumeroQM.substring(0,1);
		}
		
	}


	/**
	 * Costruisce una istanza del filtro legata allo studio di settore passato
	 *
	 * @param studioDiSettore studio di settore del quale costruire il filtro
	 *
	 * @return FiltroPosizione o null se ha fallito la costruzione del filtro
	 * 			(determinato da errore in lettura del file di raccordo)
	 */
	public static FiltroPosizione getInstance(StudioDiSettore studioDiSettore ) 
	{
		FiltroPosizione fp = null;
		
		String codiceStudio = studioDiSettore.getCodiceStudio();
		
		// gli studi che usano ancora il file oldnew.txt leggono il raccordo da file
		if ( CodiciStudio.CodiciStudioService.isStudioOldNewTxt(codiceStudio) )
		{
			String codiceNumeroQM = studioDiSettore.getCodiceCampoNumeroQuadriMultipli();
			fp = FiltroPosizione.getInstance(codiceStudio, codiceNumeroQM);
		}
		else
		{
			fp = new FiltroPosizione(studioDiSettore);
		}
		
		return fp;
	}

} // Fine della classe
