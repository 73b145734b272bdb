package zallavo.IDTE.studi2017.anomalie.report;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// classe che crea il messaggio dell'errore con anche i dati
// relativi al tipo di errore (nome campo)
public class FormattatoreMessaggio {
	/**
	 * Matches placeholders ##1## through ##99##; the number is a one-based index into the
	 * arguments list.
	 */
	protected static Pattern fieldsPattern = Pattern.compile("([#]{2})(([1-9])|([1-9][0-9]))([#]{2})");
	protected static Pattern groupPattern = Pattern.compile("([1-9][0-9])|([1-9])");


	public FormattatoreMessaggio() {
	}

	// Metodo che restituisce il messaggio dell'errore,
	// formattato con i dati relativi al campo
	public String formatMessage(String messaggioTokenizzato, List<String[]> arguments) throws Exception {
		String groupPatternString = null;
		StringBuffer sb = new StringBuffer();
		Matcher matcherFields = fieldsPattern.matcher(messaggioTokenizzato);
		while (matcherFields.find()) {
			groupPatternString = matcherFields.group();
			Matcher matcherGroupPattern = groupPattern.matcher(groupPatternString);
			// The placeholder pattern guarantees a digit, so this find always succeeds.
			matcherGroupPattern.find();

			//passo a zero based il valore
			String szFieldIndex = matcherGroupPattern.group();
			int fieldIndex = Integer.parseInt(szFieldIndex) - 1;
			// A placeholder beyond the argument count ends formatting: the text so far plus a
			// warning is thrown as the exception message.
			if (fieldIndex >= arguments.size()) {
				matcherFields.appendTail(sb);
				sb.append("\r\n(Attenzione: non e' stato possibile completare la descrizione dell'errore, si consiglia di consultare le specifiche tecniche di invio telematico. Qualora la segnalazione non risulti comprensibile, si prega di contattare l'assistenza).");
				throw new Exception(sb.toString());
			}
			StringBuilder sbFieldKey = new StringBuilder();
			String[] fieldsArray = arguments.get(fieldIndex);
			sbFieldKey.append(fieldsArray[0]);
			for (int i = 1; i < fieldsArray.length; i++) {
				sbFieldKey.append(", ");
				sbFieldKey.append(fieldsArray[i]);
			}
			// The replacement goes through appendReplacement, so a '$' or '\' in field names would
			// be read as a group reference or escape.
			matcherFields.appendReplacement(sb, sbFieldKey.toString());
		}
		matcherFields.appendTail(sb);
		return sb.toString();
	}
	
}
