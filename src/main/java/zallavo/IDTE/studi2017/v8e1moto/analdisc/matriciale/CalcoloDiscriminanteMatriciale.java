package zallavo.IDTE.studi2017.v8e1moto.analdisc.matriciale;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminanteException;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

/**
 * Softmax over clusters: each cluster weight is exp(-q/2) of its quadratic form q, normalised so
 * the probabilities sum to 1.
 */
public class CalcoloDiscriminanteMatriciale implements CalcoloDiscriminante {
  /**
   * Calcola la probabilita' di appartenere ad ogni cluster
   * 
   * @param motore
   * @param codiceStudio
   * @return List<Double>
   * @throws CalcoloDiscriminanteException
   */
  @Override
  public List<Double> calcola(Motore motore, String codiceStudio) throws CalcoloDiscriminanteException {

    // Presi gli ingressi prepara le variabili per calcolare l'analisi
    // discriminante
    int numeroCluster = motore.getMatriciMedie().size();
    double[] numeratori = new double[numeroCluster];
    List<Double> probabilita = new Vector<Double>();
    double sommaProb;
    double denominatore;
    Matrice vettoreMedio;
    double appo, minimo, appo2;

    Vector spieg;
    Vector vclu;
    String[] vclu1;

    // **** INIZIO ANALISI DISCRIMINANTE *******************************************

    // Traccia il punto di chiamata del metodo e inizializza alcune variabili
    sommaProb = 0.;
    denominatore = 0.;

    if (motore.getLivelloTrace() > 0) {
      motore.getParametriTrace().removeAllElements();
      motore.getParametriTrace().addElement("Inizio CalcolaAnalisiDiscriminante");
      motore.scriviTrace();
    }

    appo = 0.;
    // Sentinel just below Double.MAX_VALUE; any finite quadratic form replaces it, so after the
    // scan it holds the smallest exponent.
    minimo = 1.7969E308;
    appo2 = 0.;

    try {

      // Calcola l'esponente di ogni cluster rispetto al suo vettore medio
      for (int t = 0; t < numeroCluster; t++) {
        // Cluster order follows getMatriciMedie(), so index t here is the same t used in the
        // returned list and in the cluster labels t+1.
        vettoreMedio = (Matrice) motore.getMatriciMedie().elementAt(t);
        numeratori[t] = this.calcolaEsponenziale(motore, vettoreMedio);
      } // Fine for(t..

      for (int t = 0; t < numeroCluster; t++) {
        appo = numeratori[t];

        if (appo < minimo) {
          minimo = appo;
        }
      } // Fine for(t..

      // Subtracting the minimum before exp keeps the best cluster at exp(0)=1, so the denominator
      // is at least 1 and large exponents cannot underflow all terms to zero. Example: q = 1000
      // and 1004 become 0 and 4, giving weights 1 and exp(-2).
      for (int t = 0; t < numeroCluster; t++) {
        appo2 = numeratori[t] - minimo;
        numeratori[t] = appo2;
      } // Fine for(t..

      // Calcola i numeratori e il denominatore come somma degli esponenziali
      for (int t = 0; t < numeroCluster; t++) {
        // The shift by the minimum cancels in the ratio, so probabilities equal exp(-q/2)/sum
        // without it.
        numeratori[t] = Math.exp(numeratori[t] * -0.5);
        denominatore += numeratori[t];
      }

      // Traccia il denominatore e il numero di cluster e di variabili
      if (motore.getLivelloTrace() > 8) {
        motore.getParametriTrace().removeAllElements();
        motore.getParametriTrace().addElement("Denominatore ");
        motore.getParametriTrace().addElement(new Double(denominatore));
        motore.getParametriTrace().addElement("Numero cluster");
        motore.getParametriTrace().addElement(new Integer(numeroCluster));
        motore.getParametriTrace().addElement("Numero variabili");
        motore.getParametriTrace().addElement(new Integer(motore.getVettoreDiscriminante().size()));
        motore.scriviTrace();
      } // Fine if(motore..

      // spieg holds display lines and vclu holds one String[4] per cluster; only slots 0 and 1 are
      // filled, the rest stay null.
      spieg = new Vector();
      vclu = new Vector();
      vclu1 = new String[4];
      MetodiUtili mu = new MetodiUtili();

      // Calcola le probabilita'
      for (int t = 0; t < numeroCluster; t++) {
        // Per ogni cluster calcola la probabilita' ...
        probabilita.add(new Double(numeratori[t] / denominatore));
        // sommaProb is only traced; it should be close to 1 and serves as a check.
        sommaProb += numeratori[t] / denominatore;

        // Rounds to a percentage with three decimals: p=0.1234567 gives 12345.67, rounded to
        // 12346, then 12.346.
        double pb1 = probabilita.get(t).doubleValue() * 100000;
        long pb = Math.round(pb1);
        Long pb2 = new Long(pb);
        pb1 = pb2.doubleValue() / 1000.;

        spieg.addElement("Cluster N. " + mu.allineaDestra(new Integer(t + 1).toString(), 2) + " Probabilita' "
            + mu.allineaDestra(new Double(pb1).toString(), 5));

        vclu1 = new String[4];
        vclu1[0] = new Integer(t + 1).toString();
        vclu1[1] = new Double(pb1).toString();

        vclu.addElement(vclu1);

        // Traccia il numeratore ... e la probabilita' per ogni cluster
        if (motore.getLivelloTrace() > 8) {
          motore.getParametriTrace().removeAllElements();
          motore.getParametriTrace().addElement("Cluster N.");
          motore.getParametriTrace().addElement(new Integer(t + 1));
          motore.getParametriTrace().addElement("Numeratore");
          motore.getParametriTrace().addElement(new Double(numeratori[t]));
          motore.getParametriTrace().addElement("Probabilita'");
          // The trace records the unrounded probability, while spieg and vclu carry the rounded
          // percentage.
          motore.getParametriTrace().addElement(probabilita.get(t));
          motore.scriviTrace();
        } // Fine if(motore..
      } // Fine for(t..

      // The explanations and the cluster vector replace whatever the Esito held before, on every
      // call.
      motore.getEsito().setSpiegazioni(spieg);
      motore.getEsito().setVettoreCluster(vclu);

      // Traccia la somma delle probabilita'
      if (motore.getLivelloTrace() > 0) {
        motore.getParametriTrace().removeAllElements();
        motore.getParametriTrace().addElement("Fine CalcolaAnalisiDiscriminante");
        motore.getParametriTrace().addElement("Somma Probabilita'");
        motore.getParametriTrace().addElement(new Double(sommaProb));
        motore.getParametriTrace().addElement("Probabilita'");
        motore.getParametriTrace().addElement(probabilita.toString());
        motore.scriviTrace();
      } // Fine if(motore..
    }
    catch (IOException e) {
      throw new CalcoloDiscriminanteException(e);
    }
    catch (MatriceException e) {
      throw new CalcoloDiscriminanteException(e);
    }

    // With zero clusters the list is empty and no division happens.
    return probabilita;
  }

