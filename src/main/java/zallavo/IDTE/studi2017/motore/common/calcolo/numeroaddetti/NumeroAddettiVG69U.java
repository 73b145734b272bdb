package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG69U extends CalcoliQuadroA {
   
    public enum Campo{A00101_NEW1, A00601, A00701, A00801, A00901, A01001, A01101, A01102, A01201, A01202, A01301, A01302, A01401, A01402, A01501, A01502, A01601, A01601_NEW};
  
    private double A00101_NEW1;
	private double A00601;
	private double A00701;
	private double A00801;
	private double A00901;
	private double A01001;
	private double A01101;
	private double A01102;
	private double A01201;
	private double A01202;
	private double A01301;
	private double A01302;
	private double A01401;
	private double A01402;
	private double A01501;
	private double A01502;
	private double A01601;
	private double A01601_NEW;	
	private double Z00401;
	
    
    public NumeroAddettiVG69U(Hashtable posizione) throws Exception {
        init(posizione);       
    }
    
    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        return super.D(codiceCampo.name(), hashCampi);
    }
    
    private void init(Hashtable posizione) throws Exception {
    	// The enum names are the lookup keys, so renaming a constant changes which declared field
    	// is read.
    	A00101_NEW1 = D(Campo.A00101_NEW1, posizione);
		A00601 = D(Campo.A00601, posizione);
		A00701 = D(Campo.A00701, posizione);
		A00801 = D(Campo.A00801,posizione);
		A00901 = D(Campo.A00901, posizione);
		A01001 = D(Campo.A01001, posizione);
		A01101 = D(Campo.A01101, posizione);
		A01102 = D(Campo.A01102, posizione);
		A01201 = D(Campo.A01201, posizione);
		A01202 = D(Campo.A01202, posizione);
		A01301 = D(Campo.A01301, posizione);
		A01302 = D(Campo.A01302, posizione);
		A01401 = D(Campo.A01401, posizione);
		A01402 = D(Campo.A01402, posizione);
		A01501 = D(Campo.A01501, posizione);
		A01502 = D(Campo.A01502, posizione);
		A01601 = D(Campo.A01601, posizione);
		A01601_NEW = D(Campo.A01601_NEW, posizione);
		// Z00401 is read by string because it is not in the enum; it is subtracted from the day
		// total before the zero clamp.
		Z00401 = D("Z00401", posizione);
	}
    
    
    public double getNumeroAddetti(double pond, boolean isCodFisc) throws Exception {  
		double numeroAddetti = 0;
		    	
    	if (isCodFisc){
    		// codice fiscale
    		numeroAddetti = 1.0*pond +MAX(A00101_NEW1 + A00601 + A00701 + A00801-Z00401,0)/312
    						+ A00901*pond		
    						+(A01102+A01202+A01302)/100;
    	}else{
    		// società di persone
    		numeroAddetti = MAX(A00101_NEW1 + A00601 + A00701 + A00801-Z00401,0)/312
    						+ A00901*pond		
    						+(A01202 + A01302 + A01402 + A01502)/100
    						+ A01601*pond;
    	}
    	
    	// numero di addetti non inferiore a POND


    	if(numeroAddetti < pond){
    		numeroAddetti = pond;
    	}
    	
		return numeroAddetti;
    }
    
    
	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {       
        double numeroAddNonDipendenti = 0;   

        if (isCodFisc){
        	// codice fiscale
        	 numeroAddNonDipendenti = 1.0*pond
             +(A01102+A01202+A01302)/100;
        }else{
		// società di persone
        numeroAddNonDipendenti = ((A01202 + A01302 + A01402 + A01502) / 100)
        						+ A01601*pond;
      
        }
        if (numeroAddNonDipendenti < pond) {
            // Unlike getNumeroAddetti, this lifts the value only by the shortfall of pond minus
            // days over 312, so it can stay below pond.
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1.0*pond - (Math.max(A00101_NEW1 + A00601 + A00701 + A00801-Z00401, 0.0) / 312.0));
        }
        return numeroAddNonDipendenti;
    }
	
	
	/**
	* Metodo che consente di ricavare il calcolo ADD_N (Numero di addetti ), 
	* ponderato.
	*
	* @param  pond - peso ponderale
	* @return - (double)ADD_N
	*/
	public double getADD_N(double pond, boolean isCodFisc){
		// Here Z00401 is not subtracted and no zero clamp is applied, unlike getNumeroAddetti.
		double DIP_N =  (A00101_NEW1 + A00601 + A00701 + A00801 ) / 312;
		double ADD_N = DIP_N + A00901*pond + (A01202+A01302)/100;
		
		if (isCodFisc){
			ADD_N = 1.0*pond + ADD_N + A01102/100;
		}else{
			ADD_N = ADD_N + (A01402+A01502)/100 + A01601*pond;
		}
		
		
		
		if (ADD_N < pond){
			ADD_N = pond;
		}
		
		return ADD_N;
	}
	
	
	/**
	* Metodo che consente di ricavare il calcolo ADD_TESTE_N (Numero di addetti
	* quali associati alle teste ), ponderato.
	*
	* @param  pond - peso ponderale
	* @return - (double)ADD_TESTE_N
	*/
	public double getADD_TESTE_N(double pond, boolean isCodFisc){
		// Counts heads times pond instead of percentages, so each listed person weighs a full
		// pond.
		double ADD_TESTE_N = (A01201 +A01301) * pond;
	
		if (isCodFisc){
			ADD_TESTE_N = pond + ADD_TESTE_N + A01101 * pond;
		}else{
			ADD_TESTE_N = ADD_TESTE_N + (A01401 +A01501)*pond;
		}
		
		if (ADD_TESTE_N < pond){
			ADD_TESTE_N = pond;
		}
		
		
		return ADD_TESTE_N;
	}
	
	
	/**
	* Metodo che consente di ricavare il valore del campo dichiarativo A01601.
	*
	* @return - (double)A01601
	*/
	public double getA01601(){
		return A01601;
	}
	
	
	/**
	* Metodo che consente di ricavare il calcolo COL_REG_N (Numero di collaboratori familiari ).
	*
	* @return - (double)COL_REG_N
	*/
	public double getCOL_REG_N(){
		double COL_REG_N = (A01102 + A01202) / 100;
		
		return COL_REG_N;
	}
	
	
	/**
	* Metodo che consente di ricavare il calcolo SOCI_REG_N (Numero di Soci compreso titolare ).
	*
	* @param  pond - peso ponderale
	* @return - (double)SOCI_REG_N
	*/
	public double getSOCI_REG_N(double pond){
		// The pond subtraction removes one partner before the MAX, and the zero floor stops it
		// going negative; for example 80 plus 40 with pond 1 gives 0.2.
		double SOCI_REG_N = MAX(0, (A01402 + A01502) / 100 - 1*pond) + A01302 / 100;
		
		return SOCI_REG_N;
	}
}
