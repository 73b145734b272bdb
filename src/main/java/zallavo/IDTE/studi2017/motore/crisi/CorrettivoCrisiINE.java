/*
 * Computes the stock adjustment RF_CRISI and a raised threshold for the days ratio
 * Esistenze*365/CVPROD. isCrisiApplicabile needs a positive CVPROD, a days ratio below soglia_max
 * and a negative CODE_VAR_EFF, and every check records its outcome in the KACODS position field.
 * The constructor computes rfCrisi once, and getMaxSogliaVentileCrisi combines it with the
 * revenues and CVPROD; both also need the development setting vc to be true. CVPROD comes from
 * study-specific rules, falling back to general ones. Traced steps are written to the correction 5
 * trace file when logging is on.
 */
package zallavo.IDTE.studi2017.motore.crisi;

import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.crisi.modelEntity.CorrettiviSet;

import java.util.Hashtable;
import java.util.Vector;

public class CorrettivoCrisiINE extends zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi {

    private double rfCrisi;
    /**
     * Stays 0 when the field map lacks RIC_CONG_1AP_EURO.
     */
    private double RIC_CONG_ANNO_PRECEDENTE;
    private double soglia_max;
    /**
     * Read once from the development setting vc; when it is false, rfCrisi stays 0 and
     * getMaxSogliaVentileCrisi returns soglia_max unchanged.
     */
    boolean richiestaApplicazioneCrisi;

    public CorrettivoCrisiINE(Calcolo calcolo, Hashtable hashCampi, double soglia_max, boolean appendTrace) throws Exception {

        super(calcolo, hashCampi, "CORR5");

        richiestaApplicazioneCrisi = SettaggiSviluppo.getEsito("vc");

        if (SettaggiSviluppo.getEsito("lc")) {
            mLogCorrettivoAnticrisi = true;
        }

        // A fresh trace vector is used unless the caller asked to append to an existing one; with
        // logging on, the trace file is then written with append false before any step is traced.
        if (!appendTrace) {
            mTraceCorrettivo = new Vector<>();

            if (mLogCorrettivoAnticrisi) {
                writeTrace(false);
            }
        }

        if (hashCampi.containsKey("RIC_CONG_1AP_EURO")) {
            RIC_CONG_ANNO_PRECEDENTE = mCalcolo.getDoubleValue("RIC_CONG_1AP_EURO");
        }

        // Must be assigned before isCrisiApplicabile runs below, since that check compares the
        // days ratio against soglia_max.
        this.soglia_max = soglia_max;

        if (mCalcolo != null) {
            if (isCrisiApplicabile()) {
                calcolaRfCrisi(mCalcolo);
            }
        }

    }    

    public double getRfCrisi() {
        return rfCrisi;
    }        

    /**
     * Writes the collected trace lines to the correction 5 trace path, appending or not as
     * requested.
     */
    public void writeTrace(boolean append) throws Exception {
        CorrettiviSet.scriviTrace(mTraceCorrettivo, SystemPath.FILE_TRACE_CORRETTIVO5, append);
    }

