/*
 * Supplies the filter choices for a list of positions, on top of AbstractFiltraListe, which
 * receives the row vector.
 */
package zallavo.IDPC.studi2017.modelSession;

import java.util.Vector;

public class FiltraElenchi extends AbstractFiltraListe
    {

        public FiltraElenchi(Vector tabRig)
            {
                super(tabRig);
            }

        @Override
        public Object[][] getListeScelta()
            {
                // Each row pairs a label with its sub-choices; only the activity-code row carries
                // a list, from the superclass's getCodiciAttivita, and the others have null.
                return new Object[][]
                                { 
                                new Object[] { "Tutte le posizioni", null },
                                new Object[] { "Per codice attivita'", getCodiciAttivita() },
                                new Object[] { "Posizioni congruenti", null },
                                new Object[] { "Posizioni non congruenti", null },
                                new Object[] { "Posizioni entro i limiti di marginalita'", null },
                                new Object[] { "Posizioni al di fuori dei limiti di marginalita'", null } };
            }

    }
