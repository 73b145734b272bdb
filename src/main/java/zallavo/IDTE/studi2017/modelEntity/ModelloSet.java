package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Loads the model, view, controls and header tables from text resources split by '*'. One instance
 * keeps shared state: every read clears model, multiples, controls and view, so a caller should
 * copy a returned Vector before the next read on the same instance.
 */
public class ModelloSet implements GericoConstants{
	
	private Vector model    = new Vector();
	private Vector view     = new Vector();
	//Nuova tabella per le verifiche sui quadri. Il documento modelloMW.txt
	//dovr? essere riscritto
	private Vector controlli  = new Vector();
	private Vector testa      = new Vector();
	private String keyview[]  = new String[2];
    public static final int NUMERO_ELEMENTI_KEY_TESTA = 5;
	private String keytesta[] = new String[NUMERO_ELEMENTI_KEY_TESTA];
	public static final int NUMERO_ELEMENTI_KEY_MC = 4;
	private String keymc[]    = new String[NUMERO_ELEMENTI_KEY_MC];
	private Vector errori     = new Vector();
	// Vector contenente i beans relativi a dei quadri multipli.
	private Vector vettoreMultipli = new Vector();
	   
	/**
	 * Metodo utilizzato in questa classe per la lettura delle tabelle considerando
	 * anche la possibilit? che in un documento possa essere richiamato un altro
	 * documento per fare una sua parte.
	 * @param riga - il mattone da caricare in esame.
	 * @param model - se true allora sono nella parte del documento che considera la tabella dei valori (documento.txt).
	 * Se false allora sono nella parte del quadro che considera il file del prospetto.
	 * @param quadro - di cui sto considerando il mattone contabile.
	 * @throws IOException 
	 */
	
	private void caricaMattoneContabile(String riga, boolean model, String quadro) throws IOException{
		String nomeRisorsa = "/finanze/IDTE/studi2017/risorse/dati/" + riga.toLowerCase()+ ".txt";
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		
		BufferedReader random = lettoreRisorse.leggiFileDaJar(nomeRisorsa);
		String str  = random.readLine();
		StringTokenizer st = null;
		String key = null, contenuto = null;
		while(str != null){
		   st = new StringTokenizer(str, "*");
		   key = st.nextToken();
		   // The content is everything after the first '*' plus one character. A line with no '*'
		   // gives a key equal to the whole line, and substring then throws
		   // StringIndexOutOfBoundsException, which the IOException handlers do not catch.
		   contenuto = str.substring(key.length() + 1);
		   // keymc is added by reference. When model is false it is not renewed, so every row
		   // added to the model Vector is the same array and shows only the last line read.
		   keymc[0] = key; keymc[1] = contenuto; keymc[2] = quadro; keymc[3] = quadro;
		   this.model.addElement(keymc);
		   if(model) keymc = new String[4];
		   str = random.readLine();
		}
		
		random.close();
	}

	/**
	 * Metodo utilizzato nella classe di trasferimento per la lettura del
	 * documento della tabella formulari.
	 * @param nomedocumento - il codice del documento da leggere.
	 * @param quadro - il tipo di reddito usato per scegliere le sezioni con la terza colonna.
	 * @return il model letto, null in caso di errore di lettura.
	 */
	
