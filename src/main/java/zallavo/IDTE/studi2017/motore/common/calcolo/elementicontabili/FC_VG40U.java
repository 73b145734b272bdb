/*
 * Computes a coefficient as one minus the ratio of a stock-difference numerator to a cost
 * denominator, in a plain form and a NEW form whose denominator also adds residual costs above a
 * cap. All fields are loaded once by init from the constructor's map, while each denominator call
 * builds CE_SERVIZI, CE_SPS_DIP and, for the NEW form, RICAVI from the posizione argument. Each
 * getFC method computes the denominator, then the numerator, and picks 1, 0 or the ratio, so
 * getFC_VG40U returns a value from 0 to 1.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2017.motore.common.calcolo.Calcoli;

import java.util.Hashtable;

public class FC_VG40U extends Calcoli {
	
  private double F01201 = 0;

  private double F01401 = 0;

  private double F03601 = 0;

  private double D09501 = 0;

  private double D09701 = 0;

  private double F01301 = 0;

  private double D09801 = 0;

  private double D09601 = 0;

  private double F01501 = 0;
  
  
  private double F01701 = 0;

  private double F02002 = 0;
 
  private double F02202 = 0;
  
  private double F02203 = 0;
   
  private double D09401 = 0;
  
  private double F01801 = 0;
  
  private double F01802 = 0;
    
  private double D09201 = 0;
    
  private double F00702 = 0;
  
  private double F00602 = 0;
   
  private double F03801 = 0;
  
  private double F02201 = 0;
  
  private double F02301 = 0;
  
  private double F02302 = 0;
  
  private double F02501 = 0;
  
  private double D09301 = 0;
  
  public FC_VG40U(Hashtable posizione) throws Exception {
    init(posizione);
  }

	/**
	 * Can be called again to reload every field from another map; nothing else here sets them.
	 */
	public void init(Hashtable posizione) throws Exception {
		F01201 = D("F01201", posizione);
		F01401 = D("F01401", posizione);
		F03601 = D("F03601", posizione);
		D09501 = D("D09501", posizione);
		D09701 = D("D09701", posizione);
		F01301 = D("F01301", posizione);
		D09801 = D("D09801", posizione);
		D09601 = D("D09601", posizione);
		F01501 = D("F01501", posizione);
		
		F01701 = D("F01701", posizione);
		F02002 = D("F02002", posizione);
		F02202 = D("F02202", posizione);
		F02203 = D("F02203", posizione);
		D09401 = D("D09401", posizione);
		F01801 = D("F01801", posizione);
		F01802 = D("F01802", posizione);
		D09201 = D("D09201", posizione);
		F00702 = D("F00702", posizione);
		F00602 = D("F00602", posizione);
		F03801 = D("F03801", posizione);
		F02201 = D("F02201", posizione);
		F02301 = D("F02301", posizione);
		F02302 = D("F02302", posizione);
		F02501 = D("F02501", posizione);
		D09301 = D("D09301", posizione);
	}

	public double getFC_VG40U(Hashtable posizione, boolean abbattimentoApprendisti) throws Exception {
		double numFC = 0d;		
		double denomFC = getdenomFC_VG40U(posizione, abbattimentoApprendisti);

		double numeratoreFC = getnumFC_VG40U();
		
		// The denominator is a sum of floored terms, so it is never negative; a 0 numerator or
		// denominator yields 1.
		if (numeratoreFC == 0 || denomFC == 0) {
			numFC = 1;
		} else {
			// This is the numerator before flooring, and it is positive on this path, so the test
			// is numerator greater than denominator and the result is 0 instead of a negative
			// ratio. Example: numerator 30 and denominator 120 give 1 - 0.25 = 0.75.
			if (F00702 + D09601 + D09801 - (MAX(F00602 - F03801,0) + D09501 + D09701) > denomFC) {
				numFC = 0;
			}
			else {
				numFC =  1 - numeratoreFC / denomFC;
			}
		}
		return numFC;
	}

    public double getdenomFC_VG40U(Hashtable posizione, boolean abbattimentoApprendisti) throws Exception {

        // The subtracted MAX is not floored together with the rest, so CV_COSTR_EURO can be
        // negative; the outer MAX in denomFC absorbs it only together with the services term.
        double CV_COSTR_EURO = MAX(MAX(F01201 + F01401 - F03601,0) - D09501 -
                D09701,0) - MAX(F01301 - D09801 - D09601,0);


                CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
                double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

        CE_SPS_DIP ceSpsEuro = new CE_SPS_DIP(posizione, true);
		// abbattimentoApprendisti and the true flag passed to CE_SPS_DIP affect only this term.
		double CE_SPS_DIP_EURO = MAX(ceSpsEuro.getCE_SPS_DIP_EURO(abbattimentoApprendisti),0d);
		
		        double denomFC = MAX(CV_COSTR_EURO+MAX(F01501+CE_SERVIZI_EURO+F01701+F02002+F02202+F02203- D09401, 0d), 0d)+MAX(F01801-F01802, 0d)+MAX(CE_SPS_DIP_EURO - D09201,0d)+MAX((F02501 - D09301) , 0d); 
        return denomFC;
    }

	public double getnumFC_VG40U() throws Exception {
		double numF = MAX(F00702 + D09601 + D09801 - (MAX(F00602 - F03801,0) + D09501 + D09701),0);
		return numF;		
	}


	/**
	 * Same decision as getFC_VG40U, but the ratio case is raised to at least fc; the 1 and 0
	 * outcomes ignore fc.
	 */
	public double getFC_NEW_VG40U(Hashtable posizione, double ind_max, double fc, boolean abbattimentoApprendisti) throws Exception {
		double fcNew = 0d;		
		double denomFC = getdenomFC_NEW_VG40U(posizione, ind_max, abbattimentoApprendisti);

		double numeratoreFC = getnumFC_NEW_VG40U();
						
		if (numeratoreFC == 0 || denomFC == 0) {
			fcNew = 1;
						
		} else {
			if (F00702 + D09601 + D09801 - (D09501 + D09701 +  MAX(F00602 - F03801,0)) > denomFC) {
				fcNew = 0;
			}
			else {
				fcNew =  1 - numeratoreFC / denomFC;
								
				if (fcNew < fc) {
					fcNew = fc;
				}
			}
		}
				
	    return fcNew;
	}


    public double getdenomFC_NEW_VG40U(Hashtable posizione, double ind_max, boolean abbattimentoApprendisti) throws Exception {

		double CV_COSTR_EURO = MAX(MAX(F01201 + F01401 - F03601,0) - D09501 -
		D09701,0) - MAX(F01301 - D09801 - D09601,0);
					
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		
		CE_SPS_DIP ceSpsEuro = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = MAX(ceSpsEuro.getCE_SPS_DIP_EURO(abbattimentoApprendisti),0d);
					
		// Each difference is floored at 0, so an excess on one side never offsets the other.
		double oneriDiversiDiGestione = MAX(F02201 - F02202 - F02203,0);
		double AltreComponentiNegative = MAX(F02301 - F02302,0);
		double CostiResidualiDiGestione = oneriDiversiDiGestione + AltreComponentiNegative;
		
		// A new RICAVI is built here from the argument map, independently of the fields loaded by
		// init.
		RICAVI formuleRicavi =new RICAVI(posizione);
		double ricavi = formuleRicavi.getRICAVI();
		
		double aggi = formuleRicavi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		
		double esistenze_iniziali_costr_euro = D09501 + D09701 + MAX(F00602 -
		F03801,0); 
					
		double rimanenze_finali_costr_euro = D09601 + D09801 + F00702;
					
		double valoreDellaProduzione = ricavi + aggi + (rimanenze_finali_costr_euro - esistenze_iniziali_costr_euro);
		// Example: ricavi 1000, aggi 0, rimanenze 200 and esistenze 150 give 1050; with ind_max 10
		// the cap is 105, so residual costs of 130 add 25 to the denominator.
		double costi_Max = valoreDellaProduzione*ind_max/100;
	
	
		// The residual-minus-cap term is floored at 0, so only the excess over the cap is
		// added to the denominator.
		double Denom_FC_NEW = MAX(CV_COSTR_EURO+MAX(F01501+CE_SERVIZI_EURO+F01701+F02002+F02202+F02203- D09401, 0d), 0d)+MAX(F01801-F01802, 0d)+MAX(CE_SPS_DIP_EURO - D09201,0d)+MAX((F02501 - D09301) , 0d)+MAX(CostiResidualiDiGestione-costi_Max, 0d); 
				
		return Denom_FC_NEW;
	}

	/**
	 * Identical formula to getnumFC_VG40U.
	 */
	public double getnumFC_NEW_VG40U() throws Exception {
		double numF = MAX(F00702 + D09601 + D09801 - (MAX(F00602 - F03801,0) + D09501 + D09701),0);
		return numF;		
	}
}
