/*
 * Loads serialized matrices into a Motore through the static CalcoloSet. For each file it sets the
 * name, reads, and takes the result, so these three calls must stay in that order. Two entry
 * points build paths differently: caricaMatrici optionally nests a region folder, while
 * caricaMatriciProf uses a lowercased study prefix. Each reads a covariance matrix and an RMSE
 * matrix, then three per-cluster sets numbered 1 to getNumCluster(). IO and class-loading errors
 * are wrapped in CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.serializzato;

import zallavo.IDTE.studi2017.motore.modelEntity.CalcoloSet;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.io.IOException;
import java.util.Vector;

public class CaricatoreMatriciAnalDiscRegrSerializzate implements CaricatoreMatrici {

	/**
	 * Reads inv, rms, then per-cluster m, c and r files under the study folder. Matrices already
	 * set on motore stay set if a later read fails.
	 */
	@Override
	public void caricaMatrici(Motore motore, String codiceStudio, String codiceRegione) throws CaricatoreRisorsaException {
		try {
			StringBuilder sbPath = new StringBuilder(codiceStudio);
			// A null codiceRegione throws a NullPointerException here. An empty one skips the
			// region subfolder: study AB12 gives AB12/, while region R1 gives AB12/R1_AB12/.
			if(!codiceRegione.equals("")){
				sbPath.append("/");
				sbPath.append(codiceRegione);
				sbPath.append("_");
				sbPath.append(codiceStudio);
			}
			// The trailing slash lets file names be appended directly; for example, with no region
			// the covariance file is AB12/AB12inv.ser.
			sbPath.append("/");
			String path = sbPath.toString();
			String tipoFile = "inv";
			String estensione = ".ser";
			//Lettura matrice delle covarianze
			CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(tipoFile).concat(estensione));
			// CalcoloSet holds the file name as static state, so leggiMatrici must follow
			// setNomeFile, and getMatrice must come after both.
			CalcoloSet.leggiMatrici();
			motore.setMatriceCovarianza(CalcoloSet.getMatrice());
				
			//Lettura di RMSE
			tipoFile = "rms";
			CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(tipoFile).concat(estensione));	
			CalcoloSet.leggiMatrici();
			motore.setMatriceRmse(CalcoloSet.getMatrice());
				
			//Lettura di M (medie)
			tipoFile = "m";
			Vector matrici = new Vector();
			// The loop runs from 1 to getNumCluster() inclusive, so three clusters read m1.ser,
			// m2.ser and m3.ser; zero clusters leave the Vector empty.
			for (int i=1; i < (motore.getNumCluster() + 1); i++){
				CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(tipoFile).concat(Integer.toString(i).concat(estensione)));
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			motore.setMatriciMedie(matrici);
						
			//Lettura di C (coefficienti di regressione, cluster)
			tipoFile = "c";
			// Each matrix set is collected in its own new Vector instead of being appended to the
			// previous set.
			matrici = new Vector();
			for (int i=1; i < (motore.getNumCluster() + 1); i++){
				CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(tipoFile).concat(Integer.toString(i).concat(estensione)));
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			motore.setMatriciCoefficientiRegressione(matrici);
						
			//Lettura di R (matrici di regressione)
			tipoFile = "r";
			matrici = new Vector();
			for (int i=1; i < (motore.getNumCluster() + 1); i++){
				CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(tipoFile).concat(Integer.toString(i).concat(estensione)));
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			motore.setMatriciRegressione(matrici);
		} catch (IOException e) {
			// The checked exceptions from reading serialized objects are rethrown as
			// CaricatoreRisorsaException with the original as cause.
			throw new CaricatoreRisorsaException(e);
		} catch (ClassNotFoundException e) {
			throw new CaricatoreRisorsaException(e);
		}
	}

	/**
	 * Reads the profile variant with no region. It loads inv, rmt, then per-cluster n, d and s
	 * files, and the file prefix is the lowercased study code.
	 */
	@Override
	public void caricaMatriciProf(Motore motore, String codiceStudio) throws CaricatoreRisorsaException {
		try {
			String tipoFile = "inv";
			String estensione = ".ser";
			//Lettura matrice delle covarianze
			CalcoloSet.setNomeFile(codiceStudio + "/" + codiceStudio.toLowerCase()+tipoFile+estensione);
			CalcoloSet.leggiMatrici();
			motore.setMatriceCovarianza(CalcoloSet.getMatrice());
				
			//Lettura di RMSE
			tipoFile = "rmt";
			CalcoloSet.setNomeFile(codiceStudio + "/" + codiceStudio.toLowerCase()+tipoFile+estensione);	
			CalcoloSet.leggiMatrici();
			motore.setMatriceRmse(CalcoloSet.getMatrice());
				
			//Lettura di N (medie)
			tipoFile = "n";
			Vector matrici = new Vector();
			// With two clusters this reads ab12n1.ser and ab12n2.ser under AB12/; a cluster count
			// of 0 sets an empty Vector.
			for (int i=1; i < (motore.getNumCluster() + 1); i++){
				CalcoloSet.setNomeFile(codiceStudio + "/" + codiceStudio.toLowerCase()+tipoFile+Integer.toString(i)+estensione);
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			motore.setMatriciMedie(matrici);
						
			//Lettura di D (coefficienti di regressione, cluster)
			tipoFile = "d";
			matrici = new Vector();
			for (int i=1; i < (motore.getNumCluster() + 1); i++){
				CalcoloSet.setNomeFile(codiceStudio + "/" + codiceStudio.toLowerCase()+tipoFile+Integer.toString(i)+estensione);
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			motore.setMatriciCoefficientiRegressione(matrici);
						
			//Lettura di S (matrici di regressione)
			tipoFile = "s";
			matrici = new Vector();
			for (int i=1; i < (motore.getNumCluster() + 1); i++){
				CalcoloSet.setNomeFile(codiceStudio + "/" + codiceStudio.toLowerCase()+tipoFile+Integer.toString(i)+estensione);
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			// This is set last, so if any earlier file fails, the regression matrices from a
			// previous load remain untouched.
			motore.setMatriciRegressione(matrici);
		} catch (IOException e) {
			throw new CaricatoreRisorsaException(e);
		} catch (ClassNotFoundException e) {
			throw new CaricatoreRisorsaException(e);
		}
	}

}