	private Vector caricaModelTrasferimento(String nomedocumento, String quadro){
		vettoreMultipli.removeAllElements();
		model.removeAllElements();
		try{
			
			String numeroQuadri = null;
			// Verifica che ho stringhe da scartare.
			boolean controllo = false;
			String multiplo = null;
			String nomeRisorsa = "/finanze/IDTE/studi2017/risorse/dati/" + nomedocumento.toLowerCase()+ "/" + nomedocumento.toLowerCase()+ ".txt";
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			
			BufferedReader random = lettoreRisorse.leggiFileDaJar(nomeRisorsa);
			String str  = random.readLine();
			StringTokenizer st = null;
			// La prima stringa della linea da aggiungere nel vettore del model.
			String key = null;
			// La seconda stringa della linea da aggiungere nel vettore del model.
			String contenuto = null;
			// L'codice della riga da considerare.
			String intestazione = null;
			// Il nome del quadro in considerazione.
			String quadroDaConsiderare = null;
			
			StringTokenizer sti1 = null;
			StringTokenizer nomeQ = null;
			int numeroQ = 0, i = 0;
			while((str != null) && !(str.startsWith("[pannelli"))){
				
				// Quadro relativo al mattone in esame.
				if(str.startsWith("[")){
					nomeQ = new StringTokenizer(str,"*");
					// Se ? presente la terza colonna, nell'individuazione del mattone, ma il quadro di appartenenza
					// del mattone non ? lo stesso del quadro considerato l'iterazione riparte con il quadro successivo,
					// se no rischiamo di trasferire campi che non vanno trasferiti.
					// Questa costruzione permette di effettuare una copia di un daterminato quadro di un documento
					// in un altro quadro di un altro documento. Permette la costruzione delle matrici.
					if(nomeQ.countTokens() == 3 && !str.substring(str.length() - 2, str.length() - 1).equals(quadro)){
						str = random.readLine();
					    while(!str.startsWith("[")){
						  str = random.readLine();
					  }
					}
					// Se sono in presenza del campo coda di solito rappresentato con s*coda allora devo leggere
					// il vettore del model relativo ad m
					if(str.trim().equalsIgnoreCase("[S*Coda]")){
						// The "[S*Coda]" section always adds this fixed row before its own lines
						// are read.
						model.addElement(new String[]{"AMML","H00101*H01*1790","X","X"});
					}
					// Controllo per evitare di considerare i pannelli che si trovano dopo quadro X.
					if(!str.startsWith("[pannelli")){
						st = new StringTokenizer(str,"*");
						// Se ? presente solo n elemento indicante il quadro di appartenenza del mattone,
						// mantengo l'intestazione precedente ed aggiorno il quadro.
						if(st.countTokens() == 2){
						    quadroDaConsiderare = st.nextToken().substring(1);
						    String appo = st.nextToken();
						    intestazione = appo.substring(0, appo.length() - 1);
						}
						else{
							// Se sono presenti due elementi, il primo ? sempre il quadro di appartenenza del 
							// mattone, il secondo ? il nome di una sezione oppure il nome del quadro da considerare.
							quadroDaConsiderare = st.nextToken().substring(1);
						    intestazione = st.nextToken();
						}
						// leggo la riga successiva.
						str = random.readLine();
					    controllo = false;
					    multiplo = null;
					}
				}
				// Quadro multiplo di record (NQ) oppure quadro non multiplo di record
				// (F - all' interno di un quadro multiplo).
				if(str.startsWith("(")){
					// nomeQuadro mi indica un quadro multiplo di record oppure un quadro non multiplo di record
					// da considerare all'interno di un quadro multiplo.
					multiplo = str.substring(1, str.length() - 1);
					str = random.readLine();
					if(multiplo.equals("NQ")){
						// The count is the last two characters of the line. When the second to
						// last character is '*', only the last character is taken, so "...*7"
						// gives "7" and "...*12" gives "12".
						if(!str.substring(str.length() - 2).startsWith("*")){
							 // Numero quadri facenti parte del quadro multiplo.
							numeroQuadri = str.substring(str.length() - 2);
						}
						else{
							numeroQuadri = str.substring(str.length() - 1);
						}
					}
					// In questo caso non ? un multiplo di quadri contabili ma un
					// qadro multiplo di record.
					if(multiplo.equals("F")){
					    multiplo = null;
					    controllo = false;
					}
				}
				// Controllo se sono in presenza di un mattone contabile.
				if(str.startsWith("mattone")){
					caricaMattoneContabile(str, true, quadroDaConsiderare);
					str = random.readLine();
				}
				// Controllo se avevo delle righe da scartare.
				if(str.startsWith("-")){
					controllo = true;
					// leggo la riga successiva.
					str = random.readLine();
				}
			
				st = new StringTokenizer(str, "*");
				// Non ho righe da scartare.
				if(!controllo && multiplo == null){
				  key = st.nextToken();
				  contenuto = str.substring(key.length() + 1);
				  keymc[0] = key; keymc[1] = contenuto; keymc[2] = quadroDaConsiderare; keymc[3] = quadroDaConsiderare;
				  model.addElement(keymc);
				}
				
				// Ho vettori multipli di quadri (M) oppure quadri multipli di record (NQ).
				if(!controllo && multiplo != null ){
					if(multiplo.equals("NQ")) {
						key = st.nextToken();
						contenuto = str.substring(key.length() + 1);
						keymc[0] = key; keymc[1] = contenuto; keymc[2] = quadroDaConsiderare; keymc[3] = quadroDaConsiderare;
						this.model.addElement(keymc);
					}
					if(multiplo.equals("M")){
						Vector beanMultipli = new Vector();
						// Collects the rows of the first repeated quadro until the next '(', '-'
						// or '[' line. str must not become null first, or startsWith throws
						// NullPointerException.
						while(!str.startsWith("(") && !str.startsWith("-")  && !str.startsWith("[") ){
							sti1 = new StringTokenizer(str, "*");
							keymc = new String[4];
							key = sti1.nextToken();
							contenuto = str.substring(key.length() + 1);
							keymc[0] = key; keymc[1] = contenuto; keymc[2] = multiplo; keymc[3] = quadroDaConsiderare;
							beanMultipli.addElement(keymc);
						    str = random.readLine();
						}
						// numeroQuadri indica il numero di quadri di cui ? composto il vettore multiplo.
						numeroQ = Integer.parseInt(numeroQuadri);
						// creaBeanMultipli appends to beanMultipli and returns the same Vector, so
						// vettoreMultipli holds the original rows plus the generated ones.
						vettoreMultipli = creaBeanMultipli(nomedocumento,beanMultipli, numeroQ, multiplo);
						for(i = 0; i < vettoreMultipli.size(); i++){
							model.addElement(vettoreMultipli.elementAt(i));
						}
						multiplo = null;
					}
				}
				keymc = new String[4];
		        // The inner M loop has already read ahead to a marker line. Reading again here
		        // would drop that line, so it is kept for the next pass.
		        if(!str.startsWith("(") && !str.startsWith("-")  && !str.startsWith("[") ){
		         str = random.readLine();
		        }
			}
		
	   	   random.close();
	}
	catch (IOException ioe) {
		errori.addElement("E");
		errori.addElement("Base informativa danneggiata");
	    return null;
	}
	
	return model;
}

	
	/**
	 * Metodo che crea il vettore, relativo a dei quadri multipli, partendo dal numero
	 * di quadri e dal Vector contenente i beans relativi al primo quadro, passati come parametri.
	 * 
	 * @param codiceStudio - codice dello studio usato per calcolare l'incremento della riga.
	 * @param beanMultipli - Vector contenente i beans relativi al primo quadro di cui ? composto
	 * il quadro multiplo.
	 * @param numeroQuadri - numero di quadri di cui ? composto il vettore multiplo (numero di volte che
	 * deve essere incrementata la riga).
	 * @param multiplo - stringa che indica che il vettore da considerare ? multiplo, in questo caso ? 'M' 
	 * indicato tra parentesi nel documento.
	 * 		
	 * @return Vector bean multipli relativi al vettore multiplo (model).
	 */

