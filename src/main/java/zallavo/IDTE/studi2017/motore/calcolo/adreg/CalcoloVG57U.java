/*
 * Computes the VG57U study's inputs from one position and adjusts its expected and minimum revenue
 * when the discount applies. getAD reads the position's fields and turns them into a fixed-order
 * vector of raw values, presence flags and composite indicators. getRegressione scales cost and
 * revenue variables by COEFFPRIV, which is 1 - PESO_SSN. PESO_SSN comes from the nested
 * CalcoloSSNVG57U, and that class depends on calcolaAmm_ssn. applicaSconto reruns the calculation
 * with COEFFPRIV forced to 1 through the shared CODICE_INCREMENTO_COEFFPRIV key. It then bounds
 * the results using AMM_SSN. The getModulo methods choose the fixed strategy objects that the base
 * Calcolo pipeline uses.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.CalcoloPesoSSNV1;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.calcoli.incid.INCID_V1;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.IRicaviService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVIService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ListaDoubleCodec;
import zallavo.IDTE.studi2017.v8e1moto.Esito;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Calcolatore per il VG57U.
 *  Le variabili di regressione sono ponderate con COEFFPRIV = 1 - PESO_SSN.
 *  Con lo sconto il ricavo atteso/minimo viene ricalcolato tenendo conto dell' AMM_SSN.
 */
public class CalcoloVG57U extends  Calcolo implements IStudioConSconto {

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VG57U 2014 - Versione 3_3.xls";
    /**
     * Position key shared by two methods: getRegressione uses its value in place of 1 - PESO_SSN
     * when the key is present, and applicaSconto puts 1.0 under it in the values handed to
     * Ricalcolo.
     */
    public final static String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";

    /**
     * Wraps the PESO_SSN computation; the result is fixed once the constructor finishes and is
     * read back through getPESO_SSN.
     */
    public static class CalcoloSSNVG57U {
        double PESO_SSN;

        /**
         * The calcolo argument must be a CalcoloVG57U, because the AMM_SSN step casts it; any
         * other Calcolo subclass fails with ClassCastException before PESO_SSN is set.
         */
        public CalcoloSSNVG57U(Calcolo calcolo, double CVPROD_POS_EURO) throws Exception {

            AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(calcolo.getPosizione(), true );
            double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(false);
            // Total cost combines the caller's CVPROD with the position's AL_COSTI_SPS value; for
            // example 80000 plus 20000 gives TOT_COSTI 100000, which goes to the weight formula
            // with AMM_SSN and INCID.
            double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

            // A nested class may call its enclosing class's private method, so the cast gives this
            // static class access to the shared AMM_SSN rule.
            double amm_ssn = ((CalcoloVG57U) calcolo).calcolaAmm_ssn(calcolo);

            //Incidenza
            ListaDoubleCodec coeffIncidCodec = new ListaDoubleCodec(";", 1);
            // The codec is built here and handed to INCID_V1 through a LinearResourceCodec cast,
            // so INCID depends on no state of this class other than the calcolo passed in.
            INCID_V1 formuleINCID = new INCID_V1((LinearResourceCodec) coeffIncidCodec);
            double INCID = formuleINCID.getValore(calcolo);


            CalcoloPesoSSNV1 calcoloPesoSSN = new CalcoloPesoSSNV1();
            // Any exception from the weight calculation passes up to the constructor's caller, so
            // getRegressione stops without returning a vector.
            this.PESO_SSN = calcoloPesoSSN.getPesoSSN(calcolo, amm_ssn, TOT_COSTI, INCID);
        }

        public double getPESO_SSN() {
            return PESO_SSN;
        }
    }

    /**
     * Takes the larger of the nominal amount and the accounted amount, after capping the accounted
     * amount at revenue; for example cont 5000 with revenue 4000 becomes 4000, and with nom 3000
     * the result is max(3000, 4000) = 4000.
     */
    private double calcolaAmm_ssn(Calcolo calcolo) throws Exception {
        IRicaviService ricavi = new RICAVIService(calcolo.getCodiceStudio()).getRICAVIClass(calcolo.getPosizione());
        double Ricavi = ricavi.getRICAVI();

        double amm_ssn_cont = calcolaAmm_ssn_cont(calcolo);

        // The accounted amount can never exceed revenue; a revenue of 0 clamps any positive
        // accounted amount to 0.
        if (amm_ssn_cont > Ricavi) {
            amm_ssn_cont = Ricavi;
        }
        double amm_ssn_nom = calcolaAmm_ssn_nom(calcolo);

        // --2 Formula di calcolo dei costi SSN ---
        double amm_ssn = amm_ssn_nom;
        // Equal values keep the nominal amount, which gives the same number, so the comparison is
        // strict.
        if (amm_ssn_nom < amm_ssn_cont) {
            amm_ssn = amm_ssn_cont;
        }
        return amm_ssn;

    }

