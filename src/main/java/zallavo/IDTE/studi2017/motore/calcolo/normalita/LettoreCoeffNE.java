package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciRegionali;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.risorse.ResourcesLoader;
import zallavo.IDTE.studi2017.libreria.xml.normalita.coeff.ClusterType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.coeff.CodStudioType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.coeff.CoeffIncCosGestRicNEType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond.CodStudioNoPondType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond.CoeffAmmBeniNEType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond.RegioneType;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

/**
 * LettoreCoeffNE.java.
 * Classe con ausilio di metodi per il calcolo del coefficiente di maggior ricavo necessario nei controlli di
 * normalita' economica.
 * 
 */
@Deprecated
public class LettoreCoeffNE implements GericoConstants {

    /**
     * Lista dei codici file per coefficienti ponderati per cluster.
     */
   private String[] fileCoefficientiPondCluster = {"ne_coeffinccncompne",
       "ne_coeffinccoscarne",
       "ne_coeffinccosgestricne",
       "ne_coeffinccosgestvalprodne",
       "ne_coeffinccvprodne",
       "ne_coeffincondivricne"};
   
    
   /**
    * Lista dei codici file per coefficienti non ponderati per cluster.
    */
    private String[] fileCoefficientiNoPondCluster = {"ne_coeffammbenine",
        "ne_coeffinccosdispne",
        "ne_coeffinccoslocfne"};
    
    /** Booleano che indica se il coefficiente e' ponderato o meno. */
    private boolean coefficientePonderato;
    

    /**
     * @param percorsoFile Percorso della risorsa xml.
     * @return il rootElement per la sorgente xml caricata
     * @throws JAXBException
     */
    private Object valorizzaRootElement(final String percorsoFile) throws JAXBException, IOException {
        // Returns the JAXB root, either CoeffIncCosGestRicNEType or CoeffAmmBeniNEType depending
        // on coefficientePonderato. That field must be set before this call.
        Object rootElement = null;

        // Creazione StreamSource
        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        // The stream is not closed here.
        StreamSource ss = new StreamSource(
                // carica l'apposito file dalle risorse
                lettoreRisorse.creaInputStreamDaJar(
                percorsoFile));

        // Si setta l'oggetto rootElement
        JAXBContext jc = null;
        // Both packages are read with the same root class for every file in their group, so every
        // weighted file must follow the coeff schema.
        if (this.coefficientePonderato) {
            // caso di calcolo ponderato

            // imposta il contesto
            jc = JAXBContext.newInstance("zallavo.IDTE.studi2017.libreria.xml.normalita.coeff");
            Unmarshaller unmash = jc.createUnmarshaller();

            // trasforma lo StreamSource in JAXBElement di CoeffIncCosGestRicNEType
            JAXBElement<CoeffIncCosGestRicNEType> jaxbElement = unmash.unmarshal(ss, CoeffIncCosGestRicNEType.class);

            // ottiene i dati da rootElement
            rootElement = jaxbElement.getValue();
        }
        else {
            // caso di calcolo non ponderato

            // imposta il contesto
            jc = JAXBContext.newInstance("zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond");
            Unmarshaller unmash = jc.createUnmarshaller();

            // trasforma lo StreamSource in JAXBElement di CoeffAmmBeniNEType
            JAXBElement<CoeffAmmBeniNEType> jaxbElement = unmash.unmarshal(ss, CoeffAmmBeniNEType.class);

            // ottiene i dati da rootElement
            rootElement = jaxbElement.getValue();
        }

        return rootElement;
    }

