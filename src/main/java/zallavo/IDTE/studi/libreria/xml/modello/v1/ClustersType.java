package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ClustersType complex type: le descrizioni dei gruppi omogenei.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClustersType", propOrder = { "cluster" })
public class ClustersType {

	protected List<ClusterType> cluster;

	/**
	 * Gets the value of the cluster property (live list).
	 */
	public List<ClusterType> getCluster() {
		// A missing cluster list reads as empty, and additions go straight into this object's
		// list.
		if (cluster == null) {
			cluster = new ArrayList<ClusterType>();
		}
		return this.cluster;
	}

}
