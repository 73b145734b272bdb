/*
 * Computes a value-added-per-employee index: value added divided by a weighted employee count
 * times 1000, stored in the inherited valoreCalcolato. Callers pick a variant by invoking a
 * formula method by name. The deprecated constructor reaches the private 2015 formulas by
 * reflection; the public 2016 methods split the work into an applicability step, formulaAPP2016_01
 * or its _SPORT variant, and a calculation step, formulaCA2016_01. The 2015 formulas do both steps
 * at once and then hand the index to StimaIndiceCoerenzaSvc. State lives in the inherited fields
 * and in flagApplicabilita, which getFlagApplicabilita reports.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaQualificaAssSocSportiva;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioPresenzaForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.PondWG58U;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19Cig;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD03U;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD27U;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWG50U;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Shares with Indice the fields valoreCalcolato, min, max and coerente, which the formula methods
 * write and the coherence analysis reads.
 */
public class ValAdd extends Indice implements IIndiceConApplicabilita {
	public static final String CODICE_INDICE = "KC053";
	public static final String DESCRIZIONE_DEFAULT = "Valore aggiunto lordo per addetto";
	/**
	 * Stays 0 until a formula runs. The 2015 formulas set it to 1 when the labour-force check
	 * fails and to 0 otherwise. The 2016 applicability formulas replace it with whatever
	 * ValutaApplicabilita returns.
	 */
	private int flagApplicabilita = 0;


