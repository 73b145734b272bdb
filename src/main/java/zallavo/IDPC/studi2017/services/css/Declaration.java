package zallavo.IDPC.studi2017.services.css;

public class Declaration {

    private String mProperty;
    private String mValue;

    public Declaration(String declarationText) {
        // Splitting on every colon keeps only the first two pieces, so a value that itself
        // contains a colon is cut short.
        String[] declarationComponents = declarationText.split(":");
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
