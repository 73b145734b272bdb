/*
 * Loads a ModelloType document with JAXB, either as a classpath resource from a base path and file
 * name or from a file on disk, then runs JaxbedXmlAnalysisService over it with the given analyzer
 * packages. The service passes itself to the analysis, so analyzers store their results through
 * its setters: the row count, the list of QuadroMultiploInfo, and the code, year and field
 * settings forwarded to the StudioDiSettoreBuilder. Included documents are read as classpath
 * resources relative to the stored base path. The static factories build the JAXBContext and, for
 * a study key, the resource path.
 */
package zallavo.IDTE.studi2017.services.studio;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2017.libreria.gerico.quadromultiplo.QuadroMultiploInfo;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettoreBuilder;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlAnalysisService;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

/**
 * Servizio che definisce e costruisce gli oggetti di tipo StudioDiSettore
 *
 */
public class StudioService {
	/**
	 * Classpath resource paths always use "/", whatever the operating system.
	 */
	private static final String FILE_SEPARATOR_JAR = "/";
	
	/**
	 * Shared by the main load and by getInclude, which creates a new unmarshaller on each call.
	 */
	private final JAXBContext mJaxbContext;
	private String mXmlPath;
	/**
	 * Folder against which getInclude resolves include urls.
	 */
	private String mXmlBasePath;
	private ModelloType mModello;
	private int mNumeroRighi;
	private List<QuadroMultiploInfo> mQuadriMultipliList;
	/**
	 * Built in each constructor from the key's income type; the setters below only forward to it.
	 */
	private StudioDiSettoreBuilder mStudioDiSettoreBuilder;
	

