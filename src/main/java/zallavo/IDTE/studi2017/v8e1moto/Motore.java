package zallavo.IDTE.studi2017.v8e1moto;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.motore.modelEntity.CalcoloSet;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminanteException;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import v8e1moto.DimensioneMatriceErrataException;
import v8e1moto.Matrice;
import v8e1moto.MatriceException;

/**
 * Stima dei ricavi per cluster. Combina la probabilità di appartenenza a ogni cluster con il
 * ricavo stimato per quel cluster. Le matrici vanno caricate (caricaMatrici) prima di calcola, e
 * calcola deve girare prima di calcolaEtaP, perché questa riusa probabilitaEtaP e
 * ricavoPuntualeEtaP lasciati da calcola.
 */
public class Motore implements Serializable, GericoConstants
{
	/**
	 * Probabilità dell'ultimo calcola, riusate da calcolaEtaP. Restano un Vector vuoto finché
	 * calcola non è stato eseguito.
	 */
	private Vector probabilitaEtaP = new Vector();
	/**
	 * Ricavi puntuali (già portati a 0 se negativi) dell'ultimo calcolaRicaviStimati.
	 * calcolaRicaviStimatiEtaP li legge per i cluster con ricavo EtaP non negativo.
	 */
	private Vector ricavoPuntualeEtaP = new Vector();
	/**
	 * Ogni chiamata a calcolaRicavoMinimo aggiunge qui un elemento per cluster, e in questa classe
	 * il vettore non viene mai svuotato.
	 */
	private Vector intervalloConfidenzaEtaP = new Vector();

	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

	/**
	  * Percentuale esecuzione al momento in corso
	  */
	int fieldPercentualeEsecuzione = 0;
	/**
	 * Il valore iniziale 9 è maggiore sia di TRACE_CALLS sia di TRACE_DUMP, quindi tutti i blocchi
	 * di trace condizionati sono attivi finché non si chiama setLivelloTrace.
	 */
	int fieldLivelloTrace = 9;

	public final boolean TRACE_ENABLED = true;

	public final int TRACE_NO = 0;

	//scrivi metodi principali
	public final int TRACE_CALLS = 1;

	//dump sulle matrici
	public final int TRACE_DUMP = 2;

	//gestione trace > tempi (10)
	public final int TRACE_TIME = 10;

	/**
			   * matrice di covarianza
			   */
	Matrice fieldMatriceCovarianza;

	/**
			   * Vector of Matrix
			   * vettore delle matrici medie per cluster
			   */
	Vector fieldMatriciMedie;

	/**
			   * vettore discriminante per cluster
			   */
	Vector<Double> fieldVettoreDiscriminante;

	/**
			   * Parametri trace 
			   * Vettore che contiene tutti i parametri necessari al trace per le tre matrici medie e il vettore delle variabili di regressione
			   */
	Vector fieldParametriTrace;

	/**
			   * Vector of Matrix
			   * vettore delle matrici di regressione per cluster
			   */
	Vector fieldMatriciCoefficientiRegressione;

	/**
			   * Matrice RMSE (errori di stima)
			   */
	Matrice fieldMatriceRmse;

	/**
			   * Matrice delle variabili di regressione
			   */
	Matrice fieldMatriceVariabiliRegressione;

	/**
			   * Vector of Matrix
			   * vettore delle matrici di regressione per cluster (dalla inversa di MatriciRegressione)
			   */
	Vector fieldMatriciRegressione;

	/**
			   * Esito - ricavo puntuale - ricavo minimo - cluster
			   */
	Esito fieldEsito;

	/**
	         * numero  cluster = numero matrici medie  = numero matrici di regressione (inverse di matrici medie) = numero vettori discriminanti = numero vettori probabilità - stima dei ricavi
	         */
	int fieldNumCluster = 0;
	String fieldPercorsoFile = "";
	private Vector fieldVettoreTrace = new Vector();
	/**
	 * Matrice delle variabili di regressione per il cluster dell'Eta' del Proponente
	 */
	Matrice fieldMatriceVariabiliRegressioneEtaP;
	/**
	      * codice dello studio
	      */
	private String mCodiceStudioLowerCase;
	
	/**
	 * codice della regione 
	 */
	private String mCodiceRegione;
	
	/**
	 * calcolatore di <i>Discriminanti</i>
	 */
	private CalcoloDiscriminante mModuloCalcoloDiscriminante;
	
	/**
	 * Caricatore di matrici di regressione
	 */
	private CaricatoreMatrici mModuloCaricatoreMatriciRegressione;
	
	/**
		   * Constructor for the Motore object
		   */
	public Motore(String codiceStudio, String codiceRegione, CalcoloDiscriminante moduloCalcoloDiscriminante, CaricatoreMatrici moduloCaricatoreMatriciRegressione)
	{
		// Se codiceStudio è null, toLowerCase lancia NullPointerException. Il codice viene salvato
		// in minuscolo e passato così ai moduli di calcolo e di caricamento.
		mCodiceStudioLowerCase = codiceStudio.toLowerCase();
		mCodiceRegione = codiceRegione;
		mModuloCalcoloDiscriminante = moduloCalcoloDiscriminante;
		mModuloCaricatoreMatriciRegressione = moduloCaricatoreMatriciRegressione;
	}

