/*
 * Holds the results of a calculation as a JavaBean: expected, minimum and declared revenue, VAT
 * due and its maximum, the average rate, a help text, and two Vectors of explanation lines and
 * cluster entries, which CalcoloDiscriminanteFunzioneFisher fills. Every setter except
 * setIVAForzata20 saves the old value, assigns the new one and then notifies listeners through the
 * shared PropertyChangeSupport. Listeners are registered and removed through the synchronized add
 * and remove methods. The help, spiegazioni and vettoreCluster getters replace a null field with
 * an empty object, so callers never receive null from them.
 */
package zallavo.IDTE.studi2017.v8e1moto;

import java.util.Vector;

public class Esito implements java.io.Serializable {

    /**
     * Marked transient, so the listener list is not part of the serialized state.
     */
    protected  transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);	 
	public Esito() {
	}
	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		propertyChange.addPropertyChangeListener(listener);
	}
	/**
	 * PropertyChangeSupport sends no event when the old and new values are equal and non-null, so
	 * setting a field to its current value notifies nobody.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChange.firePropertyChange(propertyName, oldValue, newValue);
	}

	/// Fields

	String fieldHelp = "";
	Vector fieldSpiegazioni = null;
	Vector fieldVettoreCluster = null;
	double fieldRicavoAtteso = 0;
	double fieldRicavoMinimo = 0;
	double fieldRicavoDichiarato = 0;
	double fieldIvaDovuta = 0;
	double fieldAliquotaMedia = 0;
	double fieldIvaDovutaMax = 0;
	boolean fieldIVAForzata20 = false;

	/// accessor methods

	public double getAliquotaMedia() {
		return fieldAliquotaMedia;
	}

	public String getHelp() {
		// setHelp accepts null, so the field is checked here as well as at its "" initial value.
		if( fieldHelp == null) fieldHelp = new String();
		return fieldHelp;
	}
	public double getIvaDovuta() {
		return fieldIvaDovuta;
	}
	public double getIvaDovutaMax() {
		return fieldIvaDovutaMax;
	}
	public boolean getIVAForzata20() {

		return fieldIVAForzata20;
	}
	public double getRicavoAtteso() {
		return fieldRicavoAtteso;
	}
	public double getRicavoDichiarato() {
		return fieldRicavoDichiarato;
	}
	public double getRicavoMinimo() {
		return fieldRicavoMinimo;
	}

	public Vector getSpiegazioni() {
		// The Vector is created and stored on first access, so the caller gets the stored list;
		// adding to it changes this object without firing any event.
		if( fieldSpiegazioni == null) fieldSpiegazioni = new Vector();
		return fieldSpiegazioni;
	}

	public Vector getVettoreCluster() {
		if( fieldVettoreCluster == null) fieldVettoreCluster = new Vector();
		return fieldVettoreCluster;
	}
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		propertyChange.removePropertyChangeListener(listener);
	}

	/**
	 * Setter method
	 * @param newValue new aliquotaMedia
	 */
	public void setAliquotaMedia(double newValue) {
				double oldValue = fieldAliquotaMedia;
		fieldAliquotaMedia = newValue;
				// The values are boxed as Double so that equal values, for example 0.0 set again
				// to 0.0, produce no event.
				firePropertyChange("aliquotaMedia", new Double(oldValue), new Double(newValue));
	}

	/**
	 * Setter method
	 * @param newValue new help
	 */
	public void setHelp(String newValue) {
				String oldValue = fieldHelp;
		fieldHelp = newValue;
				firePropertyChange("help", oldValue, newValue);
	}

	/**
	 * Setter method
	 * @param newValue new ivaDovuta
	 */
	public void setIvaDovuta(double newValue) {
				double oldValue = fieldIvaDovuta;
		fieldIvaDovuta = newValue;
				firePropertyChange("ivaDovuta", new Double(oldValue), new Double(newValue));
	}

	/**
	 * Setter method
	 * @param newValue new ivaDovutaMax
	 */
	public void setIvaDovutaMax(double newValue) {
				double oldValue = fieldIvaDovutaMax;
		fieldIvaDovutaMax = newValue;
				firePropertyChange("ivaDovutaMax", new Double(oldValue), new Double(newValue));
	}

	/**
	 *@param newValue new IVAForzata20
	 */
	public void setIVAForzata20(boolean newValue) {
		
		// This setter assigns the field without firing a property change, unlike the other
		// setters.
		fieldIVAForzata20 = newValue;
	}

	/**
	 * Setter method
	 * @param newValue new ricavoAtteso
	 */
	public void setRicavoAtteso(double newValue) {
				double oldValue = fieldRicavoAtteso;
		fieldRicavoAtteso = newValue;
				firePropertyChange("ricavoAtteso", new Double(oldValue), new Double(newValue));
	}

	/**
	 * Setter method
	 * @param newValue new ricavoDichiarato
	 */
	public void setRicavoDichiarato(double newValue) {
				double oldValue = fieldRicavoDichiarato;
		fieldRicavoDichiarato = newValue;
				firePropertyChange("ricavoDichiarato", new Double(oldValue), new Double(newValue));
	}

	/**
	 * Setter method
	 * @param newValue new ricavoMinimo
	 */
	public void setRicavoMinimo(double newValue) {
				double oldValue = fieldRicavoMinimo;
		fieldRicavoMinimo = newValue;
				firePropertyChange("ricavoMinimo", new Double(oldValue), new Double(newValue));
	}

	/**
	 * Setter method
	 * @param newValue new spiegazioni
	 */
	public void setSpiegazioni(Vector newValue) {
				Vector oldValue = fieldSpiegazioni;
		fieldSpiegazioni = newValue;
				// Passing the same Vector instance that is already stored counts as equal, so no
				// event reaches listeners.
				firePropertyChange("spiegazioni", oldValue, newValue);
	}

	/**
	 * Setter method
	 * @param newValue new vettoreCluster
	 */
	public void setVettoreCluster(Vector newValue) {
				Vector oldValue = fieldVettoreCluster;
		fieldVettoreCluster = newValue;
				firePropertyChange("vettoreCluster", oldValue, newValue);
	}


}
