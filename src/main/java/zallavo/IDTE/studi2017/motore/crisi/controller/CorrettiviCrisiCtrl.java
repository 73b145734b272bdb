package zallavo.IDTE.studi2017.motore.crisi.controller;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.GestioneHashCampiIncrementiCalcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi2;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi3;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi4;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi5;
import zallavo.IDTE.studi2017.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2017.motore.crisi.efficienzaproduttiva.EfficienzaProduttiva;
import zallavo.IDTE.studi2017.motore.crisi.modelEntity.CorrettiviSet;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Classe che sintetizza in un unico elemento i calcoli sui correttivi
 * dell'anticrisi.
 */
public class CorrettiviCrisiCtrl {

	private static final String KN002A = "KN002" + "A";
	private static final String KN002B = "KN002" + "B";
	private static final String KN002C = "KN002" + "C";
	private static final String KN002D = "KN002" + "D";
	private static final String KN002G = "KN002" + "G";
	private static final String KN002H = "KN002" + "H";
	private static final String KN002L = "KN002" + "L";
	private static final String KN002S = "KN002" + "S";
	private static final String KN002T = "KN002" + "T";
	private static final String KN002U = "KN002" + "U";
	private static final String KN002V = "KN002" + "V";
	
	// Vettore contenente i codici di indici di normalità ine cui controllare
	// la congruenza per effettuare il calcolo di congruenza su tali beni strumentali nuovamente.
	private static final List<String> CODICI_INE_CONTROLLO_VAL_BENI_STRUM = new ArrayList<String>();
	static {
		CODICI_INE_CONTROLLO_VAL_BENI_STRUM.add("AmmBeniNE");
		CODICI_INE_CONTROLLO_VAL_BENI_STRUM.add("IncCosLocFNE");
		CODICI_INE_CONTROLLO_VAL_BENI_STRUM.add("VbsNE");
	}
	
	
	/**
	 * @param calcoloCongruita
	 * @param effettuaCalcoloCorrettivi
	 * @param hashCampi
	 * @return Calcolo
	 * @throws Exception
	 */
	public Calcolo attivaCorrettiviAnticrisi(Calcolo calcoloCongruita,
			boolean effettuaCalcoloCorrettivi,
			Hashtable<String, String> hashCampi) throws Exception {

		// Captured before anything rewrites KFCONG at line 188. "0" means congruous. Throws
		// NullPointerException if KFCONG is absent.
		boolean flagCongrPrimaDeiCorrettivi = hashCampi.get("KFCONG").equals("0");
		
		// determina il tipo reddito in base allo studio
		String codiceStudio = hashCampi.get("CodiceStudio").toString();
		int tipoReddito = 0;
		if(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)){
			tipoReddito = Integer.parseInt(hashCampi.get("TipRedd").toString());
		}else if(CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)){
			// Studies without a double accounting schedule get a fixed income type: 2 for
			// self-employment, 1 otherwise.
			tipoReddito = 2;
		}else{
			tipoReddito = 1;
		}

		// Calcolare la variazione dell'efficienza produttiva
		EfficienzaProduttiva efficienzaProduttiva = new EfficienzaProduttiva();
		double totCorr = calcolaCorrettiviCrisi(calcoloCongruita, tipoReddito,
				hashCampi, effettuaCalcoloCorrettivi, efficienzaProduttiva);
		
		double maggRicDuScorte = 0;
		double MAGG_RIC_DURATA_SCORTE_CRISI = 0;
		IndiceNE[] listaIndiciNEStep1 = calcoloCongruita.getIndiciNormalitaNE();
		IndiceNE indiceDuScorteNE = studioConDuScorteNE(listaIndiciNEStep1);
		if(indiceDuScorteNE != null){
			// calcola termine del correttivo solo se devono essere calcolate le durate scorte normali
			// su indice DuScorteNE
			
			maggRicDuScorte = CalcoliUtili.getDoubleValue(KN002L, hashCampi);
			
			// Ricalcolo (CALCOLO CRISI)
			hashCampi.put("KA002L", hashCampi.get(KN002L));
			// Copies the normal values into the KA slots before the recalculation below, which
			// reads them from hashCampi. Both puts throw if KN002L or KN002G is missing, because
			// Hashtable rejects null values.
			hashCampi.put("KA002G", hashCampi.get(KN002G));
			
			boolean isNormaleRispettoValBenStrum = isNormaleRispettoIneValBenStrum(calcoloCongruita, CODICI_INE_CONTROLLO_VAL_BENI_STRUM);
			
			if(isNormaleRispettoValBenStrum){
				// effettuare il calcolo di congruità su durata scorte.
				/* - valorizzare KA002L e KA002G con KN002L e KN002G
				 * - effettuare calcolo congruità su durata scorte chiamando metodi del calcolo ricalcolo
				 *   in particolare solo spesa per venduto dovrà subire modifiche in analisi durata scorte
				 * - riportare il valore ricalcolato di KN002L su variabile MAGG_RIC_DURATA_SCORTE_CRISI
				 * - riportare su hashCampi e valorizzare tutte le variabili di calcolo presenti dopo il test congruità
				 */
				Map mapValoriRic = new Hashtable();
				mapValoriRic.put(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA.name(), TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA.name());
	
				double VAR_EFF = efficienzaProduttiva.getVar_EFF();
				mapValoriRic.put("CODE_VAR_EFF", VAR_EFF);
				Ricalcolo ricalcolo = new Ricalcolo();
				// Recalculates normality with the crisis filter and VAR_EFF. VAR_EFF is set only
				// if calcolaCorrettiviCrisi ran it for a non-excluded study; otherwise it is read
				// from an EfficienzaProduttiva whose value was never computed.
				Calcolo calcoloTemporaneo = ricalcolo.ricalcoloNormalita(mapValoriRic, hashCampi);
				Hashtable hashValoriRicalcoloPeDuScorteNECrisi = calcoloTemporaneo.getPosizione();
				// The recalculated KN002L becomes the crisis surcharge that replaces
				// maggRicDuScorte in the formulas below.
				MAGG_RIC_DURATA_SCORTE_CRISI = CalcoliUtili.getDoubleValue(KN002L, hashValoriRicalcoloPeDuScorteNECrisi);
				hashCampi.put(KN002L, (String) hashValoriRicalcoloPeDuScorteNECrisi.get(KN002L));
				
				// Modifico i durata scorte normali già a disposizione. 
				// Saranno mantenuti sul calcolo utilizzato per poter predisporre l'export.
				IndiceNE indiceDuScorteNETemporaneo = studioConDuScorteNE(calcoloTemporaneo.getIndiciNormalitaNE());
				// Replaces the DuScorteNE entry in place in the array owned by calcoloCongruita,
				// so the returned Calcolo exposes the crisis index to later consumers. Only the
				// first match is replaced.
				for (int index = 0; index < listaIndiciNEStep1.length; index++) {
					IndiceNE indiceNE = listaIndiciNEStep1[index];
					if(indiceNE.getCodiceIndice().equals("DuScorteNE")){
						listaIndiciNEStep1[index] = indiceDuScorteNETemporaneo;
						break;
					}
				}
				// Dopo il ricalcolo valorizzo su hashCampi le variabili necessarie
				hashCampi.put("KNMACV", (String) hashValoriRicalcoloPeDuScorteNECrisi.get("KNMACV"));				
				
				// Each field is copied only if the recalculation produced a value, so fields it
				// left out keep their previous content.
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002A);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002B);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002C);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002D);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002G);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002H);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002S);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002T);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002U);
				valorizzaCodiceCampoDuScorteConCrisi(hashCampi, hashValoriRicalcoloPeDuScorteNECrisi, KN002V);
				hashCampi.put("KACODS", (String) hashValoriRicalcoloPeDuScorteNECrisi.get("KACODS"));
			}else{
				// Se non normale termine è uguale al valore di MAGG_RIC_DURATA_SCORTE
				MAGG_RIC_DURATA_SCORTE_CRISI = maggRicDuScorte;
			}
		}

		double ricTeo = CalcoliUtili.getDoubleValue("KNRIST", hashCampi);
		// Subtract the ordinary stock-duration surcharge, add back the crisis one, then subtract
		// the corrective total, flooring at zero. Example: 100000 - 3000 + 1000 - 5000 = 93000. If
		// DuScorteNE is absent, both surcharge terms are 0 and only totCorr is subtracted.
		double ricTeoCorr = Math.max(0.0, ricTeo - maggRicDuScorte + MAGG_RIC_DURATA_SCORTE_CRISI - totCorr);

		double ricMin = CalcoliUtili.getDoubleValue("KNRIMI", hashCampi);
		double ricMinCorr = Math.max(0.0, ricMin - maggRicDuScorte + MAGG_RIC_DURATA_SCORTE_CRISI - totCorr);

		hashCampi.put("KARIST", String.valueOf(ricTeoCorr));
		hashCampi.put("KARIMI", String.valueOf(ricMinCorr));
		
		// KNRIST and KNRIMI are overwritten here, after KARIST and KARIMI are built from their old
		// values. They keep the stock-duration adjustment but not the correctives, so they must
		// not be read back before this point.
		hashCampi.put("KNRIST",String.valueOf(Math.max(0.0, ricTeo - maggRicDuScorte + MAGG_RIC_DURATA_SCORTE_CRISI)));
				
		hashCampi.put("KNRIMI",String.valueOf(Math.max(0.0, ricMin - maggRicDuScorte + MAGG_RIC_DURATA_SCORTE_CRISI)));

		/*
		 * calcolo dell'iva dovuta per adeguamento ricavo
		 */

		double ricavoSoglia = 0;
		ricavoSoglia = ricTeoCorr;

		// calcola ivaDovuta anche con het Doppio
		double aliquotaMedia = CalcoliUtili.getDoubleValue("KIALME", hashCampi) / 100.0;

		double ricDic = calcoloCongruita.getRicavoDichiarato();

		double ricMinDov = ricMinCorr - ricDic;

		double ricPunDov = ricavoSoglia - ricDic;

		// Returns 0 when declared revenue already reaches the threshold. The rate is divided by
		// 100 at line 171 and again here, so this formula depends on the scale in which KIALME is
		// stored.
		double ivaDovutaPun = Math.max(Math.round(ricPunDov * aliquotaMedia / 100.0), 0.0);

		double ivaDovutaMin = 0;
		ivaDovutaMin = Math.max(Math.round(ricMinDov * aliquotaMedia / 100.0), 0.0);

		hashCampi.put("KIRIMI", String.valueOf(ivaDovutaMin));
		hashCampi.put("KIRIST", String.valueOf(ivaDovutaPun));

		// Congruity is judged against the point threshold after correctives, not the minimum. A
		// true result is written as "0" in KFCONG.
		boolean flagCongruo = ricDic >= ricavoSoglia;

		hashCampi.put("KFCONG", (flagCongruo ? String.valueOf(0):String.valueOf(1)));

		boolean congroXeffettoCrisi = determinaCongruitaPerEffettoCorrettivi(calcoloCongruita, hashCampi, flagCongrPrimaDeiCorrettivi);
		
		hashCampi.put("KFCOCR", (congroXeffettoCrisi ? String.valueOf(1):String.valueOf(0)));
		
		return calcoloCongruita;
	}

	/**
	 * Calcola il totale dei correttivi anticrisi.
	 * @param calcoloCongruita
	 * @param tipoReddito
	 * @param hashCampi
	 * @param effettuaCalcoloCorrettivi
	 * @param efficienzaProduttiva
	 * @return totCorr
	 * @throws Exception
	 */
	private double calcolaCorrettiviCrisi(Calcolo calcoloCongruita, int tipoReddito,
			Hashtable<String, String> hashCampi,boolean effettuaCalcoloCorrettivi,EfficienzaProduttiva efficienzaProduttiva) throws Exception{
		
		double totCorr = 0;
		
		// When false, this returns 0 without reading the stored KACOR values, even though the
		// getters below support a read-only branch.
		if (effettuaCalcoloCorrettivi) {
			// modifico l'hash campi togliendo gli incrementi effettuati dall'utente
			GestioneHashCampiIncrementiCalcolo gestioneHashCampiIncrementiCalcolo = new GestioneHashCampiIncrementiCalcolo();
			// User increments are removed before computing the correctives and restored at line
			// 251, so the correctives run on the unincremented fields. If any call in between
			// throws, the increments are not restored.
			gestioneHashCampiIncrementiCalcolo.eliminaIncrementiSuHashcampi(calcoloCongruita.getTabellaIncrementiNE(), hashCampi);

			
			Vector<String> trace = new Vector<String>();
			
			boolean logCorrettivoAnticrisi = SettaggiSviluppo.getEsito("lc");
			if(logCorrettivoAnticrisi){
				trace.addElement("");
				trace.addElement("Inizio METODO "+"calcolaCorrettiviCrisi(...)");
				CorrettiviSet.scriviTrace(trace, SystemPath.FILE_TRACE_CORRETTIVO, false);
			}
			
			double correttivo2 = getCorrettivoCrisi2(calcoloCongruita, hashCampi, effettuaCalcoloCorrettivi, logCorrettivoAnticrisi, trace);
			
			double correttivo3 = getCorrettivoCrisi3(calcoloCongruita, hashCampi, effettuaCalcoloCorrettivi, logCorrettivoAnticrisi, trace);
			
			double correttivo4 = getCorrettivoCrisi4(calcoloCongruita, hashCampi, effettuaCalcoloCorrettivi, logCorrettivoAnticrisi, trace);
			
			double correttivo5 = 0;
			EsclusioneStudiModelloPrestazioni esclusioneStudi = new EsclusioneStudiModelloPrestazioni();
			String codiceStudio = calcoloCongruita.getCodiceStudio();
			// Corrective 5, and the efficiency variable it depends on, apply only to studies not
			// excluded for this income type. Excluded studies contribute 0.
			if(!esclusioneStudi.isStudioEscluso(codiceStudio, tipoReddito)){
				// calcolare la variabile efficienza produttiva (solo se lo studio non è stato escluso)
				double VAR_EFF = efficienzaProduttiva.calcolaVAR_EFF(tipoReddito, calcoloCongruita);
				correttivo5 = getCorrettivoCrisi5(calcoloCongruita, VAR_EFF, hashCampi, effettuaCalcoloCorrettivi, logCorrettivoAnticrisi, trace);
			}
			// The correctives are rounded one by one before being summed.
			totCorr = correttivo2 + correttivo3 + correttivo4 + correttivo5;
			
			if(logCorrettivoAnticrisi){
				trace.addElement("");
		        trace.addElement("RIEPILOGO");
		        CorrettiviSet.scriviTrace(trace,SystemPath.FILE_TRACE_CORRETTIVO,true);
				trace.addElement("FINE METODO "+"calcolaCorrettiviCrisi(...)");
			}
			
			// ricarico l'hashcampi su calcoli
			gestioneHashCampiIncrementiCalcolo.caricaIncrementiSuHashcampi(calcoloCongruita.getTabellaIncrementiNE(), hashCampi);
		}
		
		return totCorr;
		
	}
	
	
	private double getCorrettivoCrisi2(Calcolo calcoloCongruita, Hashtable<String, String> hashCampi, 
			boolean effettuaCalcoloCorrettivi, boolean logCorrettivoAnticrisi, Vector<String> trace) throws Exception{
		double corr2 = 0;
		// A corrective is considered only if its field is already present in hashCampi. When it is
		// computed, the rounded value is written back to that field so it can be reread later.
		if(hashCampi.containsKey("KACOR2")){
			CorrettivoCrisi2 correttivo2= new CorrettivoCrisi2(calcoloCongruita, hashCampi);
			if(effettuaCalcoloCorrettivi){
				corr2 =  correttivo2.getCorrettivoCrisi2();
				corr2 = CalcoliUtili.roundSas8(corr2, 0);
				hashCampi.put("KACOR2", String.valueOf(corr2));
				
				if(logCorrettivoAnticrisi){
					trace.addAll(correttivo2.getTraceCorrettivo());
				}
			}else{
				corr2 =  CalcoliUtili.getDoubleValue("KACOR2", hashCampi);
			}
		}

		return corr2;
	}

	private double getCorrettivoCrisi3(Calcolo calcoloCongruita, Hashtable<String, String> hashCampi, 
			boolean effettuaCalcoloCorrettivi, boolean logCorrettivoAnticrisi, Vector<String> trace) throws Exception{
		double corr3 = 0;
		if(hashCampi.containsKey("KACOR3")){
			CorrettivoCrisi3 correttivo3= new CorrettivoCrisi3(calcoloCongruita, hashCampi);
			if(effettuaCalcoloCorrettivi){
				corr3 =  correttivo3.getCorrettivoCrisi3();
				corr3 = CalcoliUtili.roundSas8(corr3, 0);
				hashCampi.put("KACOR3", String.valueOf(corr3));
				
				if(logCorrettivoAnticrisi){
					trace.addAll(correttivo3.getTraceCorrettivo());
				}
			}else{
				corr3 =  CalcoliUtili.getDoubleValue("KACOR3", hashCampi);
			}
		}

		return corr3;
	}
	
	private double getCorrettivoCrisi4(Calcolo calcoloCongruita, Hashtable<String, String> hashCampi, 
			boolean effettuaCalcoloCorrettivi, boolean logCorrettivoAnticrisi, Vector<String> trace) throws Exception{
		double corr4 = 0;

		if(hashCampi.containsKey("KACOR4")){
			CorrettivoCrisi4 correttivo4= new CorrettivoCrisi4(calcoloCongruita, hashCampi);
			if(effettuaCalcoloCorrettivi){
				corr4 =  correttivo4.getCorrettivoCrisi4();
				corr4 = CalcoliUtili.roundSas8(corr4, 0);
				hashCampi.put("KACOR4", String.valueOf(corr4));
				
				if(logCorrettivoAnticrisi){
					trace.addAll(correttivo4.getTraceCorrettivo());
				}
			}else{
				corr4 =  CalcoliUtili.getDoubleValue("KACOR4", hashCampi);
			}
		}

		return corr4;
	}

	private double getCorrettivoCrisi5(Calcolo calcoloCongruita, double VAR_EFF, Hashtable<String, String> hashCampi, 
			boolean effettuaCalcoloCorrettivi, boolean logCorrettivoAnticrisi, Vector<String> trace) throws Exception{
		double corr5 = 0;
		if(hashCampi.containsKey("KACOR5")){
			CorrettivoCrisi5 correttivo5= new CorrettivoCrisi5(calcoloCongruita, hashCampi);
			if(effettuaCalcoloCorrettivi){
				// verifica la normalità rispetto agli indici sul valore dei beni strumentali
				boolean isNormaleRispettoValBenStrum = isNormaleRispettoIneValBenStrum(calcoloCongruita, CODICI_INE_CONTROLLO_VAL_BENI_STRUM);
				corr5 =  correttivo5.getCorrettivoCrisi(isNormaleRispettoValBenStrum, VAR_EFF);
				corr5 = CalcoliUtili.roundSas8(corr5, 0);
				hashCampi.put("KACOR5", String.valueOf(corr5));
				
				if(logCorrettivoAnticrisi){
					trace.addAll(correttivo5.getTraceCorrettivo());
				}
			}else{
				corr5 =  CalcoliUtili.getDoubleValue("KACOR5", hashCampi);
			}
		}

		return corr5;
	}
	
	/**
	 * Determina se lo studio è diventato congruo per effetto dei correttivi.
	 * @param calcolo
	 * @param hashCampi
	 * @param congruitaPrimaDeiCorrettivi
	 * @return boolean
	 */
	private boolean determinaCongruitaPerEffettoCorrettivi(Calcolo calcolo, Hashtable<String, String> hashCampi, boolean congruitaPrimaDeiCorrettivi)
	{		
		// Reads the KFCONG value just rewritten at line 188, so this must run after that put.
		boolean flagCongruitaDopoCorrettivi = hashCampi.get("KFCONG").equalsIgnoreCase("0");

		// The result is true only when the study goes from not congruous to congruous.
		if (congruitaPrimaDeiCorrettivi)
		{
			// se studio congruo prima dei correttivi non anticrisi
			return false;
		}
		else if (!congruitaPrimaDeiCorrettivi && flagCongruitaDopoCorrettivi)
		{
			// studio non congruo prima dei correttivi e congruo dopo
			return true;
		}
		else
		{
			// studio incongruo sia prima dei correttivi che dopo non anticrisi
			return false;
		}
	}
	
	/**
	 * Controllo presenza indice DuScorteNE all'interno della lista di indici forniti come parametro.
	 * @param indiciNormalitaNE
	 * @return
	 */
	private IndiceNE studioConDuScorteNE(IndiceNE[] indiciNormalitaNE) {
		IndiceNE[] nes = indiciNormalitaNE;
		// Returns the first DuScorteNE index, or null if there is none. Elements must not be null.
		for (IndiceNE indiceNE : nes) {
			if (indiceNE.getCodiceIndice().equals("DuScorteNE")) {
				return indiceNE;
			}
		}
		return null;
	}
	
	/**
	 * Controllo congruenza indici di normalità nei confronti del ricavo dichiarato per beni strumentali.
	 * @param calcolo
	 * @param codiciIndici
	 * @return
	 */
	private boolean isNormaleRispettoIneValBenStrum(Calcolo calcolo,
			List<String> codiciIndici) {
		IndiceNE[] indiciNE = calcolo.getIndiciNormalitaNE();
		// Indices not listed are ignored. If none of the listed codes is present, the result is
		// true.
		for (IndiceNE indice : indiciNE) {
			String codice = indice.getCodiceIndice();
			if (codiciIndici.contains(codice)) {
				if (!indice.isCoerente()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Metodo di supporto che carica l'hashCampi principale con i valori ricalcolati dopo l'adeguamento
	 * della durata scorte su indice di normalità.
	 * @param hashCampi
	 * @param hashValoriRicalcoloPeDuScorteNECrisi
	 * @param codiceCampo
	 */
	private void valorizzaCodiceCampoDuScorteConCrisi(
			Hashtable<String, String> hashCampi,
			Hashtable hashValoriRicalcoloPeDuScorteNECrisi,
			String codiceCampo) {
		String valoreRicalcolo = (String) hashValoriRicalcoloPeDuScorteNECrisi.get(codiceCampo);
		if (valoreRicalcolo != null) {
			hashCampi.put(codiceCampo, valoreRicalcolo);
		}
	}
	
}
