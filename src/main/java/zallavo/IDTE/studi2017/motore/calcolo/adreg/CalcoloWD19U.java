/*
 * Builds the two ordered numeric vectors for a position with activity A19. getAD returns the 21
 * raw C, D and E fields, followed by six 0/1 phase indicators derived from groups of D fields.
 * getRegressione returns 15 variables derived from costs, labour, revenue and territorial
 * clusters, using power transforms and the month weight pond. Both methods read their inputs
 * through the Calcolo base class. getRegressione also stores the weighted territorial array back
 * on the object through impostaTerrPonderata. The remaining overrides choose the collaborating
 * modules for the discriminant, the matrix and ventili loading, and the aggi and scorporo
 * handling.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe dedicata al calcolo per la gestioni con attività A19  
 * 
 */
public class CalcoloWD19U 
	extends Calcolo 
{
	/**
	 * Only hands the position table to the Calcolo constructor; any exception it throws propagates
	 * to the caller.
	 */
	public CalcoloWD19U(Hashtable posizione)
		throws Exception
	{
		super(posizione);
	}

	/**
	 * Public label of the technical specification, exposed as a constant for callers.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD19U 2014 - Versione 1_2.xls";
	
	/**
	 * Costruisce le variabili AD
	 * @return Vector con le variabili AD 
	 */
	@Override
	public Vector<Double> getAD() 
		throws Exception
	{
		//variabili AD
		Vector<Double> variabiliAD = new Vector<Double>();
		
		//variabili per ponderazione 
		getPonderazioneMesi();
		
		// Six 0/1 phase indicators; each starts at 0 and becomes 1 when any field in its group is
		// strictly positive, so zero or negative values leave it at 0.
		double FASE_INT_CARPE_METALLIC_SI = 0;
		double FASE_INT_FACCIA_CONTINUE_SI = 0;
		double FASE_INT_INFIS_SERRAM_SI = 0;
		double FASE_INT_TENDETEC_ZANZA_SI = 0;
		double FASE_INT_TENDE_SOLE_SI = 0;
		double FASE_INT_TRASP_POSA_SI = 0;
		
		// Input fields grouped by indicator: this group feeds FASE_INT_CARPE_METALLIC_SI, and the
		// following groups feed the next five indicators in the same order as they are declared.
		double D05901 = this.getDoubleValue("D05901");	
		double D06001 = this.getDoubleValue("D06001");	
		double D06101 = this.getDoubleValue("D06101");	
		double D06201 = this.getDoubleValue("D06201");	
		double D06301 = this.getDoubleValue("D06301");	
		
		double D05401 = this.getDoubleValue("D05401");	
		double D05501 = this.getDoubleValue("D05501");	
		double D05601 = this.getDoubleValue("D05601");	
		double D05701 = this.getDoubleValue("D05701");	
		double D05801 = this.getDoubleValue("D05801");	
		
		double D04601 = this.getDoubleValue("D04601");	
		double D04701 = this.getDoubleValue("D04701");	
		double D04801 = this.getDoubleValue("D04801");	
		double D04901 = this.getDoubleValue("D04901");	
		double D05001 = this.getDoubleValue("D05001");	
		double D05101 = this.getDoubleValue("D05101");	
		double D05201 = this.getDoubleValue("D05201");	
		double D05301 = this.getDoubleValue("D05301");	

		double D06801 = this.getDoubleValue("D06801");	
		double D06901 = this.getDoubleValue("D06901");	
		double D07001 = this.getDoubleValue("D07001");	
		double D07101 = this.getDoubleValue("D07101");	
		double D07201 = this.getDoubleValue("D07201");	
		double D07301 = this.getDoubleValue("D07301");	

		double D06401 = this.getDoubleValue("D06401");	
		double D06501 = this.getDoubleValue("D06501");	
		double D06601 = this.getDoubleValue("D06601");	
		double D06701 = this.getDoubleValue("D06701");	

		double D07401 = this.getDoubleValue("D07401");	
		double D07501 = this.getDoubleValue("D07501");	
		double D07601 = this.getDoubleValue("D07601");	
		double D07701 = this.getDoubleValue("D07701");	
		double D07801 = this.getDoubleValue("D07801");	
		
		// Example: D05901 = 0 and D06201 = 3.5 set the flag to 1, while all five at 0 leave it at
		// 0; the flag is never reset, so only the presence of a positive value counts, not its
		// size.
		if ((D05901 > 0) || (D06001 > 0) || (D06101 > 0) || 
			(D06201 > 0) || (D06301 > 0)) 
			FASE_INT_CARPE_METALLIC_SI = 1;
		if ((D05401 > 0) || (D05501 > 0) || (D05601 > 0) || 
			(D05701 > 0) || (D05801 > 0)) 
			FASE_INT_FACCIA_CONTINUE_SI = 1;
		// This group has eight fields, the most of any group; adding or removing a field here
		// changes only the flag, not the length of the vector.
		if ((D04601 > 0) || (D04701 > 0) || (D04801 > 0) || 
			(D04901 > 0) || (D05001 > 0) || (D05101 > 0) || 
			(D05201 > 0) || (D05301 > 0)) 
			FASE_INT_INFIS_SERRAM_SI = 1;
		if ((D06801 > 0) || (D06901 > 0) || (D07001 > 0) || 
			(D07101 > 0) || (D07201 > 0) || (D07301 > 0)) 
			FASE_INT_TENDETEC_ZANZA_SI = 1;
		if ((D06401 > 0) || (D06501 > 0) || (D06601 > 0) || 
			(D06701 > 0)) 
			FASE_INT_TENDE_SOLE_SI = 1;
		if ((D07401 > 0) || (D07501 > 0) || (D07601 > 0) || 
			(D07701 > 0) || (D07801 > 0)) 
			FASE_INT_TRASP_POSA_SI = 1;		
		
		// These values are copied into the AD vector as they are, unlike the D fields above, which
		// enter only through the flags.
		double C01201 = this.getDoubleValue("C01201");	
		double C01601 = this.getDoubleValue("C01601");	
		double C01801 = this.getDoubleValue("C01801");	

		double D00701 = this.getDoubleValue("D00701");	
		double D00801 = this.getDoubleValue("D00801");	
		double D00901 = this.getDoubleValue("D00901");	
		double D01001 = this.getDoubleValue("D01001");	
		double D01101 = this.getDoubleValue("D01101");	
		double D01201 = this.getDoubleValue("D01201");	
		double D01301 = this.getDoubleValue("D01301");	
		double D01501 = this.getDoubleValue("D01501");	
		double D01601 = this.getDoubleValue("D01601");	
		double D02401 = this.getDoubleValue("D02401");	
		double D02601 = this.getDoubleValue("D02601");	
		double D02701 = this.getDoubleValue("D02701");	
		double D02801 = this.getDoubleValue("D02801");	
		double D03201 = this.getDoubleValue("D03201");	
		double D03501 = this.getDoubleValue("D03501");	
		double D03601 = this.getDoubleValue("D03601");	
		
		double E02001 = this.getDoubleValue("E02001");	
		double E02101 = this.getDoubleValue("E02101");	

		// The 21 raw values come first in this fixed order, then the six flags, for 27 entries;
		// the vector carries no names, so reordering these calls changes what each position means.
		variabiliAD.addElement(C01201);
        variabiliAD.addElement(C01601);
        variabiliAD.addElement(C01801);
        variabiliAD.addElement(D00701);
        variabiliAD.addElement(D00801);
        variabiliAD.addElement(D00901);
        variabiliAD.addElement(D01001);
        variabiliAD.addElement(D01101);
        variabiliAD.addElement(D01201);
        variabiliAD.addElement(D01301);
        variabiliAD.addElement(D01501);
        variabiliAD.addElement(D01601);
        variabiliAD.addElement(D02401);
        variabiliAD.addElement(D02601);
        variabiliAD.addElement(D02701);
        variabiliAD.addElement(D02801);
        variabiliAD.addElement(D03201);
        variabiliAD.addElement(D03501);
        variabiliAD.addElement(D03601);
        variabiliAD.addElement(E02001);
        variabiliAD.addElement(E02101);
        
        variabiliAD.addElement(FASE_INT_CARPE_METALLIC_SI);
        variabiliAD.addElement(FASE_INT_FACCIA_CONTINUE_SI);
        variabiliAD.addElement(FASE_INT_INFIS_SERRAM_SI);
        variabiliAD.addElement(FASE_INT_TENDETEC_ZANZA_SI);
        variabiliAD.addElement(FASE_INT_TENDE_SOLE_SI);
        variabiliAD.addElement(FASE_INT_TRASP_POSA_SI);
    
        return variabiliAD;
	}

	/**
	 * Costruisce le variabili di Regressione.
	 * @return Vector con le variabili di regressione
	 */
	@Override
	public Vector getRegressione() 
		throws Exception
	{
		//variabili REG
		Vector<Double> variabiliREG = new Vector<Double>();
		
		//variabili per ponderazione 
		double pond = getPonderazioneMesi();

		// Each variable starts at 0 and is overwritten exactly once below before it is added.
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double TOT_COSTI = 0;
		double CVPROD_POS_EURO_095 = 0;
		double CVPROD_POS_EURO_098 = 0;
		double VBS_EURO = 0;
		double VETUSTA_O9 = 0;
		double STOCK_O9_POND_03 = 0;
		double STOCK_O9_POND_05 = 0;
		double TOT_COSTI_096 = 0;
		double TOT_COSTI_098 = 0;
		double TOT_COSTI_98_CC25 = 0;
		double VBS_03_EURO = 0;
		double VBS_04_EURO = 0;
		double VBS_05_EURO = 0;
		double VBS_08_EURO = 0;
		double VBS_03_EURO_287000 = 0;
		
		//Variabili per definizione
		//AL / COSTI_SPS : altri lavori + servizi da/per altri soggetti	
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		// Sum of other works and services, computed by AL_COSTI_SPS from the position table; it
		// enters the vector directly and is also added into TOT_COSTI.
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		//CVPROD_POS_EURO : Consumi intermedi produttivi registrati a sistema
		ICVPROD cvprod = (new CVPRODService(this)).getCVPRODClass(posizione);
		// Initial value from the CVPROD implementation that CVPRODService picks for this position.
		// If KNNUCV is the string -1 (compared ignoring case), KNMACV is added to it. Otherwise,
		// including when KNNUCV is absent, the value is replaced by KNNUCV.
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

        //recupero il valore corretto del consumo produttivo a seconda che sia nullo o solo input
        if(posizione.get("KNNUCV")!=null&&((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			//l'input e' solo KNMACV
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
        }else{
        	// Assignment rather than addition, so on this path the service result plays no part.
        	CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
        }
				
		//SOCI_COL_RETR : Costi del fattore lavoro per addetti NUMORE_A
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// Number of employees, computed with the month weight pond obtained above.
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		//SOCI_COL_N moltiplicato per la somma dei differenziali comunali arrotondata a 4 decimali
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101",new String[]{"B00101"},true);
		// Municipal differentials for field B00101 are summed from diffsdcomp1.txt and rounded to
		// 4 decimals; e.g. a sum of 1.23456 gives 1.2346, and with SOCI_COL_N = 2 SOCI_COL_RETR
		// becomes 2.4692.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		//TOT_COSTI : AL_COSTI_SPS (EURO) + CVPROD_POS (EURO) 
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		//CVPROD_POS_EURO_095 : CVPROD_POS_EURO elevata a 0.95
		CVPROD_POS_EURO_095 = Math.pow(CVPROD_POS_EURO, 0.95);
		
		//CVPROD_POS_EURO_098 : CVPROD_POS_EURO elevata a 0.98
		CVPROD_POS_EURO_098 = Math.pow(CVPROD_POS_EURO, 0.98);			
	
		// Revenue figure that bounds VETUSTA_O9 and is the base of the five VBS power terms.
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();

		//VETUSTA_O9 : min(Z00101, VBS_EURO)
		double Z00101 = this.getDoubleValue("Z00101");
		
		// Capped by revenue: Z00101 = 50000 and VBS_EURO = 30000 give 30000. The 0.3 and 0.5
		// powers below are multiplied by pond, unlike the CVPROD and TOT_COSTI powers. Math.pow
		// returns NaN for a negative base with these fractional exponents.
		VETUSTA_O9 = MIN(Z00101, VBS_EURO);
		
		//STOCK_O9_POND_03 : VETUSTA_O9 elevata a 0.3
		STOCK_O9_POND_03 = Math.pow(VETUSTA_O9, 0.3) * pond;

		//STOCK_O9_POND_05 : VETUSTA_O9 elevata a 0.5
		STOCK_O9_POND_05 = Math.pow(VETUSTA_O9, 0.5) * pond;
		
		//TOT_COSTI_096 : TOT_COSTI elevata a 0.96
		TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
		
		//TOT_COSTI_098 : TOT_COSTI elevata a 0.98
		TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);

		//recupero i territoriali ponderati
		double[] TERPOND = getClustersTerritoriali("gentr.txt",new String[]{"B00101"},true,false);
		//considero solo i cluster territoriali 2 e 5
		double n2 = TERPOND[1];
		// Zero-based indexes 1 and 4 of the weighted array are clusters 2 and 5.
		double n5 = TERPOND[4];
		// Denominator of the cluster share; e.g. n2 = 1, n5 = 0.5 and n = 3 give TOT_COSTI_98_CC25
		// = TOT_COSTI_098 × 0.5.
		double n = this.getUnitaLocaliCompilate(new String[]{"B00101"});
		//reimposto territoriali ponderati per altri calcoli
		this.impostaTerrPonderata(TERPOND);
		
		//TOT_COSTI_098 per la quota dei cluster 2 e 5 sulle unita' locali compilate
		TOT_COSTI_98_CC25 = TOT_COSTI_098 * (n2+n5) / n;
		
		//VBS_03_EURO : VBS_EURO elevata a 0.3
		VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;

		//VBS_04_EURO : VBS_EURO elevata a 0.4
		VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		
		//VBS_05_EURO : VBS_EURO elevata a 0.5
		VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;
		
		//VBS_08_EURO : VBS_EURO elevata a 0.8
		VBS_08_EURO = Math.pow(VBS_EURO, 0.8) * pond;

		//VBS_03_EURO_287000 : min(VBS_EURO, 287000) elevata a 0.3
		VBS_03_EURO_287000 = Math.pow(MIN(VBS_EURO, 287000), 0.3) * pond;		

		//	definire il nome delle variabili in questo ordine:
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		// Entries follow the alphabetical order of the variable names, 15 in all; the raw
		// CVPROD_POS_EURO and VBS_EURO are not included, only their transforms.
		variabiliREG.addElement(CVPROD_POS_EURO_095);
		variabiliREG.addElement(CVPROD_POS_EURO_098);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O9_POND_03);
		variabiliREG.addElement(STOCK_O9_POND_05);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_096);
		variabiliREG.addElement(TOT_COSTI_098);
		variabiliREG.addElement(TOT_COSTI_98_CC25);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_03_EURO_287000);
		variabiliREG.addElement(VBS_04_EURO);
		variabiliREG.addElement(VBS_05_EURO);
		variabiliREG.addElement(VBS_08_EURO);
		
		return variabiliREG;
	}

	/**
	 * Each call creates a new Fisher discriminant module bound to this calculation.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Regression matrices are loaded per cluster by the direct loader, which is given this
	 * calculation.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * Ventili are loaded by the direct loader, which is bound to this calculation.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Saving of aggi fields uses the 2013 specification variant, while the computability and
	 * coefficient modules below use the 2014 ones.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * The 2014 computability rules are created with a reference to this calculation.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// The scorporo coefficient follows the 2014 specification and is computed against this
		// calculation.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Values are split without approximation.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo is limited to the regression side.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Marks only progressive number 4 of the regression variables for scorporo.
		return new int[] { 4 };
	}

}
