/*
 * Computes the input variables of study WK23U for the two income types held in tipoReddito, 1 for
 * businesses and 2 for professionals, and any other value is rejected with an exception. getAD
 * returns an ordered vector of six values read from the position or derived from it.
 * getRegressione fills an ordered vector through a separate branch for each income type. The
 * business branch scales costs, revenue powers and a time term by the corrective factor FC, while
 * the professional branch builds per-assignment terms from provincial minimum unit costs and
 * weights expense totals by PESO. The remaining overrides pick construction-sector or generic
 * formula objects per income type, or throw where a formula is not defined for that type, and name
 * the position fields the shared engine reads.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.CostiCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.CvProdCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.RimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.ValoreAggiuntoCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016.ValoreAggiuntoG;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.costruzioni.v2016.FCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.MargineG;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.costruzioni.MargineCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.PonderazioneMesi;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19Costruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA20;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi2016;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Studio di settore WK23U
 */
public class CalcoloWK23U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEsistenzeRimanenzeProdotti, IStudioConFCCostruzioni, IPesoTotaleIncarichi
{

    /**
     * Name of the technical specification spreadsheet this calculation follows, exposed as a
     * public constant.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK23U 2015 - Versione 1_2.xls";

    /**
     * Passes the position table straight to CalcoloV2016; its field codes are later read back
     * through getDoubleValue and getPosizione.
     */
    public CalcoloWK23U(Hashtable posizione) throws Exception
    {
        super(posizione);
    }

    /**
     * Metodo per il calcolo delle variabili AD
     * 
     * @throws Exception
     */
    @Override
    public Vector getAD() throws Exception
    {
        // The vector carries values only, so position identifies each variable: INDUSTRIALE_P,
        // INFORMAZIONE_P, ADD_N, CUM_ATTIVITA_MQ, INCID_COLL_EST, INCID_COLL_EST_Q; inserting or
        // moving an add shifts every later entry.
        Vector<Double> variabiliAD = new Vector<Double>();

        double D03801 = this.getDoubleValue("D03801");
        double D04001 = this.getDoubleValue("D04001");

        double INDUSTRIALE_P = D03801;

        variabiliAD.add(INDUSTRIALE_P);

        double INFORMAZIONE_P = D04001;

        variabiliAD.add(INFORMAZIONE_P);

        INumeroAddetti formuleNumeroAddetti = null;

        // Businesses get month-weighted staff counts from a NumeroAddettiA19 built here with
        // PonderazioneMesi, not from the getNumeroAddetti override below, which would give
        // NumeroAddettiA19Costruzioni; every other income type goes through the no-argument
        // getNumeroAddetti.
        if (tipoReddito == 1)// impresa
        {
            IPonderazione ponderazione = new PonderazioneMesi(this);
            formuleNumeroAddetti = new NumeroAddettiA19(this.getPosizione(), ponderazione);
        }
        else
        {
            formuleNumeroAddetti = this.getNumeroAddetti();
        }

        double ADD_N = formuleNumeroAddetti.getADD_N(this);

        variabiliAD.add(ADD_N);

        double CUM_ATTIVITA_MQ = this.getSommaUnitaLocali("B00601");

        variabiliAD.add(CUM_ATTIVITA_MQ);

        double INCID_COLL_EST = 0;

        // The income type is checked only here, so for an invalid type the staff count and surface
        // sum are still computed before this exception is thrown.
        if (tipoReddito == 1)// impresa
        {
            INCID_COLL_EST = this.calcolaINCID_COLL_ESTImpresa();
        }
        else if (tipoReddito == 2)// professionisti
        {
            INCID_COLL_EST = this.calcolaINCID_COLL_ESTProfessionisti();
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }

        variabiliAD.add(INCID_COLL_EST);

        // Dividing the square by 100 keeps it on the 0 to 100 scale of the share: 50 gives 50 * 50
        // / 100 = 25, and the cap of 100 in the helpers gives 100 at most.
        double INCID_COLL_EST_Q = INCID_COLL_EST * INCID_COLL_EST / 100;

        variabiliAD.add(INCID_COLL_EST_Q);

        return variabiliAD;
    }

