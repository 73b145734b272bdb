/*
 * Maps the exact section codes RE, RF and RG to their constants, and each constant back to its
 * code.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

/**
 * This is the enum for the body of declaration type (RE, RF or RG).
 */
public enum TipologieQuadriDichiarazione {
	QUADRO_RE("RE"),
	QUADRO_RF("RF"),
	QUADRO_RG("RG");
	
	private String quadroDichiarazione;
	
	TipologieQuadriDichiarazione(String q){
		this.quadroDichiarazione = q;
	}
	
	public String getQuadroDichiarazione(){
		return this.quadroDichiarazione;
	}
	
	/**
	 * Comparison is exact and case-sensitive with no trimming, so "re" or " RE" fall through to
	 * the IllegalArgumentException, whose message includes the rejected value; a null argument
	 * throws NullPointerException from equals.
	 */
	public static TipologieQuadriDichiarazione impostaTipologia(String tq){
		if(tq.equals(TipologieQuadriDichiarazione.QUADRO_RE.getQuadroDichiarazione())){
			return QUADRO_RE;
		}
		
		if(tq.equals(TipologieQuadriDichiarazione.QUADRO_RF.getQuadroDichiarazione())){
			return QUADRO_RF;
		}
		
		if(tq.equals(TipologieQuadriDichiarazione.QUADRO_RG.getQuadroDichiarazione())){
			return QUADRO_RG;
		}
		throw new IllegalArgumentException("TipologieQuadriDichiarazione::impostaTipologia - il quadro dichiarazione passato assume il seguente valore non valido "+tq);
	}
}
