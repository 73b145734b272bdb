package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologiaValoreCalcolato;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_AMMORT_516_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_COSTI_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_COSTI_MOD1_AGGI;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_COSTI_MOD1_RIST;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_COSTI_NETTI_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_COSTO_CARB_UNIT_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_CVPN_RICN_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_CVPN_RICN_MOD2;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_LOCAFIN_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_RESA_KWH_RICN_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_RESA_KWH_RICN_PROB;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_NORM_RESIDN_COSTR_MOD1;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.GestioneHashCampiIncrementiCalcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVIService;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public abstract class IndiceNormalitaNE implements IndiceNE, GericoConstants
{
	private Hashtable<String, String> tabellaIncrementiNE = null;
	@Deprecated
	protected String codiceIndice;
	protected String descrizione;
	protected Calcolo calcolo;
	protected Hashtable<String, String> hashcampi;
	protected double valoreCalcolato;
	protected double valoreNormale;
	protected double numGiorni;
	protected double numOre;
	protected double numOreNonAzzerate;
	protected double consumi;
	protected double maggiorPrest;
	protected double valoreDich;
	protected double valoreRF;
	protected double sogliaRF;
	protected int valoreRFcalcolabile = 0;

	public static final int SEGNO_POSITIVO = 0;
	public static final int SEGNO_NEGATIVO = 1;
	public static final int CALCOLABILE = 0;
	public static final int NON_CALCOLABILE = 1;
	public static final int INDETERMINATO = 2;
	public static final int COERENTE = 0;
	public static final int NON_COERENTE = 1;

	protected int segno = SEGNO_POSITIVO;
	protected int calcolabile = CALCOLABILE;
	protected int coerente = COERENTE;
	protected double sogliaRiferimento;
	protected double minimoSogliaVentile;
	protected double massimoSogliaVentile;
	protected double sommaParzialeMaggiorRicavi;
	protected double maggiorRicavo;
	protected MaggiorRicavo beanMaggiorRicavo;
	protected int progressivoIndicatore;
	protected double coeffMR = 1;
	protected double pondMesi;
	protected double coeffPRIV = 0;
	protected double indRiferimento;
	protected boolean mRSeCalcolabile;
	protected boolean normaleSeIndeterminato;
	protected boolean normaleSeNonCalcolabile;
	protected HashMap<String, String> mappaMetaDati;
	protected TipologiaValoreCalcolato tipologiaValoreCalcolato = TipologiaValoreCalcolato.CALCOLABILE;

	public IndiceNormalitaNE(Calcolo calcolo, String nomeClasseIndice,
			String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception
	{
		// The increments table is taken from calcolo and shared with it, so the recalculations
		// below change calcolo's own table.
		tabellaIncrementiNE = calcolo.getTabellaIncrementiNE();

		this.calcolo = calcolo;
		this.codiceIndice = nomeClasseIndice;
		this.descrizione = descrizione != null ? descrizione
				: getDescrizioneDefault();

		// Gli indici che implementano IIndiceSenzaVentili non prevedono i
		// ventili: per essi le soglie minima e massima non vengono individuate.
		if (!(this instanceof IIndiceSenzaVentili))
		{
			// Indici normali, prevedono il ventile, salvo che i metadati
			// dichiarino esplicitamente l'indice come senza ventile

			String ventiliPrevisti = mappaMetaDati
					.get("metadata.ine.ventili.previsti");

			// Only the exact string "false" disables the ventile; a missing key or any other
			// value, such as "FALSE", still looks up the thresholds. mappaMetaDati must not be
			// null here unless the subclass implements IIndiceSenzaVentili.
			if (ventiliPrevisti == null
					|| !ventiliPrevisti.equals("false"))
			{
				SogliaMinimaMassima sogliaMinimaMassima = ventilatoreIndicatori
						.individuaSoglie(nomeClasseIndice);
				this.minimoSogliaVentile = sogliaMinimaMassima.getMinimo();
				this.massimoSogliaVentile = sogliaMinimaMassima.getMassimo();
			}
		}

		this.coeffMR = coeffMR;
		this.sommaParzialeMaggiorRicavi = sommaParzialeMaggiorRicavi;
		this.mappaMetaDati = mappaMetaDati;

		// This constructor leaves beanMaggiorRicavo, progressivoIndicatore, indRiferimento and the
		// normalita flags at their defaults, and runs no formula.
		hashcampi = calcolo.getPosizione();
		pondMesi = calcolo.getPonderazioneMesi();
	}

	/**
	 * Costruttore utilizzato nelle implementazioni di IndiceNormalita.
	 * 
	 * @param codiceIndice
	 * @param descrizione
	 * @param calcolo
	 * @param hashcampi
	 * @param sommaParzialeMaggiorRicavi
	 * @param beanMaggiorRicavo
	 * @param formulaCA
	 * @param formulaCO
	 * @param formulaMR
	 * @param minimoSogliaVentile
	 * @param massimoSogliaVentile
	 * @param indRiferimento
	 * @param coeffMR
	 * @param pondMesi
	 * @param progressivoIndicatore
	 * @param mRSeCalcolabile
	 * @param normaleSeIndeterminato
	 * @param normaleSeNonCalcolabile
	 * @param mappaMetaDati
	 * @throws ClassNotFoundException
	 * @throws Exception
	 */
	public IndiceNormalitaNE(
			String codiceIndice,// Deve essere il codice indice categoria
			String descrizione, Calcolo calcolo,
			Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo, String formulaCA,
			String formulaCO, String formulaMR, double minimoSogliaVentile,
			double massimoSogliaVentile, double indRiferimento,
			double coeffMR, double pondMesi, int progressivoIndicatore,
			boolean mRSeCalcolabile, boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile,
			HashMap<String, String> mappaMetaDati)
			throws ClassNotFoundException, Exception
	{

		tabellaIncrementiNE = calcolo.getTabellaIncrementiNE();
		this.codiceIndice = codiceIndice;
		this.descrizione = descrizione != null ? descrizione
				: getDescrizioneDefault();
		this.calcolo = calcolo;
		this.hashcampi = hashcampi;
		this.sommaParzialeMaggiorRicavi = sommaParzialeMaggiorRicavi;
		this.beanMaggiorRicavo = beanMaggiorRicavo;
		this.minimoSogliaVentile = minimoSogliaVentile;
		this.massimoSogliaVentile = massimoSogliaVentile;
		this.coeffMR = coeffMR;
		this.pondMesi = pondMesi;
		this.progressivoIndicatore = progressivoIndicatore;
		this.indRiferimento = indRiferimento;
		this.mRSeCalcolabile = mRSeCalcolabile;
		this.normaleSeIndeterminato = normaleSeIndeterminato;
		this.normaleSeNonCalcolabile = normaleSeNonCalcolabile;
		this.mappaMetaDati = mappaMetaDati;

		// Formula methods are found by exact name among the methods declared on the concrete class
		// only; a formula defined in a superclass, including the formulaCO methods of this class,
		// is not found here and raises NoSuchMethodException.
		Class c = Class.forName(getClass().getName());
		try
		{
			valorizzaProprieta();
			Method mCA = c.getDeclaredMethod(formulaCA);
			mCA.invoke(this);

			impostaFlagSegnoCalcolabilita();
		}
		catch (Exception ae)
		{
			// Reflection wraps anything thrown by the formula in InvocationTargetException, so the
			// arithmetic error is looked for in the cause; any other failure, including one from
			// valorizzaProprieta or a missing method, is rethrown and ends construction.
			if (ae.getCause() instanceof ArithmeticException)
			{
				// In caso di eccezione sull'aritmetica viene settato il flag di
				// non calcolabilita'
				this.calcolabile = 1;

				// La decisione di trattare un indice come non calcolabile e'
				// presa a seconda del risultato della divisione

				if (Double.isNaN(this.valoreCalcolato))
				{
					this.tipologiaValoreCalcolato = TipologiaValoreCalcolato.INDETERMINATO;
					this.calcolabile = INDETERMINATO;
				}
				else
				{
					if (Double.isInfinite(this.valoreCalcolato))
					{
						this.tipologiaValoreCalcolato = TipologiaValoreCalcolato.NON_CALCOLABILE;
					}
					else
					{
						this.tipologiaValoreCalcolato = TipologiaValoreCalcolato.CALCOLABILE;
					}
				}

				// Reset after the classification above, which reads the old value;
				// impostaFlagSegnoCalcolabilita is skipped on this path, so segno stays positive.
				this.valoreCalcolato = 0;
			}
			else
			{
				throw ae;
			}
		}

		// Se l'indice e' NON_CALCOLABILE o INDETERMINATO ed entrambi i flag
		// normaleSeNonCalcolabile e normaleSeIndeterminato sono true,
		// l'indice e' COERENTE
		if ((this.tipologiaValoreCalcolato
				.equals(TipologiaValoreCalcolato.INDETERMINATO)
				|| this.tipologiaValoreCalcolato
						.equals(TipologiaValoreCalcolato.NON_CALCOLABILE))
				&& this.normaleSeNonCalcolabile
				&& this.normaleSeIndeterminato)
		{
			coerente = COERENTE;
		}
		// Se l'indice e' INDETERMINATO e' COERENTE se il flag
		// normaleSeIndeterminato e' settato a true
		else if (this.tipologiaValoreCalcolato
				.equals(TipologiaValoreCalcolato.INDETERMINATO)
				&& this.normaleSeIndeterminato)
		{
			coerente = COERENTE;
		}
		// Si verificano i requisiti per il calcolo della formula CO
		// ... se i requisiti sono rispettati e' possibile effettuare il calcolo
		// della formula CO...
		else if (this.coerenzaCalcolabile())
		{
			Method mCO = c.getDeclaredMethod(formulaCO);
			mCO.invoke(this);
		}
		else
		{// ...altrimenti l'indice e' non coerente
			coerente = NON_COERENTE;
		}

		// Formula MR runs only for a non-coherent index under the same calculability condition as
		// formula CO, so an index made NON_COERENTE because it cannot be calculated with
		// mRSeCalcolabile true gets no maggior ricavo.
		if (!isCoerente() && this.coerenzaCalcolabile())
		{
			Method mMR = c.getDeclaredMethod(formulaMR);
			mMR.invoke(this);
		}
	}

	/**
	 * @return true se e' coerente, false altrimenti
	 */
	@Override
	public boolean isCoerente()
	{
		if (coerente == COERENTE)
		{
			return true;
		}
		return false;
	}

	/**
	 * @return true se e' calcolabile (il denominatore contiene un valore
	 *         diverso da zero), false altrimenti
	 */
	@Override
	public boolean isCalcolabile()
	{
		boolean calcolabilita = true;
		// INDETERMINATO also counts as not calculable, so callers testing this cannot tell the two
		// apart; getCalcolabile gives the exact state.
		if (calcolabile == NON_CALCOLABILE || calcolabile == INDETERMINATO)
		{
			calcolabilita = false;
		}
		return calcolabilita;
	}

	/**
	 * @return true se e' negativo (il valore calcolato e' un numero negativo),
	 *         false altrimenti
	 */
	@Override
	public boolean isNegativo()
	{
		if (segno == SEGNO_NEGATIVO)
		{
			return true;
		}
		return false;
	}

	/**
	 * @return String restituisce la descrizione dell'indicatore di Normalita
	 *         attraverso la variabile
	 */
	@Override
	public String getDescrizione()
	{
		return descrizione;
	}

	abstract String getDescrizioneDefault();

	/**
	 * @return double il Maggiore Ricavo detto anche Correzione
	 *         dell'indicatore.
	 */
	@Override
	public double getMaggiorRicavo()
	{
		return maggiorRicavo;
	}

	/**
	 * Gestisce alcuni flag : -se il valoreCalcolato e' NaN o e' INFINITO
	 * impostiamo il flag di non calcolabilita e il valore calcolato e' messo a
	 * zero -senno' se il valoreCalcolato e' negativo si imposta il flag segno
	 * negativo In seguito si agirà su questi flag per determinare il valore
	 * dell'indicatore.
	 */
	protected void impostaFlagSegnoCalcolabilita()
	{
		// NaN and infinity both end up as NON_CALCOLABILE with value 0; a negative finite value
		// keeps its value and only sets the sign flag. Zero counts as positive.
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
		{
			// Il valore calcolato e' messo a zero
			valoreCalcolato = 0;
			// Viene segnalato il fatto che non sia calcolabile
			calcolabile = NON_CALCOLABILE;
		}
		else
		{
			if (valoreCalcolato < 0)
			{
				// Settiamo il flag segno a negativo
				segno = SEGNO_NEGATIVO;
			}
		}
	}

	/**
	 * Permette di effettuare una copia/duplicazione di un oggetto di tipo
	 * Hashtable
	 * 
	 * @param hashSorgente
	 *            Hashtable
	 * @return Hashtable
	 */
	private Hashtable<String, String> duplicaHashtable(
			Hashtable<String, String> hashSorgente)
	{
		// A shallow copy: the keys and the String values are shared, which is harmless because
		// Strings are immutable.
		Hashtable<String, String> hashDuplicato = (Hashtable<String, String>) hashSorgente
				.clone();
		return hashDuplicato;
	}

	/**
	 * Compone il nome della classe di calcolo a partire dal "CodiceStudio"
	 * presente nel parametro "campi", la istanzia tramite il costruttore che
	 * riceve la Hashtable dei campi ed esegue il calcolo.
	 * 
	 * @param codiceStudio
	 *            String
	 * @param campi
	 *            Hashtable
	 * @throws ClassNotFoundException
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 * @throws IllegalArgumentException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws Exception
	 */
	private void attivaCalcolo(String codiceStudio, Hashtable<String, String> campi)
			throws ClassNotFoundException, SecurityException,
			NoSuchMethodException, IllegalArgumentException,
			InstantiationException, IllegalAccessException,
			InvocationTargetException, Exception
	{
		StringBuffer sbClasseCalcolo =
				new StringBuffer(
						"zallavo.IDTE.studi2017.motore.calcolo.adreg");
		sbClasseCalcolo.append(".Calcolo");
		// Il suffisso della classe di calcolo e' il codice studio
		sbClasseCalcolo.append(campi.get("CodiceStudio"));
		Class c = Class.forName(sbClasseCalcolo.toString());
		Constructor co = c.getConstructor(new Class[]
		{Hashtable.class});
		Calcolo calcolo = (Calcolo) co.newInstance(new Object[]
		{campi});
		// The calculation writes its results into the campi table it was built with, which is how
		// callers read KGRIST and the other outputs afterwards.
		calcolo.eseguiCalcolo();
	}

	/**
	 * Metodo utilizzato per ripristinare il valore dichiarato dall'utente per
	 * ciascun Algoritmo dopo aver applicato l'incremento relativo. Per fare
	 * ciò, effettua una clone della Hashtable dei valori inseriti dall'utente.
	 * Le chiavi che iniziano per "J" vengono riportate sulla copia senza il
	 * prefisso e rimosse dalla copia; la Hashtable originale resta intatta.
	 * 
	 * @param h
	 *            Hashtable
	 * @return Hashtable
	 */
	protected Hashtable ripristinaValoriDichiarati(Hashtable h)
	{
		Hashtable h1 = duplicaHashtable(h);
		// The original is enumerated while the copy changes, so the changes do not affect the
		// iteration. For example, {"JA":"5","A":"7"} gives the copy {"A":"5"} and leaves the
		// original as it was, so each later recalculation restores the declared values again.
		for (Enumeration chiavi = h.keys(); chiavi.hasMoreElements();)
		{
			String appo = (String) chiavi.nextElement();
			if (appo.startsWith("J"))
			{
				h1.put(appo.substring(1), h.get(appo));
				h1.remove(appo);
			}
		}
		return h1;
	}

	/**
	 * @param codeCampoIncremento
	 *            codice del campo da incrementare
	 * @param incremento
	 *            del campo. Es. 3,6%
	 * @return double valore del campo KGRIST dopo il ricalcolo
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws ClassNotFoundException
	 * @throws NoSuchMethodException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws Exception
	 */
	protected double ricalcolaConIncrementoRegressione(
			String codeCampoIncremento, double incremento)
			throws SecurityException, IllegalArgumentException,
			ClassNotFoundException, NoSuchMethodException,
			InstantiationException, IllegalAccessException,
			InvocationTargetException, Exception
	{

		/*
		 * GestioneHashCampiIncrementiCalcolo gestisce l'allineamento tra
		 * Hashcampi e incrementi da passare all'algoritmo
		 */

		GestioneHashCampiIncrementiCalcolo gestioneHashCampiIncrementiCalcolo = null;

		gestioneHashCampiIncrementiCalcolo = new GestioneHashCampiIncrementiCalcolo();

		// Nel caso in cui siano gia' presenti delle variabilizzazioni della
		// table con incrementi non azzerate, si effettua ancora una volta
		// l'azzeramento degli incrementi
		gestioneHashCampiIncrementiCalcolo.eliminaIncrementiSuHashcampi(
				tabellaIncrementiNE, calcolo.getPosizione());

		// The increment is written both to hashcampi and to the shared table, so the reload after
		// the calculation puts it back on calcolo's position data.
		hashcampi.put(codeCampoIncremento, String.valueOf(incremento));
		tabellaIncrementiNE.put(codeCampoIncremento, String.valueOf(incremento));

		Hashtable<String, String> hashCampiDuplicata = ripristinaValoriDichiarati(hashcampi);

		attivaCalcolo(hashCampiDuplicata.get("CodiceStudio"), hashCampiDuplicata);

		// Allineamento hashcampi con tabella incrementi

		gestioneHashCampiIncrementiCalcolo.caricaIncrementiSuHashcampi(
				tabellaIncrementiNE, calcolo.getPosizione());

		// Throws NullPointerException if the calculation did not produce KGRIST, or
		// NumberFormatException if the value is not numeric.
		return Double.parseDouble(hashCampiDuplicata.get("KGRIST"));
	}

	/**
	 * @param bundleIncrementi
	 *            mappa degli incrementi: la chiave e' il codice del campo
	 *            sottoposto ad incremento, il valore e' l'incremento
	 *            percentuale da applicare al campo (es. per ipotizzare che i
	 *            cespiti valgano il 95% -> (1-0,95) = 0,05)
	 * @param bundleCampiAggiuntivi
	 *            mappa dei campi aggiuntivi: la chiave e' il codice del campo,
	 *            il valore e' il valore da impostare sulla copia dei campi
	 *            prima del ricalcolo
	 * @return Hashtable dei campi ricalcolati
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws ClassNotFoundException
	 * @throws NoSuchMethodException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws Exception
	 */
	protected Hashtable<String, String> ricalcolaConIncrementoRegressione(
			Map<String, Double> bundleIncrementi,
			Map<String, Object> bundleCampiAggiuntivi)
			throws SecurityException, IllegalArgumentException,
			ClassNotFoundException, NoSuchMethodException,
			InstantiationException, IllegalAccessException,
			InvocationTargetException, Exception
	{

		GestioneHashCampiIncrementiCalcolo gestioneHashCampiIncrementiCalcolo = null;
		gestioneHashCampiIncrementiCalcolo = new GestioneHashCampiIncrementiCalcolo();

		// Nel caso in cui siano gia' presenti delle variabilizzazioni della
		// table con incrementi non azzerate, si effettua ancora una volta
		// l'azzeramento degli incrementi

		gestioneHashCampiIncrementiCalcolo.eliminaIncrementiSuHashcampi(
				tabellaIncrementiNE, calcolo.getPosizione());

		Iterator<String> bundleIncrIter = bundleIncrementi.keySet().iterator();

		while (bundleIncrIter.hasNext())
		{
			String key = bundleIncrIter.next();
			Double incr = bundleIncrementi.get(key);
			// A null increment becomes the string "null" in both tables.
			String szIncr = String.valueOf(incr);

			hashcampi.put(key, szIncr);
			tabellaIncrementiNE.put(key, szIncr);
		}

		// Ripristino dei valori dichiarati sulla copia dei campi
		Hashtable<String, String> hashCampiDuplicata = ripristinaValoriDichiarati(hashcampi);

		// Aggiunta dei campi aggiuntivi sulla copia dei campi
		Iterator<String> bundleAggIter = bundleCampiAggiuntivi.keySet()
				.iterator();

		while (bundleAggIter.hasNext())
		{
			String key = bundleAggIter.next();
			String campoAgg = String
					.valueOf(bundleCampiAggiuntivi.get(key));

			// Extra fields are applied after the declared values are restored, so they override
			// both the declared and the incremented values for the same key.
			hashCampiDuplicata.put(key, campoAgg);
		}

		attivaCalcolo(hashCampiDuplicata.get("CodiceStudio"), hashCampiDuplicata);

		// Allineamento hashcampi con tabella incrementi

		gestioneHashCampiIncrementiCalcolo.caricaIncrementiSuHashcampi(
				tabellaIncrementiNE, calcolo.getPosizione());

		return hashCampiDuplicata;
	}

	/**
	 * Same contract as the method of the same name on GestioneHashCampiIncrementiCalcolo, which is
	 * the one the recalculations call.
	 */
	private void caricaIncrementiSuHashcampi(
			Hashtable<String, String> tabellaIncrementiNE,
			Hashtable<String, String> hashCampi)
	{
		String codeCampoIncremento = "";
		Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys();

		while (enumIncrementi.hasMoreElements())
		{
			codeCampoIncremento = enumIncrementi.nextElement();
			hashCampi.put(codeCampoIncremento,
					tabellaIncrementiNE.get(codeCampoIncremento));
		}
	}

	private void eliminaIncrementiSuHashcampi(
			Hashtable<String, String> tabellaIncrementiNE,
			Hashtable<String, String> hashCampi)
	{
		String codeCampoIncremento = "";
		Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys();

		while (enumIncrementi.hasMoreElements())
		{
			codeCampoIncremento = enumIncrementi.nextElement();
			// The value "-1" marks the field as carrying no increment.
			hashCampi.put(codeCampoIncremento, "-1");
		}

	}

	/**
	 * Restituisce il vettore delle probabilita di appartenenza ai cluster.
	 * 
	 * @return Vector<Double>
	 * 
	 * @throws Exception
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected Vector<Double> calcolaProbabilitaAppartenenzaCluster()
			throws Exception
	{

		Vector<Double> probabilita = null;

		String codiceStudio = this.calcolo.getCodiceStudio();
		CalcoloDiscriminante moduloCalcoloDiscriminante = calcolo
				.getModuloCalcoloDiscriminante();
		CaricatoreMatrici moduloCaricatoreMatriciRegressione = calcolo
				.getModuloCaricatoreMatriciRegressione();

		Motore m = new Motore(codiceStudio, calcolo.getCodiceRegione(),
				moduloCalcoloDiscriminante,
				moduloCaricatoreMatriciRegressione);

		// The number of clusters is the number of homogeneous-group descriptions, so the loaded
		// matrices must have the same size.
		m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);

		// Studies with a double accounting section, when tipoReddito is 2, use the professional
		// matrices; all other cases use the standard ones.
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)
				&& calcolo.tipoReddito == 2)
		{
			m.caricaMatriciProf();
		}
		else
		{
			m.caricaMatrici();
		}

		Vector<Double> valoriCalcolati = calcolo
				.getValoriCalcolatiAnalisiDiscriminante();
		m.setVettoreDiscriminante(valoriCalcolati);

		probabilita = m.calcolaAnalisiDiscriminante();
		return probabilita;

	}

	// Azzeramento dei valori di un Indice di Normalità
	public void azzeraIndice()
	{
		// coeffMR is set to 0 here, not to its initial value of 1, and the ventile thresholds,
		// numOreNonAzzerate, consumi and valoreRFcalcolabile are left unchanged.
		calcolabile = CALCOLABILE;
		coerente = COERENTE;
		segno = SEGNO_POSITIVO;
		valoreCalcolato = 0;
		valoreNormale = 0;
		numGiorni = 0;
		numOre = 0;
		coeffMR = 0;
		sogliaRiferimento = 0;
		maggiorRicavo = 0;
		valoreRF = 0;
		sogliaRF = 0;
	}

	@Override
	public String getCodiceIndice()
	{
		return codiceIndice;
	}

	@Override
	public double getValoreCalcolato()
	{
		return valoreCalcolato;
	}

	@Override
	public double getValoreNormale()
	{
		return valoreNormale;
	}

	@Override
	public double getNumGiorni()
	{
		return numGiorni;
	}

	@Override
	public double getNumOre()
	{
		return numOre;
	}

	@Override
	public double getNumOreNonAzzerate()
	{
		return numOreNonAzzerate;
	}

	@Override
	public double getConsumi()
	{
		return consumi;
	}

	@Override
	public double getCoeff()
	{
		return coeffMR;
	}

	@Override
	public double getIndRiferimento()
	{
		return indRiferimento;
	}

	@Override
	public double getSogliaRiferimento()
	{
		return sogliaRiferimento;
	}

	/**
	 * Hook run before formula CA in the reflective constructor. Subclasses load their input values
	 * here, and an exception thrown here aborts construction.
	 */
	public void valorizzaProprieta() throws Exception
	{
	}

	@Override
	public double getMaggiorPrest()
	{
		return maggiorPrest;
	}

	@Override
	public double getValoreDich()
	{
		return valoreDich;
	}

	/**
	 * @return the massimoSogliaVentile
	 */
	@Override
	public double getMassimoSogliaVentile()
	{
		return massimoSogliaVentile;
	}

	/**
	 * @return false se mRSeCalcolabile e' true e l'indice non e'
	 *         calcolabile, true altrimenti
	 */
	protected boolean coerenzaCalcolabile()
	{
		// When mRSeCalcolabile is false, coherence and maggior ricavo are evaluated even for an
		// index that cannot be calculated.
		if (mRSeCalcolabile && !isCalcolabile())
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	@Override
	public double getValoreRF()
	{
		return valoreRF;
	}

	@Override
	public double getSogliaRF()
	{
		return sogliaRF;
	}

	@Override
	public boolean isRFCalcolabile()
	{
		// Only 0 counts as calculable; any other value means the RF value cannot be calculated.
		if (valoreRFcalcolabile == 0)
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	/**
	 * @return Returns the coeffPRIV.
	 */
	public double getCoeffPRIV()
	{
		return coeffPRIV;
	}

	/**
	 * @param coeffPRIV
	 *            The coeffPRIV to set.
	 */
	public void setCoeffPRIV(double coeffPRIV)
	{
		this.coeffPRIV = coeffPRIV;
	}

	@Override
	public int getCalcolabile()
	{
		return calcolabile;
	}

	protected double getRicavi(Hashtable hashCampi) throws Exception
	{
		String codiceStudio = (String) hashCampi.get("CodiceStudio");

		double ricavi = new RICAVIService(codiceStudio).getRICAVI(hashCampi);
		return ricavi;
	}

	protected double getRicaviAggi(Hashtable hashCampi) throws Exception
	{
		RICAVIService ricaviSvc = new RICAVIService(
				calcolo.getCodiceStudio());

		double d = ricaviSvc
				.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(
						hashCampi);

		return d;
	}

	/**
	 * @param formula
	 *            String
	 * @throws Exception
	 */
	@Override
	public void applicaFormula(String formula) throws Exception
	{
		Class c = getClass();
		// Unlike the constructor, this uses getMethod, so only public methods are found, including
		// ones inherited from superclasses such as the formulaCO methods below.
		Method m = c.getMethod(formula);
		m.invoke(this);
	}

	/**
	 * @param segno
	 *            int
	 */
	@Override
	public void setSegno(int segno)
	{
		this.segno = segno;
	}

	/**
	 * @param valore
	 *            double
	 */
	@Override
	public void setValoreCalcolato(double valore)
	{
		valoreCalcolato = valore;
	}

	/**
	 * @param flag
	 *            int
	 */
	@Override
	public void setCalcolabile(int flag)
	{
		calcolabile = flag;
	}

	/**
	 * @param flag
	 *            int
	 */
	@Override
	public void setCoerente(int flag)
	{
		coerente = flag;
	}

	/**
	 * These formulaCO methods are meant to be called by name as formula CO. The attribute classes
	 * apply the check using massimoSogliaVentile, which stays 0 when the thresholds were not
	 * looked up.
	 */
	public void formulaCOATTR_NORM_AMMORT_516_MOD1()
			throws Exception
	{
		new ATTR_NORM_AMMORT_516_MOD1().applica(calcolo,
				this, massimoSogliaVentile);
	}

	public void formulaCOATTR_NORM_COSTI_MOD1_AGGI()
			throws Exception
	{

		new ATTR_NORM_COSTI_MOD1_AGGI().applica(calcolo,
				this, massimoSogliaVentile, sommaParzialeMaggiorRicavi);
	}

	public void formulaCOATTR_NORM_COSTI_MOD1_RIST()
			throws Exception
	{

		new ATTR_NORM_COSTI_MOD1_RIST().applica(calcolo,
				this, massimoSogliaVentile, sommaParzialeMaggiorRicavi);
	}

	public void formulaCOATTR_NORM_COSTI_MOD1() throws Exception
	{

		new ATTR_NORM_COSTI_MOD1().applica(calcolo,
				this, massimoSogliaVentile, sommaParzialeMaggiorRicavi);
	}

	public void formulaCOATTR_NORM_COSTI_NETTI_MOD1()
			throws Exception
	{

		new ATTR_NORM_COSTI_NETTI_MOD1().applica(calcolo,
				this, massimoSogliaVentile, sommaParzialeMaggiorRicavi);
	}

	public void formulaCOATTR_NORM_CVPN_RICN_MOD1()
			throws Exception
	{

		new ATTR_NORM_CVPN_RICN_MOD1().applica(this);
	}

	public void formulaCOATTR_NORM_CVPN_RICN_MOD2()
			throws Exception
	{

		new ATTR_NORM_CVPN_RICN_MOD2().applica(this);
	}

	public void formulaCOATTR_NORM_LOCAFIN_MOD1()
			throws Exception
	{

		new ATTR_NORM_LOCAFIN_MOD1().applica(calcolo,
				this, massimoSogliaVentile);
	}

	public void formulaCOATTR_NORM_RESIDN_COSTR_MOD1()
			throws Exception
	{

		new ATTR_NORM_RESIDN_COSTR_MOD1().applica(calcolo,
				this, massimoSogliaVentile);
	}

	public void formulaCOATTR_NORM_RESA_KWH_RICN_PROB()
			throws Exception
	{

		new ATTR_NORM_RESA_KWH_RICN_PROB().applica(calcolo,
				this, massimoSogliaVentile);
	}

	public void formulaCOATTR_NORM_COSTO_CARB_UNIT_MOD1()
			throws Exception
	{

		new ATTR_NORM_COSTO_CARB_UNIT_MOD1().applica(this,
				massimoSogliaVentile);
	}

	public void formulaCOATTR_NORM_RESA_KWH_RICN_MOD1()
			throws Exception
	{

		new ATTR_NORM_RESA_KWH_RICN_MOD1().applica(this,
				massimoSogliaVentile);
	}

}