	/***
	 * Formule di calcolo AMM_SSN_CONT
	 * @throws Exception
	 */
	private double calcolaAmm_ssn_cont(Calcolo calcolo) throws Exception
	{
        double D06701 = calcolo.getDoubleValue("D06701");
        double D06801 = calcolo.getDoubleValue("D06801");
        double D06901 = calcolo.getDoubleValue("D06901");
        double D07001 = calcolo.getDoubleValue("D07001");
        double D07101 = calcolo.getDoubleValue("D07101");

		// Plain sum of the five accounted fields with no cap; calcolaAmm_ssn applies the revenue
		// cap, and applicaSconto reads this uncapped value directly.
		double amm_ssn_cont = D06701 + D06801 + D06901 + D07001 + D07101;
        return amm_ssn_cont;
	}

	/***
	 * Formule di calcolo AMM_SSN_NOM
	 * @throws Exception
	 */
	private double calcolaAmm_ssn_nom(Calcolo calcolo) throws Exception
	{
		double D06702 = calcolo.getDoubleValue("D06702");
        double D06802 = calcolo.getDoubleValue("D06802");
        double D06902 = calcolo.getDoubleValue("D06902");
        double D07002 = calcolo.getDoubleValue("D07002");
        double D07102 = calcolo.getDoubleValue("D07102");


		// The nominal amount is never capped by revenue here or in calcolaAmm_ssn; applicaSconto
		// measures any excess over revenue separately as Delta.
		double amm_ssn_nom = D06702 + D06802 + D06902 + D07002 + D07102;
        return amm_ssn_nom;
	}

	
	/**
	 * Each instance is tied to the Hashtable of a single position, which the base class keeps and
	 * which every getDoubleValue call below reads.
	 */
	public CalcoloVG57U(Hashtable posizione) throws Exception 
	{
		super(posizione);
	}