	/**
	 * Only delegates to Indice and runs no formula, so the caller must still invoke an
	 * applicability and a calculation method before reading the result.
	 */
	public ValAdd(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione,ventilatore,  mappaMetaDati);
	
	}
	
	@Deprecated
	public ValAdd(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() returns "class " followed by the fully qualified name, so substring(6)
		// leaves just the name to load.
		Class c = Class.forName(this.getClass().toString().substring(6));
		// getDeclaredMethod searches only the runtime class, including its private methods, and
		// looks for a no-argument method. A formulaCO that matches nothing throws
		// NoSuchMethodException out of the constructor.
		Method m = c.getDeclaredMethod(formulaCO);
		// Runs the chosen formula during construction, so the index is already computed when the
		// constructor returns.
		m.invoke(this);
	}


	// WG60U
	protected double getMaxVBS_WG60U() throws Exception {
		// Returns the highest per-form day count across the repeated forms, or 0 when there are
		// none. Example: form 0 has B03101=100, B03401=200 and B03501+B03502=50+60=110, giving
		// 200. Form 1 has 300, 10 and 0, giving 300. The result is 300.
		double val = 0;
		double max = 0;
		double maxTemp = 0;
		// bisogna ricercare il massimo per ogni quadro mensile, magari facendo una nuova and o or tra questi.
		int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
		// Walks every repeated form by index; getNumeroQuadriMultipli bounds the loop.
		for (int i = 0; i < nNumeroQuadri; i++) {
			double maxB03101 = calcolo.getDoubleValueQuadroMultiplo("B03101", i);
			double maxB03401 = calcolo.getDoubleValueQuadroMultiplo("B03401", i);
			double maxB03501 = calcolo.getDoubleValueQuadroMultiplo("B03501", i);
			double maxB03502 = calcolo.getDoubleValueQuadroMultiplo("B03502", i);
			double maxSum35 = maxB03501 + maxB03502;
			// Prendo il massimo dei tre
			maxTemp = max(max(maxB03101, maxB03401), maxSum35);
			// The running maximum starts at 0, so a form whose best value is negative never
			// replaces it and the result cannot go below 0.
			if (maxTemp >= max) {
				val = maxTemp;
				max = val;
			}
		}
		return val;
	}
	
	/**
	 * Common pattern for all 2015 formulas. It checks that the labour force is greater than zero.
	 * If the check fails, it marks the index not applicable and zeroes the range. Otherwise it
	 * weights the employee count, divides value added by count×1000, and passes the index to the
	 * coherence analysis. Example: value added 235000 with 2.35 weighted employees gives
	 * 235000/2350 = 100.
	 */
	private void formula2015_1() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			// The range bounds are reset so the unapplicable case carries no leftover range into
			// later checks.
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			// Taxpayers identified by a personal tax code use the sole-trader count. Everyone else
			// uses the company count; both take the same weight.
			if (isCodFisc) {
				numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
			} else {
				numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			// Double division never throws. A zero count yields Infinity, or NaN when value added
			// is also 0.
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			// Runs only after valoreCalcolato is set, because the analysis receives this index.
			// The weight passed here is the month weighting, the same one used for the count.
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, pond));
			
		}
	}
	
	private void formula2015_WG58U() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			// Here the employee count is weighted by PondWG58U, but the analysis below still
			// receives the plain month weighting, so the two weights may differ.
			double minPondPondStag = new PondWG58U().getPond(calcolo);
			NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(minPondPondStag);
			} else {
				numAddetti = numAddettiA19.getNumeroAddettiSocieta(minPondPondStag);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			// Takes a fresh month weighting instead of minPondPondStag.
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
			
		}
	}
	
	private void formula2015_8() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			// Counts employees with NumeroAddettiA19Cig instead of NumeroAddettiA19; the rest
			// matches formula2015_1.
			NumeroAddettiA19Cig numAddettiA19 = new NumeroAddettiA19Cig(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
			} else {
				numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
			
		}
	}
	
	/**
	 * Identical in steps to formula2015_1, with NumeroAddettiA19 and the month weighting.
	 */
	private void formula2015_9() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
			} else {
				numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
			
		}
	}
	
	private void formula2015_WG60U() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			
			// Caps the busiest form's day count at a full year. getMaxVBS_WG60U is evaluated again
			// for the uncapped branch.
			double MAX_DAYS = getMaxVBS_WG60U() > 365 ? 365 : getMaxVBS_WG60U();
			
			// Turns days into a fraction of a year: 200 days gives 200/365 ≈ 0.548, and the capped
			// 365 gives 1.
			double pond_stag = MAX_DAYS / 365;
					
			// Uses the smaller of the month weight and the seasonal fraction. With pond 1.0 and
			// 200 days, the count is weighted by ≈ 0.548.
			double nuovoPond = Math.min(pond, pond_stag);
			NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(nuovoPond);
			} else {
				numAddetti = numAddettiA19.getNumeroAddettiSocieta(nuovoPond);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			// When no form reports any days, coerente is preset to 1 before the analysis runs. The
			// analysis still gets the month weighting, not nuovoPond.
			if (pond_stag == 0) coerente = 1;
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, pond));
		}
	}
	
	private void formula2015_WD03U() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			// Uses the WD03U-specific counter; the ternary picks the same sole-trader or company
			// branch as the if/else elsewhere.
			NumeroAddettiWD03U numAddettiA = new NumeroAddettiWD03U(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = isCodFisc ?
				numAddettiA.getNumeroAddettiDitteIndividuali(pond):
				numAddettiA.getNumeroAddettiSocieta(pond) ;
			
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
			
		}
	}
	
	private void formula2015_WD27U() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			// Same pattern, with the WD27U-specific employee counter.
			NumeroAddettiWD27U numAddettiA = new NumeroAddettiWD27U(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiA.getNumeroAddettiDitteIndividuali(pond);
			}else {
				numAddetti = numAddettiA.getNumeroAddettiSocieta(pond);
			}
			
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
			
		}
	}
	
	private void formula2015_4() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			// Same as formula2015_8: NumeroAddettiA19Cig with the month weighting.
			NumeroAddettiA19Cig numAddettiA19 = new NumeroAddettiA19Cig(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
			} else {
				numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
			
		}
	}
	
	private void formula2015_WG50U() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			// Same pattern, with the WG50U-specific employee counter.
			NumeroAddettiWG50U numAddettiWG50U = new NumeroAddettiWG50U(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiWG50U.getNumeroAddettiDitteIndividuali(pond);
			} else {
				numAddetti = numAddettiWG50U.getNumeroAddettiSocieta(pond);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
		}
	}
	
	/**
	 * Identical in steps to formula2015_1 and formula2015_9.
	 */
	private void formula2015_7() throws Exception {
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, this.calcolo);
		if (calcoloApplicabile == false) {
			this.flagApplicabilita = 1;
			min = 0;
			max = 0;
		} else {
			this.flagApplicabilita = 0;
			double pond = calcolo.getPonderazioneMesi();
			NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
			boolean isCodFisc = calcolo.isCodFisc();
			double numAddetti = 0;
			if (isCodFisc) {
				numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
			} else {
				numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
			}
			double ValoreAggiunto2015 = getValoreAggiunto2015();
			valoreCalcolato = ValoreAggiunto2015 / (numAddetti * 1000);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
			
		}
	}
	
	/**
	 * Value added = revenues + fees − the CVPROD cost − service costs − F01701 − F02201 − the
	 * positive part of the negative-components delta. Example: 500000 + 0 − 200000 − 50000 − 10000
	 * − 5000 − max(−3000, 0) = 235000.
	 */
	private double getValoreAggiunto2015() throws Exception {
		double cvProd = new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());
		double ricavi = getRicavi(calcolo.getPosizione());
		double aggi = getRicaviAggi(calcolo.getPosizione());
		CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione()); 
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO(); //Costi quadro F parziale 
		double altriCostiPerServizi = calcoliF.getF01701(calcolo.getPosizione()); //Costi quadro F parziale 
		double oneriDiversiDiGestione = calcoliF.getF02201(calcolo.getPosizione()); //Costi quadro F parziale
		// A negative delta is clipped to 0, so it can only lower value added, never raise it.
		double altriComponentiNegativiAlNettoDegliUtiliAgliAssociati = Math.max(calcoliF.getDeltaComponentiNegativi(calcolo.getPosizione()), 0); // solo la parte positiva
		
		double valoreAggiunto = ricavi + aggi - cvProd - speseAcquistiServizi - altriCostiPerServizi - oneriDiversiDiGestione - altriComponentiNegativiAlNettoDegliUtiliAgliAssociati ;
		return valoreAggiunto;
	}
	
	
