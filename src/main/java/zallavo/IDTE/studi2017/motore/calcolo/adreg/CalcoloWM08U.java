/*
 * Builds, for one position held in a Hashtable, the two input vectors that the inherited Calcolo
 * pipeline reads: getAD turns D-coded percentages, local-unit surfaces and a headcount into
 * analysis variables, and getRegressione turns accounting helpers and municipal differentials into
 * regression variables. The Vectors carry no labels, so the order in which values are appended is
 * the only thing that identifies each entry. The remaining overrides choose the matrix and ventili
 * loaders, the Fisher discriminant, the scorporo type and the save, coefficient and
 * value-splitting strategies that the base class uses.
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
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>
 * Modulo per la classe di calcolo per il declino WM08U;
 * </p>
 * 
 */
public class CalcoloWM08U extends Calcolo {

	/**
	 * <p>
	 * Versione della specifica tecnica alla quale fare riferimento per la
	 * scrittura della classe.
	 * </p>
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM08U 2014 - Versione 1_3.xls";

	/**
	 * The posizione field read by every method below is inherited and is not declared in this
	 * class.
	 */
	public CalcoloWM08U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	// Modulo per il calcolo delle variabili AD
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		// The month weighting is fetched once here and reused for ADD_N, so both pieces of the AD
		// vector use the same weight.
		double pond = getPonderazioneMesi();

		double D02401,Z00101, D03101, D01801 , D01901,
		D02001, D02101, D04601,D04701,D04201;

		// Each variable is read from the position by its code through getDoubleValue; the D and Z
		// codes are treated as percentages by the arithmetic below.
		D02401= getDoubleValue("D02401");
		Z00101 = getDoubleValue("Z00101");
		D03101 = getDoubleValue("D03101");
		D01801 = getDoubleValue("D01801");
		D01901 = getDoubleValue("D01901");
		D02001	= getDoubleValue("D02001");
		D02101	= getDoubleValue("D02101");
		D04601	= getDoubleValue("D04601");
		D04701	= getDoubleValue("D04701");
		D04201	= getDoubleValue("D04201");


		double D00501, D00701, D00801, D00901, D01001,
		D01101, D01201, D01301, D01401, D01501, D01601, D01701,
		D02301, D02601, D03201, D03301, D03401,
		D03501, D03601, D03701, D03801, D03901, D05201, D05301;

		D00501 = getDoubleValue("D00501");
		D00701 = getDoubleValue("D00701");
		D00801 = getDoubleValue("D00801");
		D00901 = getDoubleValue("D00901");
		D01001 = getDoubleValue("D01001");
		D01101 = getDoubleValue("D01101");
		D01201 = getDoubleValue("D01201");
		D01301 = getDoubleValue("D01301");
		D01401 = getDoubleValue("D01401");
		D01501 = getDoubleValue("D01501");
		D01601 = getDoubleValue("D01601");
		D01701 = getDoubleValue("D01701");
		D02301 = getDoubleValue("D02301");
		D02601 = getDoubleValue("D02601");
		D03201 = getDoubleValue("D03201");
		D03301 = getDoubleValue("D03301");
		D03401 = getDoubleValue("D03401");
		D03501 = getDoubleValue("D03501");
		D03601 = getDoubleValue("D03601");
		D03701 = getDoubleValue("D03701");
		D03801 = getDoubleValue("D03801");
		D03901 = getDoubleValue("D03901");
		D05201 = getDoubleValue("D05201");
		D05301 = getDoubleValue("D05301");

		double ADD_N = 0 ;
		double CUM_LAB_ARTIG_MQ = 0 ;
		double CUM_LAB_RIPARAZ_MQ = 0 ;
		double CUM_MAG_MQ = 0 ;
		double CUM_UFF_MQ = 0 ;
		double CUM_VEN_MQ = 0 ;
		double CUM_VEN_SELF_MQ = 0 ;

		// Each surface is the total of one B field summed over all local units of the position.
		CUM_LAB_ARTIG_MQ = getSommaUnitaLocali("B00701") ;
		CUM_LAB_RIPARAZ_MQ = getSommaUnitaLocali("B00801") ;
		CUM_MAG_MQ = getSommaUnitaLocali("B00501") ;
		CUM_UFF_MQ = getSommaUnitaLocali("B00601") ;
		CUM_VEN_MQ = getSommaUnitaLocali("B00301") ;
		CUM_VEN_SELF_MQ = getSommaUnitaLocali("B00401") ;

		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// The headcount depends on the month weighting and on the isCodFisc flag.
		ADD_N = numAddettiA19.getADD_N(pond, isCodFisc()) ;


