/*
 * Chooses the ICVPROD implementation by reflection and delegates each total to it. It tries the
 * class name as CVPROD plus the study code, then CVPROD plus the Calcolo's starting year, then
 * plain CVPROD. Each getter builds a fresh instance from the given map, so nothing is cached
 * between calls.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class CVPRODService {

	String codiceStudio = "";
	Calcolo calcolo= null;

	
	
	public CVPRODService(Calcolo calcolo) {
		super();
		this.calcolo = calcolo;
		// The study code is read once here, while the year is read on every lookup.
		this.codiceStudio=calcolo.getCodiceStudio();
	}

	
	public ICVPROD getCVPRODClass(Hashtable posizione) throws Exception {
		return this.reflectionObjCVPROD(posizione);
	}

	private ICVPROD reflectionObjCVPROD(Hashtable posizione) throws Exception {
		String annoDecorrenza = Integer.toString(calcolo.getStudioDiSettore().getAnnoDecorrenza() );
		StringBuilder sb = new StringBuilder("zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD");
		sb.append(codiceStudio);
		Class c = null;
		try {
			// Example: study code WM04U resolves to CVPRODWM04U; an unmatched code with year 2015
			// falls back to CVPROD2015.
			c = Class.forName(sb.toString());
		} catch (ClassNotFoundException e) {
			sb = new StringBuilder("zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD");
			sb.append(annoDecorrenza);
			try {
				c = Class.forName(sb.toString());
			} catch (ClassNotFoundException e1) {
				sb = new StringBuilder("zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD");
				try {
					c = Class.forName(sb.toString());
				} catch (Exception e12) {
					// Any failure at this last step surfaces as a ClassNotFoundException with no
					// message.
					throw new ClassNotFoundException();
				}
			}
		}
		// The chosen class needs a public constructor taking a Hashtable, or getConstructor throws
		// NoSuchMethodException; it must also implement ICVPROD, or the cast fails.
		Constructor co = c.getConstructor(new Class[] { Hashtable.class });
		ICVPROD cvprod = (ICVPROD) co.newInstance(new Object[] { posizione });
		return cvprod;
	}

	public double getCVPROD_POS_EURO(Hashtable posizione) throws Exception {
		ICVPROD cvprod = this.reflectionObjCVPROD(posizione);
		double CVPROD_POS_EURO = 0d;
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		return CVPROD_POS_EURO;
	}

	public double getCVPROD_EURO(Hashtable posizione) throws Exception {
		ICVPROD cvprod = this.reflectionObjCVPROD(posizione);
		double CVPROD_POS_EURO = 0d;
		CVPROD_POS_EURO = cvprod.getCVPROD_EURO();
		return CVPROD_POS_EURO;
	}

	public double getCvProseNice(Hashtable posizione) throws Exception {
		ICVPROD cvprod = this.reflectionObjCVPROD(posizione);
		double CvProseNice = cvprod.getCvProseNice();
		return CvProseNice;
	}
	
	public double getCvProdSerEsito(Hashtable posizione) throws Exception {
		ICVPROD cvprod = this.reflectionObjCVPROD(posizione);
		double cvProdSer = cvprod.getCvProdSerEsito();
		return cvProdSer;
	}

}
