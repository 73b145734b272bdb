package zallavo.IDTE.studi2017.libreria.gerico;

/**
 * This is the enum for the form data format type.
 */
public enum TipologiaFormatoModel {
	/**
	 * Constant names are used as they stand; nothing in these files maps them to a format rule.
	 */
	Alfanumerico,
	AlfanumericoSingolaLinea,
	CAP,
	Casella,
	CodiceAttivita,
	CodiceCatastale,
	CodiceFiscale,
	CodiceStudio,
	Decimale,
	Importo,
	ImportoSegno,
	Lista,
	Numerico,
	Percentuale,
	Provincia,
	UpperCaseLettersModel	
}
