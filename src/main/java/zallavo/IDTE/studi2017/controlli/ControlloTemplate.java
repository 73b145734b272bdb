/*
 * Builds a comparison check from a spec string and evaluates it on demand. The constructor splits
 * the first '%'-section on '_' into a signed field list, a relational operator and a right side,
 * which is either a numeric constant or another signed field list. It reads an error code and
 * message fields from the second section. verifica sums the left fields with their signs,
 * recomputes the constant from the right fields when there are any, and compares the two with the
 * stored operator.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.ComboBoxModelGerico;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class ControlloTemplate extends GericoControllo {

	private Vector op = new Vector();										// Operazioni prima parte.
	private String relationalOp;											// Operatore relazionale di confronto.
	private double value; 													// Valore numerico presente in confronto da definire.
	/**
	 * Stays empty when the right side parsed as a number; verifica uses that emptiness to choose
	 * between the constant and a computed value.
	 */
	private List<GericoModel> listaModel2 = new Vector<>();				// Modelli della seconda parte del confronto.
	private Vector op2 = new Vector();										// Operazioni seconda parte.
	
	/**
	 * Costruttore della classe.
	 * 
	 * @param spec_ctrl					predicato da creare.
	 * @param componentiModel			mappa ID componente modello componente.	
	 * @throws NonCoerenzaException		eccezione lanciata in caso di incongruenze nella definizione del contollo.
	 */
	public ControlloTemplate(String[] spec_ctrl, Map<String, GericoModel> componentiModel) throws NonCoerenzaException {
		super(spec_ctrl[1], spec_ctrl[3]);
		
		String modelWithSign = null;
		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0],"%");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"_");
		
		// verifica la prima parte
		StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
		// The first '*'-token of the left side is skipped, unlike on the right side, where every
		// token is a signed id.
		strTok3.nextToken();
		while (strTok3.hasMoreTokens()) {
			modelWithSign = strTok3.nextToken();
			
			op.addElement(modelWithSign.substring(0,1));
			addModel(componentiModel.get(modelWithSign.substring(1)));
		}
		
		
		relationalOp = strTok2.nextToken();
		// Only the six operators that verifica tests are accepted; anything else stops
		// construction.
		if (!relationalOp.equals("<") && !relationalOp.equals("<=") && 
			!relationalOp.equals(">") && !relationalOp.equals(">=") && 
			!relationalOp.equals("==") && !relationalOp.equals("!=")) {
			throw new NonCoerenzaException("Errore nell'operatore relazionale.");	
		}
		
		String s1 = strTok2.nextToken();
		try {
			// A right side such as "100" is kept as the constant. Text that Double cannot parse,
			// such as "+A*-B", is read as signed ids instead, and value stays 0 until verifica
			// computes it.
			value = new Double(s1).doubleValue();
		}
		catch(NumberFormatException nfe) {
			StringTokenizer strTok4 = new StringTokenizer(s1,"*");
			
			while (strTok4.hasMoreTokens()) {
				modelWithSign = strTok4.nextToken();
				
				op2.addElement(modelWithSign.substring(0,1));
				GericoModel gm = componentiModel.get(modelWithSign.substring(1));
				listaModel2.add(gm);
			}
		}
		
		// Parte dedicata al messaggio.
		try { // Gestione della parte dedicata al messaggio nel caso sia eccezione.
			strTok2 = new StringTokenizer(strTok.nextToken(),"&");
			codiceErrore = strTok2.nextToken();
			
			// Spacchetto i campi da utilizzare per il messaggio.
			StringTokenizer strTok5;
			String[] campiMsg;	
			while (strTok2.hasMoreTokens()) {
				strTok5 = new StringTokenizer(strTok2.nextToken(),"*");	
				campiMsg = new String[strTok5.countTokens()];
				int size = campiMsg.length;
				for (int j=0;j<size;j++) {
					campiMsg[j] = strTok5.nextToken();	
				}
				this.campiMsg.add(campiMsg);		
			}
		}
		catch(Exception e) {}
	}
	
	/**
	 * Overwrites value with the signed sum of the right-side models, casting each to NumericModel;
	 * getValoreConfronto then reports this result.
	 */
	private void calcolaValue() { 
		value = 0;
		
		for (int j=0, size = listaModel2.size(); j<size; j++) {
			NumericModel nm = (NumericModel)listaModel2.get(j);
			
			if(((String)op2.elementAt(j)).equals("+")) {
				value += nm.getNumericValue();
			} else {
				value -= nm.getNumericValue();
			}
		}
	}
	
	/**
	 * Lists left-side codes first, then right-side codes, each in spec order.
	 */
	public List<String> getCampiControllati() {
		List<String> lista = new Vector<>();
		for (int i=0; i<listaModel.size(); i++) {
			lista.add(listaModel.get(i).getCode());
		}
		for (int i=0; i<listaModel2.size(); i++) {
			lista.add(listaModel2.get(i).getCode());
		}
		return lista;		
	}
	
	/**
	 * Verifica la correttezza logica del contollo.
	 */
	public boolean verifica() {
		esito = false;
		double somma = 0;
		
		double add = 0;
		for (int j=0, size=listaModel.size(); j<size; j++) {
			GericoModel gm = listaModel.get(j);
			add = 0;
			// Combo boxes supply their own numeric value; other models are parsed from getValue.
			// Text that is not a number counts as 0 rather than failing the check.
			try {
				if(gm instanceof ComboBoxModelGerico) {
					add = ((ComboBoxModelGerico)gm).doubleValue();
				} else {
					add = new Double(listaModel.get(j).getValue()).doubleValue();
				}
				
			} catch  (NumberFormatException e) {
			}
				
			if(((String)op.elementAt(j)).equals("+")) {
				somma += add;
			} else {
				somma -= add;
			}
		}
		
		if(listaModel2.size() > 0) {
			calcolaValue();
		}
		
		// Example: left "+A*-B" with A=10 and B=4 gives somma 6. Against ">=" and "100" the check
		// fails; against "<" it passes.
		if ((relationalOp.equals("<") && somma < value) || 
			(relationalOp.equals("<=") && somma <= value) || 
			(relationalOp.equals(">") && somma > value) || 
			(relationalOp.equals(">=") && somma >= value) || 
			(relationalOp.equals("==") && somma == value) || 
			(relationalOp.equals("!=") && somma != value)) {
			esito=true;
		}
		
		return esito;
	}
	
	public double getValoreConfronto() {
		return value;
	}
}
