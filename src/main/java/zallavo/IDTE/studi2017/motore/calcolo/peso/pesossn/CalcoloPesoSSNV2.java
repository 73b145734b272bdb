/*
 * Computes the SSN weight from A, B and an INCID built on each call: each entry point creates an
 * INCID_V1 with its own coefficient codec, gets INCID for the calculation, and then applies the
 * shared capped ratio. The plain entry reads a semicolon-separated list. The labour-force entry
 * first asks the strategy for a type value and passes it to a column-conditioned codec, so the
 * coefficients loaded depend on that value.
 */
package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.IForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.calcoli.incid.INCID_V1;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ListaDoubleCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.condizionati.ListaDoubleColonnaCondizioneCodec;

import java.util.List;

/**
 * Usa INCID_V1 inizializzando le formule con codec diversi rispetto alla INCID "standard"
 * per consentire di utilizzare tipologie di INCID diverse.
 */
public class CalcoloPesoSSNV2 {


	public double getPesoSSN(Calcolo calcolo, double A, double B) throws Exception{		
		
		//calcolo incid
        LinearResourceCodec<List<Double>> coeffIncidCodec = new ListaDoubleCodec(";", 1);
        INCID_V1 formuleINCID = new INCID_V1(coeffIncidCodec);
		double INCID = formuleINCID.getValore(calcolo);
		
		double PESO_SSN = calcolaPesoSSN(A, B, INCID);
		
		return PESO_SSN;
	}

    public double getPesoSSNConForzaLavoro(Calcolo calcolo, double A, double B, IForzaLavoro forzaLavoro) throws Exception {
        //calcolo incid con forza-lavoro variabile (tipologia di forza-lavoro lineare)
        double tipologiaForzaLavoro = forzaLavoro.getValore(calcolo);
        // The labour-force type is given to the codec as its condition, so a different type can
        // select a different coefficient list.
        LinearResourceCodec<List<Double>> coeffIncidCodec =
                new ListaDoubleColonnaCondizioneCodec(1, 2, tipologiaForzaLavoro);
        INCID_V1 formuleINCID = new INCID_V1(coeffIncidCodec);
        double INCID = formuleINCID.getValore(calcolo);

        double PESO_SSN = calcolaPesoSSN(A, B, INCID);

        return PESO_SSN;
    }

    private double calcolaPesoSSN(double A, double B, double INCID) {
        double PESO_SSN = 0d;

        // Tested first, so an A of zero gives 0 even when B is also zero.
        if(A == 0d) {
            PESO_SSN = 0d;
        }else if(A > 0d && B == 0d) {
            PESO_SSN = 1d;
        }else {
            // Equivalent to A*INCID/(100*B), capped at 1; for A=10, B=40 and INCID=200, B/2 gives
            // 20 and 10/20 gives 0.5.
            PESO_SSN = Math.min(A / (B / (INCID / 100)), 1d);
        }
        return PESO_SSN;
    }

}