    /**
     * Percentage of F01902 plus D06601 over total costs, capped at 100. Total costs add
     * CVPROD_POS_EURO from a generic CvProd built directly, not the CvProdCostruzioni that
     * getCvProd returns, to AL_COSTI_SPS_EURO from getCosti. Example: 300 plus 200 over 1000 gives
     * 50; 900 plus 300 over 1000 gives 120, clipped to 100.
     */
    private double calcolaINCID_COLL_ESTImpresa() throws Exception
    {
        double F01902 = this.getDoubleValue("F01902");
        double D06601 = this.getDoubleValue("D06601");

        ICvProd formuleCvProd = new CvProd(this.getPosizione());
        double CVPROD_POS_EURO = formuleCvProd.getCVPROD_POS_EURO();

        ICosti formuleCosti = this.getCosti();
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();

        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

        double INCID_COLL_EST = 0.0;

        // A zero or negative total leaves the share at 0 instead of dividing by it.
        if (TOT_COSTI > 0) INCID_COLL_EST = (F01902 + D06601) / TOT_COSTI * 100;

        if (INCID_COLL_EST > 100) INCID_COLL_EST = 100;

        return INCID_COLL_EST;
    }

    /**
     * Same percentage for professionals, using D06501 plus D06601 over getSpese().getTOT_SPE(),
     * with the same zero guard and cap; for example 150 plus 50 over 400 gives 50.
     */
    private double calcolaINCID_COLL_ESTProfessionisti() throws Exception
    {
        double D06501 = this.getDoubleValue("D06501");
        double D06601 = this.getDoubleValue("D06601");

        ISpese formuleSpese = this.getSpese();

        double TOT_SPESE = formuleSpese.getTOT_SPE();

        double INCID_COLL_EST = 0.0;

        if (TOT_SPESE > 0) INCID_COLL_EST = (D06501 + D06601) / TOT_SPESE * 100;

        if (INCID_COLL_EST > 100) INCID_COLL_EST = 100;

        return INCID_COLL_EST;
    }

    /**
     * Metodo per il calcolo delle variabili di regressione
     * 
     * @throws Exception
     */
    @Override
    public Vector getRegressione() throws Exception
    {
        // Each branch appends to this one vector in a fixed order, so the position of a value is
        // what ties it to its variable.
        Vector<Double> variabiliReg = new Vector<Double>();

        if (tipoReddito == 1)// impresa
        {
            this.calcolaRegressioneImpresa(variabiliReg);
        }
        else if (tipoReddito == 2)// professionisti
        {
            this.calcolaRegressioneProfessionisti(variabiliReg);
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }

        return variabiliReg;
    }

    /**
     * Business regression terms in this order: positive stock difference, total costs plus that
     * difference through potenza at 0.98 and at 0.99, other canons, services, staff costs, unit
     * production cost, two VBS_EURO revenue terms and the time term. FC multiplies every cost,
     * revenue and time amount, while the stock difference is added unscaled, alone and inside the
     * two totals.
     */
    private void calcolaRegressioneImpresa(Vector<Double> variabiliReg) throws Exception
    {

        // The month weighting enters only the two revenue terms.
        double POND = getPonderazioneMesi();

        double FC = 0.0;

        // A KNFCNO of -1 makes calcolaFC compute the factor, which is written back to the position
        // under KNFCDI; any other value is read as the factor itself. The null check sends a
        // missing KNFCNO to getDoubleValue instead of calling toString on null.
        if (this.getPosizione().get("KNFCNO") != null && this.getPosizione().get("KNFCNO").toString().equalsIgnoreCase("-1"))
        {
            FC = this.calcolaFC();
            posizione.put("KNFCDI", FC);
        }
        else
        {
            FC = this.getDoubleValue("KNFCNO");
        }

        // getCosti, getCvProd and getRimanenzeEsistenzeProdotti throw for professionals, so this
        // branch works only for tipoReddito 1 and gets the construction-sector formulas.
        ICvProd formuleCvProd = this.getCvProd();
        ICosti formuleCosti = this.getCosti();
        IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = this.getRimanenzeEsistenzeProdotti();

        double MAX_CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        double spesePerAcquistoDiServizi = formuleCosti.getSpesePerAcquistoDiServizi();
        double CVPROD_POS_COSTR_EURO = formuleCvProd.getCVPROD_POS_EURO();

        // CostiCostruzioni builds the total from the unit production cost passed in here.
        double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_COSTR_EURO);

