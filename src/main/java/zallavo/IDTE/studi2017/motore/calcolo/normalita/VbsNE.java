/*
 * Computes a normality indicator that compares the capital-goods fields of a declaration with the
 * declared capital-goods value, and estimates the additional revenue tied to it. On the library
 * path the constructor sums the capital-goods fields listed for the study; on the deprecated path
 * valorizzaProprieta does the same. A formulaCA method then stores the declared value, and
 * formulaCO01_740 compares the two. The formulaMR methods obtain an employee count and pass it to
 * calcoloMR, calcoloMRV2 or calcoloMRV3, which weight per-cluster CSV tables by cluster
 * probabilities to get a reference value per employee, a normal value and a coefficient. The
 * tables and the field-code list come from loaders chosen by metadata codec names, read from a
 * resource path built from the study and region codes.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloVG57U;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloWK56U;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.IApprossimazioneProbabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.singola.IApprossimazione;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.caricamento.vbsne.benistrumentali.CaricatoreBeniStrumentali;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.caricamento.vbsne.benistrumentali.classico.CaricatoreBeniStrumentaliClassico;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.NumeroAddetti2;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.TOT_SPE;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWG50U;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.generici.CaricatoreClusterListaDoubleCsvV1;
import zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori.ClusterListaDoubleCsvCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori.ClusterListaDoubleCsvResult;
import zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori.CodiceStudioClusterListaDoubleCsvCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The formula methods hand results to each other through the two fields below and through
 * inherited fields such as valoreCalcolato, coerente, maggiorRicavo, sogliaRiferimento,
 * valoreNormale and coeffMR.
 */
public class VbsNE extends IndiceNormalitaNE implements IIndiceSenzaVentili {
	
	/**
	 * Returned by getIdIndice as this indicator's identifier.
	 */
	public static final String CODICE_INDICE = "KN086";
	public static final String CODICE_INDICE_RICALCOLO = "KR086";
	/**
	 * Returned by getDescrizioneDefault.
	 */
	public static final String DESCRIZIONE_DEFAULT = "Assenza del valore dei beni strumentali";
	
	/**
	 * Metadata keys read from mappaMetaDati: the file and codec of the list of capital-goods field
	 * codes, and the file and codec of the per-cluster reference value per employee.
	 */
	public static final String METADATA_VBSNE_ELENCO_CODICI_BENI_STRUMENTALI_FILENAME = "metadata.ine.vbsne.elenco_codici_beni_strumentali.filename";
	public static final String METADATA_VBSNE_ELENCO_CODICI_BENI_STRUMENTALI_CODECNAME = "metadata.ine.vbsne.elenco_codici_beni_strumentali.codecname";
	public static final String METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_FILENAME = "metadata.ine.vbsne.tabella_vbs_per_addetto_normale_di_riferimento.filename";
	public static final String METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_CODECNAME = "metadata.ine.vbsne.tabella_vbs_per_addetto_normale_di_riferimento.codecname";
	
	/**
	 * Keys for the per-cluster coefficient table. calcoloMRV3 reads them through these constants,
	 * while calcoloMR and calcoloMRV2 repeat the same keys as string literals, so changing only
	 * these constants leaves those two methods reading the old keys.
	 */
	public static final String METADATA_VBSNE_TABELLA_COEFF_DETERMINAZIONE_MR_FILENAME = "metadata.ine.vbsne.tabella_coefficienti_determinazione_maggior_ricavi_compensi.filename";
	public static final String METADATA_VBSNE_TABELLA_COEFF_DETERMINAZIONE_MR_CODECNAME = "metadata.ine.vbsne.tabella_coefficienti_determinazione_maggior_ricavi_compensi.codecname";
	
	// Potrebbe non essere valorizzato e quindi usare il valore default.
	public static final String METADATA_VBSNE_ELENCO_CODICI_BENI_STRUMENTALI_CODEC_CLASSICO_VALUE = "CaricatoreBeniStrumentaliClassico";
	/**
	 * Codec names accepted by the table-loader factories. The classic name is the default of the
	 * deprecated factory, and the other is the default of the V2 factory when the codec metadata
	 * is null.
	 */
	public static final String METADATA_VBSNE_TABELLA_DI_RIF_CODEC_CLASSICO_VALUE = "CodiceStudioClusterListaDoubleCsvCodec";
	public static final String METADATA_VBSNE_TABELLA_DI_RIF_CODEC_V2_VALUE = "ClusterListaDoubleCsvCodec";
 
