package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD10;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD2;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD3;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD6;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD7;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD8;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD9;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICondizioneRimanenzeFinali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.GiacenzaMediaDelMagazzino;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RF;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 
 * classe che  rappresenta la durata delle scorte delle materie
 *
 */
public class DuScorteNE extends IndiceNormalitaNE implements ICondizioneRimanenzeFinali 
{


	/**
	 * A mutable holder, so the filter can hand back a changed crisis value through the Object[]
	 * argument. A plain double would be passed by value and the change would be lost.
	 */
	public class RFCrisi {

		private double rf_crisi = 0;
		
		public double getRf_crisi() {
			return rf_crisi;
		}

		public void setRf_crisi(double rf_crisi) {
			this.rf_crisi = rf_crisi;
		}

	}

	/**
	 * A mutable holder for ind_max, for the same reason: the filter writes into it and the caller
	 * reads it back.
	 */
	public class Ind_Max {

		private double ind_max = 0;
		
		public double getInd_Max() {
			return ind_max;
		}

		public void setInd_Max(double ind_max) {
			this.ind_max = ind_max;
		}

	}


	public final  static String CODICE_INDICE="KN002";
	public final static String CODICE_INDICE_RICALCOLO ="KR002";


	public final static String DESCRIZIONE_DEFAULT = "Durata delle scorte";

	// metadato che indica se per l'indice KN002 è prevista la condizione su RF
	public final static String METADATA_DUSCORTE_NE_CONDIZIONE_RF_PRESENZA = "metadata.ine.condizionerf.presenza";
	// soglia RF con cui viene confrontato valoreRF
	public final static String METADATA_DUSCORTE_NE_CONDIZIONE_RF_COEFFICIENTE = "metadata.ine.condizionerf.coefficiente";

	/**
	 * Also filled in by the formulaCA methods, so after a calculation these hold the last stock
	 * and cost values used.
	 */
	@Deprecated
	double gmMag = 0;
	@Deprecated
	double cvProd = 0;
	
	//valore di crisi sulle rimanenze, eventualmente impostato dal filtro
	double rf_crisi = 0;



