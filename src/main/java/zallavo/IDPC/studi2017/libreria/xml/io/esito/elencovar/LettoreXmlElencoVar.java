package zallavo.IDPC.studi2017.libreria.xml.io.esito.elencovar;

import zallavo.IDPC.studi2017.libreria.xml.esito.elencovar.CodiceStudioType;
import zallavo.IDPC.studi2017.libreria.xml.esito.elencovar.ElencoType;
import zallavo.IDPC.studi2017.libreria.xml.esito.elencovar.VariabileType;
import zallavo.IDTE.studi2017.libreria.xml.io.LettoreJAXBXml;

import java.io.IOException;
import java.util.Vector;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * <h1>LettoreXmlElencoVar</h1> La classe rappresenta il lettore del file di
 * configurazione delle variabili. <br>
 * 
 */
public class LettoreXmlElencoVar {

    /**
     * Only these two values of the tipo attribute are accepted. Any other value aborts loading
     * with an exception.
     */
    private final String DESCRIZIONE_AD = "ad";
    private final String DESCRIZIONE_RE = "reg";
    /**
     * Empty strings are the defaults, but the constructor overwrites both fields. A null argument
     * makes every variant comparison fail, so only the standard entry can match.
     */
    private String codiceRegione = "";
    private String tipoReddito = "";
    /**
     * This stays null when unmarshalling yields no element. The lists are then left empty.
     */
    private Object rootElement;

    private Vector<VariabileType> variabiliAD;
    private Vector<VariabileType> variabiliRegressione;

    /**
     * COSTRUTTORE
     */
    /**
     * <b>POST:</b> oggetto inizializzato e valori inizializzati <br>
     * Costruttore della classe <br>
     * 
     */
    public LettoreXmlElencoVar(String codiceStudio, String codiceRegione, String tipoReddito) throws JAXBException, IOException, Exception {

        this.codiceRegione = codiceRegione;
        this.tipoReddito = tipoReddito;
        // The lists are created before loading, so the getters never return null, even when
        // nothing is found.
        this.variabiliAD = new Vector<VariabileType>();
        this.variabiliRegressione = new Vector<VariabileType>();

        // valorizzazione del metamodello con unmarshalling
        valorizzaRootElement(codiceStudio);
        // Variables are only read when the file produced a root element.
        if (this.rootElement != null) {
            valorizzaElenchiDelleVariabili(codiceStudio);
        }
    }

    /**
     * METODI
     */
    /**
     * <b>POST:</b> albero dell'XML costruito <br>
     * Funzione che, per mezzo di "Unmarshalling", costruisce le classi java equivalenti
     * all'XML spacificato dall'xsd relativo <br>
     * 
     * @throws JAXBException
     * @throws IOException
     */
    private void valorizzaRootElement(String codiceStudio) throws JAXBException, IOException {

        // Valorizzazione dei path
        StringBuilder sbRisorsaElencoVariabili = new StringBuilder();
        // The resource path is built from the lower-cased code, e.g. "AB01" gives
        // /finanze/IDPC/studi2017/risorse/dati/ab01/ab01_elencovariabili.xml. Matching against
        // nome later uses the code as given, not lower-cased.
        sbRisorsaElencoVariabili.append("/finanze/IDPC/studi2017/risorse/dati/");
        sbRisorsaElencoVariabili.append(codiceStudio.toLowerCase());
        sbRisorsaElencoVariabili.append("/");
        sbRisorsaElencoVariabili.append(codiceStudio.toLowerCase());
        sbRisorsaElencoVariabili.append("_elencovariabili.xml");

        // The file is loaded as a classpath resource through LettoreJAXBXml, using the context
        // built on this package.
        JAXBElement<ElencoType> jaxbElementRoot = (JAXBElement<ElencoType>) (new LettoreJAXBXml())
                .unmarshRootElement("zallavo.IDPC.studi2017.libreria.xml.esito.elencovar",
                        sbRisorsaElencoVariabili.toString(), ElencoType.class);

        if (jaxbElementRoot != null) {
            this.rootElement = jaxbElementRoot.getValue();
        }
    }

