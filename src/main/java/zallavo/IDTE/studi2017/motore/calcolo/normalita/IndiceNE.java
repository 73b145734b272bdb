/*
 * Declares what a normality index exposes: coherence and calculability flags, the computed, normal
 * and extra-revenue values, thresholds and several counters. It also declares applicaFormula,
 * which takes a formula name, and setters that write sign, calculability and coherence as ints and
 * the computed value as a double.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndicatore;

public interface IndiceNE extends IIndicatore {
	public boolean isCoerente();
	public boolean isCalcolabile();
	public boolean isNegativo();
	public double getMaggiorRicavo();
	public double getValoreCalcolato();
	public double getValoreNormale();
	public double getCoeff();	
	public double getNumOre();
	public double getNumOreNonAzzerate();
	public double getNumGiorni();
	public double getConsumi();
	public double getIndRiferimento();
	public double getSogliaRiferimento();
	public double getMaggiorPrest();
	public double getValoreDich();
	public double getMassimoSogliaVentile();
	public double getValoreRF();
	public double getSogliaRF();
	
	public boolean isRFCalcolabile();
	
	public int getCalcolabile();
	public void applicaFormula(String nomeFormula) throws Exception;
	public String getIdIndice();
	public void setSegno(int segno);
	public void setValoreCalcolato(double valore);
	public void setCalcolabile(int calcolabile);
	public void setCoerente(int coerente);
	
}
