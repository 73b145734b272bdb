package zallavo.IDPC.studi2017.libreria.xml.territorialita;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *  Contiene l'elenco delle mappature di territorialità per i principali studi.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MappaturaTerritorialitaType", propOrder = {
    "studio"
})
public class MappaturaTerritorialitaType {

    // Each Studio child element of the root is bound into this list, in document order.
    @XmlElement(name = "Studio")
    protected List<StudioType> studio;

    /**
     * Gets the value of the studio property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the studio property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStudio().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StudioType }
     *
     *
     * @return the list of StudioType objects.
     */
    public List<StudioType> getStudio() {
        // The list is created lazily, so callers always get a non-null, live list even when the
        // XML has no Studio elements.
        if (studio == null) {
            studio = new ArrayList<StudioType>();
        }
        return this.studio;
    }

}
