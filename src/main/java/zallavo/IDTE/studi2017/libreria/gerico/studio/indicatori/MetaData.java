package zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori;

/**
 * Immutable name/value pair attached to an indicator in the study model.
 */
public class MetaData {

	private String name;
	private String value;

	/**
	 * Name and value are stored exactly as given, including null.
	 */
	public MetaData(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public java.lang.String getName() {
		return name;
	}

	public java.lang.String getValue() {
		return value;
	}
}
