/*
 * Contract returning one double figure for the amateur sports association or club type, which may
 * throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ITipologiaAssSocSportivaDilettantisticaConi {

	double getTipologiaAssSocSportivaDilettantisticaConi() throws Exception;

}
