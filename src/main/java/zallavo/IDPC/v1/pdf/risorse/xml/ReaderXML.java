/*
 * Loads a study's model XML from classpath resources and unmarshals it with JAXB against the
 * generated model package, then returns either the whole model or one of its sections. Every
 * section getter calls readXmlStudio, so each call reads and parses the full resource again and
 * nothing is cached. Include files named inside a model are resolved against the year's root path,
 * with one leading "../" dropped, and unmarshalled the same way. Callers cast the resulting
 * JAXBElement to the expected content type.
 */
package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDPC.v1.pdf.risorse.PathBuilder;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AttivitaType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClustersType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndicatoriType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelsType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

public class ReaderXML {
	/**
	 * Context name given to every JaxbUnmarshal built here, in JAXB's form of a package name
	 * holding the generated model classes.
	 */
	private String JAXB_CONTEXT_XML = "zallavo.IDTE.studi.libreria.xml.modello.v1";

	/**
	 * PathBuilder maps study code and year to a resource path, which is read relative to this
	 * class. The root element must come back wrapped in a JAXBElement, or the cast below throws
	 * ClassCastException.
	 */
	private ModelloType readXmlStudio(String codiceStudio, String anno) throws JAXBException, IOException {				
		String path = new PathBuilder().buildPath(codiceStudio, anno);
		// getResourceAsStream returns null when no resource matches the path, and that value is
		// passed to the unmarshaller as is.
		InputStream is = ReaderXML.class.getResourceAsStream(path);	
				
		JaxbUnmarshal jaxbUnmarshal = new JaxbUnmarshal(path,JAXB_CONTEXT_XML);		
		Object object = jaxbUnmarshal.getUnmarshalledObject(is);		
		
		JAXBElement<ModelloType> myModelloType = (JAXBElement<ModelloType>) object;		

		return myModelloType.getValue();
	} 
	
	public ModelloType getModelloType(String codiceStudio, String anno) throws JAXBException, IOException {		
		ModelloType myModelloType = readXmlStudio(codiceStudio, anno);
		return myModelloType;
	}
	
	/**
	 * The whole model is parsed even though only the forms section is returned.
	 */
	public FormsType getForms(String codiceStudio, String anno) throws JAXBException, IOException {		
		ModelloType myModelloType = readXmlStudio(codiceStudio, anno);				
		FormsType myForms= myModelloType.getForms();
		return myForms;
	}

	public AttivitaType getCodiciAteco(String codiceStudio, String anno) throws JAXBException, IOException {			
		ModelloType myModelloType = readXmlStudio(codiceStudio, anno);				
		AttivitaType attivita = myModelloType.getAttivita();
		return attivita;
	}
	
	public ClustersType getCluster(String codiceStudio, String anno) throws JAXBException, IOException {	
		ModelloType myModelloType = readXmlStudio(codiceStudio, anno);				
		ClustersType clustersType = myModelloType.getClusters(); 
		return clustersType;
	}

	/**
	 * Returns the model's own indicator list, not a copy made here.
	 */
	public List<IndicatoriType> getIndicatori(String codiceStudio, String anno) throws JAXBException, IOException {			
		ModelloType myModelloType = readXmlStudio(codiceStudio, anno);				
		List<IndicatoriType> indicatoriType = myModelloType.getIndicatori(); 
		return indicatoriType;
	}
		
	
	/**
	 * Generics are erased, so the cast only checks for JAXBElement; if the include holds another
	 * type, the ClassCastException appears when getValue's result is returned as GridType.
	 */
	public GridType getGridFromInclude(String url,String annoModello) {
		JAXBElement<GridType> gridElement = (JAXBElement<GridType>) getObjectFromInclude(url, annoModello);
		return gridElement.getValue();
	}	
	
	public List<ModelType> getListModelTypeFromInclude(String url,String annoModello) {
		JAXBElement<ModelsType> myModelsFromInclude = (JAXBElement<ModelsType>) getObjectFromInclude(url, annoModello);	
		ModelsType mt = myModelsFromInclude.getValue();
		
		return mt.getModel();
	}
	
	/**
	 * Example: url "../griglie/g.xml" with a root path R gives R + "griglie/g.xml". Only one "../"
	 * is removed, so "../../g.xml" becomes R + "../g.xml".
	 */
	private Object getObjectFromInclude(String url,String annoModello) {
		// include paths are relative to the model folder: resolve them from the year's root path
		if(url.startsWith("../")) {
			url = url.substring(3);
		}		
		StringBuilder fileXml = new StringBuilder(new PathBuilder().buildRootPath(annoModello));
		fileXml.append(url);

		InputStream is = ReaderXML.class.getResourceAsStream(fileXml.toString());	
		// A missing include is only logged with its url, and unmarshalling still goes ahead with a
		// null stream.
		if(is==null) {
			System.out.println("getGridFromInclude url: " + url);
		}

		JaxbUnmarshal jaxbUnmarshal = new JaxbUnmarshal(fileXml.toString(),JAXB_CONTEXT_XML);		
		Object object = jaxbUnmarshal.getUnmarshalledObject(is);		
		
		return object;
	}
}
