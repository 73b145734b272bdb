/*
 * Holds one CSS rule: a selector name classified as element, id (#) or class (.), plus its
 * declarations keyed by property. The one-argument constructor parses only the body and leaves
 * type and name null.
 */
package zallavo.IDPC.studi2017.services.css;

import java.util.HashMap;
import java.util.Map;

public class Selector {

    enum Type { base, id, clazz }

    private Type mType;
    private String mName;
    private Map<String, Declaration> mDeclarationMap;

    public Selector(String cssSeclectorBody) {
        mDeclarationMap = parseSelectorBody(cssSeclectorBody.trim());
    }

    public Selector(String cssSelectorName, String cssSeclectorBody) {
        parseName(cssSelectorName.trim());
        mDeclarationMap = parseSelectorBody(cssSeclectorBody.trim());
    }

    private void parseName(String cssSelectorName) {
        if(cssSelectorName.startsWith("#")) {
            mType = Type.id;
            // The leading marker is dropped, so "#title" gives type id and name "title".
            mName = cssSelectorName.trim().substring(1);
        }
        else if(cssSelectorName.startsWith(".")) {
            mType = Type.clazz;
            mName = cssSelectorName.trim().substring(1);
        }
        else {
            mType = Type.base;
            mName = cssSelectorName.trim();
        }
    }

    /**
     * Builds and returns a fresh map without touching this object's fields, so callers can reuse
     * it for other bodies.
     */
    public Map<String, Declaration> parseSelectorBody(String cssSeclectorBody) {
        Map<String, Declaration> declarationMap = new HashMap<>();

        // Empty pieces from doubled or trailing semicolons are skipped, and a repeated property
        // keeps its last declaration; for example, "color: red; ; color: blue;" stores only blue.
        String[] declarationsArray = cssSeclectorBody.split(";");
        for(String declarationText : declarationsArray) {
            declarationText = declarationText.trim();
            if(declarationText.length() != 0) {
                Declaration declaration = new Declaration(declarationText);
                declarationMap.put(declaration.getProperty(), declaration);
            }
        }
        return declarationMap;
    }

    public Map<String, Declaration> getDeclarationMap() {
        return mDeclarationMap;
    }

    public Declaration getDeclaration(String property) {
        return mDeclarationMap.get(property);
    }

    public String getName() {
        return mName;
    }

    public Type getType() {
        return mType;
    }
}
