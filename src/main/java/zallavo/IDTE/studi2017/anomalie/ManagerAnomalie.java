package zallavo.IDTE.studi2017.anomalie;

import zallavo.IDTE.studi2017.libreria.gerico.Controllo;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

// classe che crea e gestisce le anomalie
public class ManagerAnomalie {
	/**
	 * Anomalies are kept in insertion order, which is also the order of the generated report.
	 */
	private List<Anomalia> listaAnomalie = new ArrayList<Anomalia>();

	/** Restituisce la lista di 'Anomalia' che costituiscono il report,
	 * il cui tipo e' qualsiasi */
	public List<Anomalia> getListaAnomalieDiQualsiasiTipo(){
		// Returns a copy, so changes to the returned list do not alter this manager's list.
		List<Anomalia> listaAnomalieNew = new Vector<Anomalia>();
		for (Anomalia anomalia:listaAnomalie){
			listaAnomalieNew.add(anomalia);
		}
		return listaAnomalieNew;
	}
	
	/** Restituisce la lista di 'Anomalia' che costituiscono il report,
	 * il cui tipo e' quello indicato */
	public List<Anomalia> getListaAnomalieDiTipo(TipologieControlli tipologieControllo){
		List<Anomalia> listaAnomalieTipoScelto = new Vector<Anomalia>();
		for (Anomalia anomalia:listaAnomalie){
			// The comparison is called on the argument, so a null type raises
			// NullPointerException, while anomalies without a type are simply not matched.
			if (tipologieControllo.equals(anomalia.getTipologiaControllo())){
			listaAnomalieTipoScelto.add(anomalia);
			}
		}
		
		return listaAnomalieTipoScelto;
	}
	
	/** Restituisce la lista dei campi controllati esistenti nelle anomalie di tipo
	 * TipologieControlli - NON è detto che ci siano campi nelle anomalie */
	public List<String> getListaCampiControllati(TipologieControlli tipologieControllo){
		List<Anomalia> listaAnomalieRichieste = getListaAnomalieDiTipo(tipologieControllo);
		List<String> listaCampiControllati = new Vector<String>();
		
		for (Anomalia anomalia:listaAnomalieRichieste){
			List<String> campiControllati = anomalia.getListaCampiControllati();
			// Duplicates are kept; the same field checked by several anomalies appears more than
			// once.
			listaCampiControllati.addAll(campiControllati);
		}
		
		return listaCampiControllati;
	}
	
	public void creaAnomalia(ChiaveStudio chiave, Controllo controllo){
		Anomalia anomalia = new Anomalia(chiave, controllo);
		listaAnomalie.add(anomalia);
	}
			
			
	public void creaAnomalia(ChiaveStudio chiave, TipologieRecord tipoRecord,
			TipologieGravita gravitaErrore,
			String errore, List<String> campi, 
			String nomeQuadro){
		Anomalia anomalia = new Anomalia(chiave, tipoRecord, gravitaErrore, errore, 
				campi, nomeQuadro);
		
		listaAnomalie.add(anomalia);
	}
	
	
	/** Crea un'anomalia senza chiave studio */
	public void creaAnomalia(TipologieRecord tipoRecord, TipologieGravita gravitaErrore, 
			TipologieControlli tipologiaControllo, String errore, List<String> campi){
		
		Anomalia anomalia =
			new Anomalia(tipoRecord, gravitaErrore, tipologiaControllo, errore, campi);
		
		listaAnomalie.add(anomalia);
	}
	
	/** Aggiunge le anomalie indicate */
	public void aggiungiAnomalie(List<Anomalia> listaAnomalieDaAggiungere){
		for (Anomalia anomalia:listaAnomalieDaAggiungere){
			listaAnomalie.add(anomalia);
		}
	}

	/** Restituisce true o false se c'e' anomalia di qualsiasi tipo*/
	public boolean presenzaAnomalieDiQualsiasiTipo(){
		if (listaAnomalie.size()>0){
			return true;
		}
		return false;
	}
		
	/** Restituisce true o false se c'e' anomalia di tipo tipologiaControllo*/
	public boolean presenzaAnomalieDiTipo(TipologieControlli tipologieControllo){
		for (Anomalia anomalia:listaAnomalie){
			if (tipologieControllo.equals(anomalia.getTipologiaControllo())){
				return true;
			}
		}
		return false;
	}

	public void rimuoviAnomalieDiQualsiasiTipo(){
		listaAnomalie.clear();
	}
	
	public void rimuoviAnomalieDiTipo(TipologieControlli tipologieControllo){
		// Matches are collected first and removed afterwards, because removing inside the for-each
		// would throw ConcurrentModificationException.
		List<Anomalia> listaAnomalieDaRimuovere = new ArrayList<Anomalia>();
		for (Anomalia anomalia:listaAnomalie){
			if (tipologieControllo.equals(anomalia.getTipologiaControllo())){
				listaAnomalieDaRimuovere.add(anomalia);
			}
		}
	
		for (Anomalia anomalia:listaAnomalieDaRimuovere){
			listaAnomalie.remove(anomalia);
		}
	}
}
