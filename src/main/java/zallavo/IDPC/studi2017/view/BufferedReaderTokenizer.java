/*
 * Splits a character stream into tokens at a single delimiter character, and keeps a flag saying
 * whether the last token ended its line. Callers alternate nextToken with isFineRiga to read a
 * record field by field until its line ends. Characters come one at a time from a BufferedReader
 * over either a FileReader or a jar resource decoded as ISO-8859-1.
 */
package zallavo.IDPC.studi2017.view;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class BufferedReaderTokenizer {

  private char delimitatore;
  private BufferedReader br = null;
  private boolean fineRiga = false;

  public BufferedReaderTokenizer(FileReader fis, char delimitatore, int size) {
    br = new BufferedReader(fis, size);
    this.delimitatore = delimitatore;
  }

  public BufferedReaderTokenizer(String path, char delimitatore, int size) throws
      UnsupportedEncodingException, IOException {
   LettoreRisorse lettoreRisorse = new LettoreRisorse();
   br = new BufferedReader(new InputStreamReader(
        lettoreRisorse.creaInputStreamDaJar(path),"ISO-8859-1"));
    this.delimitatore = delimitatore;
  }

  public boolean isFineRiga() {
    return fineRiga;
  }

  /**
   * Collects text up to the next delimiter or newline and drops other control characters such as
   * '\r' and tab. With delimiter '*', "ab*c\r\n" yields "ab" with the flag false, then "c" with
   * the flag true. Two adjacent delimiters yield an empty string, and an IOException yields null.
   */
  public String nextToken() {
    try {
      int c = br.read();
      // Reset on every call so the flag describes only the token being returned.
      fineRiga = false;
      StringBuffer str = new StringBuffer();
      while (c != -1) {
        if (c == delimitatore) {
          return str.toString();
        }
        else if (c == '\n') {
          fineRiga = true;
          return str.toString();
        }
        else if (Character.isISOControl( (char) c)) {
          c = br.read();
          continue;
        }
        else {
          str.append( (char) c);
          c = br.read();
        }
      }
      // At end of stream any partial token is returned as the last of its line; otherwise null
      // is returned and the reader is closed.
      if (str.length() > 0) {
        fineRiga = true;
        return str.toString();
      }
      br.close();
      return null;
    }
    catch (IOException e) {
      return null;
    }
  }
}