	private Vector creaBeanMultipli(String codiceStudio,Vector beanMultipli,int numeroQuadri,String multiplo){
		String[] bean = new String[4];
		String codice = null;
		String nuovaStringa = null;
		int i, incremento = MetodiUtili.verificaIncremento(codiceStudio, beanMultipli);
		int lungezza = incremento;
		// The loop runs once for each row of every copy after the first. For example, 3 quadri
		// with 4 base rows gives 12 - 4 = 8 generated rows. Rows are appended to the same Vector,
		// so i reaches the new rows too, and each copy is built from the previous copy.
		int numeroCicli = (numeroQuadri * beanMultipli.size()) - beanMultipli.size();
		for(i=0; i < numeroCicli; i++){
			// The code in field 1 is rebuilt from its first 6 characters, shifted by the
			// increment. The tail starts at 10 or 11 depending on where the '*' sits.
			codice = (("" + ((String[])beanMultipli.elementAt(i))[1].substring(0, 6)));
			codice = MetodiUtili.creaCodiceParteRigaIncrementata(codice, lungezza);
				if(codice.substring(1, 2).equals("0")){
					nuovaStringa = codice + ((String[])beanMultipli.elementAt(i))[1].substring(6,7) + (codice.substring(0, 1)) + codice.substring(2, 4) + ("" + ((String[])beanMultipli.elementAt(i))[1].substring(10));	
				}		
				else{
					try {
				    	if(((String[])beanMultipli.elementAt(i))[1].substring(10, 11).equals("*")) {
							nuovaStringa = codice + ((String[])beanMultipli.elementAt(i))[1].substring(6,7) + (codice.substring(0, 4)) + ("" + ((String[])beanMultipli.elementAt(i))[1].substring(10));
				    	}
				    	else {
							nuovaStringa = codice + ((String[])beanMultipli.elementAt(i))[1].substring(6,7) + (codice.substring(0, 4)) + ("" + ((String[])beanMultipli.elementAt(i))[1].substring(11));
				    	}
					} catch (StringIndexOutOfBoundsException ai){
							// Riga piu' corta: il separatore puo' trovarsi alla posizione 9.
							if(((String[])beanMultipli.elementAt(i))[1].substring(9, 10).equals("*")) {
								nuovaStringa = codice + ((String[])beanMultipli.elementAt(i))[1].substring(6,7) + (codice.substring(0, 4)) + ("" + ((String[])beanMultipli.elementAt(i))[1].substring(9));
							} else{
								nuovaStringa = codice + ((String[])beanMultipli.elementAt(i))[1].substring(6,7) + (codice.substring(0, 4)) + ("" + ((String[])beanMultipli.elementAt(i))[1].substring(10));
								
							}
					}
				}
				bean[0] = ((String[])beanMultipli.elementAt(i))[0];  bean[1] = nuovaStringa; bean[2] = multiplo;bean[3] = ((String[])beanMultipli.elementAt(i))[3];
				// A new array is made after each add, so the appended beans never share storage.
				beanMultipli.addElement(bean);
				bean = new String[4];
		}
		return beanMultipli;
	}

	
	/**
	 * Legge il documento e restituisce le righe dei controlli sui quadri.
	 */
	