	/**
				 * Add a PropertyChangeListener to the listener list
				 *
				 * @param listener The feature to be added to the PropertyChangeListener attribute
				 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
	{
		propertyChange.addPropertyChangeListener(listener);
	}

	/**
			   * Effettua tutti i calcoli relativi alla stima dei ricavi.
			   * </br>
			   * Per ogni cluster, viene calcolata la quota di appartenenza, e quindi la relativa stima dei ricavi.
			   *
			   */
	public Vector calcola() throws MatriceException, IOException, VettoreException, CalcoloDiscriminanteException
	{

		Vector probabilita  = new Vector();// contiene la quota di appartenenza ai cluster
		Vector vettoreDiscriminanteEta = new Vector();
		String s = "";

		// parametriTrace contiene solo la riga corrente. Va svuotato prima di ogni registrazione,
		// altrimenti scriviTrace ripeterebbe anche i parametri precedenti.
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio Calcola");
		scriviTrace();

		/*
		 * DISCRIMINANTE
		 */
		probabilita = calcolaAnalisiDiscriminante();
		//vettore delle probabilita' per i modelli eta'
		probabilitaEtaP = probabilita;
		
		/*
		 * STIMA DEI RICAVI
		 */
		calcolaRicaviStimati(probabilita);

		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Fine Calcola");
		scriviTrace();

		// Scrive l'intero vettoreTrace accumulato, non solo le righe di questa esecuzione, perché
		// il vettore non viene svuotato qui.
		CalcoloSet.scrivi(getVettoreTrace(), SystemPath.FILE_TRACE, true);

		return probabilita;
	}

	/**
	   * Calcola <i>vettore discriminante</i> e probabilità di appartenenza ad ogni cluster.
	   * 
	   * @return <i>vettore discriminante</i>
	   * @throws CalcoloDiscriminanteException
	   */
	public Vector calcolaAnalisiDiscriminante()
	throws CalcoloDiscriminanteException
	{
		// Il modulo riceve this, quindi può leggere e impostare lo stato di questo motore. Il
		// risultato deve essere un Vector con un Double per cluster, nello stesso ordine usato
		// dalle matrici di regressione.
		Vector probabilita = (Vector) mModuloCalcoloDiscriminante.calcola(this, mCodiceStudioLowerCase); 
		return probabilita;
	}
	
	public void calcolaEtaP() throws MatriceException, IOException,
	VettoreException
{
	String s = "";
	// STIMA DEI RICAVI EtaP
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Inizio Calcola EtaP");
	scriviTrace();
	// Si basa su probabilitaEtaP e ricavoPuntualeEtaP scritti da calcola. Senza un calcola
	// precedente i vettori sono vuoti e il calcolo non corrisponde ai cluster.
	calcolaRicaviStimatiEtaP(probabilitaEtaP);
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Fine Calcola EtaP");
	scriviTrace();		
	CalcoloSet.scrivi(getVettoreTrace(),
						SystemPath.FILE_TRACE, true);
}

	/**
	             * Calcola il ricavo atteso e il ricavo minimo in base alla stima dei ricavi per cluster.
	             *
	             * @param probabilita appartenenza ad ogni cluster.
	             */
	private void calcolaRicaviStimati(Vector probabilita) throws IOException, VettoreException, MatriceException
	
	{
		// Default 9 > TRACE_DUMP (2), quindi questo blocco scrive la trace se il livello non è
		// stato abbassato.
		if (getLivelloTrace() > TRACE_DUMP)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Inizio calcolaRicaviStimati");
			scriviTrace();
		}

		/**
		   * ricavo puntuale
		   */
		Vector ricavoPuntuale = new Vector();
		ricavoPuntuale = calcolaRicavoPuntuale();
		// Riferimento conservato per calcolaRicaviStimatiEtaP, che ne rilegge gli elementi per
		// indice di cluster.
		ricavoPuntualeEtaP = ricavoPuntuale;
		/**
		     * ricavo atteso
		     */
		double ra = moltiplicaVector(ricavoPuntuale, probabilita);

		// Il ricavo atteso viene salvato arrotondato all'intero più vicino: 175.5 diventa 176.
		long pb1 = Math.round(ra);
		getEsito().setRicavoAtteso(pb1);
		Vector spieg = getEsito().getSpiegazioni();
		spieg.addElement("Ricavo atteso: " + MetodiUtili.aggiungiPunti(new Long(pb1).toString()));

		/** ricavo minimo */
		double rm = moltiplicaVector(calcolaRicavoMinimo(ricavoPuntuale), probabilita);
		pb1 = Math.round(rm);
		getEsito().setRicavoMinimo(pb1);
		spieg.addElement("Ricavo minimo: " + MetodiUtili.aggiungiPunti(new Long(pb1).toString()));
		getEsito().setSpiegazioni(spieg);

		// Anche il ricavo dichiarato viene arrotondato a long solo per la riga di spiegazione; il
		// valore nell'esito non viene modificato.
		long rd2 = Math.round((new Double(getEsito().getRicavoDichiarato())).doubleValue());
		spieg.addElement("Ricavo dichiarato: " + MetodiUtili.aggiungiPunti(new Long(rd2).toString()));
		getEsito().setSpiegazioni(spieg);

