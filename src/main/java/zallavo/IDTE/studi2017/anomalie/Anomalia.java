/*
 * Holds one detected anomaly: an error code with "8" in front, a gravity and control type read
 * from the shared control-properties map, the field groups involved, and identifiers copied from a
 * study key. The package-private constructors chain to the five-argument one, which creates the
 * empty lists, resolves the code and fills the key data. The first two then add field groups. The
 * public constructor skips the key and the map and takes gravity and type from its arguments.
 */
package zallavo.IDTE.studi2017.anomalie;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.controlli.GericoControllo;
import zallavo.IDTE.studi2017.libreria.beans.ProprietaControlloBean;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Controllo;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.util.List;
import java.util.Vector;

public class Anomalia{
	private int gravitaErrore;
	private String codiceErrore;
	/**
	 * Each element is one group of field names; in the report a ##n## placeholder takes group n-1
	 * and joins its names.
	 */
	private List<String[]> campiErrati = null;
	private List<String> listaCampiControllati = null;
	private int LUNGH_STRINGA_CAMPI=59;
	private String nomeQuadro = "";
	private String classeRichiedenteCreazione = "";

	private String ch_CodFiscale = "";
	private String ch_CodAttivita = "";
	private String ch_CodStudio = "";
	/**
	 * Stays "1" unless an S or T record's key supplies a non-empty progressive.
	 */
	private String ch_Progressivo = "1";
	
	private TipologieRecord tipologiaRecord;
	private TipologieControlli tipologiaControllo = null;
	
	/** Restituisce la tipologia di controllo */
	public TipologieControlli getTipologiaControllo() {
		return tipologiaControllo;
	}

	Anomalia(ChiaveStudio chiave, Controllo controllo) {
		this(chiave, controllo.getTipoRecord(),
			controllo.getGravitaErrore(),
			controllo.getCodiceErrore(),
			controllo.getNomeQuadro());
			// Replaces the empty list created by the chained constructor with the control's own
			// list.
			listaCampiControllati = controllo.getCampiControllati();
			
			if (controllo instanceof GericoModel){
				// campo che puo' essere inviato al costruttore
				// dell'anomalia

				String[] array = null;
				GericoModel campo = (GericoModel)controllo;

				// A description longer than three characters names the field, otherwise the code
				// does; e.g. a description "abc" falls back to the code.
				if (campo.getDescription() != null && 
						campo.getDescription().length()>3){
					array = new String[] {campo.getDescription()};
				}
				
				else {
					array = new String[] {campo.getCode()};
				}
				
			campiErrati.add(array);
			}
			else if (controllo instanceof GericoControllo){
				// Replaces rather than appends, so the control's own groups are used as they are.
				campiErrati = controllo.getCampiErrati();
			}
			else {
				throw new IllegalArgumentException();
			}

	}

	Anomalia(ChiaveStudio chiave, TipologieRecord tipoRecord,
		TipologieGravita codiceGravita,
		String par_codiceErrore,
		List<String> campi,
		String par_nomeQuadro
		){
		this(chiave, tipoRecord, codiceGravita, par_codiceErrore, par_nomeQuadro);

		// A null list adds no group; otherwise all names form a single group, e.g. ["A1","A2"]
		// becomes one entry {"A1","A2"}.
		if (campi != null){
				String[] arrayCampi = new String[campi.size()];
				for (int i=0; i<arrayCampi.length; i++){
					arrayCampi[i] = campi.get(i);
				}
			
			campiErrati.add(arrayCampi);
		}
	}

	Anomalia(ChiaveStudio chiave,TipologieRecord tipoRec, TipologieGravita codiceGravita,
			String par_codiceErrore, String par_nomeQuadro){

		campiErrati = new Vector<String[]>();
		listaCampiControllati = new Vector<String>();

		// E.g. "123" becomes "8123"; this prefixed form is the key looked up in the properties map
		// here and by the report.
		StringBuffer sbCodiceErrore = new StringBuffer();
		sbCodiceErrore.append("8");
		sbCodiceErrore.append(par_codiceErrore);
		codiceErrore = sbCodiceErrore.toString();
		
		this.nomeQuadro = par_nomeQuadro;
				
		// A code absent from the map leaves bean null, and the next line throws
		// NullPointerException; gravity comes from the bean, and codiceGravita only appears in the
		// error message.
		ProprietaControlloBean bean = ApplicationContext.getMappaProprietaControlli().get(codiceErrore);		
		
		this.gravitaErrore = bean.getGravita().gravita();
		this.tipologiaControllo = bean.getTipologia();
				
		if (gravitaErrore == -1) {
			throw new IllegalArgumentException("Codice gravita' errore non valido: "
					+ codiceGravita);
		}

		if (codiceErrore == null) {
			throw new IllegalArgumentException("Codice tipo errore non valido: "
					+ codiceErrore);
		}

		this.tipologiaRecord = tipoRec;
		// Must follow the assignment above, since impostaDatiChiave branches on the record type.
		impostaDatiChiave(tipologiaRecord, chiave);

	}
	