	public StudioService(String szJaxbContext, JAXBContext jaxbContext, File xmlFile, String[] analyzersPackages, int tipoRedditoChiave) throws StudioServiceException {
		mStudioDiSettoreBuilder = new StudioDiSettoreBuilder(tipoRedditoChiave);
		mJaxbContext = jaxbContext;
	
		if (jaxbContext == null || xmlFile == null) {
			throw new StudioServiceException("Contesto jaxb e/o file xml nullo");
		}
		
		String xmlPath = xmlFile.getAbsolutePath();
		// In a new instance mXmlPath is still null, so this branch runs and the model is loaded.
		if (mXmlPath == null || !mXmlPath.equals(xmlPath)) {
			// The parent is taken from the absolute path, so a bare file name resolves
			// to the working directory.
			mXmlBasePath = xmlFile.getAbsoluteFile().getParentFile().getAbsolutePath();
			mXmlPath = xmlPath;
			loadFromFile(xmlFile);
		}
		
		// Creo i quadri multipli
		mQuadriMultipliList = new ArrayList<QuadroMultiploInfo>();
		
		// Analizzo l'oggetto caricato
		if (analyzersPackages != null) {
			// The analysis runs only with non-null packages; with null, the model is loaded but
			// nothing is analyzed and the result fields stay empty or zero.
			JaxbedXmlAnalysisService<StudioService> jaxbedXmlAnalysisService = new JaxbedXmlAnalysisService<StudioService>();
			try {
				jaxbedXmlAnalysisService.analizza(this, szJaxbContext, mModello, analyzersPackages);
			} catch (JaxbedXmlException e) {
				// An analysis failure is wrapped, so callers see only StudioServiceException from
				// construction.
				throw new StudioServiceException(e);
			}
		}
	}
	
	
	public StudioService(String szJaxbContext, JAXBContext jaxbContext, String xmlBasePath, String xmlFileName, String[] analyzersPackages, int tipoRedditoChiave) throws StudioServiceException {
		mStudioDiSettoreBuilder = new StudioDiSettoreBuilder(tipoRedditoChiave);
		mJaxbContext = jaxbContext;
		
		if (jaxbContext == null || xmlBasePath == null || xmlFileName == null) {
			throw new StudioServiceException("Contesto jaxb e/o percorso xml e/o nome del modello nullo");
		}
		
		String xmlPath = generaPathCompleto(xmlBasePath, xmlFileName);
		// As in the other constructor, mXmlPath starts null, so the resource is always loaded
		// here.
		if (mXmlPath == null || !mXmlPath.equals(xmlPath)) {
			mXmlBasePath = xmlBasePath;
			mXmlPath = xmlPath;
			load(mXmlPath);
		}
		
		// Creo i quadri multipli
		mQuadriMultipliList = new ArrayList<QuadroMultiploInfo>();
		
		// Analizzo l'oggetto caricato
		if (analyzersPackages != null) {
			JaxbedXmlAnalysisService<StudioService> jaxbedXmlAnalysisService = new JaxbedXmlAnalysisService<StudioService>();
			try {
				jaxbedXmlAnalysisService.analizza(this, szJaxbContext, mModello, analyzersPackages);
			} catch (JaxbedXmlException e) {
				throw new StudioServiceException(e);
			}
		}
	}
	
	
	private void load(String xmlPath) throws StudioServiceException {
		try {
			// A path starting with "/" is resolved from the classpath root, not from this class's
			// package.
			InputStream is = StudioService.class.getResourceAsStream(xmlPath);
			Unmarshaller unmarsh = mJaxbContext.createUnmarshaller();
			// Unmarshalling with a declared type binds the root element to ModelloType even if
			// that type has no root mapping.
			JAXBElement<ModelloType> jaxbElement = unmarsh.unmarshal(new StreamSource(is), ModelloType.class);
			mModello = jaxbElement.getValue();
		} catch (Exception e) {
			// Any failure, including a JAXB error, becomes a StudioServiceException with the
			// original as cause.
			throw new StudioServiceException(e);
		}
	}
	
	
	private void loadFromFile(File xmlFile) throws StudioServiceException {
		try {
			InputStream is = new FileInputStream(xmlFile);
			Unmarshaller unmarsh = mJaxbContext.createUnmarshaller();
			JAXBElement<ModelloType> jaxbElement = unmarsh.unmarshal(new StreamSource(is), ModelloType.class);
			mModello = jaxbElement.getValue();
			is.close();
		} catch (Exception e) {
			throw new StudioServiceException(e);
		}
	}
	
	
	public JAXBElement<?> getInclude(String url) throws StudioServiceException {
		// Example: base "/a/b" and url "../c/x.xml" give "/a/b/../c/x.xml", which resolves to
		// "/a/c/x.xml".
		String includePath = generaPathCompleto(mXmlBasePath, url);
		try {
			InputStream is = StudioService.class.getResourceAsStream(includePath);
			Unmarshaller unmarsh = mJaxbContext.createUnmarshaller();
			// The cast holds only when the unmarshaller returns a JAXBElement; a
			// ClassCastException is caught below and reported with the url.
			JAXBElement<?> includeObj = (JAXBElement<?>) unmarsh.unmarshal(new StreamSource(is));
			return includeObj;
		} catch (Exception e) {
			throw new StudioServiceException("Eccezione in fase di caricamento dell'include: " + url, e);
		}
	}

	
	/**
	 * Compone il percorso completo e risolve i segmenti "/.." rimuovendo la cartella che li precede
	 */
	public static String generaPathCompleto(String pathBase, String fileName) {
		StringBuilder sbXmlPath = new StringBuilder();
		sbXmlPath.append(pathBase);
		// A separator is added only when the base lacks a trailing "/", so "/a/" and "/a" give the
		// same result.
		if (!pathBase.endsWith(FILE_SEPARATOR_JAR)) {
			sbXmlPath.append(FILE_SEPARATOR_JAR);
		}
		sbXmlPath.append(fileName);
		String xmlPath = sbXmlPath.toString();
		
		// Splitting on the escaped pattern removes every "/.." segment; each token before one is
		// then cut at its last "/", which drops the folder that the ".." referred to.
		String[] tokens = xmlPath.split("/\\.\\.");
		for (int index=0; index< tokens.length-1; index++) {
			String token = tokens[index];
			token = token.substring(0, token.lastIndexOf("/"));
			tokens[index] = token;
		}
		
		StringBuilder sbResolvedXmlPath = new StringBuilder();
		int adjustment = 0;
		if (xmlPath.endsWith("/..")) {
			adjustment = 1;
		}
		// The trimmed tokens are joined back with nothing between them, since each keeps its own
		// leading "/".
		for (int index=0; index<tokens.length-adjustment; index++) {
			String token = tokens[index];
			sbResolvedXmlPath.append(token);
		}
		String xmlResolvedPath = sbResolvedXmlPath.toString();
		return xmlResolvedPath;
	}
	

	public String getXmlBasePath() {
		return mXmlBasePath;
	}


