/*
 * Validates an 11-digit code: digits at odd indexes are doubled and the decimal digits of each
 * product are summed, digits at even indexes 0 to 8 are added as they are, and the last digit must
 * equal 10 minus the last digit of the total, or 0 when that last digit is 0.
 */
package zallavo.IDTE.studi2017.common;

public class CkPartitaIva {


    private String partitaiva;

    /**
     * Costruttore della classe
     */
    public CkPartitaIva() {
        // Costruttore della classe
    }

    /*****************************************************************************************************************
     * Verifica se il carattere di controllo rispetta la formula
     ****************************************************************************************************************/

    public boolean controlPartIva(String s) {

        try {

            final CkPartitaIva pi = new CkPartitaIva();

            pi.setPartitaIva(s);


            int totale = 0;
            // Odd indexes 1, 3, 5, 7 and 9: a 7 doubles to 14 and adds 1 + 4 = 5.
            for (int i = 1; i < 11; i += 2) {

                final String elem = pi.getPartitaIva().substring(i, i + 1);
                final Integer appoggio = Integer.valueOf(elem);
                final int appo = appoggio.intValue() * 2;
                final String s2 = String.valueOf(appo);
                for (int j = 0; j < s2.length(); j++) {
                    final String elem1 = s2.substring(j, j + 1);
                    totale += pi.daStringaaIntero(elem1);
                }
            }
            // Even indexes 0, 2, 4, 6 and 8 are added unchanged; index 10 holds the check digit.
            for (int k = 0; k < 9; k += 2) {
                final String elem2 = pi.getPartitaIva().substring(k, k + 1);
                totale += pi.daStringaaIntero(elem2);
            }
            final String elem = pi.getPartitaIva().substring(10, 11);
            final Integer appoggio = Integer.valueOf(elem);
            final int ultimocarattere = appoggio.intValue();
            // Example: a total of 43 leaves 3, so the check digit must be 7; a total of 40 needs
            // 0.
            if (totale % 10 == 0) {
                if (totale % 10 == ultimocarattere) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (10 - totale % 10 == ultimocarattere) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (final Exception e) {
            // A non-digit character or a string shorter than 11 ends here as false; characters
            // after index 10 are never read.
            return false;
        }
    }


    /** Trasforma la stringa data in un int. */
    public int daStringaaIntero(String elem1) {
        // Throws NumberFormatException on non-numeric text, which controlPartIva catches.
        final Integer appoggio1 = Integer.valueOf(elem1);
        return appoggio1.intValue();
    }

    /** Restituisce la partita iva. */
    public String getPartitaIva() {
        final String s = new String(partitaiva);
        return s;
    }

    /** Inizializza la variabile partitaiva. */
    public void setPartitaIva(String s1) {
        partitaiva = new String(s1);
    }

}
