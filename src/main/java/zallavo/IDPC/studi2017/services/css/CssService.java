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
        // The path is resolved on the classpath relative to this class; a missing resource gives a
        // null stream.
        InputStream is = CssService.class.getResourceAsStream(htmlPath);
        InputStreamReader isr = new InputStreamReader(is, "UTF-8");

        int charLetti = 0;
        char[] cbuf = new char[BUFFER_SIZE];

        // copia il contenuto saltando i commenti /* ... */
        for(charLetti = isr.read(cbuf);charLetti !=-1;charLetti = isr.read(cbuf)) {
            for(int index = 0;index < charLetti;index++) {
                // Detection looks one character ahead within the current buffer only, so a comment
                // split across two reads of 4096 characters is not recognised as such.
                if (cbuf[index] == '/' && cbuf[index + 1] == '*') {
                    index++;
                    do {
                        index++;
                    }while (cbuf[index] != '*' || cbuf[index + 1] != '/');
                    // Leaves index on the closing slash so the loop increment moves past it.
                    index++;
                }
                else {
                    sbCss.append(cbuf, index, 1);
                }
            }
        }

        String cssTest = sbCss.toString();

        // The comment-free text is handed to Css for parsing.
        mCss = new Css(cssTest);
    }

    public Css getCss() {
        return mCss;
    }
}
