package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * Model for a date field held as an eight-digit string ddMMyyyy, defaulting to today's date.
 */
public class DateModel implements GericoModel {
	// Questo oggetto contiene la lista degli oggetti interessati a mantenersi in ascolto di eventi modifica
	protected EventListenerList listaAscoltatori = new EventListenerList();
	protected int length;
	private String code;
	protected String valore;
	protected String description;
	private final String defaultValue;
	private int giorno;
	private int mese;
	private int anno;
	// Questo valore mantiene il valore disponibile prima dell'ultimo set
	protected String oldValue;
	// E' vero se si vuole che il campo sia solo di write
	private boolean onlyWrite;

	// Codice di errore che si verifica durante le operazioni di controlli formali e globali
	// questa vale null se non ci sono errori
	protected String codiceErrore;

	// Tipo di controllo effettuato
	protected TipologieControlli tipologiaControllo;

	// Tipo di errore riscontrato
	protected TipologieGravita gravitaErrore;

	// Tipo di record
	protected TipologieRecord tipoRecord;

	protected List<String[]> campiMsg;

	protected List<String> campiControllati;

	protected String nomeQuadro;

	protected String id;

	/**
	 * Costruttore del modello, inizializzato con la data odierna. Il codice
	 * vale null se viene passato null o uno spazio.
	 */
	public DateModel(String id, String code, String errorDescription, TipologieRecord tipoRecord) {
		SimpleDateFormat dtFormat = (SimpleDateFormat) DateFormat.getDateInstance();
		dtFormat.applyPattern("ddMMyyyy");
		// The default is today formatted ddMMyyyy, for example "05032017" for 5 March 2017.
		defaultValue = dtFormat.format(new Date());
		onlyWrite = false;
		this.id = id;
		this.code = (code == null || code.equals(" ") ? null : code);
		this.description = errorDescription;
		// The length is always 8, one digit for each ddMMyyyy character.
		this.length = 8;
		this.tipoRecord =  tipoRecord;
		setDefaultValue();
		campiMsg = new Vector<String[]>();
		String[] descr = {description};
		campiMsg.add(descr);
		campiControllati = new Vector<String>();
		campiControllati.add(this.code);
	}

	/**
	 * Non registra alcun ascoltatore.
	 * 
	 * @param l
	 *            il ModelListener.
	 * 
	 */
	public void addModelListener(ModelListener l, boolean lista) {
	}

	/**
	 * Metodo che converte una stringa in intero.
	 */
	public int daStringaaIntero(final String elemData) {
		return Integer.valueOf(elemData).intValue();
	}

	/**
	 * Verifica se due oggetti generici model sono uguali.
	 */
	public boolean equals(GericoModel gm) {
		if (gm == null) {
			return false;
		}
		if (!this.getClass().equals(gm.getClass())) {
			return false;
		}
		return getFormattedValue().equals(gm.getFormattedValue());
	}

	/**
	 * Metodo che scatena l'evento modifica.
	 */
	protected void fireModelEvent() {
		// No event is raised when the value did not change from the one before the last set.
		if (getValue().equals(oldValue))
			return;
		try {
			Object[] ascoltatori = listaAscoltatori.getListenerList();
			// The listener list holds pairs of class and listener, so the index moves in steps of
			// two.
			for (int i = 0; i <= ascoltatori.length - 2; i += 2) {
				if (ascoltatori[i] == ModelListener.class) {
					((ModelListener) ascoltatori[i + 1]).modelChanged(new ModelEvent(this));
				}
			}
		} 
		catch(NullPointerException e) {

		}
	}

	/**
	 * Metodo che restituisce l'anno formattato 
	 */
	public String getAnno(){
		// Re-parsing removes leading zeros and the loop pads back to four digits, e.g. "0017"
		// gives "17", then "0017".
		String str = new Integer(valore.substring(4, 8)).toString();
		for (int i = str.length(); i < 4; i++) {
			str = "0" + str;
		}
		return str;
	}

	/**
	 * Metodo che restituisce il codice del modello.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Metodo che restituisce la descrizione del modello.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Restituisce il valore formattato, che e' una data del tipo GGMMAAAA
	 * 
	 * @return la data formattata.
	 */
	public String getFormattedValue() {
		return getGiorno() + getMese() + getAnno();

	}

	/**
	 * Metodo che restituisce il giorno formattato 
	 */
	public String getGiorno(){
		// Needs at least eight characters; a shorter value throws StringIndexOutOfBoundsException.
		String str = new Integer(valore.substring(0, 2)).toString();
		if (str.length() < 2)
			str = "0" + str;
		return str;
	}

	/**
	 * Metodo che restituisce il mese formattato 
	 */
	public String getMese(){
		String str = new Integer(valore.substring(2, 4)).toString();
		if (str.length() < 2)
			str = "0" + str;
		return str;
	}

