/*
 * Computes the average revenue per concluded residential and industrial lease negotiation by
 * dividing lease revenue by the number of concluded lease negotiations. Both values come from
 * calcolo cast to ILocazioneResidenzialeIndustriale, with no scaling by 100.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ILocazioneResidenzialeIndustriale;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC024 extends Indice{
	public static final String CODICE_INDICE = "KC024";
	public static final String DESCRIZIONE_DEFAULT = "Provvigione per trattativa conclusa di locazione residenziale e industriale";

	public KC024(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
        // The cast throws ClassCastException when calcolo does not implement this interface.
        ILocazioneResidenzialeIndustriale calcoloConLocazione = (ILocazioneResidenzialeIndustriale) calcolo;

        double ricaviAttivitaLocazione = calcoloConLocazione.getRicaviLocazioneResidenzialeIndustriale();
        double trattativeConcluseLocazione = calcoloConLocazione.getTrattativeConcluseLocazioneResidenzialeIndustriale();

        // Example: 18,000 over 12 negotiations gives 1,500; zero negotiations give Infinity, or
        // NaN if revenue is also zero.
        valoreCalcolato=ricaviAttivitaLocazione / trattativeConcluseLocazione;
    }
	
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}	
}
