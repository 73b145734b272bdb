package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ComboboxType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComboboxType")
public class ComboboxType extends FieldCellType {

}
