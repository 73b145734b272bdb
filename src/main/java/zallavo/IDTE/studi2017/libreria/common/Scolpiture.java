/*
 * Shared constants: three year values and a set of five-character study codes, all public static
 * final, so callers compare against them instead of retyping the strings.
 */
package zallavo.IDTE.studi2017.libreria.common;

public class Scolpiture {	
	/**
	 * These are compile-time constants, so Java copies their values into calling classes, and
	 * after changing one its callers must be recompiled too.
	 */
	public static final int ANNO_2015 = 2015;
	public static final int ANNO_2016 = 2016;
	public static final int ANNO_2017 = 2017;
	
	/**
	 * Each value's leading letter (Y, W or V) is not part of the constant's name, so use the
	 * constant itself instead of rebuilding the code from the name.
	 */
	public static final String CODICE_STUDIO_K01U = "YK01U";
	public static final String CODICE_STUDIO_K02U = "YK02U";
	public static final String CODICE_STUDIO_K03U = "YK03U";
	public static final String CODICE_STUDIO_K04U = "YK04U";
	public static final String CODICE_STUDIO_K05U = "YK05U";
	public static final String CODICE_STUDIO_K06U = "YK06U";
	public static final String CODICE_STUDIO_K17U = "YK17U";
	public static final String CODICE_STUDIO_K18U = "YK18U";	
	public static final String CODICE_STUDIO_K23U = "WK23U";	
	public static final String CODICE_STUDIO_K24U = "WK24U";
	public static final String CODICE_STUDIO_K25U = "WK25U";
	public static final String CODICE_STUDIO_K26U = "WK26U";
	public static final String CODICE_STUDIO_K28U = "WK28U";
	public static final String CODICE_STUDIO_K29U = "VK29U";
	
	public static final String CODICE_STUDIO_G36U = "WG36U";
	
	public static final String CODICE_STUDIO_G40U = "WG40U";
	public static final String CODICE_STUDIO_G44U = "YG44U";
	public static final String CODICE_STUDIO_G58U = "WG58U";
	
	public static final String CODICE_STUDIO_G68U = "WG68U";
	public static final String CODICE_STUDIO_G69U = "WG69U";
	public static final String CODICE_STUDIO_G70U = "WG70U";
	
	public static final String CODICE_STUDIO_G72A = "WG72A";
	public static final String CODICE_STUDIO_G72B = "WG72B";
	
	public static final String CODICE_STUDIO_M81U = "VM81U";
	
	public static final String CODICE_STUDIO_M04U = "YM04U";		
	
}