/* -------------------------------------- APPLICABILITA' -----------------------------------
 * SIA_e_01 - Presenza della forza lavoro
 * SIA_e_01_SPORT - Presenza della Forza lavoro e mancanza nella lista del codice Ateco di esercizio qualifica di associazione/società sportiva dilettantistica (alla data della presentazione della dichiarazione).
 * 
 * ------------------------------------- CALCOLO ---------------------------------------
 * KC_e_e - Il valore aggiunto lordo per addetto
 * KC_e_01 - [Valore aggiunto]/[numero addetti] calcolato per addetto all’anno
 * 
*/
// ----------------------------------------- APPLICABILITA'-----------------------------
	public void formulaAPP2016_01() throws Exception { // flagApplicabilita
		// Replaces flagApplicabilita with the evaluator's verdict on the single
		// labour-force-presence criterion.
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		this.flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioPresenzaForzaLavoro(this.calcolo));
	}

	public void formulaAPP2016_01_SPORT() throws Exception { // flagApplicabilita
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		// Passes both criteria in one call, so the verdict depends on labour-force presence
		// together with the missing sports-association qualification.
		this.flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioPresenzaForzaLavoro(this.calcolo),
				new CriterioAssenzaQualificaAssSocSportiva(this.calcolo));
	}
	
	// ----------------------------------------- CALCOLO------------------------------------
	public void formulaCA2016_01() throws Exception {
		// Unlike the 2015 formulas, takes value added ready-made from calcolo rather than building
		// it with getValoreAggiunto2015.
		double ValoreAggiunto = calcolo.getValoreAggiunto().getValoreAggiunto();
		// The metadata key picks which weighted employee counter calcolo returns, so changing the
		// metadata changes the divisor without touching this code.
		String ponderazioneNumAdd = getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddetti = numAdd.getNumeroAddetti(this.calcolo);
		// Sets only valoreCalcolato. It leaves the flag and the range untouched and runs no
		// coherence analysis, so applicability must be set by a separate formulaAPP call.
		valoreCalcolato = ValoreAggiunto / (NumeroAddetti * 1000);
		
	}
	
	@Override
	public int getFlagApplicabilita() {
		// Reports the last value written by whichever formula ran, or 0 if none did.
		return flagApplicabilita;
	}

	@Override
	public String getCodiceIndice() {
		// Always KC053, shared by every formula variant of this class.
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		// Indice uses this when no other description applies.
		return DESCRIZIONE_DEFAULT;
	}
	
}
