/*
 * Inherits every CalcoloV2016 module and only overrides two approximation getters, both returning
 * a fresh ApprossimazioneSingolaNimaCifra built with 4.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common;

import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.singola.ApprossimazioneSingolaNimaCifra;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.singola.IApprossimazione;

import java.util.Hashtable;

public abstract class CalcoloV2017 extends CalcoloV2016 {

	public CalcoloV2017(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public IApprossimazione getApprossimazioneCoeffDetermVBS() {
		// The same argument 4 serves both getters, and a new instance is returned per call.
		return new ApprossimazioneSingolaNimaCifra(4);
	}

	@Override
	public IApprossimazione getApprossimazione95PercVBSAddetto() {
		return new ApprossimazioneSingolaNimaCifra(4);
	}
}
