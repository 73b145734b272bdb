/*
 * Holds the string codes and file-name pieces that the crisis engine uses: a flag code, estimated
 * and minimum revenue codes, the five correction-level keys and the codes for showing duscorte
 * values, plus the input directory and suffixes. The revenue and correction codes built from
 * PREFISSO_CRISI all change when that prefix changes.
 */
package zallavo.IDTE.studi2017.motore.crisi.common;

public interface GericoCrisiConstants {
	
	
	public static final String CODE_FLAG_CONGRUO_DOPO_CRISI = "KFCOCR";
	
	
	//  RICAVI E CODICI CORRETTIVI
	
	public static final String PREFISSO_CRISI = "KA";
	
	public static final String CODE_RICAVO_STIMATO_ANTICRISI = PREFISSO_CRISI + "RIST";
	public static final String CODE_RICAVO_MINIMO_ANTICRISI = PREFISSO_CRISI + "RIMI";
	/**
	 * These recalculated revenue codes use a literal KR instead of PREFISSO_CRISI, so changing
	 * that prefix does not affect them.
	 */
	public static final String CODE_RICAVO_STIMATO_ANTICRISI_RICALC = "KR" + "RISA";
	public static final String CODE_RICAVO_MINIMO_ANTICRISI_RICALC = "KR" + "RIMA";
	
	/**
	 * CalcoliUtiliCrisi.getTotaleCorrettiviAnticrisi reads and sums these five keys.
	 */
	public static final String CODICE_CORRETTIVO_ANTICRISI_1LIVELLO = PREFISSO_CRISI + "COR1";
	
	public static final String CODICE_CORRETTIVO_ANTICRISI_2LIVELLO = PREFISSO_CRISI + "COR2";
	
	public static final String CODICE_CORRETTIVO_ANTICRISI_3LIVELLO = PREFISSO_CRISI + "COR3";
	
	public static final String CODICE_CORRETTIVO_ANTICRISI_4LIVELLO = PREFISSO_CRISI + "COR4";
	
	public static final String CODICE_CORRETTIVO_ANTICRISI_5LIVELLO = PREFISSO_CRISI + "COR5";
	
	/**
	 * Appositi codici per esporre il correttivo duscorte
	 */
	public static final String CODICE_CORRETTIVO_ANTICRISI_DUSCORTE_NE_CORRETTO = PREFISSO_CRISI + "CODS";
	public static final String CODICE_CORRETTIVO_ANTICRISI_DUSCORTE_NE_SOGLIA_RIF = PREFISSO_CRISI + "002G";
	public static final String CODICE_CORRETTIVO_ANTICRISI_DUSCORTE_NE_MAGG_RIC = PREFISSO_CRISI + "002L";
	
	/**
	 * Its value equals its own name and has no prefix.
	 */
	public static final String CODE_VAR_EFF = "CODE_VAR_EFF";
	
	
	//PATH E PREFISSI FILE DI INPUT PER MOTORE CRISI
	
	//cartella generale
	public static final String DIR_CRISI = "/finanze/IDTE/studi2017/risorse/dati/crisi/";
	
	//file generale di input
	public static final String SUFFISSO_IMPRESA = ".txt";
	/**
	 * It ends with the same .txt as SUFFISSO_IMPRESA, so the two input names differ only by the
	 * prof before it.
	 */
	public static final String SUFFISSO_AUTONOMO = "prof.txt";
	
	//file di input correttivi
	public static final String SUFFISSO_CORR_2 = "_corr2";
	
	/**
	 * It begins with the shorter _corr3 suffix, so a plain prefix match on _corr3 would also match
	 * it, and the same applies to _corr5 and _corr5_eff.
	 */
	public static final String SUFFISSO_CORR_3_TERR_COMUNE = "_corr3_terr_comune";
	
	public static final String SUFFISSO_CORR_3_TERRITORIALI = "_corr3";
	
	public static final String SUFFISSO_CORR_5_COEFF_EFFICIENZA = "_corr5_eff";
	
	public static final String SUFFISSO_CORR_5_INDIVIDUALI =  "_corr5";
	

}
