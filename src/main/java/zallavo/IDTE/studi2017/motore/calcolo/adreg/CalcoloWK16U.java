/*
 * Computes the input variables of the WK16U study for one position, the Hashtable handed to the
 * Calcolo base class. getAD builds the discriminant variables and getRegressione the regression
 * variables; each reads fields through getDoubleValue and splits on tipoReddito, where 1 is the
 * enterprise case and any other value the professional case. Headcounts are scaled by the month
 * weighting from getPonderazioneMesi, and the order in which values are added to each Vector fixes
 * their positions. The other overrides return the modules the base class works with: matrix
 * loader, Fisher discriminant, scorporo type, coefficient and method, save module and ventili
 * loader.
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
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA20;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The weekly-hours and weeks-per-year fields named through IStudioConOreSettimane are D04701 and
 * D04801, the same two fields that weight the professional headcount in getAD.
 */
public class CalcoloWK16U extends Calcolo implements IStudioConOreSettimane {
	
	// DATI GENERALI
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK16U 2014 - Versione 1_2.xls";

	public CalcoloWK16U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * @return Vector di Double con il valore delle variabili AD per la posizione
	 * @throws Exception
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		// Final order is D00101, D00201, D00301, D02701, ADD_N, AMMIN_CONDOM_N in both branches,
		// so inserting or moving an entry shifts every later position.
		Vector<Double> variabiliAD = new Vector<Double>();  // Contiene poi le seguenti variabili nell'ordine indicato
		// Multiplies each full-year person count, so with pond 0.5 one owner or family worker
		// counts as 0.5.
		double pond = getPonderazioneMesi();
		double ADD_N = 0.0;
		double DIP_N = 0.0;
		double D02701 = getDoubleValue("D02701");
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00801_NEW = getDoubleValue("D00801_NEW");
		double D01401_NEW = getDoubleValue("D01401_NEW");
		double D04701 = getDoubleValue("D04701");
		double D04801 = getDoubleValue("D04801");
		// Computed before the branch because both income types put the same sum of the two unit
		// counts into the vector.
		double AMMIN_CONDOM_N = D00801_NEW + D01401_NEW;
		if (tipoReddito == 1) {
			// **********************
			// ** PRIMA IMPRESA **
			// **********************
			// Campi necessari per il calcolo
				double A00401_NEW = getDoubleValue("A00401_NEW");
				double A00602_NEW = getDoubleValue("A00602_NEW");
				double A00702_NEW = getDoubleValue("A00702_NEW");
				double A00802_NEW = getDoubleValue("A00802_NEW");
				double A00902_NEW = getDoubleValue("A00902_NEW");
				double A01002_NEW = getDoubleValue("A01002_NEW");
				double A01101_NEW = getDoubleValue("A01101_NEW");
				// Calcolo ADD_N e DIP_N
				NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
				DIP_N = numAddettiA19.getDIP_N();
				// The fixed 1*pond counts the holder. Example with pond 1, DIP_N 2, A00401_NEW 1
				// and percentages 50, 0, 0: 2 + 1 + 1 + 0.5 = 4.5.
				if (isCodFisc()) {
					ADD_N = (DIP_N +
							1*pond +
							A00401_NEW*pond +
							(A00602_NEW+A00702_NEW+A00802_NEW)/100);
				} else {
					// No fixed holder term here; the percentages of A00702_NEW to A01002_NEW are
					// divided by 100 and A01101_NEW is weighted like A00401_NEW.
					ADD_N = (DIP_N +
							A00401_NEW*pond +
							(A00702_NEW+A00802_NEW+A00902_NEW+A01002_NEW)/100+
							A01101_NEW*pond);
				}
				// Floors the count at one worker over the weighted period, e.g. pond 0.5 and ADD_N
				// 0.2 give 0.5.
				if (ADD_N<pond)
					ADD_N = pond;
		} else {
			// ************************************
			// ** PRIMA IMPRESA - PROFESSIONISTA **
			// ************************************
				double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
				double A00401_PROF_NEW = getDoubleValue("A00401_PROF_NEW");
				// Calcolo ADD_N e DIP_N
				NumeroAddettiA20 numAddettiA20 = new NumeroAddettiA20(posizione);
				DIP_N = numAddettiA20.getDIP_N_PROF();
				if (isCodFisc()) {
					// Hours are capped at 50 and weeks at 48*pond, so the product is a full-time
					// fraction. Example with pond 1, 40 hours and 48 weeks: (40/50)*(48/48) = 0.8,
					// added to DIP_N and A00401_PROF_NEW*pond.
					ADD_N = ((MIN(50,D04701)/50)*(MIN(48*pond,D04801)/48) +
							DIP_N + A00401_PROF_NEW*pond);
				} else if (A00601_PROF_NEW != 0) {
					// Each ratio is divided by A00601_PROF_NEW. When it is zero the hour and week
					// weights add nothing, as in the branch below.
					ADD_N = ((MIN(50,D04701/A00601_PROF_NEW)/50)*(MIN(48*pond,D04801/A00601_PROF_NEW)/48)* 
							A00601_PROF_NEW +  DIP_N + A00401_PROF_NEW*pond);
				} else {
					ADD_N = DIP_N + A00401_PROF_NEW*pond;
				}
				// Only an exact zero is raised to pond; unlike the enterprise branch, a small
				// positive count such as 0.3 is kept as it is.
				if (ADD_N==0) {
					ADD_N = pond;
				}
		}
		
