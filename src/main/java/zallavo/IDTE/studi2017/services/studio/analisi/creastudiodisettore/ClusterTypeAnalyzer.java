/*
 * Forwards a cluster element's text content to the sector-study builder held by the service, one
 * call per element. The field name, parent and index arguments are not used.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ClusterType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

public class ClusterTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		// The cast throws ClassCastException if the element is not a ClusterType.
		ClusterType clusterType = (ClusterType) xmlElement;
		String descrizioneGruppoOmogeneo = clusterType.getContent();
		helper.getStudioDiSettoreBuilder().addCluster(descrizioneGruppoOmogeneo);
	}

}
