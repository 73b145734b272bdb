/*
 * Launches an application whose class name is the first program argument. main first checks that
 * an argument exists and that the class can be loaded. It then creates the class through its
 * public no-argument constructor and confirms the result implements Avviabile. Next it drives the
 * instance through a fixed lifecycle: argument check, name, initialisation, resource verification,
 * resource loading, filter loading, and the start itself. Every failure is printed with a stack
 * trace to standard output and ends main by returning, not by throwing.
 */
package zallavo.IDTE.studi2017.avvio;

import zallavo.IDTE.studi2017.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2017.libreria.risorse.CaricaRisorseException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class MainTemplate implements Avviabile {

	public static void main(String[] args) {

		try {
			controllaArgomentiAvvio(args);
		} catch (IllegalArgomentiAvvioException e) {
			EsitoControlliAvvioBean esitoControlliAvvio = e.getEsitoControlliAvvio();

			// controllaArgomentiAvvio only builds KO outcomes. Either case prints the message and
			// returns, so startup stops here.
			switch (esitoControlliAvvio.getEsito()) {
			
			case TUTTO_OK:
				System.out.println(esitoControlliAvvio.getDescrizione());
				System.out.println("Avvio interrotto con causa anomala.");
				e.printStackTrace();
				System.out.println(esitoControlliAvvio.getDescrizione());
				System.out.println("Avvio interrotto.");
				return;

			
			case KO:
				e.printStackTrace();
				System.out.println(esitoControlliAvvio.getDescrizione());
				System.out.println("Avvio interrotto.");
				return;

			default:
				break;
			
			}
		}

		// The check above returns on an empty array, so index 0 exists here.
		String nomeAvviabile = args[0];
		Object objAvviabile = null;

		// creo l' oggetto avviabile istanziandolo
		try {
			Class<?> avviabile = Class.forName(nomeAvviabile);
			// getConstructor finds only a public no-argument constructor. If there is none,
			// NoSuchMethodException is caught below.
			Constructor<?> costruttoreAvviabile = avviabile.getConstructor();
			objAvviabile = costruttoreAvviabile.newInstance();

			// confermo che la classe instanziata sia di tipo Avviabile
			if (! (objAvviabile instanceof Avviabile)){
				System.out.println("La classe indicata come avviabile non e' di tipo avviabile");
				System.out.println("Avvio interrotto.");
				return;				
			}
				
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");
			return;
		} catch (InstantiationException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");
			return;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");
			return;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");
			return;
		} catch (SecurityException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");
			return;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");
			return;
		}
		
		//effettuo i controlli preliminari e successivamente avvio l' applicazione
		try {
			// The first exception skips every later step. For example, if verificaRisorseBase
			// fails, resources and filters are never loaded and avviaApplicazione never runs.
			Avviabile avvio = ((Avviabile) objAvviabile);
			avvio.controllaArgs(args);
			avvio.initNomeApplicazione(args);
			avvio.initApplicazione(args);
			avvio.verificaRisorseBase(args);
			avvio.loadRisorseBase(args);
			avvio.caricaFiltri(args);
			avvio.avviaApplicazione(args);

		} catch (CaricaRisorseException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");

		} catch (CaricamentoFiltriException e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Avvio interrotto.");
		}

		return;
	}

	// This method check the main arguments
	private static void controllaArgomentiAvvio(String[] args)
			throws IllegalArgomentiAvvioException {

		// No arguments at all yields a KO outcome whose message is "Lista argomenti vuota".
		if (args.length == 0) {

			EsitoControlliAvvioBean esitoControlliAvvio = new EsitoControlliAvvioBean(
					EsitiControlliAvvio.KO, "Lista argomenti vuota");
			throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
		}

		else {

			// verifico che l' oggetto avviabile sia presente nel classpath
			try {
				// Loads the class only to prove it is on the classpath. main later loads it again
				// by name to instantiate it.
				Class.forName(args[0]);
			} catch (ClassNotFoundException e) {
				EsitoControlliAvvioBean esitoControlliAvvio = new EsitoControlliAvvioBean(
						EsitiControlliAvvio.KO,
						"La classe indicata come avviabile non e' presente nel classpath\n");
				throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
			}

		}

		return;
	}

	/**
	 * Each lifecycle step of Avviabile is declared again as abstract, so a concrete subclass must
	 * supply all of them.
	 */
	@Override
	public abstract void controllaArgs(String[] args) throws IllegalArgomentiAvvioException;
	
	@Override
	public abstract void initApplicazione(String[] args);

	@Override
	public abstract void verificaRisorseBase(String[] args) throws Exception;

	@Override
	public abstract void loadRisorseBase(String[] args) throws CaricaRisorseException;
	
	@Override
	public abstract void initNomeApplicazione(String[] args);

	@Override
	public abstract void caricaFiltri(String[] args) throws CaricamentoFiltriException;

	@Override
	public abstract void avviaApplicazione(String[] args) throws Exception;
}