  /**
   * Calcola la distanza tra la matrice input e quella media
   * 
   * @param motore
   * @param media
   * @return double
   * @throws MatriceException
   * @throws IOException
   */
  private double calcolaEsponenziale(Motore motore, Matrice media) throws MatriceException, IOException {
    // Returns the quadratic form (x-m) C (x-m)^T, where x is the discriminant vector as a row
    // matrix and C is the engine's covariance matrix; the result is the single element of a 1x1
    // product.
    double risultato = 0;

    if (motore.getLivelloTrace() > 1) {
      motore.getParametriTrace().removeAllElements();
      motore.getParametriTrace().addElement("Inizio CalcolaEsponenziale");
      motore.scriviTrace();
    }

    // Trasforma il vettore discriminante in matrice
    Matrice matriceInput = Motore.vector2matrix(motore.getVettoreDiscriminante());
    // The input and the mean must have the same shape, or the Matrice operations throw
    // MatriceException.
    Matrice xmt = matriceInput.sottrai(media);
    Matrice xmt_t = xmt.trasposta();
    Matrice r = xmt.moltiplica(motore.getMatriceCovarianza()).moltiplica(xmt_t);
    risultato = r.elementAt(0, 0);

    if (motore.getLivelloTrace() > 1) {
      motore.getParametriTrace().removeAllElements();
      motore.getParametriTrace().addElement("Fine CalcolaEsponenziale");
      motore.getParametriTrace().addElement("Risultato");
      motore.getParametriTrace().addElement(new Double(risultato));
      motore.scriviTrace();
    }
    return risultato;
  }
}
