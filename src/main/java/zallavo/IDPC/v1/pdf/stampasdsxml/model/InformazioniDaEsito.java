/*
 * Builds, from a study's XML model and a map of field codes to values, the data behind an outcome
 * sheet: coherence and normality indicators, cluster membership probabilities, crisis correctives,
 * adjustment amounts and the overall estimate, each kept for the declared data and for the
 * "ricalcolatoW" data. The public constructor runs the steps in a fixed order: init reads the
 * model and creates the lists, creaIndici fills the indicator lists, the cluster section is built,
 * and then CrisiSvc, two ValoriAdeguamentoBean and two StimaStudio are created. The inner beans
 * are non-static and read this object's indicator lists and methods, so they must be created after
 * the indicators exist. Each map value is found by a key made of an indicator code, or a data-type
 * prefix, plus a short suffix.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.FakeIndiceGerico;
import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.calcoli.CalcolatriceProspettoAnalisiNormalita;
import zallavo.IDPC.v1.pdf.svc.CrisiSvc;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClusterType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClustersType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndicatoriType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndiceType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.datatype.XMLGregorianCalendar;

public class InformazioniDaEsito {

	/**
	 * Each suffix is appended to an indicator code to form the map key of one attribute of that
	 * indicator; for example, code "KC001" plus "A" gives the key "KC001A", which is read as the
	 * computability flag.
	 */
	private final String SUFFISSO_FLAG_CALCOLABILE 	 	 	 	  = "A";
	private final String SUFFISSO_FLAG_COERENTE 			 	 	  = "B";
	private final String SUFFISSO_FLAG_SEGNO 				 	 	  = "C";		
	private final String SUFFISSO_VALORE_CALCOLATO 				 	  = "D";
	private final String SUFFISSO_VALORE_MINIMO 				 	  = "E";
	private final String SUFFISSO_VALORE_MASSIMO 				 	  = "F";
	private final String SUFFISSO_VALORE_RIFERIMENTO 			 	  = "G";
	private final String SUFFISSO_VALORE_NORMALE 				 	  = "H";
	private final String SUFFISSO_COEFFICIENTE 					 	  = "I";
	private final String SUFFISSO_SEGNO_VALORE_SOGLIA_MINIMA 	 	  = "J";
	private final String SUFFISSO_MAGGIOR_RICAVO 					  = "L";
	private final String SUFFISSO_FLAG_APPLICAZIONE					  = "M";
	private final String SUFFISSO_CONSUMI							  = "R";
	private final String SUFFISSO_FLAG_SEGNO_VALORE_NORMALE 		  = "S";
	private final String SUFFISSO_VALORE_CALCOLATO_RF				  = "T";
	private final String SUFFISSO_VALORE_RIFERIMENTO_RF				  = "U";
	private final String SUFFISSO_FLAG_CALCOLABILITA_RF				  = "V";
	private final String SUFFISSO_FLAG_APPLICABILITA				  = "X";
	
	
	/**
	 * chiave del contribuente allineata al tracciato del modello
	 */
	private ChiavePosizione chiavePosizione;
	/**
	 * anno di decorrenza ricavato dal modello
	 */
	private int annoDecorrenza;
	/**
	 * bloccco xml contenente la definizione dei cluster interessati
	 */
	private ClustersType clustersType;
	/**
	 * blocco xml contenente la definizione degli indici da controllare
	 * 
	 */
	private List<IndicatoriType> indicatoriType;
	/**
	 * elenco degli indici di coerenza usati dall'algoritmo
	 */
	private List<FakeIndiceGerico> indicatoriCorenzaList;
	/**
	 * elenco degli indici di normalita' usati dall'algoritmo
	 */
	private List<FakeIndiceGerico> indicatoriNormalitaList;
	
	/**
	 * elenco delle probabilita' di appartenenza ai singoli cluster
	 */
	private List<ClusterBean> elencoProbabilitaAppartenenzaCluster;
	/**
	 * elenco delle probabilita' di appartenenza ai singoli cluster
	 */
	private List<ClusterBean> elencoProbabilitaAppartenenzaClusterW;
	/**
	 * informazioni relative ai correttivi crisi
	 */
	private InfoCrisiBean infoCrisiBean;
	/**
	 * informazioni relative ai maggiori ricavi/compensi dichiarati
	 */
	private ValoriAdeguamentoBean valoriAdeguamentoBean;
	/**
	 * informazioni relative ai maggiori ricavi/compensi ricalcolati
	 */
	private ValoriAdeguamentoBean valoriAdeguamentoBeanRicalcoloW;
	
	/**
	 * informazioni relative all'esito dello studio
	 */
	private StimaStudio stimaStudio;
	/**
	 * informazioni relative all'esito dello studio
	 */
	private StimaStudio stimaStudioW;
	
	/**
	 * @param xmlStudio
	 * @param hashcampi
	 * @param chiave
	 */
	public InformazioniDaEsito(ModelloType xmlStudio,
			Map<String, String> hashcampi, ChiavePosizione chiave) {
		// Parsed once and passed to both ValoriAdeguamentoBean; a non-numeric model code throws
		// NumberFormatException before any state is set.
		int modelloDichiarazione=Integer.parseInt(chiave.getModelloDichiarazione_valore());
		//init
		this.chiavePosizione=chiave;
		// Must run first: it creates the empty lists that creaIndici and impostaSezioneClusterAD
		// append to, and it loads clustersType and indicatoriType, which those steps read.
		init(xmlStudio);
		//creaIndici
		creaIndici(hashcampi);

		// Needs clustersType from init; it fills the declared list and then the recalculated
		// cluster list.
		impostaSezioneClusterAD(hashcampi);
			
		//parte extra:
		String codiceStudio=chiavePosizione.getCodiceStudio().toUpperCase();
		int annoImposta=Integer.parseInt(chiavePosizione.getAnnoImposta());
		
		String tipoReddito=chiavePosizione.getTipoReddito();
		CrisiSvc crisiSvc=new CrisiSvc(hashcampi);
		infoCrisiBean=crisiSvc.getListaCorrettiviApplicati(codiceStudio, annoImposta);

		valoriAdeguamentoBean = new ValoriAdeguamentoBean(hashcampi, 
				TIPO_DATO_ANALIZZATO.dichiarato, 
				modelloDichiarazione, 
				tipoReddito, 
				codiceStudio);
		// Both adjustment beans read indicatoriNormalitaList through the outer instance, so they
		// must be built after creaIndici has filled it.
		valoriAdeguamentoBeanRicalcoloW = new ValoriAdeguamentoBean(hashcampi, 
				TIPO_DATO_ANALIZZATO.ricalcolatoW, 
				modelloDichiarazione, 
				tipoReddito, 
				codiceStudio);
		
		//dati che alimentano il quadro di stima
		stimaStudio=new StimaStudio(hashcampi, this, TIPO_DATO_ANALIZZATO.dichiarato);
		// Each StimaStudio receives this object and, while it is being built, calls isCoerente and
		// isNormale on it, so the estimates come last, once the indicator lists are complete.
		stimaStudioW=new StimaStudio(hashcampi, this, TIPO_DATO_ANALIZZATO.ricalcolatoW);
	}

	/**
	 * @param tipoDatoAnalizzato
	 * @return
	 */
	public StimaStudio getStimaStudio(TIPO_DATO_ANALIZZATO tipoDatoAnalizzato){
		// Picks the stored estimate by data type; any value other than dichiarato or ricalcolatoW
		// gets null.
		if(tipoDatoAnalizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato)){
			return (stimaStudio);
		}else if(tipoDatoAnalizzato.equals(TIPO_DATO_ANALIZZATO.ricalcolatoW)){
			return (stimaStudioW);
		}else{//caso che in teoria non può succedere
			return(null);
		}
	}
	public ValoriAdeguamentoBean getValoriAdeguamentoBean() {
		return valoriAdeguamentoBean;
	}

	public ValoriAdeguamentoBean getValoriAdeguamentoBeanRicalcoloW() {
		return valoriAdeguamentoBeanRicalcoloW;
	}
	

	

	public InfoCrisiBean getInfoCrisiBean() {
		return infoCrisiBean;
	}

	/**
	 * For every indicator block whose income type matches the position's, builds one declared
	 * FakeIndiceGerico per XML index and fills both it and its recalculated twin from the map.
	 * Coherence indices pass through MyIndiciCoerenzaReSortedList, so KC codes come first, then
	 * KE, then the rest. Normality indices keep XML order. If no block matches, both lists stay as
	 * init left them, empty.
	 */
	private void creaIndici(Map<String, String> hashcampi) {
		List<IndiceType> indiciCoList=null;
		List<IndiceType> indiciNeList=null;
		FakeIndiceGerico fakeIndice=null;
		String tipoReddito=chiavePosizione.getTipoReddito();
		MyIndiciCoerenzaReSortedList tmpIndiciCoerenzaNonOrdinati=new MyIndiciCoerenzaReSortedList();  
		for(IndicatoriType indicType:indicatoriType){
			// Compares the string form of the block's income type with the position's income type;
			// blocks with any other type are skipped entirely.
			if(indicType.getTipoReddito().toString().equals(tipoReddito)){
				indiciCoList=indicType.getCoerenza().getIndice();
				indiciNeList=indicType.getNormalita().getIndice();
				//creo gli indici di coerenza condendoli anche con i dati del ricalcolo
				for(IndiceType indiceType:indiciCoList){
					fakeIndice=new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.dichiarato);
					// The twin reports its own provenance, so valorizzaIndiceFake derives a code
					// with a different first character for it and reads a different set of map
					// keys.
					valorizzaIndiceFake(fakeIndice, indiceType, hashcampi, fakeIndice.getProvenienzaDatiContenuti());
					valorizzaIndiceFake(fakeIndice.getStessoIndiceRicalcolato(), indiceType, hashcampi, fakeIndice.getStessoIndiceRicalcolato().getProvenienzaDatiContenuti());
					tmpIndiciCoerenzaNonOrdinati.addIndice(fakeIndice);
				}
				//creo gli indici di normalita' condendoli anche con i dati del ricalcolo
				for(IndiceType indiceType:indiciNeList){
					fakeIndice=new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.dichiarato);
					valorizzaIndiceFake(fakeIndice, indiceType, hashcampi, fakeIndice.getProvenienzaDatiContenuti());
					valorizzaIndiceFake(fakeIndice.getStessoIndiceRicalcolato(), indiceType, hashcampi, fakeIndice.getStessoIndiceRicalcolato().getProvenienzaDatiContenuti());
					indicatoriNormalitaList.add(fakeIndice);
				}
				// Replaces the coherence list with the grouped output of the sorter; since the
				// sorter spans the whole loop, the grouping covers every index added so far.
				indicatoriCorenzaList=tmpIndiciCoerenzaNonOrdinati.getOutList();	
			}
		}
	}
	/**
	 * Prints the codes in v to standard output under two headings; v itself is not modified.
	 */
	private void riordinaVettore(List<FakeIndiceGerico> v) {
		System.out.println("Prima del sort");
		for(FakeIndiceGerico indice: v){
			System.out.println(indice.getCodiceIndice());
		}
		Vector<FakeIndiceGerico> vTMP=new Vector<FakeIndiceGerico>(v.size());
		
		System.out.println("Dopo il sort");
		for(FakeIndiceGerico indice: v){
			System.out.println(indice.getCodiceIndice());
		}
	}

	/**
	 * Copies one index's XML metadata and its map attributes into indiceFake. Each attribute is
	 * read only if its key exists, so a missing key leaves the bean's own default in place. The
	 * order matters where two keys touch the same setter, because the later one wins.
	 */
	private void valorizzaIndiceFake(FakeIndiceGerico indiceFake, IndiceType indiceType, Map<String, String>hashcampi, TIPO_DATO_ANALIZZATO tipologia_dato_fake_indice){
		/*
		 * il codice indice sarà, a seconda del tipo di dato (dichiarato/ricalcolato),
		 * lo stesso codice indice con il primo carattere sostituito
		 * dal carattere iniziale del tipo di dato.
		 */
		String idIndice=tipologia_dato_fake_indice.equals(TIPO_DATO_ANALIZZATO.dichiarato)?
				indiceType.getId():
				tipologia_dato_fake_indice.getCarattereInizialeCodiceCampo().concat(indiceType.getId().substring(1));
		// For recalculated data, the first character of the XML id is replaced by the data type's
		// initial character, so with id "KC001" and initial character c, the code becomes c
		// followed by "C001". Every map key below is built from this code.
		indiceFake.setCodiceIndice(idIndice);
		indiceFake.setNome(indiceType.getNome());
		indiceFake.setDescrizione(indiceType.getDescrizione());
		
		//3 campi forziamo
		if (idIndice.startsWith("KE") || idIndice.startsWith("WE")){
			// The "-" placeholders are set before the map is read, so D, E or F keys, if present,
			// overwrite them.
			indiceFake.setValoreCalcolato("-");
			indiceFake.setSogliaMinima("-");
			indiceFake.setSogliaMassima("-");
		}
		
		//inizio valorizzazione campi
		/*
		 * il campo calcolabilita':
		1 = indice non calcolabile
		2 = indice indeterminato (in presenza di valori negativi del numeratore o del denominatore)
		 */
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_CALCOLABILE))){
			// The value is trimmed before parsing; a non-numeric value throws
			// NumberFormatException and stops filling this index.
			String flagCalcolabile=hashcampi.get(idIndice.concat(SUFFISSO_FLAG_CALCOLABILE)).trim();
			int iFlagCalcolabile=Integer.parseInt(flagCalcolabile);
			boolean bEquals1=iFlagCalcolabile==1?false:true;
			indiceFake.setCalcolabile(bEquals1);
			boolean bEquals2=iFlagCalcolabile==2?true:false;
			indiceFake.setIndeterminato(bEquals2);
			
			// The final state comes from the explicit branches that follow: 1 gives not computable
			// and not indeterminate, 2 gives not computable and indeterminate, and any other
			// integer gives computable and not indeterminate.
			indiceFake.setCalcolabile(true);
			indiceFake.setIndeterminato(false);
			if(iFlagCalcolabile==1){
				indiceFake.setCalcolabile(false);
				indiceFake.setIndeterminato(false);
			}else if(iFlagCalcolabile==2){
				indiceFake.setCalcolabile(false);
				indiceFake.setIndeterminato(true);
			}
		}
		
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_COERENTE))){
			String flagCoerente=hashcampi.get(idIndice.concat(SUFFISSO_FLAG_COERENTE)).trim();
			int iFlagCoerente=Integer.parseInt(flagCoerente);
			// The value 1 marks the index as not coherent; any other integer marks it as coherent.
			boolean b=iFlagCoerente==1?false:true;
			indiceFake.setCoerente(b);
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_SEGNO))){
			// The map value is stored and then replaced, so whenever key C exists the sign ends up
			// as "-".
			String flagSegno=hashcampi.get(idIndice.concat(SUFFISSO_FLAG_SEGNO));
			indiceFake.setSegno(flagSegno);
			//forzatura sul segno: deve essere sempre un trattino
			indiceFake.setSegno("-");
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_CALCOLATO))){
			String valoreCalcolato=hashcampi.get(idIndice.concat(SUFFISSO_VALORE_CALCOLATO));
			indiceFake.setValoreCalcolato(valoreCalcolato);
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_MINIMO))){
			String valoreMinimo=hashcampi.get(idIndice.concat(SUFFISSO_VALORE_MINIMO));
			indiceFake.setSogliaMinima(valoreMinimo);
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_MASSIMO))){
			String valoreMassimo=hashcampi.get(idIndice.concat(SUFFISSO_VALORE_MASSIMO));
			indiceFake.setSogliaMassima(valoreMassimo);
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO))){
			String valoreRiferimento=hashcampi.get(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO));
			indiceFake.setValoreRiferimento(valoreRiferimento);
		}
		
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_MAGGIOR_RICAVO))){
			String maggiorRicavo=hashcampi.get(idIndice.concat(SUFFISSO_MAGGIOR_RICAVO));
			indiceFake.setMaggioriRicavi(maggiorRicavo);
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_APPLICAZIONE))){
			String applicazione=hashcampi.get(idIndice.concat(SUFFISSO_FLAG_APPLICAZIONE));
			indiceFake.setFlagApplicazione(applicazione);
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_CONSUMI))){
			String consumi=hashcampi.get(idIndice.concat(SUFFISSO_CONSUMI));
			indiceFake.setConsumi(consumi);
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_CALCOLATO_RF))){
			String valoreCalcolatoRF=hashcampi.get(idIndice.concat(SUFFISSO_VALORE_CALCOLATO_RF));
			// A T or U key sets the RF computability to "0". A later V key overrides it with the
			// map value and resets the calculated RF value to "0", even when T supplied one.
			indiceFake.setValoreCalcolatoRF(valoreCalcolatoRF);
			indiceFake.setCalcolabilitaRF("0");
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO_RF))){
			String valoreRiferimentoRF=hashcampi.get(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO_RF));
			indiceFake.setValoreRiferimentoRF(valoreRiferimentoRF);
			indiceFake.setCalcolabilitaRF("0");
		}
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_CALCOLABILITA_RF))){
			String calcolabilitaRF=hashcampi.get(idIndice.concat(SUFFISSO_FLAG_CALCOLABILITA_RF));
			indiceFake.setCalcolabilitaRF(calcolabilitaRF);
			indiceFake.setValoreCalcolatoRF("0");
			String valoreDiRiferimentoTMP = indiceFake.getValoreRiferimentoRF();
			if(!valoreDiRiferimentoTMP.equals("-")){
				indiceFake.setValoreRiferimentoRF(valoreDiRiferimentoTMP);

			}
		}
		
		/**
		 * questo indica l'applicabilita' o meno dei correttivi calcolabili:
		 * con valore 1 il correttivo risulta non applicabile
		 */
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_APPLICABILITA))){
			String flagApplicabile=hashcampi.get(idIndice.concat(SUFFISSO_FLAG_APPLICABILITA)).trim();
			int iFlagApplicabile=Integer.parseInt(flagApplicabile);
			// The value 1 makes the corrective not applicable; any other integer makes it
			// applicable.
			boolean b=iFlagApplicabile==1?false:true;
			indiceFake.setApplicabile(b);
		}
		
		/**
		 * questo indica se il valore e' negativo o meno per la soglia minima
		 */
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_SEGNO_VALORE_SOGLIA_MINIMA))){
			String flagPresenzaSegnoValoreNegativoSogliaMinima=hashcampi.get(idIndice.concat(SUFFISSO_SEGNO_VALORE_SOGLIA_MINIMA)).trim();
			// Only the value 1 sets the minimum-threshold sign to "-"; other values leave the
			// bean's default.
			int iFlagPresenzaSegnoValoreNegativoSogliaMinima=Integer.parseInt(flagPresenzaSegnoValoreNegativoSogliaMinima);
			if(iFlagPresenzaSegnoValoreNegativoSogliaMinima==1){
				indiceFake.setSegnoSogliaMinima("-");
			}
		}
		
		//termina valorizzazione campi
		indiceFake.setEsitoCalcoloIndice();
	}
	
	/**
	 * Leaves every field at its default value. The lists are null, so the methods that iterate
	 * them need an instance built by the other constructor.
	 */
	public InformazioniDaEsito(){
	}

	/**
	 * @param hashcampi
	 * @param elencoProbabilitaCluster
	 * @param tipo_dato_analizzato
	 */
	private void setElencoCluster(Map<String, String> hashcampi, List<ClusterBean> elencoProbabilitaCluster, TIPO_DATO_ANALIZZATO tipo_dato_analizzato){
		// Appends one ClusterBean per model cluster to elencoProbabilitaCluster, in model order.
		// The key is made of the data type's initial character, "P" and the 1-based position
		// padded to four digits; with initial character c, the first cluster reads c + "P0001". A
		// null entry is skipped but still uses up its number, so the third cluster is always 0003.
		String codiceCampo=null;
		String descrizione=null;
		String valore=null;
		String prefissoCampo=new StringBuilder(tipo_dato_analizzato.getCarattereInizialeCodiceCampo()).append("P").toString();
		
		//E proceduo alla valorizzazione delle probabilita' di appartenenza ai cluster
		List<ClusterType> elencoClusterStudio = null;
		try {
			elencoClusterStudio = clustersType.getCluster();
			ClusterBean codiciAttivitaBean=null;
			ClusterType cluster=null;
			for(int i=0;i<elencoClusterStudio.size();i++){
				//estraggo il clusterType relativo
				cluster = elencoClusterStudio.get(i);
				if(cluster!=null){
					// Uses i+1 so that numbering starts at 1 and not at 0.
					codiceCampo=costuisciCodiceCampoProbabilitaCluster(prefissoCampo, i+1);
					descrizione=cluster.getContent();//prendo il nome del cluster
					// A missing key yields "000000", which ClusterBean later flags as a default
					// value.
					valore=hashcampi.containsKey(codiceCampo)?hashcampi.get(codiceCampo):"000000";
					// Values longer than six characters keep only their last six characters; for
					// example "0000012345" (ten characters) becomes "012345". Values of six
					// characters or fewer are kept as they are.
					valore=(valore.length()>6)?valore.substring(valore.length()-6):valore;
					codiciAttivitaBean=new ClusterBean(codiceCampo, descrizione, valore);
					elencoProbabilitaCluster.add(codiciAttivitaBean);
				}
			}
			
		} catch (NullPointerException e) {
			// A NullPointerException anywhere in the loop, for example from a model without
			// clusters, ends the loop. Entries already added stay, and setErrore appends its error
			// row to the declared-data list.
			setErrore();
		}
		
	}
	/**
	 * The two calls are independent: each fills its own list using its own key prefix.
	 */
	private void impostaSezioneClusterAD(Map<String, String> hashcampi){
		setElencoCluster(hashcampi, elencoProbabilitaAppartenenzaCluster, TIPO_DATO_ANALIZZATO.dichiarato);
		
		setElencoCluster(hashcampi, elencoProbabilitaAppartenenzaClusterW, TIPO_DATO_ANALIZZATO.ricalcolatoW);
	}
	
	private void setErrore() {
		// The value "100" passes through ClusterBean.setValore, which inserts a dot after the
		// first character: "1" + "." + "00" gives "1.00".
		ClusterBean clusterBean= new ClusterBean("000000", "Errore nella creazione della sezione. Contattare assistenza", "100");
		elencoProbabilitaAppartenenzaCluster.add(clusterBean);
	}

	/**
	 * Takes only the year from the model's start date, and creates the four lists empty so that
	 * the later steps can append to them.
	 */
	private void init(ModelloType xmlStudio){
		XMLGregorianCalendar xCalendar=xmlStudio.getAnnoDecorrenza();
		this.annoDecorrenza=xCalendar.getYear();
		this.clustersType=xmlStudio.getClusters();
		this.indicatoriType=xmlStudio.getIndicatori();
		this.indicatoriCorenzaList=new ArrayList<FakeIndiceGerico>();
		this.indicatoriNormalitaList=new ArrayList<FakeIndiceGerico>();
		this.elencoProbabilitaAppartenenzaCluster=new Vector<ClusterBean>();
		this.elencoProbabilitaAppartenenzaClusterW=new Vector<ClusterBean>();
	}

	/**
	 * Pads the number to four digits: 7 gives "0007" and 12 gives "0012". At 10000 or above the
	 * pad count is negative, the loop does not run and the number is appended unchanged, so 12345
	 * gives "12345".
	 */
	private String costuisciCodiceCampoProbabilitaCluster(String prefissoCampo, int i){
		//prefisso seguito dal progressivo su 4 cifre
		StringBuilder sb= new StringBuilder(prefissoCampo);
		String s=Integer.toString(i);
		int zeriDaAgg = 4-s.length();
		for(int j=0; j<zeriDaAgg;j++){
			sb.append("0");
		}
		sb.append(i);
		return sb.toString();
	}
	
	/**
	 * @param tipo_dato_analizzato
	 * @return
	 */
	public List<ClusterBean> getAppartenenzaCluster(TIPO_DATO_ANALIZZATO tipo_dato_analizzato){
		// Every type other than dichiarato, null excepted, gets the recalculated list.
		if(tipo_dato_analizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato)){
			return(getElencoProbabilitaAppartenenzaCluster());
		}else {
			return(getElencoProbabilitaAppartenenzaClusterW());
		}
	}
	public List<ClusterBean> getElencoProbabilitaAppartenenzaCluster() {
		return elencoProbabilitaAppartenenzaCluster;
	}
	public List<ClusterBean> getElencoProbabilitaAppartenenzaClusterW() {
		return elencoProbabilitaAppartenenzaClusterW;
	}
	
	/**
	 * @param tipo_dato_analizzato
	 * @return
	 */
	public List<FakeIndiceGerico> getIndicatoriCorenzaList(TIPO_DATO_ANALIZZATO tipo_dato_analizzato){
		if(tipo_dato_analizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato)){
			return(getIndicatoriCorenzaList());
		}else{
			// Builds a new list of the recalculated twins in the same order as the declared
			// indices. The list is new, but the twin objects are the ones held by the declared
			// indices.
			List<FakeIndiceGerico> indiciCoerenzaDichiarati=getIndicatoriCorenzaList();
			FakeIndiceGerico indiceW=null;
			List<FakeIndiceGerico> indiciCoerenzaRicalcolati=new ArrayList<FakeIndiceGerico>();
			for(FakeIndiceGerico indiceDichiarato:indiciCoerenzaDichiarati){
				indiceW=indiceDichiarato.getStessoIndiceRicalcolato();
				indiciCoerenzaRicalcolati.add(indiceW);
			}
			return(indiciCoerenzaRicalcolati);
		}
	}
	/**
	 * @return
	 */
	public List<FakeIndiceGerico> getIndicatoriCorenzaList() {
		return indicatoriCorenzaList;
	}
	
	/**
	 * @return
	 */
	public List<FakeIndiceGerico> getIndicatoriNormalitaList() {
		return indicatoriNormalitaList;
	}
	
	/**
	 * @param tipo_dato_analizzato
	 * @return
	 */
	public List<FakeIndiceGerico> getIndicatoriNormalitaList(TIPO_DATO_ANALIZZATO tipo_dato_analizzato){
		if(tipo_dato_analizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato)){
			return(getIndicatoriNormalitaList());
		}else{
			List<FakeIndiceGerico> indiciNormalitaDichiarati=getIndicatoriNormalitaList();
			FakeIndiceGerico indiceW=null;
			List<FakeIndiceGerico> indiciNormalitaRicalcolati=new ArrayList<FakeIndiceGerico>();
			for(FakeIndiceGerico indiceDichiarato:indiciNormalitaDichiarati){
				indiceW=indiceDichiarato.getStessoIndiceRicalcolato();
				indiciNormalitaRicalcolati.add(indiceW);
			}
			return(indiciNormalitaRicalcolati);
		}
	}
	
	/**
	 * @return
	 */
	public boolean isCoerente(){
		// Returns true only when every coherence index is coherent; an empty list yields true.
		for(FakeIndiceGerico fakeIndiceCo:indicatoriCorenzaList){
			if(!fakeIndiceCo.isCoerente()) return(false);
		}
		return(true);
	}
	/**
	 * @param tipoDatoAnalizzato
	 * @return
	 */
	public boolean isCoerente(TIPO_DATO_ANALIZZATO tipoDatoAnalizzato){
		// The declared branch checks the stored list directly, and the ricalcolatoW branch
		// collects the twins. Any other type leaves the list empty, so the result is true.
		List<FakeIndiceGerico> indiciDaControllare= new Vector<FakeIndiceGerico>();
		if(tipoDatoAnalizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato)){
			indiciDaControllare=indicatoriCorenzaList;
		}else if(tipoDatoAnalizzato.equals(TIPO_DATO_ANALIZZATO.ricalcolatoW)){
			for(FakeIndiceGerico fakeIndice:indicatoriCorenzaList){
				FakeIndiceGerico indiceRicalcolato=fakeIndice.getStessoIndiceRicalcolato();
				indiciDaControllare.add(indiceRicalcolato);
			}
		}
		for(FakeIndiceGerico fakeIndiceCo:indiciDaControllare)	{
			if(!fakeIndiceCo.isCoerente()) return(false);
		}
		return(true);
	}
	/**
	 * @param tipoDatoAnalizzato
	 * @return
	 */
	public boolean isNormale(TIPO_DATO_ANALIZZATO tipoDatoAnalizzato){
		// Follows the same pattern over the normality list. Each index's isCoerente flag, set from
		// its B key, decides the result. Any type other than dichiarato uses the twins, and an
		// empty list yields true.
		List<FakeIndiceGerico> indiciDaControllare= new Vector<FakeIndiceGerico>();
		if(tipoDatoAnalizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato)){
			indiciDaControllare=indicatoriNormalitaList;
		}else{
			List<FakeIndiceGerico> indiciTemp = null;
			for(FakeIndiceGerico fakeIndice:indicatoriNormalitaList){
				FakeIndiceGerico indiceRicalcolato=fakeIndice.getStessoIndiceRicalcolato();
				indiciDaControllare.add(indiceRicalcolato);
			}
		}
		for(FakeIndiceGerico fakeIndiceCo:indiciDaControllare)	{
			if(!fakeIndiceCo.isCoerente()) return(false);
		}
		return(true);
	}
	/**
	 * @return
	 */
	public boolean isNormale(){
		// Checks the declared normality indices through their isCoerente flag; an empty list
		// yields true.
		for(FakeIndiceGerico fakeIndiceNE:indicatoriNormalitaList){
			if(!fakeIndiceNE.isCoerente()) return(false);
		}
		return(true);
	}

	/**
	 * Computes the additional revenue (valore) and the offset (storno) for one data type, each as
	 * a Double.toString string, together with the labels to print. It is non-static so it can read
	 * the outer indicatoriNormalitaList.
	 */
	public class ValoriAdeguamentoBean{
		String valore;
		String valoreStorno="0";
		String ricavoCompensoLowerCase="";																						
		String descrizione="";
		String descrizioneStorno="";
		/**
		 * @param h
		 * @param tipo_dato_analizzato 
		 * @param modelloDichiarazione 
		 * @param tipoReddito 
		 * @param codiceStudio 
		 */
		public ValoriAdeguamentoBean(Map<String, String> h, TIPO_DATO_ANALIZZATO tipo_dato_analizzato, int modelloDichiarazione, String tipoReddito, String codiceStudio) {
			// Must run before any label is built, because every label embeds
			// ricavoCompensoLowerCase.
			this.initDicituraRicavoOCompenso(modelloDichiarazione);
			
			String prefissoCampi=tipo_dato_analizzato.getCarattereInizialeCodiceCampo();
			String KNRIST="NRIST";
			String KARIST="ARIST";
			String W02401="W02401";
			String KNMACV="NMACV";
			String KNNUCV="NNUCV";
			String KNCARB="NCARB";
			
			// The NRIST, ARIST, NMACV, NNUCV and NCARB keys are prefixed with the data type's
			// initial character, so the declared and recalculated beans read different fields.
			KNRIST=prefissoCampi.concat(KNRIST);
			KARIST=prefissoCampi.concat(KARIST);
			KNMACV=prefissoCampi.concat(KNMACV);
			KNNUCV=prefissoCampi.concat(KNNUCV);
			KNCARB=prefissoCampi.concat(KNCARB);
			

			

			descrizione=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" ai fini dell\'adeguamento").toString();
			
			double v=0.0 ,puntuale=0.0 ,dichiarato=0.0 ,storno=0.0;
			if(h.containsKey(KNRIST)){
				puntuale=Double.parseDouble(h.get(KNRIST));
			}
			// When both keys exist, ARIST wins because it is read second.
			if(h.containsKey(KARIST)){
				puntuale=Double.parseDouble(h.get(KARIST));
			}
			CalcolatriceProspettoAnalisiNormalita calc=new CalcolatriceProspettoAnalisiNormalita(tipoReddito, h, modelloDichiarazione, codiceStudio);
			// The declared revenue comes from the calculator as a string; a non-numeric result
			// throws NumberFormatException.
			dichiarato=Double.parseDouble(calc.getRicavi());
			
			// Each of the three keys adds its amount to storno and switches both labels to the
			// wording that covers IRAP and VAT.
			if(h.containsKey(KNMACV)){
				storno=storno+Double.parseDouble(h.get(KNMACV));
				descrizione=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA").toString();
				descrizioneStorno=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" ai fini delle Imposte Dirette e dell\'IRAP").toString();
			}
			if(h.containsKey(KNNUCV)){
				storno=storno+Double.parseDouble(h.get(KNNUCV));
				descrizione=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA").toString();
				descrizioneStorno=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" ai fini delle Imposte Dirette e dell\'IRAP").toString();
			}
			if(h.containsKey(KNCARB)){
				storno=storno+Double.parseDouble(h.get(KNCARB));
				descrizione=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA").toString();
				descrizioneStorno=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" ai fini delle Imposte Dirette e dell\'IRAP").toString();
			}

			
			// If any of these codes is present among the declared normality indices, the long
			// label is used; the loop stops at the first match.
			String[] indici={"KN002", "KN016", "KN018", "KN020"};
			boolean test=false;
		    for(String indice: indici ){
		        test=isIndicePresente(indice, indicatoriNormalitaList);
		        if(test){
		        	descrizione=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA").toString();
		            break;
		        }
		    }
		    
			// For example, puntuale 120000, dichiarato 100000 and storno 5000 give v = 15000. With
			// puntuale 100000, dichiarato 98000 and storno 5000, v would be -3000, so the branch
			// below sets both v and storno to 0.
			v=puntuale-dichiarato-storno;
			
			//caso in cui il ricavo puntuale è minore della somma del dichiarato e dello storno
			if(v<0){
				v=0;
				storno=0;
			}
			
			valore=Double.toString(v);
			valoreStorno=Double.toString(storno);
			
			
			/***** Caso del flag applicazione ****/
			if(testFlagApplicazioneIndicatoriPerIrap(h, indicatoriNormalitaList, storno)){
				descrizione=new StringBuilder("Maggior ").append(ricavoCompensoLowerCase).append(" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA").toString();
			}
			
		}

		/**
		 * @param h
		 * @param indicatoriNormalitaList
		 * @param abbattimentoMaggiorReddito
		 * @return
		 */
		public boolean testFlagApplicazioneIndicatoriPerIrap(Map<String, String> h, List<FakeIndiceGerico> indicatoriNormalitaList, double abbattimentoMaggiorReddito){
			// Returns true when the offset is non-zero or when any of KN002, KN016, KN018 or KN020
			// has application flag "1". If a code occurs more than once in the list, its last
			// occurrence decides.
			boolean mostraIrap=false;
			String duScorteNeAppl=null;
			String incCvProdNeAppl=null;
			String incCosCarAppl=null;
			String consumiGiorAppl=null;
			for(FakeIndiceGerico indiceNE:indicatoriNormalitaList){
				String codiceIndice=indiceNE.getCodiceIndice();
					
				if(codiceIndice.equals("KN002")){
					duScorteNeAppl=indiceNE.getFlagApplicazione();
					continue;
				}
				if(codiceIndice.equals("KN016")){
					incCvProdNeAppl=indiceNE.getFlagApplicazione();
					continue;
				}
				if(codiceIndice.equals("KN018")){
					incCosCarAppl=indiceNE.getFlagApplicazione();
					continue;
				}
				if(codiceIndice.equals("KN020")){
					consumiGiorAppl=indiceNE.getFlagApplicazione();
					continue;
				}
			}
			if(
				abbattimentoMaggiorReddito!=0
				||(duScorteNeAppl!=null && duScorteNeAppl.equals("1"))
				||(incCvProdNeAppl!=null && incCvProdNeAppl.equals("1"))
				||(incCosCarAppl!=null && incCosCarAppl.equals("1"))
				||(consumiGiorAppl!=null && consumiGiorAppl.equals("1"))
			){
				mostraIrap=true;
			}
			return mostraIrap;
		}

		/**
		 * @param codiceIndiceDaCercare
		 * @param indiciNormalita
		 * @return true se l'indice e' presente nell'elenco
		 */
		private boolean isIndicePresente(String codiceIndiceDaCercare, List<FakeIndiceGerico> indiciNormalita) {
			// Scans the whole list without stopping early and returns true if any code matches
			// exactly.
			boolean esito=false;
			for(FakeIndiceGerico indiceNE:indiciNormalita){
				String codiceIndice=indiceNE.getCodiceIndice();
				if(codiceIndice.equals(codiceIndiceDaCercare)){
					esito=true;
				}
			}
			return esito;
		}

		/**
		 * @param modelloDichiarazione
		 */
		private void initDicituraRicavoOCompenso(int modelloDichiarazione) {
			Utility utility=new Utility();
			// DicituraRicavoCompensi is an inner class of Utility, so it needs a Utility instance
			// to be created; its word is lower-cased for use inside the sentences.
			Utility.DicituraRicavoCompensi diciture=utility.new DicituraRicavoCompensi(modelloDichiarazione);
			ricavoCompensoLowerCase=diciture.getRicavoOrCompenso().toLowerCase();
			
		}

		public String getValore() {
			return valore;
		}

		public String getValoreStorno() {
			return valoreStorno;
		}

		public String getDescrizione() {
			return descrizione;
		}

		public String getDescrizioneStorno() {
			return descrizioneStorno;
		}
		
		
	}
	
	/**
	 * bean contenente informazioni relative alla stima dell'esito
	 *
	 */
	public class StimaStudio{
		private final String CONGRUO="CONGRUO";
		private final String COERENTE="COERENTE";
		private final String NORMALE="NORMALE";
		private final String CONGRUO_CRISI="CONGRUO PER EFFETTO DEI CORRETTIVI CRISI";
		
		private final String NON_CONGRUO="NON CONGRUO";
		private final String NON_COERENTE="NON COERENTE";
		private final String NON_NORMALE="NON NORMALE";
		
		private final String SEPARATORE=" / ";
		
		String congruita="";
		String coerenza="";
		String normalita="";
		boolean isCongruo=true;
		boolean isCoerente=false;
		boolean isNormale=false;
		
		Map<String, String>map;
		InformazioniDaEsito infoEsito;
		String carattereIniziale;
		TIPO_DATO_ANALIZZATO tipoDatoAnalizzato;
		/**
		 * carattereIniziale must be set before build, because every key that build reads is
		 * prefixed with it.
		 */
		StimaStudio(Map<String, String>map,InformazioniDaEsito infoEsito, TIPO_DATO_ANALIZZATO tipoDato ){
			this.map=map;
			this.infoEsito=infoEsito;
			tipoDatoAnalizzato=tipoDato;
			carattereIniziale=tipoDato.getCarattereInizialeCodiceCampo();
			build();
		}
		private void build(){
			String FCALC="FCALC";
			FCALC=carattereIniziale.concat(FCALC);
			// A value of "1", after trimming and ignoring case, makes the outcome non-computable;
			// an absent key or any other value goes to the computable path.
			if(map.containsKey(FCALC)&&map.get(FCALC).trim().equalsIgnoreCase("1")){
				impostaNonCalcolabilita();
			}else{
			impostaCalcolabilita();
			}
		}
		private void impostaCalcolabilita() {
			
			String FCONG="FCONG";
			String FCOCR="FCOCR";
			FCONG=carattereIniziale.concat(FCONG);
			FCOCR=carattereIniziale.concat(FCOCR);
			
			String KFCONG=map.containsKey(FCONG)?map.get(FCONG).trim():"0";
			// An absent key defaults to "0". The value 0 gives CONGRUO and 1 gives NON CONGRUO;
			// any other integer falls to CONGRUO. A non-numeric value throws
			// NumberFormatException.
			int iKFCONG = Integer.parseInt(KFCONG);
			switch(iKFCONG)
			{
				case 0: 
					congruita= CONGRUO;
					isCongruo=true; break;
				case 1: 
					congruita= NON_CONGRUO;
					isCongruo=false; break;
				default:		
					congruita= CONGRUO;
					isCongruo=true; break;
			}
				
			String KFCOCR=map.containsKey(FCOCR)?map.get(FCOCR).trim():"0";
			int iKFCOCR = Integer.parseInt(KFCOCR);
			// An FCOCR value of 1 replaces only the text; isCongruo keeps the value set from
			// FCONG. So FCONG=1 with FCOCR=1 shows the crisis label, while getTestoPremiale still
			// writes "non congruita'".
			congruita= iKFCOCR==1?CONGRUO_CRISI:congruita;
		
			
			// Each isCoerente and isNormale call rebuilds its list, so the two checks run twice
			// here, once for the text and once for the flag.
			coerenza = infoEsito.isCoerente(tipoDatoAnalizzato)? COERENTE: NON_COERENTE;
			normalita = infoEsito.isNormale(tipoDatoAnalizzato)? NORMALE: NON_NORMALE;
			isCoerente=infoEsito.isCoerente(tipoDatoAnalizzato);
			isNormale=infoEsito.isNormale(tipoDatoAnalizzato);
			
		}
		public String getCongruita() {
			return congruita;
		}
		public String getCoerenza() {
			return coerenza;
		}
		public String getNormalita() {
			return normalita;
		}
		public String getSeparatore() {
			return SEPARATORE;
		}

		



		private void impostaNonCalcolabilita() {
			
			// All three flags become false, so getTestoPremiale reports the negative form for
			// congruity, coherence and normality.
			congruita="Esito non calcolabile"; 

			coerenza = "-";
			normalita = "-";
			isCongruo=false;
			isCoerente=false;
			isNormale=false;
			
		}
		/**
		 * Builds the sentence from the three flags alone, not from the display strings. For
		 * example, congruo, coherent and not normal produce "... esito di congruita', coerenza,
		 * non normalita'."
		 */
		public String getTestoPremiale() {
			String testo="";
			StringBuilder sb=new StringBuilder("L\'applicazione dello studio di settore ha fornito un esito di ");
			if(isCongruo){
				sb.append("congruita\'");
			}else{
				sb.append("non congruita\'");
			}
			sb.append(", ");
			if(isCoerente){
				sb.append("coerenza");
			}else{
				sb.append("non coerenza");
			}
			sb.append(", ");
			if(isNormale){
				sb.append("normalita\'.");
			}else{
				sb.append("non normalita\'.");
			}
			testo=sb.toString();
			
			return testo;
		}
	}//fine bean StimaStudio
	
	
	/**
	 * 
	 * bean contenente informazioni relative al singolo cluster
	 *
	 */
	public class ClusterBean{
		
		private String codice;
		private String descrizione;
		private String valore;
		private boolean isDefaultValue;
		/**
		 * The value is trimmed and reformatted, but isDefaultValue compares the original argument
		 * with "000000", so the default check sees the value before trimming.
		 */
		public ClusterBean(String codice,String descrizione, String valore) {
			this.codice=codice;
			this.descrizione=descrizione;
			isDefaultValue=false;
			setValore(valore.trim());
			if(valore.equals("000000")){
				isDefaultValue=true;
			}
		}
		public String getCodice() {
			return codice;
		}
		public String getDescrizione() {
			return descrizione;
		}
		public String getValore() {
			return valore;
		}
		public String getValoreConSeparatori() {
			// Formats the dotted value through Utility's five-decimal separator routine, each time
			// the method is called.
			String  s=new Utility().aggiungiSeparatori5decimali(valore);
			return s;
		}
		public boolean isDefaultValue() {
			return isDefaultValue;
		}
		
		/**
		 * Inserts a dot after the first character: "012345" becomes "0.12345", and a null argument
		 * leaves an empty string.
		 */
		private void setValore(String valore) {
			String valoreMod="";
			if(valore!=null){
				StringBuilder sb=new StringBuilder();
				sb.append(valore.substring(0, 1));
				sb.append(".");
				sb.append(valore.substring(1));
				valoreMod=sb.toString();
			}
			this.valore = valoreMod;
		}
		
		
	}
	public int getAnnoDecorrenza() {
		return annoDecorrenza;
	}
	/**
	 * classe interna per ordinare un vettore di fake indici di coerenza: in uscita prima gli indici
	 * che iniziano con KC, poi quelli che iniziano con KE, infine tutti gli altri,
	 * rispettando l'ordine di inserimento all'interno di ciascun gruppo.
	 *
	 */
	private class MyIndiciCoerenzaReSortedList{
		private Vector<FakeIndiceGerico> KC;
		private Vector<FakeIndiceGerico> KE;
		private Vector<FakeIndiceGerico> bho;
		private Vector<FakeIndiceGerico> outList;
		public MyIndiciCoerenzaReSortedList(){
			KC= new Vector<FakeIndiceGerico>();
			KE= new Vector<FakeIndiceGerico>();
			bho= new Vector<FakeIndiceGerico>();
			outList=null;
		}
		public void addIndice(FakeIndiceGerico fakeIndiceGerico) {
			// The prefix check is made on the upper-cased code, so a code starting with "kc" also
			// goes to the KC group; each code is placed in exactly one group.
			String id=fakeIndiceGerico.getCodiceIndice().toUpperCase();
			if(id.startsWith("KC")){
				KC.add(fakeIndiceGerico);
			}else if(id.startsWith("KE")){
				KE.add(fakeIndiceGerico);
			}else{
				bho.add(fakeIndiceGerico);
			}
		}
		/**
		 * Builds a new vector on each call from the three groups in order KC, KE, others, so
		 * indices added after a call do not appear in a vector returned earlier.
		 */
		public Vector<FakeIndiceGerico> getOutList() {
			outList=new Vector<FakeIndiceGerico>();
			outList.addAll(KC);
			outList.addAll(KE);
			outList.addAll(bho);
			return outList;
		}
	}
	
}
