package zallavo.IDPC.v1.pdf.risorse.xml.anag;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Campi anagrafici specifici degli studi di un anno, letti dalla risorsa "anag&lt;anno&gt;.txt" di
 * questo package: righe "STUDIO*CODICECAMPO*BYTEINIZIALE*BYTEFINALE".
 */
public abstract class AnagSpecifico {

	protected abstract String getAnno();

	/**
	 * @return i campi dello studio, null se l'anno o lo studio non ne hanno
	 */
	public List<CampoDettaglioAnag> getListaCampiDettaglio(String codiceStudio) throws IOException {
		// The relative name resolves in this class's package. A missing resource means no fields,
		// not an error.
		InputStream is = AnagSpecifico.class.getResourceAsStream("anag" + getAnno() + ".txt");
		if (is == null)
			return null;
		List<CampoDettaglioAnag> campi = new ArrayList<CampoDettaglioAnag>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
			for (String riga = br.readLine(); riga != null; riga = br.readLine()) {
				// Trailing empty fields are dropped by split, so a line ending in '*' has fewer
				// than four parts and is skipped.
				String[] t = riga.split("\\*");
				// The study matches ignoring case and surrounding blanks. A non-numeric position
				// throws NumberFormatException.
				if (t.length == 4 && t[0].trim().equalsIgnoreCase(codiceStudio.trim()))
					campi.add(new CampoDettaglioAnag(t[1].trim(), Integer.parseInt(t[2].trim()), Integer.parseInt(t[3].trim())));
			}
		}
		// An empty result is reported as null, the same as a missing file.
		return campi.isEmpty() ? null : campi;
	}
}
