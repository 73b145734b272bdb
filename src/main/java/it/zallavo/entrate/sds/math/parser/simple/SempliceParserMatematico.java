package it.zallavo.entrate.sds.math.parser.simple;

import it.zallavo.entrate.sds.math.parser.simple.funzioni.FunzioneFactory;
import it.zallavo.entrate.sds.math.parser.simple.funzioni.IFunzione;
import it.zallavo.entrate.sds.math.parser.simple.util.CoppiaParentesi;
import it.zallavo.entrate.sds.math.parser.simple.util.Sequence;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementazione semplice di un parser per le espressioni matematiche. 
 * L'idea di base per calcolare una espressione e' quella di sostituire 
 * dei simboli alle sottoespressioni contenute nell'espressione che vengono  
 * calcolate secondo una prioritaria ben precisa, dalla piu' interna alla 
 * piu' esterna. Questo viene ripetuto fino a quando non rimane una sola 
 * espressione, corrispondente al risultato di tutta l'espressione.
 */
public class SempliceParserMatematico implements IParserMatematico{

	/**
	 * Parentheses, the argument separator and the four operators are the only characters that
	 * delimit tokens; any other character is treated as part of a number, symbol or function name.
	 */
	public static final char PARENTESI_APERTA = '('; 
	public static final char PARENTESI_CHIUSA = ')'; 
	public static final char SEPARATORE_ARGOMENTI = ','; 
	
	/**
	 * Substituted sub-expressions become symbols named with this prefix plus a progressive, e.g.
	 * "_SOSTITUTO_3", stored in the caller's map; keys in the caller's map with the same form
	 * would collide.
	 */
	public static String SUB_EXP_MASTER_KEY_PREFIX = "_SOSTITUTO_"; 
	public static String SUB_EXP_MASTER_KEY_FUNZIONI_PREFIX = "_FUNZ_"; 
	public static String SUB_EXP_MASTER_KEY_SUFFIX = "_"; 
	
	public static String OPERATORE_BOOLEAN_MAGGIORE_UGUALE = ">="; 
	public static String OPERATORE_BOOLEAN_MINORE_UGUALE = "<="; 
	public static String OPERATORE_BOOLEAN_MAGGIORE = ">"; 
	public static String OPERATORE_BOOLEAN_MINORE = "<"; 
	public static String OPERATORE_BOOLEAN_DIVERSO = "!="; 
	public static String OPERATORE_BOOLEAN_UGUALE = "="; 
	
