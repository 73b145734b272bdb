/*
 * Contract returning two double differences, one for fuel spending and one for fuel quantity, and
 * either may throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ICarburante {

	double getDifferenzaSpeseCarburante() throws Exception;

	double getDifferenzaQuantitaCarburante() throws Exception;

}
