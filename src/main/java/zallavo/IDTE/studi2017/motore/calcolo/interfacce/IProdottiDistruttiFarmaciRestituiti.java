/*
 * Contract for one double figure of destroyed products and returned medicines, whose getter may
 * throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IProdottiDistruttiFarmaciRestituiti {

	double getProdottiDistruttiFarmaciRestituiti() throws Exception;

}
