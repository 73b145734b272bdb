/*
 * Reads the bundled descter.txt resource, where lines starting with '-' are headers of the form
 * -key*field*field and the lines after a header belong to it. It returns either the text block or
 * the header fields for one key.
 */
package zallavo.IDPC.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class EsitoSet
{
  public static Vector getDescrizioniTerritorialita(String nomeFile)
  {
    String key = "-" + nomeFile;
    Vector ritorno = new Vector();
    try
    {
      String nomeRisorsa = "/zallavo/IDPC/studi2017/risorse/dati/descter.txt";
      LettoreRisorse lettoreRisorse = new LettoreRisorse();
      BufferedReader br = lettoreRisorse.leggiFileDaJar(nomeRisorsa);
      String riga = br.readLine();
      while (riga != null)
      {
        if (riga.startsWith("-"))
        {
          StringTokenizer tokenizer = new StringTokenizer(riga, "*");
          String keyCorr = tokenizer.nextToken();

          String desc = "";
          if (tokenizer.hasMoreTokens())
            desc = tokenizer.nextToken();
          // Only the first header whose first token equals -nomeFile is used. For example, headers
          // -ABC*Title followed by lines r1 and r2, then -DEF, give [Title, r1, r2] for ABC, while
          // a bare -ABC header gives an empty first element.
          if (key.equals(keyCorr))
          {
            ritorno.addElement(desc);
            riga = br.readLine();
            while ((riga != null) && (!riga.startsWith("-")))
            {
              ritorno.addElement(riga);
              riga = br.readLine();
            }

            break;
          }
        }
        riga = br.readLine();
      }
      br.close();
      return ritorno;
    }
    catch (IOException ioe)
    {
      // On a read error the method name is printed and the elements gathered so far are returned.
      System.out.println("getDescrizioniTerritorialita()");
    }
    return ritorno;
  }

  public static Vector getParametriTerritorialita(String nomeFile)
  {
    String key = "-" + nomeFile;
    Vector parametri = new Vector();
    String param = "";
    try
    {
      String nomeRisorsa = "/zallavo/IDPC/studi2017/risorse/dati/descter.txt";
      LettoreRisorse lettoreRisorse = new LettoreRisorse();
      BufferedReader br = lettoreRisorse.leggiFileDaJar(nomeRisorsa);
      String riga = br.readLine();
      while (riga != null)
      {
        if (riga.startsWith("-"))
        {
          StringTokenizer tokenizer = new StringTokenizer(riga, "*");
          String keyCorr = tokenizer.nextToken();

          String desc = "";

          // There is no break, so the whole file is scanned and every matching header adds its
          // fields: -ABC*x*y yields [x, y], and the text lines that follow are ignored.
          if (key.equals(keyCorr))
          {
            while(tokenizer.hasMoreTokens())
            {
              param = tokenizer.nextToken();
              parametri.add(param);
            }
          }
        }
        riga = br.readLine();
      }
      br.close();
      return parametri;
    }
    catch (IOException ioe)
    {
      System.out.println("getParametriTerritorialita()");
    }
    return parametri;
  }
}
