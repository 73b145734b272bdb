/*
 * Contract for one double count of litres of water; the getter may throw any Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ILitriAcqua {

	double getLitriAcqua() throws Exception;

}
