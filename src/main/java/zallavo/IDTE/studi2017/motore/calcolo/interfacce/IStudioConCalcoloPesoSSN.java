/*
 * Deprecated contract that hands out an ICalcoloSSN module; its getter declares no checked
 * exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.ICalcoloSSN;

@Deprecated
public interface IStudioConCalcoloPesoSSN {
	public ICalcoloSSN getModuloCalcoloPesoSSN();
}
