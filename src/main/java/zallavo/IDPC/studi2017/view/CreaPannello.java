/*
 * Builds a Swing panel tree from a '*'-delimited text description loaded from the jar. Each line
 * names a component class, which is instantiated by reflection, followed by property fields that
 * FileViewReader consumes from the same tokenizer. That shared tokenizer position links the two
 * classes, so each setProprieta call must read exactly its own line's fields. Container lines
 * either become the current panel or recurse into a nested description file whose components are
 * added to them. Leaf lines add one or more components to the current panel.
 */
package zallavo.IDPC.studi2017.view;

import zallavo.IDPC.studi2017.beansView.Comune;
import zallavo.IDPC.studi2017.beansView.ComuneProvinciaComboBox;
import zallavo.IDPC.studi2017.beansView.GericoCheckBox;
import zallavo.IDPC.studi2017.beansView.GericoComboBox;
import zallavo.IDPC.studi2017.beansView.GericoRadioButton;
import zallavo.IDPC.studi2017.beansView.GericoTextArea;
import zallavo.IDPC.studi2017.beansView.GericoTextField;
import zallavo.IDPC.studi2017.viewWin.Navigatore;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.swing.JComponent;

public class CreaPannello
    implements GericoConstants {

  /**
   * Container that leaf components are added to, given by the caller for nested files or set by a
   * PannelloPerTabbed line; while it is null, adding throws and the catch skips that line.
   */
  private GericoPannello pannello = null;

  public CreaPannello(String classePannello) throws UnsupportedEncodingException,
      IOException {

    this(classePannello, null);
  }

  /**
   * Used for recursion: the components of the nested description are added to the container passed
   * in.
   */
  private CreaPannello(String classePannello, PannelloLayout pannelloLayout) throws
      UnsupportedEncodingException, IOException {

    pannello = pannelloLayout;

    BufferedReaderTokenizer brt = null;

    // Takes the text before the first dot and after the last dot; "a.b.C" reads
    // /zallavo/IDPC/studi2017/risorse/dati/a/C.txt.
    String packagePannello = classePannello.substring(0,
        classePannello.indexOf("."));
    String nomePannello = classePannello.substring(classePannello.lastIndexOf(
        ".") + 1, classePannello.length());
    // Only the first part is lower-cased, so "Dati.x.Quadro" gives dati/Quadro.txt. A child named
    // N of "a.b.C" is read from "a.N", i.e. a/N.txt.
    String path = "/finanze/IDPC/studi2017/risorse/dati/" +
        packagePannello.toLowerCase() + "/" + nomePannello + ".txt";

      
    brt = new BufferedReaderTokenizer(path, '*', 9999);
    
    FileViewReader fvr = new FileViewReader(brt);

    // Each line starts with a type name relative to zallavo.IDPC.studi2017; a null or blank token
    // ends the loop.
    String tipo = brt.nextToken();

    tipo = aggiornaPackage(tipo);

    while (tipo != null && tipo.trim().length() > 0) {
      // An exception while handling a line is printed, the rest of that line is skipped and the
      // loop goes on with the next line's type.
      try {
        JComponent obj = (JComponent) Class.forName(tipo).newInstance();
        if (obj instanceof PannelloPerTabbed) {
          // Extra field groups on the same line are applied again to the same panel, with the last
          // group winning.
          while (!brt.isFineRiga()) {
            fvr.setProprieta( (PannelloPerTabbed) obj);
            pannello = (PannelloPerTabbed)obj;

            pannello.setLayout(null);
          }
        }
        else if (obj instanceof PannelloNavigatore) {
          fvr.setProprieta( (PannelloNavigatore) obj);
          ( (PannelloNavigatore) obj).setLayout(null);
          // The navigator is filled from its own file before it is attached; the cast requires the
          // current panel to be a PannelloBase.
          new CreaPannello(packagePannello + "." + obj.getName(),
              (PannelloNavigatore) obj);

          ( (PannelloBase) pannello).setPannelloNavigatore( (
              PannelloNavigatore) obj);
          pannello.add(obj, obj.getName());

        }
        else if (obj instanceof PannelloMultiplo) {
          fvr.setProprieta( (PannelloMultiplo) obj);
          ( (PannelloMultiplo) obj).setLayout(null);
          new CreaPannello(packagePannello + "." + obj.getName(),
              (PannelloMultiplo) obj);

          ( (PannelloNavigatoreBase) pannello).setPannelloMultiplo( (
              PannelloMultiplo) obj);
          pannello.add(obj, obj.getName());

        }
        else if (obj instanceof Navigatore) {
          fvr.setProprieta( (Navigatore) obj);
          ( (PannelloNavigatoreBase) pannello).setNavigatore( (
              Navigatore) obj);
          pannello.add(obj, obj.getName());

        }
        else if (obj instanceof GericoLabel) {
          // A leaf line may hold several field groups, each producing one component. A fresh
          // instance is made only when more fields follow, so the reflected instance takes the
          // first group, e.g. two label groups on one line add two labels.
          while (!brt.isFineRiga()) {
            fvr.setProprieta( (GericoLabel) obj);
            pannello.add(obj, obj.getName());
            if (!brt.isFineRiga()){
              obj = new GericoLabel();
            }
          }
        }
        else if (obj instanceof GericoTextField) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta( (GericoTextField) obj);
            pannello.add(obj, obj.getName());
            if (!brt.isFineRiga())
            	obj = new GericoTextField();
          }
        }
        else if (obj instanceof GericoComboBox) {
          while (!brt.isFineRiga()) {
          fvr.setProprieta( (GericoComboBox) obj);
          pannello.add(obj, obj.getName());
            if (!brt.isFineRiga())
              obj = new GericoComboBox();
          }

        }
        else if (obj instanceof GericoCheckBox) {
          while (!brt.isFineRiga()) {
          fvr.setProprieta( (GericoCheckBox) obj);
          pannello.add(obj, obj.getName());
            if (!brt.isFineRiga())
              obj = new GericoCheckBox();
          }

        }
        else if (obj instanceof GericoRadioButton) {
          while (!brt.isFineRiga()) {
          fvr.setProprieta( (GericoRadioButton) obj);
          pannello.add(obj, obj.getName());
            if (!brt.isFineRiga())
              obj = new GericoRadioButton();
          }

        }
        else if (obj instanceof ComuneProvinciaComboBox) {
          while (!brt.isFineRiga()) {
          fvr.setProprieta( (ComuneProvinciaComboBox) obj);
          pannello.add(obj, obj.getName());
            if (!brt.isFineRiga())
            {
            	// Re-instantiated by reflection so each extra component keeps the exact class
            	// named on the line.
            	obj = (JComponent) Class.forName(tipo).newInstance();
            }
          }

        }
        else if (obj instanceof Comune) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta( (Comune) obj);
            pannello.add(obj, obj.getName());
            if (!brt.isFineRiga())
              obj = new Comune();
          }

        }
        else if (obj instanceof GericoTextArea) {
        while (!brt.isFineRiga()) {
        	 fvr.setProprieta((GericoTextArea) obj);
          	pannello.add(obj, obj.getName());
          	if (!brt.isFineRiga())
          	{
          		obj = new GericoTextArea();
          	}
          }
        }

        else {
          System.out.println("Tipo non censito)");
        }

        tipo = brt.nextToken();
        tipo = aggiornaPackage(tipo);
      }
      catch (Exception e) {
        // Drains the rest of the line so the next token read is the next line's type; at end of
        // stream nextToken returns null and the outer loop stops.
        e.printStackTrace();
        while (!brt.isFineRiga() && brt.nextToken() != null);
        tipo = aggiornaPackage(brt.nextToken());
      }
    }
  }

  /**
   * Prefixes the relative type name with the base package and a dot; null or blank stays as is.
   */
  private String aggiornaPackage(String tipo) {

    if (tipo == null || tipo.trim().length() == 0)
      return tipo;

    StringBuffer sbTipo = new StringBuffer();
    // Both literals are the same constant, so a dot is always appended: "view.GericoLabel" becomes
    // "zallavo.IDPC.studi2017.view.GericoLabel".
    sbTipo.append("zallavo.IDPC.studi2017");
    if (!"zallavo.IDPC.studi2017".endsWith("."))
      sbTipo.append(".");
    sbTipo.append(tipo);

    return sbTipo.toString();
  }

  /**
   * Returns the text after the last dot, or the whole string when there is no dot.
   */
  private String getNomeFile(String nomeQualificato) {
    return nomeQualificato.substring(nomeQualificato.lastIndexOf(".") + 1);
  }

  public GericoPannello getPannello() {
    return pannello;
  }

}
