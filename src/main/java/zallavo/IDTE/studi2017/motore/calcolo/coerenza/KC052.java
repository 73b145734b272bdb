/*
 * Computes index KC052, an occupancy rate expressed as a percentage: total presences times 100
 * over weighted fixed bed places. Both values are read from calcolo via IPresenze and
 * IPostiLettoFissiPonderati, and the result is stored in valoreCalcolato.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPostiLettoFissiPonderati;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPresenze;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC052 extends Indice {

    public static final String CODICE_INDICE = "KC052";
    public static final String DESCRIZIONE_DEFAULT = "Tasso medio di occupazione";

    public KC052(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    public void formulaCA2016_01() throws Exception {

        IPresenze calcoloConPresenze = (IPresenze) calcolo;
        IPostiLettoFissiPonderati calcoloConPostiLettoFissiPonderati = (IPostiLettoFissiPonderati) calcolo;

        double numeroTotalePresenze = calcoloConPresenze.getTotalePresenze();
        double postiLettoFissiPonderati = calcoloConPostiLettoFissiPonderati.getIPostiLettoFissiPonderati();

        // Multiplying by 100 before dividing gives a percentage: 3650 presences over 7300 weighted
        // bed places gives 50. Values above 100 are not capped. Zero bed places give Infinity or
        // NaN.
        valoreCalcolato = numeroTotalePresenze  *100 / postiLettoFissiPonderati;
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
