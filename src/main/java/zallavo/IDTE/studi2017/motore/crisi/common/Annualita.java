/*
 * Tags the current year and three prior years; prior years index 0 to 2, current 99.
 */
package zallavo.IDTE.studi2017.motore.crisi.common;

public enum Annualita {
	
	ANNUALITA_CORRENTE(99),
	ANNUALITA_1AP(0),
	ANNUALITA_2AP(1),
	ANNUALITA_3AP(2);
	
	public int indice;
	
	Annualita(int indice) {
		this.indice = indice;
	}

}