    /**
     * Calcola RF_CRISI a partire da esistenze, rimanenze e CVPROD
     *
     * @param calcolo
     */
    private void calcolaRfCrisi(Calcolo calcolo) throws Exception {

        double F01201 = calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01201.name());
        double F00602 = calcolo.getDoubleValue(CalcoliQuadroF.Campo.F00602.name());
        double F01301 = calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01301.name());
        double F00702 = calcolo.getDoubleValue(CalcoliQuadroF.Campo.F00702.name());

        double Esistenze = F01201 + F00602;
        double Rimanenze = F01301 + F00702;

        double CVPROD = 0;
        double Ricarico_ANNO_CORRENTE = 0;

        boolean checkEsistenze = false;

        boolean applicabile = false;

        // isCrisiApplicabile is evaluated again here, which rewrites KACODS.
        if (richiestaApplicazioneCrisi) {
            applicabile = isCrisiApplicabile();
        }

        trace(concatena("Ric. dich. Anno Corrente   : ", String.valueOf(RIC_CONG_ANNO_CORRENTE)));
        trace(concatena("Ric. dich. storici: ", String.valueOf(RIC_CONG_ANNO_PRECEDENTE)));
        trace(concatena("Correttivo 5 applicabile = ", String.valueOf(applicabile)));
        trace(concatena("(Correttivo 5 applicabile e' true se Ric. dich. storici > Ric. dich. Anno Corrente)"));

        if (richiestaApplicazioneCrisi && applicabile) {

            CVPROD = getCVPROD(calcolo);

            checkEsistenze = ((Esistenze * 365 / CVPROD) < soglia_max) ? true : false;
            // When CVPROD is positive the ratio never goes below 1; otherwise a divisor of 1e16 is
            // used.
            Ricarico_ANNO_CORRENTE = (CVPROD > 0) ? Math.max(RIC_CONG_ANNO_CORRENTE / CVPROD, 1) : 1e16;
            // Example: Esistenze 50000, Rimanenze 80000, CVPROD 400000 and soglia_max 90 give
            // 45.625 days, below the threshold; with current revenue 500000 and previous revenue
            // 600000 the ratio is 1.25, 100000/1.25 = 80000, and RF_CRISI = max(0, min(30000,
            // 80000)) = 30000.
            rfCrisi = ((CVPROD > 0) && (checkEsistenze)) ? Math.max(0, Math.min(Rimanenze - Esistenze, (RIC_CONG_ANNO_PRECEDENTE - RIC_CONG_ANNO_CORRENTE) / Ricarico_ANNO_CORRENTE)) : 0;

            trace(concatena("Rimanenze: ", String.valueOf(Rimanenze)));
            trace(concatena("Esistenze: ", String.valueOf(Esistenze)));
            trace(concatena("CVPROD: ", String.valueOf(CVPROD)));
            trace(concatena("Ricarico_ANNO_CORRENTE -> MAX(1, Ric. dich. ANNO_CORRENTE / CVPROD): ", String.valueOf(Ricarico_ANNO_CORRENTE)));
            trace(concatena("RF_CRISI -> MAX(0; MIN(Rimanenze-Esistenze; (Ric. dich. storici - Ric. dich. ANNO_CORRENTE) / Ricarico_ANNO_CORRENTE)): ", String.valueOf(rfCrisi)));
        }

        // Rounded to whole units even when the block above did not run, in which case the value
        // stays 0.
        rfCrisi = CalcoliUtili.roundSas8(rfCrisi, 0);

        if (mLogCorrettivoAnticrisi) {
            writeTrace(true);
        }
    }
    

    /**
     * Fornisce la soglia in vigore dopo l'applicabilita del correttivo crisi
     *
     * @return
     * @throws Exception
     */
    public double getMaxSogliaVentileCrisi() throws Exception {

        trace(new StringBuilder("soglia: ").append(soglia_max).toString());

        // Applicability is recomputed here, so KACODS reflects the latest call.
        if (richiestaApplicazioneCrisi && isCrisiApplicabile()) {
            double CVPROD = getCVPROD(mCalcolo);

            double Mag_medio = 0;
            // Without positive current revenue, Mag_medio stays 0 and the result falls back to
            // soglia_max. Continuing the RF_CRISI example: 90/365 × (400000 × 600000/500000) +
            // 30000/2 = 133356.16, rounded to 133356, which gives 133356 × 365/400000 = 121.69
            // days, above 90, so 121.69 is returned.
            if (RIC_CONG_ANNO_CORRENTE > 0) {
                Mag_medio = (soglia_max / 365) * (CVPROD * RIC_CONG_ANNO_PRECEDENTE / RIC_CONG_ANNO_CORRENTE) + getRfCrisi() / 2;
            }
            Mag_medio = CalcoliUtili.roundSas8(Mag_medio, 0);
            // The corrected threshold is never below soglia_max, and a CVPROD that is not positive
            // keeps it at soglia_max.
            double maxSogliaVentileCorretta = Math.max(soglia_max, (CVPROD > 0) ? Mag_medio * 365 / CVPROD : 0);
            maxSogliaVentileCorretta = CalcoliUtili.roundSas8(maxSogliaVentileCorretta, 2);

            trace(new StringBuilder("Mag_medio -> ((soglia/365)*(CVPROD*Ric. dich. storici/ Ric. dich. Anno Corrente)+ RF_CRISI/2): ").append(Mag_medio).toString());
            trace(new StringBuilder("soglia corretta -> MAX(soglia; SE(CVPROD>0, 365*Mag_medio/CVPROD, 0)): ").append(maxSogliaVentileCorretta).toString());

            if (mLogCorrettivoAnticrisi) {
                writeTrace(true);
            }

            return maxSogliaVentileCorretta;
        } else {
            trace(new StringBuilder("soglia corretta (correttivo non applicato): ").append(soglia_max).toString());
            if (mLogCorrettivoAnticrisi) {
                writeTrace(true);
            }
            return soglia_max;
        }
    }

    /**
     * Every path writes KACODS into the position, with "1" only when returning true, so each call
     * has this side effect even when its result is ignored.
     */
    public boolean isCrisiApplicabile() throws Exception {

        double CVPROD = getCVPROD(mCalcolo);

        if (CVPROD > 0) {

            double F01201 = mCalcolo.getDoubleValue(CalcoliQuadroF.Campo.F01201.name());
            double F00602 = mCalcolo.getDoubleValue(CalcoliQuadroF.Campo.F00602.name());

            double Esistenze = F01201 + F00602;
            boolean checkEsistenze = ((Esistenze * 365 / CVPROD) < soglia_max) ? true : false;

            if (checkEsistenze) {

                double VAR_EFF = mCalcolo.getDoubleValue("CODE_VAR_EFF");

                if (VAR_EFF < 0) {
                    mCalcolo.getPosizione().put("KACODS", "1");
                    return true;
                } else {
                    mCalcolo.getPosizione().put("KACODS", "0");
                    return false;
                }
            } else {
                mCalcolo.getPosizione().put("KACODS", "0");
                return false;
            }
        } else {
            mCalcolo.getPosizione().put("KACODS", "0");
            return false;
        }
    }

    /**
     * Fornisce il CVPROD calcolato con le formule dello studio o, se non disponibili, con quelle generali
     *
     * @param calcolo
     * @throws Exception
     */
    private double getCVPROD(Calcolo calcolo) throws Exception {

        double cvProd = 0;

        ICVPROD cvProdStudiAnte2016;

        // Only UnsupportedOperationException selects the general rules; any other exception from
        // the study rules propagates to the caller.
        try {//cvprod con le regole di uno specifico studio
            ICvProd formuleCvProd = calcolo.getCvProd();
            cvProd = formuleCvProd.getCVPROD_EURO();
        } catch (UnsupportedOperationException e) {//cvprod con le regole generali degli studi
            cvProdStudiAnte2016 = new CVPRODService(calcolo).getCVPRODClass(mHashCampi);
            cvProd = cvProdStudiAnte2016.getCVPROD_EURO();
        }
        return cvProd;
    }

}
