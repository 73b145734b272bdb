/*
 * Loads regression data for a study from bundled resources into the Motore, in the same way as the
 * other direct loader. The only difference is that the coefficient file is decoded into
 * RegCoeffNoConversioneVirgolaResult. File names come from the correspondence table, and paths are
 * built from the study and optional region codes. REG_COEFF provides the RMSE matrix and the
 * coefficient matrices. Then each cluster's REG_INV matrix is read, and any cluster with no mapped
 * file gets a zero matrix in its place. The result is one regression matrix per cluster, in
 * cluster order. Read or decode errors are wrapped in CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.RegCoeffNoConversioneVirgolaResult;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

public class CaricatoreMatriciRegrDirettoNoConversioneVirgola implements CaricatoreMatrici {
  /**
   * Taken from the Calcolo in the constructor. A null file name for a REG_INV key marks that
   * cluster's matrix as missing.
   */
  private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
  /**
   * Decoder passed to getResource for the REG_COEFF file; its result supplies the RMSE matrix and
   * the coefficient list.
   */
  protected LinearResourceCodec<RegCoeffNoConversioneVirgolaResult> mRegCoefCodec;
  /**
   * Decoder passed to getResource for each per-cluster REG_INV file.
   */
  protected LinearResourceCodec<Matrice> mRegInvCodec;

  public CaricatoreMatriciRegrDirettoNoConversioneVirgola(Calcolo calcolo) {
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
    // Calling equals on codiceRegione means a null region throws NullPointerException.
    if (!codiceRegione.equals("")) {
      sbRegCoeffPath.append("/");
      sbRegCoeffPath.append(codiceRegione);
      sbRegCoeffPath.append("_");
      sbRegCoeffPath.append(codiceStudio);
    }
    sbRegCoeffPath.append("/");
    sbRegCoeffPath.append(regCoeffFilename);

    String name = sbRegCoeffPath.toString();
    InputStreamResourcesService<RegCoeffNoConversioneVirgolaResult> resMatriceSvc = new InputStreamResourcesService<RegCoeffNoConversioneVirgolaResult>();

    RegCoeffNoConversioneVirgolaResult regCoeffResult = null;
    try {
      regCoeffResult = resMatriceSvc.getResource(name, mRegCoefCodec);
    }
    catch (ResourceServiceException e) {
      throw new CaricatoreRisorsaException(e);
    }

    // A codec that returns null is turned into an explicit error naming the study.
    if (regCoeffResult == null) {
      StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa REG_COEFF per lo studio ");
      sbMsg.append(codiceStudio);
      throw new CaricatoreRisorsaException(sbMsg.toString());
    }

    Matrice matriceRms = regCoeffResult.getMatriceRms();
    motore.setMatriceRmse(matriceRms);

    // The unchecked cast to Vector fails with ClassCastException if the codec returns another List
    // implementation.
    Vector<Matrice> listaMatriciCoefficienti = (Vector) regCoeffResult.getListaMatriciCoefficienti();
    motore.setMatriciCoefficientiRegressione(listaMatriciCoefficienti);

    InputStreamResourcesService<Matrice> resMatriceRegSvc = new InputStreamResourcesService<Matrice>();
    // See if there are matrix that must be substituted with a zero matrix
    List<Integer> listaClusterMatriciMancanti = new ArrayList<Integer>();
    Vector<Matrice> listaMatriciRegressione = new Vector<Matrice>();

    // Goes through the clusters from 1 to numeroCluster and builds keys such as "REG_INV1". Found
    // matrices are appended, so the list holds only loaded matrices, in order.
    for (int cluster = 1; cluster < numeroCluster + 1; cluster++) {
      // Caricamento delle matrici di regressione
      StringBuilder sbNomeCodificatoRegInvNima = new StringBuilder("REG_INV");
      sbNomeCodificatoRegInvNima.append(cluster);
      String nomeCodificatoRegInvNima = sbNomeCodificatoRegInvNima.toString();
      String regInvNimaFilename = mCorrispondenzaRisorseStudio.getNomeRisorsa(nomeCodificatoRegInvNima);
      Matrice matriceRegressione = null;
      // A missing mapping stores its zero-based slot (cluster minus one) for the zero-fill step
      // instead of failing.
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

        // The file was mapped but decoded to nothing, so the error names both the cluster and the
        // study.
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

    // The slots are filled in ascending order, and each insert shifts the later matrices right by
    // one. With 3 clusters and cluster 1 missing, [M2,M3] becomes [Z,M2,M3].
    for (Integer indiceClusterMancante : listaClusterMatriciMancanti) {
      // The zero matrix needs a template size. If every REG_INV key was unmapped, there is nothing
      // to copy the size from.
      if (listaMatriciRegressione.size() == 0) {
        throw new CaricatoreRisorsaException("Nessuna matrice REG INV caricata, impossibile creare una matrice zero");
      }

      // The size is read from index 0. If a zero matrix was already inserted there, it has that
      // same size.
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

    // There is one matrix per cluster from 0 to numeroCluster-1, so index i holds cluster i+1.
    motore.setMatriciRegressione(listaMatriciRegressione);
  }

  @Override
  public void caricaMatriciProf(Motore motore, String codiceStudio) throws CaricatoreRisorsaException {
    // This is the same load with no region, so the files are read directly from the study folder.
    caricaMatrici(motore, codiceStudio, "");
  }
}
