/*
 * Computes cluster membership probabilities by building a new Motore on each call from the
 * Calcolo's study code, region code and two calculation modules. It then sets the cluster count to
 * the number of group descriptions, loads the matrices, passes the AD vector and returns the list
 * produced by Motore.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.discriminante;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.v8e1moto.Motore;

import java.util.List;
import java.util.Vector;

public class ProbabilitaAppartenenzaCluster {

	public List<Double> calcolaProbabilitaAppartenenzaCluster(Calcolo calcolo) throws Exception {
		
		String codiceStudio = calcolo.getCodiceStudio();
		List<Double> listaProbabilita = null;
		String codiceRegione = calcolo.getCodiceRegione();
		Motore m = new Motore(codiceStudio, codiceRegione, calcolo.getModuloCalcoloDiscriminante(), calcolo.getModuloCaricatoreMatriciRegressione());
		m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
		m.caricaMatrici();
		Vector ad = calcolo.getAD();
		m.setVettoreDiscriminante(ad);
		listaProbabilita = m.calcolaAnalisiDiscriminante();
		
		return listaProbabilita; 
		
	}
	
}
