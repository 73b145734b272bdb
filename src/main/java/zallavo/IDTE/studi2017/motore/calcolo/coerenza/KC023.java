/*
 * Computes the average revenue per concluded sale negotiation: compravendita revenue divided by
 * the count of concluded negotiations. Both values are read from calcolo cast to ICompravendita,
 * and no scaling by 100 applies.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICompravendita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC023 extends Indice{
	public static final String CODICE_INDICE = "KC023";
    public static final String DESCRIZIONE_DEFAULT = "Provvigione per trattativa conclusa di compravendita";

	public KC023(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
        // The cast throws ClassCastException if calcolo does not implement ICompravendita.
        ICompravendita calcoloConCompravendita = (ICompravendita) calcolo;

        double ricaviAttivitaCompravendita = calcoloConCompravendita.getRicaviAttivitaCompravendita();
        double trattativeConcluseCompravendita = calcoloConCompravendita.getTrattativeConcluseCompravendita();

        // Example: 60,000 over 20 negotiations gives 3,000; zero negotiations give Infinity or
        // NaN.
        valoreCalcolato=ricaviAttivitaCompravendita / trattativeConcluseCompravendita;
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
