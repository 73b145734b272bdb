package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.IForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.calcoli.incid.INCID_V1;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ListaDoubleCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.condizionati.ListaDoubleColonnaCondizioneCodec;

import java.util.List;

/**
 * Usa INCID_V1 inizializzando le formule con codec diversi rispetto alla INCID "standard"
 * per consentire di utilizzare tipologie di INCID diverse; l'INCID viene arrotondato prima del calcolo.
 */
public class CalcoloPesoSSNV3 {

    /**
     * The number of decimals INCID is rounded to before the weight is computed.
     */
    private int mArrotondamento;

    public CalcoloPesoSSNV3(int arrotondamento) {
        mArrotondamento = arrotondamento;
    }

    /**
     * Calcola il peso_ssn.
     */
    public double getPesoSSN(Calcolo calcolo, double A, double B) throws Exception {

        //calcolo incid
        LinearResourceCodec<List<Double>> coeffIncidCodec = new ListaDoubleCodec(";", 1);
        INCID_V1 formuleINCID = new INCID_V1(coeffIncidCodec);
        double INCID = formuleINCID.getValore(calcolo);

        double PESO_SSN = calcolaPesoSSN(A, B, INCID);

        return PESO_SSN;
    }

    /**
     * Calcola il peso_ssn con forza-lavoro variabile (tipologia di forza-lavoro lineare).
     *
     * @param forzaLavoro strategy per il calcolo della tipologia di forza lavoro da utilizzare per i coefficienti dell'INCID
     */
    public double getPesoSSNConForzaLavoro(Calcolo calcolo, double A, double B, IForzaLavoro forzaLavoro) throws Exception {
        //calcolo incid con forza-lavoro variabile (tipologia di forza-lavoro lineare)
        double tipologiaForzaLavoro = forzaLavoro.getValore(calcolo);
        // The labour-force type chooses the coefficient row, so INCID follows the type that
        // forzaLavoro returns.
        LinearResourceCodec<List<Double>> coeffIncidCodec =
                new ListaDoubleColonnaCondizioneCodec(1, 2, tipologiaForzaLavoro);
        INCID_V1 formuleINCID = new INCID_V1(coeffIncidCodec);
        double INCID = formuleINCID.getValore(calcolo);

        double PESO_SSN = calcolaPesoSSN(A, B, INCID);

        return PESO_SSN;
    }

    /**
     * Calcola il valore di {@code PESO_SSN} usando l'{@code INCID} passato, arrotondato a {@code mArrotondamento}.
     *
     * @param INCID valore da arrotondare e da usare nel calcolo del peso ssn
     */
    private double calcolaPesoSSN(double A, double B, double INCID) {
        // arrotondamento dell'INCID prima del calcolo
        INCID = CalcoliUtili.roundSas8(INCID, mArrotondamento);

        double PESO_SSN = 0d;

        // The order of the checks matters: A of zero is tested first, so a B of zero gives 1 only
        // when A is positive.
        if (A == 0d) {
            PESO_SSN = 0d;
        } else if (A > 0d && B == 0d) {
            PESO_SSN = 1d;
        } else {
            // For example, with INCID 33.333 rounded to 33.33, A=10 and B=100, the weight is
            // 10*33.33/10000 = 0.03333.
            PESO_SSN = Math.min(A / (B / (INCID / 100)), 1d);
        }

        return PESO_SSN;
    }
}
