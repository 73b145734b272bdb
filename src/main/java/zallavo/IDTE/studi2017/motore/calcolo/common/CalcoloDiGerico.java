package zallavo.IDTE.studi2017.motore.calcolo.common;

import java.util.Hashtable;

/**
 * Base for the tax calculations: a subclass receives the taxpayer record once at construction and
 * reads its data by code through getDoubleValue.
 */
public abstract class CalcoloDiGerico {
	
	public CalcoloDiGerico(Hashtable posizione) throws Exception {
		super();
		// init runs inside the superclass constructor, so subclass field initialisers have not run
		// yet when it executes; values set in init can be overwritten by them afterwards.
		init(posizione);
	}
	
	/**
	 * Inizializza l'oggetto.
	 * 
	 * @param posizione	posizione contribuente
	 */
	protected abstract void init(Hashtable posizione) throws Exception;
	
	/**
	 * Recupera il valore double di un quadro da un record logico in memoria.
	 * <BR> Gestisce il caso con dato <em>null</em>: in tal caso restituisce 0.
	 * 
	 * @param posizione	record logico con i dati					- posizione contribuente
	 * @param codice	codice del dato da recupare 			- codice dato
	 * @return valore double dato						- dato double associato al codice dato
	 * @throws Exception se il dato non e' ne' Double ne' String
	 */
	protected double getDoubleValue(Hashtable posizione, String codice) throws Exception{
		double result = 0.0;
		
		Object obj = posizione.get(codice);
		//
		//Il dato si assume spesso restituito in mancanza come null.
		if (obj==null)
			return result;
		//
		if (obj instanceof Double){
			result = ((Double)obj).doubleValue();
		}
		else if (obj instanceof String){
			// A String that does not parse as a number makes parseDouble throw
			// NumberFormatException, so the bad value is not turned into zero.
			result = Double.parseDouble((String)obj);
		}
		else{
			// Any other stored type (Integer, BigDecimal, ...) is rejected rather than converted;
			// only Double and String are read.
			throw new Exception("getDoubleValue, classe non gestita per "+codice);
		}
		
		return result;
	}
	
	
	/**
	 * Formula MIN e' definita come il valore di un dato non superiore agli altri specificati (minimo).
	 * 
	 * @param primo	primo dato
	 * @param secondo	secondo dato
	 * @return	minimo tra i dati
	 */
	protected double MIN(double primo, double secondo) {
		return Math.min(primo, secondo);
	}
	
	/**
	 * Formula MAX è definita come il valore di un dato non inferiore agli altri specificati (massimo).
	 * 
	 * @param primo	primo dato
	 * @param secondo	secondo dato
	 * @return	massimo tra i dati
	 */
	protected double MAX(double primo, double secondo) {
		return Math.max(primo, secondo);
	}
}
