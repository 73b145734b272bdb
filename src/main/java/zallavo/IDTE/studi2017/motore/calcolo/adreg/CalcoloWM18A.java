/*
 * Builds the inputs for one declaration held in the posizione table. getAD returns crop-area sums
 * and two flags read from the local unit with the largest sum of B00401 to B00701. getRegressione
 * returns cost totals, SOCI_COL_N scaled by summed municipal differentials, and powers and a
 * logarithm of VBS weighted by pond. The other overrides give the Calcolo base strategy objects
 * that are created anew on every call.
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

public class CalcoloWM18A extends Calcolo {
	
	/**
	 * Public and static, so the spec sheet this class follows can be read without an instance or a
	 * posizione.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM18A 2014 - Versione 1_2.xls";

	/**
	 * Hands the table to Calcolo. getRegressione later casts its KNNUCV entry to String, so a
	 * non-String value there throws ClassCastException.
	 */
	public CalcoloWM18A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * @see Calcolo#getAD()
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		// The Doubles carry no names, so their position is what identifies each one. Appending new
		// variables at the end keeps existing positions intact.
		Vector<Double> variabiliAD=new Vector<Double>();
		
		// Definizione ausiliarie
		double LOCAL_INGR_AUTONOMA_SN = 0;
		double LOCAL_INGR_MERCAGEN_SN = 0;
		double Z01901 = 0;			// Orticole Pieno Campo
		double Z02001 = 0;			// Orticole Protette
		double Z02101 = 0;			// fruttiferi investimento
		double Z02301 = 0;			// fruttiferi in essere
		double Z00101 = 0;			// Cereali Autunno/Verni
		double Z00201 = 0;			// Cereali Primav/Estiv
		double Z00401 = 0;			// Mais				
		double Z02201 = 0;			// Viti Uva da Vino
		double Z02401 = 0;			// Agrumi
		double Z03301 = 0;			// SUPERFICIE BOVINI DA LATTE
		double Z00301 = 0;			// Legumi da granella	
		double QZ_BANCO_CARRY_P=0;	// Superficie BANCO CARRYCOVER (ricoperta)
		double QZ_TENTATA_INDIRETTA_P =0;// Superficie TENTATA COLTURA INDIRETTA
		
		// Both flags come from B00901 of the unit chosen by getMaxUnitaLocali. A value of 1 sets
		// only the first flag, 4 sets only the second, and anything else leaves both 0. The scan
		// runs twice with the same arguments, so both lines see the same unit.
		LOCAL_INGR_AUTONOMA_SN = getMaxUnitaLocali("B00901","B00401","B00501","B00601","B00701")==1?1:0;		
		LOCAL_INGR_MERCAGEN_SN = getMaxUnitaLocali("B00901","B00401","B00501","B00601","B00701")==4?1:0;
		Z01901=getDoubleValue("Z01901"); //Orticole Pieno Campo
		Z02001=getDoubleValue("Z02001"); //Orticole Protette
		Z02101=getDoubleValue("Z02101"); //fruttiferi investimento
		Z02301=getDoubleValue("Z02301"); //fruttiferi in essere
		Z00101=getDoubleValue("Z00101"); //Cereali Autunno/Verni
		Z00201=getDoubleValue("Z00201"); //Cereali Primav/Estiv
				Z00401=getDoubleValue("Z00401"); //Mais				
		Z02201=getDoubleValue("Z02201"); //Viti Uva da Vino
		Z02401=getDoubleValue("Z02401"); //Agrumi
		Z03301=getDoubleValue("Z03301"); //SUPERFICIE BOVINI DA LATTE
		Z00301=getDoubleValue("Z00301"); //Legumi da granella		
		
		// Paired areas are summed before being appended, e.g. Z01901 = 2.5 and Z02001 = 0.5 give
		// 3.0. Only the sums enter the vector, not the single fields.
		QZ_BANCO_CARRY_P=Z01901+Z02001;
		QZ_TENTATA_INDIRETTA_P=Z02101+Z02301;		
		
		
		variabiliAD.addElement(new Double(LOCAL_INGR_AUTONOMA_SN));
		variabiliAD.addElement(new Double(LOCAL_INGR_MERCAGEN_SN));
		variabiliAD.addElement(new Double(QZ_BANCO_CARRY_P));
		variabiliAD.addElement(new Double(QZ_TENTATA_INDIRETTA_P));
		variabiliAD.addElement(new Double(Z00101));
		variabiliAD.addElement(new Double(Z00201));
		variabiliAD.addElement(new Double(Z00301));
		variabiliAD.addElement(new Double(Z02201));
		variabiliAD.addElement(new Double(Z02401));
		variabiliAD.addElement(new Double(Z03301));
		
		return variabiliAD;
	}

	/**
	 * @see Calcolo#getRegressione()
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG=new Vector<Double>();
		
		double pond = getPonderazioneMesi();

		// Definizione ausiliarie
		double CVPROD_POS_EURO = 0;
		double AL_COSTI_SPS_EURO = 0;
		double TOT_COSTI = 0;
		double COSTIMIN230000 = 0;
		double df2ret = 0; //sommaDifferenzialiComunali
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double VBS_EURO = 0;
		double VBS_02_POND_EURO = 0;
		double VBS_03_POND_EURO = 0;
		double VBS_04_POND_EURO = 0;
		double VBS_LOG = 0;
				
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO=cvprod.getCVPROD_POS_EURO();
		// If KNNUCV is "-1" (case ignored), KNMACV is added to the service figure. Any other
		// value, or an absent key, replaces the service figure with KNNUCV. For example, service
		// 50000, KNNUCV "-1" and KNMACV 2000 give 52000.
		if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		}

		AL_COSTI_SPS al_costi_sps = new AL_COSTI_SPS(posizione,true);
		AL_COSTI_SPS_EURO = al_costi_sps.getAL_COSTI_SPS_EURO(true);
		
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		COSTIMIN230000 = MIN(TOT_COSTI,230000);
		
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[]{"B00101"}, false);
		// SOCI_COL_RETR uses this roundSas8 result with 4, not the raw sum read from
		// diffsmcomp3.txt.
		df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
			
		// E.g. SOCI_COL_N = 2 and df2ret = 1.0500 give 2.1, while a df2ret of 0 zeroes the term.
		SOCI_COL_RETR=SOCI_COL_N * df2ret;
		
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		
		// VBS_EURO = 100000 gives 10, about 31.62 and 100 before pond. A negative VBS_EURO makes
		// Math.pow return NaN, and that NaN passes into the vector.
		VBS_02_POND_EURO = Math.pow(VBS_EURO,0.2*1.0)*pond;
		VBS_03_POND_EURO = Math.pow(VBS_EURO,0.3*1.0)*pond;
		VBS_04_POND_EURO = Math.pow(VBS_EURO,0.4*1.0)*pond;
		// Adding 1 keeps VBS_EURO = 0 at log10(1) = 0 rather than negative infinity, and 99999
		// gives exactly 5 before pond.
		VBS_LOG= Math.log10(VBS_EURO+1.0)*pond;
		
		variabiliREG.addElement(new Double(COSTIMIN230000));
		variabiliREG.addElement(new Double(SOCI_COL_RETR));
		variabiliREG.addElement(new Double(TOT_COSTI));
		variabiliREG.addElement(new Double(VBS_02_POND_EURO));
		variabiliREG.addElement(new Double(VBS_03_POND_EURO));
		variabiliREG.addElement(new Double(VBS_04_POND_EURO));
		variabiliREG.addElement(new Double(VBS_LOG));
		
		return variabiliREG;
	}
	
	// Restituisce il valore di codiceOut dell'unita' locale con la somma massima dei codiciMax
	protected double getMaxUnitaLocali(String codiceOut, String... codiciMax) throws Exception{
		double val = 0;
		// Starting at -1 lets an entry summing to 0 still win. Entries summing to -1 or less are
		// never chosen, so if every entry is like that, 0 is returned.
		double max = -1;
		double maxTemp = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i=0;i<nNumeroQuadri;i++){
			maxTemp = 0;
			for (String codice: codiciMax){
				maxTemp+=getDoubleValueQuadroMultiplo(codice,i);
			}
			if (maxTemp>max){
				val = getDoubleValueQuadroMultiplo(codiceOut,i);
				max = maxTemp;
			}
		}
		return val;
	}
	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}
	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		ISalvaCampiAggi salvaCampiAggi = new SalvaCampiAggiSpecificaTecnicaAggi2013();
		return salvaCampiAggi;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		ICoefficienteScorporo coefficienteScorporo = new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
		return coefficienteScorporo;
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		IMetodologiaScorporaValori metodologiaScorporaValori = new MetodologiaScorporaValoriNoApprox();
		return metodologiaScorporaValori;
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Returns a fresh array on each call, so a caller that alters it cannot change later results.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{2};
	}

}