	private FunzioneFactory mFunzioneFactory = new FunzioneFactory();
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sds.math.parser.simple.IParserMatematico#calcola(
	 * 	java.util.Map , java.lang.String)
	 */
	@Override
	public BigDecimal calcola(Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		// Pairs are collected in the order their closing parenthesis is found, so inner pairs
		// always precede the pairs that enclose them and are evaluated first.
		List<CoppiaParentesi> listaCoppiaParentesi = new ArrayList<>();
		
		/*
		 *  Cerca le coppie di parentesi, memorizzando il loro indice iniziale e finale
		 */
		StringBuilder sbEspressione = cercaParentesiEPreparaEspressione(listaCoppiaParentesi, espressione);
		
		Sequence sequence = new Sequence();
		
		int numeroCoppie = listaCoppiaParentesi.size();
		// Each evaluation rewrites sbEspressione in place, so every later pair's indices must be
		// shifted before it is used.
		for(int indicePrincipale=0;indicePrincipale < numeroCoppie;indicePrincipale++){
			CoppiaParentesi coppia = listaCoppiaParentesi.get(indicePrincipale);
			/*
			 * Determina quale tipo di espressione deve essere calcolata con la coppia corrente di parentesi:
			 * se subespressione
			 * 		calcola la subespressione e sostituisce il risultato
			 * se funzione con parametri
			 * 		calcola l'espressione e sostituisce il risultato
			 */
			int slittamentoIndici = determinaSeFunzione(mappaSimboliValori, sequence, coppia, sbEspressione);
			
			/*
			 * Aggiorna le altre coppie di parentesi slittando di slittamentoIndici posizioni le parentesi
			 */
			
			int indiceRiferimentoSx = coppia.getIndiceSx();
			for(int indiceSecondaria=indicePrincipale+1;indiceSecondaria < numeroCoppie;indiceSecondaria++){
				CoppiaParentesi coppiaDaAggiornare = listaCoppiaParentesi.get(indiceSecondaria);
				/*
				 * La coppia ha la parentesi aperta ad indice superiore e chiusa ad indice superiore
				 * rispetto a quella appena calcolata, quindi devono essere slittate di slittamentoIndici
				 * posizioni
				 */
				int indiceSxDaAggiornare = coppiaDaAggiornare.getIndiceSx();
				// Only indices to the right of the pair just evaluated moved. An enclosing pair
				// keeps its opening index but its closing index shifts, e.g. "2*(3+(1+1))": the
				// inner "(1+1)" (5 chars) becomes "_SOSTITUTO_0" (12 chars), so the outer closing
				// index moves by +7.
				if(indiceSxDaAggiornare > indiceRiferimentoSx){
					coppiaDaAggiornare.incrementaIndiceSx(slittamentoIndici);
				}
				
				int indiceDxDaAggiornare = coppiaDaAggiornare.getIndiceDx();
				if(indiceDxDaAggiornare > indiceRiferimentoSx){
					coppiaDaAggiornare.incrementaIndiceDx(slittamentoIndici);
				}
			}
		}
		
		/*
		 * Ricalcola l'espressione semplificata
		 */
		BigDecimal valore = calcolaEspressioneNormalizzata(mappaSimboliValori, sbEspressione.toString());
		return valore;
	}
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sds.math.parser.simple.IParserMatematico#calcola(java.lang.String)
	 */
	@Override
	public BigDecimal calcola(String espressione) throws Exception {
		Map<String, Object> mappaSimboliValori = new HashMap<String, Object>();
		// An empty map means any non-numeric token, other than a generated symbol, fails in the
		// BigDecimal constructor.
		return calcola(mappaSimboliValori, espressione);
	}
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sds.math.parser.simple.IParserMatematico#verificaDisequazione(
	 * java.util.Map, java.lang.String)
	 */
	@Override
	public boolean verificaDisequazione(Map<String, Object> mappaSimboliValori, String disequazione) throws Exception {
		String operatore = estraiOperatore(disequazione);
		// split takes a regular expression; the comparison operators contain no regex
		// metacharacters, so they split literally. If no operator is found, operatore is null and
		// split throws.
		String []espressioni = disequazione.split(operatore);
		
		// Only the first two parts are used; a second comparison operator in the string is
		// ignored.
		BigDecimal valoreSx = calcola(mappaSimboliValori, espressioni[0]);
		BigDecimal valoreDx = calcola(mappaSimboliValori, espressioni[1]);
		
		if(operatore.equals(OPERATORE_BOOLEAN_DIVERSO)){
			return valoreSx.compareTo(valoreDx)!=0;
		} else if(operatore.equals(OPERATORE_BOOLEAN_MAGGIORE_UGUALE)){
			if(valoreSx.compareTo(valoreDx)>=0)
				return true;
			else
				return false;
		} else if(operatore.equals(OPERATORE_BOOLEAN_MINORE_UGUALE)){
			if(valoreSx.compareTo(valoreDx)<=0)
				return true;
			else
				return false;
		} else if(operatore.equals(OPERATORE_BOOLEAN_MAGGIORE)){
			if(valoreSx.compareTo(valoreDx)>0)
				return true;
			else
				return false;
		} else if(operatore.equals(OPERATORE_BOOLEAN_MINORE)){
			if(valoreSx.compareTo(valoreDx)<0)
				return true;
			else
				return false;
		} else if(operatore.equals(OPERATORE_BOOLEAN_UGUALE)){
			if(valoreSx.compareTo(valoreDx)==0)
				return true;
			else
				return false;
		}
		
		throw new Exception("Operatore booleano non gestito: "+operatore);
	}
	
	/**
	 * Determian se il testo che precede la parentesi aperta definisce una funzione
	 * o se e' una sub-espressione di parentesi.
	 * @param mappaSimboliValori
	 * 		valori dei simboli stringa utilizzati nelle espressioni matematiche
	 * @param sequence
	 * 		generatore di numeri progressivi
	 * @param coppia
	 * 		informazioni sull'indice iniziale e finale della sub-espressione
	 * @param espressione
	 * 		espressione matematica da calcolare
	 * @return
	 * 		reset tra la differenza tra la lunghezza della stringa del simbolo con a destra
	 * 		il risultato della sub-espressione e la lunghezza della sub-espressione. Il valore 
	 * 		potra' essere utilizzato per slittare le altre coppe di parentesi
	 * @throws Exception in case of errori
	 */
	private int determinaSeFunzione(Map<String, Object> mappaSimboliValori, Sequence sequence, CoppiaParentesi coppia, 
			StringBuilder espressione)
					throws Exception {

		int slittamentoIndici = 0;
		int indiceSx = coppia.getIndiceSx();
		
		// At index 0 the check reads the parenthesis itself, which matches PARENTESI_APERTA and is
		// treated as a plain sub-expression.
		int indicePrima = indiceSx - 1;
		/*
		 * Se il primo carattere della stringa e' una parentesi non puo' esistere un carattere
		 * che lo precede e quindi deve essere considerato una sub-espressione	
		 */
		if(indiceSx == 0)
			indicePrima = 0;
		
		char caratterePrima = espressione.charAt(indicePrima);
		
		/*
		 * Se il carattere che precede la parentesi e' un operatore allora la parentesi corrente
		 * racchiude una sub-espressione che deve essere calcolata
		 */
		if(isOperatore(caratterePrima)){
			// After an operator, a comma or another opening parenthesis, the pair is a plain
			// grouping; any other preceding character is taken as the end of a function name.
			slittamentoIndici = valutaSubEspressione(mappaSimboliValori, sequence, coppia, espressione);
		/* Se non e' un operatore matematico e' una stringa
		 * devo determinare se siamo di fronte a:
		 * 	- una sub-espressione di parentesi, oppure
		 *  - una funzione con i parametri tra le parentesi
		 */
		} else if(isSeparatoreArgomenti(caratterePrima)){
			slittamentoIndici = valutaSubEspressione(mappaSimboliValori, sequence, coppia, espressione);
		} else if(caratterePrima == PARENTESI_APERTA){
			slittamentoIndici = valutaSubEspressione(mappaSimboliValori, sequence, coppia, espressione);
		} else{
			/*
			 * La sub-espressione deve essere calcolata tramite l'implementazione di una interfaccia che implementa
			 * la funzione
			 */
			slittamentoIndici = valutaFunzione(mappaSimboliValori, sequence, coppia, espressione);
		}
		
		return slittamentoIndici;
	}
		
	/**
	 * Valuta una subespressione racchiusa nelle parentesi a destra 
	 * e a sinistra della stringa del simbolo sostitute e restituisce 
	 * la differenza tra le lunghezze di coppia e simbolo che potranno 
	 * essere utilizzate per slittare le coppie di parentesi contenute 
	 * nelle sub-espressioni di questa subespressione.
	 * @param mappaSimboliValori
	 * 		mappa di tutti i simboli utilizzati e del loro valore
	 * @param sequence
	 * 		progressivo da utilizzare nella costruzione del nome simbolico
	 * @param coppia
	 * 		indice dell'inizio e della fine della sub-espressione
	 * @param espressione
	 * 		espressione matematica
	 * @return
	 * 		differenza tra le lunghezze di coppia e simbolo
	 * @throws Exception in case of error
	 */
	private int valutaSubEspressione(Map<String, Object> mappaSimboliValori, Sequence sequence, 
			CoppiaParentesi coppia,	StringBuilder espressione) throws Exception {
		int indiceSx = coppia.getIndiceSx();
		int indiceDx = coppia.getIndiceDx();
		
		// The inner text has no parentheses left, because inner pairs were already replaced by
		// symbols.
		String subEspressione = espressione.substring(indiceSx+1, indiceDx);
		BigDecimal risultatoSubEspressione = calcolaEspressioneNormalizzata(mappaSimboliValori, subEspressione);
		
		int progressivoSubEspressione = sequence.getSequence();
		String nomeSimbolicoSubEspressione = SUB_EXP_MASTER_KEY_PREFIX+progressivoSubEspressione;
		mappaSimboliValori.put(nomeSimbolicoSubEspressione, risultatoSubEspressione);
		
		espressione.replace(indiceSx, indiceDx+1, nomeSimbolicoSubEspressione);

		// Returns the new length minus the replaced length, e.g. "(1+1)" (5 chars) replaced by
		// "_SOSTITUTO_0" (12) gives +7.
		int slittamentoIndici = nomeSimbolicoSubEspressione.length()-(indiceDx+1-indiceSx);
		return slittamentoIndici;
	}

	/**
	 * Esegue il calcolo di una funzione contenuta nell'espressione e definita 
	 * da una stringa che precede la parentesi di inizio.
	 * @param mappaSimboliValori
	 * 		mappa di tutti i simboli utilizzati e del loro valore
	 * @param sequence
	 * 		progressivo da utilizzare nella costruzione del nome simbolico
	 * @param coppia
	 * 		indice dell'inizio e della fine della sub-espressione
	 * @param espressione
	 * 		espressione matematica
	 * @return
	 * 		differenza tra le lunghezze di coppia e simbolo
	 * @throws Exception in case of errori
	 */
	private int valutaFunzione(Map<String, Object> mappaSimboliValori, Sequence sequence, 
			CoppiaParentesi coppia,	StringBuilder espressione) throws Exception {
		int indiceSx = coppia.getIndiceSx();
		int indiceDx = coppia.getIndiceDx();
		
		StringBuilder sbNomeFunzione = new StringBuilder();
		// The name is collected backwards up to the nearest operator, comma or opening
		// parenthesis, or the start of the string.
		for(int indice=indiceSx - 1;indice >=0;indice--){
			char c = espressione.charAt(indice);
			if(isOperatore(c) || isSeparatoreArgomenti(c) || c == PARENTESI_APERTA)
				break;
			sbNomeFunzione.insert(0, c);
		}
		String nomeFunzione = sbNomeFunzione.toString();
		
		IFunzione funzione = mFunzioneFactory.createFunzione(nomeFunzione);
		if(funzione == null)
			throw new Exception("Funzione non gestita: "+nomeFunzione);
		
		String subEspressione = espressione.substring(indiceSx+1, indiceDx);
		
		// The raw argument text, commas included, is passed to the function along with this
		// parser, so the function splits and evaluates its own arguments.
		BigDecimal risultatoSubEspressione = funzione.calcola(this, mappaSimboliValori, subEspressione);
		
		int progressivoSubEspressione = sequence.getSequence();
		// The trailing suffix stops a shorter symbol from being a prefix of a longer one in
		// textual form, e.g. "_SOSTITUTO__FUNZ_1_" against "_SOSTITUTO__FUNZ_12_".
		String nomeSimbolicoSubEspressione = SUB_EXP_MASTER_KEY_PREFIX+SUB_EXP_MASTER_KEY_FUNZIONI_PREFIX+
				progressivoSubEspressione+SUB_EXP_MASTER_KEY_SUFFIX;
		mappaSimboliValori.put(nomeSimbolicoSubEspressione, risultatoSubEspressione);
		
		int lunghezzaNomeFunzione = nomeFunzione.length();
		// The function name is replaced as well, so the shift also subtracts its length.
		espressione.replace(indiceSx-lunghezzaNomeFunzione, indiceDx+1, nomeSimbolicoSubEspressione);

		int slittamentoIndici = nomeSimbolicoSubEspressione.length()-(indiceDx+1-indiceSx)-lunghezzaNomeFunzione;
		
		return slittamentoIndici;
	}
	
	/**
	 * Calcola il valore dell'espressione rimossa di tutte le parti tra parentesi.
	 * @param mappaSubEspressioni
	 * 		valore di tutti i simboli utilizzati per sostituire le sub-espressioni
	 * 		tra parentesi
	 * @param espressione
	 * 		espressione matematica sostitutiva
	 * @return
	 * 		il valore numerico dell'espressione riducendola per prima cosa a
	 * 		una somma/sottrazione algebrica di prodotti/divisioni
	 * @throws Exception in case of errori
	 */
	public BigDecimal calcolaEspressioneNormalizzata(Map<String, Object> mappaSubEspressioni,
			String espressione) throws Exception {
		/*
		 *  Dalla stringa "espressione" ottiene la lista dei componenti
		 */
		List<String> componenti = suddividi(espressione);
		/*
		 * Effettua la riduzione algebrica
		 */
		riduzioneAlgebrica(mappaSubEspressioni, componenti);
		/*
		 * Effettua la somma algebrica
		 */
		BigDecimal valore = sommaAlgebrica(mappaSubEspressioni, componenti);
		
		return valore;
	}

	/**
	 * Metodo che effettua la separazione dei vari componenti utilizzati 
	 * nell'espressione. Ogni componente della lista restituita inizia con
	 * l'operatore che lo precede, ad esempio:
	 *  	 +83465.9492 -3 +3 *_SOSTITUTO_50 +1000
	 * @param espressione da analizzare
	 * @return lista dei componenti dell'espressione
	 */
	private List<String> suddividi(String espressione) {
		/*
		 * Crea la lista che conterra' il risultato della suddivisione
		 */
		List<String> componenti = new ArrayList<String>();
		char []array = espressione.toCharArray();
		
		/*
		 * Dato che ogni valore puo' iniziare con il segno, prima di acquisite il carattere successivo bisogna
		 * inserire il segno concatenato ad esso. Se l'espressione non inizia con un operatore
		 * il primo componente ha segno (+).
		 */
		char operatore = ' ';
		StringBuilder numero = new StringBuilder();
		// An empty expression fails here with an index error, e.g. for "()".
		char c = array[0];
		if(!isOperatore(c))
			operatore = '+';

		for(int index=0;index<array.length;index++){
			c = array[index];
			if(!isOperatore(c)){
				numero.append(c);
			} else{
				// A leading operator only sets the sign of the first component; two operators in a
				// row produce an empty component that later fails to parse, so "2*-3" is not
				// accepted.
				if(operatore==' ')
					operatore = c;
				else{
					numero.insert(0, operatore);
					componenti.add(numero.toString());
					numero.setLength(0);
					operatore = c;
				}
			}
		}
		/* Inserisce l'operatore all'inizio del numero */
		numero.insert(0, operatore);
		componenti.add(numero.toString());
		
		return componenti;
	}
	
	/**
	 * Verifica se il simbolo e' un operatore matematico
	 * @param c simbolo corrente
	 * @return
	 */
	private boolean isOperatore(char c) {
		if(c == '+' || c == '-' || c == '/' || c == '*')
			return true;
		return false;
	}
	
	/**
	 * Verifica se il simbolo e' il carattere dei separatori di argomenti di una
	 * funzione.
	 * @param c simbolo corrente
	 * @return
	 */
	private boolean isSeparatoreArgomenti(char c) {
		if(c == SEPARATORE_ARGOMENTI)
			return true;
		
		return false;
	}
	
	/**
	 * Esegue la riduzione algebrica di moltiplicazioni e divisioni.
	 * @param mappaSubEspressioni
	 * 		contiene i valori di tutti i simboli
	 * @param componenti
	 * 		contiene i singoli componenti dell'espressione matematica
	 */
	private void riduzioneAlgebrica(Map<String, Object> mappaSubEspressioni, List<String> componenti) 
			throws ParserMatematicoException {
		String primoComponente = componenti.get(0);
		if(primoComponente.startsWith("/") || primoComponente.startsWith("*"))
			throw new ParserMatematicoException(
					"L'espressione non puo' iniziare con una moltiplicazione o una divisione");
		
		// Consecutive products fold left to right: each result replaces the current component and
		// the previous one becomes "+0", so "2*3*4" becomes +0 +0 +24.
		for(int index=1;index < componenti.size();index++){
			String componente = componenti.get(index);
			if(componente.startsWith("/") || componente.startsWith("*")){
				BigDecimal valoreRisultante = BigDecimal.ZERO;

				/*
				 * Il valore del componente inizia con la divisione (/) oppure con la moltiplicazione (*)
				 * quindi va calcolata con il precedente
				 */
				String componenteCorrente = componente.substring(1);
				String componentePrecedente = componenti.get(index-1);
				String operatoreComponentePrecedente = componentePrecedente.substring(0, 1);
				componentePrecedente = componentePrecedente.substring(1);
				
				/*
				 * Determina il valore del componente corrente
				 */
				BigDecimal valoreCorrente = null, valorePrecedente = null;
				if(mappaSubEspressioni.containsKey(componenteCorrente)){
					valoreCorrente = convertiValoreInBigDecimal(mappaSubEspressioni.get(componenteCorrente));
				} else{
					valoreCorrente = new BigDecimal(componenteCorrente);
				}
				
				/*
				 * Determina il valore del componente precedente
				 */
				if(mappaSubEspressioni.containsKey(componentePrecedente)){
					valorePrecedente = convertiValoreInBigDecimal(mappaSubEspressioni.get(componentePrecedente));
				} else{
					valorePrecedente = new BigDecimal(componentePrecedente);
				}
				
				// The sign of the previous component is folded into its value, because the result
				// takes over that component's place in the sum.
				if(operatoreComponentePrecedente.equals("-"))
					valorePrecedente = valorePrecedente.negate();
				
				/*
				 * Effettua il calcolo matematico in base all'operatore (/) oppure (*)
				 */
				if(componente.startsWith("/"))
					valoreRisultante = valorePrecedente.divide(valoreCorrente, MathContext.DECIMAL64);
				else
					valoreRisultante = valorePrecedente.multiply(valoreCorrente);
				
				componenti.set(index-1, "+0");
				
				/*
				 * Inserisce il simbolo di segno dell'operatore che lega il componente corrente
				 * con quello precedente
				 */
				if(valoreRisultante.compareTo(BigDecimal.ZERO) > 0)
					componenti.set(index, "+"+valoreRisultante.abs());
				else
					componenti.set(index, "-"+valoreRisultante.abs());
			} 
		}
	}
	
	/**
	 * Esegue la somma algebrica di tutti i componenti dell'espressione matematica,
	 * ad esempio: +83465.9492 -3 +3 +_SOSTITUTO_50 +1000.
	 * Ogni componente inizia con il segno (+) oppure (-); i simboli presenti nella
	 * mappa vengono sostituiti con il loro valore.
	 * 
	 * @param mappaSubEspressioni
	 * 		contiene i valori di tutti i simboli
	 * @param componenti
	 * 		contiene i singoli componenti dell'espressione matematica
	 * @return
	 * 		il risultato della somma algebrica
	 */
	private BigDecimal sommaAlgebrica(Map<String, Object> mappaSubEspressioni, List<String> componenti) 
	throws Exception {
		BigDecimal valore = BigDecimal.ZERO;
		
		for(String componente : componenti){
			char segno = componente.charAt(0);
			String componenteAssoluto = componente.substring(1);
			BigDecimal valoreTemp = BigDecimal.ZERO; 
			if(mappaSubEspressioni.containsKey(componenteAssoluto)){
				valoreTemp = convertiValoreInBigDecimal(mappaSubEspressioni.get(componenteAssoluto));
			} else{
				valoreTemp = new BigDecimal(componenteAssoluto);
			}
			
			switch (segno) {
			case '+':
				valore = valore.add(valoreTemp);
				break;
			case '-':
				valore = valore.subtract(valoreTemp);
				break;
			default:
				throw new Exception("Simbolo segno non gestito: "+segno);
			}
		}
		
		return valore;
	}

	/**
	 * Cerca l'indice di inizio e della fine di ogni coppia di parentesi e normalizza la stringa 
	 * dell'espressione eliminando tutti i possibili spazi inseriti.
	 * @param coppieParentesi della coppia di parentesi correnti
	 * @param espressione dell'espressione da calcolare
	 * @return
	 * 		espressione modificata con i possibili spazi rimossi
	 */
	private StringBuilder cercaParentesiEPreparaEspressione(List<CoppiaParentesi> coppieParentesi, String espressione) 
	throws ParserMatematicoException {
		List<Integer> listaParentesiAperte = new ArrayList<Integer>();
		List<Integer> listaParentesiChiuse = new ArrayList<Integer>();
		char [] arrayCaratteri = espressione.toCharArray();
		StringBuilder sbEspressione = new StringBuilder();
		
		int counterSpazi = 0;
		for(int index=0;index < arrayCaratteri.length;index++){
			char c = arrayCaratteri[index];
			if(c == ' ')
				counterSpazi++;
			else{
				sbEspressione.append(c);
				if(c == PARENTESI_APERTA){
					// Indices are positions in the space-free string, because sbEspressione, not
					// the input, is the string later rewritten.
					listaParentesiAperte.add(index-counterSpazi);
				}else if(c == PARENTESI_CHIUSA){
					listaParentesiChiuse.add(index-counterSpazi);
					int indexAperta = pop(listaParentesiAperte);
					if(indexAperta == -1){
						throw new ParserMatematicoException(creaLog(
								sbEspressione.toString(), listaParentesiAperte, listaParentesiChiuse));
					}
					// The closing index just added is popped at once, so listaParentesiChiuse is
					// empty after every balanced pair; only an unmatched ")" leaves it non-empty
					// when the exception message is built.
					int indexChiuse = pop(listaParentesiChiuse);
					
					CoppiaParentesi coppia = new CoppiaParentesi(indexAperta, indexChiuse);
					coppieParentesi.add(coppia);
				}
			}
		}
		
		if(listaParentesiAperte.size() == 0 && listaParentesiChiuse.size() == 0)
			return sbEspressione;
		else
			throw new ParserMatematicoException(creaLog(
					sbEspressione.toString(), listaParentesiAperte, listaParentesiChiuse));
	}
	
	
	/**
	 * Effettua la pop sulla lista quadra
	 * @param listaQuadre
	 * @return
	 */
	private int pop(List<Integer> listaQuadre){
		int ultimoElemento = listaQuadre.size()-1;
		/*
		 * Se non c'e' nessun elemento restituisce il valore -1
		 */
		if(ultimoElemento == -1)
			return -1;
		
		int index = listaQuadre.get(ultimoElemento);
		listaQuadre.remove(ultimoElemento);
		return index;
	}
	
	/**
	 * Estrae l'operatore presente nella stringa della diseguaglianza
	 * @param stringa
	 * 		stringa della diseguaglianza booleana
	 * @return
	 * 		l'operatore contenuto nella stringa
	 */
	private String estraiOperatore(String stringa){
		// The two-character forms are tested before their one-character prefixes, so "<=" is not
		// taken as "<". "!=" is tested before "=" for the same reason.
		if(stringa.indexOf(OPERATORE_BOOLEAN_MINORE_UGUALE) != -1)
			return OPERATORE_BOOLEAN_MINORE_UGUALE;
		else if(stringa.indexOf(OPERATORE_BOOLEAN_MINORE) != -1)
			return OPERATORE_BOOLEAN_MINORE;
		if(stringa.indexOf(OPERATORE_BOOLEAN_MAGGIORE_UGUALE) != -1)
			return OPERATORE_BOOLEAN_MAGGIORE_UGUALE;
		else if(stringa.indexOf(OPERATORE_BOOLEAN_MAGGIORE) != -1)
			return OPERATORE_BOOLEAN_MAGGIORE;
		else if(stringa.indexOf(OPERATORE_BOOLEAN_DIVERSO) != -1)
			return OPERATORE_BOOLEAN_DIVERSO;
		else if(stringa.indexOf(OPERATORE_BOOLEAN_UGUALE) != -1)
			return OPERATORE_BOOLEAN_UGUALE;
		else
			return null;
	}
	
	/**
	 * Converte l'oggetto passato in input in un oggetto BigDecimal, 
	 * tenendo conto, oltre a BigDecimal, esclusivamente di String e Double
	 * dato che sono i tipi piu' semplici per definire un numero double.
	 * @param object
	 * 		oggetto da convertire in BigDecimal
	 * @return
	 * 		oggetto BigDecimal che rappresenta l'oggetto passato in input
	 */
	private BigDecimal convertiValoreInBigDecimal(Object object) throws ParserMatematicoException{
		if(object instanceof BigDecimal){
			return (BigDecimal)object;
		}else if(object instanceof String){
			return new BigDecimal((String)object);
		}else if(object instanceof Double){
			// valueOf keeps the decimal value of the double, e.g. 0.1 stays 0.1.
			return BigDecimal.valueOf((Double)object);
		}else{
			throw new ParserMatematicoException("Conversione non gestita per "+object);
		}
	}
	
	/**
	 * Metodo per creare il messaggio di log
	 * @param espressione
	 * 		espressione da calcolare
	 * @param listaParentesiAperte
	 * 		lista delle parentesi aperte
	 * @param listaParentesiChiuse
	 * 		lista delle parentesi chiuse
	 * @return
	 * 		il messaggio di errore
	 */
	private String creaLog(String espressione, List<Integer> listaParentesiAperte, List<Integer> listaParentesiChiuse){
		StringBuilder sbMsg = new StringBuilder();
		
		sbMsg.append("Incongruenza tra le parentesi aperte e chiuse.\r\n");
		sbMsg.append("Espressione=");
		sbMsg.append(espressione);
		sbMsg.append("\r\n");
		sbMsg.append("Indici parentesi aperte:");
		for(Integer indexAperte : listaParentesiAperte){
			sbMsg.append(" ");
			sbMsg.append(indexAperte);
		}
		sbMsg.append("\r\n");
		sbMsg.append("Indici parentesi chiuse:");
		for(Integer indexChiuse : listaParentesiChiuse){
			sbMsg.append(" ");
			sbMsg.append(indexChiuse);
		}
		return sbMsg.toString();
	}
	
}
