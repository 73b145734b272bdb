/*
 * Builds the list of control specifications entirely inside the constructor. It takes the model
 * from the study service and walks it with JaxbedXmlAnalysisService, passing itself as the shared
 * helper. Analyzers read the model and the current tab title from it and append String[] rows to
 * its list. Because parents are visited before children, a title stored by one analyzer stays
 * current for the elements visited afterwards until it is replaced.
 */
package zallavo.IDTE.studi2017.services.controlli;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlAnalysisService;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.model.ModelService;

import java.util.List;
import java.util.Vector;

public class ControlliService {

	private ModelService mModelService;
	private String mCurrentFormTitoloTab;
	/**
	 * Filled by analyzers during construction; the getter returns this same list instance.
	 */
	private List<String[]> mListaSpecificheControlli;
	
	/**
	 * szJaxbContext holds colon-separated package names, and each analyzer package is walked in
	 * full, in array order.
	 */
	public ControlliService(String szJaxbContext, ModelService modelService, String[] analyzersPackages) throws ControlliServiceException {
		mModelService = modelService;
		mListaSpecificheControlli = new Vector<String[]>();
		ModelloType modelloTag = mModelService.getStudioService().getModello();
		JaxbedXmlAnalysisService<ControlliService> jaxbedXmlAnalysisService = new JaxbedXmlAnalysisService<ControlliService>();
		try {
			jaxbedXmlAnalysisService.analizza(this, szJaxbContext, modelloTag, analyzersPackages);
		} catch (JaxbedXmlException e) {
			throw new ControlliServiceException(e);
		}
	}
	
	public ModelService getModelService() {
		return mModelService;
	}
	
	public List<String[]> getListaSpecificheControlli() {
		return mListaSpecificheControlli;
	}
	
	public String getCurrentFormTitoloTab() {
		return mCurrentFormTitoloTab;
	}
	
	public void setCurrentFormTitoloTab(String titoloTab) {
		this.mCurrentFormTitoloTab = titoloTab;
	}

	public String getCurrentFormSpecificaSeMultiplo() {
		return "";
	}	
}
