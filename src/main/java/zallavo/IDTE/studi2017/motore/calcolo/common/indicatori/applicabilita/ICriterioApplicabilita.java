/*
 * A single applicability test; returning false makes the indicator inapplicable.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita;

public interface ICriterioApplicabilita {
	public boolean verificaCriterioApplicabilita() throws Exception;
}
