/*
 * Computes index KC021, services per worker, with two formulas that are chosen by name through the
 * deprecated constructor. formula2015 divides three summed service fields by the month-weighted
 * worker count. formula2015_WG34U first estimates yearly services for women, men and children,
 * each as a percentage share of revenue divided by average prices. It turns that total into a
 * daily figure and divides by workers weighted by the smaller of the month and seasonal factors.
 * Both formulas store valoreCalcolato and then run StimaIndiceCoerenzaSvc.
 * getMediaCampoUnitaLocali supplies the per-local-unit averages that the second formula uses.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWG34U;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class NumServAdd extends Indice {

	public static final String CODICE_INDICE = "KC021";

	public static final String DESCRIZIONE_DEFAULT = "Numero di servizi per addetto";

	public NumServAdd(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/**
	 * @deprecated Al posto di questo costruttore va usato il costruttore standard:
	 *             // public NumServAdd(calcolo,descrizione, ventilatore, mappaMetaDati) throws Exception
	 */
	@Deprecated
	public NumServAdd(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {

		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Removes the "class " prefix from toString() to get the qualified name, then runs the
		// private formula named by formulaCO, such as "formula2015" or "formula2015_WG34U".
		final Class c = Class.forName(this.getClass().toString().substring(6));
		final Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	/* ------- FORMULE APPLICATE ------- */

	/**
	 * Numero di servizi diviso per il numero di addetti
	 */
	private void formula2015() throws Exception {

		// Unlike formula2015_WG34U, this variant neither divides by opening days nor uses a
		// seasonal factor; only the month weighting reaches the worker count.
		final boolean isCodFisc = calcolo.isCodFisc();

		final double pond = calcolo.getPonderazioneMesi();

		// ELEMENTI NECESSARI

		final double num_serv = getDoubleValue("D02601") + getDoubleValue("D02701") + getDoubleValue("D02801");

		final NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());

		double numAddetti = 0d;
		if (isCodFisc) {
			numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
		} else {
			numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
		}

		// With services 600+300+100 and 4 workers this gives 1000/4 = 250.
		valoreCalcolato = num_serv / numAddetti;

		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	private void formula2015_WG34U() throws Exception {

		final Hashtable map = calcolo.getPosizione();

		// ******************** DONNE ********************
		final double ricavi = getRicavi(map);
		// Revenue plus aggi forms the base to which each category's share (D00401, D00501, D00601,
		// divided by 100) is applied.
		final double aggi = getRicaviAggi(map);
		final double media_taglio_donna = getMediaCampoUnitaLocali(calcolo, "B01801");
		final double media_piega_donna = getMediaCampoUnitaLocali(calcolo, "B01901");

		double num_serv_donna = 0d;
		// When both averages are zero, the category is skipped and stays at 0, so no zero divisor
		// is reached.
		if (media_taglio_donna + media_piega_donna > 0d) {

			final double accDonna = calcolo.getDoubleValue("D00401");
			// Example: ricavi 100000, aggi 0, accDonna 60, averages 20 and 15 give 60*1000/35,
			// about 1714.3 services.
			num_serv_donna = accDonna * ((ricavi + aggi) / 100) / (media_taglio_donna + media_piega_donna);
		}

		// ******************** UOMINI ********************
		final double media_taglio_uomo = getMediaCampoUnitaLocali(calcolo, "B01401");
		final double media_shampoo_uomo = getMediaCampoUnitaLocali(calcolo, "B01601");

		double num_serv_uomo = 0d;
		if (media_taglio_uomo + media_shampoo_uomo > 0d) {
			final double accUomo = calcolo.getDoubleValue("D00501");
			num_serv_uomo = accUomo * ((ricavi + aggi) / 100) / (media_taglio_uomo + media_shampoo_uomo);
		}

		// ******************** BAMBINI ********************
		final double media_taglio_bambino = getMediaCampoUnitaLocali(calcolo, "NEW002");
		final double media_shampoo_bambino = getMediaCampoUnitaLocali(calcolo, "NEW003");

		double num_serv_bambino = 0d;
		if (media_taglio_bambino + media_shampoo_bambino > 0d) {
			final double accBambino = calcolo.getDoubleValue("D00601");
			num_serv_bambino = accBambino * ((ricavi + aggi) / 100) / (media_taglio_bambino + media_shampoo_bambino);
		}

		// ******************** SERVIZI TOTALI ********************
		final double num_serv_tot = num_serv_donna + num_serv_uomo + num_serv_bambino;

		// ******************** SERVIZI GIORNALIERI ********************
		// Media giorni di apertura sulle unità locali compilate
		double giorniApertura = getMediaCampoUnitaLocali(calcolo, "B01001");

		// A missing average (0) or one above a year falls back to 365 days. For example, 0 becomes
		// 365, while 250 is kept.
		if (giorniApertura > 365 || giorniApertura == 0) {
			giorniApertura = 365d;
		}

		final double num_serv_giorn = num_serv_tot / giorniApertura; // Servizi giornalieri

		// ******************** PONDERAZIONE ********************
		double pondStag = calcolo.getMaxUnitaLocali("B01001", "B01001") / 365d;
		// Example: 292/365 = 0.8 is kept. A ratio of 0, or one above 1, becomes 1, so the
		// weighting never exceeds a full year.
		if (pondStag > 1d || pondStag == 0d) {
			pondStag = 1;
		}

		// The smaller factor wins. Month weighting 1 with seasonal factor 0.8 gives 0.8 for the
		// worker count.
		final double minPondPondStag = min(calcolo.getPonderazioneMesi(), pondStag);

		// ******************** ADDETTI ********************
		final NumeroAddettiWG34U numAddettiWG34U = new NumeroAddettiWG34U(calcolo.getPosizione());

		// This formula counts workers with NumeroAddettiWG34U and not NumeroAddettiA19, again
		// split between individual firms and companies.
		final double numAddetti = calcolo.isCodFisc() ? numAddettiWG34U.getNumeroAddettiDitteIndividuali(minPondPondStag)
				: numAddettiWG34U.getNumeroAddettiSocieta(minPondPondStag);

		// Example: 3650 total services over 365 days gives 10 a day, and with 2 workers the result
		// is 5.
		valoreCalcolato = num_serv_giorn / numAddetti;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * numeratoreCalcolo: somma dei valori positivi del campo "campo" sui quadri
	 * multipli. denominatoreCalcolo: numero di unita' locali compilate per il campo
	 *
	 * @param calcolo
	 * @param campo
	 * @return numeratoreCalcolo/denominatoreCalcolo, 0 se non ci sono unita' locali compilate
	 */
	private static double getMediaCampoUnitaLocali(Calcolo calcolo, String campo) {

		// The denominator counts the local units where this field is filled; an array is used
		// because getUnitaLocaliCompilate takes a list of fields.
		final double denominatoreCalcolo = calcolo.getUnitaLocaliCompilate(new String[]{campo});

		// With no filled units the average is 0, which callers treat as "no data" through their
		// own checks.
		if (denominatoreCalcolo > 0) {
			double numeratoreCalcolo = 0;
			final int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();

			// Only positive values are summed, across every multiple section (quadro multiplo).
			for (int i = 0; i < nNumeroQuadri; i++) {

				try {
					final double dVal = calcolo.getDoubleValueQuadroMultiplo(campo, i);
					if (dVal > 0) {
						numeratoreCalcolo += calcolo.getDoubleValueQuadroMultiplo(campo, i);
					}
				} catch (final NumberFormatException e) {
					// A value that cannot be parsed as a number is skipped instead of aborting the
					// average.
					continue;
				}
			}
			// Example: values 300 and 250 with a denominator of 2 give 275.
			return numeratoreCalcolo / denominatoreCalcolo;
		} else {
			return 0;
		}
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
