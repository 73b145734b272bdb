/*
 * Creates filter objects by reflection from class names, runs the filters held for a filter type,
 * and supplies fixed lists that pair each filter type with the fully qualified class implementing
 * it. The list methods only describe filters. Nothing is loaded until a class name reaches
 * creaIstanzaFiltro, so a misspelt name surfaces only then, as a CaricamentoFiltriException.
 * Running reads the filters for a type from ApplicationContext; this class does not fill that
 * registry.
 */
package zallavo.IDTE.studi2017.filtri;

import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ManagerFiltri {

	// info su filtro
	public static class FiltroInfo {
		/**
		 * Both fields are set only by the constructor and have no setters, so an instance keeps
		 * its type and class name for its lifetime.
		 */
		private TipologieFiltri tipologiaFiltro = null;
		private String className;

		public FiltroInfo(TipologieFiltri parTipologiaFiltro, String parClassName) {
			// Neither argument is checked. A null class name is stored as is, and
			// Class.forName(null) later throws a NullPointerException that creaIstanzaFiltro does
			// not wrap.
			super();
			this.tipologiaFiltro = parTipologiaFiltro;
			this.className = parClassName;
		}

		public TipologieFiltri getTipologia() {
			return tipologiaFiltro;
		}

		public String getClassName() {
			return className;
		}
	}

	/**
	 * Needs a public no-argument constructor. getConstructor finds only public ones, so a class
	 * with only private or argument-taking constructors fails with a wrapped
	 * NoSuchMethodException.
	 */
	public Filtro creaIstanzaFiltro(String className) throws CaricamentoFiltriException {

		Class<?> classForName = null;
		try {
			// Class.forName loads and initialises the class with this class's loader, so static
			// initialisers run here. ClassNotFoundException is wrapped, so callers see one checked
			// type for every loading failure.
			classForName = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new CaricamentoFiltriException(e);
		}

		Constructor<?> constructor = null;
		try {
			constructor = classForName.getConstructor();
		} catch (SecurityException e) {
			throw new CaricamentoFiltriException(e);
		} catch (NoSuchMethodException e) {
			throw new CaricamentoFiltriException(e);
		}

		Object newInstance = null;

		try {
			// An exception thrown inside the filter's constructor arrives as
			// InvocationTargetException and is wrapped like the rest. An abstract class fails with
			// InstantiationException.
			newInstance = constructor.newInstance();
		} catch (IllegalArgumentException e) {
			throw new CaricamentoFiltriException(e);
		} catch (InstantiationException e) {
			throw new CaricamentoFiltriException(e);
		} catch (IllegalAccessException e) {
			throw new CaricamentoFiltriException(e);
		} catch (InvocationTargetException e) {
			throw new CaricamentoFiltriException(e);
		}

		// This check comes after construction, so a class of the wrong type has already run its
		// constructor. It then fails with an unchecked IllegalArgumentException rather than the
		// wrapped checked exception.
		if (!(newInstance instanceof Filtro)) {
			throw new IllegalArgumentException("La classe indicata non e' di tipo Filtro: " + className);
		}

		return (Filtro) newInstance;
	}

	// -----------------------------------------------------------------------------------
	// lancio dei filtri registrati per la tipologia indicata
	public void filtra(TipologieFiltri tipologiaFiltro, Object... params) throws Exception {

		// A null list means no filters are held for the type, and the call does nothing.
		List<Filtro> listaFiltri = ApplicationContext.getListaFiltri(tipologiaFiltro);
		if (listaFiltri != null) {
			// Filters run in list order, and each receives the same params array, so a change one
			// filter makes to objects in it is visible to the next. An exception from any filter
			// ends the loop and skips the rest.
			for (Filtro filtro : listaFiltri) {
				filtro.filtra(params);
			}
		}
	}

	// -----------------------------------------------------------------------------------
	// APPLICAZIONI + RICALCOLI
	public List<FiltroInfo> caricaFiltriCrisiCalcolo() {
		// Each call builds a new list, so a caller may modify it without affecting later calls.
		// Entries keep the order in which they are added.
		List<FiltroInfo> listaFiltriInfo = new ArrayList<>();

		// Each FiltroInfo pairs a TipologieFiltri value with the class name as a plain string,
		// which nothing checks at compile time. Renaming or moving a filter class means editing
		// the string here.
		FiltroInfo filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI, "zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo.FiltroCalcoloAttivazioneCorrettiviCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO, "zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo.FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO, "zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo.FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO ,"zallavo.IDTE.studi2017.motore.crisi.filtri.codicicampo.FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI ,"zallavo.IDTE.studi2017.motore.crisi.filtri.codicicampo.FiltroCrisiPerCodiciCampoRicavi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA ,"zallavo.IDTE.studi2017.motore.crisi.filtri.indicine.FiltroDuScorteNEAggiungiCrisiValorizzaProprieta");
		listaFiltriInfo.add(filtroInfo);
		
		return listaFiltriInfo;
	}

	// -----------------------------------------------------------------------------------
	// INTERATTIVO 
	public List<FiltroInfo> caricaFiltriCrisiInterattivo() {
		List<FiltroInfo> listaFiltriInfo = new ArrayList<>();

		FiltroInfo filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE, "zallavo.IDPC.studi2017.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_RICALCOLO, "zallavo.IDPC.studi2017.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_PANNELLO_ATTESTAZIONE_NON_ADEGUAMENTO, "zallavo.IDPC.studi2017.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiPannelloAttestazioneNonAdeguamento");
		listaFiltriInfo.add(filtroInfo);

		// STAMPA ---------------------------------------------------------------------------------------------------------------------------------------------

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI, "zallavo.IDPC.studi2017.crisi.filtri.stampa.FiltroCrisiPerStampaApplicazioneCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI, "zallavo.IDPC.studi2017.crisi.filtri.stampa.FiltroCrisiPerStampaRisultatiCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_TERRITORIALITA_CRISI, "zallavo.IDPC.studi2017.crisi.filtri.stampa.FiltroCrisiPerStampaTerritorialitaCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI, "zallavo.IDPC.studi2017.crisi.filtri.stampa.FiltroCrisiPerStampaCongruoEffettoCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI, "zallavo.IDPC.studi2017.crisi.filtri.stampa.FiltroCrisiPerStampaDescrizioneDuScorteNE");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CRISI_STAMPA_VALORI_SENZA_CRISI_DUSCORTE_NE, "zallavo.IDPC.studi2017.crisi.filtri.stampa.FiltroCrisiPerStampaValoriSenzaCrisiDuScorteNE");
		listaFiltriInfo.add(filtroInfo);		

		return listaFiltriInfo;
	}

	// -----------------------------------------------------------------------------------
	// TELEMATICO
	public List<FiltroInfo> caricaFiltriTelematico() {
		List<FiltroInfo> listaFiltriInfo = new ArrayList<>();

		// Returns a one-element ArrayList, which callers can still add to.
		FiltroInfo filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CONTROLLI_ELIMINA_WCV_UG40U_UG69U_UK23U, "zallavo.IDTE.studi2017.telematico.filtri.FiltroEliminaWCV");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

	// -----------------------------------------------------------------------------------
	// Indici di normalita
	public List<FiltroInfo> caricaFiltriModificaElencoNormalitaEliminaVbsNE() {
		List<FiltroInfo> listaFiltriInfo = new ArrayList<>();

		FiltroInfo filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, "zallavo.IDSV.studi2017.test5000.filtri.FiltroModificaElencoIndicatoriNormalitaEliminaVbsNE");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

	// -----------------------------------------------------------------------------------
	// APPLICAZIONE
	public List<FiltroInfo> caricaFiltriInterattivo() {
		List<FiltroInfo> listaFiltriInfo = new ArrayList<>();

		// The filter types across all the list methods are distinct, so combining their lists
		// gives no duplicate types.
		FiltroInfo filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_AZZERA_CAMPI_CRISI, "zallavo.IDPC.studi2017.filtri.campicrisi.FiltroAzzeraCampiCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_COERENZA, "zallavo.IDPC.studi2017.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloCoerenza");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_NORMALITA, "zallavo.IDPC.studi2017.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloNormalita");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_PANNELLO_RICALCOLO, "zallavo.IDPC.studi2017.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_REFRESH_RICALCOLO, "zallavo.IDPC.studi2017.filtri.esitovisuale.FiltroEsitoCtrlCorreggiRefreshRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

}
