package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.CondizioneQMAggregazioneTerritoriale;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.FattoreCorrezioneCluster;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.OperazioneSommaB01601Netto;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.YG44UClusterAggregazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.alberghi.CostiAlberghi;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMCompostaAND;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMCompostaOR;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMEsistenza;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMNegazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMUguaglianza;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercentualeRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPostiLettoFissiPonderati;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPresenze;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoClusterizzataMixed;
import java.util.List;

public class CalcoloYG44U extends CalcoloV2016 implements IPercentualeRicavi, IPresenze, IPostiLettoFissiPonderati {

	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoClusterizzataMixed(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Regression variable 12 is the one listed for scorporo.
		return new int[] { 12 };
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] { "B00101" }, null, false, false);
	}
	
	@Override
	public ICosti getCosti() throws Exception {
		double speseImmobili = getDoubleValue("D05201");
		return new CostiAlberghi(posizione, speseImmobili);
	}
	
	@Override
	public double getPercentualeRicavi() throws Exception {
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		// Adds the four D fields with no scaling applied.
		double percentualeRicavi = D00101 + D00201 + D00301 + D00401;
		return percentualeRicavi;
	}
	
	@Override
	public double getTotalePresenze() throws Exception {
		double totalePresenze = getSommaUnitaLocali("B01601");
		return totalePresenze;
	}

	@Override
	public double getIPostiLettoFissiPonderati() throws Exception {
		double sommaPonderata = 0;
		int numeroUL = getNumeroQuadriMultipli();
		for (int index = 0; index < numeroUL; index++) {
			// Weights bed count B00701 by B02301 per unit. Example: 20 beds times 180 gives 3600.
			sommaPonderata += getDoubleValueQuadroMultiplo("B00701", index) * getDoubleValueQuadroMultiplo("B02301", index);
		}
		return sommaPonderata;
	}
	
	private double arrotondaComeDaSpecificaG44(double valore) {
		// Scales a fraction to a percentage and rounds to an integer with roundSas8. Example:
		// 0.4567 becomes 45.67, which rounds to 46 when roundSas8 rounds half up.
		double valoreArrotondato = CalcoliUtili.roundSas8(valore * 100, 0);

		return valoreArrotondato;
	}
	
	private double calcolaMOMO_TRI_QUA(String[] campiSomma, String[] campiQMEsistenzaOR, String[] campiQMUguaglianza, String[][] valoriCampiQMUguaglianza, String[] campiQMEsistenza) throws Exception {
		double valore = 0;

		ICondizioneQM condizioni = creaCondizioniQM(this, campiQMEsistenzaOR, campiQMUguaglianza, valoriCampiQMUguaglianza, campiQMEsistenza);
		int numeroQMCondizionato = getNumeroQuadriCondizioniQM(condizioni);
		// The division is guarded, so when no unit meets the conditions the average is 0 rather
		// than NaN.
		if (numeroQMCondizionato > 0) {
			double somma = getSommaCondizionataUnitaLocali(campiSomma, condizioni);
			valore = somma / numeroQMCondizionato;
		}

		return valore;
	}
	
	private double calcolaPRESE_ALMOVA_PENSIONE_P(double PRESE_ALMOVA_P, boolean approssimare) throws Exception {
		double valore = 0;

		// When PRESE_ALMOVA_P is zero or negative, nothing is read and the result is 0.
		if (PRESE_ALMOVA_P > 0) {
			double sommaB01601 = getSommaUnitaLocali("B01601");
			double somma = 0;
			int numQM = getNumeroQuadriMultipli();
			for (int indexQM = 0; indexQM < numQM; indexQM++) {
				double B01601 = getDoubleValueQuadroMultiplo("B01601", indexQM);
				double B01901 = getDoubleValueQuadroMultiplo("B01901", indexQM);
				double B02001 = getDoubleValueQuadroMultiplo("B02001", indexQM);

				// Weights each unit's B01601 by the percentage B01901+B02001. Example: B01601=200
				// with 30+10 gives 200*0.40=80.
				somma = somma + (B01601 * ((B01901 + B02001) / 100));
			}

			// There is no guard on sommaB01601, so if it is zero the result is NaN or infinite in
			// double arithmetic. It is reached only when PRESE_ALMOVA_P > 0.
			valore = somma / sommaB01601;

			if (approssimare) {
				valore = arrotondaComeDaSpecificaG44(valore);
			}
		}

		return valore;
	}

	public double getB016Netto(int indexQM) {
		double B01601 = getDoubleValueQuadroMultiplo("B01601", indexQM);

		double B02101 = getDoubleValueQuadroMultiplo("B02101", indexQM);
		double B02201 = getDoubleValueQuadroMultiplo("B02201", indexQM);
		// B02201 pesa per il 50%

		double B01601Netto = B01601 - B01601 * (B02101 + (B02201 / 2)) / 100;

		return B01601Netto;
	}

	/**
	 * Builds a single AND of up to three parts. The first is an OR over existence of
	 * campiQMEsistenzaOR. Next comes, for each non-null field in campiQMUguaglianza, an OR over
	 * its allowed values. Last, each field in campiQMEsistenza must exist. Null or empty arrays
	 * add nothing, and an AND with no members is then returned.
	 */
	private ICondizioneQM creaCondizioniQM(Calcolo calcolo, String[] campiQMEsistenzaOR, String[] campiQMUguaglianza, String[][] valoriCampiQMUguaglianza, String[] campiQMEsistenza) throws Exception {
		CondizioneQMCompostaAND condizioniAND = new CondizioneQMCompostaAND();

		if ((campiQMEsistenzaOR != null) && (campiQMEsistenzaOR.length > 0)) {
			CondizioneQMCompostaOR condizioneCampiEsistenza = new CondizioneQMCompostaOR();
			for (String campoQMEsistenza : campiQMEsistenzaOR) {
				ICondizioneQM condizioneEsistenzaQM = new CondizioneQMEsistenza(calcolo, campoQMEsistenza);
				condizioneCampiEsistenza.add(condizioneEsistenzaQM);
			}

			condizioniAND.add(condizioneCampiEsistenza);
		}

		if ((campiQMUguaglianza != null) && (campiQMUguaglianza.length > 0)) {
			for (int indexCampoUg = 0; indexCampoUg < campiQMUguaglianza.length; indexCampoUg++) {
				String campoQMUguaglianza = campiQMUguaglianza[indexCampoUg];
				if (campoQMUguaglianza != null) {
					// valoriCampiQMUguaglianza must be index-aligned with campiQMUguaglianza and
					// at least as long. A null value array for a non-null field throws in the
					// for-each.
					String[] valoriCampoQMUguaglianza = valoriCampiQMUguaglianza[indexCampoUg];
					CondizioneQMCompostaOR condizioneQMCompostaOR = new CondizioneQMCompostaOR();
					for (String valoreCampoQMUguaglianza : valoriCampoQMUguaglianza) {
						ICondizioneQM condizioneQM = new CondizioneQMUguaglianza(calcolo, campoQMUguaglianza, valoreCampoQMUguaglianza);
						condizioneQMCompostaOR.add(condizioneQM);
					}

					condizioniAND.add(condizioneQMCompostaOR);
				}
			}
		}

		if ((campiQMEsistenza != null) && (campiQMEsistenza.length > 0)) {
			for (int indexCampoEsi = 0; indexCampoEsi < campiQMEsistenza.length; indexCampoEsi++) {
				String campoQMEsistenza = campiQMEsistenza[indexCampoEsi];
				ICondizioneQM controlloQM = new CondizioneQMEsistenza(calcolo, campoQMEsistenza);
				condizioniAND.add(controlloQM);
			}
		}

		return condizioniAND;
	}
	
	private double calcolaGG_PRESE() {
		// Double.MIN_VALUE is the smallest positive double, not the most negative, so the running
		// maximum starts just above zero. A unit whose differenza is negative never lowers the
		// result below that start.
		double GG_PRESE = Double.MIN_VALUE;

		int numQM = getNumeroQuadriMultipli();
		for (int indexQM = 0; indexQM < numQM; indexQM++) {
			double B02301 = getDoubleValueQuadroMultiplo("B02301", indexQM);
			double B02401 = getDoubleValueQuadroMultiplo("B02401", indexQM);

			// B02301 is capped at 365 before subtracting B02401. Example: B02301=400, B02401=30
			// gives 365-30=335.
			if (B02301 > 365) {
				B02301 = 365;
			}

			double differenza = B02301 - B02401;
			GG_PRESE = MAX(GG_PRESE, differenza);
		}

		// Clamps to zero, although with the positive starting value this branch is reached only if
		// MAX behaves otherwise.
		if (GG_PRESE < 0) {
			GG_PRESE = 0d;
		}

		return GG_PRESE;
	}
	
	private double calcolaPOSTI_PRESE(String campoSomma, String campoCondUguagl1, String[] valoriCondUguagl1, String campoCondUguagl2, String[] valoriCondUguagl2, boolean approssimare) throws Exception {
		double valore = 0;

		double sommaCampoSomma = getSommaUnitaLocali(campoSomma);
		// The guard avoids division by zero. The result is the share of campoSomma held by the
		// units that match both equality conditions, for example 30/120=0.25.
		if (sommaCampoSomma > 0) {
			// A null field name among the two equality fields is skipped by creaCondizioniQM, so
			// that condition simply drops out.
			ICondizioneQM condizioni = creaCondizioniQM(this, null, new String[] { campoCondUguagl1, campoCondUguagl2 }, new String[][] { valoriCondUguagl1, valoriCondUguagl2 }, null);
			double sommaCondizionataB00701 = getSommaCondizionataUnitaLocali(new String[] { campoSomma }, condizioni);
			valore = sommaCondizionataB00701 / sommaCampoSomma;

			if (approssimare) {
				valore = arrotondaComeDaSpecificaG44(valore);
			}
		}

		return valore;
	}
	
	private double calcolaRC_Comune(String campoPresenze, String campoComune, String codiceCatastale, double fattoreDiCorrezioneDelCluster) throws Exception {
		ICondizioneQM condizione = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}

	/**
	 * This matches units whose comune is none of listaComuni. An empty list gives an empty AND.
	 */
	private double calcolaRC_ComuneDiverso(String campoPresenze, String campoComune, List<String> listaComuni, double fattoreDiCorrezioneDelCluster) throws Exception {
		CondizioneQMCompostaAND condizione = new CondizioneQMCompostaAND();

		for (String codiceCatastale : listaComuni) {
			ICondizioneQM condizioneUguaglianza = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
			ICondizioneQM condizioneNegazione = new CondizioneQMNegazione(condizioneUguaglianza);
			condizione.add(condizioneNegazione);
		}
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}

	private double calcolaRC_Comune_CapDiverso(String campoPresenze, String campoComune, String codiceCatastale, String campoCap, String[] listaCap, double fattoreDiCorrezioneDelCluster)
			throws Exception {
		CondizioneQMCompostaAND condizione = new CondizioneQMCompostaAND();

		ICondizioneQM condizioneComune = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
		condizione.add(condizioneComune);

		// This requires the comune to match and the CAP to be absent from listaCap.
		CondizioneQMCompostaAND condizioneCap = new CondizioneQMCompostaAND();
		for (String cap : listaCap) {
			ICondizioneQM condizioneUguaglianzaCap = new CondizioneQMUguaglianza(this, campoCap, cap);
			ICondizioneQM condizioneNegazione = new CondizioneQMNegazione(condizioneUguaglianzaCap);
			condizioneCap.add(condizioneNegazione);
		}

		condizione.add(condizioneCap);
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}
	
	private double calcolaRC_Comune_CapUguale(String campoPresenze, String campoComune, String codiceCatastale, String campoCap, String[] listaCap, double fattoreDiCorrezioneDelCluster)
				throws Exception {
		CondizioneQMCompostaAND condizione = new CondizioneQMCompostaAND();

		ICondizioneQM condizioneComune = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
		condizione.add(condizioneComune);

		// This requires the comune to match and the CAP to be any of listaCap. An empty listaCap
		// gives an empty OR.
		CondizioneQMCompostaOR condizioneCap = new CondizioneQMCompostaOR();
		for (String cap : listaCap) {
			ICondizioneQM condizioneUguaglianzaCap = new CondizioneQMUguaglianza(this, campoCap, cap);
			condizioneCap.add(condizioneUguaglianzaCap);
		}

		condizione.add(condizioneCap);
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}

	private double calcolaRC_Aggregazione(String campoPresenze, String campoComune, String cluster, String aggregazioneTerritoriale, YG44UClusterAggregazione clusterAggregazione,
			FattoreCorrezioneCluster fattoreCorrezioneCluster) throws Exception {
		ICondizioneQM condizione = new CondizioneQMAggregazioneTerritoriale(this, clusterAggregazione, campoComune, cluster, aggregazioneTerritoriale);
		// cluster must parse as an integer, otherwise NumberFormatException is thrown. The same
		// string is also passed to the territorial condition.
		int indexCluster = Integer.parseInt(cluster);
		return calcolaRC_base(condizione, fattoreCorrezioneCluster.getFattoreCorrettivo(indexCluster));
	}
	
	/**
	 * Sums the net B01601 (see getB016Netto) over the units that satisfy the condition, then
	 * scales the total by the cluster correction factor.
	 */
	private double calcolaRC_base(ICondizioneQM condizione, double fattoreDiCorrezioneDelCluster) throws Exception {
		OperazioneQMAstratta<Double> operazioneSommaB01601Netto = new OperazioneSommaB01601Netto();
		double sommaB01601Condizionata = getOperazioneCondizionataUnitaLocali(operazioneSommaB01601Netto, condizione).doubleValue();
		return sommaB01601Condizionata * fattoreDiCorrezioneDelCluster;
	}
}
