/*
 * Plain holder for one decoded row from DisCoeffCodec: study code, cluster, intercept and an
 * ordered list of Fisher coefficients, each set and read through its own accessor pair with no
 * checks.
 */
package zallavo.IDTE.studi2017.resources.codecs.analdisc.fisher;

import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CoefficienteFisher;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.Intercetta;

import java.util.List;

public class DisCoeffResult {
	private String mCodiceStudio;
	private int mCluster;
	private Intercetta mIntercetta;
	private List<CoefficienteFisher> mListaCoefficientiFisher;

	public String getCodiceStudio() {
		return mCodiceStudio;
	}

	public void setCodiceStudio(String codiceStudio) {
		this.mCodiceStudio = codiceStudio;
	}

	public int getCluster() {
		return mCluster;
	}

	public void setCluster(int cluster) {
		this.mCluster = cluster;
	}

	public Intercetta getIntercetta() {
		return mIntercetta;
	}

	public void setIntercetta(Intercetta intercetta) {
		this.mIntercetta = intercetta;
	}

	public List<CoefficienteFisher> getListaCoefficientiFisher() {
		return mListaCoefficientiFisher;
	}

	/**
	 * The list reference is stored as given, so later changes to the caller's list show through
	 * getListaCoefficientiFisher.
	 */
	public void setListaCoefficientiFisher(List<CoefficienteFisher> listaCoefficientiFisher) {
		this.mListaCoefficientiFisher = listaCoefficientiFisher;
	}
}