    /**
     * Calcola il coefficiente di MR.
     * 
     * @param calcolo Oggetto di tipo Calcolo.
     * @param codiceStudio Codice dello studio.
     * @param filePath Percorso del file di supporto per il calcolo del coefficiente di maggior ricavo.
     * @param isImpresa Flag ad indicare se la tipologia di dichiarazione e' impresa.
     * @return Coefficiente di maggior ricavo.
     * @throws Exception Java generica.
     */
    public double calcolaCoeffMR(final Calcolo calcolo,
            final String codiceStudio,
            final String filePath,
            final boolean isImpresa)
    throws Exception {

        // stabilisce se il coefficiente deve essere ponderato o meno
        if(Arrays.asList(fileCoefficientiPondCluster).contains(filePath)){
            // This field is instance state set on each call, so one instance must not be shared
            // across concurrent calls.
            this.coefficientePonderato = true;
        }else if(Arrays.asList(fileCoefficientiNoPondCluster).contains(filePath)){
            this.coefficientePonderato = false;
        }else{
            // Any file code outside the two lists is rejected before any resource is opened.
            throw new Exception("LettoreCoeffNE: File dei coefficienti "+filePath+" inesistente");
        }

        // Costruisce l'xml del file contenente i coefficienti
        StringBuilder sbRisorsaFilePath = new StringBuilder();
        // Example path for study XX01 and file ne_coeffammbenine:
        // /zallavo/IDTE/studi2017/risorse/dati/xx01/xx01_ne_coeffammbenine.xml.
        sbRisorsaFilePath.append("/finanze/IDTE/studi2017/risorse/dati/");
        sbRisorsaFilePath.append(codiceStudio.toLowerCase());
        sbRisorsaFilePath.append("/");
        sbRisorsaFilePath.append(codiceStudio.toLowerCase());
        sbRisorsaFilePath.append("_");
        sbRisorsaFilePath.append(filePath);
        sbRisorsaFilePath.append(".xml");

        // The study code must be non-null, because toLowerCase is called on it above.
        Object rootElement = null;

        //Controlla che la risorsa esista
        if(ResourcesLoader.class.getResourceAsStream(sbRisorsaFilePath.toString())==null){
            // Checks existence through the class loader of ResourcesLoader, so that the failure
            // message names the full path. The stream opened for the check is not closed.
            throw new Exception("LettoreCoeffNE::calcolaCoeffMR " +
            		"impossibile caricare il coefficiente in quanto non esiste il file "+
            		sbRisorsaFilePath.toString());
        }
        // Must come after coefficientePonderato is set, because it chooses the JAXB package.
        rootElement = this.valorizzaRootElement(sbRisorsaFilePath.toString());

        // variabile per memorizzare il coefficiente previsto
        double coeff = 1;

        // caso di calcolo ponderato (COEFF del nodo Cluster)
        if(coefficientePonderato){
            // The weighted coefficient is a probability-weighted mean of the cluster coefficients,
            // rounded to 4 decimals.
            coeff = this.calcolaCoeffPonderato(calcolo,
                    codiceStudio,
                    rootElement);
        }else{
            // Throws NumberFormatException if the chosen coefficient string is not numeric, and
            // NullPointerException if it is null.
            coeff = Double.parseDouble(this.calcolaCoeffNonPonderato(calcolo,
                    codiceStudio,
                    isImpresa,
                    rootElement));
        }

        // ritorno il coefficiente calcolato
        return coeff;
    }

    /**
     * Ottiene il nodo cluster previsto dallo studio.
     * 
     * @param codiceStudio Codice dello studio.
     * @param clusterNumero Numero del cluster di interesse.
     * @param codiceRegione Codice della regione nella quale e' ubicato il contribuente.
     * @param rootElement Nodo principale definito nel file xml di riferimento.
     * @return Nodo cluster di riferimento.
     */
    private ClusterType getNodoClusterPond(final String codiceStudio,
            final String clusterNumero,
            final String codiceRegione,
            final Object rootElement){
        // ottiene la lista dei codici studio dal rootElement, in particolare
        // enumera la lista di nodi cluster settando come riferimento le eventuali regioni
        CodStudioType codStudioElement = this.ottieniElementoCodiceStudioPond(codiceStudio,
                codiceRegione,
                rootElement);

        /*
         * enumera la lista di sottonodi "cluster" alla ricerca di quello di interesse
         * settando come riferimento il numero del cluster
         */
        Iterator iterator = codStudioElement.getCluster().iterator();
        // Linear scan; the first cluster whose numero matches exactly as a string wins, so "1"
        // does not match "01".
        while (iterator.hasNext()) {
            ClusterType cluster = (ClusterType) iterator.next();
            if(cluster.getNumero().equals(clusterNumero)){
                return cluster;
            }
        }
        // altrimenti ritorna null
        // nel caso il cluster non esiste
        return null;
    }

