package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per GapType complex type: cella vuota.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GapType")
public class GapType extends CellType {

}
