package zallavo.IDTE.studi2017.motore.crisi.efficienzaproduttiva;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.NumeroAddetti;
import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.NumeroAddetti2;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;
import zallavo.IDTE.studi2017.motore.crisi.io.LettoreCorrettivi;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisiUtil;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.NumeroAddettiK26K28;

import it.zallavo.entrate.sds.math.parser.simple.IParserMatematico;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Motore di calcolo per l'individuazione degli indici di efficienza dei contribuenti negli anni d'imposta 1, 2, e 3 precedenti e nel periodo di imposta corrente.
 * Calcola il parametro VAR_EFF, differenza tra l'efficienza produttiva corrente e la massima efficienza produttiva degli anni precedenti
 */
public class EfficienzaProduttiva {

	/** Ricavi dichiarati ai fini della congruita di 1, 2 e 3 anni di imposta precedenti (produttori di beni) */
	public static final String RIC_CONG_1AP_EURO = "RIC_CONG_1AP_EURO";
	private static final String RIC_CONG_2AP_EURO = "RIC_CONG_2AP_EURO";
	private static final String RIC_CONG_3AP_EURO = "RIC_CONG_3AP_EURO";
	private static final String[] RIC_CONG_AP_EURO = { RIC_CONG_1AP_EURO, RIC_CONG_2AP_EURO, RIC_CONG_3AP_EURO };

	/** Esistenze iniziali di prodotti finiti nei 3 anni di imposta precedenti (produttori di beni) */
	private static final String EI_FINIT_1AP_EURO = "EI_FINIT_1AP_EURO";
	private static final String EI_FINIT_2AP_EURO = "EI_FINIT_2AP_EURO";
	private static final String EI_FINIT_3AP_EURO = "EI_FINIT_3AP_EURO";
	private static final String[] EI_FINIT_AP_EURO = { EI_FINIT_1AP_EURO, EI_FINIT_2AP_EURO, EI_FINIT_3AP_EURO };

	/** Esistenze iniziali di prodotti in corso di lavorazione e servizi nei 3 anni di imposta precedenti (produttori di beni) */
	private static final String EI_PRIME_PROD_1AP_EURO = "EI_PRIME_PROD_1AP_EURO";
	private static final String EI_PRIME_PROD_2AP_EURO = "EI_PRIME_PROD_2AP_EURO";
	private static final String EI_PRIME_PROD_3AP_EURO = "EI_PRIME_PROD_3AP_EURO";
	private static final String[] EI_PRIME_PROD_AP_EURO = { EI_PRIME_PROD_1AP_EURO, EI_PRIME_PROD_2AP_EURO, EI_PRIME_PROD_3AP_EURO };

	/** Esistenze iniziali di opere, forniture e servizi di durata ultrannuale ex art.93 nei 3 anni di imposta precedenti (produttori di beni) */
	private static final String EI_ART93_1AP_EURO = "EI_ART93_1AP_EURO";
	private static final String EI_ART93_2AP_EURO = "EI_ART93_2AP_EURO";
	private static final String EI_ART93_3AP_EURO = "EI_ART93_3AP_EURO";
	private static final String[] EI_ART93_AP_EURO = { EI_ART93_1AP_EURO, EI_ART93_2AP_EURO, EI_ART93_3AP_EURO };
	
	/** Rimanenze finali di prodotti finiti dei 3 anni di imposta precedenti (produttori di beni) */
	private static final String RF_FINIT_1AP_EURO = "RF_FINIT_1AP_EURO";
	private static final String RF_FINIT_2AP_EURO = "RF_FINIT_2AP_EURO";
	private static final String RF_FINIT_3AP_EURO = "RF_FINIT_3AP_EURO";
	private static final String[] RF_FINIT_AP_EURO = { RF_FINIT_1AP_EURO, RF_FINIT_2AP_EURO, RF_FINIT_3AP_EURO };
	