	/**
	 * Sum of the capital-goods fields named by the loaded code list, set by the library
	 * constructor or by valorizzaProprieta.
	 */
	private double mBeniStrumentali;
	/**
	 * Declared capital-goods value, written only by the formulaCA methods; it stays 0 until one of
	 * them runs, and formulaCO01_740 and getValoreBeniStrumentali read it.
	 */
	private double mValoreBeniStrumentali;
	
	
	//per usare la libreria
	public VbsNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati)
			throws Exception {
		// calcolaBeniStrumentali reads the inherited hashcampi and mappaMetaDati, so it is called
		// only after super returns.
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
		
		// Calcolo un dato proprio della classe
		mBeniStrumentali = calcolaBeniStrumentali(hashcampi);
	}
	
	/**
	 * Loads the field codes and adds each field's numeric value taken from mappaCampi; for
	 * example, two codes whose fields hold 1200 and 300 give 1500. An empty code list gives 0, and
	 * a loader failure propagates as CaricatoreRisorsaException.
	 */
	private double calcolaBeniStrumentali(Hashtable<String, String> mappaCampi) throws Exception {
		List<String> listaCampiBS = caricaListaCampiBeniStrumentali();
		
		double beniStrumentali = 0;
		for (String codiceCampoBS : listaCampiBS) {
			beniStrumentali = beniStrumentali + CalcoliUtili.getDoubleValue(codiceCampoBS, mappaCampi);
		}
		
		return beniStrumentali;
	
	}
	
	//per vecchio metodo
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	public VbsNE(String codiceIndice,String descrizione,Calcolo calcolo,Hashtable<String,String> hashcampi,
	             double sommaParzialeMaggiorRicavi,MaggiorRicavo beanMaggiorRicavo,
			String formulaCA, String formulaCO,String formulaMR, double minimoSogliaVentile,
			double massimoSogliaVentile,double indRiferimento, double coeffMR,double pondMesi,
			int progressivoIndicatore,boolean mRSeCalcolabile, boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {

		// This constructor does not compute mBeniStrumentali, so it stays 0 until
		// valorizzaProprieta runs.
		super(codiceIndice,descrizione,calcolo,hashcampi,sommaParzialeMaggiorRicavi,beanMaggiorRicavo,formulaCA, formulaCO,
				formulaMR,minimoSogliaVentile, massimoSogliaVentile, indRiferimento,coeffMR,pondMesi,
				progressivoIndicatore,mRSeCalcolabile,normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}
	
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	@Override
	public void valorizzaProprieta() throws Exception{
		List<String> listaCampiBS = caricaListaCampiBeniStrumentali();
		
		// Reset before summing so that a second call recomputes the total instead of adding to the
		// previous one.
		mBeniStrumentali = 0;
		for (String codiceCampoBS : listaCampiBS) {
			mBeniStrumentali = mBeniStrumentali + CalcoliUtili.getDoubleValue(codiceCampoBS, hashcampi);
		}
		
	}
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	protected void formulaCA2013_01_740() throws Exception {
		//F029_01
		//		VBS
		CalcoliQuadroF calcoliF =new CalcoliQuadroF();
		// Legacy source of the value: the quadro F computation on the field map.
		mValoreBeniStrumentali = calcoliF.getF02901(hashcampi);

		// Copied into the inherited valoreCalcolato, which holds the indicator's computed value.
		valoreCalcolato = mValoreBeniStrumentali;
	}
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	protected void formulaCA2013_02_740() throws Exception {
		//G014_01()
		//	VBS
		CalcoliQuadroG calcoliG =new CalcoliQuadroG(hashcampi);
		// Same as the quadro F variant, but the value comes from the quadro G computation.
		mValoreBeniStrumentali = calcoliG.getG01401(hashcampi);
		
		valoreCalcolato = mValoreBeniStrumentali;
	}
	
	public void formulaCA2016_01() throws Exception{
		// On the library path the value comes from the capital-goods object held by calcolo, not
		// from a form-specific field.
		mValoreBeniStrumentali = calcolo.getVbs().getValoriBeniStrumentali();
		valoreCalcolato=mValoreBeniStrumentali;
	}
	
	public void formulaCO01_740() throws Exception{

		// Sets coerente to 1 only when capital-goods fields are positive while the declared value
		// is exactly zero: fields summing to 3 with value 0 give 1, and fields summing to 0 or any
		// nonzero value give 0. Call a formulaCA method first, because before that the value is
		// always 0.
		if (mBeniStrumentali > 0 && mValoreBeniStrumentali == 0 ){
			coerente=1;
		}else{
			coerente=0;
		}
	}
	
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	protected void formulaMR01_740()throws Exception{
		//KNNADD/KNKADD
		double NumeroDiMesiDiSvolgimentoDellAttivita=calcolo.getPonderazioneMesi();
		// The false flag excludes the cassa integrazione case from the employee count.
		double Addetti=calcoloAddetti(NumeroDiMesiDiSvolgimentoDellAttivita,false);
		// Floors the count at the month weighting: weighting 0.5 and count 0.3 give 0.5, while a
		// count of 2 stays 2.
		if (Addetti<NumeroDiMesiDiSvolgimentoDellAttivita)Addetti=NumeroDiMesiDiSvolgimentoDellAttivita;
		double MAGG_RIC_VBS=calcoloMR(Addetti);
		// Rounded to 0 decimals with roundSas8 before being stored as the inherited maggiorRicavo.
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	protected void formulaMR01_CASSA_INTEG_740() throws Exception{

		//KNNADD/KNKADD
		double NumeroDiMesiDiSvolgimentoDellAttivita=calcolo.getPonderazioneMesi();
		// The same as formulaMR01_740, except that true is passed for the cassa integrazione flag
		// of the employee count.
		double Addetti=calcoloAddetti(NumeroDiMesiDiSvolgimentoDellAttivita,true);
		if (Addetti<NumeroDiMesiDiSvolgimentoDellAttivita) Addetti=NumeroDiMesiDiSvolgimentoDellAttivita;
		double MAGG_RIC_VBS=calcoloMR(Addetti);	//MR(calcola Mag ric della come VB16)
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	protected void formulaMR01_VG57U()throws Exception{
		//KNNADD/KNKADD
		
		double NumeroDiMesiDiSvolgimentoDellAttivita=calcolo.getPonderazioneMesi();
		double Addetti=calcoloAddetti(NumeroDiMesiDiSvolgimentoDellAttivita,false);
		if (Addetti<NumeroDiMesiDiSvolgimentoDellAttivita)Addetti=NumeroDiMesiDiSvolgimentoDellAttivita;
		
		double MAGG_RIC_VBS=calcoloMR(Addetti);		//MR(calcola Mag ric della come VB16)
		
		//CVPROD_EURO/PF
		calcolo.getCodiceStudio();
		// The cast requires getPosizione to return a Hashtable; any other type fails here with
		// ClassCastException.
		Hashtable<String, String> posizione = (Hashtable<String, String>) calcolo.getPosizione();
		
		// The euro CVPROD of the position is the input from which CalcoloSSNVG57U derives the SSN
		// weight.
		double CVPROD_POS_EURO = new CVPRODService(calcolo).getCVPROD_EURO(posizione);

		CalcoloVG57U.CalcoloSSNVG57U calcoloSSNVG57U = new CalcoloVG57U.CalcoloSSNVG57U(calcolo, CVPROD_POS_EURO);
		
		
		double PESO_SSN = calcoloSSNVG57U.getPESO_SSN();
				
		// Private share of the revenue: an SSN weight of 0.25 gives 0.75, turning an additional
		// revenue of 4000 into 3000.
		double COEFFPRIV = 1.0-PESO_SSN;
	    	    	
		//COEFFPRIV
		MAGG_RIC_VBS=MAGG_RIC_VBS*COEFFPRIV;

		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	protected void formulaMR01_WG50U() throws Exception {
	//calcola_KNNADD/KNKADD
		double NumeroDiMesiDiSvolgimentoDellAttivita=calcolo.getPonderazioneMesi();
		Hashtable<String, String> posizione = (Hashtable<String, String>) calcolo.getPosizione();
		// The WG50U count replaces NumeroAddetti2 here, and isCodFisc chooses between the
		// individual-firm formula and the company formula.
		NumeroAddettiWG50U numeroAddettiWG50U = new NumeroAddettiWG50U(posizione);
		double Addetti=0;
		boolean pf = calcolo.isCodFisc();
		if (pf){
			Addetti=numeroAddettiWG50U.getNumeroAddettiDitteIndividuali(NumeroDiMesiDiSvolgimentoDellAttivita);
			 
		}else{
			Addetti=numeroAddettiWG50U.getNumeroAddettiSocieta(NumeroDiMesiDiSvolgimentoDellAttivita);
		}
		// Same floor as the other legacy variants: the count never falls below the month
		// weighting.
		if (Addetti<NumeroDiMesiDiSvolgimentoDellAttivita) Addetti=NumeroDiMesiDiSvolgimentoDellAttivita;
		double MAGG_RIC_VBS=calcoloMR(Addetti);
		
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	protected void formulaMR02_WK56U() throws Exception{
		//	KNNADD/KNKADD
		
		double NumeroDiMesiDiSvolgimentoDellAttivita=calcolo.getPonderazioneMesi();
		double Addetti=calcoloAddetti(NumeroDiMesiDiSvolgimentoDellAttivita,false);
		// Unlike the other legacy variants, only a count of exactly zero is replaced by the month
		// weighting; a count of 0.3 stays 0.3 even when the weighting is 1.
		if (0==Addetti) Addetti=NumeroDiMesiDiSvolgimentoDellAttivita;
		//MR(calcola Mag ric della come VB16)
		double MAGG_RIC_VBS=calcoloMR(Addetti);
		
		Hashtable<String, String> posizione = (Hashtable<String, String>) calcolo.getPosizione();
		TOT_SPE formuleTotSpe = new TOT_SPE(posizione);
		// Total expenses of the position feed the WK56U SSN weight, in place of the CVPROD used by
		// VG57U.
		double TOT_SPESE = formuleTotSpe.getTOT_SPE();
		
		CalcoloWK56U.CalcoloSSNWK56U calcoloPesoSSN = new CalcoloWK56U.CalcoloSSNWK56U(calcolo, TOT_SPESE);
		
		double PESO_SSN = calcoloPesoSSN.getPESO_SSN();
		
		double COEFFPRIV = 1.0-PESO_SSN;
						
		//COEFFPRIV
		MAGG_RIC_VBS=MAGG_RIC_VBS*COEFFPRIV;
		
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	
	
	public void formulaMR2016_01() throws Exception{
		// The weighting setting comes from metadata and selects how calcolo counts employees; no
		// floor at the month weighting is applied on this path.
		String ponderazioneNumAdd = mappaMetaDati.get("metadata.ponderazione.addetti");
			
		// ottengo il numero degli addetti
		double Addetti = calcolo.getNumeroAddetti(ponderazioneNumAdd).getADD_N(calcolo);

		// A weight of 1.0 applies no private-share reduction.
		double MAGG_RIC_VBS=calcoloMRV2(Addetti, 1.0);		//MR(calcola Mag ric della come VB16)
		
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	public void formulaMR2016_01_SSN() throws Exception{
		String ponderazioneNumAdd = mappaMetaDati.get("metadata.ponderazione.addetti");
			
		// ottengo il numero degli addetti
		double Addetti = calcolo.getNumeroAddetti(ponderazioneNumAdd).getADD_N(calcolo);

		//	CVPROD_EURO/PF
		double pesoSSN = ((IPesoSSN) calcolo).getPesoSSN();
		//COEFFSSN
		double coeffPRIV=1.0-pesoSSN;
		// The private share is saved through setCoeffPRIV and is also passed as the weight that
		// scales the additional revenue.
		this.setCoeffPRIV(coeffPRIV);
		
		double MAGG_RIC_VBS=calcoloMRV2(Addetti, coeffPRIV);		
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	
	public void formulaMR2017_01() throws Exception{
		String ponderazioneNumAdd = mappaMetaDati.get("metadata.ponderazione.addetti");
		
		// ottengo il numero degli addetti
		double Addetti = calcolo.getNumeroAddetti(ponderazioneNumAdd).getADD_N(calcolo);

		// Same as formulaMR2016_01, but calcoloMRV3 uses the approximations configured on calcolo
		// instead of fixed roundings.
		double MAGG_RIC_VBS=calcoloMRV3(Addetti, 1.0);		//MR(calcola Mag ric della come VB16)
		
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}
	
	public void formulaMR2017_01_SSN() throws Exception{
		String ponderazioneNumAdd = mappaMetaDati.get("metadata.ponderazione.addetti");
		
		// ottengo il numero degli addetti
		double Addetti = calcolo.getNumeroAddetti(ponderazioneNumAdd).getADD_N(calcolo);

		//	CVPROD_EURO/PF
	double pesoSSN = ((IPesoSSN) calcolo).getPesoSSN();
		//COEFFSSN
		double coeffPRIV=1.0-pesoSSN;
		// As in formulaMR2016_01_SSN, the private share is both stored and used as the weight.
		this.setCoeffPRIV(coeffPRIV);
		
		double MAGG_RIC_VBS=calcoloMRV3(Addetti, coeffPRIV);		
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_VBS, 0);//MR21
	}

	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	private double calcoloAddetti(double fattorePonderativo,boolean cassaIntegrazione) throws Exception{
	    //CALCOLO DEL NUMERO DI ADDETTI
		NumeroAddetti2 numeroAddetti = new NumeroAddetti2();

		// Delegates to NumeroAddetti2, passing false as the second argument and forwarding the
		// month weighting and the cassa integrazione flag.
		double Addetti= numeroAddetti.calcolaPerNormalita(calcolo, false, fattorePonderativo,cassaIntegrazione);

		return Addetti;
	}

	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	private double calcoloMR(double Addetti) throws Exception{
		
		// Legacy probabilities come from the inherited calcolaProbabilitaAppartenenzaCluster, and
		// their count sets how many table rows are read.
		Vector<Double> p = calcolaProbabilitaAppartenenzaCluster();
		
		String metadataCodecname = mappaMetaDati.get(METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_CODECNAME);
		String metadataFilename = mappaMetaDati.get(METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_FILENAME);
		// Position i of the returned list holds the value of cluster i+1, matching p.get(i).
		List<Double> terzo_q_vbs_add =  caricaListaValoriTabelle(p.size(), metadataCodecname, metadataFilename);
		
		// The employee count is written into the field map under KNNADD, formatted by
		// MetodiUtili.trasformaComeDaSpecifica, before the weighted sums run.
		hashcampi.put("KNNADD", MetodiUtili.trasformaComeDaSpecifica(11, Addetti, 2));
		double VBS_ADD_VAL_RIFERIMENTO = 0;
		// Probability-weighted sum: probabilities 0.6 and 0.4 with table values 10000 and 20000
		// give 6000 + 8000 = 14000.
		for(int index = 0; index < p.size(); index++){
			VBS_ADD_VAL_RIFERIMENTO = VBS_ADD_VAL_RIFERIMENTO +
					p.get(index)*terzo_q_vbs_add.get(index);
		}
		// Rounded to whole units before multiplying, so 14000.4 becomes 14000 and then scales with
		// the employee count.
		VBS_ADD_VAL_RIFERIMENTO=CalcoliUtili.roundSas8(VBS_ADD_VAL_RIFERIMENTO,0);
		
		// For example, 14000 per employee times 2.5 employees gives a normal value of 35000.
		double VBS_NORM= VBS_ADD_VAL_RIFERIMENTO*Addetti;
		VBS_NORM=CalcoliUtili.roundSas8(VBS_NORM,0);
				
		// The reference value and the normal value are published in inherited fields besides
		// feeding the revenue.
		sogliaRiferimento=VBS_ADD_VAL_RIFERIMENTO;
		valoreNormale=VBS_NORM;
		
		metadataCodecname = mappaMetaDati.get("metadata.ine.vbsne.tabella_coefficienti_determinazione_maggior_ricavi_compensi.codecname");
		metadataFilename = mappaMetaDati.get("metadata.ine.vbsne.tabella_coefficienti_determinazione_maggior_ricavi_compensi.filename");
		
		// The coefficient table is read in the same cluster order, so its entries line up with the
		// probabilities.
		List<Double> coeff_determ_vbs =  caricaListaValoriTabelle(p.size(), metadataCodecname, metadataFilename);
		
		double COEFF_DETERM_VBS = 0;
		for(int index = 0; index < p.size(); index++){
			COEFF_DETERM_VBS = COEFF_DETERM_VBS +
					p.get(index)*coeff_determ_vbs.get(index);
		}
		// Rounded to 4 decimals: coefficients 0.1 and 0.2 with probabilities 0.6 and 0.4 give
		// 0.14.
		COEFF_DETERM_VBS=CalcoliUtili.roundSas8(COEFF_DETERM_VBS,4);
		
		//DET(CALCOLA MR TABELLA CON ACQ ECC)
		double MAGG_RIC_VBS= VBS_NORM*COEFF_DETERM_VBS;
		// coeffMR receives the weighted coefficient; with 35000 and 0.14 the returned revenue is
		// 4900.
		coeffMR=COEFF_DETERM_VBS;
			
		return MAGG_RIC_VBS;
	}
	
	private double calcoloMRV2(double Addetti, double peso) throws Exception{
		
		// Probabilities are obtained from calcolo with its normality-coefficient approximation,
		// and the array length fixes the number of clusters.
		IApprossimazioneProbabilita approssimazioneProbabilita = calcolo.getApprossimazioneCOEFFNormalita();

		double[] probabilitaCluster = calcolo.getValoriDoubleProbabilitaCluster(approssimazioneProbabilita);

		int numeroCluster = probabilitaCluster.length;
		
		String metadataCodecname = mappaMetaDati.get(METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_CODECNAME);
		String metadataFilename = mappaMetaDati.get(METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_FILENAME);
		// The V2 loader defaults to ClusterListaDoubleCsvCodec when no codec is configured, unlike
		// the legacy one.
		List<Double> terzo_q_vbs_add =  caricaListaValoriTabelleV2(numeroCluster, metadataCodecname, metadataFilename);
		
		hashcampi.put("KNNADD", MetodiUtili.trasformaComeDaSpecifica(11, Addetti, 2));
		double VBS_ADD_VAL_RIFERIMENTO = 0;
		for(int index = 0; index < numeroCluster; index++){
			VBS_ADD_VAL_RIFERIMENTO = VBS_ADD_VAL_RIFERIMENTO +
										probabilitaCluster[index]*terzo_q_vbs_add.get(index);
		}
		VBS_ADD_VAL_RIFERIMENTO=CalcoliUtili.roundSas8(VBS_ADD_VAL_RIFERIMENTO,0);
		
		double VBS_NORM= VBS_ADD_VAL_RIFERIMENTO*Addetti;
		VBS_NORM=CalcoliUtili.roundSas8(VBS_NORM,0);
		
		sogliaRiferimento=VBS_ADD_VAL_RIFERIMENTO;
		valoreNormale=VBS_NORM;
		
		metadataCodecname = mappaMetaDati.get("metadata.ine.vbsne.tabella_coefficienti_determinazione_maggior_ricavi_compensi.codecname");
		metadataFilename = mappaMetaDati.get("metadata.ine.vbsne.tabella_coefficienti_determinazione_maggior_ricavi_compensi.filename");
		
		List<Double> coeff_determ_vbs =  caricaListaValoriTabelleV2(numeroCluster, metadataCodecname, metadataFilename);
		
		double COEFF_DETERM_VBS = 0;
		for(int index = 0; index < numeroCluster; index++){
			COEFF_DETERM_VBS = COEFF_DETERM_VBS +
								probabilitaCluster[index]*coeff_determ_vbs.get(index);
		}
		COEFF_DETERM_VBS=CalcoliUtili.roundSas8(COEFF_DETERM_VBS,4);
		
		//DET(CALCOLA MR TABELLA CON ACQ ECC)
		double MAGG_RIC_VBS= VBS_NORM*COEFF_DETERM_VBS*peso;
		// coeffMR keeps the coefficient without the weight.
		coeffMR=COEFF_DETERM_VBS;
		
		return MAGG_RIC_VBS;
	}
	
	
	private double calcoloMRV3(double Addetti, double peso) throws Exception{
		
		IApprossimazioneProbabilita approssimazioneProbabilita = calcolo.getApprossimazioneCOEFFNormalita();

		double[] probabilitaCluster = calcolo.getValoriDoubleProbabilitaCluster(approssimazioneProbabilita);

		int numeroCluster = probabilitaCluster.length;
		
		String metadataCodecname = mappaMetaDati.get(METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_CODECNAME);
		String metadataFilename = mappaMetaDati.get(METADATA_VBSNE_TABELLA_VBS_PER_ADDETTO_NORMALE_DI_RIF_FILENAME);
		List<Double> terzo_q_vbs_add =  caricaListaValoriTabelleV2(numeroCluster, metadataCodecname, metadataFilename);
		
		hashcampi.put("KNNADD", MetodiUtili.trasformaComeDaSpecifica(11, Addetti, 2));
		double VBS_ADD_VAL_RIFERIMENTO = 0;
		for(int index = 0; index < numeroCluster; index++){
			VBS_ADD_VAL_RIFERIMENTO = VBS_ADD_VAL_RIFERIMENTO +
										probabilitaCluster[index]*terzo_q_vbs_add.get(index);
		}
		
		// Approssimazione configurabile al posto dell'arrotondamento fisso
		IApprossimazione approssimazione95PercVBSAddetto = calcolo.getApprossimazione95PercVBSAddetto();
		// When calcolo supplies no approximation, the value is left unrounded, unlike the fixed
		// rounding to whole units in calcoloMRV2.
		if (approssimazione95PercVBSAddetto!=null)
			VBS_ADD_VAL_RIFERIMENTO=approssimazione95PercVBSAddetto.approssima(VBS_ADD_VAL_RIFERIMENTO);

		
		
		double VBS_NORM= VBS_ADD_VAL_RIFERIMENTO*Addetti;

		IApprossimazione approssimazioneVbsNorm = calcolo.getApprossimazioneVbsNorm();
		// The same optional approximation pattern applies to the normal value, which is computed
		// from the already approximated per-employee value.
		if (approssimazioneVbsNorm!=null)
			VBS_NORM=approssimazioneVbsNorm.approssima(VBS_NORM);
		

		sogliaRiferimento=VBS_ADD_VAL_RIFERIMENTO;
		valoreNormale=VBS_NORM;
		
		// These are the same keys that the older variants spell out as literals.
		metadataCodecname = mappaMetaDati.get(METADATA_VBSNE_TABELLA_COEFF_DETERMINAZIONE_MR_CODECNAME);
		metadataFilename = mappaMetaDati.get(METADATA_VBSNE_TABELLA_COEFF_DETERMINAZIONE_MR_FILENAME);
		
		List<Double> coeff_determ_vbs =  caricaListaValoriTabelleV2(numeroCluster, metadataCodecname, metadataFilename);
		
		double COEFF_DETERM_VBS = 0;
		for(int index = 0; index < numeroCluster; index++){
			COEFF_DETERM_VBS = COEFF_DETERM_VBS +
								probabilitaCluster[index]*coeff_determ_vbs.get(index);
		}
		
		
		IApprossimazione approssimazioneCoeffDetermVBS = calcolo.getApprossimazioneCoeffDetermVBS();
		// A null approximation leaves the coefficient unrounded instead of rounding it to 4
		// decimals.
		if (approssimazioneCoeffDetermVBS!=null)
			COEFF_DETERM_VBS=approssimazioneCoeffDetermVBS.approssima(COEFF_DETERM_VBS);



		
		
		//DET(CALCOLA MR TABELLA CON ACQ ECC)
		double MAGG_RIC_VBS= VBS_NORM*COEFF_DETERM_VBS*peso;
		// As in calcoloMRV2, the returned revenue includes the weight, but coeffMR does not.
		coeffMR=COEFF_DETERM_VBS;
		
		return MAGG_RIC_VBS;
	}
	
	/**
	 * Only the classic loader is accepted; any failure while creating it, including a rejected
	 * codec name, is wrapped in CaricatoreRisorsaException.
	 */
	private List<String> caricaListaCampiBeniStrumentali() throws CaricatoreRisorsaException {
		// codici campo beni strumentali: per ora si usa solo il caricatore "classico".
		
		//		Per l'istanza dei Caricatori
		String codecname = mappaMetaDati.get(METADATA_VBSNE_ELENCO_CODICI_BENI_STRUMENTALI_CODECNAME);
		
		CaricatoreBeniStrumentali caricatoreBS = null;
			try {
				caricatoreBS = creaIstanzaCaricatoreBeniStrumentali(codecname);
			} catch (Exception e) {
				throw new CaricatoreRisorsaException(e);
			}
		
		List<String> listaCampi = caricatoreBS.caricaCodiciCampoBeniStrumentali();
		
		return listaCampi;
		
	}
	
	/**
	 * @deprecated Mantenuto solo per mantenere la vecchia modalita' di costruzione.
	 */
	@Deprecated
	private List<Double> caricaListaValoriTabelle(int numeroCluster,
			String metadataCodecname, String metadataFilename) throws CaricatoreRisorsaException{
		
		// In base al metadato istanziamo il caricatore opportuno.
		CaricatoreClusterListaDoubleCsvV1 caricatore = null;
		try {
			caricatore = creaIstanzaCaricatoreListaValoriTabelle(metadataCodecname, metadataFilename);
		} catch (Exception e) {
			throw new CaricatoreRisorsaException(e);
		}
				
		List<ClusterListaDoubleCsvResult> listaCaricata = caricatore.carica();
		
		// Rows are keyed by cluster number; when two rows share a cluster, the later one replaces
		// the earlier.
		Map<Integer, ClusterListaDoubleCsvResult> mappa = new HashMap<Integer, ClusterListaDoubleCsvResult>();
		
		// Metto in mappa la lista caricata;
		for (ClusterListaDoubleCsvResult elemento : listaCaricata) {
			int cluster = elemento.getCluster();
			mappa.put(cluster, elemento);
		}
		
		// Dalla mappa creo una lista su cui posso iterare per indice.
		List<Double> lista = new ArrayList<Double>();
		// Builds entries for clusters 1 to numeroCluster; a missing cluster gets 0.0 and so adds
		// nothing to the weighted sums, and clusters above numeroCluster are ignored.
		for(int index = 1; index < numeroCluster+1; index++){
			
			ClusterListaDoubleCsvResult elemento = mappa.get(index);
			
			if(elemento == null){
				lista.add(0.0);
			}else{
				// Only the first value of each cluster row is used.
				double d = elemento.getListaValori().get(0).getValore();
				lista.add(d);
			}
		}
		
		return lista;
		
	}
	
	
	
	/**
	 * Same mapping as the legacy method; only the loader factory differs, and through it the
	 * default codec.
	 */
	private List<Double> caricaListaValoriTabelleV2(int numeroCluster,
			String metadataCodecname, String metadataFilename) throws CaricatoreRisorsaException{
		
		// In base al metadato istanziamo il caricatore opportuno.
		CaricatoreClusterListaDoubleCsvV1 caricatore = null;
		try {
			caricatore = creaIstanzaCaricatoreListaValoriTabelleV2(metadataCodecname, metadataFilename);
		} catch (Exception e) {
			throw new CaricatoreRisorsaException(e);
		}
				
		List<ClusterListaDoubleCsvResult> listaCaricata = caricatore.carica();
		
		Map<Integer, ClusterListaDoubleCsvResult> mappa = new HashMap<Integer, ClusterListaDoubleCsvResult>();
		
		// Metto in mappa la lista caricata;
		for (ClusterListaDoubleCsvResult elemento : listaCaricata) {
			int cluster = elemento.getCluster();
			mappa.put(cluster, elemento);
		}
		
		// Dalla mappa creo una lista su cui posso iterare per indice.
		List<Double> lista = new ArrayList<Double>();
		for(int index = 1; index < numeroCluster+1; index++){
			
			ClusterListaDoubleCsvResult elemento = mappa.get(index);
			
			if(elemento == null){
				lista.add(0.0);
			}else{
				double d = elemento.getListaValori().get(0).getValore();
				lista.add(d);
			}
		}
		
		return lista;
		
	}
	
	
	
	/**
	 * <br/>Restituisce il Caricatore dei codici di beni strumentali in base al 
	 * metadato codecname presente nella mappa dei metadati.
	 * @param codecname Nome del codec per l'istanza del caricatore.
	 * @return Un'istanza del caricatore opportuno per caricare l'elenco dei 
	 * 			codici di beni strumentali.
	 * @throws Exception 
	 */
	private CaricatoreBeniStrumentali creaIstanzaCaricatoreBeniStrumentali(String codecname) throws Exception{
		
		// Per ora uso il caricatore classico
		if(codecname != null && !METADATA_VBSNE_ELENCO_CODICI_BENI_STRUMENTALI_CODEC_CLASSICO_VALUE.equals(codecname)){
			// A null codec name or the classic name selects the classic loader; any other name is
			// rejected.
			throw new IllegalArgumentException("Caricatore beni strumentali non previsto: "+codecname);
		}
		
		// The classic loader takes the study code from the field map and the list file name from
		// metadata.
		String codiceStudio = hashcampi.get("CodiceStudio");
		String filename = mappaMetaDati.get(METADATA_VBSNE_ELENCO_CODICI_BENI_STRUMENTALI_FILENAME);
		
		return new CaricatoreBeniStrumentaliClassico(codiceStudio, filename);
	}
	
		
	
	/**
	 * <br/>Restituisce il Caricatore della lista di valori per cluster in base al 
	 * metadato codecname presente nella mappa dei metadati.
	 * @param metadataCodecname Nome del codec per l'istanza del caricatore.
	 * @param metadataFilename Nome del file per l'istanza del caricatore.
	 * @return Un'istanza del caricatore opportuno per caricare la tabella 
	 * 			dei valori per cluster.
	 * @throws Exception 
	 */
	@Deprecated
	private CaricatoreClusterListaDoubleCsvV1 creaIstanzaCaricatoreListaValoriTabelle(String metadataCodecname, 
			String metadataFilename) throws Exception{
		
		// Due tipologie di caricatore: quello classico e quello registrato nel 
		// repository frammenti
		if(metadataCodecname != null &&
				!METADATA_VBSNE_TABELLA_DI_RIF_CODEC_CLASSICO_VALUE.equals(metadataCodecname)){
			
			// L'altro caricatore possibile 
			if(METADATA_VBSNE_TABELLA_DI_RIF_CODEC_V2_VALUE.equals(metadataCodecname)){
				// Costruzione del caricatore riga di testo caricato dal frammento di risorsa.
				String name = creaNomeRisorsa(metadataFilename);
				
				// Chosen only when the metadata names this codec explicitly; every loader here
				// splits CSV rows on ';'.
				ClusterListaDoubleCsvCodec codec = new ClusterListaDoubleCsvCodec(";");// risorsa csv
				
				return new CaricatoreClusterListaDoubleCsvV1(name, codec);
			}else{
				throw new IllegalArgumentException("Caricatore ListaValoriTabelle non previsto: "+metadataCodecname);
			}
		}else{
			String name = creaNomeRisorsa(metadataFilename);
			
			// Default for a null or classic codec name in the legacy factory.
			CodiceStudioClusterListaDoubleCsvCodec codec = new CodiceStudioClusterListaDoubleCsvCodec(";");// risorsa csv
			return new CaricatoreClusterListaDoubleCsvV1(name, codec);
		}
		
	}
	
	private CaricatoreClusterListaDoubleCsvV1 creaIstanzaCaricatoreListaValoriTabelleV2(String metadataCodecname, 
			String metadataFilename) throws Exception{
		
		// Due tipologie di caricatore: quello classico e quello registrato nel 
		// repository frammenti
		if(metadataCodecname != null && 
				!METADATA_VBSNE_TABELLA_DI_RIF_CODEC_V2_VALUE.equals(metadataCodecname)){
			
			// L'altro caricatore possibile 
			if(METADATA_VBSNE_TABELLA_DI_RIF_CODEC_CLASSICO_VALUE.equals(metadataCodecname)){
				// Costruzione del caricatore riga di testo caricato dal frammento di risorsa.
				String name = creaNomeRisorsa(metadataFilename);
				
				// In the V2 factory the classic codec must be named explicitly, the reverse of the
				// legacy factory.
				CodiceStudioClusterListaDoubleCsvCodec codec = new CodiceStudioClusterListaDoubleCsvCodec(";");// risorsa csv
				
				return new CaricatoreClusterListaDoubleCsvV1(name, codec);
			}else{
				throw new IllegalArgumentException("Caricatore ListaValoriTabelle non previsto: "+metadataCodecname);
			}
		}else{
			
			String name = creaNomeRisorsa(metadataFilename);
			
			// Default for a null codec name, or for the V2 name, in the V2 factory.
			ClusterListaDoubleCsvCodec codec = new ClusterListaDoubleCsvCodec(";");// risorsa csv
			return new CaricatoreClusterListaDoubleCsvV1(name, codec);
		}
		
	}
	
	
	private String creaNomeRisorsa(String filename) throws Exception{
		// hashcampi must hold CodiceStudio and calcolo must return a region code; a null in either
		// throws NullPointerException below.
		String codiceStudio = hashcampi.get("CodiceStudio");
		String codiceRegione = calcolo.getCodiceRegione();
		
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		StringBuilder sbFilePath = new StringBuilder();
		sbFilePath.append("/finanze/IDTE/studi2017/risorse/dati/");
		sbFilePath.append(codiceStudioLowerCase);
		sbFilePath.append("/");
		// A non-empty region adds a regional folder: study AB12, region 05 and file t.csv give
		// /finanze/IDTE/studi2017/risorse/dati/ab12/05_ab12/t.csv, and without the region the file
		// sits directly under ab12/.
		if (!codiceRegione.equals("")){
			sbFilePath.append(codiceRegione);
			sbFilePath.append("_");
			sbFilePath.append(codiceStudioLowerCase);
			sbFilePath.append("/");
		}
		sbFilePath.append(filename);
		
		return sbFilePath.toString();
	}
	
	
	/**
	 * Returns 0 until a formulaCA method has run.
	 */
	public double getValoreBeniStrumentali(){
		return mValoreBeniStrumentali;
	}
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
	
}
