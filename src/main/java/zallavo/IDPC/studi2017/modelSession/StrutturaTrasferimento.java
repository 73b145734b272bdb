/*
 * Builds a fixed-width transfer file for the chosen study keys on a background thread and writes
 * it to fileTrasf. trasferimentoStudi shows a modal progress dialog, registers it as an observer
 * and starts the thread. run then appends one A record and, for each key, a head string from
 * creaTesta, an S record and T records from creaRecord, and an X record from creaRecordV,
 * notifying observers with {done, total} after each key. After the loop the buffer is written
 * through FornituraSet, the keys are marked as transferred and an information or error message is
 * shown. creaTesta must run before creaRecord, because it sets tipoValore, tipoBean and testa,
 * which creaRecord reads.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.controller.TrasferimentoCtrl;
import zallavo.IDPC.studi2017.libreria.sogei.HashCodeManagerAltri2;
import zallavo.IDPC.studi2017.viewWin.FrmStatoElaborazione;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.modelEntity.FornituraSet;
import zallavo.IDTE.studi2017.modelEntity.MacchinaSet;
import zallavo.IDTE.studi2017.modelEntity.ModelloSet;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Observable so that the progress dialog receives an Integer[]{processed, total} after each key;
 * Runnable so that run can execute on the thread t.
 */
