/*
 * Decides, for the position held by the Calcolo, whether the KE005 check applies and, when it
 * does, whether any aggio-related amounts are present. The legacy constructor looks up a formula
 * method by name and runs it at once, so the result fields are filled before construction returns.
 * formula1 first checks the primary and three secondary study codes against a fixed exclusion
 * list. An excluded code makes the check not applicable and forces coerente to 0. Otherwise
 * formula1 sums the stock, purchase and revenue amounts and sets coerente to 1 when the sum is
 * positive.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class KE005 extends IndiceNice implements IIndiceSenzaVentili, IIndiceConApplicabilita {

    public final static String CODICE_INDICE = "KE005";
    public final static String DESCRIZIONE_DEFAULT = "Incoerenza E - Presenza anomala di costi o ricavi relativi a prodotti soggetti ad aggio o ricavo fisso";
    /**
     * Study codes that switch the check off. The position's codes are upper-cased before the
     * lookup, so entries here must be stored in upper case.
     */
    private final static List<String> LISTA_CODICI_STUDIO_ESCLUSI = new ArrayList<String>();
    static {
        LISTA_CODICI_STUDIO_ESCLUSI.add("UM80U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("UM85U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("UM87U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VD01U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VD12U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VG36U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VG37U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VG44U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VG54U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VG58U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VG60U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VM01U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VM06A");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VM08U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VM12U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VM13U");
        LISTA_CODICI_STUDIO_ESCLUSI.add("VM20U");
    }

    /**
     * 0 when the check applied on the last formula1 run, 1 when an excluded study code was found;
     * it holds the int default 0 until formula1 sets it.
     */
    private int mFlagApplicabilita;

    public KE005(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
            Map<String, String> mappaMetaDati)throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }
    @Deprecated
    public KE005(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
            Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Class.toString() returns "class " followed by the fully qualified name, so dropping the
        // first six characters leaves a name Class.forName can load. getDeclaredMethod then finds
        // only methods declared in this class, private ones such as formula1 included.
        Class classe = Class.forName(getClass().toString().substring(6));
        Method metodo = classe.getDeclaredMethod(formulaCO);
        // The formula runs inside the constructor, after super(...); any exception it throws
        // reaches the caller wrapped in an InvocationTargetException and aborts construction.
        metodo.invoke(this);
    }

    /** Formula v1*/
    @Deprecated
    private void formula1() throws Exception {
        this.valoreCalcolato = 0;

        boolean isApplicabile = valutaApplicabilitaCodiciStudio(calcolo.getPosizione(),
                "CodiceStudio",
                "CodiceStudioSecondario2",
                "CodiceStudioSecondario3",
                "CodiceStudioSecondario4",
                LISTA_CODICI_STUDIO_ESCLUSI);


        if (isApplicabile) {
            this.mFlagApplicabilita = 0;
            Hashtable posizione = calcolo.getPosizione();
            double valore1 = CalcoliUtili.getDoubleValue("ESISTENZE_AGGI", posizione) +
                    CalcoliUtili.getDoubleValue("RIMANENZE_AGGI", posizione) +
                    CalcoliUtili.getDoubleValue("ACQUISTI_AGGI", posizione);
            double valore2 = CalcoliUtili.getRicaviAggi(posizione);
            // Negative entries can cancel positive ones. Esistenze 100, rimanenze -100, acquisti 0
            // and ricavi 0 give a sum of 0, so coerente becomes 0; with acquisti 50 instead, the
            // sum is 50 and coerente becomes 1.
            double valoreCondizione = valore1 + valore2;
            if (valoreCondizione > 0) {
                this.coerente = 1;
            } else {
                this.coerente = 0;
            }
        } else {
            // For an excluded study no amounts are read, and the flag records that the check did
            // not apply.
            this.mFlagApplicabilita = 1;
            this.coerente = 0;
        }
    }

    private boolean valutaApplicabilitaCodiciStudio(Map posizione, String codiceCampoStudio, String codiceCampoStudioSecondario2, String codiceCampoStudioSecondario3,
                                                    String codiceCampoStudioSecondario4, List<String> listaCodiciStudioEsclusi) {
        // Each of the four fields must be present as a String: a missing key makes get return
        // null, and the toUpperCase call then throws. Upper-casing lets a code such as vm01u match
        // the list entry VM01U.
        String codiceStudio = ((String) posizione.get(codiceCampoStudio)).toUpperCase();
        String codiceStudioSecondario2 = ((String) posizione.get(codiceCampoStudioSecondario2)).toUpperCase();
        String codiceStudioSecondario3 = ((String) posizione.get(codiceCampoStudioSecondario3)).toUpperCase();
        String codiceStudioSecondario4 = ((String) posizione.get(codiceCampoStudioSecondario4)).toUpperCase();
        boolean presenzaCodiceStudioEscluso = listaCodiciStudioEsclusi.contains(codiceStudio);
        boolean presenzaCodiceStudioSecondario2Escluso = verificaPresenza(codiceStudioSecondario2, listaCodiciStudioEsclusi);
        boolean presenzaCodiceStudioSecondario3Escluso = verificaPresenza(codiceStudioSecondario3, listaCodiciStudioEsclusi);
        boolean presenzaCodiceStudioSecondario4Escluso = verificaPresenza(codiceStudioSecondario4, listaCodiciStudioEsclusi);

        boolean condizione = presenzaCodiceStudioEscluso ||
                presenzaCodiceStudioSecondario2Escluso ||
                presenzaCodiceStudioSecondario3Escluso ||
                presenzaCodiceStudioSecondario4Escluso;

        // True only when none of the four codes is in the list.
        return !condizione;
    }

    /**
     * This is the same exact, case-sensitive equals match that List.contains performs on the
     * primary code.
     */
    private boolean verificaPresenza(String codiceStudio, List<String> listaCodiciStudio) {
        if (listaCodiciStudio.contains(codiceStudio)) {
            return true;
        }
        return false;
    }

    @Override
    public int getFlagApplicabilita() {
        return mFlagApplicabilita;
    }

    @Override
    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }
}