    /**
     * Ottiene l'elemento del codice studio previsto dallo studio.
     * 
     * @param codiceStudio Codice dello studio.
     * @param codiceRegione Codice della regione nella quale e' ubicato il contribuente.
     * @param rootElement Nodo principale definito nel file xml di riferimento.
     * @return Elemento di classe CodStudioType, oppure <b>null</b> se non presente.
     */
    private CodStudioType ottieniElementoCodiceStudioPond(final String codiceStudio,
            final String codiceRegione,
            final Object rootElement){
        // A study entry with no region matches any region. The first match in file order wins, so
        // region-less entries placed first shadow the regional ones.
        Iterator iterator = ((CoeffIncCosGestRicNEType) rootElement).getCodStudio().iterator();
        while (iterator.hasNext()) {
            CodStudioType element = (CodStudioType) iterator.next();
            if(element.getNome().equals(codiceStudio)
              && (element.getRegione() == null || element.getRegione().equals(codiceRegione))){
                    return element;
            }
        }
        // getNodoClusterPond does not check for null, so an unmatched study makes it throw
        // NullPointerException.
        return null;
    }

    /**
     * Ottiene il coefficiente del cluster previsto dallo studio.
     * 
     * @param codiceStudio Codice dello studio.
     * @param clusterNumero Numero del cluster di interesse.
     * @param codiceRegione Codice della regione di interesse.
     * @param rootElement Nodo principale definito nel file xml di riferimento.
     * @return Coefficiente del cluster.
     */
    private String getCoefficienteClusterPond(final String codiceStudio,
            final String clusterNumero,
            final String codiceRegione,
            final Object rootElement) {
        // Throws NullPointerException when no cluster with this number exists.
        ClusterType cluster = this.getNodoClusterPond(codiceStudio, clusterNumero, codiceRegione, rootElement);
        return cluster.getCoeff();
    }

    /**
     * Calcola il coefficiente ponderato.
     * 
     * @param calcolo Oggetto di tipo Calcolo.
     * @param codiceStudio Codice dello studio.
     * @param rootElement Nodo principale definito nel file xml di riferimento.
     * @return Coefficiente per il calcolo del maggior ricavo.
     * @throws Exception Java generica.
     */
    private double calcolaCoeffPonderato(final Calcolo calcolo,
            final String codiceStudio,
            final Object rootElement)
    throws Exception {

        // variable per memorizzare il coefficiente ponderato applicabile al cluster
        double coeff = 0;
        // Accumulates the sum of coeff times probability over the clusters.
        double coeffPond = 0;

        // variabile per memorizzare il numero del cluster al quale e' stato assegnato il contribuente
        String clusterNumero = null;

        // variable per memorizzare il codice regione di riferimento per questo calcolo
        String codiceRegione = CodiciRegionali.getValoreCodiceRegione(codiceStudio, calcolo.getPosizione());


        /*
         * Effettua il calcolo della probabilita' d'appartenenza del contribuente nei diversi cluster.
         */

        // recupera dalla classe Calcolo il modello dichiarazione
        String modelloDichiarazione = (String) calcolo.getPosizione().get("ModelloDichiarazione");


        // estrazione dei moduli per il calcolo delle probabilita'

        // estrae il modulo JAVA per il calcolo della analisi discriminante
        CalcoloDiscriminante moduloCalcoloDiscriminante = calcolo.getModuloCalcoloDiscriminante();

        // estrae il modulo JAVA per il calcolo della matrice di regressione
        CaricatoreMatrici moduloCaricatoreMatriciRegressione = calcolo.getModuloCaricatoreMatriciRegressione();

        // The region code from CodiciRegionali selects both the XML study entry and the matrices.
        Motore m = new Motore(codiceStudio,
                codiceRegione,
                moduloCalcoloDiscriminante,
                moduloCaricatoreMatriciRegressione);

        // setta numero dei cluster
        m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);