		spieg.addElement("");
		/** VARIABILI DI REGRESSIONE */
		spieg.addElement("VARIABILI DI REGRESSIONE: ");

		// matrix2vector lancia DimensioneMatriceErrataException se le variabili di regressione non
		// stanno su una sola riga.
		Vector vr = matrix2vector(getMatriceVariabiliRegressione());
		getEsito().setSpiegazioni(spieg);
		if (getLivelloTrace() > TRACE_DUMP)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Fine calcolaRicaviStimati");
			getParametriTrace().addElement("Ricavo atteso");
			getParametriTrace().addElement(new Double(getEsito().getRicavoAtteso()));
			getParametriTrace().addElement("Ricavo minimo");
			getParametriTrace().addElement(new Double(getEsito().getRicavoMinimo()));
			scriviTrace();
		}
		return;
	}

	/*
	 * Come calcolaRicaviStimati, ma parte dalle variabili di regressione EtaP. Per i cluster con ricavo
	 * puntuale EtaP negativo usa il ricavo calcolato sulla differenza fra le variabili di regressione e
	 * quelle EtaP, per gli altri il ricavo puntuale dell'ultimo calcolaRicaviStimati.
	 */

	private void calcolaRicaviStimatiEtaP(Vector probabilita) throws IOException,VettoreException, MatriceException
	{
		if (getLivelloTrace() > TRACE_DUMP)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Inizio calcolaRicaviStimati EtaP");
			scriviTrace();
		}

		/**
		   * ricavo puntuale
		   */
		Vector ricavoPuntuale = new Vector();
		Vector ricavoPuntuale1 = new Vector();
		// Qui i ricavi negativi non vengono azzerati, così il ciclo seguente può riconoscerli.
		ricavoPuntuale = calcolaRicavoPuntualeEtaP(getMatriceVariabiliRegressioneEtaP());
		
		// Il ricavo alternativo, calcolato sulla differenza fra le variabili di regressione e
		// quelle EtaP, si calcola al massimo una volta e solo se almeno un cluster è negativo. Se
		// nessuno lo è, ricavoPuntuale1 resta vuoto e non viene mai letto.
		for( int i= 0; i < ricavoPuntuale.size(); i++ ){
			if( ((Double) ricavoPuntuale.elementAt(i)).doubleValue() < 0){
				// sottrai opera elemento per elemento, quindi le due matrici di variabili devono
				// avere le stesse dimensioni.
				Matrice ma = getMatriceVariabiliRegressione().sottrai(getMatriceVariabiliRegressioneEtaP());
				ricavoPuntuale1 = this.calcolaRicavoPuntualeEtaP(ma);
				break;				
			}
		}
		// Per ogni cluster: se il ricavo EtaP è negativo si usa il valore alternativo, altrimenti
		// quello di calcolaRicaviStimati. ricavoPuntualeEtaP deve quindi avere almeno tanti
		// elementi quanti sono i cluster.
		for( int i= 0; i < ricavoPuntuale.size(); i++ ){
			if( ((Double) ricavoPuntuale.elementAt(i)).doubleValue() < 0){
				ricavoPuntuale.setElementAt(ricavoPuntuale1.elementAt(i),i);
			}
			else ricavoPuntuale.setElementAt(ricavoPuntualeEtaP.elementAt(i),i);
		}
		
		double ra = moltiplicaVector(ricavoPuntuale, probabilita);

		long pb1 = Math.round(ra);
		getEsito().setRicavoAtteso(pb1);
		Vector spieg = getEsito().getSpiegazioni();
		spieg.addElement("Ricavo atteso: " + MetodiUtili.aggiungiPunti(new Long(pb1).toString()));

		/** ricavo minimo */
		double rm = moltiplicaVector(calcolaRicavoMinimo(ricavoPuntuale), probabilita);
		pb1 = Math.round(rm);
		getEsito().setRicavoMinimo(pb1);
		spieg.addElement("Ricavo minimo: " + MetodiUtili.aggiungiPunti(new Long(pb1).toString()));
		getEsito().setSpiegazioni(spieg);

		long rd2 = Math.round((new Double(getEsito().getRicavoDichiarato())).doubleValue());
		spieg.addElement("Ricavo dichiarato: " + MetodiUtili.aggiungiPunti(new Long(rd2).toString()));
		getEsito().setSpiegazioni(spieg);

		spieg.addElement("");
		/** VARIABILI DI REGRESSIONE */
		spieg.addElement("VARIABILI DI REGRESSIONE: ");

		Vector vr = matrix2vector(getMatriceVariabiliRegressione());
		getEsito().setSpiegazioni(spieg);
		if (getLivelloTrace() > TRACE_DUMP)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Fine calcolaRicaviStimati");
			getParametriTrace().addElement("Ricavo atteso");
			getParametriTrace().addElement(new Double(getEsito().getRicavoAtteso()));
			getParametriTrace().addElement("Ricavo minimo");
			getParametriTrace().addElement(new Double(getEsito().getRicavoMinimo()));
			scriviTrace();
		}
				
		return;
	}
	/** 
  * Esegue il calcolo del ricavo minimo
  * 
  */
	private Vector calcolaRicavoMinimo(Vector ricavoPuntuale)
	throws IOException, MatriceException
	{

		/**
		                    * valori utili al calcolo del ricavo minimo
		                    */

		double risultato = 0.;
		double elemMatrice = 0.;
		Double elemVectorRicavo = new Double(0.);
		Vector ricavoMinimo = new Vector();

		// Con il default 9 > TRACE_CALLS (1), l'inizio e la fine del calcolo vengono tracciati.
		if (getLivelloTrace() > TRACE_CALLS)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Inizio CalcolaRicavoMinimo");
			scriviTrace();
		}

		/** calcolo C * M * C^t per ogni matrice di regressione M */
		Matrice c = getMatriceVariabiliRegressione();
		// c è una riga 1×n, quindi c·M·c^t dà una matrice 1×1. Ogni matrice M deve essere n×n.
		Matrice c_t = c.trasposta();

		Matrice ja = new Matrice(c.colonne, c.colonne);
		Matrice r = new Matrice(1, 1);
		
		//spiegazioni
		Vector spieg = getEsito().getSpiegazioni();
		
		//vettore cluster
		Vector vclu = getEsito().getVettoreCluster();
		String [] vclu1 = new String [4]; 
		MetodiUtili h = new MetodiUtili(); 
		
		// Per ogni t servono un elemento t in matriciRegressione, una colonna t nella riga 0 di
		// matriceRmse, un elemento t nelle spiegazioni e un elemento t nel vettore cluster.
		for (int t = 0;
				t < ricavoPuntuale.size();
				t++)
		{
			ja = (Matrice) getMatriciRegressione().elementAt(t);
			r = c.moltiplica(ja.moltiplica(c_t));
			risultato = r.elementAt(0, 0);
			// Un valore negativo della forma quadratica viene portato a 0, così Math.sqrt non
			// restituisce NaN.
			if (risultato < 0.)
			{
				risultato = 0.;
			}
			double sr = Math.sqrt(risultato);
			// Ampiezza = sqrt(c·M·c^t) · 1.96 · 2. Ad esempio, con forma quadratica 0.25 si ha
			// sqrt = 0.5 e ampiezza 1.96. Moltiplicata per un RMSE di 1000 dà 1960, che viene
			// sottratto al ricavo puntuale.
			risultato = sr * 1.96 * 2;
			elemMatrice = getMatriceRmse().elementAt(0, t);
			elemVectorRicavo = (Double) ricavoPuntuale.elementAt( t );
			// Si memorizza la sola ampiezza (RMSE · fattore), prima di sottrarla al ricavo.
			intervalloConfidenzaEtaP.addElement(new Double( elemMatrice * risultato ) );
			elemMatrice = elemVectorRicavo.doubleValue() - ( elemMatrice * risultato );
			// Il ricavo minimo non scende mai sotto 0: con puntuale 1500 e ampiezza 1960 il
			// risultato è 0.
			if (elemMatrice < 0.)
			{
				elemMatrice = 0.;
			}
			
			ricavoMinimo.addElement(new Double(elemMatrice));

			//spiegazioni
			long pb = Math.round(((Double) ricavoMinimo.elementAt(t)).doubleValue());
			// Si aggiunge in coda alla spiegazione già scritta per il cluster t. Per questo le
			// spiegazioni devono esistere prima, una per cluster, nello stesso ordine.
			String sp = (String) spieg.elementAt(t);
			spieg.setElementAt( sp + " Ricavo Minimo " + MetodiUtili.aggiungiPunti(new Long(pb).toString()), t);
			
			//vettore cluster
			vclu1 = (String[]) vclu.elementAt( t );
			// Nell'array del cluster, l'indice 2 contiene il ricavo minimo arrotondato e l'indice
			// 3 il ricavo puntuale. Ogni elemento di vettoreCluster deve essere un String[] con
			// almeno 4 posizioni.
			vclu1[2] = new Long(pb).toString();
			vclu.setElementAt(vclu1,t);
		}
		if (getLivelloTrace() > TRACE_CALLS)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Fine CalcolaRicavoMinimo");
			getParametriTrace().addElement("Ricavo minimo");
			getParametriTrace().addElement(ricavoMinimo.toString());
			scriviTrace();
		}
		return ricavoMinimo;
	}

	/**
	        	 * Stima il ricavo per ciascuna classe (cluster) di appartenenza, con la propria matrice di coefficienti di regressione.<br>
	        	 * Ritorna un vettore con un elemento per ogni cluster; i ricavi negativi sono portati a 0.
	        	 *  @return vector
	        	 */
	private Vector calcolaRicavoPuntuale()
	throws IOException, MatriceException
	{
		Vector ricavoPuntuale = new Vector();
		/** ricavo */
		int numeroCluster = getMatriceRmse().colonne;

		if (getLivelloTrace() > TRACE_CALLS)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Inizio calcolaRicavoPuntuale");
			scriviTrace();
		}

		// Se l'RMSE ha una sola colonna viene trasposto, così i cluster stanno sulle colonne: una
		// 3×1 diventa 1×3. Una 1×1 resta con un solo cluster. Il setter notifica anche i listener.
		if (numeroCluster == 1)
		{
			setMatriceRmse(getMatriceRmse().trasposta());
			numeroCluster = getMatriceRmse().colonne;
		}
		Matrice ja = new Matrice(1, numeroCluster);
		// Il numero di cluster viene preso dalle colonne di RMSE. matriciCoefficientiRegressione
		// deve avere almeno altrettanti elementi, ciascuno una riga 1×n compatibile con le
		// variabili trasposte.
		Matrice c_t = new Matrice(1, getMatriceVariabiliRegressione().colonne);
		Matrice jaa = new Matrice(1, 1);

		
		//spiegazioni
		Vector spieg = getEsito().getSpiegazioni();
		
		//vettore cluster
		Vector vclu = getEsito().getVettoreCluster();
		String [] vclu1 = new String [4]; 
		MetodiUtili h = new MetodiUtili(); 
		MetodiUtili h1 = new MetodiUtili();
		
		for (int t = 0;
				t < numeroCluster;
				t++)
		{
			c_t = (Matrice) getMatriciCoefficientiRegressione().elementAt( t ); //Coefficienti di regressione calcolati a priori
			jaa = c_t.moltiplica( getMatriceVariabiliRegressione().trasposta() );  //per i parametri corrente
			// Un ricavo stimato negativo viene portato a 0: -300 diventa 0.
			double ja3 = Math.max( (double)0, jaa.elementAt(0, 0) );
			ricavoPuntuale.addElement(new Double( ja3 ) );

			//spiegazioni 
			double pb2 = (( Double )ricavoPuntuale.elementAt(t)).doubleValue();
			 long pb1 = Math.round(pb2);
			 String sp = (String) spieg.elementAt(t);
			 spieg.setElementAt(sp + " Ricavo Puntuale " + MetodiUtili.aggiungiPunti(new Long(pb1).toString()), t);
				
				//vettore cluster
				vclu1 = (String[]) vclu.elementAt( t );
				vclu1[3] = new Long(pb1).toString();
				vclu.setElementAt(vclu1,t);
		} //for
		if (getLivelloTrace() > TRACE_CALLS)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Fine CalcolaRicavoPuntuale");
			getParametriTrace().addElement("Ricavo puntuale");
			getParametriTrace().addElement(ricavoPuntuale.toString());
			scriviTrace();
		}
		return ricavoPuntuale;
	}



	/**
	    	 * Stima il ricavo per ciascuna classe (cluster) di appartenenza, con la propria matrice di coefficienti di regressione,
	    	 * sulle variabili di regressione indicate.<br>
	    	 * Ritorna un vettore con un elemento per ogni cluster; i ricavi negativi sono mantenuti.
	    	 *  @return vector
	    	 */
	private Vector calcolaRicavoPuntualeEtaP(Matrice matriceVariabiliRegressioneEtaP)
	throws IOException, MatriceException
	{
		Vector ricavoPuntuale = new Vector();
		/** ricavo */
		int numeroCluster = getMatriceRmse().colonne;

		if (getLivelloTrace() > TRACE_CALLS)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Inizio calcolaRicavoPuntuale EtaP");
			scriviTrace();
		}

		// Stessa normalizzazione di calcolaRicavoPuntuale. Se quel metodo ha già trasposto l'RMSE,
		// qui le colonne sono già più di una e la trasposizione non si ripete, salvo il caso di un
		// solo cluster 1×1.
		if (numeroCluster == 1)
		{
			setMatriceRmse(getMatriceRmse().trasposta());
			numeroCluster = getMatriceRmse().colonne;
		}
		Matrice ja = new Matrice(1, numeroCluster);
		Matrice c_t = new Matrice(1, getMatriceVariabiliRegressioneEtaP().colonne);
		Matrice jaa = new Matrice(1, 1);

		//spiegazioni
		Vector spieg = getEsito().getSpiegazioni();
		
		//vettore cluster
		Vector vclu = getEsito().getVettoreCluster();
		String [] vclu1 = new String [4]; 
		MetodiUtili h = new MetodiUtili(); 
		MetodiUtili h1 = new MetodiUtili();
		
		for (int t = 0;
				t < numeroCluster;
				t++)
		{
			c_t = (Matrice) getMatriciCoefficientiRegressione().elementAt( t ); //Coefficienti di regressione calcolati a priori
			jaa = c_t.moltiplica( matriceVariabiliRegressioneEtaP.trasposta() );  //per i parametri corrente
			// Nessun azzeramento: il segno serve a calcolaRicaviStimatiEtaP per scegliere il
			// valore sostitutivo.
			ricavoPuntuale.addElement(new Double( jaa.elementAt(0, 0)) );

			//spiegazioni 
			double pb2 = (( Double )ricavoPuntuale.elementAt(t)).doubleValue();
			 long pb1 = Math.round(pb2);
			 String sp = (String) spieg.elementAt(t);
			 spieg.setElementAt(sp + " Ricavo Puntuale EtaP" + MetodiUtili.aggiungiPunti(new Long(pb1).toString()), t);
				
				//vettore cluster
				vclu1 = (String[]) vclu.elementAt( t );
				// L'indice 3 viene sovrascritto con il ricavo EtaP, perdendo il puntuale scritto
				// in precedenza.
				vclu1[3] = new Long(pb1).toString();
				vclu.setElementAt(vclu1,t);

		} //for
		if (getLivelloTrace() > TRACE_CALLS)
		{
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Fine CalcolaRicavoPuntuale EtaP");
			getParametriTrace().addElement("Ricavo puntuale EtaP");
			getParametriTrace().addElement(ricavoPuntuale.toString());
			scriviTrace();
		}
		return ricavoPuntuale;
	}

	/**
	 * Carica le matrici necessarie al modello
	 * 
	 * @throws CaricatoreRisorsaException
	 */
	public void caricaMatrici()
	throws CaricatoreRisorsaException
	{
		// Il caricatore riceve this e valorizza le matrici di questo motore. Va chiamato prima di
		// calcola, altrimenti i getter restituiscono matrici 0×0 e vettori vuoti.
		mModuloCaricatoreMatriciRegressione.caricaMatrici(this, mCodiceStudioLowerCase, mCodiceRegione);
	}

	public void caricaMatriciProf()
	throws CaricatoreRisorsaException
	{
		mModuloCaricatoreMatriciRegressione.caricaMatriciProf(this, mCodiceStudioLowerCase);
	}

	/**
					   * Report an property change
					   *
					   * @param propertyName Description of Parameter
					   * @param oldValue Description of Parameter
					   * @param newValue Description of Parameter
					   */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		propertyChange.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
			   * Returns the esito attribute of the Motore object
			   *
			   * @return The esito
			   */
	public Esito getEsito()
	{
		// Creazione pigra: il primo accesso senza un setEsito precedente crea un Esito nuovo.
		// Questa creazione non notifica i listener.
		if (fieldEsito == null)
		{
			fieldEsito = new Esito();
		}
		return fieldEsito;
	}

	/**
			   * Returns the livelloTrace attribute of the Motore object
			   *
			   *
			   *
			   */
	public int getLivelloTrace()
	{
		return fieldLivelloTrace;
	}

	/**
			   * matrice di covarianza
			   *
			   * @return The matriceCovarianza
			   */
	public Matrice getMatriceCovarianza() throws MatriceException
	{
		if (fieldMatriceCovarianza == null)
		{
			fieldMatriceCovarianza = new Matrice(0, 0);
		}
		return fieldMatriceCovarianza;
	}

	/**
	  * Returns the vettoreDiscriminante attribute of the Motore object
	  *
	  * @return The vettoreDiscriminante
	  */
	public Vector<Double> getVettoreDiscriminante()
	{
		// Può restituire null: questo campo non ha creazione pigra.
		return fieldVettoreDiscriminante;
	}

	/**
			   * Returns the matriceRmse attribute of the Motore object
			   *
			   * @return The matriceRmse
			   * @exception MatriceException Description of Exception
			   */
	public Matrice getMatriceRmse() throws MatriceException
	{
		if (fieldMatriceRmse == null)
		{
			fieldMatriceRmse = new Matrice(0, 0);
		}
		return fieldMatriceRmse;
	}

	/**
			   * Returns the matriceVariabiliRegressione attribute of the Motore object
			   *
			   * @return The matriceVariabiliRegressione
			   * @exception MatriceException Description of Exception
			   */
	public Matrice getMatriceVariabiliRegressione() throws MatriceException
	{
		if (fieldMatriceVariabiliRegressione == null)
		{
			fieldMatriceVariabiliRegressione = new Matrice(0, 0);
		}
		return fieldMatriceVariabiliRegressione;
	}

	/**
					   * Returns the matriceVariabiliRegressioneEtaP attribute of the Motore object
					   *
					   * @return The matriceVariabiliRegressioneEtaP
					   * @exception MatriceException Description of Exception
					   */
		public Matrice getMatriceVariabiliRegressioneEtaP() throws MatriceException
		{
			if (fieldMatriceVariabiliRegressioneEtaP == null)
			{
				fieldMatriceVariabiliRegressioneEtaP = new Matrice(0, 0);
			}
			return fieldMatriceVariabiliRegressioneEtaP;
		}

	/**
	     * Returns the matriciCoefficientiRegressione attribute of the Motore object
	     *
	     * @return The matriciCoefficientiRegressione
	     */
	public Vector getMatriciCoefficientiRegressione()
	{
		if (fieldMatriciCoefficientiRegressione == null)
		{
			fieldMatriciCoefficientiRegressione = new Vector();
		}
		return fieldMatriciCoefficientiRegressione;
	}

	/**
	  * Returns the matriciMedie attribute of the Motore object
	  *
	  * @return The matriciMedie
	  */
	public Vector getMatriciMedie()
	{
		if (fieldMatriciMedie == null)
		{
			fieldMatriciMedie = new Vector();
		}
		return fieldMatriciMedie;
	}

	/**
			   * Returns the matriciRegressione attribute of the Motore object
			   *
			   * @return The matriciRegressione
			   */
	public Vector getMatriciRegressione()
	{
		if (fieldMatriciRegressione == null)
		{
			fieldMatriciRegressione = new Vector();
		}
		return fieldMatriciRegressione;
	}

	/**
			   * Returns the numCluster attribute of the Motore object
			   *
			   * @return The numCluster
			   */
	public int getNumCluster()
	{
		return fieldNumCluster;
	}

	/**
		   * Gets the parametriTrace attribute of the Motore object
		   *
		   * @return The parametriTrace value
		   */
	public Vector getParametriTrace()
	{
		if (fieldParametriTrace == null)
		{
			fieldParametriTrace = new Vector();
		}
		return fieldParametriTrace;
	}

	/**
	 * Returns the percentualeEsecuzione attribute of the Motore object
	 *
	 * @return The percentualeEsecuzione value
	 */
	public int getPercentualeEsecuzione()
	{
		return fieldPercentualeEsecuzione;
	}

	/**
		   * Gets the vettoreTrace attribute of the Motore object
		   *
		   * @return The vettoreTrace value
		   */
	public Vector getVettoreTrace()
	{
		return fieldVettoreTrace;
	}

	/**
		  * Moltiplica due vector
		  *
		  * @param v primo vettore
		  * @param w secondo vettore
		  * @return double
		  */
	public double moltiplicaVector(Vector v, Vector w)
	throws VettoreException
	{

		double somma = 0.;
		/**
		* controllo che i due vettori siano di uguale dimensione
		*/
		if (v.size() != w.size())
			throw new DimensioniVettoreNonCongruentiException();

		// Prodotto scalare. Due vettori vuoti danno 0. Ogni elemento deve essere un Double,
		// altrimenti il cast lancia ClassCastException.
		for (int j = 0; j < v.size(); j++)
			somma += ((Double) v.elementAt(j)).doubleValue() * ((Double) w.elementAt(j)).doubleValue();

		return somma;
	}

	/**
					   * Remove a PropertyChangeListener to the listener list
					   *
					   * @param listener The feature to be removed to the
					   *        PropertyChangeListener attribute
					   */
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
	{
		propertyChange.removePropertyChangeListener(listener);
	}

	/**
		   * Scrive la trace, questo metodo mi permette di scrivere le chiamate ai metodi 
		   * (e quindi di scrivere un report dei tempi).
		   */
	public void scriviTrace()
	{
		String rigaTrace;
		String rigaOra;
		Date d = new Date();
		rigaTrace = "";
		new MetodiUtili();
		rigaOra = MetodiUtili.dataAStringa(d);
		// Il contenuto corrente di parametriTrace viene congelato come stringa, così le modifiche
		// successive al vettore non alterano la riga già scritta.
		rigaTrace = getParametriTrace().toString();
		rigaOra = rigaOra.concat(rigaTrace);
		// Ogni riga è data/ora + parametri + separatore di riga, aggiunta in memoria. Viene
		// scritta su file solo da calcola e calcolaEtaP.
		getVettoreTrace().addElement(rigaOra + LINE_SEPARATOR);
	}

	/**
			   * Sets the esito attribute of the Motore object
			   *
			   * @param esito the esito to set
			   */
	public void setEsito(Esito esito)
	{
		Esito oldValue = fieldEsito;
		fieldEsito = esito;
		firePropertyChange("esito", oldValue, esito);
	}

	/**
			   * livello Trace
			   *
			   */
	public void setLivelloTrace(int livelloTrace)
	{
		int oldValue = fieldLivelloTrace;
		fieldLivelloTrace = livelloTrace;
		firePropertyChange("livelloTrace", new Integer(oldValue), new Integer(livelloTrace));
	}

	/**
			   * matrice di covarianza
			   *
			   * @param matriceCovarianza the matriceCovarianza to set
			   */
	public void setMatriceCovarianza(Matrice matriceCovarianza)
	{
		Matrice oldValue = fieldMatriceCovarianza;
		fieldMatriceCovarianza = matriceCovarianza;
		firePropertyChange("matriceCovarianza", oldValue, matriceCovarianza);
	}

	/**
			   * Sets the vettoreDiscriminante attribute of the Motore object
			   *
			   * @param vettoreDiscriminante The new vettoreDiscriminante value
			   */
	public void setVettoreDiscriminante(Vector<Double> vettoreDiscriminante)
	{
		// A differenza degli altri setter, questo non notifica i listener.
		this.fieldVettoreDiscriminante = vettoreDiscriminante;
	}

	/**
				   * Sets the matriceRmse attribute of the Motore object
				   *
				   * @param matriceRmse the matriceRmse to set
				   */
	public void setMatriceRmse(Matrice matriceRmse)
	{
		Matrice oldValue = fieldMatriceRmse;
		fieldMatriceRmse = matriceRmse;
		firePropertyChange("matriceRmse", oldValue, matriceRmse);
	}

	/**
				   * Sets the matriceVariabiliRegressione attribute of the Motore object
				   *
				   * @param matriceVariabiliRegressione the matriceVariabiliRegressione to set
				   */
	public void setMatriceVariabiliRegressione(Matrice matriceVariabiliRegressione)
	{
		Matrice oldValue = fieldMatriceVariabiliRegressione;
		fieldMatriceVariabiliRegressione = matriceVariabiliRegressione;
		firePropertyChange("matriceVariabiliRegressione", oldValue, matriceVariabiliRegressione);
	}

	/**
					   * Sets the matriceVariabiliRegressioneEtaP attribute of the Motore object
					   *
					   * @param matriceVariabiliRegressioneEtaP the matriceVariabiliRegressioneEtaP to set
					   */
		public void setMatriceVariabiliRegressioneEtaP(Matrice matriceVariabiliRegressioneEtaP)
		{
			Matrice oldValue = fieldMatriceVariabiliRegressioneEtaP;
			fieldMatriceVariabiliRegressioneEtaP = matriceVariabiliRegressioneEtaP;
			firePropertyChange("matriceVariabiliRegressioneEtaP", oldValue, matriceVariabiliRegressioneEtaP);
		}

	/**
	   * Sets the matriciCoefficientiRegressione attribute of the Motore object
	   *
	   * @param matriciCoefficientiRegressione the matriciCoefficientiRegressione to set
	   */
	public void setMatriciCoefficientiRegressione(Vector matriciCoefficientiRegressione)
	{
		Vector oldValue = fieldMatriciCoefficientiRegressione;
		fieldMatriciCoefficientiRegressione = matriciCoefficientiRegressione;
		firePropertyChange("matriciCoefficientiRegressione", oldValue, matriciCoefficientiRegressione);
	}

	/**
	 * Sets the matriciMedie attribute of the Motore object
	 *
	 * @param matriciMedie the matriciMedie to set
	 */
	public void setMatriciMedie(Vector matriciMedie)
	{
		Vector oldValue = fieldMatriciMedie;
		fieldMatriciMedie = matriciMedie;
		firePropertyChange("matriciMedie", oldValue, matriciMedie);
	}

	/**
				   * Sets the matriciRegressione attribute of the Motore object
				   *
				   * @param matriciRegressione the matriciRegressione to set
				   */
	public void setMatriciRegressione(Vector matriciRegressione)
	{
		Vector oldValue = fieldMatriciRegressione;
		fieldMatriciRegressione = matriciRegressione;
		firePropertyChange("matriciRegressione", oldValue, matriciRegressione);
	}

	/**
			   * Sets the numCluster attribute of the Motore object
			   *
			   * @param numCluster the numCluster to set
			   */
	public void setNumCluster(int numCluster)
	{
		int oldValue = fieldNumCluster;
		fieldNumCluster = numCluster;
		firePropertyChange("numCluster", new Integer(oldValue), new Integer(numCluster));
	}

	/**
	       	 * Sets the parametriTrace attribute of the Motore object
	       	 *
	       	 * @param parametriTrace The new parametriTrace value
	       	 */
	public void setParametriTrace(Vector parametriTrace)
	{
		Vector oldValue = fieldParametriTrace;
		fieldParametriTrace = parametriTrace;
		firePropertyChange("parametriTrace", oldValue, parametriTrace);
	}

	/**
		   * Sets the percentualeEsecuzione attribute of the Motore object
		   *
		   * @param percentualeEsecuzione The new percentualeEsecuzione value
		   */
	public void setPercentualeEsecuzione(int percentualeEsecuzione)
	{
		int oldValue = fieldPercentualeEsecuzione;
		fieldPercentualeEsecuzione = percentualeEsecuzione;
		firePropertyChange("percentualeEsecuzione", new Integer(oldValue), new Integer(percentualeEsecuzione));
	}

	/**
		       * Sets the percorsoFile attribute of the Motore object
		       *
		       * @param percorsoFile the percorsoFile to set
		       */
	public void setPercorsoFile(String percorsoFile)
	{
		String oldValue = fieldPercorsoFile;
		fieldPercorsoFile = percorsoFile;
		firePropertyChange("percorsoFile", oldValue, percorsoFile);
	}

	/**
				   * Sets the vettoreTrace attribute of the Motore object
				   *
				   * @param vettoreTrace The new vettoreTrace value
				   */
	public void setVettoreTrace(Vector vettoreTrace)
	{
		// Non notifica i listener: sostituisce il vettore in cui si accumula la trace.
		this.fieldVettoreTrace = vettoreTrace;
	}

	/**
		 * Trasforma una matrice con una riga in un vettore di double.
		 */
	public static Vector matrix2vector(Matrice matrice) throws MatriceException
	{

		// Accetta solo matrici di una riga. Una matrice 0×0 non caricata viene rifiutata.
		if (matrice.righe != 1)
		{
			throw new DimensioneMatriceErrataException();
		}

		Vector vet = new Vector();

		for (int j = 0;
				j < matrice.colonne;
				j++)
		{
			vet.addElement(new Double(matrice.elementAt(0, j)));
		}

		return vet;
	}

	/**
		     * Trasforma un vettore di double in una matrice riga.
		     */
	public static Matrice vector2matrix(Vector Vettore) throws MatriceException
	{

		// Un vettore vuoto produce una matrice 1×0.
		Matrice mat = new Matrice(1, Vettore.size());

		for (int j = 0;
				j < Vettore.size();
				j++)
		{
			// righe - 1 vale sempre 0, cioè l'unica riga della matrice.
			mat.setElementAt(mat.righe-1, j, ((Double) Vettore.elementAt(j)).doubleValue());
		}

		return mat;
	}
}