	public Vector getControlli(String nomedocumento, String nomeQuadro){
		// This runs the full model read and returns the controls gathered during it. It returns
		// null when the resource cannot be read.
		if(!this.leggiTabella(nomedocumento,true,nomeQuadro)) return null;
			return this.controlli;
	}
	/**
	 * Metodo che mi consente di avere il messaggio di errore quando
	 * e' avvenuta una eccezione.
	 */
	
	public Vector getMessaggioErrore(){
		return this.errori;
	}
	/**
	 * Legge il documento e restituisce il model.
	 */
	
	public Vector getModel(String nomedocumento, String nomeQuadro){
		if(!this.leggiTabella(nomedocumento,true,nomeQuadro)) return null;
		return this.model;
	}
	
	/**
	 * Restituisce il model usato per il trasferimento.
	 */
	
	public Vector getModelTrasferimento(String codiceStudio, String tipoReddito){
		return caricaModelTrasferimento(codiceStudio, tipoReddito);
}

	/**
	 * Legge il file testa.txt e ne restituisce le righe.
	 */
	public Vector getTesta(){
		if(!this.leggiTesta()) return null;
		return this.testa;
	}
	
	public Hashtable getTipoRecord(){
		ServizioPosizioneSet file = new ServizioPosizioneSet();
		try{
			// Leggo il Hashtable contenente i beans.
			Hashtable beans = file.leggi("/finanze/IDTE/studi2017/risorse/dati/beans");
			return beans;
		}
		catch(IOException io){
			errori.addElement("E");
			errori.addElement("Impossibile creare il file /zallavo/IDTE/studi2017/risorse/dati/beans");
			return null;
		}
	} 
	/**
	 * @return - ritorna un VECTOR contenente dei BEANS che 
	 * 			si riferiscono a quadri multipli periodici.
	 * 
	 */
	
	public Vector getVectorMultipli(){
		return vettoreMultipli;
	}
	
	public Vector getView(String nomeDocumento, String nomeQuadro){
		if(!this.leggiTabella(nomeDocumento,false, nomeQuadro)) return null;
		return view;
	}

