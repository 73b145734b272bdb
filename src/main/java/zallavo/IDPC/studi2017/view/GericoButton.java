/*
 * A JButton that stores a horizontal alignment code and an expansion flag for layout code, adjusts
 * fonts by operating system and can carry a tooltip split into parts. A long tooltip text is split
 * near its middle into two strings kept in multiToolTipText. The standard tooltip text is then set
 * to empty, and the parts are read back through getMultiToolTipText.
 */
package zallavo.IDPC.studi2017.view;

import zallavo.IDPC.studi2017.beansView.GericoViewToolTip;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolTip;

public class GericoButton
    extends JButton
    implements GericoViewLayout, GericoViewToolTip {

  private int fieldAllineamentoOrizzontaleComponente = 0;
  private boolean fieldEspansioneOrizzontale = false;
  private String[] multiToolTipText = null;

  public GericoButton() {
    super();

  }

  public GericoButton(Icon icon) {
    super(icon);
  }

  public GericoButton(String text) {
    super(text);
  }

  public GericoButton(String text, Icon icon) {
    super(text, icon);
  }

  public JToolTip createToolTip() {

    JToolTip tip = new JToolTip();
    tip.getAccessibleContext().setAccessibleName("Suggerimento");
    tip.getAccessibleContext().setAccessibleDescription("Suggerimento");
    tip.setComponent(this);
    return tip;

  }

  public int getAllineamentoOrizzontaleComponente() {
    return fieldAllineamentoOrizzontaleComponente;
  }

  public boolean getEspansioneOrizzontale() {
    return fieldEspansioneOrizzontale;
  }

  public String[] getMultiToolTipText() {
    return multiToolTipText;
  }

  /**
   * Searches down from the middle for a space and splits there, so "apri il file" (length 12)
   * splits at index 4 into "apri" and "il file". Text without spaces is cut in half, e.g. "abcdef"
   * into "abc" and "def". If the only spaces lie after the middle or at index 0, the result is
   * null.
   */
  private String[] getStringArray(String s) {

    if (s.indexOf(" ") > -1) {
      for (int i = s.length() / 2; i > 0; i--) {
        if (s.charAt(i) == ' ') {
          return new String[] {
              s.substring(0, i), s.substring(i + 1, s.length())};
        }
      }
    }
    else {
      return new String[] {
          s.substring(0, s.length() / 2),
          s.substring(s.length() / 2, s.length())};
    }

    return null;
  }

  public void setAllineamentoOrizzontaleComponente(int
      allineamentoOrizzontaleComponente) {
    fieldAllineamentoOrizzontaleComponente = allineamentoOrizzontaleComponente;
  }

  public void setEspansioneOrizzontale(boolean espansioneOrizzontale) {
    fieldEspansioneOrizzontale = espansioneOrizzontale;
  }

  public void setFont(Font f) {

    // On OS/2 the size is shrunk by 2 points; on Linux the family becomes Lucida Sans with the
    // same style and size.
    String osName = System.getProperties().getProperty("os.name");

    if (osName.toLowerCase().indexOf("os/2") >= 0)
      super.setFont(new Font(f.getName(), f.getStyle(), f.getSize() - 2));
    else if (osName.toLowerCase().indexOf("linux") >= 0)
      super.setFont(new Font("Lucida Sans", f.getStyle(), f.getSize()));
    else
      super.setFont(f);

  }

  public void setMultiToolTipText(String[] s) {

    // Setting the standard text to empty registers the button for tooltips while the parts hold
    // the content.
    if (s != null && s.length > 0) {
      	super.setToolTipText("");
    }

    multiToolTipText = s;
  }

  /**
   * A text shorter than lunghezza stays a single standard tooltip, e.g. 15 characters with
   * lunghezza 20; a zero or negative lunghezza always splits.
   */
  public void setMultiToolTipText(String s, int lunghezza) {
    if (lunghezza > 0) {
      if (s.length() < lunghezza) {
        setToolTipText(s);
        return;
      }
    }
    setMultiToolTipText(getStringArray(s));
  }

}