    /**
     * <b>POST:</b> oggetto valorizzato che contiene l'elemento "CodiceStudio" indicato <br>
     * Funzione che trova e restituisce il codiceStudio <br>
     * 
     * @param codiceStudio
     *            id dello studio da recuperare <br>
     * @return elemento "CodiceStudio" trovato
     */
    private zallavo.IDPC.studi2017.libreria.xml.esito.elencovar.CodiceStudioType ottieniElementoCodiceStudio(String codiceStudio) {

        // Every flag is set only in an iteration that then returns, so no state carries over from
        // one entry to the next.
        boolean isStudioStandard = false;
        boolean isStudioDoppioRedditoCheCercavo = false;
        boolean isStudioCalcoloRegionaleCheCercavo = false;
        boolean isStudioDoppioRedditoConCalcoloRegionaleCheCercavo = false;

        String codiceRegioneDaTag = "";
        String codiceRedditoDaTag = "";

        // The entries are scanned in document order, and the first one that qualifies wins. Put
        // more specific variants before others with the same name if their order matters.
        for (CodiceStudioType element : ((ElencoType) this.rootElement).getCodiceStudio()) {

            // cerco il codice studio
            if (element.getNome().equals(codiceStudio)) {

                codiceRegioneDaTag = element.getRegione();
                codiceRedditoDaTag = element.getTipoReddito();

                // controllo se è un elemento standard o no
                if (codiceRedditoDaTag == null && codiceRegioneDaTag == null) {
                    isStudioStandard = true;
                }

                // controllo se è lo studio doppio reddito che cercavo
                if (codiceRedditoDaTag != null
                        && codiceRedditoDaTag.equals(this.tipoReddito)) {
                    isStudioDoppioRedditoCheCercavo = true;
                }

                // controllo se è lo studio regionale che cercavo
                if (codiceRegioneDaTag != null
                        && codiceRegioneDaTag.equals(this.codiceRegione)) {
                    isStudioCalcoloRegionaleCheCercavo = true;
                }

                // controllo se è lo studio con calcolo regionale doppio reddito che
                // cercavo
                if (isStudioCalcoloRegionaleCheCercavo
                        && isStudioDoppioRedditoCheCercavo) {
                    isStudioDoppioRedditoConCalcoloRegionaleCheCercavo = true;
                }

                // se è uno studio come l'ho richiesto lo restituisco
                if (isStudioStandard
                        || isStudioDoppioRedditoConCalcoloRegionaleCheCercavo) {
                    return element;
                } else {
                    if (isStudioDoppioRedditoCheCercavo || isStudioCalcoloRegionaleCheCercavo) {
                        return element;
                    }
                }

            }

        }

        // Null when no entry with this name qualifies.
        return null;
    }

    /**
     * Splits the variables of the chosen entry into the "ad" and "reg" lists, keeping their
     * document order.
     */
    private void valorizzaElenchiDelleVariabili(String codiceStudio) throws Exception {

        CodiceStudioType elementoCodiceStudio = ottieniElementoCodiceStudio(codiceStudio);
        if (elementoCodiceStudio == null) {
            return;
        }

        for (VariabileType variabile : elementoCodiceStudio.getVariabile()) {
            // The comparison is case-sensitive, so "AD" or "Reg" fall into the error branch.
            if (variabile.getTipo().equals(this.DESCRIZIONE_AD)) {
                this.variabiliAD.addElement(variabile);
            } else
                if (variabile.getTipo().equals(this.DESCRIZIONE_RE)) {
                    this.variabiliRegressione.addElement(variabile);
                } else {
                    // This is thrown on the first invalid tipo. Variables already added before it
                    // stay in the lists.
                    throw new Exception(
                            "Valore dell'attributo \"tipo\" dell'elemento \"Variabile\" non valido");
                }
        }

    }

    /**
     * @return variabiliAD
     */
    public Vector<VariabileType> getVariabiliAD() {
        // Returns the internal Vector itself, so changes made by the caller affect this reader.
        return variabiliAD;
    }

    /**
     * @return variabiliRegressione
     */
    public Vector<VariabileType> getVariabiliRegressione() {
        return variabiliRegressione;
    }

}