	/** 
	 * leggi contenuto della risorsa in base a nome con separatore *
	 * @param nomeDocumento - il codice del documento da leggere.
	 * @return false se la lettura fallisce.
     */
	private boolean leggiTabella(String nomeDocumento,boolean model,String nomeQuadro) {
		vettoreMultipli.removeAllElements();
		this.model.removeAllElements();
		controlli.removeAllElements();
		view.removeAllElements();
		String quadroMultiplo  = null;
		String quadroMultiploF = null; // quadro multiplo di record (F).
		String macroarea  = null;
		int numeroQuadri = 0;
		
		// The second character of the document code picks the view's notes panel prefix. Any other
		// letter leaves macroarea null, and the note entry then starts with "null". The method
		// needs a code of at least 2 characters.
		if((""+nomeDocumento.charAt(1)).equalsIgnoreCase("d")) macroarea = "manifatture.";
		else
		   if((""+nomeDocumento.charAt(1)).equalsIgnoreCase("g")) macroarea = "servizi.";
		   else
		     if((""+nomeDocumento.charAt(1)).equalsIgnoreCase("k")) macroarea = "professionisti.";
		     else
		   	   if((""+nomeDocumento.charAt(1)).equalsIgnoreCase("m")) macroarea = "commercio.";

		try{
				// Verifica che ho stringhe da scartare.
				boolean controllo = false;
				String multiplo = null;
				String nomeRisorsa = "/finanze/IDTE/studi2017/risorse/dati/" + nomeDocumento.toLowerCase()+ "/" + nomeDocumento.toLowerCase()+ ".txt";
				LettoreRisorse lettoreRisorse = new LettoreRisorse();
				
				BufferedReader random = lettoreRisorse.leggiFileDaJar(nomeRisorsa);
				String str  = random.readLine();
				StringTokenizer st = null;
				StringTokenizer sti1 = null;
				StringTokenizer nomeQ = null;
				// La prima stringa della linea da aggiungere nel vettore del model.
				String key = null;
				// La seconda stringa della linea da aggiungere nel vettore del model.
				String contenuto = null;
				// L'codice della riga da considerare.
				String intestazione = null;
				// Il nome del quadro in considerazione.
				String quadro = null;
				
					while(str != null){
						
					// In model mode the read stops at the first "[pannelli" line. In view mode
					// only the lines after that marker are used.
					if (!str.startsWith("[pannelli") && model) {
					// Quadro relativo al mattone in esame.
					if(str.startsWith("[")){
					    // Se ? presente la terza colonna nell'individuazione del mattone ma il quadro di appartenenza
					    // del mattone non ? lo stesso del quadro considerato l'iterazione riparte con il quadro successivo,
					    // se no rischiamo di trasferire campi che non vanno trasferiti.
					    // Questa costruzione permette di effettuare una copia di un daterminato quadro di un documento
					    // in un altro quadro di un altro documento. Permette la costruzione delle matrici.
						nomeQ = new StringTokenizer(str,"*");
						if(nomeQ.countTokens() == 3 && !str.substring(str.length() - 2, str.length() - 1).equals(nomeQuadro)){
							str = random.readLine();
					        while(!str.startsWith("[")){
					    	  str = random.readLine();
				         }
						}
						
					     // gestione del campo coda.
					     if(str.trim().equalsIgnoreCase("[S*Coda]")){
								 this.model.addElement(new String[]{"AMML","H00101*H01*1790","X","X"});
					     }

					     	// Controllo per evitare di considerare i pannelli che si trovano dopo quadro X.
						if(!str.startsWith("[pannelli")){
							st = new StringTokenizer(str,"*");
							// Se ? presente solo un elemento indicante il quadro di appartenenza del mattone,
							// mantengo l'intestazione precedente ed aggiorno il quadro.
							if(st.countTokens() == 2){
							    quadro = st.nextToken().substring(1);
							    String appo = st.nextToken();
							    intestazione = appo.substring(0, appo.length() - 1);
							}
							else{
								// Se sono presenti due elementi, il primo ? sempre il quadro di appartenenza del 
								// mattone, il secondo ? il nome di una sezione oppure il nome del quadro da considerare.
								quadro = st.nextToken().substring(1);
							    intestazione = st.nextToken();
							}
							// leggo la riga successiva.
							str = random.readLine();
						    controllo = false;
						    multiplo = null;
						}
					}
					// Quadro multiplo di record (NQ) oppure quadro non multiplo di record
					// (F - all' interno di un quadro multiplo).
					if(str.startsWith("(")){
						// nomeQuadro mi indica un quadro multiplo di record oppure un quadro non multiplo di record
						// da considerare all'interno di un quadro multiplo.
						multiplo = str.substring(1, str.length() - 1);
						str = random.readLine();
						if(multiplo.equals("NQ")){
							if(!str.substring(str.length() - 2).startsWith("*")){
								 // Numero quadri facenti parte del quadro multiplo.
								numeroQuadri = Integer.parseInt(str.substring(str.length() - 2));
							}
							else{
								numeroQuadri = Integer.parseInt(str.substring(str.length() - 1));
							}
						}
						// In questo caso non ? un multiplo di quadri contabili ma un
						// qadro multiplo di record.
						if(multiplo.equals("F")){
						    multiplo = null;
						    controllo = false;
						}
					}
					// Controllo se sono in presenza di un mattone contabile.
					if(str.startsWith("mattone")){
						caricaMattoneContabile(str, model, quadro);
						str = random.readLine();
					}
					// Controllo se avevo delle righe da scartare.
					if(str.startsWith("-")){
						controllo = true;
						// leggo la riga successiva.
						str = random.readLine();
					}
					st = new StringTokenizer(str, "*");
					// Non ho righe da scartare o vettori multipli di quadri contabili oppure ho un multiplo 
					// che ? un MODEL.
					if(!controllo && multiplo == null){
					  key = st.nextToken();
					  contenuto = str.substring(key.length() + 1);
					  keymc[0] = key; keymc[1] = contenuto; keymc[2] = quadro; keymc[3] = quadro;
					  this.model.addElement(keymc);
					}
					// Sono in un multiplo di quadri contabili oppure un multiplo non Model.
					else if(multiplo == null){
						
							keymc[0] = str; keymc[1] = intestazione; keymc[2] = ""; keymc[3] = quadro;
							controlli.addElement(keymc);
						
					}
					
					if(!controllo && multiplo != null ){
							key = st.nextToken();
							contenuto = str.substring(key.length() + 1);
							keymc[0] = key; keymc[1] = contenuto; keymc[2] = multiplo; keymc[3] = quadro;
							this.model.addElement(keymc);
								
								if(multiplo.equals("M")){
									// Aggiungo la chiave nel caso di indice.
									quadroMultiplo = multiplo;
									// M rows are both added to the model and kept as the base for
									// the copies made after the loop.
									vettoreMultipli.addElement(keymc);
								}
						
					}else if(multiplo != null ){
		
							keymc[0] = str; keymc[1] = intestazione; keymc[2] = multiplo; keymc[3] = quadro;
							// Sono nel caso di un quadro multiplo come il B relativo al documento CQ.
							controlli.addElement(keymc);
						
					}// fine else
						
				}
				else if(model) break;
				else if(!model){
					if(str.startsWith("[pannelli")){
				        if(str.startsWith("[pannelli")) str = random.readLine();
                        // The view reads every line to the end of the file as name*panel, then
                        // adds the notes panel last.
                        while(str != null){
                        	sti1 = new StringTokenizer(str,"*");
                        	 String appo = sti1.nextToken();
                            keyview[0] = appo; keyview[1] = str.substring(appo.length() + 1, str.length());
                            view.addElement(keyview); keyview = new String[2];
                            str = random.readLine();
						}
                        view.addElement(new String[] {"Note aggiuntive",macroarea + ("pnlnoteaggiuntive")});
				       }
				}
	        
	        // In view mode keymc is never renewed here, because view mode never touches it.
	        if(model) keymc = new String[4];
	        	 // This read also runs after the pannelli loop has left str null. The outer loop
	        	 // then exits on null.
	        	 str = random.readLine();
      }
		
   	   random.close();
	}
	catch (IOException ioe) {
		errori.addElement("E");
		errori.addElement("Base informativa danneggiata");
	    return false;
	}
	if(vettoreMultipli.size() > 0){
	}
    // The copies are built after the read, using the last count and the last M tag seen. They go
    // only into vettoreMultipli, not into the model. With no M rows, numeroCicli is 0, or negative
    // when no count was read, so nothing is added.
    creaBeanMultipli(nomeDocumento,vettoreMultipli,  numeroQuadri, quadroMultiplo);
	return true;
}
	