	/**
	 * Builds 27 values whose order is the method's output contract; inserting, removing or
	 * swapping an addElement changes which value sits at each index.
	 */
	@Override
	public Vector<Double> getAD() throws Exception 
	{
		Vector<Double> variabiliAD= new Vector<Double>(); // Vettore di Double

		//D08201	NUMERO ADDETTI PROGR. INDETERMINATO E DETERMINATO TEMPO PIENO
        double D08201 = getDoubleValue("D08201");
        //D08202	NUMERO ADDETTI PROGR. INDETERMINATO E DETERMINATO TEMPO PARZIALE
        double D08202 = getDoubleValue("D08202");
        //D03401	Risonanza Magnetica Nucleare
        double D03401 = getDoubleValue("D03401");
        //D03501	Telecuore (per cardiopatici a distanza)
        double D03501 = getDoubleValue("D03501");
        //D03601	Medicina Nucleare
        double D03601 = getDoubleValue("D03601");
        //D03801	Radioterapia
        double D03801 = getDoubleValue("D03801");
        //D03701	Ecotomografia
        double D03701 = getDoubleValue("D03701");
        //D03901	Tomografia Computerizzata (TAC)
        double D03901 = getDoubleValue("D03901");
        //D04001	Mammografia
        double D04001 = getDoubleValue("D04001");
        //D04101	Fibrogastroscopia
        double D04101 = getDoubleValue("D04101");
        //D04201	Fibrocolonscopia
        double D04201 = getDoubleValue("D04201");
        //D04301	Sigmoidoscopia
        double D04301 = getDoubleValue("D04301");
        //D04401	Amniocentesi
        double D04401 = getDoubleValue("D04401");
        //D04501	Test cardiaci
        double D04501 = getDoubleValue("D04501");
        //D04601	Test respiratori
        double D04601 = getDoubleValue("D04601");
        //D04701	Agoaspirato
        double D04701 = getDoubleValue("D04701");
        //D04801	Fecondazione assistita (inseminazione)
        double D04801 = getDoubleValue("D04801");
        //D04901	Test genetici prenatali
        double D04901 = getDoubleValue("D04901");
        //D05001	Biopsia
        double D05001 = getDoubleValue("D05001");
        //D05101	RMN con apparecchiature scintigrafiche in SPECT o PET associate
        double D05101 = getDoubleValue("D05101");
        //D05201	Odontostomatologia
        double D05201 = getDoubleValue("D05201");
        //D05301	Diagnostica ad ultrasuoni
        double D05301 = getDoubleValue("D05301");
        //D05401	Neurologia clinica
        double D05401 = getDoubleValue("D05401");
        //D05501	Diagnostica vascolare
        double D05501 = getDoubleValue("D05501");
        //D05601	Allergologia
        double D05601 = getDoubleValue("D05601");
        //D05701	Dermatologia per dermopatie relative al trattamento di patologie tumorali
        double D05701 = getDoubleValue("D05701");
        //D05801	Cardiocirugia
        double D05801 = getDoubleValue("D05801");
        //D05901	Chirurgia Generale
        double D05901 = getDoubleValue("D05901");
        //D06001	Neurochirurgia
        double D06001 = getDoubleValue("D06001");
        //D06101	Oculistica
        double D06101 = getDoubleValue("D06101");
        //D06201	Ortopedia
        double D06201 = getDoubleValue("D06201");
        //D06301	Otorinolaringoiatria
        double D06301 = getDoubleValue("D06301");
        //D06401	Senologia
        double D06401 = getDoubleValue("D06401");
        //D06501	Urologia
        double D06501 = getDoubleValue("D06501");
        //D06601	Ginecologia e Ostetricia
        double D06601 = getDoubleValue("D06601");


        // The 33 first-column service fields are summed only to detect presence; their individual
        // values are not placed in the vector.
        double sommaVarStrum = D03401 + D03501 + D03601 + D03701 + D03801 + D03901 + D04001 + D04101 + D04201 + D04301 + D04401 + D04501 + D04601 + D04701 + D04801 + D04901 + D05001 + D05101 + D05201 + D05301 + D05401 + D05501 + D05601 + D05701 + D05801 + D05901 + D06001 + D06101 + D06201 + D06301 + D06401 + D06501 + D06601;
        double SOMMA_STRUM = 0;
        // The flag is set only for a strictly positive sum, so all zeros or a negative total leave
        // it at 0.
        if ( sommaVarStrum > 0 )
            SOMMA_STRUM = 1;


        //D03402	Risonanza Magnetica Nucleare
        double D03402 = getDoubleValue("D03402");
        //D03502	Telecuore (per cardiopatici a distanza)
        double D03502 = getDoubleValue("D03502");
        //D03602	Medicina Nucleare
        double D03602 = getDoubleValue("D03602");
        //D03702	Ecotomografia
        double D03702 = getDoubleValue("D03702");
        //D03802	Radioterapia
        double D03802 = getDoubleValue("D03802");
        //D03902	Tomografia Computerizzata (TAC)
        double D03902 = getDoubleValue("D03902");
        //D04002	Mammografia
        double D04002 = getDoubleValue("D04002");
        //D04102	Fibrogastroscopia
        double D04102 = getDoubleValue("D04102");
        //D04202	Fibrocolonscopia
        double D04202 = getDoubleValue("D04202");
        //D04302	Sigmoidoscopia
        double D04302 = getDoubleValue("D04302");
        //D04402	Amniocentesi
        double D04402 = getDoubleValue("D04402");
        //D04502	Test cardiaci
        double D04502 = getDoubleValue("D04502");
        //D04602	Test respiratori
        double D04602 = getDoubleValue("D04602");
        //D04702	Agoaspirato
        double D04702 = getDoubleValue("D04702");
        //D04802	Fecondazione assistita (inseminazione)
        double D04802 = getDoubleValue("D04802");
        //D04902	Test genetici prenatali
        double D04902 = getDoubleValue("D04902");
        //D05002	Biopsia
        double D05002 = getDoubleValue("D05002");
        //D05102	RMN con apparecchiature scintigrafiche in SPECT o PET associate
        double D05102 = getDoubleValue("D05102");
        //D05202	Odontostomatologia
        double D05202 = getDoubleValue("D05202");
        //D05302	Diagnostica ad ultrasuoni
        double D05302 = getDoubleValue("D05302");
        //D05402	Neurologia clinica
        double D05402 = getDoubleValue("D05402");
        //D05502	Diagnostica vascolare
        double D05502 = getDoubleValue("D05502");
        //D05602	Allergologia
        double D05602 = getDoubleValue("D05602");
        //D05702	Dermatologia per dermopatie relative al trattamento di patologie tumorali
        double D05702 = getDoubleValue("D05702");
        //D05802	Cardiocirugia
        double D05802 = getDoubleValue("D05802");
        //D05902	Chirurgia Generale
        double D05902 = getDoubleValue("D05902");
        //D06002	Neurochirurgia
        double D06002 = getDoubleValue("D06002");
        //D06102	Oculistica
        double D06102 = getDoubleValue("D06102");
        //D06202	Ortopedia
        double D06202 = getDoubleValue("D06202");
        //D06302	Otorinolaringoiatria
        double D06302 = getDoubleValue("D06302");
        //D06402	Senologia
        double D06402 = getDoubleValue("D06402");
        //D06502	Urologia
        double D06502 = getDoubleValue("D06502");
        //D06602	Ginecologia e Ostetricia
        double D06602 = getDoubleValue("D06602");

        // Every derived indicator starts at 0, so a formula that is skipped or gated off still
        // contributes a defined zero to the vector.
        double CUM_DIALISI_MQ = 0;
        double DIAGN_SPE_STRUM = 0;
        double DIAGN_STRU = 0;
        double RADIECOG = 0;
        double RADISPEC = 0;
        double RISONANZA_MAGNETICA_N = 0;
        double SPE_NOSTRUM = 0;
        double TAC_N = 0;
        double TER_FIS = 0;
        double TIPO_AT1_SPECIALISTICA_P = 0;
        double ADDETTI_DIP_NODIP = 0;
        double VAR_POLI = 0;
        double FLAG_DIAGN_STRU = 0;
        double FLAG_TER_FIS = 0;
        double TER_STRU = 0;


        //ADDETTI_DIP_NODIP [8201]+[8202]
        ADDETTI_DIP_NODIP = D08201 + D08202;

        //CUM_DIALISI_MQ Somma= (B00901  * UNITA LOCALI)
        CUM_DIALISI_MQ = getSommaUnitaLocali("B00901");

        //CUM_LAB_ANALISI_MQ Somma= (B00601  * UNITA LOCALI)
        double CUM_LAB_ANALISI_MQ = getSommaUnitaLocali("B00601");

        //D01601	 Esami di laboratorio
        double D01601 = getDoubleValue("D01601");
        //D01701	Prestazioni non ambulatoriali
        double D01701 = getDoubleValue("D01701");
        //D01801	Urografia
        double D01801 = getDoubleValue("D01801");
        //D01901	Riabilitazione
        double D01901 = getDoubleValue("D01901");
        //D02701	Prestazioni relative al trattamento di patologie tumorali
        double D02701 = getDoubleValue("D02701");

        //D00901	Radiologia Diagnostica  - vedi - RADIECOG
        double D00901 = getDoubleValue("D00901");
        //D01001	Radiologia Interventistica - vedi - RADIECOG
        double D01001 = getDoubleValue("D01001");

        //D01101	Radioterapia - vedi - RADISPEC
        double D01101 = getDoubleValue("D01101");
        //D01201	Scintigrafia - vedi - RADISPEC
        double D01201 = getDoubleValue("D01201");
        //D01301	Tomoscintigrafia -vedi -RADISPEC
        double D01301 = getDoubleValue("D01301");
        //D01401	Ultrasonologia -vedi - RADISPEC
        double D01401 = getDoubleValue("D01401");
        //D01501	Risonanza - vedi - RADISPEC
        double D01501 = getDoubleValue("D01501");

        //E00901	Risonanza Magnetica (RMN) - vedi - RISONANZA_MAGNETICA_N
        double E00901 = getDoubleValue("E00901");
        //E00903	NEURO RISONANZA MAGNETICA (RMN) - vedi - RISONANZA_MAGNETICA_N
        double E00903 = getDoubleValue("E00903");

        //D02501 - vedi - SPE_NOSTRUM
        double D02501 = getDoubleValue("D02501");

        //D00501	Studi radiologici senza mezzo di contrasto
        double D00501 = getDoubleValue("D00501");
        //D00601	Angiografia - vedi - TIPO_AT1_SPECIALISTICA_P
        double D00601 = getDoubleValue("D00601");
        //D00701	Broncografia - vedi - TIPO_AT1_SPECIALISTICA_P
        double D00701 = getDoubleValue("D00701");
        //D00801	TAC (Tomografia Assiale Computerizzata ) - vedi - TIPO_AT1_SPECIALISTICA_P
        double D00801 = getDoubleValue("D00801");

        //E01001	TOMOGRAFIA ASSIALE COMPUTERIZZA(TAC) - TAC_N
        double E01001 = getDoubleValue("E01001");
        //E01003	TOMOGRAFIA COMPUTERIZZATA CARDIOLOGICA (20103) - TAC_N
        double E01003 = getDoubleValue("E01003");

        //D02001	Dialisi - TER_FIS
        double D02001 = getDoubleValue("D02001");
        //D02101	Idroterapia - idrocollonterapia - TER_FIS
        double D02101 = getDoubleValue("D02101");
        //D02201	Radioterapia metabolica - TER_FIS
        double D02201 = getDoubleValue("D02201");


        //CUM POLISPECIALISTICA
        //[400]+[500]+[600]+[700]+[800] azioni diagnostiche ambulatoriali
        double D00401 = getDoubleValue("D00401");

        //DIAGN_SPE_STRUM = ([1601]+[1701]+[1801]+[1901]+[2701]) * SOMMA_STRUM
        DIAGN_SPE_STRUM = (D01601 + D01701 + D01801 + D01901 + D02701) * SOMMA_STRUM;

//        DIAGN_STRU=  Moltiplica: [1601]+[1701]+[1801]+[1901][1601]...[1901]
        DIAGN_STRU = (D01601 + D01701 + D01801 + D01901) * (D01601 + D01701 + D01801 + D01901) / 100;

        //RADIECOG=  Somma di: [901]+[1001]
        RADIECOG = D00901 + D01001;

        //RADISPEC= Somma di: [1101]+[1201]+[1301]+[1401]+[1501]
        RADISPEC = D01101 + D01201 + D01301 + D01401 + D01501;

        //RISONANZA_MAGNETICA_N  DAL [901-903]    [901]+[903]
        RISONANZA_MAGNETICA_N = E00901 + E00903;

        // Second-column counterparts of the 33 fields above, used in the same way, only as a
        // presence test.
        double sommaVarNoStrum = D03402 + D03502 + D03602 + D03702 + D03802 + D03902 + D04002 + D04102 + D04202 + D04302 + D04402 + D04502 + D04602 + D04702 + D04802 + D04902 + D05002 + D05102 + D05202 + D05302 + D05402 + D05502 + D05602 + D05702 + D05802 + D05902 + D06002 + D06102 + D06202 + D06302 + D06402 + D06502 + D06602;
        double SOMMA_NOSTRUM = 0;
        // SOMMA_NOSTRUM is 1 only when SOMMA_STRUM is 0, so the two flags are never both 1; as a
        // result DIAGN_SPE_STRUM and SPE_NOSTRUM cannot both be non-zero, although D02701 feeds
        // both.
        if ( sommaVarNoStrum > 0 && SOMMA_STRUM == 0 )
            SOMMA_NOSTRUM = 1;

        //SPE_NOSTRUM =  Somma di: Moltiplica:  [2501]+[2701]
        SPE_NOSTRUM = (D02501 + D02701) * SOMMA_NOSTRUM;

        //TIPO_AT1_SPECIALISTICA_P =   Somma di: [501]+[601]+[701]+[801]
        TIPO_AT1_SPECIALISTICA_P = D00501 + D00601 + D00701 + D00801;


        // VAR_POLI, computed further down, multiplies three sums and divides by 1000; sums of 10,
        // 5 and 20 give 10*5*20/1000 = 1.
        TAC_N = E01001 + E01003;


        //TER_FIS =  Somma di: [2001]+[2101]+[2201]
        TER_FIS = D02001 + D02101 + D02201;

        //VAR_POLI =  ([400]+[500]+[600]+[700]+[800]) Moltiplica ([RADIECOG] + [RADISPEC]) Moltiplica ([1601]+[1701]+[1801]+[1901]+[2501])
        VAR_POLI = (D00401 + D00501 + D00601 + D00701 + D00801) *(RADIECOG+RADISPEC) * (D01601 + D01701 + D01801 + D01901 + D02501) / 1000;


        // DIAGN_STRU is a squared sum divided by 100, so any non-zero sum sets the flag, even a
        // negative one; a sum of -10 gives 100/100 = 1, and the flag becomes 1.
        if (DIAGN_STRU > 0)
            FLAG_DIAGN_STRU = 1;
        // Unlike FLAG_DIAGN_STRU, this tests a plain sum, so a negative TER_FIS leaves the flag at
        // 0.
        if (TER_FIS > 0)
            FLAG_TER_FIS = 1;


        //TER_STRU  ([E1201]+[E1301]+[E1401]+[E1501]) Moltiplica TER_FIS

        double E01201 = getDoubleValue("E01201");
        // These E fields are read only after TER_FIS is known because TER_STRU scales them by it;
        // E01401 enters the vector only through TER_STRU.
        double E01301 = getDoubleValue("E01301");
        double E01401 = getDoubleValue("E01401");
        double E01501 = getDoubleValue("E01501");

        //	Esami prof. gruppo 9 [2301]
        double D02301 = getDoubleValue("D02301");
        //	Prestazioni relative al trattamento di patologia tumorali [2801]
        double D02801 = getDoubleValue("D02801");
        //	Altre prestazioni [3301]
        double D03301 = getDoubleValue("D03301");
        //	Appartenenza ad una rete oncologica Si/no [E1601]
        double E01601 = getDoubleValue("E01601");

        // Example: E fields summing to 50 with TER_FIS 4 give 50*4/100 = 2; a TER_FIS of 0 forces
        // TER_STRU to 0 whatever the E fields hold.
        TER_STRU = (E01201 + E01301 + E01401 + E01501) * TER_FIS / 100;


        // Raw fields come first: D00401, then the two radiology fields that also feed RADIECOG.
        variabiliAD.addElement(new Double( D00401 ));
        variabiliAD.addElement(new Double( D00901 ));
        variabiliAD.addElement(new Double( D01001 ));

        variabiliAD.addElement(new Double( D02301 ));
        variabiliAD.addElement(new Double( D02501 ));
        variabiliAD.addElement(new Double( D02801 ));

        variabiliAD.addElement(new Double( D03301 ));
        variabiliAD.addElement(new Double( E01201 ));
        variabiliAD.addElement(new Double( E01301 ));
        variabiliAD.addElement(new Double( E01501 ));
        variabiliAD.addElement(new Double( E01601 ));

        // The two floor-area totals come from getSommaUnitaLocali, not from a single position
        // field.
        variabiliAD.addElement(new Double( CUM_DIALISI_MQ ));
        variabiliAD.addElement(new Double( CUM_LAB_ANALISI_MQ ));

        // The derived indicators and flags follow in a fixed sequence that ends with TER_STRU as
        // the 27th value.
        variabiliAD.addElement(new Double( DIAGN_SPE_STRUM ));
        variabiliAD.addElement(new Double( DIAGN_STRU ));
        variabiliAD.addElement(new Double( RADIECOG ));
        variabiliAD.addElement(new Double( RADISPEC ));
        variabiliAD.addElement(new Double( RISONANZA_MAGNETICA_N ));
        variabiliAD.addElement(new Double( SPE_NOSTRUM ));
        variabiliAD.addElement(new Double( TAC_N ));
        variabiliAD.addElement(new Double( TER_FIS ));
        variabiliAD.addElement(new Double( TIPO_AT1_SPECIALISTICA_P ));
        variabiliAD.addElement(new Double( VAR_POLI ));
        variabiliAD.addElement(new Double( ADDETTI_DIP_NODIP ));
        variabiliAD.addElement(new Double( FLAG_DIAGN_STRU ));
        variabiliAD.addElement(new Double( FLAG_TER_FIS ));
        variabiliAD.addElement(new Double( TER_STRU ));
		// A new Vector is returned on every call; each call reads the position again.
		return variabiliAD;
	}	
	
	
	/**
	 * Returns 13 regression values, each scaled by COEFFPRIV; the order is fixed, and
	 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to a position in it.
	 */
	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliREG = new Vector<Double>(); // Vettore di Double

