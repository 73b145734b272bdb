/*
 * Walks a JAXB-bound object tree depth-first and hands each bound element to an analyzer class
 * chosen by that element's runtime class. An element counts as bound when its class's package is
 * one of the colon-separated context packages. For such an element the analyzer name is the
 * analyzer package plus the simple class name plus "Analyzer". Children are found reflectively:
 * declared fields whose type is in a context package or is List are read through "get" plus the
 * capitalized field name. Analyzer instances, and names that failed to load, are cached per
 * service instance, and each analyzer package gets its own full walk.
 */
package zallavo.IDTE.studi2017.services.binding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

public class JaxbedXmlAnalysisService<H> {

	private static final String ANALAZYER_CLASS_SUFFIX = "Analyzer";
	/**
	 * Maps a fully qualified analyzer class name to the single instance created for it, reused for
	 * every matching element in every walk.
	 */
	private Map<String, TagAnalyzer<H>> mAvailableAnalyzerMap;
	/**
	 * Class names whose loading or no-argument construction failed, so createAnalyzer skips
	 * Class.forName for them afterwards.
	 */
	private List<String> mUnavailableAnalyzerList;

	public JaxbedXmlAnalysisService() {
		mAvailableAnalyzerMap = new HashMap<String, TagAnalyzer<H>>();
		mUnavailableAnalyzerList = new ArrayList<String>();
	}

	/**
	 * Splitting the context string, for example "a.b:a.c", gives [a.b, a.c]. The root is visited
	 * with no field name, no parent and index -1. With no analyzer packages nothing is walked.
	 */
	public void analizza(H helper, String jaxbContext, Object xmlElement, String... analyzersPackages) throws JaxbedXmlException {
		List<String> jaxbContextList = new ArrayList<String>();
		for (String aJaxbContext: jaxbContext.split(":")) {
			jaxbContextList.add(aJaxbContext);
		}
		for (String analyzersPackage: analyzersPackages) {
			analizza(helper, jaxbContextList, null, null, xmlElement, -1, analyzersPackage);
		}
	}
	
	/**
	 * xmlElementParent is the owning object, or the List itself for list elements. index is the
	 * position in that list, or -1 for a single child.
	 */
	private void analizza(H helper, List<String> jaxbContextList, String fieldName, Object xmlElementParent, Object xmlElement, int index, String analyzersPackage) throws JaxbedXmlException {
		// Unwrapping makes the package check and the analyzer lookup use the wrapped value's
		// class, not JAXBElement.
		if (xmlElement instanceof JAXBElement<?>) {
			xmlElement = ((JAXBElement<?>)xmlElement).getValue();
		}
		// Values outside the context packages, such as strings inside a List field, end the
		// recursion here without calling any analyzer.
		if (!jaxbContextList.contains(xmlElement.getClass().getPackage().getName())) {
			// non sono un elemento Jaxbbato
			return;
		}
		String xmlElementObjectClassName = xmlElement.getClass().getSimpleName();
		// The analyzer runs before the children are visited, so state it stores on the helper is
		// already set when its descendants are analyzed.
		TagAnalyzer<H> analyzer = createAnalyzer(analyzersPackage, xmlElementObjectClassName);
		if (analyzer != null) {
			analyzer.analyze(helper, fieldName, xmlElementParent, xmlElement, index);
		}
		// recupero i membri di secondo livello
		Field[] fields = xmlElement.getClass().getDeclaredFields();
		for (Field field: fields) {
			// Primitive field types have no package and are skipped. List fields pass whatever
			// their element type, and their elements are filtered one by one at the package check.
			if ((field.getType().getPackage() != null) 
					&& (jaxbContextList.contains(field.getType().getPackage().getName()) 
						|| (field.getType() == List.class))
					&& (!field.isEnumConstant())) {
				// This reassigns the parameter: the analyzer for the current element already
				// received the original name, and from here on fieldName names the child's field.
				fieldName = field.getName();
				// trovato un campo che fa riferimento a un tag JaxB:
				// recupero i relativi sottotag
				String getFieldMethodName = generaNomeMetodoGet(fieldName);
				try {
					// Only getters declared on the element's own class are found. A missing getter
					// throws NoSuchMethodException, which aborts the whole walk.
					Method getMethod = xmlElement.getClass().getDeclaredMethod(getFieldMethodName);
					Object xmlElementObject = getMethod.invoke(xmlElement);
					if (xmlElementObject != null) {
						if (xmlElementObject instanceof List<?>) {
							List<?> xmlElementObjectElementList = (List<?>)xmlElementObject;
							for (int xmlElementIndex = 0; xmlElementIndex < xmlElementObjectElementList.size(); xmlElementIndex++) {
								Object xmlElementObjectElement = xmlElementObjectElementList.get(xmlElementIndex);
								analizza(helper, jaxbContextList, fieldName, xmlElementObject, xmlElementObjectElement, xmlElementIndex, analyzersPackage);
							}
						}
						else {
							analizza(helper, jaxbContextList, fieldName, xmlElement, xmlElementObject, -1, analyzersPackage);
						}
					}
				} catch (Exception e) {
					throw new JaxbedXmlException(e);
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private TagAnalyzer<H> createAnalyzer(String analyzersPackage, String toBeAnalyzedClassName) {
		StringBuilder sbClassName = new StringBuilder();
		sbClassName.append(analyzersPackage);
		if (!analyzersPackage.endsWith(".")) {
			sbClassName.append(".");
		}
		sbClassName.append(toBeAnalyzedClassName);
		sbClassName.append(ANALAZYER_CLASS_SUFFIX);
		String className = sbClassName.toString();
		TagAnalyzer<H> tagAnalyzer = mAvailableAnalyzerMap.get(className);
		if (tagAnalyzer != null) {
			return tagAnalyzer;
		}
		if (mUnavailableAnalyzerList.contains(className)) {
			return null;
		}
		// Any failure marks the name unavailable: a missing class, a missing public no-argument
		// constructor, or a class that is not a TagAnalyzer.
		try {
			Class<?> analyzerClas = Class.forName(className);
			Constructor<?> constructor = analyzerClas.getConstructor();
			tagAnalyzer = (TagAnalyzer<H>)constructor.newInstance();
		} catch (Exception e) {
			mUnavailableAnalyzerList.add(className);
			return null;
		}
		mAvailableAnalyzerMap.put(className, tagAnalyzer);
		return tagAnalyzer;
	}
	
	private String generaNomeMetodoGet(String fieldName) {
		StringBuilder sbNomeMetodoGet = new StringBuilder();
		sbNomeMetodoGet.append("get");
		sbNomeMetodoGet.append(fieldName.substring(0, 1).toUpperCase());
		sbNomeMetodoGet.append(fieldName.substring(1));
		return sbNomeMetodoGet.toString();
	}
	
}
