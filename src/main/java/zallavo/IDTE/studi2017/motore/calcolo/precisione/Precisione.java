/*
 * Immutable pair of an indicator code and its precision value, used to seed per-study precision
 * maps.
 */
package zallavo.IDTE.studi2017.motore.calcolo.precisione;

public class Precisione {

	private String mEntity;
	private Double mPrecision;
	
	public Precisione(String entity, Double precision) {
		mEntity = entity;
		mPrecision = precision;
	}
	
	public String getEntity() {
		return mEntity;
	}
	
	public Double getPrecision() {
		return mPrecision;
	}
	
}
