/*
 * Builds a combo list from a '*'-separated file, turning each line into "code - description", and
 * selects entries by numeric code. setValue parses the input as an integer and rewrites it without
 * leading zeros. It then scans the list, comparing each entry's text before its first '-' to that
 * string. getFormattedValue and doubleValue read the code back from the selected entry in the same
 * way. Construction selects code 0, so the file must contain an entry whose code is 0.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.io.IOException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class ComboBoxFile extends ListModelGerico {

    private int defaultValue = 0;
    // Limite superiore dei valori ammessi
    private int ultimoValore = 999;
    
    public ComboBoxFile(String id, String code, String errorDescription, int length, String nomeFile, TipologieRecord tipoRecord) throws IOException {
        super(id, code, errorDescription, length, null, tipoRecord);
        super.objects = caricaListaInizialeDaFile(nomeFile);
        // setValue("0") must find an entry with code 0, otherwise setDefaultValue prints the error
        // and exits the JVM with status 0.
        setDefaultValue();
    }
    
    
    private Vector caricaListaInizialeDaFile(String nomeFile) throws IOException {
        Vector listaInizialeTemp = new Vector();
        Vector v = MetodiUtili.getInformazioniModel(nomeFile);
        int size = v.size();
        for (int j = 0; j< size; j++) {
            String s = (String)v.elementAt(j);
            // Only the first two tokens are used, each trimmed; a line with fewer than two throws
            // NoSuchElementException. For "7*Foo" the entry is "7 - Foo".
            StringTokenizer st = new StringTokenizer(s,"*");
            listaInizialeTemp.addElement(st.nextToken().trim() + " - " + st.nextToken().trim());
        }
        return listaInizialeTemp;
    }
    
    
    
    // Check if the value is the default value
    public boolean isDefaultValue() {
        // Default means position 0, the first file line, which is the code-0 entry only if the
        // file lists that entry first.
        if (indexSelectedObject == this.defaultValue)
            return true;
        else
            return false;
    }
    
    // Set the default value which represent the value of the component when is in the initial state
    public void setDefaultValue() {
        try {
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
            System.exit(0);
        }
    }
    
    // Select the element whose code equals the numeric value passed
    public void setValue(String str) throws ControlloFormaleException {
        int valoreArrivato = 0;
        try {
            // "abc" lands in the catch and sets "011"; "007" becomes 7 and then "7", so it matches
            // "7 - Foo" but not an entry written "07 - Foo".
            valoreArrivato = Integer.parseInt(str);
            str = String.valueOf(valoreArrivato);
            int indiceElemento = 0;
            indiceElemento = getIndexElementContained(str);
            if (indiceElemento != -1)
                setSelectedItem(objects.elementAt(indiceElemento));
            else {
                // A missing code below 0 or from 999 up is out of range; any other missing code is
                // reported as not allowed; both set "012".
                if ((valoreArrivato < 0)||(valoreArrivato >= ultimoValore)) {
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
    
    // This method verifies if the combo contains a settore merceologico and returns its index in the objects Vector
    private int getIndexElementContained(String valSetMerc) {
        int indiceElemento = 0;
        int codSetMerc = -1;
        String elemento = null;
        for(indiceElemento = 0; indiceElemento < objects.size(); indiceElemento++) {
            elemento = (String)objects.elementAt(indiceElemento);
            // Cuts at the first '-', so a code containing '-' is truncated. An element without '-'
            // would make substring throw StringIndexOutOfBoundsException, but every loaded entry
            // contains " - ".
            codSetMerc = elemento.indexOf('-');
            elemento = elemento.substring(0,codSetMerc);
            elemento = elemento.trim();
            // Comparison is trimmed and case-insensitive; the first match wins, and -1 means no
            // entry matched.
            if (elemento.equalsIgnoreCase(valSetMerc.trim())) {
                return indiceElemento;
            }
        }
        return -1;
        
    }
    
    // Return the element of the list at indexSelectedObject
    private String convertiIndiceInSettMerc() {
        return (String)objects.elementAt(indexSelectedObject);
    }
    
    // Get the formatted value contained in the comboBox
    public String getFormattedValue()   {
        String stringaComboBox = convertiIndiceInSettMerc();
        // For "7 - Foo" this returns "7", which doubleValue turns into 7.0.
        return stringaComboBox.substring(0,stringaComboBox.indexOf('-')).trim();
    }
    
    // Convert the component value in a double value
    public double doubleValue() {
        return (new Double(getFormattedValue())).doubleValue();
    }
    
}
