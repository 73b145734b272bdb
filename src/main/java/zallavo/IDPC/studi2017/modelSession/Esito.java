/*
 * Adapts the results held by a Calcolo into small description/value row objects for display. Each
 * public builder allocates a fresh array, stores it in the matching public field and returns it,
 * so a later call replaces what an earlier one left there. Territoriality labels come from
 * EsitoSet lookups keyed by file name, where element 0 of a file's list is the heading and element
 * N describes code N. The two variable lists start empty and are filled only by
 * caricaVettoriElenchiVariabili.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.beansUtility.BeanStudioInElaborazione;
import zallavo.IDPC.studi2017.beansUtility.VariabileInElenco;
import zallavo.IDPC.studi2017.modelEntity.EsitoSet;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.bind.JAXBException;

public class Esito
{

    /**
     * Every builder reads from this instance, so it must be non-null before any of them is called.
     */
    private Calcolo istanzaCalcolo = null;
    public myIndice[] myIndicatori = null;
    public myDescrzioniValore[] myRicaviS = null;
    public myDescrzioniValore[] myIVAS = null;
    public myDescrzioniValore[] myVarXricavo = null;
    public myDescrzioniValore[] myTerrPond = null;
    public myDescrzioniDue[] myTerritorio = null;
    public myCluster[] myClusterS = null;
    public myTerrPondParam[] myTerrPondParamS = null;
    private Map<String, GericoModel> hashcampi;


    /**
     * Start as empty vectors and are replaced as a whole, not appended to, by
     * caricaVettoriElenchiVariabili.
     */
    public Vector<VariabileInElenco> elencoVariabiliAD = new Vector<VariabileInElenco>();
    public Vector<VariabileInElenco> elencoVariabiliReg = new Vector<VariabileInElenco>();

    /**
     * One coherence indicator in display form; the constructor derives its flags from the sign of
     * the computed value and from livello.
     */
    public class myIndice
    {

        public String DescrizioneIndice;
        public double ValoreCalc;
        public double ValoreMin;
        public double ValoreMax;
        public int ValoreLivello;
        public int FlagSegno;
        public int FlagCalcolabile;
        public int FlagCoerenza;

        public myIndice(String descrizione, double calc, double min, double max, int livello)
        {

            this.DescrizioneIndice = descrizione;
            this.ValoreCalc = calc;
            this.ValoreMin = min;
            this.ValoreMax = max;
            this.ValoreLivello = livello;

            // FlagSegno is 1 only for a strictly negative computed value; 0.0 gives 0.
            if (ValoreCalc >= 0)
                FlagSegno = 0;
            else
                FlagSegno = 1;

            // livello is the sum coerente()+calcolabile() passed by caricaIndicatori, and only the
            // value 2 sets FlagCalcolabile to 1; FlagCoerenza copies livello in both branches,
            // e.g. livello 1 gives FlagCalcolabile 0 and FlagCoerenza 1.
            if (ValoreLivello == 2)
            {
                this.FlagCalcolabile = 1;
                this.FlagCoerenza = this.ValoreLivello;
            }
            else
            {
                this.FlagCalcolabile = 0;
                this.FlagCoerenza = this.ValoreLivello;
            }
        }

    }

    public class myDescrzioniValore
    {

        public String miaDescrizione;
        public double mioValore;



        /**
         * @param descrizione        Descrizione dell'elemento da stampare
         * @param valore             Valore numerico dell'elemento da stampare
         *
         */
        public myDescrzioniValore(String descrizione, double valore)
        {
            this.miaDescrizione = descrizione;
            this.mioValore = valore;
        }
    }

    public class myDescrzioniDue
    {

        public String miaDescrizione;
        public String mioDescValore;

        public myDescrzioniDue(String descrizione, String descrizioneValore)
        {
            this.miaDescrizione = descrizione;
            this.mioDescValore = descrizioneValore;
        }
    }

    public class myCluster
    {

        public String DescrizioneCluster;
        public String ValoreCluster;

        public myCluster(String descrizione, String valore)
        {
            this.DescrizioneCluster = descrizione;
            this.ValoreCluster = valore;
        }
    }

    public class myTerrPondParam
    {

        public String tipoTerr;
        public String livelloTerr;
        public String numCluster;

        public myTerrPondParam(String tipo, String livello, String numero)
        {
            this.tipoTerr = tipo;
            this.livelloTerr = livello;
            this.numCluster = numero;
        }
    }



    public Esito(Calcolo calcolo,Map<String, GericoModel> hashcampi)
    {
        this.istanzaCalcolo = calcolo;
        this.hashcampi=hashcampi;
    }

    public Esito.myIndice[] caricaIndicatori()
    {
        // The output array has exactly as many entries as this filtered array, which can differ in
        // length from getIndici().
        Indice[] indiciCoerenzaDaVisualizzare = istanzaCalcolo.depuraConBrioNiceNonApplicabili(istanzaCalcolo.getIndici());

        double valoreCalc;
        double valoreMin;
        double valoreMax;

        myIndicatori = new myIndice[indiciCoerenzaDaVisualizzare.length];

        for (int i = 0; i <= indiciCoerenzaDaVisualizzare.length - 1; i++)
        {
            // riporta i valori alla scala reale e applica il segno
            valoreCalc = Double.valueOf(indiciCoerenzaDaVisualizzare[i].getValoreCalcolato()) / indiciCoerenzaDaVisualizzare[i].getPrecisione();
            valoreMin = Double.valueOf(indiciCoerenzaDaVisualizzare[i].getValoreMinimo()) / indiciCoerenzaDaVisualizzare[i].getPrecisione();
            valoreMax = Double.valueOf(indiciCoerenzaDaVisualizzare[i].getValoreMassimo()) / indiciCoerenzaDaVisualizzare[i].getPrecisione();

            // The sign is applied only to a non-zero value, so zero stays 0.0 instead of -0.0;
            // e.g. stored 500 with precision 100 and segno 1 gives -5.0. The maximum is never
            // negated.
            if (indiciCoerenzaDaVisualizzare[i].segno() == 1 && valoreCalc != 0)
            {
                valoreCalc *= -1;
            }

            if (indiciCoerenzaDaVisualizzare[i].getSegnoValoreMinimo() == 1 && valoreMin != 0)
            {
                valoreMin *= -1;
            }

            // The last argument is the sum coerente()+calcolabile(), which the myIndice
            // constructor turns into its flags.
            myIndicatori[i] = new myIndice(
                    indiciCoerenzaDaVisualizzare[i].getDescrizione(),
                    valoreCalc,
                    valoreMin,
                    valoreMax,
                    indiciCoerenzaDaVisualizzare[i].coerente() + indiciCoerenzaDaVisualizzare[i].calcolabile());
        }

        return myIndicatori;
    }

    /**
     * Fills slot indice of myTerritorio, so the array must already exist with at least indice+1
     * entries, as setTerrSempl ensures.
     */
    private void caricaVettoreTerritorialita(String nomeFile, int indice)
    {
        String descrizione = "";
        String territorialita = "";
        String s = istanzaCalcolo.getValoriTerritorialita()[indice];

        // The stored value is parsed as a double and truncated, e.g. "3.0" becomes 3 and selects
        // element 3 of the file's description list.
        int IndiceTerritorialita = (int) Double.parseDouble(s);
        // Zero means no territoriality applies, so the fixed text replaces a lookup; the heading
        // still comes from element 0.
        if (IndiceTerritorialita != 0)
        {
            descrizione = EsitoSet.getDescrizioniTerritorialita(nomeFile).elementAt(0).toString();
            territorialita = EsitoSet.getDescrizioniTerritorialita(nomeFile).elementAt(IndiceTerritorialita).toString();
            myTerritorio[indice] = new myDescrzioniDue(descrizione, territorialita);
        }
        else
        {
            descrizione = EsitoSet.getDescrizioniTerritorialita(nomeFile).elementAt(0).toString();
            territorialita = "Territorialita' non applicabile";
            myTerritorio[indice] = new myDescrzioniDue(descrizione, territorialita);
        }
    }

    public Calcolo getIstanzaCalcolo()
    {
        return istanzaCalcolo;
    }

    public String getMessaggioAggi()
    {
        return istanzaCalcolo.getMessaggioAggi();
    }

    public String getMessaggioRicavi()
    {
        return istanzaCalcolo.getMessaggioRicavi();
    }

    /**
     * Always three rows in the order declared, estimated, minimum; quadroG only switches the
     * labels from ricavi to compensi, the values come from the same getters.
     */
    public Esito.myDescrzioniValore[] getRicavi()
    {
        myRicaviS = new myDescrzioniValore[3];
        if (getIstanzaCalcolo().quadroG)
        {
            myRicaviS[0] = new myDescrzioniValore("Compensi dichiarati", getIstanzaCalcolo().getRicavoDichiarato());
            myRicaviS[1] = new myDescrzioniValore("Compenso puntuale di riferimento", getIstanzaCalcolo().getRicavoStimato());
            myRicaviS[2] = new myDescrzioniValore("Compenso minimo ammissibile", getIstanzaCalcolo().getRicavoMinimo());
        }
        else
        {
            myRicaviS[0] = new myDescrzioniValore("Ricavo dichiarato", getIstanzaCalcolo().getRicavoDichiarato());
            myRicaviS[1] = new myDescrzioniValore("Ricavo puntuale di riferimento", getIstanzaCalcolo().getRicavoStimato());
            myRicaviS[2] = new myDescrzioniValore("Ricavo minimo ammissibile", getIstanzaCalcolo().getRicavoMinimo());
        }

        return myRicaviS;
    }

    public Esito.myCluster[] setClusters()
    {

        // One row per cluster probability, labelled with a 1-based number, e.g. index 0 becomes "1
        // - " plus its description; the descriptions array must be at least as long as the
        // probabilities array.
        myClusterS = new myCluster[istanzaCalcolo.getValoriProbabilitaCluster().length];
        for (int i = 0; i <= istanzaCalcolo.getValoriProbabilitaCluster().length - 1; i++)
        {
            String value = istanzaCalcolo.getValoriProbabilitaCluster()[i];
            myClusterS[i] = new myCluster((i + 1) + " - " + istanzaCalcolo.getDescrizioniGruppiOmogenei()[i], value);
        }
        return myClusterS;
    }

    public Esito.myDescrzioniDue[] setTerrSempl(List<String> listaFileTerr)
    {
        // Allocated before the loop because caricaVettoreTerritorialita writes into it by
        // position; entry i uses file i and territoriality value i.
        myTerritorio = new myDescrzioniDue[listaFileTerr.size()];
        for (int i = 0; i < listaFileTerr.size(); i++)
        {
            caricaVettoreTerritorialita(listaFileTerr.get(i), i);
        }
        return myTerritorio;
    }

    /**
     * Same shape as setTerrSempl but each entry carries only the file's heading, with an empty
     * value string.
     */
    public Esito.myDescrzioniDue[] setTerrSoloDescr(List<String> listaFileTerr)
    {
        myTerritorio = new myDescrzioniDue[listaFileTerr.size()];
        for (int i = 0; i < listaFileTerr.size(); i++)
        {
            String descrizione = "";
            String territorialita = "";
            descrizione = EsitoSet.getDescrizioniTerritorialita(listaFileTerr.get(i)).elementAt(0).toString();
            myTerritorio[i] = new myDescrzioniDue(descrizione, territorialita);
        }
        return myTerritorio;
    }

    public Esito.myDescrzioniValore[] setTerrPond(int indice, List<String> listaFileTerr)
    {
        String nomeFile = listaFileTerr.get(indice);
        myTerrPond = new myDescrzioniValore[istanzaCalcolo.getValoriPonderazioneTerritoriale(indice).length];
        for (int i = 0; i <= istanzaCalcolo.getValoriPonderazioneTerritoriale(indice).length - 1; i++)
        {
            // Element i+1 because element 0 of the list is the heading, so the list needs one more
            // entry than there are weighting values.
            String descrizioneTerr = "Cluster " + (i + 1) + " - " + EsitoSet.getDescrizioniTerritorialita(nomeFile).elementAt(i + 1).toString();
            String valore = istanzaCalcolo.getValoriPonderazioneTerritoriale(indice)[i];
            // The value string is parsed with new Double, so a non-numeric string throws
            // NumberFormatException.
            myTerrPond[i] = new myDescrzioniValore(descrizioneTerr, new Double(valore));
        }
        return myTerrPond;
    }

    public Esito.myDescrzioniValore[] setVarXricavo()
    {
        // Descriptions and values are paired by position; the descriptions array must be at least
        // as long as the values array.
        myVarXricavo = new myDescrzioniValore[istanzaCalcolo.getValoriRegressione().length];
        for (int i = 0; i <= istanzaCalcolo.getValoriRegressione().length - 1; i++)
        {
            String valore = istanzaCalcolo.getValoriRegressione()[i];
            String descrizione = istanzaCalcolo.getDescrizioniRegressione()[i];
            myVarXricavo[i] = new myDescrzioniValore(descrizione, new Double(valore));
        }
        return myVarXricavo;
    }

    public Esito.myTerrPondParam[] caricaParametriTerrPond(int indice, List<String> listaFileTerr)
    {
        String tipo;
        String livello;
        String numCluster;
        // Builds indice+1 entries, one for each of the first indice+1 files, so the list must hold
        // at least that many; each entry takes elements 0, 1 and 2 of that file's parameter vector
        // as type, level and cluster count.
        myTerrPondParamS = new myTerrPondParam[indice + 1];
        Vector appoggio = null;
        for (int i = 0; i <= indice; i++)
        {
            String nomeFile = listaFileTerr.get(i);
            appoggio = EsitoSet.getParametriTerritorialita(nomeFile);
            tipo = (String) appoggio.elementAt(0);
            livello = (String) appoggio.elementAt(1);
            numCluster = (String) appoggio.elementAt(2);
            myTerrPondParamS[i] = new myTerrPondParam(tipo, livello, numCluster);
        }
        return myTerrPondParamS;
    }

    /**
     * Both vectors are replaced only after the reader finishes, so an exception from reading
     * leaves the previous lists in place.
     */
    public void caricaVettoriElenchiVariabili(BeanStudioInElaborazione studioInElab) throws JAXBException, IOException, Exception
    {
        GestoreElencoVariabiliAdReg gestore = new GestoreElencoVariabiliAdReg(studioInElab);
        elencoVariabiliAD = gestore.getElencoVariabiliAd();
        elencoVariabiliReg = gestore.getElencoVariabiliReg();
    }

    public Vector<VariabileInElenco> getElencoVariabiliAD()
    {
        return elencoVariabiliAD;
    }

    public Vector<VariabileInElenco> getElencoVariabiliReg()
    {
        return elencoVariabiliReg;
    }
}