		double MERCE_FESTA_P_NEW = 0 ;
		double QZ_MERCE_PIROTECNICA_P_NEW = 0 ;
		double FESTA_PIROTECNICA_P = 0 ;
		double MERCE_GIOCO_P_sum = 0 ;
		double GRUPACQ_FRANC_AFF_SN = 0 ;
		double RIMODULATA_MODACQ_GRUPACQ_P = 0 ;
		double MERCE_GIOCO_Fr = 0 ;
		double MERCE_GIOCO_No_Fr = 0 ;
		double MERCE_NO_GIOCO_Fr = 0 ;
		double MERCE_NO_STUDIO = 0 ;

		// Splits the pyrotechnic share Z00101 out of D02401. If D02401 >= Z00101, festa loses the
		// Z share: 30 and 10 give 20 + 10. If Z00101 exceeds both D02401 and D03101, festa drops
		// to 0 and Z is capped: D02401=5, D03101=8, Z00101=20 give 0 + min(20, 13) = 13. Otherwise
		// both keep their raw values.
		MERCE_FESTA_P_NEW=D02401 ;
		QZ_MERCE_PIROTECNICA_P_NEW=Z00101;
		if ((D02401>=Z00101))
		{
			MERCE_FESTA_P_NEW=D02401-Z00101;
		}
		if ((Z00101>D02401) && (Z00101>D03101))
		{
			MERCE_FESTA_P_NEW=0;
			QZ_MERCE_PIROTECNICA_P_NEW=MIN((Z00101),((D02401)+(D03101)));
		}
		// In the first case above the sum equals D02401 again, so the split only changes the total
		// in the capped case.
		FESTA_PIROTECNICA_P=	+(MERCE_FESTA_P_NEW)+(QZ_MERCE_PIROTECNICA_P_NEW);
		MERCE_GIOCO_P_sum=		(D01801)+(D01901)+(D02001)+(D02101);
		GRUPACQ_FRANC_AFF_SN=0;
		// The flag becomes 1 as soon as D04601 and D04701 together reach 1, whatever their
		// individual values.
		if ((D04601)+(D04701)>=1)
		{
			GRUPACQ_FRANC_AFF_SN=1;
		}
		// The purchase-group percentage D04201 counts only when the flag is set; otherwise it is 0
		// and both franchised shares below become 0.
		RIMODULATA_MODACQ_GRUPACQ_P=D04201*GRUPACQ_FRANC_AFF_SN;
		// The three shares come out on a 0–1 scale, not as percentages. With a game sum of 40 and
		// a group percentage of 25, they are 0.4*0.25=0.1, 0.4*0.75=0.3 and 0.6*0.25=0.15.
		MERCE_GIOCO_Fr=(MERCE_GIOCO_P_sum/100)*(RIMODULATA_MODACQ_GRUPACQ_P/100);
		MERCE_GIOCO_No_Fr=(MERCE_GIOCO_P_sum/100)*(100-RIMODULATA_MODACQ_GRUPACQ_P)/100;
		MERCE_NO_GIOCO_Fr=((100-MERCE_GIOCO_P_sum)/100)*(RIMODULATA_MODACQ_GRUPACQ_P)/100;
		// The residual is 100 minus every listed percentage, including D00701, D02101 and Z00101.
		// It turns negative if the inputs add up to more than 100.
		MERCE_NO_STUDIO=100-                    (
				D00501 +
				D00701 +
				D00801 +
				D00901 +
				D01001 +
				D01101 +
				D01201 +
				D01301 +
				D01401 +
				D01501 +
				D01601 +
				D01701 +
				D01801 +
				D01901 +
				D02001 +
				D02101 +
				D02301 +
				Z00101 +
				D02401 +
				D02601 +
				D03201 +
				D03301 +
				D03401 +
				D03501 +
				D03601 +
				D03701 +
				D03801 +
				D03901
		);