        // carica la matrice
        // TODO NO EVIDENZE COME FACCIO A SAPERE SE SONO PROFESSIONISTA?
        if(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)
                && calcolo.tipoReddito==2) {
            // Professional matrices are used only for studies with a double accounting frame and
            // tipoReddito 2.
            m.caricaMatriciProf();
        }else{
            m.caricaMatrici();
        }

        // setta il vettore discriminante tramite i dati del calcolo dell'analisi discriminante
        m.setVettoreDiscriminante(calcolo.getValoriCalcolatiAnalisiDiscriminante());

        // calcola i valori dell'analisi discriminante
        Vector probabilita = m.calcolaAnalisiDiscriminante();

        // prova cicicamente per recuperare i coefficienti di ciascun cluster
        for(int j = 0; j < calcolo.getValoriProbabilitaCluster().length; j++) {
            // Clusters are numbered from 1, while the probability vector is indexed from 0. The
            // loop bound comes from getValoriProbabilitaCluster, so the probability vector must
            // have at least that many entries. Example: with probabilities 0.7 and 0.3 and
            // coefficients 1.2 and 0.8, the result is 0.84 + 0.24 = 1.08.
            clusterNumero = Integer.toString(j + 1); // si definisce il numero del cluster

            // ottiene il coefficiente del cluster di riferimento dal file xml
            coeff = Double.parseDouble(this.getCoefficienteClusterPond(codiceStudio,
                    clusterNumero,
                    codiceRegione,
                    rootElement));

            // aggiunge il coefficiente pesato alla somma totale
            coeffPond = coeffPond + (coeff * (Double)probabilita.get(j));
        }

        // rende il valore calcolato del coefficiente
        coeffPond = CalcoliUtili.roundSas8(coeffPond, 4);

        // ritorna il coefficiente pesato
        return coeffPond;
    }

    /**
     * Attribuisce il valore dell'elemento che contiene il codice per il calcolo del coefficiente.
     * 
     * @param codiceStudio Codice dello studio.
     * @param isImpresa Flag ad indicare se la tipologia di dichiarazione e' impresa.
     * @param rootElement Nodo principale definito nel file xml di riferimento.
     * @return Elemento che contiene il coefficiente per il calcolo della maggior ricavo.
     */
    private CodStudioNoPondType ottieniElemementoCodiceStudioNoPond(final String codiceStudio,
            final boolean isImpresa,
            final Object rootElement){
        // Matching is on name and, when present, on isImpresa compared with "true" or "false". A
        // missing isImpresa matches both, and the first match wins.
        Iterator iterator = ((CoeffAmmBeniNEType) rootElement).getCodStudio().iterator();
        while (iterator.hasNext()) {
            CodStudioNoPondType element = (CodStudioNoPondType) iterator.next();
            if(element.getNome().equals(codiceStudio)){
                if((element.getIsImpresa() == null || element.getIsImpresa().equals(String.valueOf(isImpresa)))){
                    return element;
                }
            }
        }
        // calcolaCoeffNonPonderato dereferences this result without a check, so a null return
        // causes NullPointerException there.
        return null;
    }

    /**
     * Calcola il coefficiente di maggior ricavo.
     * 
     * @param calcolo Oggetto di tipo Calcolo.
     * @param codiceStudio Codice dello studio.
     * @param isImpresa Flag ad indicare se la tipologia di dichiarazione e' impresa.
     * @param rootElement Nodo principale definito nel file xml di riferimento.
     * @return Il valore non ponderato del coefficiente.
     * @throws IOException Eccezione Java di I/O.
     * @throws Exception Java generica.
     */
    private String calcolaCoeffNonPonderato(final Calcolo calcolo,
            final String codiceStudio,
            final boolean isImpresa,
            final Object rootElement)
    throws IOException, Exception {

        // variabile contenente il coefficiente
        String coeff = "1";

       // recupera l'elemento codiceStudio dell'xml
        CodStudioNoPondType studio = this.ottieniElemementoCodiceStudioNoPond(codiceStudio,isImpresa,rootElement);

        // variable per verificare se si tratta di un calcolo regionale
        boolean calcoloRegionale = !(calcolo.getCodiceRegione().equals(""));

        // caso di codice regione
        if(calcoloRegionale){
            // definisce il codice regione di riferimento
            String codiceRegione = CodiciRegionali.getValoreCodiceRegione(codiceStudio,calcolo.getPosizione());

            // estrae la lista degli elementi regioni
            List<RegioneType> regioni = studio.getRegione();

            // enumera la lista di elementi regioni
            for (final RegioneType r:regioni) {
                // controller in cerca dell'elemento col codice di riferimento
                if(r.getCodiceRegione().equals(codiceRegione)) {
                    // attribuisce il coefficiente relativo alla regione
                    coeff = r.getCoeffRegione();
                }
            }
        }else{
            // in caso di calcolo non regionale prende il coeff presente
            coeff = studio.getCoeff();
        }

        // ritorna il coefficiente
        return coeff;
    }
}