	/**
	 * Metodo che restituisce un valore stampabile
	 * 
	 * @return ritorna una stringa contenente il valore da stampare.
	 */
	public String getPrintValue() {
		return getValue();
	}

	/**
	 * Metodo che restituisce il valore presente nel modello.
	 */
	public String getValue() {
		return valore;
	}

	public boolean isBisestile(){
		// Gregorian rule: 2000 is a leap year, 1900 is not.
		return (((anno % 4 == 0) && (anno % 100 != 0)) || (anno % 400 == 0));
	}

	/**
	 * Verifica se il modello contiene una data di default.
	 * 
	 * @return vero se il valore presente nel modello e' quello di default.
	 */
	public boolean isDefaultValue() {
		return valore.equals(defaultValue);
	}

	// Check if the component is a write only component, i.e. a not editable component
	public boolean isOnlyWrite() {
		return onlyWrite;
	}

	/**
	 * Restituisce la lunghezza del modello.
	 */
	public int length() {
		return length;
	}

	/**
	 * Metodo che elimina tutti i listener associati al modello.
	 */
	public void removeAllListeners() {
		// Setting the list to null makes later events silently skipped, through the catch in
		// fireModelEvent.
		listaAscoltatori = null;
	}

	/**
	 * Non rimuove alcun ascoltatore.
	 * 
	 * @param l
	 *            il model listener.
	 */
	public void removeModelListener(ModelListener l) {
	}

	/**
	 * Serve per settare il valore di default del campo. Tale metodo inizializza
	 * il modello con la data odierna.
	 */
	public void setDefaultValue() {
		try {
			setValue(defaultValue);
		}
		catch(ControlloFormaleException cfe) {
			System.out.println(" ");
			System.out.println("---- Si e' verificata una eccezione.");
			System.out.println("---- " + new Date());
			System.out.println("---- " + cfe.getMessage());
			cfe.printStackTrace(System.out);
			System.out.println("---- Fine ");
			System.out.println(" ");
			System.exit(0);
		}
	}

	/**
	 * Metodo che innesta la variabile onlyWrite nell'oggetto model al fine di
	 * rendere il text field solo in scrittura, cioe' non editabile.
	 * 
	 * @param mode
	 *            il valore del mode che si vuole settare.
	 */
	public void setOnlyWrite(boolean mode) {
		onlyWrite = mode;
	}

	/**
	 * Metodo che imposta la data nel modello verificandone la correttezza
	 * formale (valore presente, solo cifre, mese e giorno validi).
	 * 
	 * @param s
	 *            : la stringa di caratteri rappresentante la data da settare
	 *            nell'oggetto model.
	 */
	public void setValue(String s) throws ControlloFormaleException {
		// valore is assigned before the checks, so an invalid string stays in the model after the
		// exception.
		oldValue = getValue();
		valore = s;
		if ("".equals(valore)) {
			codiceErrore = "016";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' valorizzato!");
		}
		try {
			// Long.parseLong allows a leading '-', so only non-digit content is rejected here.
			Long.parseLong(valore);
		} catch (NumberFormatException e) {
			codiceErrore = "020";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " contiene caratteri alfanumerici!");
		}
		if (valore.length() != length) {
			codiceErrore = "020";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' conforme nella lunghezza inserita!");
		}

		giorno = daStringaaIntero(getGiorno());
		mese = daStringaaIntero(getMese());
		anno = daStringaaIntero(getAnno());
		int limGiorni = 0;
		// Months outside 1..12 are rejected.
		if (mese<1 || mese>12) {
			codiceErrore = "020";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' conforme nel mese inserito!");
		}
		switch(mese) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			limGiorni = 31;
			break;	
		case 2:
			limGiorni = 28;
			if (isBisestile()){
				limGiorni = 29;
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			limGiorni = 30;
			break;
		}
		// Days outside 1..limGiorni are rejected.
		if (giorno<1 || giorno>limGiorni) {
			codiceErrore = "020";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' conforme nel giorno inserito!");
		}
		fireModelEvent();
	}

	/**
	 * Metodo che restituisce il codice, la descrizione e il valore di un oggetto
	 * model.
	 * 
	 * @return the string
	 */
	public String toString() {
		return this.getClass().getName() + "[" + "codice=" + getCode() + ", descrizione= " + getDescription() + ", valore= "
				+ getFormattedValue() + "]";
	}

	@Override
	public String getCodiceErrore() {
		return codiceErrore;
	}

	public TipologieControlli getTipologiaControllo() {
		return tipologiaControllo;
	}

	@Override
	public TipologieGravita getGravitaErrore() {
		return gravitaErrore;
	}

	@Override
	public List<String> getCampiControllati() {
		return campiControllati;
	}

	@Override
	public List<String[]> getCampiErrati() {
		return campiMsg;
	}

	public TipologieRecord getTipoRecord() {
		return tipoRecord;
	}

	@Override
	public String getNomeQuadro() {
		return nomeQuadro;
	}

	@Override
	public String getId() {
		return id;
	}

}
