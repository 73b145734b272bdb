/*
 * Read-only accessors for one calculation outcome, with no setters: six double amounts, one
 * boolean flag, an Indice array and four String arrays.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public interface IEsito {
	public double getAliquotaMedia();
	public String[] getDescrizioniGruppiOmogenei();
	public boolean getFlagCongruita();
	public Indice[] getIndici();
	public double getIvaRicavoMinimo();
	public double getIvaRicavoStimato();
	public double getRicavoDichiarato();
	public double getRicavoMinimo();
	public double getRicavoStimato();
	public String[] getValoriProbabilitaCluster();
	public String[] getValoriRegressione();
	public String[] getValoriTerritorialita();
}
