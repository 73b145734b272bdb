/*
 * Offers a reduced filter menu over the same base class: all positions, or by activity code with
 * the codes from getCodiciAttivita.
 */
package zallavo.IDPC.studi2017.modelSession;

import java.util.Vector;

public class FiltraTrasferimento extends AbstractFiltraListe
    {

        public FiltraTrasferimento(Vector tabRig)
            {
                super(tabRig);
            }

        @Override
        public Object[][] getListeScelta()
            {
                return new Object[][]
                                {
                                { "Tutte le posizioni", null },
                                new Object[] { "Per codice attivit\u00e0", getCodiciAttivita() } };
            }

    }
