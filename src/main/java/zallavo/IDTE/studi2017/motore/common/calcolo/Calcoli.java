package zallavo.IDTE.studi2017.motore.common.calcolo;

import java.util.Map;

public abstract class Calcoli {

	/**
	 * Restituisce il valore numerico del campo indicato, letto come Double o come String.
	 * @param codiceCampo
	 * @param hashCampi
	 * @return
	 * @throws Exception se il campo non e' ne' Double ne' String
	 */
	public double D(String codiceCampo, Map hashCampi) throws Exception {

		// A missing key yields null, which fails both instanceof tests and ends in the exception
		// below rather than a NullPointerException.
		Object obj = hashCampi.get(codiceCampo);
		if (obj instanceof Double){
			return (Double)obj;
		}
		else if (obj instanceof String){
			// A blank or non-numeric string throws NumberFormatException here, not the exception
			// below.
			return Double.parseDouble((String)obj);
		}
		else{
			StringBuilder sbMsg = new StringBuilder();
			sbMsg.append("Eccezione in Calcoli::D(CodiceCampo codiceCampo, Map<String, Object> posizione). Codice in errore passato: ");
			sbMsg.append(codiceCampo);
			throw new Exception(sbMsg.toString());
		}
	}
	
	protected double MAX(double a, double b){
		return Math.max(a,b);
	}
	
	protected double MIN(double a, double b){
		return Math.min(a,b);
	}
}
