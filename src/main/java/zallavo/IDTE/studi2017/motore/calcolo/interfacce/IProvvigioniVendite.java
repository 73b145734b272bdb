/*
 * Contract pairing a commissions volume with a sales volume, both doubles whose getters may throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IProvvigioniVendite {

	double getVolumeProvvigioni() throws Exception;

	double getVolumeVendite() throws Exception;

}
