/*
 * Keeps a shared table of twenty region names with two-digit codes, refilled on each
 * generaCodiciRegione call, plus a helper for the largest of an array of doubles.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

import java.io.IOException;
import java.util.Hashtable;

public class CodiciRegioneGenerator {
	/**
	 * Public and static, so every caller sees the same table, and the trailing braces make it an
	 * anonymous Hashtable subclass.
	 */
	public static Hashtable<String, String> htRegioni = new Hashtable<String, String>(){};

	public static String generaCodiciRegione( String codiceStudio, Hashtable<String, String> posizione) throws IOException{
		caricaHtRegioni();
		String codRegione = "";
		return codRegione;
	}

	/**
	 * put replaces existing values, so repeated loads keep the same twenty pairs instead of adding
	 * duplicates.
	 */
	private static void caricaHtRegioni() {
		htRegioni.put("PIEMONTE", "01");
		htRegioni.put("VALLE D'AOSTA", "02");
		htRegioni.put("LOMBARDIA", "03");
		htRegioni.put("TRENTINO ALTO ADIGE", "04");
		htRegioni.put("VENETO", "05");
		htRegioni.put("FRIULI VENEZIA GIULIA", "06");
		htRegioni.put("LIGURIA", "07");
		htRegioni.put("EMILIA ROMAGNA", "08");	
		htRegioni.put("TOSCANA", "09");
		htRegioni.put("UMBRIA", "10");
		htRegioni.put("MARCHE", "11");
		htRegioni.put("LAZIO", "12");			
		htRegioni.put("ABRUZZO", "13");
		htRegioni.put("MOLISE", "14");
		htRegioni.put("CAMPANIA", "15");
		htRegioni.put("PUGLIA", "16");
		htRegioni.put("BASILICATA", "17");
		htRegioni.put("CALABRIA", "18");
		htRegioni.put("SICILIA", "19");
		htRegioni.put("SARDEGNA", "20");			
	}

	/**
	 * Starts from 0.00, so the result is never below zero: an empty array or {-3, -1} both give
	 * 0.0.
	 */
	private static double max(double[] valori) {
		double maggiore = 0.00;
		for (int i =0; i < valori.length; i++) {
			maggiore = Math.max(maggiore, valori[i]);
		}
		return maggiore;
	}
		
}
