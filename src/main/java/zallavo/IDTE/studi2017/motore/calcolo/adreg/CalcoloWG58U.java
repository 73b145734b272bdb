/*
 * Builds two ordered numeric input vectors for a WG58U calculation from the position map held by
 * the Calcolo base class. getAD returns 19 values: raw D fields, an employee count and sums over
 * local units. getRegressione returns 23 values mixing cost figures, capped copies of them,
 * day-weighted counts and four tariff factors. Each tariff factor comes from a getter/helper pair:
 * the helper scores one multiple form's structure fields, and the getter averages those scores
 * weighted by presences. The remaining overrides only choose which discriminant, loader, saving
 * and scorporo module objects this calculation returns.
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
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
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

public class CalcoloWG58U extends Calcolo {
	
	/**
	 * Specification name kept as a public constant; no code in this class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG58U 2014 - Versione 1_3.xls";
	
   	/**
   	 * Hands the position map to Calcolo; every getter below reads its inputs through the inherited
   	 * posizione field and value helpers, so the class keeps no state of its own.
   	 */
   	public CalcoloWG58U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 19 values whose order is fixed by the addElement sequence: the eleven D fields, then
	 * ADD_N, then the seven CUM sums. Inserting or moving an entry shifts every later position.
	 */
	public Vector<Double> getAD() throws Exception{
		Vector <Double> variabiliAD = new Vector<Double>();
		double D00101 = this.getDoubleValue("D00101");
		double D00201 = this.getDoubleValue("D00201");
		double D00301 = this.getDoubleValue("D00301");
		double D00401 = this.getDoubleValue("D00401");
		double D00501 = this.getDoubleValue("D00501");
		double D00601 = this.getDoubleValue("D00601");
		double D00701 = this.getDoubleValue("D00701");
		double D00801 = this.getDoubleValue("D00801");
		double D01101 = this.getDoubleValue("D01101");
		double D01301 = this.getDoubleValue("D01301");
		double D01901 = this.getDoubleValue("D01901");
		
		double pond = this.getPonderazioneMesi();
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// ADD_N depends on the month weighting from getPonderazioneMesi and on the isCodFisc()
		// flag, both taken from the base class.
		double ADD_N = numAddettiA19.getADD_N(pond, this.isCodFisc());
		double CUM_ACQUA_N = this.getSommaUnitaLocali("B03001");
		// The three B02401 variants are summed across local units into one total; CUM_PIAZZOLE_N
		// below likewise adds B02001 and B02101.
		double CUM_APPARTAMENTI_TOT = this.getSommaUnitaLocali("B02401_NEW1")+this.getSommaUnitaLocali("B02401_NEW2")+this.getSommaUnitaLocali("B02401_NEW3");
		double CUM_DOCCE_CALDE_N = this.getSommaUnitaLocali("B02901");
		double CUM_PIAZZOLE_N = this.getSommaUnitaLocali("B02001")+this.getSommaUnitaLocali("B02101");
		double CUM_RISTORANTE_MQ = this.getSommaUnitaLocali("B01501");
		double CUM_SPORT_MQ = this.getSommaUnitaLocali("B01401");
		double CUM_WC_N = this.getSommaUnitaLocali("B02801");
		
		
		variabiliAD.addElement(new Double(D00101));
		variabiliAD.addElement(new Double(D00201));
		variabiliAD.addElement(new Double(D00301));
		variabiliAD.addElement(new Double(D00401));
		variabiliAD.addElement(new Double(D00501));
		variabiliAD.addElement(new Double(D00601));
		variabiliAD.addElement(new Double(D00701));
		variabiliAD.addElement(new Double(D00801));
		variabiliAD.addElement(new Double(D01101));
		variabiliAD.addElement(new Double(D01301));
		variabiliAD.addElement(new Double(D01901));
		variabiliAD.addElement(new Double(ADD_N));
		variabiliAD.addElement(new Double(CUM_ACQUA_N));
		variabiliAD.addElement(new Double(CUM_APPARTAMENTI_TOT));
		variabiliAD.addElement(new Double(CUM_DOCCE_CALDE_N));
		variabiliAD.addElement(new Double(CUM_PIAZZOLE_N));
		variabiliAD.addElement(new Double(CUM_RISTORANTE_MQ));
		variabiliAD.addElement(new Double(CUM_SPORT_MQ));
		variabiliAD.addElement(new Double(CUM_WC_N));
		
		return variabiliAD;	
	}

	/**
	 * Returns 23 values in addElement order. Several are the same quantity entered both raw and
	 * capped by MIN at a fixed threshold, and several are counts scaled by the share of the year
	 * given by GG_PRESE.
	 */
	public Vector getRegressione() throws Exception {
		Vector <Double> variabiliREG = new Vector<Double>();
		
		// GG_PRESE lies between 0 and 365, so GG_PRESE/365d is a fraction of a year; for example
		// 182.5 days halves CUM_ABIT_POND and CUM_PIAZZ_POND.
		double GG_PRESE = this.getPondStag();
		
		double CUM_ABIT_POND = (this.getSommaUnitaLocali("B02401_NEW1")+this.getSommaUnitaLocali("B02401_NEW2")+this.getSommaUnitaLocali("B02401_NEW3"))*(GG_PRESE/365d);
		double CUM_PIAZZ_POND = (this.getSommaUnitaLocali("B02001")+this.getSommaUnitaLocali("B02101"))*(GG_PRESE/365d);
		ICVPROD cvprod = (new CVPRODService(this)).getCVPRODClass(posizione);
		double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// A KNNUCV value of "-1" (any case) keeps the computed CVPROD and adds KNMACV to it. Any
		// other value replaces CVPROD with KNNUCV itself, and an absent KNNUCV key also takes this
		// replacing branch.
		if( posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
		   	CVPROD_POS_EURO = CVPROD_POS_EURO+this.getDoubleValue("KNMACV");
		}else{
		   	CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		}
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione,true);
		double R_CE_SPS_DIP_EURO =  ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		// Caps the value at 190000: 250000 becomes 190000, while 120000 stays 120000. The RTOTMIN
		// and PRE_NF values below follow the same pattern with their own thresholds.
		double DIPMIN_190000 = MIN(R_CE_SPS_DIP_EURO,190000);
		double PRESE_FORF_N = this.getSommaUnitaLocali("B00501");
		// Presences not under B00501, floored at zero: 1200 minus 300 gives 900, while 200 minus
		// 300 gives 0 rather than a negative count.
		double PRESE_NOFORF_N = MAX(this.getSommaUnitaLocali("B00401")-this.getSommaUnitaLocali("B00501"),0);
		double PRE_NF_18000 = MIN(PRESE_NOFORF_N,18000);
		double PRE_NF_40000 = MIN(PRESE_NOFORF_N,40000);
		// Each tariff factor comes from its own helper and multiplies one presence count. PF4 and
		// PFT apply to the B00501 count, P4 and PT to the remaining presences.
		double PF4_tariffa = this.getPF4_tariffa();
		double PR_C4_FO = PRESE_FORF_N * PF4_tariffa;
		double P4_tariffa = this.getP4_tariffa();
		double PR_C4_NF = PRESE_NOFORF_N * P4_tariffa;
		double PFT_tariffa = this.getPFT_tariffa();
		double PR_CT_FO = PRESE_FORF_N * PFT_tariffa;
		double PT_tariffa = this.getPT_tariffa();
		double PR_CT_NF	= PRESE_NOFORF_N * PT_tariffa;
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		double R_AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		// Uses CVPROD_POS_EURO after the KNNUCV adjustment, so that override also reaches
		// R_TOT_COSTI and both RTOTMIN caps.
		double R_TOT_COSTI = CVPROD_POS_EURO+R_AL_COSTI_SPS_EURO;
		double RTOTMIN_25000 = MIN(R_TOT_COSTI,25000);
		double RTOTMIN_400000 = MIN(R_TOT_COSTI,400000);
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		double R_TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		// Unlike R_TOT_COSTI, this total adds the TOTSER_CAN_OMAG_LIB amount instead of
		// AL_COSTI_SPS. It is capped at 900000 on the next line.
		double R_COSTI_NO_SPSDIP = CVPROD_POS_EURO+R_TOTSER_CAN_OMAG_LIB_EURO;
		double RTOTMIN_NODIP_900000 = MIN(R_COSTI_NO_SPSDIP,900000);
		double pond = this.getPonderazioneMesi();
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		double SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		// Divides a product of municipal differentials, read from diffsgcomp6.txt, by the summed
		// B00401 and rounds to 4 decimals. When that sum is zero, the floating-point division
		// yields NaN or infinity before rounding.
		double df2ret = CalcoliUtili.roundSas8(this.getProdottoDifferenzialiComunali("diffsgcomp6.txt","B00101",new String[] {"B00401"},"B00401")/this.getSommaUnitaLocali("B00401"),4);
		double R_SOCI_COL_RETR = SOCI_COL_N*df2ret;
		VBS vbs = new VBS(posizione);
		double R_VBS_EURO = vbs.getVBS_EURO();
		// Raises VBS to the powers 0.3 and 0.4, then scales by the year fraction. With VBS 100000
		// and 365 days, R_VBS_03_G is 100000^0.3, about 31.6. A negative VBS gives NaN from
		// Math.pow.
		double R_VBS_03_G = Math.pow(R_VBS_EURO,0.3)*(GG_PRESE/365d);
		double R_VBS_04_G = Math.pow(R_VBS_EURO,0.4)*(GG_PRESE/365d);
		
		// The order of the 23 entries below is the vector's layout.
		variabiliREG.addElement(new Double(CUM_ABIT_POND));
		variabiliREG.addElement(new Double(CUM_PIAZZ_POND));
   		variabiliREG.addElement(new Double(CVPROD_POS_EURO));
   		variabiliREG.addElement(new Double(DIPMIN_190000));
   		variabiliREG.addElement(new Double(PRESE_FORF_N));
   		variabiliREG.addElement(new Double(PRESE_NOFORF_N));
   		variabiliREG.addElement(new Double(PRE_NF_18000));
   		variabiliREG.addElement(new Double(PRE_NF_40000));
   		variabiliREG.addElement(new Double(PR_C4_FO));
   		variabiliREG.addElement(new Double(PR_C4_NF));
   		variabiliREG.addElement(new Double(PR_CT_FO));
   		variabiliREG.addElement(new Double(PR_CT_NF));
   		variabiliREG.addElement(new Double(RTOTMIN_25000));
   		variabiliREG.addElement(new Double(RTOTMIN_400000));
   		variabiliREG.addElement(new Double(RTOTMIN_NODIP_900000));
   		variabiliREG.addElement(new Double(R_AL_COSTI_SPS_EURO));
   		variabiliREG.addElement(new Double(R_CE_SPS_DIP_EURO));
   		variabiliREG.addElement(new Double(R_COSTI_NO_SPSDIP));
   		variabiliREG.addElement(new Double(R_SOCI_COL_RETR));
   		variabiliREG.addElement(new Double(R_TOTSER_CAN_OMAG_LIB_EURO));
   		variabiliREG.addElement(new Double(R_TOT_COSTI));
   		variabiliREG.addElement(new Double(R_VBS_03_G));
   		variabiliREG.addElement(new Double(R_VBS_04_G));
		
		return variabiliREG;
	}

	/**
	 * Takes, over all multiple forms, the largest value of B01001 capped at 365 minus B01101.
	 * B01001 400 with B01101 100 gives 265. The result is floored at zero, and it is 0 when there
	 * are no multiple forms.
	 */
	private double getPondStag(){
		double delta_max = 0;
		for (int i=0;i<this.getNumeroQuadriMultipli();i++){
			delta_max = this.max(delta_max,this.min(this.getDoubleValueQuadroMultiplo("B01001",i),365)-this.getDoubleValueQuadroMultiplo("B01101",i));
		}
		return delta_max<0 ? 0:delta_max;
	}
	
	/**
	 * Scores form qm over three field groups. Each group sums fields 1 and 3 plus fields 2 and 4
	 * divided by 100, then halves the total. The first two groups divide by 30 and round to two
	 * decimals; the third divides by the form's B01001 value. Each positive score, divided by its
	 * divisor and capped at 1, goes into peso_campi. For example, fields 1 and 3 both at 54 give
	 * 54, then 1.8, then 1.8/27 ≈ 0.067.
	 */
	private double getPesoStrutturaForfait4(int qm){
		String [] prefix_campi = new String[] {"B0390","B0400","B0410"};
		double[] _divisori = new double[] {27,32,17};
		Vector <Double> peso_campi = new Vector<Double>();
		if(qm>=0){
			for (int ci=0;ci<prefix_campi.length;ci++){
				if (ci!=2)
				{	
					double peso = new Double(CalcoliUtili.roundSas8(
						(new Double(this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(1),qm)+
									this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(2),qm)/100d+
									this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(3),qm)+
									this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(4),qm)/100d)/2d)/30d,2));
					
					if (peso>0d) peso_campi.addElement(new Double(this.min(1d,peso/_divisori[ci])));
				}
				else
				{
					double peso = new Double(CalcoliUtili.roundSas8((
							new Double(
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(1),qm)+
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(2),qm)/100d+
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(3),qm)+
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(4),qm)/100d)/2d)
							/(this.getDoubleValueQuadroMultiplo("B01001",qm)),2));
					
					if (peso>0d) peso_campi.addElement(new Double(this.min(1d,peso/_divisori[ci]))); 
				}
			}
		}
		// Non-positive scores were never added, so a form with no usable groups scores 0 rather
		// than passing an empty vector to mediaValori.
		if (!peso_campi.isEmpty()) return this.mediaValori(peso_campi);
		else 
			return 0d;	
	}

	/**
	 * Weighted mean of per-form structure scores, using each form's non-negative B00501 as the
	 * weight: scores 0.5 on 100 and 0.8 on 300 give (50+240)/400 = 0.725. Forms scoring 0 add to
	 * neither sum, and the result is 0 when no weight accumulates. The loop uses i from 0 up to
	 * qm.length, not the entries of qm.
	 */
	private double getPF4_tariffa(){
		
		
		int[] qm = this.getQMConCampiAnd(new String[] {"B00501"});
		double fattore_correzione_int=new Double(0);
		double fattore_correzione=new Double(0);
		
		double tot_pres=new Double(0);
		for (int i=0;i<qm.length;i++)
		{
			// The same index i selects both the structure score and the B00501 value, so score and
			// weight come from the same form.
			double pss =this.getPesoStrutturaForfait4(i);
			double maxb =this.max(0,this.getDoubleValueQuadroMultiplo("B00501",i));
			if (pss>0d)
			{
				if (maxb > 0d){
			    	fattore_correzione_int = fattore_correzione_int+pss*maxb;
				} 	else fattore_correzione_int  = fattore_correzione_int +0;
			
				tot_pres =tot_pres+maxb;
			}
		}
			
		if (tot_pres > 0d) 	fattore_correzione = fattore_correzione_int/tot_pres;
		else fattore_correzione=0d;
		
		return fattore_correzione;
	}
	
	/**
	 * Scores form qm over eight field groups, each taking the halved sum of fields 1 and 3 plus
	 * fields 2 and 4 divided by 100, rounded to two decimals with no division by 30. With fields 1
	 * and 3 at 50, the first group gives 50/25 = 2, capped to 1.
	 */
	private double getPesoStrutture_2(int qm){
		String [] prefix_campi = new String[] {"B0310","B0320","B0330","B0340","B0350","B0360","B0370","B0380"};
		double[] _divisori = new double[] {25,30,36,35,103,100d,475d,630};
		Vector <Double> peso_campi = new Vector<Double>();
		if(qm>=0){
			for (int ci=0;ci<prefix_campi.length;ci++){
				double peso = new Double(CalcoliUtili.roundSas8(
					(new Double(this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(1),qm)+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(2),qm)/100d+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(3),qm)+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(4),qm)/100d)/2d),2));
				
				if (peso>0d) peso_campi.addElement(new Double(this.min(1d,peso/_divisori[ci])));			
			}
		}
		if (!peso_campi.isEmpty()) return this.mediaValori(peso_campi);
		else 
			return 0d;	
	}
	
	
	/**
	 * Same presence-weighted mean as getPF4_tariffa, but scored by getPesoStrutture_2. The weight
	 * is each form's B00401 minus B00501, floored at zero, matching PRESE_NOFORF_N.
	 */
	private double getP4_tariffa(){
		
		int[] qm = this.getQMConCampiAnd(new String[] {"B00401"});
		double fattore_correzione_int=new Double(0);
		double fattore_correzione=new Double(0);
		
		double tot_pres=new Double(0);
		
		for (int i=0;i<qm.length;i++)
		{
			double pss =this.getPesoStrutture_2(i);
			double maxb =this.max(0,this.getDoubleValueQuadroMultiplo("B00401",i)-this.getDoubleValueQuadroMultiplo("B00501",i));
			if (pss>0d)
			{
				if (maxb > 0d){
			    	fattore_correzione_int = fattore_correzione_int+pss*maxb;
				} 	else fattore_correzione_int  = fattore_correzione_int +0;
			
				tot_pres =tot_pres+maxb;
			}
		}
			
		if (tot_pres > 0d) 	fattore_correzione = fattore_correzione_int/tot_pres;
		else fattore_correzione=0d;
		
		return fattore_correzione;
	}
	
	
	/**
	 * Same three-group scoring as getPesoStrutturaForfait4 with divisors 35, 35 and 21. Here the
	 * third group is computed only when B01001 is positive; otherwise its peso stays 0 and the
	 * group is dropped.
	 */
	private double getPesoStrutturaForfaitT(int qm){
		String [] prefix_campi = new String[] {"B0390","B0400","B0410"};
		double[] _divisori = new double[] {35,35,21};
		Vector <Double> peso_campi = new Vector<Double>();
		if(qm>=0){
			for (int ci=0;ci<prefix_campi.length;ci++){
				
				if (ci!=2)
				{	
					double peso = new Double(CalcoliUtili.roundSas8(
					(new Double(this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(1),qm)+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(2),qm)/100d+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(3),qm)+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(4),qm)/100d)/2d)/30d,2));
		
					if (peso>0d) peso_campi.addElement(new Double(this.min(1d,peso/_divisori[ci])));
				
				}
				else
				{
					double peso = 0.0;
					if (this.getDoubleValueQuadroMultiplo("B01001",qm)>0)
					{
						peso = new Double(CalcoliUtili.roundSas8((
							new Double(
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(1),qm)+
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(2),qm)/100d+
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(3),qm)+
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(4),qm)/100d)/2d)
							/(this.getDoubleValueQuadroMultiplo("B01001",qm)),2));
					}
					if (peso>0d) peso_campi.addElement(new Double(this.min(1d,peso/_divisori[ci]))); 
				}
				
			}
		}
		if (!peso_campi.isEmpty()) return this.mediaValori(peso_campi);
		else 
			return 0d;	
	}

	/**
	 * Presence-weighted mean like getPF4_tariffa, using getPesoStrutturaForfaitT scores and each
	 * form's non-negative B00501 as the weight. It returns 0 when no form with a positive score
	 * has presences.
	 */
	private double getPFT_tariffa(){
		int[] qm = this.getQMConCampiAnd(new String[] {"B00501"});
		double fattore_correzione_int=new Double(0);
		double fattore_correzione=new Double(0);
		
		double tot_pres=new Double(0);
		for (int i=0;i<qm.length;i++)
		{
			double pss =this.getPesoStrutturaForfaitT(i);
			double maxb =this.max(0,this.getDoubleValueQuadroMultiplo("B00501",i));
			if (pss > 0)
			{
			   	if (maxb > 0){
				   	fattore_correzione_int = fattore_correzione_int+pss*maxb;
			   	} 	else fattore_correzione_int  = fattore_correzione_int +0;
			
			   	tot_pres=tot_pres+maxb;
			}
		}
			
		if (tot_pres > 0) 	fattore_correzione = fattore_correzione_int/tot_pres;
		else fattore_correzione=0;
		
		return fattore_correzione;
	}
	
	/**
	 * Same eight-group scoring as getPesoStrutture_2 but with larger divisors, so equal field
	 * values give smaller scores. The value 50 in the first group gives 50/47 ≈ 1.06, capped to 1.
	 */
	private double getPesoStruttura(int qm){
		String [] prefix_campi = new String[] {"B0310","B0320","B0330","B0340","B0350","B0360","B0370","B0380"};
		double[] _divisori = new double[] {47,38,40,41,114,165,620,850};
		Vector <Double> peso_campi = new Vector<Double>();
		if(qm>=0){
			for (int ci=0;ci<prefix_campi.length;ci++){
				double peso = new Double(CalcoliUtili.roundSas8(
					(new Double(this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(1),qm)+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(2),qm)/100d+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(3),qm)+
								this.getDoubleValueQuadroMultiplo(prefix_campi[ci] + Integer.toString(4),qm)/100d)/2d),2));
				
				if (peso>0d) peso_campi.addElement(new Double(this.min(1d,peso/_divisori[ci])));			
			}
		}
		if (!peso_campi.isEmpty()) return this.mediaValori(peso_campi);
		else 
			return 0d;	
	}
	
	
	
	/**
	 * Weighted mean of getPesoStruttura scores, using the non-forfait presences B00401 minus
	 * B00501 (floored at zero) per form. The result feeds PR_CT_NF in getRegressione.
	 */
	private double getPT_tariffa(){
		
		int[] qm = this.getQMConCampiAnd(new String[] {"B00401"});
		double fattore_correzione_int=new Double(0);
		double fattore_correzione=new Double(0);
		
		double tot_pres=new Double(0);
		
		for (int i=0;i<qm.length;i++)
		{
			double pss =this.getPesoStruttura(i);
			double maxb =this.max(0,this.getDoubleValueQuadroMultiplo("B00401",i)-this.getDoubleValueQuadroMultiplo("B00501",i));
			if (pss>0d)
			{
			   	if (maxb > 0d){
				   	fattore_correzione_int = fattore_correzione_int+pss*maxb;
				} 	else fattore_correzione_int  = fattore_correzione_int +0;
			
			   	tot_pres =tot_pres+maxb;
			}
		}
			
		if (tot_pres > 0d) 	fattore_correzione = fattore_correzione_int/tot_pres;
		else fattore_correzione=0d;
		
		return fattore_correzione;
	}
	

	
	/**
	 * Each module getter below builds a new object on every call, passing this calculation where
	 * the constructor takes it.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	protected TipologiaScorporo getTipologiaScorporo() {
		// Fixed constant: this calculation always reports the SCORPORO_SOLO_REGRESSIONE type.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Returns a one-element array holding 19.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int [] {19};
	}

}
