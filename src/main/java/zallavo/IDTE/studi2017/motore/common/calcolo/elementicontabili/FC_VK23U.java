/*
 * Derives a coefficient from the addend and denominators of a CalcoliQuadroF_VK23U built anew from
 * posizione on each call; getFC and getFC_NEW share the same three early returns and differ only
 * in which denominator they request.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2017.motore.common.calcolo.Calcoli;

import java.util.Hashtable;

public class FC_VK23U extends Calcoli {
	
	public double getFC(Hashtable posizione, double CE_SERVIZI_EURO, double CE_SPS_DIP_EURO) throws Exception {
		 
		CalcoliQuadroF_VK23U formuleQuadroF_VK23U = new CalcoliQuadroF_VK23U(posizione);		
		
			double addendoFC = formuleQuadroF_VK23U.getAddendoFC();
			
			double maxAddendoFC = MAX(addendoFC, 0d);
			
			// An addend of 0 or less returns 1 and skips computing the denominator.
			if (maxAddendoFC == 0.0) {
				return 1.0;
			}
			
			double DENOM_FC = formuleQuadroF_VK23U.getDENOM_FC(CE_SERVIZI_EURO, CE_SPS_DIP_EURO);
			
			if (DENOM_FC == 0.0) {
				return 1.0; 
			}
			
			// The addend is positive here, so a negative denominator also returns 0; otherwise,
			// for example, addend 50 over denominator 250 gives 0.8.
			if (addendoFC > DENOM_FC) {
				return 0.0;				
			}
			
			double FC =  1 - maxAddendoFC / DENOM_FC;
			return FC;
			
	}

	public double getFC_NEW(Hashtable posizione, double CE_SERVIZI_EURO,  double CE_SPS_DIP_EURO, double costiResidualiDiGestione, double costi_Max) throws Exception {
		
		CalcoliQuadroF_VK23U formuleQuadroF_VK23U = new CalcoliQuadroF_VK23U(posizione);		
		
			double addendoFC = formuleQuadroF_VK23U.getAddendoFC();
			
			double maxAddendoFC = MAX(addendoFC, 0d);
			
			if (maxAddendoFC == 0.0) {
				return 1.0;
			}
			
			double DENOM_FC_NEW = formuleQuadroF_VK23U.getDENOM_FC_NEW(CE_SERVIZI_EURO, CE_SPS_DIP_EURO, costiResidualiDiGestione, costi_Max);
			
			if (DENOM_FC_NEW == 0.0) {
				return 1.0; 
			}
			
			if (addendoFC > DENOM_FC_NEW) {
				return 0.0;				
			}
			
			double FC_NEW =  1 - maxAddendoFC / DENOM_FC_NEW;
			return FC_NEW;
						
	}

}
