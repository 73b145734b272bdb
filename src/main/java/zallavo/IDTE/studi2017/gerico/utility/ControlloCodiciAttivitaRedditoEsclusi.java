/*
 * Loads activity-code and income-type pairs from a classpath text file at construction, then
 * answers whether a code is excluded for a given income type. Two entry points first derive the
 * income type, one from a declaration model number and one from a fixed-width S record, and all
 * three checks scan the same list. A message builder reuses the list to name the form in which a
 * code is allowed.
 */
package zallavo.IDTE.studi2017.gerico.utility;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ControlloCodiciAttivitaRedditoEsclusi {

	/**
	 * Filled once by init; duplicate entries are kept, and they are harmless because lookups only
	 * test for a match.
	 */
	private List<StudioAttivitaReddito> mListaEsclusi;

	private class StudioAttivitaReddito {
		private String codiceAttivita;
		private int tipoReddito;

		public StudioAttivitaReddito(String codiceAttivita, int tipoReddito) {
			this.codiceAttivita = codiceAttivita;
			this.tipoReddito = tipoReddito;
		}
	}

	public ControlloCodiciAttivitaRedditoEsclusi() throws IOException {
		init();
	}

	private void init() throws IOException {
		mListaEsclusi = new ArrayList<StudioAttivitaReddito>();

		String path = "/zallavo/IDTE/studi2017/risorse/dati/grcesclusi.txt";

		InputStream is = this.getClass().getResourceAsStream(path);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader reader = new BufferedReader(isr);

		// Each non-blank line that does not start with # must hold a code and an integer type
		// separated by '*'; for example, 123456*1 gives code 123456 and type 1. A line with no '*'
		// throws ArrayIndexOutOfBoundsException, and a non-integer type throws
		// NumberFormatException.
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			line = line.trim();

			if (line.length() > 0 && !line.startsWith("#")) {
				String[] tokens = line.split("\\*");

				String codiceAttivita = tokens[0];
				String szTipoReddito = tokens[1];

				int tipoReddito = Integer.parseInt(szTipoReddito);

				StudioAttivitaReddito studioAttivitaReddito = new StudioAttivitaReddito(codiceAttivita, tipoReddito);
				mListaEsclusi.add(studioAttivitaReddito);
			}
		}
	}

	public boolean isCodiceAttivitaRedditoEsclusoConModDic(String codiceAttivita, int modelloDichiarazione) {
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);

		return isCodiceAttivitaRedditoEsclusoConTipRedd(codiceAttivita, tipoReddito);
	}

	public boolean isCodiceAttivitaRedditoEsclusoConRecordS(String record) {
		String codiceAttivita = CreaChiave.getCodAtt(record);
		String szModelloDichiarazione = CreaChiave.getModelloDichiarazione(record);
		// Parses the two-character model field at positions 101 to 102; a non-numeric field throws
		// NumberFormatException.
		int modelloDichiarazione = Integer.parseInt(szModelloDichiarazione);
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);

		return isCodiceAttivitaRedditoEsclusoConTipRedd(codiceAttivita, tipoReddito);
	}

	public boolean isCodiceAttivitaRedditoEsclusoConTipRedd(String codiceAttivita, int tipoReddito) {
		// Returns true only when one entry matches both the code and the type; a code listed only
		// under another type does not count.
		for (StudioAttivitaReddito studioAttivitaReddito : mListaEsclusi) {
			String codiceAttivitaEscluso = studioAttivitaReddito.codiceAttivita;
			if (codiceAttivitaEscluso.equals(codiceAttivita)) {
				int tipoRedditoEscluso = studioAttivitaReddito.tipoReddito;
				if (tipoRedditoEscluso == tipoReddito) {
					return true;
				}
			}
		}

		return false;
	}

	public String creaMessaggioPerControlloCodiceAttivitaReddito(String codiceAttivita) {
		// Stays 0 if the code is not listed, which yields the impresa wording; only the first
		// matching entry is used.
		int tipoRedditoEscluso = 0;
		for (StudioAttivitaReddito studioAttivitaReddito : mListaEsclusi) {
			String codiceAttivitaEscluso = studioAttivitaReddito.codiceAttivita;
			if (codiceAttivitaEscluso.equals(codiceAttivita)) {
				tipoRedditoEscluso = studioAttivitaReddito.tipoReddito;
				break;
			}
		}

		String formaSvoltaPermessa = "d'impresa";

		// Type 1 selects autonoma, so an entry with type 1 ends the message with "in forma
		// autonoma"; any other type keeps d'impresa.
		if (tipoRedditoEscluso == 1) {
			formaSvoltaPermessa = "autonoma";
		}

		StringBuilder sbMsg = new StringBuilder();
		sbMsg.append("Il codice attività ");
		sbMsg.append(codiceAttivita);
		sbMsg.append(" è previsto solo per le attività svolte in forma ");
		sbMsg.append(formaSvoltaPermessa);

		String msg = sbMsg.toString();

		return msg;
	}
}
