/*
 * Computes gross margin as a percentage of revenue plus aggi. The margin comes from the IMargine
 * that calcolo supplies, computed against calcolo itself, and revenue and aggi come from the
 * IRicavi and IAggi objects it supplies.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Margine lordo (%)
 *
 */
public class KC019 extends Indice {
    public static final String CODICE_INDICE = "KC019";
    public static final String DESCRIZIONE_DEFAULT = "Margine lordo sui ricavi";

    public KC019(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {
        IMargine margine = calcolo.getMargine();
        IRicavi formuleRicavi = calcolo.getRicavi();
        IAggi formuleAggi = calcolo.getAggi();
        double MargineLordo = margine.calcolaMargineLordo(calcolo);
        double Ricavi = formuleRicavi.getRicavi();
        double AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        // Example: a margin of 30,000 with revenue 95,000 and aggi 5,000 gives 3,000,000 / 100,000
        // = 30; a zero sum gives Infinity or NaN.
        valoreCalcolato = (MargineLordo*100)/(Ricavi+AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio);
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
