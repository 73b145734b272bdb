/*
 * Collects the coefficient from column 1 of each ";"-delimited line whose trimmed column 2 equals
 * the code of the ForzaLavoro chosen at construction. Values are kept in file order, and other
 * lines are skipped.
 */
package zallavo.IDTE.studi2017.resources.codecs.peso.incid.diretto;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CoeffINCIDCodec extends LinearResourceCodec<List<Double>> {

	@Deprecated
	public enum ForzaLavoro {
		/**
		 * These codes are compared with the trimmed third cell: "0" for ASSENZA and "1" for
		 * PRESENZA.
		 */
		ASSENZA("0"),
		PRESENZA("1");
		
		private String mIndice;
		
		private ForzaLavoro(String indice) {
			mIndice = indice;
		}
		
		String getIndice() {
			return mIndice;
		}
	}
	
	private ForzaLavoro mTipologiaForzaLavoro;
	
	/**
	 * Column 0 of each line is never read.
	 */
	private static final int INDICE_COLONNA_COEFFICIENTE = 1;
	private static final int INDICE_COLONNA_INDICE_FORZA_LAVORO = 2;
	
	public CoeffINCIDCodec(ForzaLavoro tipologiaForzaLavoro) {
		mTipologiaForzaLavoro = tipologiaForzaLavoro;
	}
	
	@Override
	public List<Double> decode() throws ResourceCodecException {
		
		List<Double> listaCoeff = new ArrayList<Double>();
		
		String line = getLine();
		
		while (line != null) {
			
			String[] splitted = line.split(";");
			
			String szIndiceForzaLavoro = splitted[INDICE_COLONNA_INDICE_FORZA_LAVORO].trim();
			
			// With PRESENZA, "a;0.5;1" adds the value Util converts from "0.5", while "a;3;0" adds
			// nothing.
			if (szIndiceForzaLavoro.equals(mTipologiaForzaLavoro.getIndice())) {
			
				String szCoeff = splitted[INDICE_COLONNA_COEFFICIENTE].trim();
				
				double coeff = Util.toAppropriateDoubleFormat(szCoeff);
				
				listaCoeff.add(coeff);
			}
			
			line = getLine();
			
		}
		 
		return listaCoeff;
	}

}