		// Mette nel Vector le diverse variabili PRESCELTE
		variabiliAD.addElement(D00101);
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00301);
		variabiliAD.addElement(D02701);
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(AMMIN_CONDOM_N);				
		
		return variabiliAD; 
	}
	
	/**
	 * @return Vector di Double con il valore delle variabili REG per la posizione
	 * @throws Exception
	 */
	@Override
	public Vector getRegressione() throws Exception {
		// The vector holds 16 values when tipoReddito is 1 and 12 otherwise, in a different order,
		// so the regression matrices must match the branch.
		Vector<Double> variabiliREG = new Vector<Double>();  // Contiene poi le seguenti variabili nell'ordine indicato
		// Used only for SOCI_COL_N in the enterprise branch.
		double pond = getPonderazioneMesi();
		double AL_COSTI_SPS_EURO = 0.0;
		double CVPROD_POS_EURO = 0.0;
		double SOCI_COL_N = 0.0;
		double CE_SPS_DIP_EURO = 0.0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0.0;
		double QCD_UNITA_GESTITA_N = 0.0;
		
		double TOT_BOX_NOPERT = 0.0;
		
		double TOT_COSTIMIN100 = 0.0;
		double TOT_COSTIMIN150 = 0.0;
		double TOT_COSTIMIN30 = 0.0;
		double TOT_COSTIMIN45 = 0.0;
		double TOT_UNI_F30 = 0.0;
		double TOT_UNI_O30 = 0.0;
		double WAMMINISTRAZ = 0.0;
		double WQCD_LOCAZ = 0.0;
		
		// PROFESSIONISTI
		double CONS_ALSPE = 0.0;
		double TOT_SPE_MIN10 = 0.0;
		double TOT_SPE = 0.0;
		double CONS_ALSPE_MIN15 = 0.0;
		double D02301 = getDoubleValue("D02301");
		double D02302 = getDoubleValue("D02302");
		double D00801_NEW = getDoubleValue("D00801_NEW");
		double D01401_NEW = getDoubleValue("D01401_NEW");
		double D04501 = getDoubleValue("D04501");
		double D01301 = getDoubleValue("D01301");
		double D02001 = getDoubleValue("D02001");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02201 = getDoubleValue("D02201");
		if (tipoReddito == 1) {
			// **********************
			// ** PRIMA IMPRESA **
			// **********************
			// Calcolo AL_COSTI_SPS_EURO
			CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione,false);
			// Employee cost, added to the services and fees total to give AL_COSTI_SPS_EURO.
			CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(false);
			TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
			TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
			AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
			// Calcolo CVPROD_POS
			CVPROD_POS_EURO = new CVPRODService(this).getCVPROD_POS_EURO(posizione);
			
			// Services and fees plus positive production cost, added to the vector as its own
			// regressor.
			double TOTSER_CVP_CAN_OMAG_LIB_EURO = TOTSER_CAN_OMAG_LIB_EURO + CVPROD_POS_EURO;
			// Calcolo SOCI_COL_N
			NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
			SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
			
			// Capped at four thresholds, e.g. a total of 120000 gives 100000, 120000, 30000 and
			// 45000.
			double TOT_COSTI = (AL_COSTI_SPS_EURO + CVPROD_POS_EURO);
			TOT_COSTIMIN100 = MIN(TOT_COSTI,100000);
			TOT_COSTIMIN150 = MIN(TOT_COSTI,150000);
			TOT_COSTIMIN30 = MIN(TOT_COSTI,30000);
			TOT_COSTIMIN45 = MIN(TOT_COSTI,45000);
						
			// D01301 and D02001 are also part of TOT_UNI_F30 and TOT_UNI_O30, so these boxes are
			// counted both here and in the unit totals.
			TOT_BOX_NOPERT = (D01301+D02001);
			
			TOT_UNI_F30 = D01101 + D01201 + D01301;
			TOT_UNI_O30 = D01801 + D01901 + D02001;
			// Valori pesati, limitati per unita' a 120000
			if (D00801_NEW + D01401_NEW>0) {
				// Units times their average D04501 capped at 120000 and divided by 120000.
				// Example: 4 units and 240000 give an average of 60000, so 4*0.5 = 2. The guard
				// avoids division by zero and leaves 0 when the sum is not positive.
				WAMMINISTRAZ = (D00801_NEW + D01401_NEW)*MIN(D04501/ (D00801_NEW+ D01401_NEW),120000)/120000;
			}
			if (D02301>0) {
				// Example: D02301 10 and D02302 1400000 give an average of 140000, capped at
				// 70000, so the result is 10; a value of 0 or less in D02301 leaves 0.
				WQCD_LOCAZ = D02301*MIN(D02302/D02301,70000)/70000;	
			}
			
			// Mette nel Vector le diverse variabili PRESCELTE
			variabiliREG.addElement(AL_COSTI_SPS_EURO);
			variabiliREG.addElement(CE_SPS_DIP_EURO);
			variabiliREG.addElement(CVPROD_POS_EURO);
			// Same D02201 value as in the professional branch, but placed fourth here and fifth
			// there.
			QCD_UNITA_GESTITA_N = D02201;
			variabiliREG.addElement(QCD_UNITA_GESTITA_N);
			variabiliREG.addElement(SOCI_COL_N);
			variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
			variabiliREG.addElement(TOTSER_CVP_CAN_OMAG_LIB_EURO);
			variabiliREG.addElement(TOT_BOX_NOPERT);
			variabiliREG.addElement(TOT_COSTIMIN100);
			variabiliREG.addElement(TOT_COSTIMIN150);
			variabiliREG.addElement(TOT_COSTIMIN30);
			variabiliREG.addElement(TOT_COSTIMIN45);
			variabiliREG.addElement(TOT_UNI_F30);
			variabiliREG.addElement(TOT_UNI_O30);
			
			variabiliREG.addElement(WAMMINISTRAZ);
			variabiliREG.addElement(WQCD_LOCAZ);
		} else {
			// ************************************
			// ** PRIMA IMPRESA - PROFESSIONISTA **
			// ************************************
			double G00501 = getDoubleValue("G00501");
			double G00601 = getDoubleValue("G00601");
			double G00701 = getDoubleValue("G00701");
			double G00801 = getDoubleValue("G00801");
			double G00901 = getDoubleValue("G00901");
			double SPSLAVTERZ = 0;
			double QCD_BOX_NOPERT_F30_N = D01301;
			double QCD_BOX_NOPERT_O30_N = D02001;
			QCD_UNITA_GESTITA_N = D02201;
			TOT_UNI_O30 = D01801 + D01901 + D02001;
			TOT_UNI_F30 = D01101 + D01201 + D01301;
			TOT_BOX_NOPERT = D01301+D02001;
			// Third-party work costs and consumption costs are summed separately, then combined
			// into TOT_SPE.
			SPSLAVTERZ = G00501 + G00601 + G00701;
			CONS_ALSPE = G00801 + G00901;
			// Example: CONS_ALSPE 12000 and SPSLAVTERZ 3000 give CONS_ALSPE_MIN15 12000 and
			// TOT_SPE 15000, so TOT_SPE_MIN10 is 10000.
			CONS_ALSPE_MIN15 = MIN(CONS_ALSPE,15000);
			TOT_SPE = CONS_ALSPE + SPSLAVTERZ;
			TOT_SPE_MIN10 = MIN(TOT_SPE,10000);
			
			if (D00801_NEW + D01401_NEW>0) {
				// Same weighting as the enterprise branch with a cap of 65000, e.g. 2 units and
				// 65000 give 2*MIN(32500,65000)/65000 = 1.
				WAMMINISTRAZ = (D00801_NEW + D01401_NEW)*MIN(D04501/ (D00801_NEW+ D01401_NEW),65000)/65000;	
			}
			if (D02301>0) {
				// Enterprise formula with a cap of 23500 instead of 70000.
				WQCD_LOCAZ = D02301*MIN(D02302/D02301,23500)/23500;
			}
			
			// Mette nel Vector le diverse variabili PRESCELTE
			
			variabiliREG.addElement(CONS_ALSPE);
			variabiliREG.addElement(CONS_ALSPE_MIN15);
			variabiliREG.addElement(QCD_BOX_NOPERT_F30_N);
			variabiliREG.addElement(QCD_BOX_NOPERT_O30_N);
			variabiliREG.addElement(QCD_UNITA_GESTITA_N);
			variabiliREG.addElement(SPSLAVTERZ);
			variabiliREG.addElement(TOT_BOX_NOPERT);
			variabiliREG.addElement(TOT_SPE_MIN10);
			variabiliREG.addElement(TOT_UNI_F30);
			variabiliREG.addElement(TOT_UNI_O30);
			
			variabiliREG.addElement(WAMMINISTRAZ);
			variabiliREG.addElement(WQCD_LOCAZ);
		}
		
		return variabiliREG;
	}
	
	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Field code for weekly hours, read as D04701 in getAD.
		return "D04701";
	}
	
	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		// Field code for weeks in the year, read as D04801 in getAD and capped at 48 times the
		// month weighting.
		return "D04801";
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The loader is built with this object, so it can reach this position's data.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Fisher discriminant module built with this object.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo is applied to the regression side only.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Aggi calcolability follows the 2014 specification, while saving below uses the 2013
		// module.
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// Scorporo coefficient from the 2014 specification module, built with this object.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Values are split by the no-approximation method.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Ventili loader built with this object, in the crisis-handling variant.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Only regression variable progressive 5 is scorporo-split; reordering getRegressione
		// changes which value this selects.
		return new int[] { 5 };
	}

}