	    double D02801 = getDoubleValue("D02801");
	    double D03201 = getDoubleValue("D03201");

		// The same month factor scales both the collaborator count and VBS below.
		double pond = getPonderazioneMesi();

        double CVPROD_POS_EURO = 0;
        double SOCI_COL_N = 0;
        double VBS_EURO = 0;
        double S_ALTS_CAN_OMAG_LIB_EURO = 0;
        double S_AL_COSTI_SPS_EURO = 0;
        double S_CE_SERVIZI_EURO = 0;
        double S_CE_SPS_DIP_EURO = 0;
        double S_CONS_LABORATORIO_EURO = 0;
        double S_CONS_RADIOLOGIA_EURO = 0;
        double S_CVPROD_100000 = 0;
        double S_CVPROD_200000 = 0;
        double S_CVPROD_30000 = 0;
        double S_CVPROD_POS_EURO = 0;
        double S_SOCI_COL_N = 0;
        double S_TOTSER_CAN_OMAG_LIB_EURO = 0;
        double S_VBS_POND_EURO = 0;



		// CVPROD is kept unweighted here because it is also passed to CalcoloSSNVG57U as part of
		// the total cost.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();


		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();

		// The true flag passed to the constructor and to the getter selects the variant of this
		// cost that is used; the value is weighted later like the others.
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		S_CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		S_CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();