public class StrutturaTrasferimento extends Observable 
									implements Runnable,GericoConstants {
									
	protected ChiaveStudio[] chiaviStudi = null;
	protected ModelloSet tipoValore = null;
	/**
	 * Output buffer for the whole file; run creates it once and every record method appends to it.
	 */
	protected StringBuffer posizione = null;	
	protected JFrame    finestra  = null;
	/**
	 * Tail that closes each T record; run pads so that tempT, the spaces and this tail together
	 * reach 1900 characters.
	 */
	private static final String CODA_T = "           A\r\n";
	/**
	 * Copy of the current T record only, kept so that its length can be measured when it is
	 * padded.
	 */
	protected String tempT="";
	protected String testa="";
	/**
	 * Maps a type key of the specifications to a "kind*length" string, where the length part may
	 * be absent; filled by creaTesta.
	 */
	protected Hashtable tipoBean;
	protected static final int SINISTRA=0;
	protected static final int DESTRA=1;
	private TrasferimentoCtrl trasferimento = null; 
	private String fileTrasf = null;
	private FrmStatoElaborazione dialog = null;
	private Thread t = null;
	/**
	 * Note text collected from the type "X" specification and written out by creaRecordV.
	 */
	String sRecordV = "";

	/**
	 * This constructor leaves trasferimento, fileTrasf and the thread t unset, so
	 * trasferimentoStudi and run need the other constructor.
	 */
	public StrutturaTrasferimento(ChiaveStudio[] chiavi, JFrame owner) {

		chiaviStudi = chiavi;
		finestra = owner;
	}
	

	public StrutturaTrasferimento(TrasferimentoCtrl trasferimento,
								  ChiaveStudio[] chiavi, String file) {
		
		this.trasferimento = trasferimento;

		chiaviStudi = chiavi;
		finestra = trasferimento.getFinestra();
		fileTrasf = file;
		t = new Thread(this);
		
	}
	
	/**
	 * Appends an S record and then the T records for one key. For each specification the code is
	 * the first '*' token of struttura[1], and the length comes from the second token of the
	 * tipoBean attribute or, when that is missing, from the third '*' token of struttura[1] up to
	 * '#'. Type "S" values are written as fixed fields ('0'-filled for kind N, space-filled
	 * otherwise). Type "X" stores the value for the X record. Any other type adds code plus an
	 * 11-character value to the T records, and only when the value is not null.
	 */
	public void creaRecord(Hashtable campiStudio,String codStudio,int tipoReddito) { 
	
		int campiT=0;
		int lunghezza=0;
		String[] struttura=null;
		String attributo="";
		String codice="";
		String tipo="";
		String tipoRecord="";
		String valore="";
		Vector specificheBean = tipoValore.getModelTrasferimento(codStudio,String.valueOf(tipoReddito));
		posizione = posizione.append("S");
		posizione.append(testa);
		
		for (int t=0;t<specificheBean.size();t++){
		
			struttura = (String[])specificheBean.elementAt(t);
			StringTokenizer st = new StringTokenizer(struttura[1],"*");
			codice=st.nextToken();	
			valore=(String)campiStudio.get(codice);
			attributo=(String)tipoBean.get(struttura[0]);
			StringTokenizer toc_attributo = new StringTokenizer(attributo,"*");
			String primo_attributo = toc_attributo.nextToken();
			if (toc_attributo.hasMoreElements())
				lunghezza =Integer.parseInt(toc_attributo.nextToken());
			else {
				st.nextToken();
				StringTokenizer toc_lunghezza = new StringTokenizer(st.nextToken(),"#");
				lunghezza = Integer.parseInt(toc_lunghezza.nextToken());
			}
			tipoRecord=struttura[2];
			if (tipoRecord.equals("S")){
				if (primo_attributo.equals("N"))
								posizione.append(MetodiUtili.formattaStringa(valore,lunghezza,SINISTRA,'0'));
				else posizione.append(MetodiUtili.formattaStringa(valore,lunghezza,DESTRA,' '));
			}// if
			else if ( tipoRecord.equals("X"))  // record versione
				sRecordV = valore;
			else {  
					if (valore!=null){
						campiT++;
						if (campiT==1){
							// On the first T value, the REC_A_VERSIONE.length() characters just
							// before the last character of the buffer are overwritten with
							// REC_A_VERSIONE before the S record is closed.
							posizione.replace(posizione.length()-REC_A_VERSIONE.length()-1,posizione.length()-1, REC_A_VERSIONE);
							posizione.append("\r\n");
							posizione.append("T").append(testa);
							tempT="T";
							tempT = tempT + testa;
							
						}
						// Resetting to 1 counts the value being added now as the first of the new
						// line, so each T record holds 105 values: values 1 to 105 go on the first
						// line, and the 106th opens the next one.
						if (campiT==106){
								posizione.append("           A\r\n");
								tempT="";
								campiT=1; //parta da 2 conteggio riga T
								posizione.append("T").append(testa);
								tempT="T";
								tempT =tempT + testa;
							} // if
						if (primo_attributo.equals("N")){
							
							posizione.append(codice);
							tempT = tempT + codice;
							String valoreFormattato = MetodiUtili.formattaStringa(valore,lunghezza,SINISTRA,'0');
							posizione.append(MetodiUtili.formattaStringa(valoreFormattato,11,SINISTRA,' '));
							tempT = tempT + MetodiUtili.formattaStringa(valoreFormattato,11,SINISTRA,' ');
							
						}
						else { 
							posizione.append(codice);
							tempT = tempT + codice;
							posizione.append(MetodiUtili.formattaStringa(valore,11,DESTRA,' '));
							tempT = tempT + MetodiUtili.formattaStringa(valore,11,DESTRA,' ');
							
						}
					}
			}
		}
		
		// With no non-null T values a T record is still opened, but without the REC_A_VERSIONE
		// replacement done above.
		if (campiT==0){
			posizione.append("\r\n");
			posizione.append("T").append(testa);
			tempT="T" ;
			tempT=tempT+testa;
			
		}
		
	}
		
	
	
	/**
	 * Header record: "A", the supply code formatted to 19 characters, the control flag formatted
	 * to 1692, and the line break formatted to 188.
	 */
	private void creaRecordA()
	{
		posizione.append("A");
		
		posizione.append(MetodiUtili.formattaStringa(REC_A_CODICE_FORNITURA, 19, SINISTRA, ' '));
		posizione.append(MetodiUtili.formattaStringa(REC_A_FLAG_CONTROLLO,1692 ,SINISTRA, ' '));
		posizione.append(MetodiUtili.formattaStringa("\r\n", 188, SINISTRA, ' '));
	}
	
	/**
	 * Closing record for one key: "X", the head, the stored note formatted to 1796 characters,
	 * then 'A' and CRLF.
	 */
	private void creaRecordV()
	{
		posizione.append("X").append(testa);
		String sNotaAggiuntiva  = MetodiUtili.formattaStringa(this.sRecordV, 1796, DESTRA, ' ');
		posizione.append(sNotaAggiuntiva);
		posizione.append('A').append("\r\n");
	}


	
	
	/**
	 * Creates a new ModelloSet on each call and rebuilds testa from its head specifications. Each
	 * value comes from campiStudio under the first '*' token. The length comes from the tipoBean
	 * attribute or, when the attribute has none, from the third '*' token up to '#'. Kind N values
	 * are filled with '0' using SINISTRA, and other values with spaces using DESTRA.
	 */
	public void creaTesta(Hashtable campiStudio){
		tipoValore = new ModelloSet();
		tipoBean = tipoValore.getTipoRecord();
		int lung_testa = tipoValore.getTesta().size();	
		String valore="";
		testa = "";
		
		for (int x=0;x<lung_testa;x++){
			String[] bean_testa = (String[])tipoValore.getTesta().elementAt(x);
			StringTokenizer toc_contenuto = new StringTokenizer(bean_testa[1],"*");
			valore= (String)campiStudio.get(toc_contenuto.nextToken());
			String tipo = (String)tipoBean.get(bean_testa[0]);
			StringTokenizer toc_tipo =  new StringTokenizer(tipo,"*");
			String appo = toc_tipo.nextToken();
			if (toc_tipo.hasMoreElements()){
								
				if (appo.equals("N")){
						int numero =Integer.parseInt(toc_tipo.nextToken());
						testa = testa + MetodiUtili.formattaStringa(valore,numero,SINISTRA,'0');
						
				}
				else {
						 int numero =Integer.parseInt(toc_tipo.nextToken());
						 testa =testa + MetodiUtili.formattaStringa(valore,numero,DESTRA,' ');
						
				} // else
			}
			else {
				if (appo.equals("N")){
					toc_contenuto.nextToken(); // cancello codice
					String ultimo_testa = toc_contenuto.nextToken();
					StringTokenizer toc_ultimo_testa = new StringTokenizer(ultimo_testa,"#");
					int numero = Integer.parseInt(toc_ultimo_testa.nextToken());
					testa =testa + MetodiUtili.formattaStringa(valore,numero,SINISTRA,'0');
				}//if
				else {
					toc_contenuto.nextToken(); // cancello codice
					String ultimo_testa = toc_contenuto.nextToken();
					StringTokenizer toc_ultimo_testa = new StringTokenizer(ultimo_testa,"#");
					int numero = Integer.parseInt(toc_ultimo_testa.nextToken());
					testa =testa + MetodiUtili.formattaStringa(valore,numero,DESTRA,' ');
				}//else
				
			}//else
			
		}//for
	}//createsta
	 public void run() {
	 	// Pauses 1500 ms before using the dialog; an interruption only shortens the pause.
	 	try {Thread.sleep(1500);} catch ( InterruptedException p) {}
	 	Hashtable campiStudio = null;// Hash con i valori
	 	Hashtable tipoBean =null;
		MacchinaSet operazione = new MacchinaSet();
		Messaggio messaggio = new Messaggio();
		Integer dati[] = new Integer[2];
		dati[0] = new Integer(0);
		dati[1] = new Integer(chiaviStudi.length);
		PosizioneSet ps = null;
		ps = new PosizioneSet();
		posizione = new StringBuffer();
		String codStudio=null;
		dialog.setMaximum(chiaviStudi.length);
		this.dialog.getJLabelDescrizioneElaborazione().setText("Trasferimento in corso...");
		this.dialog.getJLabelDescrizionePasso().setText("0/"+chiaviStudi.length);
		this.dialog.getJProgressBarElaborazione().setValue(0);
	 	creaRecordA();
		for (int i=0;i<chiaviStudi.length;i++){
			
			campiStudio = ps.apriDocumento(chiaviStudi[i]);
			codStudio = ps.getDocumento(chiaviStudi[i]).getCodStudio();
			creaTesta(campiStudio);
			
			// A missing TipRedd value counts as income type 0 when the transfer specifications are
			// chosen.
			String szTipoReddito = ps.getValori(chiaviStudi[i], new String []{"TipRedd"}).get("TipRedd");
			if (szTipoReddito == null) {
				
				szTipoReddito = "0";
			}
			this.creaRecord(campiStudio,codStudio,Integer.parseInt(szTipoReddito));
			
			
			dati[0] = new Integer(i+1);
			this.setChanged();
			this.notifyObservers(dati);
			
			if (this.posizione!=null){
				// A T record that is already exactly 1900 characters long gets neither padding nor
				// tail here.
				if (tempT.length()!=1900 ){
					// completa il record T fino a 1900 caratteri
					for (int j=0;j<1900-(this.CODA_T.length()+tempT.length()) ;j++)
						posizione.append(' ');
					posizione.append(CODA_T);
				} //if temp
				
		}// if posiz
		this.creaRecordV();
				
		}// for
		
		dialog.dispose();
		dialog = null;
		FornituraSet fornitura = new FornituraSet();
		
		// Because of &&, the keys are marked as transferred only if the file was written. Any
		// Throwable from HashCodeManagerAltri2 is swallowed, so it does not stop the success
		// message.
		if (fornitura.scrivi(posizione,fileTrasf,false) && ps.trasferimento(chiaviStudi)){
			try
			{
				new HashCodeManagerAltri2(fileTrasf, REC_A_FLAG_INTERNET, REC_A_FLAG_COMPILAZIONE, REC_A_VERSIONE, REC_A_DATA_VERSIONE);
			}
			catch (Throwable t) { 
				
			}
			
			Vector v = new Vector();
			v.addElement("I");
			
			if (chiaviStudi.length == 1)
				v.addElement(new String("La posizione è stata trasferita con successo"));
			else
				v.addElement(new String("Sono state trasferite con successo "+chiaviStudi.length+" posizioni"));

			messaggio.lanciaMessaggio(finestra,v);
			operazione.chiudiOperazione();
			// Removes the transferred keys through the controller passed to the three-argument
			// constructor.
			this.trasferimento.rimuoviTrasferiti();
			MetodiUtili.cambiaCursore(Frame.DEFAULT_CURSOR,finestra);
			
		}
		else {
			messaggio.lanciaMessaggio(finestra,fornitura.getMessaggioErrore());
			operazione.chiudiOperazione();
			MetodiUtili.cambiaCursore(Frame.DEFAULT_CURSOR,finestra);
		}
	 }
	/**
	 * The dialog is shown later on the Swing event thread while t runs run; it must be created
	 * before t starts, because run uses and disposes it. t exists only when the three-argument
	 * constructor was used, and it can be started only once.
	 */
	public void trasferimentoStudi(){

		dialog = new FrmStatoElaborazione(finestra,true,"");
		dialog.getAccessibleContext().setAccessibleName("Form Stato Elaborazione");
		dialog.getAccessibleContext().setAccessibleDescription("Form Finestra Di Dialogo Stato Elaborazione");
		this.addObserver(dialog);
		Runnable r = new Runnable () {
			public void run() {
				if (dialog != null) dialog.show();
				}
			};
		
		SwingUtilities.invokeLater(r);
			
		this.t.start();
		
	}

}
