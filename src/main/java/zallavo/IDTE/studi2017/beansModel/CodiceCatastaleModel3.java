/*
 * Builds a selectable list of catastal entries from a '*'-separated file and keeps two parallel
 * vectors: objects holds the display strings and codiciCatastali holds the codes at the same
 * positions. Position 0 in both is a blank default entry whose code is "0". setValue maps a code
 * to its position and selects the display string there, and getFormattedValue goes back from the
 * selected position to the code. Both vectors must be loaded before setDefaultValue runs, because
 * selection looks codes up in codiciCatastali.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.io.IOException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class CodiceCatastaleModel3 extends ListModelGerico {
    
    private final String DEFAULT_CODICE_CATASTALE = "";
    /**
     * Four spaces, returned by getFormattedValue while the default entry is selected.
     */
    public static final String DEFAULT_CODICE_CATASTALE_FORMATTATO = "    ";
    private int defaultValue = 0;
    
    /**
     * Codes kept index-aligned with objects; entry 0 is "0".
     */
    private Vector codiciCatastali = new Vector();
    /**
     * Number of lines read from the file, one less than the list size because of the default
     * entry.
     */
    private int ultimoValore;
    
    
    public CodiceCatastaleModel3(String id, String code, String errorDescription, int length, String nomeFile, TipologieRecord tipoRecord) throws IOException {
        super(id, code, errorDescription, length, null, tipoRecord);
        // The superclass receives a null list, and the loaded vector replaces it here, before
        // setDefaultValue selects the default.
        super.objects = caricaListaInizialeDaFile(nomeFile);
        setDefaultValue();
    }
    
    
    private Vector caricaListaInizialeDaFile(String nomeFile) throws IOException {
        Vector listaInizialeTemp = new Vector();
        Vector v = MetodiUtili.getInformazioniModel(nomeFile);
        listaInizialeTemp.add(DEFAULT_CODICE_CATASTALE);
        codiciCatastali.add(String.valueOf(defaultValue));
        int size = v.size();
        for (int j = 0; j< size; j++) {
            String s = (String)v.elementAt(j);
            // Each line needs at least four '*'-separated tokens, otherwise nextToken throws
            // NoSuchElementException. For "A*B*C*D" the list gets "A (B)" and codiciCatastali gets
            // "D"; the third token is skipped.
            StringTokenizer st = new StringTokenizer(s,"*");
            StringBuilder sbElemento = new StringBuilder();
            sbElemento.append(st.nextToken());
            sbElemento.append(" ");
            sbElemento.append("(");
            sbElemento.append(st.nextToken());
            sbElemento.append(")");
            listaInizialeTemp.add(sbElemento.toString());
            st.nextToken();
            codiciCatastali.add(st.nextToken());
        }
        ultimoValore = v.size();
        return listaInizialeTemp;
    }
    
    // Check if the value is the default value
    public boolean isDefaultValue() {
        if (indexSelectedObject == this.defaultValue)
            return true;
        return false;
    }
    
    // Set the default value which represent the value of the component when is in the initial state
    public void setDefaultValue() {
        try {
            // Passes "0", which indexOf finds first at position 0, the default code.
            setValue(String.valueOf(defaultValue));
        }
        catch(ControlloFormaleException cfe) {
            System.out.println(" ");
            System.out.println("---- Si e' verificata una eccezione.");
            System.out.println("---- " + new Date());
            System.out.println("---- " + cfe.getMessage());
            cfe.printStackTrace(System.out);
            System.out.println("---- Fine ");
            System.out.println(" ");
            // A failure here prints the error and stops the JVM with System.exit(0).
            System.exit(0);
        }
    }
    
    // Select the element whose catastal code equals the given string; a blank string selects the default element
    public void setValue(String str) throws ControlloFormaleException {
        try {
            int indiceElemento = 0;
            // indexOf returns the first matching position, or -1 when the code is not in the list;
            // str must not be null because of the trim below.
            int valore = codiciCatastali.indexOf(str);
            if (str.trim().equals(""))
                valore = defaultValue;
            indiceElemento = valore;
            if (indiceElemento != -1)
                setSelectedItem(objects.elementAt(indiceElemento));
            else {
                // On this branch valore is -1, so an unknown code raises the out-of-range error
                // with codiceErrore "012".
                if ((valore < 0)||(valore >= ultimoValore)) {
                    codiceErrore = "012";
                    throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " e' fuori range.");
                }
                else if(indiceElemento == -1) {
                    codiceErrore = "012";
                    throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " assume un valore non ammesso.");
                }
            }
        }
        catch(NumberFormatException nfe) {
            codiceErrore = "011";
            throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' numerico.");
        }
        
    }
    
    // Convert the component value in a double value
    public double doubleValue() {
        // Parses the code returned by getFormattedValue; a string Double cannot parse throws
        // NumberFormatException.
        return (new Double(getFormattedValue())).doubleValue();
    }
    
    // Get the value selected in the comboBox
    public String getValue() {
        // The default gives an empty string; otherwise the display text, such as "A (B)".
        if (isDefaultValue())
            return DEFAULT_CODICE_CATASTALE;
        else
            return String.valueOf(getSelectedItem());
    }
    
    // Get the catastal code of the selected element
    public String getFormattedValue()   {
        if (isDefaultValue())
            return DEFAULT_CODICE_CATASTALE_FORMATTATO;
        else
            return (String)codiciCatastali.get(indexSelectedObject);
    }
}
