package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.Map;

/**
 * This class holds the per-corrective maps, from study code to corrective description, that a
 * subclass fills in initMap: those of 2014 plus the Indicatori di Normalità economica one.
 */
public abstract class SpecificaCrisiAI2015 extends SpecificaCrisiAI2014 {

    /**
     * This field stays null until a subclass assigns it. The getter returns the live map, not a
     * copy.
     */
    public Map<String, String> studiCorrINE;
    /**
	 * @return the studiCorrINE
	 */
	public Map<String, String> getStudiCorrINE() {
		return studiCorrINE;
	}
}
