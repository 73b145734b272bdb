package zallavo.IDPC.studi2017.services.css;

public class Declaration {

    private String mProperty;
    private String mValue;

    public Declaration(String declarationText) {
        // Only the first colon separates property and value, so a value may contain colons.
        String[] declarationComponents = declarationText.split(":", 2);
        this.mProperty = declarationComponents[0].trim();
        this.mValue = declarationComponents[1].trim();
    }

    public String getProperty() {
        return mProperty;
    }

    public String getValue() {
        return mValue;
    }
}