	/**
	 * Legge il file testa.txt
	 */
	
	private boolean leggiTesta(){
		testa.removeAllElements();
		try{
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			
			BufferedReader bufferInput = lettoreRisorse.leggiFileDaJar("/zallavo/IDTE/studi2017/risorse/dati/testa.txt");			
			StringTokenizer st = null;
			// La prima stringa della linea da aggiungere nel vettore del model.
			String key = null;
			// La seconda stringa della linea da aggiungere nel vettore del model.
			String contenuto = null;
			String str  = bufferInput.readLine();
			while(str != null){
			  st = new StringTokenizer(str,"*");
			  key = st.nextToken();
			  contenuto = str.substring(key.length() + 1);
			  // Header rows always use field 3 "S", with fields 2 and 4 empty.
			  keytesta[0] = key; keytesta[1] = contenuto; keytesta[2] = ""; keytesta[3] = "S";keytesta[4] = "";
			  testa.addElement(keytesta);
			  keytesta = new String[NUMERO_ELEMENTI_KEY_TESTA];
			  str = bufferInput.readLine();
		
			}
			bufferInput.close();
			return true;
	}
  catch (IOException ioe) {
		errori.addElement("E");
		errori.addElement("Base informativa danneggiata");
	    return false;
	}
 }
	 
}
