/*
 * Holds the ULV_STAGIO_SN flag calculation shared by subclasses that build their own variable
 * vectors on top of CalcoloV2017.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;

import java.util.Hashtable;

public abstract class CalcoloYM27 extends CalcoloV2017 {
	
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM27A 2016 - Versione 1_1.xls";

	public CalcoloYM27(Hashtable posizione)throws Exception{ 
		super(posizione);
	}

	/**
	 * Returns 1 only when CTR_VEN is exactly 1 and some multiple-quadro index has campoImpostato
	 * above 0, campoCondizione equal to one of valoriCondizione and campoMinoreUguale at or below
	 * the threshold; it stops at the first such index, otherwise 0. The unbraced if governs the
	 * whole loop.
	 */
	double calcolaULV_STAGIO_SN(double CTR_VEN, int numQM, 
			String campoImpostato,
			String campoCondizione, double[] valoriCondizione, 
			String campoMinoreUguale, double valoreMinoreUguale) {
		
        double ULV_STAGIO_SN = 0;
        if (CTR_VEN == 1)
        for (int index = 0; index < numQM; index++) {
            double valoreCampoImpostatoIesimo = getDoubleValueQuadroMultiplo(campoImpostato, index);
            if (valoreCampoImpostatoIesimo > 0) {

                double valoreCampoCondizioneIesimo = getDoubleValueQuadroMultiplo(campoCondizione, index);
                
                for (double valoreCondizione: valoriCondizione) {
                
                    // Exact double equality, so condition values must match the stored figure
                    // precisely, for example 2.0.
                    if (valoreCampoCondizioneIesimo == valoreCondizione) {
                        double valoreCampoMinoreUgualeIesimo = getDoubleValueQuadroMultiplo(campoMinoreUguale, index);
                        if (valoreCampoMinoreUgualeIesimo <= valoreMinoreUguale) {
                            ULV_STAGIO_SN = 1;
                            return ULV_STAGIO_SN;
                        }
                    }
                }
            }
        }
        
        return ULV_STAGIO_SN;
	}
 
}
