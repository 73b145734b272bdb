package zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.codecs.analdisc.fisher.DisCoeffCodec;
import zallavo.IDTE.studi2017.resources.codecs.analdisc.fisher.DisCoeffResult;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminanteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Calcolo della variabile discriminante utilizzando il criterio della funzione discriminante di Fisher
 *
 */
public class CalcoloDiscriminanteFunzioneFisher implements CalcoloDiscriminante {

    private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

    /**
     * Costruttore della classe
     * 
     * @param calcolo
     */
    public CalcoloDiscriminanteFunzioneFisher(Calcolo calcolo) {
        mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
    }

    /**
     * Esegue il calcolo della variabile discriminante
     * 
     * @param motore
     * @param codiceStudio
     * @return List<Double>
     * @throws CalcoloDiscriminanteException
     */
    @Override
    public List<Double> calcola(Motore motore, String codiceStudio) throws CalcoloDiscriminanteException {
        // Filled with one probability per cluster in cluster order; the values add up to 1 up to
        // rounding.
        List<Double> vettoreProbabilita = new Vector<Double>();

        // carica i dati per il calcolo nelle risorse di calcolo per lo studio corrente

        // caricare i dati da risorse di calcolo
        String disCoeffFilename = mCorrispondenzaRisorseStudio.getNomeRisorsa("DIS_COEFF");

        // The resource path is built as /finanze/IDTE/studi2017/risorse/dati/<codiceStudio>/<name
        // mapped to DIS_COEFF>.
        StringBuffer sbDisCoeffPath = new StringBuffer("/finanze/IDTE/studi2017/risorse/dati/");
        sbDisCoeffPath.append(codiceStudio);
        sbDisCoeffPath.append("/");
        sbDisCoeffPath.append(disCoeffFilename);

        // effettuare il caricamento dei dati da risorsa.

        InputStreamResourcesService<List<DisCoeffResult>> resSvc = new InputStreamResourcesService<List<DisCoeffResult>>();
        DisCoeffCodec codec = new DisCoeffCodec();
        List<DisCoeffResult> listaDisCoeffResult = null;
        try {
            listaDisCoeffResult = resSvc.getResource(sbDisCoeffPath.toString(), codec);
        }
        catch (ResourceServiceException e) {
            // Load failures are rethrown wrapped, so calcola reports everything through
            // CalcoloDiscriminanteException.
            throw new CalcoloDiscriminanteException(e);
        }

        // A null result is handled apart from the exception path so the message can name the
        // study.
        if (listaDisCoeffResult == null) {
            StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa DIS_COEFF per lo studio ");
            sbMsg.append(codiceStudio);
            throw new CalcoloDiscriminanteException(sbMsg.toString());
        }

        // calcolare i valori della funzione di Fisher per ciascun cluster (ne avremo uno per ogni serie di coefficienti)
        List<Double> vettoreFunzioneFisher = new ArrayList<Double>();

        int numeroCluster = motore.getNumCluster();
        // Cluster i uses entry i of the coefficient list; a list shorter than getNumCluster()
        // makes get() throw IndexOutOfBoundsException.
        for (int cluster = 0; cluster < numeroCluster; cluster++) {

            // Estrazione dei coefficienti per il cluster
            DisCoeffResult disCoeffResul = listaDisCoeffResult.get(cluster);
            Intercetta intercetta = disCoeffResul.getIntercetta();
            List<CoefficienteFisher> vettoreCoefficienti = disCoeffResul.getListaCoefficientiFisher();

            // Calcolo del valore della funzione di Fisher per il cluster corrente
            Vector<Double> vettoreDiscriminante = motore.getVettoreDiscriminante();

            // Throws IllegalArgumentException, which is not wrapped, if this cluster's coefficient
            // count differs from the discriminant vector size.
            FunzioneFisher funzioneFisher = new FunzioneFisher(intercetta, vettoreCoefficienti, vettoreDiscriminante);
            double valore = funzioneFisher.getValore();
            vettoreFunzioneFisher.add(new Double(valore));
        }

        // Calcolo delle probabilita' di appartenere a ciascun cluster
        // determinare il max tra i valori
        Double valoreMassimoFunzioneFisher = Collections.max(vettoreFunzioneFisher);

        // calcolare il denominatore
        double valoreDenominatore = .0d;
        for (Double valoreFunzioneFisher : vettoreFunzioneFisher) {
            // Subtracting the maximum keeps exp() from overflowing; the largest term is exp(0)=1,
            // so the denominator is at least 1 and never zero.
            valoreDenominatore = valoreDenominatore + Math.exp(valoreFunzioneFisher.doubleValue() - valoreMassimoFunzioneFisher.doubleValue());
        }
        Double denominatore = new Double(valoreDenominatore);

        // determinare le probabilita' per i singoli cluster
        for (int cluster = 0; cluster < numeroCluster; cluster++) {
            // Softmax: scores 2 and 0 give 1/(1+e^-2)=0.881 and 0.119.
            double valoreProbabilita = Math.exp(vettoreFunzioneFisher.get(cluster).doubleValue() - valoreMassimoFunzioneFisher.doubleValue()) / denominatore.doubleValue();
            Double probabilita = new Double(valoreProbabilita);
            vettoreProbabilita.add(probabilita);
        }

        Vector spieg = new Vector();
        Vector vclu = new Vector();

        String[] vclu1 = new String[4];

        MetodiUtili allineaD = new MetodiUtili();

        for (int t = 0; t < vettoreProbabilita.size(); t++) {

            Double pb1 = vettoreProbabilita.get(t);
            // Rounds to five decimals of the probability and then divides by 1000, giving a
            // percentage with three decimals: 0.8807971 becomes 88080, then 88.08.
            double pb2 = pb1.doubleValue() * 100000;
            long pb = Math.round(pb2);
            Long pb3 = new Long(pb);
            pb2 = pb3.doubleValue() / 1000;
            // Cluster numbers are 1-based in the text; both values are right-aligned through
            // allineaDestra to widths 2 and 5.
            spieg.addElement("Cluster N. " + allineaD.allineaDestra(new Integer(t + 1).toString(), 2) + " Probabilita' " + allineaD.allineaDestra(new Double(pb2).toString(), 5));
            // A new array is needed for each row, because the vector stores the reference and
            // reusing one would make every row the same.
            vclu1 = new String[4];
            vclu1[0] = new Integer(t + 1).toString();
            vclu1[1] = new Double(pb2).toString();
            vclu.addElement(vclu1);
        }
        // Both setters replace the result's existing vectors and fire change events for
        // explanations and clusters.
        motore.getEsito().setSpiegazioni(spieg);
        motore.getEsito().setVettoreCluster(vclu);

        return vettoreProbabilita;
    }
}
