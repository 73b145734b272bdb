/*
 * Builds a comparison check whose two sides are arithmetic expressions over component ids and
 * numeric literals using +, -, x and /, then evaluates it on demand. The constructor splits the
 * first '%'-section on '_' into left expression, relational operator and right side, keeping each
 * side's operands and operators in parallel vectors, and reads an error code and message fields
 * from the second section. verifica evaluates each side through calcolaValue, which groups
 * products and quotients before adding terms. calcolaValue uses getValue to resolve each operand
 * from the stored component map or parse it as a number. The right side falls back to a parsed
 * constant.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class ControlloTemplate2 extends GericoControllo {

	private String relationalOp;											// Operatore relazionale di confronto.
	private double value; 													// Valore numerico presente in confronto da definire.
	private List<GericoModel> listaModel2 = new Vector<>();				// Modelli della seconda parte del confronto.
	private Vector listaOperandi1 = new Vector();									// Operandi prima parte.
	private Vector listaOperandi2 = new Vector();									// Operandi seconda parte.
	private Vector op = new Vector();										// Operatori prima parte.
	private Vector op2 = new Vector(); 										// Operatori seconda parte.
	
	/**
	 * Kept so getValue can look operands up at verification time, reading current values rather
	 * than those present at construction.
	 */
	private Map<String, GericoModel> componentiModel;
	
	/**
	 * Costruttore della classe per il controllo RX.nn.nnn da RY.nn.nnn,=,>,...
	 * @param spec_ctrl					predicato da creare.
	 * @param componentiModel			mappa ID componente modello componente.	
	 * @throws NonCoerenzaException		eccezione lanciata in caso di incongruenze nella definizione del contollo.
	 */
	public ControlloTemplate2(String[] spec_ctrl, Map<String, GericoModel> componentiModel) throws NonCoerenzaException {
		super(spec_ctrl[1], spec_ctrl[3]);
		
		this.componentiModel = componentiModel;
		
		String modelWithSign = null;
		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0],"%");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"_");
		
		// verifica la prima parte
		StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
		// The first '*'-token is skipped. Each later token is one of +, -, x or / followed by an
		// operand, e.g. "xB" multiplies by B.
		strTok3.nextToken();
		Object o;
		while (strTok3.hasMoreTokens()) {
			modelWithSign = strTok3.nextToken();
			String operatore = modelWithSign.substring(0,1);
			if(operatore.equals("+") || operatore.equals("-") || operatore.equals("x") || operatore.equals("/")) {
				op.add(operatore);
				// The operand text is stored even when no component matches it, so a literal such
				// as "x100" stays in the expression and getValue parses it later; only matched
				// components go into listaModel.
				listaOperandi1.add(modelWithSign.substring(1));
				
				o = componentiModel.get(modelWithSign.substring(1));
				if(o != null) {
					addModel((GericoModel)o);
				}
			} else {
				throw new NonCoerenzaException("Errore nell'uso degli operatori algebrici prima espressione.");	
			}
		}
		
		
		relationalOp = strTok2.nextToken();
		if (!relationalOp.equals("<") && !relationalOp.equals("<=") && 
			!relationalOp.equals(">") && !relationalOp.equals(">=") 
			  && relationalOp.equals("==") && relationalOp.equals("!=")) {
			throw new NonCoerenzaException("Errore nell'operatore relazionale.");	
		}
		
		String s1 = strTok2.nextToken();
		try {
			// A right side that parses as a number is the constant. Otherwise it is read as an
			// operator expression like the left side, but without skipping a first token.
			value = new Double(s1).doubleValue();
		}
		catch(NumberFormatException nfe) {
			StringTokenizer strTok4 = new StringTokenizer(s1,"*");
			while (strTok4.hasMoreTokens()) {
				modelWithSign = strTok4.nextToken();
				String operatore = modelWithSign.substring(0,1);
				if(operatore.equals("+") || operatore.equals("-") || operatore.equals("x") || operatore.equals("/")) {
					op2.add(operatore);
					listaOperandi2.add(modelWithSign.substring(1));
					GericoModel gm = componentiModel.get(modelWithSign.substring(1));
					if(gm != null) {
						listaModel2.add(gm);
					}
				} else {
					throw new NonCoerenzaException("Errore nell'uso degli operatori algebrici seconda espressione.");	
				}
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
	 * Resolves one operand. Numeric components give getNumericValue and toggle buttons parse their
	 * getValue text. An id with no component is parsed as a number, which is how literals and the
	 * intermediate results from calcolaValue, stored as Double.toString text, are read back. Text
	 * that does not parse throws NumberFormatException.
	 */
	private double getValue(String code) {
		double doubleValue = 0;
		GericoModel gm = componentiModel.get(code);
		
		
		if(gm != null) {
			if(gm instanceof NumericModel) {
				NumericModel nm = (NumericModel)componentiModel.get(code);
				doubleValue = nm.getNumericValue();
			} else if(gm instanceof ToggleButtonModelGerico) {
				
				ToggleButtonModelGerico tbm = (ToggleButtonModelGerico)componentiModel.get(code);
				
				doubleValue = Double.parseDouble(tbm.getValue());
				
			} else {
				doubleValue = Double.parseDouble("Occorre implementare un'altro instanceof!");
			}
	
		} else {
			doubleValue = Double.parseDouble(code);
		}
		return doubleValue;	
	}
	
	
	/**
	 * A leading "-" negates the first term; any other first operator counts as "+". Example:
	 * A x B + C / D gives the terms [A*B, C/D] with the signs [+, +].
	 */
	private double calcolaValue(Vector operandi, Vector operatori) {
		Vector listaOperatoriNew = new Vector();
		listaOperatoriNew.add(!operatori.isEmpty() && "-".equals(operatori.elementAt(0)) ? "-" : "+");
		Vector listaOperandiNew = new Vector();
		BigDecimal bdVal = new BigDecimal(0);
		double tempVal = 0;
		boolean sw = false;
		
		String s = null;
		
		// Prima risolve moltiplicazioni e divisioni, poi somma e sottrae i termini risultanti.
		for (int i=1; i<operatori.size(); i++) {
			if(((String)operatori.elementAt(i)).equals("x")) {
				if(sw)
					tempVal *= getValue((String)operandi.elementAt(i));
				else
					tempVal =  getValue((String)operandi.elementAt(i-1)) * getValue((String)operandi.elementAt(i));
				sw = true;
			} else if(((String)operatori.elementAt(i)).equals("/")) {
				if(sw)
					tempVal /= getValue((String)operandi.elementAt(i));
				else 
					tempVal =  getValue((String)operandi.elementAt(i-1)) / getValue((String)operandi.elementAt(i));
				
				sw = true;
			} else {
				// A + or - closes the current term: either the finished product or the plain
				// operand i-1 is stored, and this operator becomes the sign of the next term.
				if(sw) {
					listaOperandiNew.add(Double.toString(tempVal));
					listaOperatoriNew.add((String)operatori.elementAt(i));
				} else {
					listaOperandiNew.add((String)operandi.elementAt(i-1));
					listaOperatoriNew.add((String)operatori.elementAt(i));
				}
				sw = false;
				tempVal = 0;
			}
		}
		
		// Flushes the last term. Example: tokens "+A","xB","-C" with A=3, B=4, C=5. At i=1 tempVal
		// becomes 12; at i=2 "12.0" is stored and "-" recorded; then C is appended. That gives
		// terms [12.0, C] with signs [+, -], so the result is 7.
		if(sw) {
			listaOperandiNew.add(Double.toString(tempVal));
		} else {
			listaOperandiNew.add((String)operandi.lastElement());
		}
		
		double val = 0;
		BigDecimal bdValue = null;
		
		for (int i=0; i<listaOperandiNew.size(); i++) {
			val = getValue((String)listaOperandiNew.elementAt(i));
			// Terms are summed as BigDecimal. A zero divisor produces an infinite or NaN double,
			// which the BigDecimal constructor rejects with NumberFormatException.
			bdValue = new BigDecimal(val);
			
			if(((String)listaOperatoriNew.elementAt(i)).equals("+")) {
				bdVal = bdVal.add(bdValue);
			} else {
			    bdVal = bdVal.subtract(bdValue);	
			} 
		}
		
		return bdVal.doubleValue();
	}
	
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
		
		double val1 = 0;
		double val2 = 0;
		esito = false;
		val1 = calcolaValue(listaOperandi1, op);
		
		// The right expression is evaluated only when at least one of its operands matched a
		// component; otherwise the constant value is compared.
		if(listaModel2.size() > 0) { 
			val2 = calcolaValue(listaOperandi2, op2);
		} else {
			val2 = value;
		}
		
		// An operator outside these six leaves esito false.
		if ((relationalOp.equals("<") && val1 < val2) || 
			(relationalOp.equals("<=") && val1 <= val2) || 
			(relationalOp.equals(">") && val1 > val2) || 
			(relationalOp.equals(">=") && val1 >= val2) || 
			(relationalOp.equals("==") && val1 == val2) || 
			(relationalOp.equals("!=") && val1 != val2 )) {
			esito=true;
		}
		
		return esito;
	}
}
