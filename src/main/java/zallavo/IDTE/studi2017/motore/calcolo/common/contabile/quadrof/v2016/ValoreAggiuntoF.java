/*
 * Computes value added as revenues plus aggi, minus the cost components, pulling each figure from
 * the component calculators that a Calcolo exposes. The constructor stores the six references
 * once, and getValoreAggiunto queries them on every call, so the result reflects their current
 * state. Each of the six getters on calcolo must have returned a usable object. init reads nothing
 * from posizione.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;

import java.util.Hashtable;

public class ValoreAggiuntoF extends CalcoloDiGerico implements IValoreAggiunto {

	private IRicavi mFormuleRicavi;
	private IAggi mFormuleAggi;
	private ICosti mFormuleCosti;
	private ICvProd mFormuleCvProd;
	private IOneriDiversiDiGestione mFormuleOneriDiversiDiGestione;
	private IAltriComponentiNegativi mFormuleAltriComponentiNegativi;

	/**
	 * The calcolo components must already exist when this constructor runs, because their getters
	 * are called here and the returned objects are kept for every later call.
	 */
	public ValoreAggiuntoF(Hashtable posizione, Calcolo calcolo) throws Exception {
		super(posizione);
		// accesso alle componenti di reddito del calcolo
		mFormuleRicavi = calcolo.getRicavi();
		mFormuleAggi = calcolo.getAggi();
		mFormuleCosti = calcolo.getCosti();
		mFormuleCvProd = calcolo.getCvProd();
		mFormuleOneriDiversiDiGestione = calcolo.getOneriDiversiDiGestione();
		mFormuleAltriComponentiNegativi = calcolo.getAltriComponentiNegativi();
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
	}

	@Override
	public double getValoreAggiunto() {
		double Ricavi = mFormuleRicavi.getRicavi();
		double AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio = mFormuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double CVPROD_POS_EURO = mFormuleCvProd.getCVPROD_POS_EURO();
		double SpesePerAcquistiDiServizi = mFormuleCosti.getSpesePerAcquistoDiServizi();
		double AltriCostiPerServizi = mFormuleCosti.getAltriCostiPerServizi();
		double OneriDiversiDiGestione = mFormuleOneriDiversiDiGestione.getOneriDiversiDiGestione();
		double AltriComponentiNegativiAlNettoDegliUtiliAgliAssociati = mFormuleAltriComponentiNegativi.getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
		// For example, 1000 + 50 - 400 - 100 - 80 - 20 - 30 = 420; none of the terms is clamped,
		// so the result can be negative.
		double valoreAggiunto = Ricavi + AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio - CVPROD_POS_EURO - SpesePerAcquistiDiServizi - AltriCostiPerServizi - OneriDiversiDiGestione - AltriComponentiNegativiAlNettoDegliUtiliAgliAssociati;
		return valoreAggiunto;
	}

}
