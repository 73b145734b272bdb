/*
 * Maps the one-letter record codes S, T, X, U, W and the text false to their constants, rejecting
 * any other string with an IllegalArgumentException.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

/**
 * This is the enum for the record type.
 * impostaTipologia() raises an exception if the value is not a valid record type.
 */
public enum TipologieRecord {
	
	/**
	 * TIPO_RECORD_BOH is not among the values impostaTipologia checks, so parsing never yields it;
	 * it is reachable only by direct reference.
	 */
	TIPO_RECORD_BOH(""),
	TIPO_RECORD_S("S"),
	TIPO_RECORD_T("T"),
	TIPO_RECORD_X("X"),
	TIPO_RECORD_U("U"),
	TIPO_RECORD_W("W"),
	TIPO_RECORD_NON_TRASFERIRE("false");
	
	private String tipoRecord;
	
	TipologieRecord(String r){
		this.tipoRecord= r;
	}
	
	public String getTipoRecord(){
		return this.tipoRecord;
	}
	
	public static TipologieRecord impostaTipologia(String tr){
		if(tr.equals(TipologieRecord.TIPO_RECORD_S.getTipoRecord())){
			return  TIPO_RECORD_S;
		}
		
		if(tr.equals(TipologieRecord.TIPO_RECORD_T.getTipoRecord())){
			return  TIPO_RECORD_T;
		}
		
		if(tr.equals(TipologieRecord.TIPO_RECORD_X.getTipoRecord())){
			return  TIPO_RECORD_X;
		}
		
		if(tr.equals(TipologieRecord.TIPO_RECORD_U.getTipoRecord())){
			return  TIPO_RECORD_U;
		}
		
		if(tr.equals(TipologieRecord.TIPO_RECORD_W.getTipoRecord())){
			return  TIPO_RECORD_W;
		}
		
		// The literal text false, as String.valueOf(false) produces, maps to
		// TIPO_RECORD_NON_TRASFERIRE; "FALSE" or "False" do not match and throw.
		if(tr.equals(TipologieRecord.TIPO_RECORD_NON_TRASFERIRE.getTipoRecord())){
			return TipologieRecord.TIPO_RECORD_NON_TRASFERIRE;
		}
		throw new IllegalArgumentException();
	}
	
	
}
