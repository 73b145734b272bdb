package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * Only loads the A18 fields; it defines no formulas of its own, so results come from
 * CalcoliQuadroA.
 */
public class NumeroAddettiA18 extends CalcoliQuadroA {
	
	//Enumerazione codici campi
	public static enum Campo  {A00101, A00201, A00301, A00401, A00501, A00601, A00701, A00801,
		A00901, A00902, A01001, A01002, A01101, A01102, A01201, 
		/**
		 * Constant names double as table keys for D; renaming one changes which value is read.
		 */
		A01202, A01301 ,A01302,A01401,A01402,A01501} ;

	
	
	//Dichiarazione A18 (valorizzati nella funzione init)
	private double A00101 = 0.0;	
	private double A00201 = 0.0;
	private double A00301 = 0.0;	
	private double A00401 = 0.0;	
	private double A00501 = 0.0;
	private double A00601 = 0.0;	
	private double A00701 = 0.0;	
	private double A00801 = 0.0;
	private double A00901 = 0.0;
	private double A00902 = 0.0;
	private double A01001 = 0.0;
	private double A01002 = 0.0;
	private double A01101 = 0.0;
	private double A01102 = 0.0;
	private double A01201 = 0.0;
	private double A01202 = 0.0;
	private double A01301 = 0.0;
	private double A01302 = 0.0;
	private double A01401 = 0.0;
	private double A01402 = 0.0;
	private double A01501 = 0.0;
	


	/**
	 * Funzione (Metodo) costruttore che prende in input Hashtable con dati del quadro A18
	 * 
	 * @param pos
	 * @throws Exception
	 */
	public NumeroAddettiA18(Hashtable pos) throws Exception{
		super();
		init(pos);
	}

	/**
	 *  Funzione che inizializza l'oggetto con i dati passati nella Hashtable
	 *  
	 * @param pos
	 * @throws Exception
	 */
	private void init(Hashtable pos) throws Exception{
		// Fields are filled once here, and an exception from D stops construction.
		A00101= D(Campo.A00101, pos);			A00201 = D(Campo.A00201, pos);
		A00301 = D(Campo.A00301, pos);			A00401 = D(Campo.A00401, pos);
		A00501 = D(Campo.A00501, pos);			A00601 = D(Campo.A00601, pos);
		A00701 = D(Campo.A00701, pos);			A00801 = D(Campo.A00801, pos);
		A00901 = D(Campo.A00901, pos);			A00902 = D(Campo.A00902, pos);
		A01001 = D(Campo.A01001, pos);			A01002 = D(Campo.A01002, pos);
		A01101 = D(Campo.A01101, pos);			A01102 = D(Campo.A01102, pos);
		A01201 = D(Campo.A01201, pos);			A01202 = D(Campo.A01202, pos);
		A01301 = D(Campo.A01301, pos);			A01302 = D(Campo.A01302, pos);
		A01401 = D(Campo.A01401, pos);			A01402 = D(Campo.A01402, pos);
		A01501 = D(Campo.A01501, pos);
	}

	/**
	 * Funzione (Metodo D) che ricava il valore numerico dai campi della hashtable
	 * 
	 * Parametri:
	 * 1) Codice campo
	 * 2) Hashtable di riferimento
	 * 
	 * @return
	 * @throws Exception 
	 */
	public double D(Campo codiceCampo, Map hashCampi) throws Exception {
		// Lookup by enum name through the parent D.
		return super.D(codiceCampo.name(), hashCampi);
	}


}
