/*
 * Checks the control character of a code of at least 16 characters: the first 15 characters are
 * turned into numbers through four lookup tables and summed, and the sum modulo 26 must equal the
 * position of the 16th character in the alphabet table. The tables are static Vectors shared by
 * every instance. checkcontrol fills them with the four crea methods before reading them through
 * the getVect lookups, so those lookups give nothing meaningful until the tables are built. Any
 * exception during the check becomes false.
 */
package zallavo.IDTE.studi2017.common;

import java.util.Vector;

public class CheckDigit {


    /**
     * Code under check, set by setcodfisc and read back as a fresh copy by getcodfisc;
     * checkcontrol reads indexes 0 to 15, so at least 16 characters are needed.
     */
    private String codfisc;
    /**
     * Static tables: each crea method replaces its Vector and every instance shares the result, so
     * a lookup on any instance sees the tables most recently built by any caller.
     */
    private static Vector cd;
    private static Vector cp;
    private static Vector nd;
    private static Vector np;
    private static Vector ceck;

    /**
     * Costruttore della classe
     */
    public CheckDigit() {
        // Costruttore della classe
    }

    /**
     * Verifica se il carattere di controllo rispetta la formula
     */
    public boolean checkcontrol(String cod) {
        try {
            // The work runs on a new instance, but the tables it fills are static and so are also
            // visible through this one.
            final CheckDigit cf = new CheckDigit();
            cf.setcodfisc(cod);
            cf.creaCarattereDispari();
            cf.creaCaratterePari();
            cf.creaNumeroDispari();
            cf.creaNumeroPari();
            // Running total of the values of the first 15 characters.
            int appoggio = 0;
            for (int i = 0; i < 15; i++) {
                final char ciar = cf.getcodfisc().charAt(i);
                final String elem = cf.getcodfisc().substring(i, i + 1);
                // Even indexes (first, third, ... character) use the cd/nd tables and odd indexes
                // use cp/np; within each pair, letters and digits go to different tables.
                final int resto = i % 2;
                switch (resto) {
                    case 0:
                        if (!Character.isDigit(ciar)) {
                            // An even-position letter is worth its index in cd: 'B' gives 0 and
                            // 'A' gives 1.
                            appoggio = appoggio + cf.getVectCarDisp(elem);
                        } else {
                            // nd puts each digit at the index of a letter in cd ('1' at 0 like
                            // 'B', '0' at 1 like 'A', '2' at 5 like 'C'), so the digit scores the
                            // same as that letter.
                            appoggio = appoggio + cf.getVectNumDisp(elem);
                        }
                        break;
                    case 1:
                        if (!Character.isDigit(ciar)) {
                            // Odd-position letters count by alphabet position: 'A' is 0 and 'Z' is
                            // 25.
                            appoggio = appoggio + cf.getVectCarPari(elem);
                        } else {
                            // np holds the digits in order, so '7' is worth 7, the same as 'H' in
                            // cp.
                            appoggio = appoggio + cf.getVectNumPari(elem);
                        }
                        break;
                    default:
                        break;
                }
            }
            final String ceckdigit = cf.getcodfisc().substring(15, 16);
            // The remainder, 0 to 25, is matched against the last character's alphabet position: a
            // total of 27 gives 1, which requires 'B'.
            if (appoggio % 26 == cf.getVectCarPari(ceckdigit)) {
                return true;
            } else {
                return false;
            }
        } catch (final Exception e) {
            return false;
        }

    }

    /** Popola il <code>Vector</code> con i caratteri della tabella. */
    public Vector creaCarattereDispari() {
        cd = new Vector();
        cd.addElement("B");
        cd.addElement("A");
        cd.addElement("K");
        cd.addElement("P");
        cd.addElement("L");
        cd.addElement("C");
        cd.addElement("Q");
        cd.addElement("D");
        cd.addElement("R");
        cd.addElement("E");
        cd.addElement("V");
        cd.addElement("O");
        cd.addElement("S");
        cd.addElement("F");
        cd.addElement("T");
        cd.addElement("G");
        cd.addElement("U");
        cd.addElement("H");
        cd.addElement("M");
        cd.addElement("I");
        cd.addElement("N");
        cd.addElement("J");
        cd.addElement("W");
        cd.addElement("Z");
        cd.addElement("Y");
        cd.addElement("X");
        return cd;
    }

    /** Popola il <code>Vector</code> con i caratteri della tabella. */
    public Vector creaCaratterePari() {
        cp = new Vector();
        cp.addElement("A");
        cp.addElement("B");
        cp.addElement("C");
        cp.addElement("D");
        cp.addElement("E");
        cp.addElement("F");
        cp.addElement("G");
        cp.addElement("H");
        cp.addElement("I");
        cp.addElement("J");
        cp.addElement("K");
        cp.addElement("L");
        cp.addElement("M");
        cp.addElement("N");
        cp.addElement("O");
        cp.addElement("P");
        cp.addElement("Q");
        cp.addElement("R");
        cp.addElement("S");
        cp.addElement("T");
        cp.addElement("U");
        cp.addElement("V");
        cp.addElement("W");
        cp.addElement("X");
        cp.addElement("Y");
        cp.addElement("Z");
        return cp;
    }

    /** Popola il <code>Vector</code> con i caratteri della tabella. */
    public Vector creaNumeroDispari() {
        nd = new Vector();
        nd.addElement("1");
        nd.addElement("0");
        nd.addElement(" ");
        nd.addElement(" ");
        nd.addElement(" ");
        nd.addElement("2");
        nd.addElement(" ");
        nd.addElement("3");
        nd.addElement(" ");
        nd.addElement("4");
        nd.addElement(" ");
        nd.addElement(" ");
        nd.addElement(" ");
        nd.addElement("5");
        nd.addElement(" ");
        nd.addElement("6");
        nd.addElement(" ");
        nd.addElement("7");
        nd.addElement(" ");
        nd.addElement("8");
        nd.addElement(" ");
        nd.addElement("9");
        return nd;
    }

    /** Popola il <code>Vector</code> con i caratteri della tabella. */
    public Vector creaNumeroPari() {
        np = new Vector();
        np.addElement("0");
        np.addElement("1");
        np.addElement("2");
        np.addElement("3");
        np.addElement("4");
        np.addElement("5");
        np.addElement("6");
        np.addElement("7");
        np.addElement("8");
        np.addElement("9");
        return np;
    }



    /** Restituisce il codice fiscale. */
    public String getcodfisc() {
        // Returns a copy, so callers never hold the same String instance as the field.
        final String s = new String(codfisc);
        return s;
    }

    /** Restituisce il valore contenuto nel <code>Vector</code> alla cella specificata. */
    public int getVectCarDisp(String elem) {
        // Returns -1 for a string not in the table; before creaCarattereDispari has run, cd is
        // null and this call throws.
        return cd.indexOf(elem);
    }

    /** Restituisce il valore contenuto nel <code>Vector</code> alla cella specificata. */
    public int getVectCarPari(String elem) {
        return cp.indexOf(elem);
    }

    /** Restituisce il valore contenuto nel <code>Vector</code> alla cella specificata. */
    public int getVectNumDisp(String elem) {
        return nd.indexOf(elem);
    }

    /** Restituisce il valore contenuto nel <code>Vector</code> alla cella specificata. */
    public int getVectNumPari(String elem) {
        return np.indexOf(elem);
    }

    /** Inizializza la variabile codfisc ossia il codice fiscale. */
    public void setcodfisc(String s) {
        codfisc = new String(s);
    }

}
