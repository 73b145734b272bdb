/*
 * JavaBeans property editor that maps an Integer index 0 to 2 to the tags LEFT, CENTER and RIGHT
 * for display, and maps those tags back to the index.
 */
package zallavo.IDPC.studi2017.view;

import java.beans.PropertyEditorSupport;

public class AllineamentoOrizzontaleEditor
    extends PropertyEditorSupport {

  String[] tags = {
      "LEFT", "CENTER", "RIGHT"};

  protected AllineamentoOrizzontaleEditor() {
    setValue(new Integer(0));
  }

  protected AllineamentoOrizzontaleEditor(Object o) {
    super(o);
  }

  public String getAsText() {
    // Values at or beyond the tag count give null instead of a tag.
    if (
        ( (Integer) getValue()).intValue() < tags.length)
      return tags[ ( (Integer) getValue()).intValue()];
    return null;
  }

  /**
   * Returns the index as decimal text, e.g. 2 gives "2", and null when it is not one of the tag
   * indexes.
   */
  public String getJavaInitializationString() {
    for (int i = 0; i < tags.length; i++) {
      if ( ( (Integer) getValue()).intValue() == i)
        return i + "";
    }
    return null;
  }

  public String[] getTags() {
    return tags;
  }

  /**
   * The match is case-sensitive: "center" matches no tag and throws with the given text as
   * message.
   */
  public void setAsText(String s) throws IllegalArgumentException {
    for (int i = 0; i < tags.length; i++) {
      if (s.equals(tags[i])) {
        setValue(new Integer(i));
        return;
      }
    }
    throw new IllegalArgumentException(s);
  }

}
