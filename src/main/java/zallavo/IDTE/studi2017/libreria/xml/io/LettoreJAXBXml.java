package zallavo.IDTE.studi2017.libreria.xml.io;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

/**
 * Classe per la lettura di un file XML utilizzando JAXB per il parsing.
 */
public class LettoreJAXBXml {

	/**
	 * Esegue l'XML unmarsh del file XML.
	 * 
	 * @param jaxbContext Nome del contesto JAXB di riferimento
	 * @param is InputStream
	 * @param tipoElementoRoot Tipo dell'elemento root
	 * @return L'elemento root dell'XML
	 * @throws JAXBException
	 */
	private JAXBElement<?> unmarshRootElement(String jaxbContext, InputStream is, Class<?> tipoElementoRoot) throws JAXBException
	{
		// A new JAXB context is built on every call, from the package name passed in, so every
		// read pays the cost of building it.
		JAXBContext jc = JAXBContext.newInstance(jaxbContext);
		Unmarshaller unmarsh = jc.createUnmarshaller();
		// Giving the root type makes JAXB bind the root to that class whatever the root tag is
		// called. The result is always wrapped in a JAXBElement.
		return unmarsh.unmarshal(new StreamSource(is), tipoElementoRoot);
	}

	/**
	 * Esegue l'XML unmarsh del file XML.
	 * 
	 * @param jaxbContext Nome del contesto JAXB di riferimento
	 * @param is InputStream
	 * @return L'elemento root dell'XML
	 * @throws JAXBException
	 */
	private Object unmarshRootElement(String jaxbContext, InputStream is) throws JAXBException
	{
		// Same steps as the typed variant, but the root class is chosen by the context from the
		// root tag.
		JAXBContext jc = JAXBContext.newInstance(jaxbContext);
		Unmarshaller unmarsh = jc.createUnmarshaller();
		// The result is either an annotated root class or a JAXBElement, depending on how the
		// context maps the root tag. Callers must check which one they get.
		return unmarsh.unmarshal(new StreamSource(is));
	}
	
	public JAXBElement<?> unmarshRootElement(String jaxbContext, String fileXml, Class<?> tipoElementoRoot) throws JAXBException, IOException
	{
		// The file is looked up as a resource inside the jar, not on the file system.
		InputStream is = new LettoreRisorse().creaInputStreamDaJar(fileXml);
		// A missing resource is not an exception. The message goes to stderr and callers get null.
		if (is == null) {
			System.err.println("LettoreJAXBXml: Errore nel caricamento del file " + fileXml);
			return null;
		}
		return unmarshRootElement(jaxbContext, is, tipoElementoRoot);
	}

	/**
	 * Untyped variant of the method above, with the same handling of a missing resource.
	 */
	public Object unmarshRootElement(String jaxbContext, String fileXml) throws JAXBException, IOException
	{
		InputStream is = new LettoreRisorse().creaInputStreamDaJar(fileXml);
		if (is == null) {
			System.err.println("LettoreJAXBXml: Errore nel caricamento del file " + fileXml);
			return null;
		}
		return unmarshRootElement(jaxbContext, is);
	}
}
