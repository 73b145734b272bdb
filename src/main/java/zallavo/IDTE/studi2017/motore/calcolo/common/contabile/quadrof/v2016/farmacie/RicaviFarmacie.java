/*
 * Recomputes revenues for pharmacies from inherited quadro F fields, minus a fees amount passed at
 * construction.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.farmacie;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Ricavi;

import java.util.Hashtable;

/**
 * Ricavi
 * Formule relative al quadro F edizione 2016
 */
public class RicaviFarmacie extends Ricavi{

    private double mAmmontareCorrispettiviPercepiti;

    public RicaviFarmacie(Hashtable posizione, double ammontareCorrispettiviPercepiti) throws Exception {
        super(posizione);

        mAmmontareCorrispettiviPercepiti = ammontareCorrispettiviPercepiti;
    }

    @Override
    public double getRicavi() {
        // The F002 and F007 differences are added and the F006 difference subtracted, each passed
        // through MAX with 0. Example: 1000 + (300-100) + 0 - 0 - 200 = 1000.
        double Ricavi = F00101 + MAX(F00201 - F00202,0) + MAX(F00701 - F00702,0) - MAX(F00601 - F00602,0) - mAmmontareCorrispettiviPercepiti;
        return Ricavi;
    }
}
