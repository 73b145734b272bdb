/*
 * Filters a list of study keys by tax code, year, activity code, study code and progressivo. The
 * elements are ChiaveStudio objects or RigaPosizioneSet rows turned into keys. setFiltro stores
 * the criteria and takes the element enumeration from ListaFiltrata, and prendi is the per-element
 * test. The five listing methods each walk that shared enumeration, collect one field in sorted
 * order through a nested ordered vector and call restore() afterwards. An unset criterion (null,
 * or 0 for the year) matches any value.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.common.StackLIFO;
import zallavo.IDPC.studi2017.common.VettoreOrdinato;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.util.Enumeration;

public class FiltroChiaviStudio extends ListaFiltrata {
	
	/**
	 * Orders by the compareTo of toString(), so "10" sorts before "9" and "A01" before "A1"; equal
	 * strings count as in order.
	 */
	public static class VettoreOrdinatoStringhe extends VettoreOrdinato { 
		
		public VettoreOrdinatoStringhe() {
			super();
		}
		public VettoreOrdinatoStringhe(int initialCapacity) {
			super(initialCapacity);
		}
		public VettoreOrdinatoStringhe(int initialCapacity, int capacityIncrement) {
			super(initialCapacity,capacityIncrement);
		}
		public boolean inOrdine(Object elemSinistra,Object elemDestra) {
			if(elemSinistra.toString().compareTo(elemDestra.toString())<=0){
				return true;
			}
			else{
				return false;
			}
		}
	}
	
	public static class VettoreOrdinatoInteri extends VettoreOrdinato { 
		
		public VettoreOrdinatoInteri() {
			super();
		}
		public VettoreOrdinatoInteri(int initialCapacity) {
			super(initialCapacity);
		}
		public VettoreOrdinatoInteri(int initialCapacity, int capacityIncrement) {
			super(initialCapacity,capacityIncrement);
		}
		/**
		 * Numeric order for Integer elements, so 9 comes before 10, unlike the string version.
		 */
		public boolean inOrdine(Object elemSinistra,Object elemDestra) 
		{
			if(((Integer)elemSinistra).intValue() <= ((Integer)elemDestra).intValue()){
				return true;
			}
			else{
				return false;
			}
		}
	}
	
	private String codiceFiscale = null;
	private int anno = 0;
	private String codiceAttivita = null;
	/**
	 * Overwritten by setFiltro, which both constructors call, so this initial value is never the
	 * one tested.
	 */
	private String progressivo = "";
	private String codiceStudio = null;
	/**
	 * Shared by all five listing methods; each drains it and then calls restore() so the next call
	 * reads the same elements.
	 */
	private StackLIFO elementiFiltrati;

	
	
	
	public FiltroChiaviStudio(Enumeration elementi) {
		// Null strings and year 0 are the values prendi treats as no constraint.
		this(elementi, new ChiaveStudio(null,0,null,null,null));
	}
	
	public FiltroChiaviStudio(Enumeration elementi, ChiaveStudio filtro) {
		// ListaFiltrata receives the elements before setFiltro asks it for elementi().
		super(elementi);
		setFiltro(filtro);
	}
	
	public Enumeration anni() {
		VettoreOrdinatoInteri vett = new VettoreOrdinatoInteri();
		ChiaveStudio chiave;
		while(elementiFiltrati.hasMoreElements()) {
			chiave = restituisciChiave(elementiFiltrati.nextElement());
			vett.addElement(new Integer(chiave.getAnno()));
		}
		elementiFiltrati.restore();
		return vett.elements();
	}
	
	public Enumeration codiciAttivita() {
		VettoreOrdinatoStringhe vett = new VettoreOrdinatoStringhe();
		ChiaveStudio chiave;
		while(elementiFiltrati.hasMoreElements()) {
			chiave = restituisciChiave(elementiFiltrati.nextElement());
			vett.addElement(chiave.getCodiceAttivita());
		}
		elementiFiltrati.restore();
		return vett.elements();
	}
	
	public Enumeration codiciFiscali() {
		VettoreOrdinatoStringhe vett = new VettoreOrdinatoStringhe();
		ChiaveStudio chiave;
		while(elementiFiltrati.hasMoreElements()) {
			chiave = restituisciChiave(elementiFiltrati.nextElement());
			vett.addElement(chiave.getCodiceFiscale());
		}
		elementiFiltrati.restore();
		return vett.elements();
	}
	
	public Enumeration codiciStudio() {
		VettoreOrdinatoStringhe vett = new VettoreOrdinatoStringhe();
		ChiaveStudio chiave;
		while(elementiFiltrati.hasMoreElements()) {
			chiave = restituisciChiave(elementiFiltrati.nextElement());
			vett.addElement(chiave.getCodiceStudio());
		}
		elementiFiltrati.restore();
		return vett.elements();
	}
	
	public Enumeration elementi() {
		return super.elementi();
	}

	public boolean prendi(Object elemento){
		ChiaveStudio chiave = null;
		// Elements that cannot be turned into a key are rejected. Each set criterion must then
		// match; for example, with only anno=2017 set, a 2016 key is rejected and any 2017 key
		// accepted. progressivo alone is compared ignoring case.
		chiave = restituisciChiave(elemento);
		if(chiave == null)
			return false;
		if(codiceFiscale != null && !codiceFiscale.equals(chiave.getCodiceFiscale()))
			return false;
		if(anno != 0 && anno != chiave.getAnno())
			return false;
		if(codiceAttivita != null && !codiceAttivita.equals(chiave.getCodiceAttivita()))
			return false;
		if(codiceStudio != null && !codiceStudio.equals(chiave.getCodiceStudio()))
			return false;
		if(progressivo != null && !progressivo.equalsIgnoreCase(chiave.getProgressivo()))
			return false;
		return true;
	}
	
	public Enumeration progressivi() {
		VettoreOrdinatoStringhe vett = new VettoreOrdinatoStringhe();
		ChiaveStudio chiave;
		while(elementiFiltrati.hasMoreElements()) {
			chiave = restituisciChiave(elementiFiltrati.nextElement());
			vett.addElement(chiave.getProgressivo());
		}
		elementiFiltrati.restore();
		return vett.elements();
	}
	
	private ChiaveStudio restituisciChiave(Object elemento){
		ChiaveStudio chiave = null;
		try {
			// A ChiaveStudio is returned as it is, and a null element stays null.
			chiave = (ChiaveStudio)elemento;
		} 
		catch(Exception e) 
		{		
			try{	
				// Otherwise the element is read as a RigaPosizioneSet and its year string is
				// parsed to an int; any failure, such as a non-numeric year or an element of
				// another type, leaves the result null.
				RigaPosizioneSet rigaPosizione=(RigaPosizioneSet)elemento;
				int anno=Integer.parseInt(rigaPosizione.getAnnomodello());
				String progressivo=rigaPosizione.getProgressivo();
				chiave = new ChiaveStudio(rigaPosizione.getCodFiscale(),anno,rigaPosizione.getCodiceAttivita(),progressivo,rigaPosizione.getCodStudio());
			}
			catch(Exception ex){ /*Non faccio niente tanto al return avremo chiave a null*/}
		}
		return chiave;
	}
	
	public void setFiltro(ChiaveStudio filtro) {
		codiceFiscale = filtro.getCodiceFiscale();
		anno = filtro.getAnno();
		codiceAttivita = filtro.getCodiceAttivita();
		progressivo = filtro.getProgressivo();
		codiceStudio = filtro.getCodiceStudio();
		// The criteria fields are assigned before super.elementi() is called, and the result is
		// kept as the stack that the listing methods walk.
		elementiFiltrati = (StackLIFO)super.elementi();
	}
	
}