	/**
	 * Key-free anomaly: the identifiers keep their defaults, nomeQuadro stays empty and
	 * tipologiaRecord stays null.
	 */
	public Anomalia(TipologieRecord tipoRecord, TipologieGravita codiceGravita, 
			TipologieControlli par_tipologiaControllo, String par_codiceErrore, 
			List<String> campi) {
		
		campiErrati = new Vector<String[]>();
		listaCampiControllati = new Vector<String>();

		StringBuffer sbCodiceErrore = new StringBuffer();
		sbCodiceErrore.append("8");
		sbCodiceErrore.append(par_codiceErrore);
		codiceErrore = sbCodiceErrore.toString();
		
		this.gravitaErrore = codiceGravita.gravita();
		this.tipologiaControllo = par_tipologiaControllo;
				
		if (campi != null){
			String[] arrayCampi = new String[campi.size()];
			for (int i=0; i<arrayCampi.length; i++){
				arrayCampi[i] = campi.get(i);
			}
		
			campiErrati.add(arrayCampi);
		}

		
	}
	
	
	public String getCodiceErrore(){
		return codiceErrore;
	}
	public String getNomeQuadro(){
		return nomeQuadro;
	}
	/**
	 * E.g. "ABC" gives "ABC" plus 13 spaces; longer codes are returned unchanged.
	 */
	public String getCodiceFiscale(){
		if (ch_CodFiscale.length()<16){
			return riempiADestra(16, ch_CodFiscale);
		}
		else {
			return ch_CodFiscale;
		}

	}
	public int getGravitaErrore(){
		return gravitaErrore;
	}
	public TipologieRecord getTipologiaRecord(){
		return tipologiaRecord;
	}
	public String getCodiceStudio(){
		return ch_CodStudio;
	}
	public String getCodiceAttivita(){
		return ch_CodAttivita;
	}
	public String getProgressivo(){
		return ch_Progressivo;
	}
	
	/**
	 * The fiscal code is copied for every record type; S and T records also take study,
	 * progressive and activity, U records only a non-empty activity.
	 */
	private void impostaDatiChiave(TipologieRecord par_tipoRecord, ChiaveStudio chiave) {
		ch_CodFiscale = chiave.getCodiceFiscale();

		if (par_tipoRecord.equals(TipologieRecord.TIPO_RECORD_S) || 
				par_tipoRecord.equals(TipologieRecord.TIPO_RECORD_T)) {
			if (!chiave.getCodiceAttivita().equals("")) {
				ch_CodAttivita = chiave.getCodiceAttivita();
				ch_CodStudio = chiave.getCodiceStudio();
			}
			else if (!chiave.getCodiceStudio().equals("")){
				ch_CodStudio = chiave.getCodiceStudio();
			}
			
			if (!chiave.getProgressivo().equals("")){
				ch_Progressivo = chiave.getProgressivo();
			}

			// ricava il codice attivita' dalla specifica
			String codiceAttivita = chiave.getCodiceAttivita();
			// For S and T records this always overwrites the activity set above, even when the
			// key's activity is empty.
			String codiceAttivitaSenzaX = UtilityGerico.getCodiceAttivitaDaSpecifica(codiceAttivita);
			ch_CodAttivita = codiceAttivitaSenzaX;
		}
		else if (par_tipoRecord.equals(TipologieRecord.TIPO_RECORD_U) && 
				!chiave.getCodiceAttivita().equals("")) {
			ch_CodAttivita = chiave.getCodiceAttivita();
		}
	}

	private String riempiADestra(int lunghezza, String s){
		StringBuffer sb = new StringBuffer(lunghezza);
		sb.append(s);
		char spazio = ' ';
		// Counting starts at the current length, so a string already at or over lunghezza gets no
		// padding.
		for(int i=sb.length(); i<lunghezza; i++){
			sb.append(spazio);
		}
		return sb.toString();
	}

	private String riempiASinistra(int lunghezza, long l) {
		String s = String.valueOf(l);
		StringBuffer sb = new StringBuffer(lunghezza);
		char zero = '0';
		for(int i=s.length(); i<lunghezza; i++){
			sb.append(zero);
		}
		sb.append(s);
		return sb.toString();
	}
	
	/** Restituisce la listaCampi errati */
	public List<String[]> getCampiErrati(){
		// Returns the internal list, so callers' additions change this anomaly.
		return campiErrati;
	}
	
	/** Restituisce la listaCampiControllati */
	public List<String> getListaCampiControllati(){
		return listaCampiControllati;
	}
	public void setTipologiaControllo(TipologieControlli tipoControllo){
		this.tipologiaControllo = tipoControllo;
	}
	public void setGravitaErrore(int gravitaErrore){
		this.gravitaErrore = gravitaErrore;
	}
}
