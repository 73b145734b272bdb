package zallavo.IDTE.studi2017.libreria.common;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.lang.MyStringBuffer;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

/**
 * Contiene i metodi di utilita'.
 */
public class MetodiUtili implements GericoConstants {

    @SuppressWarnings("javadoc")
    public static final int SINISTRA = 0, DESTRA = 1;

    /**
     * Cambia lo stile del cursore.
     * @param tipoCursore  intero (ad esempio Cursor.WAIT_CURSOR)
     * @param oggetto      container
     */
    public static void cambiaCursore(int tipoCursore, Container oggetto) {
        // The Cursor constructor throws IllegalArgumentException for a type outside the predefined
        // cursor constants.
        oggetto.setCursor(new Cursor(tipoCursore));
    }

    /**
     * Centra la finestra sullo schermo.
     * Funziona con qualunque risoluzione dello schermo.
     * @param dim      dimensione della finestra da centrare.
     * @return il punto dell'angolo in alto a sinistra della finestra centrata.
     */
    public static Point centraFinestra(Dimension dim) {
        Dimension dimSchermo = Toolkit.getDefaultToolkit().getScreenSize();
        Point p = new Point(0, 0);
        // Integer division. A window larger than the screen gets a negative coordinate. Example:
        // screen 1024x768 and window 800x600 give (112, 84).
        p.y = (dimSchermo.height - dim.height) / 2;
        p.x = (dimSchermo.width - dim.width) / 2;
        return p;
    }

    /**
     * Restituisce il codice se i caratteri dopo il primo sono numerici,
     * altrimenti la descrizione.
     * @param code         codice da verificare
     * @param description  stringa da restituire se il codice non e' valido
     * @return il codice oppure la descrizione
     */
    public static String controllaCodice(String code, String description) {
        try {
            // Only the characters after the first are parsed. A code of length 0 or 1 parses ""
            // and falls back to the description, and a null code throws NullPointerException.
            // parseInt also accepts a leading sign, so "A-12" counts as valid. Example: "P800"
            // returns the code, "PX00" returns the description.
            Integer.parseInt(code.length() > 1 ? code.substring(1) : "");
            return code;
        } catch (NumberFormatException nfe) {
            return description;
        }
    }

    /**
     * Crea il codice voce tipo 'P800'.
     * @param codice     codice da incrementare
     * @param incremento valore di cui incrementare la parte riga
     * @return  nuovo codice incrementato
     */
    public static String creaCodiceParteRigaIncrementata(String codice, int incremento) {
        // prendo la parte numerica, aggiungo al valore il
        // valore previsto dallo studio
        int num1 = Integer.parseInt(codice.substring(1, 4));
        // Characters 1 to 3 must be digits. Leading zeros are lost here and restored below.
        // Example: "P00501" + 1 gives 6, then "P601", then "P00601".
        num1 = num1 + incremento;

        codice = codice.substring(0, 1) + num1 + codice.substring(4);

        // aggiungo gli zeri al codice se manca uno zero
        if (codice.length() < 6) {
            // Padding only happens when the result has 4 or 5 characters, which fits six-character
            // input. A shorter code such as "P005" + 1 comes back as "P6".
            switch (codice.length()) {
                case 4 : { // (Quadro-Riga-Colonna)
                    codice = codice.substring(0, 1) + "00" + codice.substring(1);
                }
                break;

                case 5 : { // (Quadro-Riga-Colonna)
                    codice = codice.substring(0, 1) + "0" + codice.substring(1);
                }
                break;
            }
        }

        return codice;
    }

    /**
     * Crea il codice voce tipo 'P80001'.
     * @param codice     stringa del tipo P8000
     * @param incremento valore di cui esso va incrementato
     * @return nuovo codice incrementato
     */
    public static String creaCodiceParteColonnaIncrementata(String codice, int incremento) {

        StringBuilder sbCodice = new StringBuilder();
        sbCodice.append(codice.substring(0, 4));
        // Everything from index 4 on is the column part.
        int valoreParteColonna = Integer.parseInt(codice.substring(4));
        valoreParteColonna = valoreParteColonna + incremento;
        // The column is padded to at least two digits. Example: "P80001" + 1 gives "P80002"; a
        // result of 100 or more gives three digits.
        if (valoreParteColonna < 10) {
            sbCodice.append("0");
        }
        sbCodice.append(valoreParteColonna);

        return sbCodice.toString();
    }

