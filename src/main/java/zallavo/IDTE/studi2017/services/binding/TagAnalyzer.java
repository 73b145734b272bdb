/*
 * Per-element callback, located by class name, invoked during the tree walk.
 */
package zallavo.IDTE.studi2017.services.binding;

public interface TagAnalyzer<H> {
	void analyze(H helper, String fieldName, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException;
}
