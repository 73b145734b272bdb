/*
 * Computes the upper bound of final inventory for pharmacies from quadro F fields and an index
 * ind_max, lowering the goods term by the destroyed and returned products amount read at
 * construction.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.farmacie;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.RimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IProdottiDistruttiFarmaciRestituiti;

import java.util.Hashtable;

/**
 * Magazzino Finale
 * Formule relative al quadro F edizione 2016
 */
public class RimanenzeEsistenzeFarmacie extends RimanenzeEsistenze{

    private double mProdottiDistruttiFarmaciRestituiti;

    public RimanenzeEsistenzeFarmacie(Hashtable posizione, IProdottiDistruttiFarmaciRestituiti studioRicaviRestituti) throws Exception {
        super(posizione);

        mProdottiDistruttiFarmaciRestituiti = studioRicaviRestituti.getProdottiDistruttiFarmaciRestituiti();
    }

    @Override
    public double getRF_MAX(double ind_max) {
        // The denominator is zero only when ind_max is -182.5. Example: ind_max 10, goods terms
        // netting 1000, F01201+F00602 = 20: (20*1000 - 20*365) / 385 = 12700/385 ≈ 32.99.
        double RF_MAX =
                (2 * ind_max * (MAX(F01201 + F01401_NEW - F03601,0) + MAX(F00602 - F03801,0) - mProdottiDistruttiFarmaciRestituiti) - ((F01201 + F00602) * 365))
                        / (2 * ind_max + 365);
        return RF_MAX;
    }

}
