/*
 * Loads regression data for a study from bundled resources and stores it on the Motore. The
 * resource correspondence table turns symbolic keys into file names. The REG_COEFF file gives the
 * RMSE matrix and the coefficient matrices. Then one REG_INV matrix is loaded per cluster. A
 * cluster with no mapped file gets a zero matrix at its position, sized like the first loaded
 * matrix, so the final list has one entry per cluster in cluster order. Any failure to read or
 * decode a resource is rethrown as CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.RegCoeffResult;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

public class CaricatoreMatriciRegrDiretto implements CaricatoreMatrici {
  /**
   * Comes from the Calcolo given to the constructor; getNomeRisorsa returns null for a key with no
   * file, which caricaMatrici treats as a missing cluster matrix.
   */
  private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
  /**
   * Decoder passed to getResource for the REG_COEFF file; it yields both the RMSE matrix and the
   * coefficient list.
   */
  protected LinearResourceCodec<RegCoeffResult> mRegCoefCodec;
  /**
   * Decoder passed to getResource for each cluster's REG_INV file.
   */
  protected LinearResourceCodec<Matrice> mRegInvCodec;

  public CaricatoreMatriciRegrDiretto(Calcolo calcolo) {
    mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
  }

  /**
   *
   * Permette di caricare le matrici tramite l'utilizzo della tabella di corrispondenza su file e di 2 codec, uno per la matrice di regressione inv e uno per il
   * file con i coefficienti della stessa.
   *
   * @param motore - contiene ad esempio il numero di cluster
   * @param codiceStudio - contiene ad esempio "IDTE"
   * @param codiceRegione - scelto dall'utente
   * @throws CaricatoreRisorsaException
   */
  @Override
  public void caricaMatrici(Motore motore, String codiceStudio, String codiceRegione) throws CaricatoreRisorsaException {
    int numeroCluster = motore.getNumCluster();

    // Cerca e carica il file dei coefficienti di regressione
    String regCoeffFilename = mCorrispondenzaRisorseStudio.getNomeRisorsa("REG_COEFF");
    StringBuffer sbRegCoeffPath = new StringBuffer("/finanze/IDTE/studi2017/risorse/dati/");
    sbRegCoeffPath.append(codiceStudio);
    // codiceRegione must not be null, because equals is called on it.
    if (!codiceRegione.equals("")) {
      sbRegCoeffPath.append("/");
      sbRegCoeffPath.append(codiceRegione);
      sbRegCoeffPath.append("_");
      sbRegCoeffPath.append(codiceStudio);
    }
    sbRegCoeffPath.append("/");
    sbRegCoeffPath.append(regCoeffFilename);

    String name = sbRegCoeffPath.toString();
    InputStreamResourcesService<RegCoeffResult> resMatriceSvc = new InputStreamResourcesService<RegCoeffResult>();

    RegCoeffResult regCoeffResult = null;
    try {
      regCoeffResult = resMatriceSvc.getResource(name, mRegCoefCodec);
    }
    catch (ResourceServiceException e) {
      throw new CaricatoreRisorsaException(e);
    }

    // A null decode result is treated as a failure, just like a service exception.
    if (regCoeffResult == null) {
      StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa REG_COEFF per lo studio ");
      sbMsg.append(codiceStudio);
      throw new CaricatoreRisorsaException(sbMsg.toString());
    }

    Matrice matriceRms = regCoeffResult.getMatriceRms();
    motore.setMatriceRmse(matriceRms);

    // The raw cast requires the codec to return a Vector at runtime; any other List type would
    // throw ClassCastException here.
    Vector<Matrice> listaMatriciCoefficienti = (Vector) regCoeffResult.getListaMatriciCoefficienti();
    motore.setMatriciCoefficientiRegressione(listaMatriciCoefficienti);

    InputStreamResourcesService<Matrice> resMatriceRegSvc = new InputStreamResourcesService<Matrice>();
    // See if there are matrix that must be substituted with a zero matrix
    List<Integer> listaClusterMatriciMancanti = new ArrayList<Integer>();
    Vector<Matrice> listaMatriciRegressione = new Vector<Matrice>();

    // Cluster numbers run from 1 to numeroCluster, and each one forms a key such as "REG_INV3".
    // Loaded matrices are appended in order, so after this loop they are packed with no gaps.
    for (int cluster = 1; cluster < numeroCluster + 1; cluster++) {
      // Caricamento delle matrici di regressione
      StringBuilder sbNomeCodificatoRegInvNima = new StringBuilder("REG_INV");
      sbNomeCodificatoRegInvNima.append(cluster);
      String nomeCodificatoRegInvNima = sbNomeCodificatoRegInvNima.toString();
      String regInvNimaFilename = mCorrispondenzaRisorseStudio.getNomeRisorsa(nomeCodificatoRegInvNima);
      Matrice matriceRegressione = null;

      // A key with no file is not an error here; its zero-based index is kept so a zero matrix can
      // fill that slot later.
      if (regInvNimaFilename == null) {
        listaClusterMatriciMancanti.add(cluster - 1);
      }
      else {
        StringBuffer sbRegInvNimaPath = new StringBuffer("/finanze/IDTE/studi2017/risorse/dati/");
        sbRegInvNimaPath.append(codiceStudio);
        if (!codiceRegione.equals("")) {
          sbRegInvNimaPath.append("/");
          sbRegInvNimaPath.append(codiceRegione);
          sbRegInvNimaPath.append("_");
          sbRegInvNimaPath.append(codiceStudio);
        }
        sbRegInvNimaPath.append("/");
        sbRegInvNimaPath.append(regInvNimaFilename);

        try {
          matriceRegressione = resMatriceRegSvc.getResource(sbRegInvNimaPath.toString(), mRegInvCodec);
        }
        catch (ResourceServiceException e) {
          throw new CaricatoreRisorsaException(e);
        }
        if (matriceRegressione == null) {
          StringBuilder sbMsg = new StringBuilder("Impossibile caricare la matrice di regressione REG_INV del cluster ");
          sbMsg.append(cluster);
          sbMsg.append(" per lo studio ");
          sbMsg.append(codiceStudio);
          throw new CaricatoreRisorsaException(sbMsg.toString());
        }
        listaMatriciRegressione.add(matriceRegressione);
      }
    }

    // Insert a zero matrix in place of each missing cluster matrix
    int righe;
    int colonne;
    Matrice matriceRegressioneMancante = null;

    // The missing indices are in ascending order, so each insert lands at its final position.
    // Example with 4 clusters where 2 and 3 are missing: [M1,M4] becomes [M1,Z,M4] and then
    // [M1,Z,Z,M4].
    for (Integer indiceClusterMancante : listaClusterMatriciMancanti) {
      // A missing cluster can only be filled if at least one matrix loaded, since the zero matrix
      // takes its size from one. If no cluster is missing, this loop does not run.
      if (listaMatriciRegressione.size() == 0) {
        throw new CaricatoreRisorsaException("Nessuna matrice REG INV caricata, impossibile creare una matrice zero");
      }

      // Index 0 always holds a matrix of the loaded size: either the first loaded matrix, or a
      // zero matrix that was created with that same size.
      righe = listaMatriciRegressione.get(0).righe;
      colonne = listaMatriciRegressione.get(0).colonne;

      try {
        matriceRegressioneMancante = MetodiUtili.creaMatriceZero(righe, colonne);
        listaMatriciRegressione.add(indiceClusterMancante, matriceRegressioneMancante);
      }
      catch (MatriceException e) {
        throw new CaricatoreRisorsaException(e);
      }
    }

    motore.setMatriciRegressione(listaMatriciRegressione);
  }

  @Override
  public void caricaMatriciProf(Motore motore, String codiceStudio) throws CaricatoreRisorsaException {
    // With an empty region, the paths leave out the region segment.
    caricaMatrici(motore, codiceStudio, "");
  }
}