	/** Rimanenze finali di prodotti in corso di lavorazione e servizi dei 3 anni di imposta precedenti (produttori di beni) */
	private static final String RF_PRIME_PROD_1AP_EURO = "RF_PRIME_PROD_1AP_EURO";
	private static final String RF_PRIME_PROD_2AP_EURO = "RF_PRIME_PROD_2AP_EURO";
	private static final String RF_PRIME_PROD_3AP_EURO = "RF_PRIME_PROD_3AP_EURO";
	private static final String[] RF_PRIME_PROD_AP_EURO = { RF_PRIME_PROD_1AP_EURO, RF_PRIME_PROD_2AP_EURO, RF_PRIME_PROD_3AP_EURO };

	/** Rimanenze finali di opere, forniture e servizi di durata ultrannuale ex art.93 dei 3 anni di imposta precedenti (produttori di beni) */
	private static final String RF_ART93_1AP_EURO = "RF_ART93_1AP_EURO";
	private static final String RF_ART93_2AP_EURO = "RF_ART93_2AP_EURO";
	private static final String RF_ART93_3AP_EURO = "RF_ART93_3AP_EURO";
	private static final String[] RF_ART93_AP_EURO = { RF_ART93_1AP_EURO, RF_ART93_2AP_EURO, RF_ART93_3AP_EURO };
	
	/** Beni distrutti, perduti o sottratti nei 3 anni di imposta precedenti */ 
	private static final String BENI_DISTRUTTI_EI_1AP_EURO = "BENI_DISTRUTTI_EI_1AP_EURO";
	private static final String BENI_DISTRUTTI_EI_2AP_EURO = "BENI_DISTRUTTI_EI_2AP_EURO";
	private static final String BENI_DISTRUTTI_EI_3AP_EURO = "BENI_DISTRUTTI_EI_3AP_EURO";
	private static final String[] BENI_DISTRUTTI_EI_AP_EURO = { BENI_DISTRUTTI_EI_1AP_EURO, BENI_DISTRUTTI_EI_2AP_EURO, BENI_DISTRUTTI_EI_3AP_EURO };
	
	/** Maggiori ricavi teorici (produttori di beni) ai fini dell'adeguamento nei 3 anni di imposta precedenti */
	private static final String MAG_TEO_1AP_EURO = "MAG_TEO_1AP_EURO";
	private static final String MAG_TEO_2AP_EURO = "MAG_TEO_2AP_EURO";
	private static final String MAG_TEO_3AP_EURO = "MAG_TEO_3AP_EURO";
	private static final String[] MAG_TEO_AP_EURO = { MAG_TEO_1AP_EURO, MAG_TEO_2AP_EURO, MAG_TEO_3AP_EURO };
	
	/** Valore dei beni strumentali nei 3 anni di imposta precedenti (produttori di beni) */
	private static final String STOCK_1AP_EURO = "STOCK_1AP_EURO";
	private static final String STOCK_2AP_EURO = "STOCK_2AP_EURO";
	private static final String STOCK_3AP_EURO = "STOCK_3AP_EURO";
	private static final String[] STOCK_AP_EURO = { STOCK_1AP_EURO, STOCK_2AP_EURO, STOCK_3AP_EURO };
	
	/** Compensi dichiarati ai fini della congruita di 1, 2 e 3 anni di imposta precedenti (prestatori di servizi) */
	private static final String RIC_CONG_1AP_PROF_EURO = "RIC_CONG_1AP_PROF_EURO";
	private static final String RIC_CONG_2AP_PROF_EURO = "RIC_CONG_2AP_PROF_EURO";
	private static final String RIC_CONG_3AP_PROF_EURO = "RIC_CONG_3AP_PROF_EURO";
	private static final String[] RIC_CONG_AP_PROF_EURO = { RIC_CONG_1AP_PROF_EURO, RIC_CONG_2AP_PROF_EURO, RIC_CONG_3AP_PROF_EURO };

	/** Maggiori ricavi teorici (prestatori di servizi) ai fini dell'adeguamento nei 3 anni di imposta precedenti */
	private static final String MAG_TEO_1AP_PROF_EURO = "MAG_TEO_1AP_PROF_EURO";
	private static final String MAG_TEO_2AP_PROF_EURO = "MAG_TEO_2AP_PROF_EURO";
	private static final String MAG_TEO_3AP_PROF_EURO = "MAG_TEO_3AP_PROF_EURO";
	private static final String[] MAG_TEO_AP_PROF_EURO = { MAG_TEO_1AP_PROF_EURO, MAG_TEO_2AP_PROF_EURO, MAG_TEO_3AP_PROF_EURO };
	