	public DuScorteNE(Calcolo calcolo,  String nomeClasseIndice, String descrizione, 
			VentilatoreIndicatori ventilatoreIndicatori, 
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String,String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione,
				ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
				mappaMetaDati);
		// Sets sogliaRiferimento and rf_crisi before any formula runs. The MR and attribute
		// formulas read both fields.
		inizializzaValori();
	}




	/**
	 * This constructor does not call inizializzaValori. With it, sogliaRiferimento and rf_crisi
	 * get their values only when valorizzaProprieta is called.
	 */
	@Deprecated
	public DuScorteNE (String codiceIndice, String descrizione, Calcolo calcolo,
			Hashtable<String,String> hashcampi,
			double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo,
			String formulaCA,
			String formulaCO,
			String formulaMR,
			double minimoSogliaVentile,
			double massimoSogliaVentile,
			double indRiferimento,
			double coeffMR,
			double pondMesi, int progressivoIndicatore,
			boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile,
			HashMap<String,String> mappaMetaDati
			)
	throws ClassNotFoundException, Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi, sommaParzialeMaggiorRicavi,
				beanMaggiorRicavo, formulaCA, formulaCO, formulaMR,
				minimoSogliaVentile, massimoSogliaVentile,indRiferimento, 
				coeffMR,
				pondMesi, progressivoIndicatore,
				mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}


	@Override
	@Deprecated
	// aggiustamento della soglia di riferimento, a seguito di eventuali casi particolari che dovessero sempificarsi.
	// La soglia di riferimento di importa pari a ind_max, tranne casi particolari.
	public void valorizzaProprieta() throws Exception{
		gmMag = CalcoliUtili.getGmMagazzino(hashcampi);
		CVPRODService cvProdService = new CVPRODService(calcolo);
		cvProd = cvProdService.getCVPROD_EURO(hashcampi);

		Ind_Max imax = new Ind_Max();
		imax.setInd_Max(massimoSogliaVentile);
		RFCrisi rfCrisi = new RFCrisi();
		rfCrisi.setRf_crisi(0);
		// il filtro, se presente, può modificare ind_max e rf_crisi
		if (hashcampi.containsKey(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA.name())){
			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA,
					new Object[]{hashcampi, rfCrisi, imax, calcolo});
		}
		// The threshold is read back only after the filter has run, so any change the filter made
		// to ind_max takes effect.
		sogliaRiferimento = imax.getInd_Max();
		rf_crisi = rfCrisi.getRf_crisi();
	}

	/**
	 * Impostazione della condizione su RF 
	 * @throws Exception se il codice studio non prevede la condizione RF
	 */
	private void impostaValoreESogliaRF2013() throws Exception {

		// Il codice non è particolarmente efficiente perché l'istanza della classe RF viene creata varie volte
		// nelle formule.
		RF rf = new RF(hashcampi);
		valoreRF = rf.getRF();
		String codiceStudio = hashcampi.get("CodiceStudio");
		String presenzaRF = mappaMetaDati.get(METADATA_DUSCORTE_NE_CONDIZIONE_RF_PRESENZA);
		if (presenzaRF != null && presenzaRF.equals("true")){
			String szSogliaRF = mappaMetaDati.get(METADATA_DUSCORTE_NE_CONDIZIONE_RF_COEFFICIENTE);
			sogliaRF = Double.parseDouble(szSogliaRF);
			// Returns early on the accepted path; every other path falls through to the exception.
			return;
		}
		throw new Exception("Il codice studio" + codiceStudio
				+ " non prevede il valore e la soglia RF (cfr. mappattura formule di normalita')");
	}

	
	/**
	 * Verifica che valoreRF sia calcolabile. Se non è un valore numerico finito 
	 * non lo è. In questo caso viene impostato valoreRF a zero.
	 */
	private void impostaFlagCalcolabilitaValoreRF(){
		if (Double.isNaN(valoreRF) || Double.isInfinite(valoreRF)){
			valoreRF = 0;
			valoreRFcalcolabile = 1;
		}else{
			valoreRFcalcolabile = 0;
		}
	}

	
	
	/**Formula calcolo Indice
	 * 
	 * KNGMAG * 365 / KNCVPR.      deve essere positivo
	 */
	protected void formulaCA2015_01_740() throws Exception {
		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(hashcampi);	
		gmMag = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();
		cvProd = new CVPRODService(calcolo).getCVPROD_POS_EURO(hashcampi);	
		valoreCalcolato = gmMag * 365.00 / cvProd;
		// A zero CVPROD gives an infinite or NaN result. That case throws before rounding, so it
		// never reaches valoreCalcolato as a stored result.
		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
			throw new ArithmeticException();
		}
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
	}


	/**
	 *	non è più rilevante che cvProd sia negativo nel calcolo di questo indice
	 */
	protected void formulaCA2015_3() throws Exception {
		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(hashcampi);	
		gmMag = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();
		cvProd = new CVPRODService(calcolo).getCVPROD_EURO(hashcampi);	
		valoreCalcolato = gmMag * 365.00 / cvProd;
		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
			throw new ArithmeticException();
		}
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
	}



	/**
	 * Coerenza dell'indice con la condizione su RF.
	 * @throws Exception 
	 */
	protected void formulaCO2013_01_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);

		// impostazione dei valori utilizzati nell'ambito della condizione su RF
		impostaValoreESogliaRF2013();

		if (isCalcolabile() && !(valoreCalcolato > sogliaRiferimento) || !(deltaRimanenzeEsistenze > rf_crisi) || 
				!(valoreRF > sogliaRF) &&
				!Double.isNaN(valoreRF) && !Double.isInfinite(valoreRF)
				){
			coerente = 0; // non normale
		} else {
			// normale
			coerente = 1;
		}
		
		// Runs after the test, so the comparisons above see the raw valoreRF. Only afterwards is a
		// non-finite value zeroed and flagged.
		impostaFlagCalcolabilitaValoreRF();

	}

	protected void formulaCO2013_02_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);

		// Normal only when both the index exceeds the threshold and the inventory change exceeds
		// rf_crisi. A NaN on either side counts as not normal.
		if ((valoreCalcolato > sogliaRiferimento) && (deltaRimanenzeEsistenze > rf_crisi)){
			coerente = 1;
		} else {
			coerente = 0;
		}
	}

	protected void formulaCO2013_03_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);

		if (isCalcolabile() && !(valoreCalcolato > sogliaRiferimento) || !(deltaRimanenzeEsistenze > rf_crisi)){
			//non normale
			coerente = 0;
		} else {
			// normale
			coerente = 1;
		}
		
	}

	/**  
	 * Maggior ricavo: differenza tra KGRIST ricalcolato con l'incremento KNMACV e KGRIST originale.
	 * @throws Exception 
	 **/
	protected void formulaMR2015_1() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		RF formuleRF = new RF(hashcampi);
		double RF_MAX = formuleRF.getRF_MAX_2015(this.sogliaRiferimento);
		// il calcolo è arrotondato alle unità
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		// Calcolo del deltaR.
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double DeltaR = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		// Valore totale delle rimanenze sia di mag che di prodotto. 
		double RIMANENZE = calcoliF.getF01301(hashcampi) + calcoliF.getF00702(hashcampi);

		// Example: DeltaR = 5000, rf_crisi = 1000, RIMANENZE = 20000 and RF_MAX = 17000 give
		// min(4000, 2000) = 2000. A negative result is clamped to 0.
		double MAGG_MAG = Math.max(0, Math.min(DeltaR - rf_crisi, RIMANENZE - RF_MAX - rf_crisi)); 

		double RIC_TEO_NEW = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);

		// This is not clamped, so the extra revenue here can be negative. formulaMR2015_2 differs
		// only by clamping it.
		maggiorRicavo = CalcoliUtili.roundSas8(RIC_TEO_NEW - RIC_TEO, 0);
		// The index's normal value is the rounded RF_MAX, not an index value.
		valoreNormale = RF_MAX;
	}


	/**
	 * Come formulaMR2015_1, con maggior ricavo non negativo.
	 **/
	protected void formulaMR2015_2() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		RF formuleRF = new RF(hashcampi);
		double RF_MAX = formuleRF.getRF_MAX_2015(this.sogliaRiferimento);
		// il calcolo  e' arrotondato alle unita'
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		// Calcolo del deltaR.
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double DeltaR = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		// Valore totale delle rimanenze sia di mag che di prodotto. 
		double RIMANENZE = calcoliF.getF01301(hashcampi) + calcoliF.getF00702(hashcampi);

		double MAGG_MAG = Math.max(0, Math.min(DeltaR - rf_crisi, RIMANENZE - RF_MAX - rf_crisi)); 
		double RIC_TEO_NEW = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);

		maggiorRicavo = CalcoliUtili.roundSas8(RIC_TEO_NEW - RIC_TEO, 0);
		if (maggiorRicavo < 0)
			maggiorRicavo = 0;
		valoreNormale = RF_MAX;
	}

	/**
	 * GiacenzaMediaDelMagazzino * 365 / CVPROD_EURO
	 */
	public void formulaCA2016_01() throws Exception {
		double GiacenzaMediaDelMagazzino = calcolo.getCvProd().getGiacenzaMediaDelMagazzino();
		double CVPROD_EURO = calcolo.getCvProd().getCVPROD_EURO();
		// This version has no finiteness check. A zero CVPROD_EURO is stored as Infinity or NaN
		// after rounding.
		valoreCalcolato = GiacenzaMediaDelMagazzino * 365.00 / CVPROD_EURO;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}


	/**
	 * La coerenza viene calcolata dall'attributo corrispondente.
	 * @throws Exception
	 */
	public void formulaCOATTR_NORM_DURATA_CVPN_MOD1() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD1().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD2() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD2().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD3() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD3().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD6() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD6().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD7() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD7().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD8() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD8().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD9() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD9().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD10() throws Exception{
		new ATTR_NORM_DURATA_CVPN_MOD10().applica(calcolo, this, this.sogliaRiferimento,rf_crisi);
	}



	/**
	 * 
	 * maggiorRicavo = KGRIST ricalcolato con KNMACV + MAGG_MAG - KGRIST
	 * 
	 * dove:
	 * 	MAGG_MAG = minimo (deltaRimanenze - rf_crisi, rimanenzeFinali - RF_MAX - rf_crisi), non negativo
	 */
	public void formulaMR2016_01() throws Exception {
		//valori di riferimento
		IRimanenzeEsistenze formuleRimanenzeEsistenze = calcolo.getRimanenzeEsistenze();
		double RF_MAX = formuleRimanenzeEsistenze.getRF_MAX(this.sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);
		double deltaRimanenzeEsistenze = formuleRimanenzeEsistenze.getDeltaRimanenzeEsistenze();
		double rimanenzeFinali = formuleRimanenzeEsistenze.getRimanenzeFinali();
		
		//nota: non e' necessario arrotondare poiche' e' comunque una variabile di regressone
		double MAGG_MAG = Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenzeFinali - RF_MAX - rf_crisi);

		if (MAGG_MAG<0){
			MAGG_MAG = 0;
		}
		
		double RIC_TEO_NEW1 = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);
		
		// The baseline is the KGRIST already in hashcampi, not one recalculated under the same
		// conditions as RIC_TEO_NEW1.
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		
		maggiorRicavo = RIC_TEO_NEW1 - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);
		
		//vincolo di positivita'
		if (maggiorRicavo<0){
			maggiorRicavo = 0;
		}
		
		valoreNormale = RF_MAX;
	}



	/**
	 * Come formulaMR2016_01, ma entrambi i valori di KGRIST (con e senza incremento KNMACV)
	 * sono ricalcolati con lo sconto disattivato.
	 */
	public void formulaMR2017_NO_SCONTO_01() throws Exception {
		//valori di riferimento
		IRimanenzeEsistenze formuleRimanenzeEsistenze = calcolo.getRimanenzeEsistenze();
		double RF_MAX = formuleRimanenzeEsistenze.getRF_MAX(this.sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);
		double deltaRimanenzeEsistenze = formuleRimanenzeEsistenze.getDeltaRimanenzeEsistenze();
		double rimanenzeFinali = formuleRimanenzeEsistenze.getRimanenzeFinali();
		
		//nota: non e' necessario arrotondare poiche' e' comunque una variabile di regressone
		double MAGG_MAG = Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenzeFinali - RF_MAX - rf_crisi);

		//vincolo di positivita dell'incremento
		if (MAGG_MAG<0){
			MAGG_MAG = 0;
		}
		
		// Both recalculations share the same extra field, so the difference measures only the
		// KNMACV increment with the discount turned off in both.
		Map<String,Double>  bundleIncrementi = new Hashtable<String,Double>();
		bundleIncrementi.put("KNMACV", MAGG_MAG);
		
		Hashtable<String,Object> bundleCampiAggiuntivi = new Hashtable<String,Object>();
		bundleCampiAggiuntivi.put("FLAG_SCONTO_DISATTIVO","FLAG_SCONTO_DISATTIVO");
		
		
		Hashtable<String,String> hashCampiRicalcolo = ricalcolaConIncrementoRegressione(bundleIncrementi,bundleCampiAggiuntivi);
		double RIC_TEO_NEW1 = CalcoliUtili.getDoubleValue("KGRIST", hashCampiRicalcolo);
		
		// The map is emptied rather than recreated, so the second recalculation runs with the same
		// extra fields and no increment.
		bundleIncrementi.clear();
		
		hashCampiRicalcolo = ricalcolaConIncrementoRegressione(bundleIncrementi,bundleCampiAggiuntivi);
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashCampiRicalcolo);
				
		maggiorRicavo = RIC_TEO_NEW1 - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);
		
		//vincolo di positivita'
		if (maggiorRicavo<0){
			maggiorRicavo = 0;
		}
		
		valoreNormale = RF_MAX;
	}

	/**
	 * This logic is repeated in valorizzaProprieta. Both must stay in step so that both
	 * construction paths end with the same threshold and rf_crisi.
	 */
	private void inizializzaValori() throws Exception{

		Ind_Max imax = new Ind_Max();
		imax.setInd_Max(massimoSogliaVentile);
		RFCrisi rfCrisi = new RFCrisi();
		rfCrisi.setRf_crisi(0);
		// il filtro, se presente, può modificare ind_max e rf_crisi
		if (hashcampi.containsKey(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA.name())){
			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA,
					new Object[]{hashcampi, rfCrisi, imax, calcolo});


		}
		sogliaRiferimento = imax.getInd_Max();
		rf_crisi = rfCrisi.getRf_crisi();
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}



	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}




	@Override
	public void setValoreRF(double valoreRF) {
		this.valoreRF = valoreRF;
		impostaFlagCalcolabilitaValoreRF();
	}
	@Override
	public void setSogliaRF(double sogliaRF) {
		this.sogliaRF = sogliaRF;
	}

}
