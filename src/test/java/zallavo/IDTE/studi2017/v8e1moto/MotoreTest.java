/*
 * Runs Motore.calcola on a two-cluster case with hand-built regressors, coefficients, RMSE values
 * and per-cluster 2x2 matrices. A lambda stands in for the discriminant step and fixes the cluster
 * probabilities. The test checks the per-cluster values the engine writes into columns 2 and 3 of
 * the cluster vector, then the probability-weighted expected and minimum revenue. A temporary
 * directory with a "sistema" subfolder, SystemPath and the general properties are all set up
 * before the engine is built.
 */
package zallavo.IDTE.studi2017.v8e1moto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import v8e1moto.Matrice;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;

public class MotoreTest {

	/**
	 * Fills the matrix row by row: index i goes to row i/colonne and column i%colonne. For
	 * example, matrice(2, 0, 0, 0, 0.0004) has two columns, and i=3 lands at (1,1). If
	 * valori.length is not a multiple of righe, the leftover values fall past the last row and
	 * setElementAt throws DimensioneMatriceErrataException.
	 */
	private static Matrice matrice(int righe, double... valori) throws Exception {
		Matrice m = new Matrice(righe, valori.length / righe);
		for (int i = 0; i < valori.length; i++)
			m.setElementAt(i / m.colonne, i % m.colonne, valori[i]);
		return m;
	}

	@Test
	public void stimaRicaviPerCluster() throws Exception {
		// Each run gets a fresh temporary directory, and the "sistema" subfolder exists before
		// SystemPath is given the path.
		File dir = Files.createTempDirectory("motore").toFile();
		new File(dir, "sistema").mkdir();
		new SystemPath(dir.getPath());
		ApplicationContext.impostaProprietaGenerali();

		// probabilita' fisse 0,75 e 0,25, con le righe di spiegazione che il motore completa
		CalcoloDiscriminante discriminante = (motore, codiceStudio) -> {
			Vector spieg = new Vector(Arrays.asList("Cluster 1", "Cluster 2"));
			// Each row holds a cluster code, a percent probability and two empty slots. The engine
			// fills slot 2 with the minimum and slot 3 with the point value.
			Vector vclu = new Vector(Arrays.asList(new String[] { "1", "75.0", null, null }, new String[] { "2", "25.0", null, null }));
			motore.getEsito().setSpiegazioni(spieg);
			motore.getEsito().setVettoreCluster(vclu);
			// The probabilities are listed in the same order as the rows of vclu.
			return new Vector<Double>(Arrays.asList(0.75, 0.25));
		};
		Motore motore = new Motore("WM46U", "", discriminante, null);
		// Each of the two clusters gets one coefficient row, one RMSE column and one 2x2 matrix,
		// all in the order of the probabilities.
		motore.setNumCluster(2);
		motore.setMatriceVariabiliRegressione(matrice(1, 100, 50));
		motore.setMatriciCoefficientiRegressione(new Vector(Arrays.asList(matrice(1, 2, 1), matrice(1, 1, -3))));
		motore.setMatriceRmse(matrice(1, 10, 50));
		motore.setMatriciRegressione(new Vector(Arrays.asList(matrice(2, 0.0001, 0, 0, 0), matrice(2, 0, 0, 0, 0.0004))));

		motore.calcola();

		// cluster 1: puntuale 2*100+1*50 = 250; c*M*c' = 100*100*0,0001 = 1; minimo 250 - 10*1*1,96*2 = 210,8
		// cluster 2: puntuale 100-150 < 0 -> 0; c*M*c' = 50*50*0,0004 = 1; minimo 0 - 50*3,92 < 0 -> 0
		String[] c1 = (String[]) motore.getEsito().getVettoreCluster().get(0);
		String[] c2 = (String[]) motore.getEsito().getVettoreCluster().get(1);
		// The minimum 210.8 is stored rounded, as the string "211".
		assertArrayEquals(new String[] { "211", "250" }, new String[] { c1[2], c1[3] });
		assertArrayEquals(new String[] { "0", "0" }, new String[] { c2[2], c2[3] });
		// atteso 0,75*250 + 0,25*0 = 187,5 -> 188; minimo 0,75*210,8 = 158,1 -> 158
		assertEquals(188d, motore.getEsito().getRicavoAtteso(), 0);
		// Cluster 2 has a minimum of 0, so only cluster 1 contributes to the weighted minimum.
		assertEquals(158d, motore.getEsito().getRicavoMinimo(), 0);
	}
}