	/** Valore dei beni strumentali nei 3 anni di imposta precedenti (prestatori di servizi) */
	private static final String STOCK_1AP_PROF_EURO = "STOCK_1AP_PROF_EURO";
	private static final String STOCK_2AP_PROF_EURO = "STOCK_2AP_PROF_EURO";
	private static final String STOCK_3AP_PROF_EURO = "STOCK_3AP_PROF_EURO";
	private static final String[] STOCK_AP_PROF_EURO = { STOCK_1AP_PROF_EURO, STOCK_2AP_PROF_EURO, STOCK_3AP_PROF_EURO };
	
	/** Elenco degli studi per cui il calcolo del numero di addetti considera la cassa integrazione */	
	private List<String> studiMattoneCrisiConCassaIntegrazione;
	
	/** Variazione del livello di efficienza produttiva (VAR_EFF) */
	private double mVAR_EFF;
	
	/**
	 * Costruttore
	 */
	public EfficienzaProduttiva() {
		// The list is built once per instance and is read only in getNumeroAddetti.
		caricaStudiMattoneCrisiConCassaIntegrazione();
	}

	/**
	 * Carica l'elenco degli studi con cassa integrazione
	 */
	private void caricaStudiMattoneCrisiConCassaIntegrazione() {
		this.studiMattoneCrisiConCassaIntegrazione = new ArrayList<String>();
		this.studiMattoneCrisiConCassaIntegrazione.add("WD03U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD04A");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD04B");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD09A");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD09B");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD19U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD20U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD21U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD24U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD26U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD27U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD28U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD32U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD33U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD35U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD38U");
		this.studiMattoneCrisiConCassaIntegrazione.add("WD47U");
	}
	
	/**
	 * Effettua il calcolo del livello di efficienza produttiva (indice EFF) corrente e di ciascuno dei tre anni d'imposta precedenti,
	 * e del parametro VAR_EFF come differenza tra l'EFF corrente e il massimo degli EFF degli anni precedenti
	 * 
	 * @param tipoReddito per decidere quali campi usare nel tracciato (parametro da valorizzare con  1 se produttori di beni, altrimenti 2 per prestatori di servizi)
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @return valore del parametro VAR_EFF
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	public double calcolaVAR_EFF(int tipoReddito, Calcolo calcolo) throws Exception {
		// recupero la mappa dei coefficienti dell'equazione dal file dei correttivi
		String codiceStudio = calcolo.getCodiceStudio();
		// The coefficient file depends on both the studio and tipoReddito, so producers and
		// service providers of the same studio read different coefficients.
		String nomefile = LettoreCorrettivi.getNomeFile(codiceStudio, "_corr5_eff", true, tipoReddito);
		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		Map<String, Double> mappaCoefficientiEfficienza = lettoreCorrettivi.loadCoefficientiEfficienza(nomefile);
		
		BigDecimal EFFcorrente = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_CORRENTE);
		BigDecimal EFF1ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_1AP);
		BigDecimal EFF2ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_2AP);
		BigDecimal EFF3ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_3AP);
		
		// All four values are rounded to 8 decimals before they are subtracted, so VAR_EFF is
		// computed on rounded figures rather than on the raw BigDecimal results.
		double dEFFcorrente = CalcoliUtili.roundSas8(EFFcorrente.doubleValue(), 8); 
		double dEFF1ap = CalcoliUtili.roundSas8(EFF1ap.doubleValue(), 8); 
		double dEFF2ap = CalcoliUtili.roundSas8(EFF2ap.doubleValue(), 8); 
		double dEFF3ap = CalcoliUtili.roundSas8(EFF3ap.doubleValue(), 8); 
		// VAR_EFF is the current EFF minus the best EFF of the three previous years. For example,
		// a current EFF of 0.70 against previous values of 0.80, 0.75 and 0.60 gives -0.10.
		this.mVAR_EFF = dEFFcorrente - calcolo.MAX(new Double[] { dEFF1ap, dEFF2ap, dEFF3ap });
		return this.mVAR_EFF;
	}
	
	/**
	 * Calcola il livello di efficienza produttiva (indice EFF) nell'annualita di riferimento (corrente o precedente)
	 * 
	 * @param tipoReddito 1 per produttori di beni, 2 per prestatori di servizi
	 * @param calcolo dichiarazione
	 * @param mappaCoefficientiEfficienza coefficienti dell'algoritmo di calcolo (intercetta, coefficiente vbs, coefficiente addetti e sigma, relativi all'indice EFF)
	 * @param annualita (corrente o vari anni pregressi)
	 * @return livello di efficienza produttiva (indice EFF)
	 * @throws Exception
	 */
	private BigDecimal calcolaLivelloEfficienzaProduttiva_EFFannoI(int tipoReddito, Calcolo calcolo, Map<String, Double> mappaCoefficientiEfficienza, Annualita annualita) throws Exception {
		IParserMatematico parserMatematico = calcolo.getParserMatematico();
		// Each coefficient is unboxed straight from the map, so a key absent from the correttivi
		// file throws a NullPointerException here.
		double coeff_intercetta = mappaCoefficientiEfficienza.get("KEY_COEFF_INTERCETTA");
		double coeff_vbs = mappaCoefficientiEfficienza.get("KEY_COEFF_VBS");
		double coeff_addetti = mappaCoefficientiEfficienza.get("KEY_COEFF_ADDETTI");
		double Sigma_v = mappaCoefficientiEfficienza.get("KEY_SIGMA_V");
		double Sigma_u = mappaCoefficientiEfficienza.get("KEY_SIGMA_U");
		
		double ricaviCompensi = calcolaRicaviCompensi(tipoReddito, calcolo, annualita);
		double addetti = calcolaAddetti(tipoReddito, calcolo, annualita);
		double vbs = getValoreDeiBeniStrumentali(tipoReddito, calcolo, annualita); // valore dei beni strumentali
		
		Map<String, Object> mappaSimboliValori = new HashMap<String, Object>();
		mappaSimboliValori.put("coeff_intercetta", coeff_intercetta);
		mappaSimboliValori.put("coeff_vbs", coeff_vbs);
		mappaSimboliValori.put("coeff_addetti", coeff_addetti);
		mappaSimboliValori.put("Sigma_v", Sigma_v);
		mappaSimboliValori.put("Sigma_u", Sigma_u);
		mappaSimboliValori.put("ricaviCompensi", ricaviCompensi);
		mappaSimboliValori.put("addetti", addetti);
		mappaSimboliValori.put("vbs", vbs);
		
		// calcolo E
		String formulaE = "ln(ricaviCompensi+1)-(coeff_intercetta+coeff_vbs*ln(vbs+1)+coeff_addetti*ln(addetti))";		
		BigDecimal E = parserMatematico.calcola(mappaSimboliValori, formulaE);		
		// Each intermediate is added to the symbol map before the next formula is evaluated,
		// because later formulas refer to E, Sigma, Sigmax and M by name. The order of these steps
		// must be kept.
		mappaSimboliValori.put("E", E);
		
		// calcolo Sigma
		String formulaSigma = "sqrt(pow(Sigma_v,2)+pow(Sigma_u,2))";	
		BigDecimal Sigma = parserMatematico.calcola(mappaSimboliValori, formulaSigma);		
		mappaSimboliValori.put("Sigma", Sigma);
		
		// calcolo Sigmax
		String formulaSigmax = "sqrt(pow(Sigma_v,2)*pow(Sigma_u,2)/pow(Sigma,2))";	
		BigDecimal Sigmax = parserMatematico.calcola(mappaSimboliValori, formulaSigmax);		
		mappaSimboliValori.put("Sigmax", Sigmax);
		
		// calcolo M
		String formulaM = "-E*pow(Sigma_u,2)/pow(Sigma,2)";	
		BigDecimal M = parserMatematico.calcola(mappaSimboliValori, formulaM);		
		mappaSimboliValori.put("M", M);
							
		// calcolo EFF
		String formulaEFFannoI = "min(1,(1-distribNormSt(min(Sigmax-M/Sigmax,7.7767952)))/(1-distribNormSt(min(-M/Sigmax,7.7767952)))*exp(-M+0.5*pow(Sigmax,2)))";	
		BigDecimal EFFannoI = parserMatematico.calcola(mappaSimboliValori, formulaEFFannoI);
		return EFFannoI;
	}
	
	/**
	 * Effettua il calcolo del parametro dei ricavi/compensi dello studio, articolato nei 3 diversi periodi di imposta
	 * 
	 * @param tipoReddito per decidere quali campi usare nel tracciato (parametro da valorizzare con  1 se produttori di beni, altrimenti 2 per prestatori di servizi)
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return valore del parametro ricavi/compensi nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double calcolaRicaviCompensi(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {
		if (tipoReddito == 1) {			
			// Produttori di beni (parametro ricavi)
			return calcolaRicavi(calcolo, annualita);
		}
		else if (tipoReddito == 2) {
			// Prestatori di servizi (parametro compensi)
			return calcolaCompensi(calcolo, annualita);
		}
		else {
			throw new Exception("Tipo reddito non previsto per il calcolo del livello di efficienza produttiva");
		}
	}

	/**
	 * Effettua il calcolo del parametro del numero di addetti, articolato nei 3 diversi periodi di imposta
	 * 
	 * @param tipoReddito per decidere quali campi usare nel tracciato (parametro da valorizzare con  1 se produttori di beni, altrimenti 2 per prestatori di servizi)
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return numero di addetti nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double calcolaAddetti(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {
		double addetti = getNumeroAddetti(tipoReddito, calcolo, annualita);
		if (tipoReddito == 2) {
			String codStudioUC = calcolo.getCodiceStudio().toUpperCase();
			// For service providers a zero count of addetti is raised to 1, which keeps
			// ln(addetti) in formulaE finite. WK28U is left at zero.
			if (!codStudioUC.equals("WK28U") && addetti == 0d) {
				addetti = 1d;
			}
		}
		return addetti;
	}

	/**
	 * Effettua il calcolo del parametro del ricavo dello studio, articolato nei 3 diversi periodi di imposta
	 * 
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return valore del parametro ricavi nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double calcolaRicavi(Calcolo calcolo, Annualita annualita) throws Exception {
		// Ricavi dichiarati ai fini della congruità
		double ricDicCong = getRicaviDichiaratiAiFiniDellaCongruita(calcolo, annualita);
		
		// Maggiore ricavo/compenso teorico ai fini dell'adeguamento
		double maggiorRicavo = getMaggiorRicavoCompensoAiFiniDellAdeguamento(calcolo, annualita, MAG_TEO_AP_EURO);
		
		double ricPuntCongNormCorr = getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(calcolo, annualita);
		
		// Rimanenze finali di prodotti finiti e in corso di lavorazione
		double rimanenze = 0d;
		
		// Esistenze iniziali di prodotti finiti e in corso di lavorazione
		double esistenze = 0d;

		// nel caso in cui lo studio gestisca esistenze e rimanenze di prodotti
		if (calcolo instanceof IStudioConEsistenzeRimanenzeProdotti) {
			IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti = (IStudioConEsistenzeRimanenzeProdotti) calcolo;
			rimanenze = getRimanenzeFinaliRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(calcolo, calcoloConEsistenzeRimanenzeProdotti, annualita);
			esistenze = getEsistenzeInizialiRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(calcolo, calcoloConEsistenzeRimanenzeProdotti, annualita);
		}
		
		switch (annualita) {
		case ANNUALITA_CORRENTE:		
			// For the current year the higher of the declared revenue and the reference revenue is
			// taken, then adjusted by rimanenze minus esistenze. The result is clamped at zero.
			double ricavi = Math.max(0d, Math.max(ricDicCong, ricPuntCongNormCorr) + rimanenze - esistenze); 
			return ricavi;
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			// For previous years the declared revenue plus the theoretical adjustment is used
			// instead, because the reference revenue is zero for those years. The result is again
			// clamped at zero.
			ricavi = Math.max(0d, ricDicCong + maggiorRicavo + rimanenze - esistenze); 
			return ricavi;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Effettua il calcolo del parametro dei compensi dello studio, articolato nei 3 diversi periodi di imposta
	 *
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return valore del parametro compensi nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double calcolaCompensi(Calcolo calcolo, Annualita annualita) throws Exception {
		// Compensi dichiarati ai fini della congruità
		double compDicCong = getCompensiDichiaratiAiFiniDellaCongruita(calcolo, annualita);
		
		// Maggiore ricavo/compenso teorico ai fini dell'adeguamento
		double maggiorRicavo = getMaggiorRicavoCompensoAiFiniDellAdeguamento(calcolo, annualita, MAG_TEO_AP_PROF_EURO);

		double ricPuntCongNormCorr = getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(calcolo, annualita);
		
		// Compensi have no inventory adjustment and no zero floor. For previous years
		// ricPuntCongNormCorr is zero, so a negative declared amount would pass through unchanged.
		double compensi =  Math.max(compDicCong + maggiorRicavo, ricPuntCongNormCorr);

		return compensi;
	}
	
	/**
	 * Effettua il calcolo del parametro dei ricavi dichiarati ai fini della congruita, articolato nei 3 diversi periodi di imposta
	 * 
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return ricavi dichiarati ai fini della congruita nell'annualita di riferimento per studi di produttori di beni
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getRicaviDichiaratiAiFiniDellaCongruita(Calcolo calcolo, Annualita annualita) throws Exception {
		switch (annualita) {
		case ANNUALITA_CORRENTE:
			double ricavi = calcolo.getRicavoDichiarato();
			return ricavi;
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			// annualita.indice selects from arrays ordered 1AP, 2AP, 3AP, so that index must stay
			// within 0 to 2 for the previous years.
			return calcolo.getDoubleValue(RIC_CONG_AP_EURO[annualita.indice]);
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Effettua il calcolo del parametro del maggior ricavo basato sui dati di congruita, articolato nei 3 diversi periodi di imposta
	 * 
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @param campi array di campi nel tracciato, in ordine crescente di annualità, richiesti dal caso
	 * @return valore del parametro maggiore ricavo nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getMaggiorRicavoCompensoAiFiniDellAdeguamento(Calcolo calcolo, Annualita annualita, String[] campi) throws Exception {
		switch (annualita) {
		case ANNUALITA_CORRENTE:
			return 0d;
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			return calcolo.getDoubleValue(campi[annualita.indice]);
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Effettua il calcolo del ricavo/compenso puntuale di riferimento (KNRIST al netto di KACOR2 e KACOR3) per l'annualita corrente;
	 * per i 3 periodi di imposta precedenti il valore e zero
	 * 
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return valore del parametro nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(Calcolo calcolo, Annualita annualita) throws Exception {
		switch (annualita) {
		case ANNUALITA_CORRENTE:

			Hashtable hashcampi = calcolo.getPosizione();
			
			double kacor2 = 0d;
			double kacor3 = 0d;
			
			// KACOR2 and KACOR3 are optional in the position and are subtracted only when present.
			// KNRIST is always read.
			if (hashcampi.containsKey("KACOR2") ) 
				kacor2 = calcolo.getDoubleValue("KACOR2");
			
			if (hashcampi.containsKey("KACOR3") ) 
				kacor3 = calcolo.getDoubleValue("KACOR3");
						
			double ricavoPuntualeRiferimentoCongNorm = calcolo.getDoubleValue("KNRIST");
			double somma = ricavoPuntualeRiferimentoCongNorm - kacor2 - kacor3;
			return somma;
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			return 0d;
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Effettua il calcolo del valore dei beni strumentali, articolato nei 3 diversi periodi di imposta
	 * 
	 * @param tipoReddito per decidere quali campi usare nel tracciato (parametro da valorizzare con  1 se produttori di beni, altrimenti 2 per prestatori di servizi)
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return valore del parametro dei beni strumentali nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getValoreDeiBeniStrumentali(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {
		switch (annualita) {
		case ANNUALITA_CORRENTE:
			switch (tipoReddito) {
			case 1: // produttori di beni
				return calcolo.getDoubleValue("F02901");
			case 2: // prestatori di servizi
				return calcolo.getDoubleValue("G01401");
			default:
				throw new IllegalArgumentException("Tipo reddito non previsto: " + tipoReddito);
			}
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			switch (tipoReddito) {
			case 1: // produttori di beni
				return calcolo.getDoubleValue(STOCK_AP_EURO[annualita.indice]);
			case 2: // prestatori di servizi
				return calcolo.getDoubleValue(STOCK_AP_PROF_EURO[annualita.indice]);
			default:
				throw new IllegalArgumentException("Tipo reddito non previsto: " + tipoReddito);
			}
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Effettua il calcolo del parametro del numero di addetti, articolato nei 3 diversi periodi di imposta
	 * 
	 * @param tipoReddito per decidere quali campi usare nel tracciato (parametro da valorizzare con  1 se produttori di beni, altrimenti 2 per prestatori di servizi)
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return numero di addetti nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getNumeroAddetti(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {
		double addetti = 0d;

		// A minimum of one addetto is requested only for producers of goods. Service providers get
		// their minimum in calcolaAddetti.
		boolean minimoAUno = tipoReddito == 1;
		String codStudioUC = calcolo.getCodiceStudio().toUpperCase();
		switch (annualita) {
		case ANNUALITA_CORRENTE:
			// For WK28U and WK26U as service providers, the current year is counted by
			// NumeroAddettiK26K28.
			if ((codStudioUC.equals("WK28U") || codStudioUC.equals("WK26U")) && tipoReddito == 2) {			
				NumeroAddettiK26K28 numeroAddetti = new NumeroAddettiK26K28();
				addetti = numeroAddetti.getNumeroAddetti(calcolo);
			}
			else {
				try {
					INumeroAddetti numeroAddetti = calcolo.getNumeroAddetti("uno");
					addetti = numeroAddetti.getADD_N(calcolo);
				}
				catch (UnsupportedOperationException e) {
					NumeroAddetti2 numeroAddetti = new NumeroAddetti2();
					boolean cassaIntegrazione = this.studiMattoneCrisiConCassaIntegrazione.contains(codStudioUC);
					addetti = numeroAddetti.calcolaPerNormalita(calcolo, minimoAUno, 1.0, cassaIntegrazione);
				}
			}
			return addetti;
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			IStudioConOreSettimane studioConOreSettimane = null;
			// Hours and weeks of previous years are used only for service providers other than
			// WK28U. Otherwise null is passed.
			if (tipoReddito == 2 && !codStudioUC.equals("WK28U")) {
				studioConOreSettimane = new StudioConOreSettimaneAP(annualita);
			}
			NumeroAddetti numeroAddettiAP = new NumeroAddetti();
			codStudioUC = calcolo.getCodiceStudio().toUpperCase();
			MattoneUtil mattoneUtil = new MattoneCrisiUtil(annualita);
			addetti = numeroAddettiAP.calcola(calcolo, mattoneUtil, studioConOreSettimane, minimoAUno, 1.0);
			return addetti;

		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Effettua il calcolo del parametro dei ricavi/compensi dello studio, articolato nei 3 diversi periodi di imposta
	 *
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return ricavi/compensi dichiarati ai fini della congruita nell'annualita di riferimento per studi di prestatori di servizi
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getCompensiDichiaratiAiFiniDellaCongruita(Calcolo calcolo, Annualita annualita) throws Exception {
		calcolo.getPosizione();
		switch (annualita) {
		case ANNUALITA_CORRENTE:
			return calcolo.getRicavoDichiarato();
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			return calcolo.getDoubleValue(RIC_CONG_AP_PROF_EURO[annualita.indice]);
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Effettua il calcolo delle esistenze iniziali relative a prodotti finiti, prodotti in corso di lavorazione e servizi non di durata ultrannuale, opere, forniture e servizi di durata ultrannuale,
	 * articolate nei 3 diversi periodi di imposta
	 * 
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param calcoloConEsistenzeRimanenzeProdotti studio con esistenze/rimanenze di prodotti finiti
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return valore delle esistenze iniziali di prodotti finiti e in corso di lavorazione nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getEsistenzeInizialiRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(Calcolo calcolo, IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti, Annualita annualita) throws Exception {
		String esiIniProdFiniti = null;
		String esiIniProdCorsoLavServNonUltra = null;
		String esiIniOpereFornServUltraArt93 = null;
		String beniDistruttiOSottratti = null;
		switch (annualita) {
		case ANNUALITA_CORRENTE:
			esiIniProdFiniti = calcoloConEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiRelativeProdottiFiniti(); 
			esiIniProdCorsoLavServNonUltra = calcoloConEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
			// The art.93 and destroyed-goods fields are fixed for the current year, while the
			// prodotti fields come from the studio's own interface.
			esiIniOpereFornServUltraArt93 = "F00602";
			beniDistruttiOSottratti = "F03801";
			break;
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			esiIniProdFiniti = EI_FINIT_AP_EURO[annualita.indice]; 
			esiIniProdCorsoLavServNonUltra = EI_PRIME_PROD_AP_EURO[annualita.indice];
			esiIniOpereFornServUltraArt93 = EI_ART93_AP_EURO[annualita.indice];
			beniDistruttiOSottratti = BENI_DISTRUTTI_EI_AP_EURO[annualita.indice];
			break;
		default:
			throw new IllegalArgumentException();
		}
		// Destroyed or stolen goods reduce the initial inventories, which lowers the esistenze
		// subtracted from revenue.
		double esistenze = calcolo.getDoubleValue(esiIniProdFiniti) + calcolo.getDoubleValue(esiIniProdCorsoLavServNonUltra) + calcolo.getDoubleValue(esiIniOpereFornServUltraArt93) - calcolo.getDoubleValue(beniDistruttiOSottratti);
		return esistenze;
	}
	
	/**
	 * Effettua il calcolo delle rimanenze finali relative a prodotti finiti, prodotti in corso di lavorazione e servizi non di durata ultrannuale, opere, forniture e servizi di durata ultrannuale,
	 * articolate nei 3 diversi periodi di imposta
	 * 
	 * @param calcolo oggetto calcolo relativo al contribuente
	 * @param calcoloConEsistenzeRimanenzeProdotti studio con esistenze/rimanenze di prodotti finiti
	 * @param annualita anno per cui effettuare il calcolo (del periodo d'imposta in esame, oppure uno tra i 3 periodi d'imposta precedenti)
	 * @return valore delle rimanenze finali di prodotti finiti e in corso di lavorazione nell'annualita di riferimento
	 * @throws Exception caso in cui i parametri siano mal formattati
	 */
	private double getRimanenzeFinaliRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(Calcolo calcolo, IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti, Annualita annualita) throws Exception {
		String rimFinProdFiniti = null;
		String rimFinProdCorsoLavServNonUltra = null;
		String rimFinOpereFornServUltraArt93 = null;
		switch (annualita) {
		case ANNUALITA_CORRENTE:
			rimFinProdFiniti = calcoloConEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliRelativeProdottiFiniti(); 
			rimFinProdCorsoLavServNonUltra = calcoloConEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
			rimFinOpereFornServUltraArt93 = "F00702";
			break;
		case ANNUALITA_1AP:
		case ANNUALITA_2AP:
		case ANNUALITA_3AP:
			rimFinProdFiniti = RF_FINIT_AP_EURO[annualita.indice]; 
			rimFinProdCorsoLavServNonUltra = RF_PRIME_PROD_AP_EURO[annualita.indice];
			rimFinOpereFornServUltraArt93 = RF_ART93_AP_EURO[annualita.indice];
			break;
		default:
			throw new IllegalArgumentException();
		}
		double rimanenze = calcolo.getDoubleValue(rimFinProdFiniti) + calcolo.getDoubleValue(rimFinProdCorsoLavServNonUltra) + calcolo.getDoubleValue(rimFinOpereFornServUltraArt93);
		return rimanenze;
	}
	
	/**
	 * Ritorna il parametro VAR_EFF calcolato
	 * 
	 * @return VAR_EFF
	 */
	public double getVar_EFF() {
		// This holds 0 until calcolaVAR_EFF has run at least once.
		return mVAR_EFF;
	}

}
