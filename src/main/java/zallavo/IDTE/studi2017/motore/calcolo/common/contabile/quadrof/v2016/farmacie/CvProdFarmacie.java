/*
 * Adjusts the inherited production value for pharmacies by subtracting the amount of destroyed
 * products and returned medicines, read once from the study object given at construction.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.farmacie;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IProdottiDistruttiFarmaciRestituiti;

import java.util.Hashtable;

/**
 * Valore della produzione
 * Formule relative al quadro F edizione 2016
 */
public class CvProdFarmacie extends CvProd{

    private double mProdottiDistruttiFarmaciRestituiti;

    public CvProdFarmacie(Hashtable posizione, IProdottiDistruttiFarmaciRestituiti studioRicaviRestituti) throws Exception {
        super(posizione);

        // The amount is read once here, so later changes in the study object do not reach
        // getCVPROD_EURO.
        mProdottiDistruttiFarmaciRestituiti = studioRicaviRestituti.getProdottiDistruttiFarmaciRestituiti();
    }

    @Override
    public double getCVPROD_EURO() {
        // Example: a base value of 100000 with 2000 returned gives 98000.
        return super.getCVPROD_EURO() - mProdottiDistruttiFarmaciRestituiti;
    }
}
