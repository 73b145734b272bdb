package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class ControlloNQuadriMultipliQM extends GericoControllo
{
    protected String relationalOp;
    protected int numeroCampiQuadro = 0;             // Numero di campi in ciascun quadro multiplo
    protected int numeroQuadriMultipli = 0;          // Numero di quadri multipli nella dichiarazione
    protected double confronto = 0;
    protected Map<String,GericoModel> componentiModel = null;
    protected Vector<String> codiciQuadroMultiplo = null;
    protected String codiceControllo = "";          // Codice del controllo

/*******************************************************************************************
 * Costruttore di base per i controlli sul numero di quadri multipli valorizzati.
 * La condizione contiene il codice del controllo, il numero di campi di ciascun quadro,
 * i codici dei campi del primo quadro, l'operatore relazionale e il valore di confronto.
 *******************************************************************************************/    
    ControlloNQuadriMultipliQM(String[] spec_ctrl,Map<String,GericoModel> componentiModel) throws NonCoerenzaException 
    {
        // spec_ctrl[0] holds the specification as
        // "code*nFields*field..._op_value%error&param*param...", while spec_ctrl[1] and
        // spec_ctrl[3] go to the superclass.
        super(spec_ctrl[1],spec_ctrl[3]);
        StringTokenizer strTok = null;   
        
        String app = "";
        int pos = 0;

        this.componentiModel = componentiModel;
        
        codiciQuadroMultiplo = new Vector<>();
        // Divide lo spec_ctrl grezzo in 2 parti: la condizione, e il messaggio in caso di fallimento della condizione
        strTok = new StringTokenizer(spec_ctrl[0],"%");
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"_");
        StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
        codiceControllo = strTok3.nextToken();
        // numeroCampiQuadro is the step between one frame and the next: the field of frame i is
        // the field of the first frame plus i times this value.
        numeroCampiQuadro = Integer.parseInt(strTok3.nextToken()); // Numero di campi in ciascun quadro multiplo
        // Il numero di quadri multipli è letto dal campo B00001
        numeroQuadriMultipli = (int)((NumericModel)componentiModel.get("B00001")).getNumericValue();
        while (strTok3.hasMoreTokens()) {
            String tok = strTok3.nextToken();
            codiciQuadroMultiplo.addElement(tok);
        }
        // Isola il simbolo relazionale es; ">"
        relationalOp = strTok2.nextToken();
        if (!relationalOp.equals("<") && 
            !relationalOp.equals("<=") && 
            !relationalOp.equals(">") && 
            !relationalOp.equals(">=") && 
            !relationalOp.equals("==") && 
            !relationalOp.equals("!=")) {    
            throw(new NonCoerenzaException("Errore nell'operatore relazionale."));
        }
        String s = strTok2.nextToken();
        // confronto is parsed as a double, but the message receives it truncated to int: "2.5"
        // appears as "2".
        confronto = new Double(s).doubleValue();
        
        // componentiModel deve contenere i vectors dei componenti di ogni quadro nella sequenza in cui devono essere verificati
        for (int i = 0; i < numeroQuadriMultipli; i++) {
            for (int j = 0; j < codiciQuadroMultiplo.size(); j++) {
                app = "";
                // L'identificativo del quadro multiplo; es: scegli B00110 fra B00110...B00115
                pos = Integer.parseInt(codiciQuadroMultiplo.elementAt(j).substring(1,4)); 
                pos += (i * numeroCampiQuadro);
                if (pos <= 9) {
                    app = "00" + String.valueOf(pos);
                } else 
                if (pos <= 99) {
                    app = "0" + String.valueOf(pos);
                } else {
                    app = String.valueOf(pos);
                }
                // Indexes 4 and 5 are kept here, as in the subclasses; the key therefore matches
                // the one used in verifica.
                app = "B" + app + codiciQuadroMultiplo.elementAt(j).substring(4,6);
                listaModel.add(componentiModel.get(app));
            }
        }
        try {
            // aggiunge il valore di confronto ai parametri del messaggio
            String[] elemento = { String.valueOf((int)confronto) };
            campiMsg.add(elemento);
            strTok2 = new StringTokenizer(strTok.nextToken(),"&");
            codiceErrore = strTok2.nextToken();
            while (strTok2.hasMoreTokens()) {
                strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
                String[] campiMsg = new String[strTok3.countTokens()];
                int size = campiMsg.length;
                for (int j = 0; j < size; j++) {
                    campiMsg[j] = strTok3.nextToken();
                }
                this.campiMsg.add(campiMsg);
            }
        } catch (Exception e) {}
    }	
    
    @Override
    public abstract boolean verifica();
}
