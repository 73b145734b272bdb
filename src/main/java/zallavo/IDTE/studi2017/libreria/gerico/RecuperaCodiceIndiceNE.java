package zallavo.IDTE.studi2017.libreria.gerico;

import java.lang.reflect.Field;

/**
 * Reads a public static String constant, by reflection, from a class named at runtime. The target
 * class must declare the field as public, since getField only finds public members.
 */
public class RecuperaCodiceIndiceNE {
	/**
	 * nome della Field contenente il valore del codice indice NE
	 */
	private static final String FIELD_NAME_CODICE_INDICE = "CODICE_INDICE";
	/**
	 * nome della Field contenente il valore del codice indice NE ricalcolo
	 */
	private static final String FIELD_NAME_CODICE_INDICE_RICALCOLO = "CODICE_INDICE_RICALCOLO";

	/**
	 * Restituisce il Codice indice NE
	 * 
	 * @param packageValue package
	 * @param nomeClasseIndice nome della classe
	 * @return String valore di ritorno del codice indice ne
	 * @throws ClassNotFoundException
	 * @throws NoSuchFieldException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public String recuperaCodiceIndiceNE(final String packageValue, final String nomeClasseIndice)
		throws ClassNotFoundException, NoSuchFieldException, SecurityException,
		IllegalArgumentException, IllegalAccessException {
		// The class named packageValue.nomeClasseIndice must expose a public static field called
		// CODICE_INDICE.
		return recuperaDaFieldPassato(packageValue, nomeClasseIndice, FIELD_NAME_CODICE_INDICE);
	}

	/**
	 * Restituisce il Codice indice NE ricalcolo
	 * 
	 * @param packageValue package
	 * @param nomeClasseIndice nome della classe
	 * @return String valore di ritorno del codice indice ne per il ricalcolo
	 * @throws ClassNotFoundException
	 * @throws NoSuchFieldException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public String recuperaCodiceIndiceNERicalcolo(final String packageValue,
		final String nomeClasseIndice) throws ClassNotFoundException, NoSuchFieldException,
		SecurityException, IllegalArgumentException, IllegalAccessException {
		// Uses the same lookup as recuperaCodiceIndiceNE, but reads the CODICE_INDICE_RICALCOLO
		// field instead.
		return recuperaDaFieldPassato(packageValue, nomeClasseIndice,
			FIELD_NAME_CODICE_INDICE_RICALCOLO);
	}

	/**
	 * @param packageValue package
	 * @param nomeClasseIndice nome della classe
	 * @param field field della classe della quale recuperare il codice
	 * @return String valore di ritorno del codice
	 * @throws ClassNotFoundException
	 * @throws NoSuchFieldException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	private String recuperaDaFieldPassato(final String packageValue, final String nomeClasseIndice,
		final String field) throws ClassNotFoundException, NoSuchFieldException, SecurityException,
		IllegalArgumentException, IllegalAccessException {
		// The empty initial value is always overwritten on the next line.
		String classeIndice = "";
		// composizione del nome completo della classe indice di interesse
		classeIndice = packageValue + "." + nomeClasseIndice;
		// creazione istanza di tipo Class della classe indice di interesse
		final Class<?> classe = Class.forName(classeIndice);
		// field statica contenente il valore del codice
		final Field fieldCodice = classe.getField(field);
		// Passing null as the instance works only for a static field. An instance field makes
		// Field.get throw NullPointerException. A value that is not a String makes the cast throw
		// ClassCastException, which is not among the declared exceptions.
		final String codice = (String) fieldCodice.get(null);
		return codice;
	}

}