		// D00701, D02101, D02401, Z00101 and the D04x inputs are not appended on their own; they
		// reach the vector only through the derived values at the end.
		variabiliAD.addElement(D00501);
		variabiliAD.addElement(D00801);
		variabiliAD.addElement(D00901);
		variabiliAD.addElement(D01001);
		variabiliAD.addElement(D01101);
		variabiliAD.addElement(D01201);
		variabiliAD.addElement(D01301);
		variabiliAD.addElement(D01401);
		variabiliAD.addElement(D01501);
		variabiliAD.addElement(D01601);
		variabiliAD.addElement(D01701);
		variabiliAD.addElement(D01801);
		variabiliAD.addElement(D01901);
		variabiliAD.addElement(D02001);
		variabiliAD.addElement(D02301);
		variabiliAD.addElement(D02601);
		variabiliAD.addElement(D03201);
		variabiliAD.addElement(D03301);
		variabiliAD.addElement(D03401);
		variabiliAD.addElement(D03501);
		variabiliAD.addElement(D03601);
		variabiliAD.addElement(D03701);
		variabiliAD.addElement(D03801);
		variabiliAD.addElement(D03901);
		variabiliAD.addElement(D05201);
		variabiliAD.addElement(D05301);
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(CUM_LAB_ARTIG_MQ);
		variabiliAD.addElement(CUM_LAB_RIPARAZ_MQ);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_UFF_MQ);
		variabiliAD.addElement(CUM_VEN_MQ);
		variabiliAD.addElement(CUM_VEN_SELF_MQ);
		variabiliAD.addElement(FESTA_PIROTECNICA_P);
		variabiliAD.addElement(MERCE_GIOCO_Fr);
		variabiliAD.addElement(MERCE_GIOCO_No_Fr);
		variabiliAD.addElement(MERCE_NO_GIOCO_Fr);
		variabiliAD.addElement(MERCE_NO_STUDIO);

		return  variabiliAD;
	}

	// Modulo per il calcolo delle variabili da dare alla regressione
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();

		// The same month weighting scales the VBS terms and the SOCI_COL_N count below.
		double pond = getPonderazioneMesi();


		double 	AL_COSTI_SPS_EURO = 0  ,
		CE_SPS_DIP_EURO  = 0  ,
		CVPROD_POS_EURO  = 0  ,
		SOCI_COL_N    = 0  ,
		SOCI_COL_RETR    = 0  ,
		TOTSER_CAN_OMAG_LIB_EURO  = 0  ,
		TOT_COSTI   = 0  ,
		VBS_EURO  = 0  ,
		VBS_050_POND_REDD  = 0  ,
		VBS_LOG_EURO   = 0  ,
		VBS_LOG_EURO_REDD  = 0    ;

		// Both cost helpers are built and queried with a true flag; CE_SPS_DIP contributes the
		// value returned by its MAX getter.
		AL_COSTI_SPS E100=new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO =			E100.getAL_COSTI_SPS_EURO(true);
		CE_SPS_DIP  E101=new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO  =			E101.getMAX_CE_SPS_DIP_EURO(true);
		ICVPROD cvprod=new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO=cvprod.getCVPROD_POS_EURO();
		// When KNNUCV is present and equals "-1" (case-insensitive), KNMACV is added to the
		// computed cost. In every other case, including a missing KNNUCV, the computed value is
		// discarded and replaced by getDoubleValue("KNNUCV").
		if (((posizione.get("KNNUCV")  !=null ) && (((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))))
		{
			CVPROD_POS_EURO=CVPROD_POS_EURO+getDoubleValue("KNMACV");
		}
		else
		{
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		}
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond) ;
		
		// Two municipal differentials are summed on B00101 from different files and rounded to 4
		// decimals. df2ret scales the partner count, and df2red_p scales the VBS terms.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[]{"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		double df2red_p=CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, false), 4);
		SOCI_COL_RETR =SOCI_COL_N*df2ret   ;

		TOTSER_CAN_OMAG_LIB E119=new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO =E119.getTOTSER_CAN_OMAG_LIB_2();
		// The total uses CVPROD after the KNNUCV override, so that override also changes this
		// value.
		TOT_COSTI = CVPROD_POS_EURO +AL_COSTI_SPS_EURO ;
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		// The square root is weighted by months and by the differential. VBS_EURO itself is never
		// appended; only its transforms are.
		VBS_050_POND_REDD=Math.pow(VBS_EURO, 0.5d)*pond*df2red_p;
		// MAX(1, ...) keeps the log base 10 at zero or above: a VBS of 1000 gives 3*pond, and a
		// zero or negative VBS gives 0.
		VBS_LOG_EURO =Math.log10(MAX(1, VBS_EURO))*pond ;
		VBS_LOG_EURO_REDD =VBS_LOG_EURO*df2red_p ;

		// Ten values are appended in a fixed order.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_050_POND_REDD);
		variabiliREG.addElement(VBS_LOG_EURO);
		variabiliREG.addElement(VBS_LOG_EURO_REDD);


		return variabiliREG;
	}


	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getModuloCaricatoreMatriciRegressione()
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The regression matrices are loaded by cluster through a direct loader that receives this
		// instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getModuloCalcoloDiscriminante()
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Discriminant analysis uses the Fisher function built on this instance.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getTipologiaScorporo()
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Selects SCORPORO_SOLO_REGRESSIONE as the scorporo type for the base class.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getModuloAggiCalcolabili()
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// The 2014 calculability module receives this instance, so it can read the same position.
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getModuloSalvaCampiAggi()
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// The save strategy is the 2013 one and, unlike the others, is built without a reference
		// to this instance.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getModuloCalcoloCoefficienteScorporo()
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// The scorporo coefficient follows the 2014 specification and is computed against this
		// instance.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getModuloMetodologiaScorporaValori()
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Values are split with the variant whose name states no approximation.
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getModuloCaricatoreVentili()
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The ventili are loaded directly through the crisis-aware loader.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A new array on each call lists the progressive numbers 4 and 5 as the regression
		// variables to split. Which appended entries they match depends on how the base class
		// counts its progressives.
		return new int[]{4,5};
	}
}