    /**
     * Rappresenta data e ora di una certa data.
     * @param dt data come classe java.util.Date
     * @return data e ora della data indicata
     */
    public static String dataOraComplete(Date dt) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads. Month names come out in Italian.
        DateFormat df = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.ITALY);
        return df.format(dt);
    }

    /**
     * Rappresenta data e ora attuali.
     * @return data e ora attuali
     */
    public static String dataOraComplete() {
        return dataOraComplete(new Date());
    }

    /**
     * Apre il documento indicato con l'applicazione adatta al sistema operativo.
     * @param str  percorso del documento da aprire
     * @return sempre false
     * @throws IOException eccezione chiamata da metodi invocati da metodi usati da questo
     */
    public static boolean exec(String str) throws IOException {

        // Other operating system names fall through every branch and open nothing.
        String osNameLC = System.getProperty("os.name").toLowerCase();
        if (osNameLC.startsWith("windows")) {

            // racchiudo tra virgolette ogni parte del percorso dopo la prima
            StringTokenizer st = new StringTokenizer(str, File.separator);
            str = st.nextToken();
            while (st.hasMoreTokens()) {
                str = str + File.separator + "\"" + st.nextToken() + "\"";
            }

            // osNameLC is already lower case, and equalsIgnoreCase lets it match these mixed-case
            // names.
            if ((osNameLC.equalsIgnoreCase("Windows 95")) || (osNameLC.equalsIgnoreCase("Windows 98"))
                            || (osNameLC.equalsIgnoreCase("Windows ME"))) {
                Runtime.getRuntime().exec(new String[] {"command.com", "/c", "start", str});
            } else {
                Runtime.getRuntime().exec("cmd.exe /c start " + str);
            }

            // Every path returns false, whether or not a document was opened.
            return false;
        } else if (osNameLC.equalsIgnoreCase("Mac OS X")) {

            // Spaces become %20 because the path is passed to the browser on one command line.
            str = new MyStringBuffer(str).replace(" ", "%20").toString();
            Runtime.getRuntime().exec("/Applications/Safari.app/Contents/MacOS/Safari " + str);

        } else if (osNameLC.equalsIgnoreCase("Linux")) {

            String browser = "mozilla";
            str = new MyStringBuffer(str).replace(" ", "%20").toString();

            String browsers[] = null;
            String app = null;
            // Only .htm, .html and .pdf get a candidate list. Any other extension leaves browsers
            // null, so no application is found.
            if (str.toLowerCase().endsWith(".htm") || str.toLowerCase().endsWith(".html")) {
                // app che vado a cercare per aprire d'istinto
                browsers = new String[] {"firefox", "opera", "konqueror", "epiphany", browser, "netscape"};
            } else if (str.toLowerCase().endsWith(".pdf")) {
                // app che vado a cercare per aprire d'istinto
                browsers = new String[] {"gpdf", "kpdf", "acroread", "xpdf", "firefox", "opera", "konqueror", "epiphany",
                                browser, "netscape"};
            }

            // cerco l'applicazione che c'e'
            for (int count = 0; browsers != null && count < browsers.length && app == null; count++) {
                try {
                    // "which" exits with 0 when the program exists. The first match in list order
                    // wins.
                    if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).waitFor() == 0)
                        app = browsers[count];
                } catch (InterruptedException e) {
                    // An interruption or an I/O error stops the search at once and returns false.
                    MetodiUtili.logEccezioni(e);
                    return false;
                } catch (IOException e) {
                    MetodiUtili.logEccezioni(e);
                    return false;
                }
            }
            if (app == null) {
                System.out
                                .println("GNU/Linux: non e' stata trovata l'applicazione per aprire il tipo di documento richiesto.");
                return false;
            }

            Runtime.getRuntime().exec(new String[] {app, str});
        }

        return false;
    }

    /**
     * Formatta una stringa con lunghezza
     * e orientamento assegnati.<br>Per esempio:<br><code>
     * formattaStringa("23456",  7, SINISTRA, '.') restituisce "..23456"<br>
     * formattaStringa("23456",  7, DESTRA, ' ') restituisce "23456  "<br>
     * formattaStringa("23456",  5, SINISTRA, '1') restituisce "23456"
     * </code>
     *
     * @param str          stringa da formattare; essa NON puo' essere nulla
     * @param lunghezza    lunghezza in cui incolonnare la stringa, la funzione puo' formattare una stringa solo se la lunghezza e' >= di str
     * @param orientamento orientamento della stringa
     * @param c            carattere da inserire per completare la stringa
     * @return stringa formattata
     * @throws IllegalArgumentException se la stringa e' nulla oppure se la lunghezza di str supera il valore di lunghezza
     */
    public static String formattaStringa(String str, int lunghezza, int orientamento, char c) {
        // An orientamento other than SINISTRA or DESTRA passes these checks but returns the string
        // unpadded.
        if (str == null || str.length() > lunghezza) {
            throw new IllegalArgumentException("Stringa nulla o di lunghezza non consentita: str=" + str
                            + ", lunghezza massima=" + lunghezza);
        }

        int lunghezzaStr = str.length();
        // The pad count uses the original length, because str grows inside the loop. Example:
        // "23456" padded to 7 adds exactly 2 characters.
        for (int i = 0; i < lunghezza - lunghezzaStr; i++) {
            switch (orientamento) {
                case SINISTRA:
                    str = c + str;
                break;

                case DESTRA:
                    str += c;
            }
        }
        return str;
    }

    /**
     * Formatta una versione, data in forma di stringa a coppie di cifre,
     * nel formato n.n.n
     *
     * <p>vNonFormattata formattaVersione =>
     * <br>010000 1.0.0
     * <br>443342 44.33.42
     *
     * @param vNonFormattata versione non formattata
     * @return versione formattata
     */
    public static String formattaVersione(String vNonFormattata) {

        int incremento = 2;

        // The input is read in two-digit pairs; an odd length throws
        // StringIndexOutOfBoundsException on the last pair. Example: "010000" gives "1.0.0".
        int n = Integer.parseInt(vNonFormattata.substring(0, incremento), 10);
        StringBuffer sbVFormattata = new StringBuffer(String.valueOf(n));

        for (int i = 2; i < vNonFormattata.length(); i = i + incremento) {
            sbVFormattata.append('.');
            n = Integer.parseInt(vNonFormattata.substring(i, i + incremento), 10);
            sbVFormattata.append(n);
        }
        return (sbVFormattata.toString());
    }

    /**
     * Estrae la i-esima parola di una riga di testo con riferimento ad un certo token.
     * Il contatore parte da zero
     *
     * @param riga  stringa che contiene varie sottostringe separate da token
     * @param indice  indice di ricerca della sottostringa
     * @param token   stringa separatrice delle sottostringhe
     * @return        sottostringa trovata
     */
    public static String getElementAt(String riga, int indice, String token) {

        new String();
        StringTokenizer st = new StringTokenizer(riga, token);

        int length = st.countTokens();
        // An index below zero or past the last token returns null. Adjacent separators produce no
        // empty tokens, so positions count only non-empty words.
        if ((length >= indice + 1) && indice >= 0) {
            for (int i = 0; i < indice; i++)
                st.nextToken();
            return st.nextToken();
        }
        return null;
    }

    /**
     * Stampa in output le informazioni rilevanti dell'eccezione.
     * @param exception stampa in output lo stack trace dell'eccezione.
     */
    public static void logEccezioni(Throwable exception) {
        System.out.println(" ");
        System.out.println("---- Si e' verificata una eccezione.");
        System.out.println("---- " + new Date());
        System.out.println("---- " + exception.getMessage());
        exception.printStackTrace(System.out);
        System.out.println("---- Fine ");
        System.out.println(" ");
    }

    /**
     * Ritorna l'incremento del codice.
     * La funzione riconduce il problema di recuperare l'incremento della
     * parte colonna a quello della parte riga.
     *
     * @param codiceStudio codice dello studio
     * @param beanMultipli vettore di array di stringhe (formato, codice)
     * @return incremento del codice
     */
    public static int verificaIncremento(String codiceStudio, Vector beanMultipli) {

        // -1 means the study code has no predefined increment, so the increment is derived from
        // beanMultipli.
        int incremento = CodiciStudio.Semplificazione2017.getIncremento(codiceStudio);

        if (incremento == -1) {

            // A single entry gives 2 for format "CCM" and 1 for any other format. An empty vector
            // takes the other branch and yields 0.
            if (beanMultipli.size() == 1) {
                String[] array = (String[]) beanMultipli.elementAt(0);
                String formato = array[0];
                if (formato.equals("CCM"))
                    incremento = 2;
                else
                    incremento = 1;
            } else {
                incremento = 0;
                int decremento = 0;

                String[] codici = new String[beanMultipli.size()];
                for (int i = 0; i < beanMultipli.size(); i++) {
                    String[] array = (String[]) beanMultipli.elementAt(i);
                    codici[i] = array[1];
                }

                int codiceA = 0;
                int codiceB = 0;
                for (int i = 0; i < codici.length; i++) {

                    if (i + 1 < codici.length) {
                        // Characters 2 and 3 of neighbouring codes are compared. A gap of 2 adds
                        // one and equal values subtract one. Example: rows 10, 12, 12 give 3 + 1 -
                        // 1 = 3.
                        codiceA = Integer.parseInt(codici[i].substring(2, 4));
                        codiceB = Integer.parseInt(codici[i + 1].substring(2, 4));

                        if ((codiceB - codiceA) == 2)
                            incremento++;

                        if ((codiceB - codiceA) == 0)
                            decremento++;
                    }
                }
                incremento = beanMultipli.size() + incremento - decremento;
            }
        }
        return incremento;
    }

    public static String aggiungiSeparatoreMigliaia(String num, String separatore) {
        num = num.trim();
        int l = num.length();
        // A separator is inserted every three digits counting from the right. Example: "1234567"
        // gives "1.234.567". Strings of 3 characters or fewer are unchanged.
        for (int i = l - 3; i > 0; i = i - 3)
            num = num.substring(0, i) + separatore + num.substring(i);
        return num;
    }

    public static String aggiungiPunti(String num) {
        return aggiungiSeparatoreMigliaia(num, ".");
    }

    public static String allineaDestra(String s, int l) {
        // Pads on the left with spaces; a string already l characters or longer is returned as is.
        for (; s.length() < l;)
            s = " " + s;
        return s;
    }

    /**
     * Converte un oggeto Date in stringa secondo il formato
     * <GG Mese AAAA>.
     * @param dt   istanza di java.util.Date
     * @return     riferimento ad oggetto stringa
     */
    public static final String dataAStringa(Date dt) {

        DateFormat df = new SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN);
        String ris = df.format(dt);
        return (ris);
    }

    /**
     * Toglie la prima virgola e il primo punto da una stringa.
     * Per toglierli non tiene conto della loro posizione.
     * @param s  stringa da convertire
     * @return   stringa formattata
     */
    public static String togliVirgoleOPunti(String s) {
        int sito;
        // Only the first comma and then the first dot are removed. Example: "1.234.567,89" gives
        // "1234.56789".
        sito = s.indexOf(",");
        if (sito > -1)
            s = s.substring(0, sito) + s.substring(sito + 1, s.length());
        sito = s.indexOf(".");
        if (sito > -1)
            s = s.substring(0, sito) + s.substring(sito + 1, s.length());
        return (s);
    }

    /**
     * Legge in input un file di testo riga per riga e ne restituisce
     * il vettore di stringhe.
     * @param nomeFile   nome del file da leggere dal jar
     * @return           vettore delle righe del file, null in caso di errore di lettura
     */
    public static Vector leggiFile(String nomeFile) {

        Vector vett = new Vector();
        String riga;

        try {

            LettoreRisorse lettoreRisorse = new LettoreRisorse();
            BufferedReader br = lettoreRisorse.leggiFileDaJar(nomeFile);
            // An IOException while reading makes the method return null, never a partial vector.
            riga = br.readLine();

            while (riga != null) {
                vett.addElement(riga);
                riga = br.readLine();
            }

            if (riga == null) {
                br.close();
            }
            return vett;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Rappresenta il valore con il numero di caratteri sufficienti a rappresentare un numero con dato numero di cifre
     * e dati decimali. Se il valore supera il massimo rappresentabile viene restituito il massimo.
     *
     * @param lunghezza cifre intere + cifre decimali
     * @param value valore da rappresentare
     * @param precisione cifre decimali
     * @return valore senza segno e senza separatore decimale, completato con zeri a sinistra
     */
    public static String trasformaComeDaSpecifica(int lunghezza, double value, int precisione) {

        double valoreMax = 0;

        StringBuffer sbValoreMax = new StringBuffer("");
        // The maximum is built as digits, for example lunghezza 5 and precisione 2 give "999.99".
        for (int i = 0; i < lunghezza - precisione; i++) {
            sbValoreMax.append("9");
        }
        sbValoreMax.append(".");
        for (int i = 0; i < precisione; i++) {
            sbValoreMax.append("9");
        }
        valoreMax = Double.parseDouble(sbValoreMax.toString());

        // A value above the maximum returns all nines without the dot, for example "99999".
        // Negative values are capped the same way after rounding their magnitude.
        if (value > valoreMax) {
            return new String(sbValoreMax.deleteCharAt(sbValoreMax.indexOf(".")));
        } else if (value < 0) {
            double app = Math.round(Math.abs(value));
            if (app > valoreMax) {
                return new String(sbValoreMax.deleteCharAt(sbValoreMax.indexOf(".")));
            }
        }

        // The sign is dropped and the value is scaled and rounded. Example: 12.345 with precisione
        // 2 gives 1235, padded to "01235".
        StringBuffer sb = new StringBuffer(String.valueOf(Math.round((Math.abs(value) * Math.pow(10, precisione)))));

        while (sb.length() < lunghezza) {
            sb.insert(0, '0');
        } // while

        return new String(sb);
    }

    /**
     * Spezza una stringa su più righe se supera la lunghezza massima
     * @param str stringa da spezzare
     * @param maxLen lunghezza massima di una riga
     * @return List
     */
    public static List spezzaStringa(String str, int maxLen) {
        List al = new Vector(4);
        int i = 0;
        int cont = 0;
        StringBuffer sb = new StringBuffer(maxLen + 20);

        while (i < str.length()) {

            // Once maxLen is reached the line grows until the next space, so words are never split
            // but a line can exceed maxLen. Example: "aaaa bbbb" with maxLen 3 gives "aaaa" and
            // "bbbb".
            if (cont >= maxLen) { // preleva la stringa dallo StringBuffer

                while ((i < str.length()) && (str.charAt(i) != ' ')) { // fino ad uno spazio
                    sb.append(str.charAt(i));
                    i++;
                    cont++;
                }

                if (i == str.length()) { // ultima iterazione
                    break;
                }

                if (str.charAt(i) == ' ') { // se diventa spazio incremento l'indice per
                    // A single trailing space ends the loop without starting an empty line.
                    if (i + 1 == str.length()) { // saltare il primo spazio della nuova riga
                        break;
                    }
                    i++;
                }
                // crea un nuovo oggetto stringa dal Buffer
                al.add(sb.toString());
                sb.setLength(0);
                cont = 0; // azzera il contatore e la stringhetta
            }

            sb.append(str.charAt(i));
            i++;
            cont++;
        }

        if (sb.length() > 0) { // se e' rimasto qualcosa nel Buffer
            al.add(sb.toString());
        }

        return al;
    }

    /**
     * Accetta una stringa e la spezza di n caratteri (elemento maxLen)
     * La stringa ottenuta viene resa adatta per l'utilizzo nei JLabel
     * eventualmente anche nei TextField.
     * @param str stringa da spezzare
     * @param maxLen lunghezza massima di una riga
     * @return String
     */
    public static String spezzaStringaPerJLabel(String str, int maxLen) {
        List strList = new Vector();
        // se la stringa da trattare supera la lunghezza massima
        if (str.length() > maxLen) {
            strList = spezzaStringa(str, maxLen);
        } else {
            strList.add(str);
        }

        // Each line, including the last, is followed by <BR>. The <HTML> tag is never closed.
        String htmlStr = "<HTML>";
        for (int j = 0; j < strList.size(); j++) {
            htmlStr = htmlStr + strList.get(j) + "<BR>";
        }
        return htmlStr;
    }

    /**
     * Duplica l'oggetto Hashtable
     *
     * @param hashSorgente Hashtable<String, String> Hash da duplicare
     * @return Hashtable<String, String> Hash duplicata
     */
    public static Hashtable<String, String> duplicaHashtable(Hashtable<String, String> hashSorgente) {

        // The clone is shallow, but String keys and values are immutable, so the copy can be
        // changed independently.
        Hashtable<String, String> hashDuplicato = (Hashtable<String, String>) hashSorgente.clone();
        return hashDuplicato;
    }

    public static Matrice creaMatriceZero(int righe, int colonne) throws MatriceException {
        Matrice matriceZero = new Matrice(righe, colonne);
        return matriceZero;
    }

    /**
     * Restituisce un vettore contenente le righe del file
     * con le informazioni relative al modello.
     */
    public static Vector getInformazioniModel(String file) throws IOException {

        Vector infomodel = null;

        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        BufferedReader reader = lettoreRisorse.leggiFileDaJar(file);

        // Unlike leggiFile, a read error here propagates as IOException instead of returning null.
        String linea = reader.readLine();

        infomodel = new Vector();

        while (linea != null) {
            infomodel.addElement(linea);
            linea = reader.readLine();
        }
        reader.close();
        return infomodel;

    }
}