	public ModelloType getModello() {
		return mModello;
	}

	
	/**
	 * Zero until an analyzer calls setNumeroRighiQuadroMultiplo.
	 */
	public int getNumeroRighiQuadroMultiplo() {
		return mNumeroRighi;
	}

	
	/**
	 * Returns the same list that addQuadroMultiplo appends to, not a copy.
	 */
	public List<QuadroMultiploInfo> getQuadriMultipli() {
		return mQuadriMultipliList;
	}

	
	public void setCodiceStudio(String codiceStudio) {
		mStudioDiSettoreBuilder.setCodiceStudio(codiceStudio);
	}
	
	
	public void initDaTipologiaReddito(int tipologiaReddito) {
		mStudioDiSettoreBuilder.initDaTipologiaReddito(tipologiaReddito);
	}


	public void setAnnoDecorrenza(int annoDecorrenza) {
		mStudioDiSettoreBuilder.setAnnoDecorrenza(annoDecorrenza);
	}
	

	public void setNumeroRighiQuadroMultiplo(int numeroRighi) {
		mNumeroRighi = numeroRighi;
	}
	
	
	public boolean addQuadroMultiplo(QuadroMultiploInfo quadroMultiplo) {
		return mQuadriMultipliList.add(quadroMultiplo);
	}
	
	
	public void setCodiceCampoNumeroQuadriMultipli(String codiceCampoNumeroQuadriMultipli) {
		mStudioDiSettoreBuilder.setCodiceCampoNumeroQuadriMultipli(codiceCampoNumeroQuadriMultipli);
	}
	

	public StudioDiSettoreBuilder getStudioDiSettoreBuilder() {
		return mStudioDiSettoreBuilder;
	}

	
	/**
	 * Builds a classpath location from the study code, loads it and runs the four analysis
	 * packages listed below, in that order.
	 */
	public static StudioService creaStudioService(ChiaveStudio chiaveStudio, String szJaxbContext) throws JAXBException, StudioServiceException {
		
		StringBuilder sbXmlBasePath = new StringBuilder(FILE_SEPARATOR_JAR);
		sbXmlBasePath.append("zallavo");
		sbXmlBasePath.append(FILE_SEPARATOR_JAR);
		sbXmlBasePath.append("IDTE");
		sbXmlBasePath.append(FILE_SEPARATOR_JAR);
		sbXmlBasePath.append("studi2017");
		sbXmlBasePath.append(FILE_SEPARATOR_JAR);
		sbXmlBasePath.append("risorse");
		sbXmlBasePath.append(FILE_SEPARATOR_JAR);
		sbXmlBasePath.append("dati");
		sbXmlBasePath.append(FILE_SEPARATOR_JAR);
		// The folder uses the lowercase study code and the file name the uppercase code. Example:
		// code "ab12" gives "/zallavo/IDTE/studi2017/risorse/dati/ab12/AB12.xml".
		sbXmlBasePath.append(chiaveStudio.getCodiceStudio().toLowerCase());
		String xmlBasePath = sbXmlBasePath.toString();
		
		StringBuilder sbXmlFilename = new StringBuilder();
		sbXmlFilename.append(chiaveStudio.getCodiceStudio().toUpperCase());
		sbXmlFilename.append(".xml");
		String xmlFilename = sbXmlFilename.toString();
		
		// A new JAXBContext is created from the context path on every call.
		JAXBContext jaxbContext = JAXBContext.newInstance(szJaxbContext);
		
		int tipoRedditoChiave = chiaveStudio.getTipoReddito();
		
		// Costruzione dello studio e l'analisi di base dell'oggetto di tipo ModelloType
		String[] analyzersPackages = new String[] { "zallavo.IDTE.studi2017.services.studio.analisi.includeresolver", "zallavo.IDTE.studi2017.services.studio.analisi.multiploresolver" ,"zallavo.IDTE.studi2017.services.studio.analisi.trasversale", "zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore" };
		
		// The income type from the key reaches the StudioDiSettoreBuilder through the constructor.
		StudioService studioService = new StudioService(szJaxbContext, jaxbContext, xmlBasePath, xmlFilename, analyzersPackages, tipoRedditoChiave);
		return studioService;
	}

	
	/**
	 * Loads from a file on disk; the caller picks the analyzer packages, and null skips the
	 * analysis.
	 */
	public static StudioService creaStudioService(String szJaxbContext, File xmlFile, String[] analyzersPackages, int tipoRedditoChiave) throws JAXBException, StudioServiceException {

		JAXBContext jaxbContext = JAXBContext.newInstance(szJaxbContext);
		
		// Costruzione dello studio e l'analisi di base dell'oggetto di tipo ModelloType
		StudioService studioService = new StudioService(szJaxbContext, jaxbContext, xmlFile, analyzersPackages, tipoRedditoChiave);
		return studioService;
	}
}
