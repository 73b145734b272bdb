/*
 * Records the local host name in a shared users file so the application can tell whether it is
 * already running on this workstation. The constructor resolves the host name into a static field.
 * avvioApplicazione scans the file and appends a "host*" line when the host is absent.
 * cancellaUtente rewrites the file without that host's lines, by way of a backup file that is then
 * renamed. Failures are collected in errori as pairs, a code ("A" or "E") followed by a message,
 * and getMessaggoErrore exposes them.
 */
package zallavo.IDPC.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Classe che memortizza i dati relativi all'utente
 *
 */
public class UtentiSet implements GericoConstants{
    
    /**
     * Static, so every instance shares one value; each constructor call resolves it again.
     */
    private static String nomemacchina = null;
    /**
     * Entries are always added two at a time: a code ("E" for an access error, "A" for an
     * already-active warning) and then the message text.
     */
    private Vector errori = new Vector();
    
    public UtentiSet(){
    this.setNomeMacchina();
    }
    
   
    
    /**
     * Metodo di partenza dell'applicazione. 
     * Viene verificato che la postazione di lavoro non sia gia attiva
     * @return true se non sono stati rilevati errori
     */
    public boolean avvioApplicazione(){
        // controlloPresenzaUtente also registers the host when it is not found. Success means only
        // that errori is empty; errori is not cleared here, so entries from earlier calls on the
        // same instance also make this return false.
        this.controlloPresenzaUtente();
        if(errori.size()>0) return false;
        return true;
    }
    
    /**
     * Cancella la postazione dai file degli utenti attivi
     */
    public void cancellaUtente(){
        try{
            File txt = new File(SystemPath.FILE_UTENTI);
            FileReader fr  = new FileReader(txt);
            BufferedReader br = new BufferedReader(fr);   
            
            File bak = new File(SystemPath.FILE_UTENTI_BAK);
            FileWriter file = new FileWriter(bak);
            BufferedWriter bw = new BufferedWriter(file);
            
            // Copies every line to the backup file except this host's lines, giving a filtered
            // copy of the users file.
            String s = br.readLine();
            
            while (s != null) {
                // The match is a prefix that includes the asterisk: for host "PC01", the line
                // "PC01*" is dropped but "PC011*" is kept.
                if (!s.startsWith(nomemacchina + "*")) {
                    bw.write(s);
                    bw.newLine();                
                }
                s = br.readLine();
            } 
            br.close();
            bw.close();
            // The backup, which now holds only other hosts' lines, takes the place of the original
            // users file.
            txt.delete();
            bak.renameTo(new File(SystemPath.FILE_UTENTI)) ;
        }catch (IOException ioe) {
            // Records the failure instead of throwing, so callers learn of it only through
            // getMessaggoErrore.
            errori.addElement("E"); 
            errori.addElement("Impossibile accedere al file " + SystemPath.FILE_UTENTI);
            return;
        } 
    }
    
    /** 
     * Verifica che la postazione non risulti gia' attiva, altrimenti la registra
     */
    private void controlloPresenzaUtente(){
        File f = new File(SystemPath.FILE_UTENTI);
        // A missing or empty file skips the scan and goes straight to registration at the end of
        // the method.
        if(f.exists() && f.length()>0){
            try {
                FileReader reader = new FileReader(SystemPath.FILE_UTENTI);
                BufferedReader buffer = new BufferedReader(reader);
                String linea;
                StringTokenizer st = null;
                for (linea = buffer.readLine(); linea != null; linea = buffer.readLine()) {
                    // The text before the first '*' is compared exactly with the host name, so
                    // "PC011" does not match host "PC01".
                    st = new StringTokenizer(linea, "*");
                    if (st.nextToken().equals(this.nomemacchina)) {
                        errori.addElement("A");
                        errori.addElement("ATTENZIONE! L'applicazione risulta gia' essere attiva sulla postazione. Procedere nel caso in cui si sia verificata una caduta di sistema. " + 
                        "Diversamente premere il tasto annulla");
                        // Returns before registraUtente is reached, leaving the "A" warning as the
                        // only outcome.
                        buffer.close();
                        return;
                    }
                }
                buffer.close();
            }catch(java.io.FileNotFoundException fnf){
                this.registraUtente();
            }catch (IOException ioe) {
                errori.addElement("E"); 
                errori.addElement("Impossibile accedere al file " + SystemPath.FILE_UTENTI);
                // Returning here skips the registration below; registraUtente would also skip it,
                // because errori is no longer empty.
                return;
            }
        }
        this.registraUtente();
    }
    
    public Vector getMessaggoErrore(){
    return this.errori;
    }
    
    /**
     * Il metodo registra l'utente tra quelli attualmente attivi sul programma
     */
    public void registraUtente(){
        // Any pending entry, including the "A" warning, prevents a second registration of the same
        // host.
        if(errori.size()>0)return;      
        try {
            // The true flag opens the file in append mode, so earlier hosts' lines are kept;
            // FileWriter creates the file if it does not exist.
            FileWriter fileWriter = new FileWriter(SystemPath.FILE_UTENTI, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            String utente = nomemacchina+"*";
            writer.write(utente);
            writer.newLine();
            writer.close();
        }catch (IOException io) {
            errori.addElement("E"); 
            errori.addElement("Impossibile accedere al file " + SystemPath.FILE_UTENTI);
            return;
        }
    }
    
    
    /**
     * Estrae dal pc il nome della macchina
     */
    private static void setNomeMacchina(){
        try {
            nomemacchina = InetAddress.getLocalHost().getHostName();
        }catch (java.net.UnknownHostException uhe) {
            // If the host cannot be resolved, every such workstation registers under this same
            // fixed name.
            nomemacchina = "LocalHost";
        }
    }
}
