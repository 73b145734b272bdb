package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConKE011;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Coherence index restricted to two activity codes; outside them the subject is flagged as not
 * concerned and coerente stays 0.
 */
public class KE011 extends IndiceNice implements IIndiceSenzaVentili, IIndiceConApplicabilita {

	public static final String CODICE_INDICE = "KE011";

	public static final String DESCRIZIONE_DEFAULT =
			"Incoerenza G - Errata appartenenza ai codici attività \"10.52.00 - Produzione di gelati senza vendita diretta al"
					+ " pubblico\" o \"10.71.20 - Produzione di pasticceria fresca\" in caso di prevalenza nella produzione"
					+ " con vendita diretta al dettaglio di prodotti propri ad una clientela privata";

	/**
	 * Codici attività per i quali l'indice è applicabile
	 */
	private static final List<String> LISTA_CODICI_ATTIVITA_DI_APPLICAZIONE = new ArrayList<>();

	static {
		// Codes are stored without dots, so the position's CodiceAttivita must use the same
		// six-digit form to match.
		LISTA_CODICI_ATTIVITA_DI_APPLICAZIONE.add("105200");
		LISTA_CODICI_ATTIVITA_DI_APPLICAZIONE.add("107120");
	}

	private int mFlagApplicabilita;

	public KE011(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
		// The CA formula always yields 0; the result of this index lives in coerente, set by
		// formulaCO2016_01.
		valoreCalcolato = 0;
	}

	public void formulaCO2016_01() throws Exception {
		/**
		 * - Se il codice attività di appartenenza non rientra nelle attività ammesse il soggetto è indicato
		 * come non interessato alla formula e pertanto il punteggio è settato a 0
		 *
		 * - un'impresa si dice coerente se la percentuale del totale ricavi
		 * della produzione derivante da prodotti propri è strettamente
		 * maggiore del 50% e la percentuale di ricavi ricevuti da
		 * clienti privati è strettamente maggiore del 50%.
		 *
		 */
		String codiceAttivita = (String) calcolo.getPosizione().get("CodiceAttivita");
		// Exact string match: a null or differently formatted code makes the index not applicable.
		boolean isApplicabile = valutaApplicabilita(codiceAttivita, LISTA_CODICI_ATTIVITA_DI_APPLICAZIONE);

		if (isApplicabile) {
			// Flag 0 means applicable, 1 means not applicable; it is set on both branches so it
			// always reflects the last run.
			mFlagApplicabilita = 0;
			// The Calcolo passed in must implement IStudioConKE011 here, otherwise this cast
			// throws ClassCastException.
			final IStudioConKE011 studioConKE011 = (IStudioConKE011) calcolo;

			final double percRicaviProdVenProdPropri = studioConKE011.getPercRicaviProduzioneConVenditaProdottiPropri();
			final double percRicaviPrivatiVenditaDettaglio = studioConKE011.getPercRicaviPrivatiVenditaDettaglio();
			// Both thresholds are strict: exactly 50 on either percentage gives coerente 0, e.g.
			// 50 and 80 fails, 50.1 and 50.1 passes.
			if(percRicaviProdVenProdPropri > 50d && percRicaviPrivatiVenditaDettaglio > 50d) {
				coerente = 1;
			} else {
				coerente = 0;
			}
		} else {
			// soggetto non interessato alla formula
			mFlagApplicabilita = 1;
			coerente = 0;
		}
	}

	private boolean valutaApplicabilita(String codiceAttivita, List<String> listaCodiciAttivitaDiApplicazione) {
		final boolean condizione =listaCodiciAttivitaDiApplicazione.contains(codiceAttivita);

		return condizione;
	}

	@Override
	public int getFlagApplicabilita() {
		return mFlagApplicabilita;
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