        double esistenzeInizialiCostr = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
        double rimanenzefinaliCostr = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
        // Only a fall in stock counts: initial 5000 and final 3000 give 2000, while initial 3000
        // and final 5000 give 0.
        double DRF_COST_POS = MAX(esistenzeInizialiCostr - rimanenzefinaliCostr, 0);

        double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();

        double VBS_EURO = this.getVbs().getVBS_EURO();

        // Calcoliamo i differenziali Provinciali:

        double DF2RED = this.getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] { "B00101" }, false, true);

        // The provincial differential summed from diffprovredd.txt by B00101 is rounded to 4
        // places through CalcoliUtili.roundSas8 before it scales both revenue terms.
        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

        // Costr_Diffpos
        variabiliReg.add(DRF_COST_POS);

        // Costr_Difftot_098
        double WTOT_COSTI = TOT_COSTI * FC;

        // The stock difference is added after FC is applied to the costs: costs 10000, FC 0.9 and
        // difference 2000 give 9000 + 2000 = 11000.
        double DRF_TOTCOSTI = WTOT_COSTI + DRF_COST_POS;

        double DRF_TOTCOSTI_098 = potenza(DRF_TOTCOSTI, 0.98);

        variabiliReg.add(DRF_TOTCOSTI_098);

        // Costr_Difftot_099
        double DRF_TOTCOSTI_099 = potenza(DRF_TOTCOSTI, 0.99);

        variabiliReg.add(DRF_TOTCOSTI_099);

        // Costr_Altcan
        double WALTS_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO * FC;

        variabiliReg.add(WALTS_CAN_OMAG_LIB_EURO);

        // Costr_CE_servizi
        double WCE_SERVIZI_EURO = spesePerAcquistoDiServizi * FC;

        variabiliReg.add(WCE_SERVIZI_EURO);

        // Costr_CE_spd
        double WCE_SPS_DIP_EURO = MAX_CE_SPS_DIP_EURO * FC;

        variabiliReg.add(WCE_SPS_DIP_EURO);

        // Costr_Costunit
        double WCVPROD_POS_COSTR_EURO = CVPROD_POS_COSTR_EURO * FC;

        variabiliReg.add(WCVPROD_POS_COSTR_EURO);

        // Costr_Str03red
        double WSTR03_REDD = potenza(VBS_EURO, 0.3) * POND * FC * DF2RED;

        // Both revenue terms share the product POND * FC * DF2RED and differ only in the exponent
        // given to potenza, 0.3 here and 0.5 next.
        variabiliReg.add(WSTR03_REDD);

        // Costr_Str05red
        double WSTR05_REDD = potenza(VBS_EURO, 0.5) * POND * FC * DF2RED;

        variabiliReg.add(WSTR05_REDD);

        // Costr_Tempo_a

        double TEMPO_I = 0;

        // When isCodFisc is true the head count is 1 plus A00601_NEW, A00701_NEW and A00801_NEW
        // with the individual corrective factor; otherwise it sums A00701_NEW through A01001_NEW
        // with the associations factor. Example: count 2 and factor 0.8 give 0.8 * 2400 * 2 = 3840
        // before FC.
        if (this.isCodFisc())
        {
            double A00601_NEW = this.getDoubleValue("A00601_NEW");
            double A00701_NEW = this.getDoubleValue("A00701_NEW");
            double A00801_NEW = this.getDoubleValue("A00801_NEW");

            double dividendo = 1 + A00601_NEW + A00701_NEW + A00801_NEW;

            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();

            double IFAT_CORR = fci.calcola(this, this, dividendo);

            TEMPO_I = IFAT_CORR * 2400 * dividendo;
        }
        else
        {
            double A00701_NEW = this.getDoubleValue("A00701_NEW");
            double A00801_NEW = this.getDoubleValue("A00801_NEW");
            double A00901_NEW = this.getDoubleValue("A00901_NEW");
            double A01001_NEW = this.getDoubleValue("A01001_NEW");

            double familiariSociOAssociati = A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW;

            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();

            double IFAT_CORR = fca.calcola(this, this, familiariSociOAssociati);

            TEMPO_I = IFAT_CORR * 2400 * familiariSociOAssociati;
        }

        double WTEMPO_I = TEMPO_I * FC;

        variabiliReg.add(WTEMPO_I);
    }

    /**
     * Professional regression terms: 29 values whose order is the ASCII order of their variable
     * names, from ALTRO_1 through the per-assignment W terms and the four P_ terms to
     * STUDIO_INDAGINE_W last. G00101 is the amount each W term spreads over its assignment count,
     * and getCosti is never called here.
     */
    private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg) throws Exception
    {
        ISpese formuleSpese = this.getSpese();
        // CAMPI NECESSARI
        double G00101 = this.getDoubleValue("G00101");
        double A00601_PROF_NEW = this.getDoubleValue("A00601_PROF_NEW");

        // PESO weights only the four P_ terms.
        double PESO = getPesoTotaleIncarichi();

        // Calcoliamo il Tempo

        double TEMPO;

        // With isCodFisc true the time term counts one head; otherwise it counts A00601_PROF_NEW
        // heads with the associations factor, so a count of 0 makes TEMPO 0. Example: factor 0.5
        // and 3 heads give 0.5 * 2400 * 3 = 3600.
        if (this.isCodFisc())
        {
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();

            double FAT_CORR = fci.calcola(this, this, 1);

            TEMPO = FAT_CORR * 2400;
        }
        else
        {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();

            double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);

            TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
        }

        // Calcoliamo il dataset di MinimiProvinciali:

        MinimiProvinciali minimiProvinciali = new MinimiProvinciali();

        // Provincial minimum unit costs are loaded from WK23U_MINIMI_PROV_V1.txt keyed on B00101.
        // Each of the twenty-one keys read below must be present, because a null from get makes
        // doubleValue throw NullPointerException.
        Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "WK23U_MINIMI_PROV_V1.txt", "B00101", new String[] { "B00101" }, true, true);

        double CU_STUDIO_INDAGINE_MIN = mappaMinimiProvinciali.get("STUDIO_INDAGINE_PR").doubleValue();
        double CU_PROG_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("PROG_PUBBL_OPERA_PR").doubleValue();
        double CU_PREL_PRIV_F51_MIN = mappaMinimiProvinciali.get("PREL_PRIV_F51_PR").doubleValue();
        double CU_PREL_PRIV_F258_MIN = mappaMinimiProvinciali.get("PREL_PRIV_F258_PR").doubleValue();
        double CU_PREL_PRIV_O258_MIN = mappaMinimiProvinciali.get("PREL_PRIV_O258_PR").doubleValue();
        double CU_ESEC_PRIV_F51_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_F51_PR").doubleValue();
        double CU_ESEC_PRIV_F258_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_F258_PR").doubleValue();
        double CU_ESEC_PRIV_O258_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_O258_PR").doubleValue();
        double CU_PROJECT_MANAGEMENT_MIN = mappaMinimiProvinciali.get("PROJECT_MANAGEMENT_PR").doubleValue();
        double CU_DIREZ_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("DIREZ_PUBBL_OPERA_PR").doubleValue();
        double CU_DIREZ_LAV_F51_MIN = mappaMinimiProvinciali.get("DIREZ_LAV_F51_PR").doubleValue();
        double CU_DIREZ_LAV_F258_MIN = mappaMinimiProvinciali.get("DIREZ_LAV_F258_PR").doubleValue();
        double CU_DIREZ_LAV_O258_MIN = mappaMinimiProvinciali.get("DIREZ_LAV_O258_PR").doubleValue();
        double CU_MISURA_MIN = mappaMinimiProvinciali.get("MISURA_PR").doubleValue();
        double CU_GEST_SICUREZZA_MIN = mappaMinimiProvinciali.get("GEST_SICUREZZA_PR").doubleValue();
        double CU_FORMAZIONE_MIN = mappaMinimiProvinciali.get("FORMAZIONE_PR").doubleValue();
        double CU_COLLAUDO_MIN = mappaMinimiProvinciali.get("COLLAUDO_PR").doubleValue();
        double CU_CONSUL_TECNICA_MIN = mappaMinimiProvinciali.get("CONSUL_TECNICA_PR").doubleValue();
        double CU_ATT_CONSULENZA_MIN = mappaMinimiProvinciali.get("ATT_CONSULENZA_PR").doubleValue();
        double CU_PERIZIA_ESTIM_MIN = mappaMinimiProvinciali.get("PERIZIA_ESTIM_PR").doubleValue();
        double CU_CERT_ENERG_MIN = mappaMinimiProvinciali.get("CERT_ENERG_PR").doubleValue();

        // Carichiamo la mappa con la corrispondenza Totali Incarichi

        Map<String, String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();

        // Estraiamo dal dataset dei minimi gli importi corretti relativi al numero di incarichi

        PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new PresenzaAssenzaMinimi2016();

        // The ALTRO values come from WK23U_MINIMI_V1.txt, matched through the assignment-count map
        // and the provincial minima; only indexes 0, 1, 4 and 5 are used, so the array needs at
        // least six entries.
        double[] ALTRO = presenzaAssenzaMinimi.getAltro(this, "WK23U_MINIMI_V1.txt", mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, G00101);

        // ALTRO_1
        double ALTRO_1 = ALTRO[0];
        variabiliReg.add(ALTRO_1);
        // ALTRO_2
        double ALTRO_2 = ALTRO[1];
        variabiliReg.add(ALTRO_2);
        // ALTRO_5
        double ALTRO_5 = ALTRO[4];
        variabiliReg.add(ALTRO_5);
        // ALTRO_6
        double ALTRO_6 = ALTRO[5];
        variabiliReg.add(ALTRO_6);

        // ATT_CONSULENZA_W
        double ATT_CONSULENZA_W = calcolaVarRegMinimi(G00101, "D02301", "D02302", "D02303", CU_ATT_CONSULENZA_MIN, 775);

        variabiliReg.add(ATT_CONSULENZA_W);

        // CERT_ENERG_W
        double CERT_ENERG_W = calcolaVarRegMinimi(G00101, "D02601", "D02602", "D02603", CU_CERT_ENERG_MIN, 161);

        variabiliReg.add(CERT_ENERG_W);

        // COLLAUDO_W
        double COLLAUDO_W = calcolaVarRegMinimi(G00101, "D01901", "D01902", "D01903", CU_COLLAUDO_MIN, 586);

        variabiliReg.add(COLLAUDO_W);

        // CONSUL_TECNICA_W
        double CONSUL_TECNICA_W = calcolaVarRegMinimi(G00101, "D02101", "D02102", "D02103", CU_CONSUL_TECNICA_MIN, 572);

        variabiliReg.add(CONSUL_TECNICA_W);

        // DIREZ_LAV_F258_W
        double DIREZ_LAV_F258_W = calcolaVarRegMinimi(G00101, "D01201", "D01202", "D01203", CU_DIREZ_LAV_F258_MIN, 1499);

        variabiliReg.add(DIREZ_LAV_F258_W);

        // DIREZ_LAV_F51_W
        double DIREZ_LAV_F51_W = calcolaVarRegMinimi(G00101, "D01101", "D01102", "D01103", CU_DIREZ_LAV_F51_MIN, 747);

        variabiliReg.add(DIREZ_LAV_F51_W);

        // DIREZ_LAV_O258_W
        double DIREZ_LAV_O258_W = calcolaVarRegMinimi(G00101, "D01301", "D01302", "D01303", CU_DIREZ_LAV_O258_MIN, 2604);

        variabiliReg.add(DIREZ_LAV_O258_W);

        // DIREZ_PUBBL_OPERA_W
        double DIREZ_PUBBL_OPERA_W = calcolaVarRegMinimi(G00101, "D01001", "D01002", "D01003", CU_DIREZ_PUBBL_OPERA_MIN, 1326);

        variabiliReg.add(DIREZ_PUBBL_OPERA_W);

        // ESEC_PRIV_F258_W
        double ESEC_PRIV_F258_W = calcolaVarRegMinimi(G00101, "D00701", "D00702", "D00703", CU_ESEC_PRIV_F258_MIN, 1502);

        variabiliReg.add(ESEC_PRIV_F258_W);

        // ESEC_PRIV_F51_W
        double ESEC_PRIV_F51_W = calcolaVarRegMinimi(G00101, "D00601", "D00602", "D00603", CU_ESEC_PRIV_F51_MIN, 880);

        variabiliReg.add(ESEC_PRIV_F51_W);

        // ESEC_PRIV_O258_W
        double ESEC_PRIV_O258_W = calcolaVarRegMinimi(G00101, "D00801", "D00802", "D00803", CU_ESEC_PRIV_O258_MIN, 2178);

        variabiliReg.add(ESEC_PRIV_O258_W);

        // FORMAZIONE_W
        double FORMAZIONE_W = calcolaVarRegMinimi(G00101, "D01701", "D01702", "D01703", CU_FORMAZIONE_MIN, 611);

        variabiliReg.add(FORMAZIONE_W);

        // GEST_SICUREZZA_W
        double GEST_SICUREZZA_W = calcolaVarRegMinimi(G00101, "D01501", "D01502", "D01503", CU_GEST_SICUREZZA_MIN, 721);

        variabiliReg.add(GEST_SICUREZZA_W);

        // MISURA_W
        double MISURA_W = calcolaVarRegMinimi(G00101, "D01401", "D01402", "D01403", CU_MISURA_MIN, 750);

        variabiliReg.add(MISURA_W);

        // PERIZIA_ESTIM_W
        double PERIZIA_ESTIM_W = calcolaVarRegMinimi(G00101, "D02401", "D02402", "D02403", CU_PERIZIA_ESTIM_MIN, 365);

        variabiliReg.add(PERIZIA_ESTIM_W);

        // PREL_PRIV_F258_W
        double PREL_PRIV_F258_W = calcolaVarRegMinimi(G00101, "D00401", "D00402", "D00403", CU_PREL_PRIV_F258_MIN, 944);

        variabiliReg.add(PREL_PRIV_F258_W);

        // PREL_PRIV_F51_W
        double PREL_PRIV_F51_W = calcolaVarRegMinimi(G00101, "D00301", "D00302", "D00303", CU_PREL_PRIV_F51_MIN, 766);

        variabiliReg.add(PREL_PRIV_F51_W);

        // PREL_PRIV_O258_W
        double PREL_PRIV_O258_W = calcolaVarRegMinimi(G00101, "D00501", "D00502", "D00503", CU_PREL_PRIV_O258_MIN, 1555);

        variabiliReg.add(PREL_PRIV_O258_W);

        // PROG_PUBBL_OPERA_W
        double PROG_PUBBL_OPERA_W = calcolaVarRegMinimi(G00101, "D00201", "D00202", "D00203", CU_PROG_PUBBL_OPERA_MIN, 1434);

        variabiliReg.add(PROG_PUBBL_OPERA_W);

        // PROJECT_MANAGEMENT_W
        double PROJECT_MANAGEMENT_W = calcolaVarRegMinimi(G00101, "D00901", "D00902", "D00903", CU_PROJECT_MANAGEMENT_MIN, 1854);

        variabiliReg.add(PROJECT_MANAGEMENT_W);

        // P_CONS_ALTRO_EURO
        double P_CONS_ALTRO_EURO = formuleSpese.getCONS_ALTRO_EURO() * PESO;

        // The P_ terms multiply getSpese amounts and TEMPO by PESO; with PESO 0.305, a TOT_SPE of
        // 40000 gives 12200.
        variabiliReg.add(P_CONS_ALTRO_EURO);

        // P_SPS_DIP_COCO_TERZI_EURO

        double P_SPS_DIP_COCO_TERZI_EURO = formuleSpese.getSPS_DIP_COCO_TERZI_EURO() * PESO;

        variabiliReg.add(P_SPS_DIP_COCO_TERZI_EURO);

        // P_TEMPO

        double P_TEMPO = TEMPO * PESO;

        variabiliReg.add(P_TEMPO);

        // P_TOTCOSTI_EURO

        double P_TOTCOSTI_EURO = formuleSpese.getTOT_SPE() * PESO;

        variabiliReg.add(P_TOTCOSTI_EURO);

        // STUDIO_INDAGINE_W
        double STUDIO_INDAGINE_W = calcolaVarRegMinimi(G00101, "D00101", "D00102", "D00103", CU_STUDIO_INDAGINE_MIN, 1039);

        variabiliReg.add(STUDIO_INDAGINE_W);
    }

    /**
     * Per-assignment term: G00101 times the percentage formed by col02 plus col03 / 100, divided
     * by the count in col01, raised to at least the provincial minimum, divided by divisore, then
     * multiplied back by the count. Example: G00101 100000, count 4, 10 and 50 give 10.5 percent,
     * so 10500 / 4 = 2625; with minimum 1000 and divisore 775, 4 * 2625 / 775 is about 13.55. A
     * per-assignment 500 would be raised to 1000. Zero or negative G00101 or count gives 0.
     */
    private double calcolaVarRegMinimi(double valG00101, String codCampoCol01, String codCampoCol02, String codCampoCol03, double cU_VARIABILE_MIN, double divisore) throws Exception
    {
        double valCampoCol01 = this.getDoubleValue(codCampoCol01);
        double valCampoCol02 = this.getDoubleValue(codCampoCol02);
        double valCampoCol03 = this.getDoubleValue(codCampoCol03);

        double valore = 0.0;

        if (valG00101 > 0 && valCampoCol01 > 0)
        {
            valore = valCampoCol01 * (MAX(valG00101 * (valCampoCol02 + valCampoCol03 / 100) / 100 / valCampoCol01, cU_VARIABILE_MIN) / divisore);
        }

        return valore;
    }

    /**
     * Maps each Totali Incarichi count name to the position field holding that count. The
     * twenty-six pairs include fields such as D01601 and D02701 that have no W term in this class,
     * and a new map is built on each call.
     */
    private Map<String, String> caricaMappaCorrispondenzaTotaliIncarichi()
    {
        Map<String, String> mappa = new HashMap<String, String>();

        mappa.put("STUDIO_INDAGINE_N", "D00101");
        mappa.put("PROG_PUBBL_OPERA_N", "D00201");
        mappa.put("PREL_PRIV_F51_N", "D00301");
        mappa.put("PREL_PRIV_F258_N", "D00401");
        mappa.put("PREL_PRIV_O258_N", "D00501");
        mappa.put("ESEC_PRIV_F51_N", "D00601");
        mappa.put("ESEC_PRIV_F258_N", "D00701");
        mappa.put("ESEC_PRIV_O258_N", "D00801");
        mappa.put("PROJECT_MANAGEMENT_N", "D00901");
        mappa.put("DIREZ_PUBBL_OPERA_N", "D01001");
        mappa.put("DIREZ_LAV_F51_N", "D01101");
        mappa.put("DIREZ_LAV_F258_N", "D01201");
        mappa.put("DIREZ_LAV_O258_N", "D01301");
        mappa.put("MISURA_N", "D01401");
        mappa.put("GEST_SICUREZZA_N", "D01501");
        mappa.put("CONTR_QUALITA_N", "D01601");
        mappa.put("FORMAZIONE_N", "D01701");
        mappa.put("AVVIAMENTO_N", "D01801");
        mappa.put("COLLAUDO_N", "D01901");
        mappa.put("GEST_ESERCIZIO_N", "D02001");
        mappa.put("CONSUL_TECNICA_N", "D02101");
        mappa.put("CONTENZIOSO_N", "D02201");
        mappa.put("ATT_CONSULENZA_N", "D02301");
        mappa.put("PERIZIA_ESTIM_N", "D02401");
        mappa.put("CERT_ENERG_N", "D02601");
        mappa.put("CERT_ACUST_N", "D02701");

        return mappa;
    }

    /**
     * No regression progressives are listed for this study; the result is null rather than an
     * empty array, so callers must handle null.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
    {
        return null;
    }

    /**
     * Each call builds a new FCCostruzioni from the position, so nothing is cached;
     * calcolaRegressioneImpresa calls this only when KNFCNO is -1.
     */
    @Override
    public double calcolaFC() throws Exception
    {
        FCCostruzioni fcCostruzioni = new FCCostruzioni(this.getPosizione(), this);

        double FC = fcCostruzioni.calcolaFC(this);

        return FC;
    }

    /**
     * Delegates to a fresh FCCostruzioni, passing FC, the residual management costs and the cost
     * maximum through unchanged.
     */
    @Override
    public double calcolaFC_NEW(double FC, double CostiResidualiDiGestione, double Costi_MAX) throws Exception
    {
        FCCostruzioni fcCostruzioni = new FCCostruzioni(this.getPosizione(), this);

        double FC_NEW = fcCostruzioni.calcolaFC_NEW(this, FC, CostiResidualiDiGestione, Costi_MAX);

        return FC_NEW;
    }

    // metodi per get parametrizzati che restituiscono i valori o le formule specifiche per tipo di studio e tipo reddito
    /**
     * Versione parametrizzata che restituisce la formula NumeroAddetti
     * 
     * @throws Exception
     */
    @Override
    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception
    {
        // Businesses get the construction staff formula and professionals NumeroAddettiA20, both
        // using the weighting the caller supplies.
        if (tipoReddito == 1)// impresa
        {
            return new NumeroAddettiA19Costruzioni(this.getPosizione(), ponderazione);
        }
        else if (tipoReddito == 2)
        {
            return new NumeroAddettiA20(this.getPosizione(), ponderazione);
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }
    }

    @Override
    public ICosti getCosti() throws Exception
    {
        // A cost formula exists only for businesses; professionals read their amounts through
        // getSpese, and this throws for them.
        if (tipoReddito == 1)// impresa
        {
            return new CostiCostruzioni(this.getPosizione(), this);
        }
        else if (tipoReddito == 2)
        {
            throw new Exception("Metodo non previsto per il tipo reddito " + tipoReddito + ", Studio: " + this.getCodiceStudio());
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }
    }

    @Override
    public ICvProd getCvProd() throws Exception
    {
        // Construction production costs are given only for businesses; professionals get an
        // exception, as in getCosti.
        if (tipoReddito == 1)// impresa
        {
            return new CvProdCostruzioni(this.getPosizione(), this);
        }
        else if (tipoReddito == 2)
        {
            throw new Exception("Metodo non previsto per il tipo reddito " + tipoReddito + ", Studio: " + this.getCodiceStudio());
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }
    }

    @Override
    public IMargine getMargine() throws Exception
    {
        // MargineCostruzioni is used for businesses and MargineG for professionals.
        if (tipoReddito == 1)// impresa
        {
            return new MargineCostruzioni();
        }
        else if (tipoReddito == 2)
        {
            return new MargineG();
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }
    }

    @Override
    public IValoreAggiunto getValoreAggiunto() throws Exception
    {
        // Value added uses the construction formula for businesses and ValoreAggiuntoG for
        // professionals, both built from the position and this object.
        if (tipoReddito == 1)// impresa
        {
            return new ValoreAggiuntoCostruzioni(this.getPosizione(), this);
        }
        else if (tipoReddito == 2)
        {
            return new ValoreAggiuntoG(getPosizione(), this);
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }
    }

    @Override
    public IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception
    {
        // Stock formulas are given only for businesses; calcolaRegressioneImpresa reads initial
        // and final construction stocks from the object returned here.
        if (tipoReddito == 1)// impresa
        {
            return new RimanenzeEsistenzeProdotti(this.getPosizione(), this);
        }
        else if (tipoReddito == 2)
        {
            throw new Exception("Metodo non previsto per il tipo reddito " + tipoReddito + ", Studio: " + this.getCodiceStudio());
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }
    }

    /**
     * Field codes for initial and final stocks, D07901 through D08201, required by
     * IStudioConEsistenzeRimanenzeProdotti; this object is passed to RimanenzeEsistenzeProdotti
     * when it is built.
     */
    @Override
    public String getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale()
    {
        return "D07901";
    }

    @Override
    public String getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale()
    {
        return "D08001";
    }

    @Override
    public String getCampoEsistenzeInizialiRelativeProdottiFiniti()
    {
        return "D08101";
    }

    @Override
    public String getCampoRimanenzeFinaliRelativeProdottiFiniti()
    {
        return "D08201";
    }

    @Override
    public double getPesoTotaleIncarichi() throws Exception
    {
        // PESO is defined only for professionals; businesses get an exception.
        if (tipoReddito == 1)// impresa
        {
            throw new Exception("Metodo non previsto per il tipo reddito " + tipoReddito + ", Studio: " + this.getCodiceStudio());
        }
        else if (tipoReddito == 2)
        {
            double D02502 = this.getDoubleValue("D02502");
            double D02503 = this.getDoubleValue("D02503");

            double D02802 = this.getDoubleValue("D02802");
            double D02803 = this.getDoubleValue("D02803");

            // Each pair joins a whole part with hundredths, and the sum is turned from percent to
            // a fraction: 20, 50, 10 and 0 give (20 + 0.5 + 10 + 0) / 100 = 0.305.
            double PESO = (D02502 + D02503 / 100 + D02802 + D02803 / 100) / 100;

            return PESO;
        }
        else
        {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + this.getCodiceStudio());
        }
    }
    
    /**
     * Codes of the weekly hours and weeks per year fields required by IStudioConOreSettimane.
     */
    @Override
    public String getCodiceOldCampoOreSettimanali()
    {
        return "D06801";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno()
    {
        return "D06901";
    }
    
    /**
     * A new setting is built on every call, reading sgprovtr.txt keyed on B00101 with the same two
     * true flags as the provincial minimum table.
     */
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
    {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
    }
}
