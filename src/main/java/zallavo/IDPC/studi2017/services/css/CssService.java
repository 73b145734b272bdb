/*
 * Reads a style sheet from a classpath resource as UTF-8 text, strips its block comments, and
 * hands the result to a Css instance that getCss returns. All of this happens once, in the
 * constructor, so a service object always carries an already parsed sheet.
 */
package zallavo.IDPC.studi2017.services.css;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CssService {

    private final static int BUFFER_SIZE = 4096;

    private Css mCss;

    public CssService(String htmlPath) throws IOException, CssException {
        load(htmlPath);
    }

    private void load(String htmlPath) throws IOException, CssException {

        StringBuilder sbCss = new StringBuilder();
        InputStream is = CssService.class.getResourceAsStream(htmlPath);
        InputStreamReader isr = new InputStreamReader(is, "UTF-8");

        int charLetti = 0;
        char[] cbuf = new char[BUFFER_SIZE];

        // copia il contenuto, poi toglie i commenti /* ... */ (anche a cavallo di due letture)
        for(charLetti = isr.read(cbuf);charLetti !=-1;charLetti = isr.read(cbuf)) {
            sbCss.append(cbuf, 0, charLetti);
        }

        String cssTest = sbCss.toString().replaceAll("(?s)/\\*.*?\\*/", "");

        mCss = new Css(cssTest);
    }

    public Css getCss() {
        return mCss;
    }
}
