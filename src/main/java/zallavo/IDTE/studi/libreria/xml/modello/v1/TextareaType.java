package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per TextareaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextareaType")
public class TextareaType extends FieldCellType {

}