		// COEFFPRIV = 1 - PESO_SSN, sostituito dal valore di ricalcolo se presente nella posizione
		CalcoloSSNVG57U calcoloSSNVG57U = new CalcoloSSNVG57U(this, CVPROD_POS_EURO);
		// The weight object is always built, even when the position carries an override, so its
		// exceptions still propagate in that case.
		double PESO_SSN = calcoloSSNVG57U.getPESO_SSN();
		// Example: PESO_SSN 0.3 gives COEFFPRIV 0.7, so a 100000 cost becomes 70000 in the
		// weighted variables.
		double COEFFPRIV = 1 - PESO_SSN;
        // Only the key's presence is tested; when it is present, the stored value fully replaces 1
        // - PESO_SSN and is not combined with it.
        if (posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV)) {
            COEFFPRIV = getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
        }


        ALTS_CAN_OMAG_LIB_DIP formuleALTS_CAN_OMAG_LIB_DIP = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        S_ALTS_CAN_OMAG_LIB_EURO = formuleALTS_CAN_OMAG_LIB_DIP.getALTS_CAN_OMAG_LIB_DIP_EURO();
        // The three costs are weighted before they are summed below, so the two totals are
        // weighted exactly once; moving the sums above these lines would leave them unweighted.
        S_ALTS_CAN_OMAG_LIB_EURO *= COEFFPRIV;
		S_CE_SPS_DIP_EURO *= COEFFPRIV;
		S_CE_SERVIZI_EURO *= COEFFPRIV;

        // Total of the three costs after weighting; it is not scaled again.
        S_AL_COSTI_SPS_EURO = S_ALTS_CAN_OMAG_LIB_EURO + S_CE_SPS_DIP_EURO + S_CE_SERVIZI_EURO;

        // Same rule as the line above: this total of two already-weighted costs gets no further
        // COEFFPRIV factor.
        S_TOTSER_CAN_OMAG_LIB_EURO = S_ALTS_CAN_OMAG_LIB_EURO + S_CE_SERVIZI_EURO;

        S_CONS_LABORATORIO_EURO = D02801 * COEFFPRIV;
        S_CONS_RADIOLOGIA_EURO = D03201 * COEFFPRIV;
        // Three capped versions of CVPROD are built by passing it to MIN with 100000, 200000 and
        // 30000, and each result is then weighted.
        S_CVPROD_100000 = MIN(CVPROD_POS_EURO, 100000) * COEFFPRIV;
        S_CVPROD_200000 = MIN(CVPROD_POS_EURO, 200000) * COEFFPRIV;
        S_CVPROD_30000 = MIN(CVPROD_POS_EURO, 30000) * COEFFPRIV;
        S_CVPROD_POS_EURO = CVPROD_POS_EURO * COEFFPRIV;
        S_SOCI_COL_N = SOCI_COL_N * COEFFPRIV;
        // VBS takes both the month factor and COEFFPRIV; for example 50000 * 0.5 * 0.7 = 17500.
        S_VBS_POND_EURO = VBS_EURO * pond  * COEFFPRIV;

        // Adds to the vector in a fixed sequence: ALTS, total SPS costs, services, staff costs,
        // laboratory, radiology, the three CVPROD caps, full CVPROD, collaborators, total services
        // and VBS.
        variabiliREG.addElement(S_ALTS_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(S_AL_COSTI_SPS_EURO);
        variabiliREG.addElement(S_CE_SERVIZI_EURO);
        variabiliREG.addElement(S_CE_SPS_DIP_EURO);
        variabiliREG.addElement(S_CONS_LABORATORIO_EURO);
        variabiliREG.addElement(S_CONS_RADIOLOGIA_EURO);
        variabiliREG.addElement(S_CVPROD_100000);
        variabiliREG.addElement(S_CVPROD_200000);
        variabiliREG.addElement(S_CVPROD_30000);
        variabiliREG.addElement(S_CVPROD_POS_EURO);
        variabiliREG.addElement(S_SOCI_COL_N);
        variabiliREG.addElement(S_TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(S_VBS_POND_EURO);



		return variabiliREG;
	}

	/**
	 * Each getModulo method returns a new object on each call; the ones built with this read the
	 * current calculator.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante()
	{
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi()
	{
		// Unlike the other modules, this one is created with no reference to this calculator.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		IAggiCalcolabili aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		ICoefficienteScorporo  coefficienteScorporo = new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
		return coefficienteScorporo ;
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// The strategy chosen here works together with the list of progressives below.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Selects one entry of the 13-element vector from getRegressione, so reordering that
		// vector changes which variable this refers to.
		return new int[] {11};
	}


    /**
     * Only the key's presence is checked; the flag's value is ignored, so even a stored false
     * turns the discount off.
     */
    @Override
    public boolean isApplicabile(Hashtable posizione) throws Exception {
        // Lo sconto non si applica se disattivato nella posizione
        if (posizione.containsKey("FLAG_SCONTO_DISATTIVO"))
            return  false;
        // With no flag, the discount applies to every position.
        return true;
    }

    /**
     * The esito must already hold the expected and minimum revenue, because they are read before
     * being overwritten at the end.
     */
    @Override
    public void applicaSconto(Hashtable posizione, Esito esito) throws Exception {
        // Ricalcolo della stima con COEFFPRIV pari a 1
        Map mapValoriInc = new Hashtable();
        // Uses the same key that getRegressione checks, so when the value reaches the position
        // used there, COEFFPRIV is 1 and the regression variables are left unscaled.
        mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV, 1.0d);
        Ricalcolo ricalcolo = new Ricalcolo();
        // The returned values supply the KGRIST and KGRIMI totals used below; the false flag is
        // passed to Ricalcolo as given.
        Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);

        // Calcolo dell' AMM_SSN
        double amm_ssn = calcolaAmm_ssn(this);
        // Delta stays 0 unless one of the two branches below finds that the nominal amount exceeds
        // its reference.
        double Delta = 0;

        // Both amounts are read again here, uncapped, because Delta compares nominal against
        // accounted directly rather than against the combined AMM_SSN.
        double amm_ssn_cont = calcolaAmm_ssn_cont(this);
        double amm_ssn_nom = calcolaAmm_ssn_nom(this);

        // Example: cont 2000 and nom 3000 give Delta 1000; cont 3000 and nom 2000 give 0; a
        // negative cont matches neither branch, so Delta stays 0.
        if (amm_ssn_cont > 0 && amm_ssn_nom > amm_ssn_cont) {
            Delta = amm_ssn_nom - amm_ssn_cont;
        }
        else if (amm_ssn_cont == 0) {
            // When no accounted amount is present, revenue is the reference instead: nom 5000 with
            // revenue 4000 gives Delta 1000.
            IRicaviService ricavi = new RICAVIService(getCodiceStudio()).getRICAVIClass(getPosizione());
            double Ricavi = ricavi.getRICAVI();
            if (amm_ssn_nom > Ricavi){
                Delta = amm_ssn_nom - Ricavi;
            }
        }

        // MAX DI MIN[KGRIST; RIC + AMM_SSN], AMM_SSN - Delta
        double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
        // Example: KGRIST 120000, expected revenue 100000, AMM_SSN 4000 and Delta 1000 give
        // max(min(120000, 104000), 4000) - 1000 = 103000.
        double COMPENSO_TEORICO = Math.max(Math.min( STIMA_TEORICO_TOTALE, esito.getRicavoAtteso() + amm_ssn ), amm_ssn) - Delta;

        double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
        // Same rule for the minimum: it is bounded above by KGRIMI, floored at AMM_SSN, and then
        // reduced by the same Delta.
        double COMPENSO_MINIMO = Math.max(Math.min( STIMA_MINIMO_TOTALE, esito.getRicavoMinimo() + amm_ssn), amm_ssn) - Delta;

        // Both results are rounded to the nearest whole number only at this point, after every
        // comparison has used the unrounded values.
        esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
        esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));
    }

}
