/*
 * Gathers, for one printout, the study's XML model, the field values and the position key. From
 * these it derives the header model map, the value manager and, in the web context only, the
 * outcome data and the applied territorialities. The main constructor does all of this in a fixed
 * order, because later steps read fields set by earlier ones. Callers then read the results
 * through getters, and the template being printed, the value manager and the context can be
 * replaced through setters.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TerritorialitaSvc;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TipologiaTerritorialita;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ChiaveType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelsType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Dati Stampa.
 *
 */
public class DatiStampa {
    
	/**
     * Codice studio.
     */
    String codiceStudio = null;
    
    /**
     * Codice fiscale.
     */
    String cf = null;
    
    /**
     * form.
     */
    FormsType forms = null;
    
    /**
     * Struttura XML.
     */
    ModelloType xmlCompleto = null;

    /**
     * Chiave dello studio.
     */
    ChiavePosizione chiaveStudio = null;
    
    /**
     * Valori campi.
     */
    Map<String, String> valoriCampi = null;
    
    /**
     * Valori esiti utente.
     */
    Map<String, String> valoriCampiEsitoUtente = null;
    
    /**
     * Informazioni da esito.
     */
    InformazioniDaEsito infoEsito = null;
    
    /**
     * Model bean testa.
     */
    Map<String, ModelType> modelBeansTesta = null;

    /**
     * Contesto.
     */
    Contesto contesto = null;
    
    /**
     * Gestore valori stampa.
     */
    GestoreValoriStampa gestoreValoriStampa = null;
    
    /**
     * Tipologica territorialita` dello studio applicata in cui stampa (se presenti).
     */
    Vector<TipologiaTerritorialita> territorialitaApplicate = null;
    
    /**
     * Template in stampa.
     */
    IPdfDaStampare templateInStampa = null;
    
    /**
     * Starts as false and is set only when the territoriality lookup finishes. It therefore stays
     * false outside the web context, for model years other than the three checked, and after a
     * failed lookup.
     */
    boolean territorialitaPreviste;
    
    /**
	 * Costruttore.
	 * @param modelloXml modelloXml
   	 * @param valori valori
   	 * @param chiaveStudio chiaveStudio
   	 * @param contesto contesto
	 */
    public DatiStampa(final ModelloType modelloXml, final Map<String, String> valori, 
    		final ChiavePosizione chiaveStudio, final Contesto contesto) {
    	
    	xmlCompleto = modelloXml;
    	codiceStudio = chiaveStudio.getCodiceStudio();
    	forms = modelloXml.getForms();
    	cf = chiaveStudio.getCodiceFiscale();
    	this.valoriCampi = valori;
    	// The key must be stored before impostaModelBeansTesta runs, because loading an included
    	// models file reads the year through getCampiChiave.
    	this.chiaveStudio = chiaveStudio;
    	this.contesto = contesto;
    	String codiceAttivitaDescrizione = new PreparazioneDatiStampaSvc().getDescrCodiceAttivita(
    			chiaveStudio.getCodiceAttivita(), xmlCompleto.getAttivita());
    	// The description is written into the caller's ChiavePosizione object itself, so every
    	// holder of that same key sees it.
    	chiaveStudio.setCodiceAttivitaDescrizione(codiceAttivitaDescrizione);
    	
    	this.impostaModelBeansTesta();
    	// The value manager is built from the context and the raw values; setGestoreValoriStampa
    	// can replace it later.
    	gestoreValoriStampa = new PreparazioneDatiStampaSvc().
    			inizializzaGestoreValoriDaContesto(contesto, valori);
    	
    	// Only the web context fills infoEsito, valoriCampiEsitoUtente and the territorialities;
    	// in any other context they stay null, so their getters return null.
    	if (this.contesto.getAmbiente().equals(TipoApplicazioneChiamante.WEB.getTipoApplicazione())) {
    		
    		infoEsito = new InformazioniDaEsito(xmlCompleto, valori, chiaveStudio);
			this.initValoriCampiEsitoUtente();
			// The territoriality lookup runs only for model years 2015, 2016 and 2017, compared as
			// exact strings; for any other year territorialitaApplicate stays null.
			if (chiaveStudio.getAnnoModello().equals("2015") || chiaveStudio.getAnnoModello().equals("2016")
					|| chiaveStudio.getAnnoModello().equals("2017")) {
				
				this.setTerritorialitaApplicateAlloStudio(chiaveStudio);
			}
    	} else if (this.contesto.getAmbiente().equals(TipoApplicazioneChiamante.GERICO.getTipoApplicazione())) {
    		//Al momento e` cablato in modo che le stampe lanciate dal gerico non abbiano un esito
    	}
	}
    
    /**
     * Imposta il template in stampa.
     * @param template in cui cioe` si sta stampando
     */
	public void setTemplateInStampaProperty(IPdfDaStampare template) {
		this.templateInStampa = template;
	}

	/**
     * Impostazione model bean testa.
     */
	protected void impostaModelBeansTesta() {
		
		// Without a key section the map is never created, so getModelBeansTesta returns null
		// rather than an empty map.
		if (xmlCompleto.getChiave() != null) {
			
			modelBeansTesta = new HashMap<>();
			
			ChiaveType chiaveType = xmlCompleto.getChiave();
			
			List<Object> list = chiaveType.getIncludeOrModels();
			
			Iterator<Object> it = list.iterator();
			
			while (it.hasNext()) {
				// An element is an include of a models file or a models block written inline.
				Object elemento = it.next();
				// Inline blocks give their models directly. Every other element is cast to
				// IncludeType and loaded by ReaderXML from its URL for the key's year, so an
				// element of any third kind makes the cast throw.
				List<ModelType> listModelTypes = elemento instanceof ModelsType ? ((ModelsType) elemento).getModel()
						: new ReaderXML().getListModelTypeFromInclude(((IncludeType) elemento).getUrl(), this.getCampiChiave().getAnno());
				
				for (ModelType modelType : listModelTypes) {
					String chiave = modelType.getId();
					// Models are keyed by id; when two models share an id, the one read later
					// replaces the earlier, whether it comes from an inline block or an include.
					modelBeansTesta.put(chiave , modelType);
		        }
			}
		}
	}

	/**
	 * @return valoriCampi
	 */
	public Map<String, String> getValoriCampi() {
		return valoriCampi;
	}
	
	/**
	 * @return codiceStudio
	 */
	public String getCodiceStudio() {
		return codiceStudio;
	}

	/**
	 * @return cf
	 */
	public String getCf() {
		return cf;
	}

	/**
	 * @return campi chiave
	 */
	public ChiavePosizione getCampiChiave() {
		return chiaveStudio;
	}

	/**
	 * @return forms
	 */
	public FormsType getForms() {
		return forms;
	}

	/**
	 * @return informazioniDaEsito
	 */
	public InformazioniDaEsito getInfoEsito() {
		return infoEsito;
	}

	/**
	 * @return Model Bean Testa
	 */
	public Map<String, ModelType> getModelBeansTesta() {
		return modelBeansTesta;
	}

	/**
	 * @return gestoreValoriStampa.
	 */
	public GestoreValoriStampa getGestoreValoriStampa() {
		return gestoreValoriStampa;
	}

	/**
	 * @param gestoreValoriStampa gestore valori stampa. 
	 */
	public void setGestoreValoriStampa(final GestoreValoriStampa gestoreValoriStampa) {
		this.gestoreValoriStampa = gestoreValoriStampa;
	}
	
	/**
	 * @return contesto
	 */
	public Contesto getContesto() {
		return contesto;
	}

	/**
	 * @param contestoOut contestoOut
	 */
	public void setContesto(final Contesto contestoOut) {
		this.contesto = contestoOut;
	}

    /**
     * @return valoriCampiEsitoUtente
     */
    public Map<String, String> getValoriCampiEsitoUtente() {
        return valoriCampiEsitoUtente;
    }

    /**
     * Impostazione info esito utente.
     */
    private void initValoriCampiEsitoUtente() {
        
    	valoriCampiEsitoUtente = new HashMap<>();
    	
        // Keeps only the fields whose code starts with the initial character of the declared data
        // type and copies their values unchanged; all other fields are left out of the
        // user-outcome map.
        for (Map.Entry<String, String> entry : valoriCampi.entrySet()) {
            String codice = entry.getKey();
            
            if (codice.startsWith(TIPO_DATO_ANALIZZATO.dichiarato.getCarattereInizialeCodiceCampo())) {
                valoriCampiEsitoUtente.put(codice, valoriCampi.get(codice));
            } 
        }
    }
    
	/**
	 * @return territorialitaApplicate
	 */
	public Vector<TipologiaTerritorialita> getTerritorialitaApplicate() {
		return territorialitaApplicate;
	}

	public void setTerritorialitaApplicate(Vector<TipologiaTerritorialita> territorialitaApplicate) {
		this.territorialitaApplicate = territorialitaApplicate;
	}

	/**
	 * Costruttore.
	 * @param territorialitaApplicate territorialità applicate
	 */
	public DatiStampa(Vector<TipologiaTerritorialita> territorialitaApplicate) {
		// This constructor sets only the territorialities; every other field keeps its initial
		// null or false, so getters such as getContesto or getValoriCampi return null on such an
		// instance.
		this.setTerritorialitaApplicate(territorialitaApplicate);
	}
    
    /**
     * @param chiaveStudio chiaveStudio
     */
    private void setTerritorialitaApplicateAlloStudio(ChiavePosizione chiaveStudio) {

		// Any exception, checked or not, is printed and swallowed. Both fields are assigned only
		// after the service calls return, so a failure leaves territorialitaApplicate null and
		// territorialitaPreviste false.
		try {
			String codiceStudio = chiaveStudio.getCodiceStudio();
			String anno = chiaveStudio.getAnno();
			String tipoReddito = chiaveStudio.getTipoReddito();
			
			TerritorialitaSvc tSvc = new TerritorialitaSvc();
			boolean territorialitaPrevista = tSvc.loStudioHaTerritorialita(codiceStudio, anno, tipoReddito);
			boolean territorialitaCrisiPrevista = tSvc.loStudioHaTerritorialitaCrisi(codiceStudio, anno, tipoReddito);
			
			// Either flag is enough to compute the applied territorialities, and both flags are
			// passed to the service unchanged; when neither holds, nothing is computed.
			if (territorialitaPrevista || territorialitaCrisiPrevista) {
				
			    territorialitaApplicate = tSvc.getVTipologiaTerritorialitaApplicataStudio
						(getValoriCampi(), chiaveStudio.getAnno(), codiceStudio, chiaveStudio.getTipoReddito(),
								territorialitaPrevista, territorialitaCrisiPrevista);
			    
			    territorialitaPreviste = true;
			} else {
			    
			    territorialitaApplicate = null;
			    territorialitaPreviste = false;
			}
		} catch (JAXBException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Estrae la versione del motore gerico e la formatta.
     * @return la stringa o vuota
     */
	public String estraiVersioneGericoFormattata() {
		
		// When the field W03601 is absent from the values, the fixed six-character default takes
		// its place.
		String W03601 = this.getValoriCampi().containsKey("W03601") ? 
				this.getValoriCampi().get("W03601") : "010000";
		// Keeps the last six characters, so an eight-character value loses its first two; a value
		// shorter than six characters makes substring throw StringIndexOutOfBoundsException.
		W03601 = W03601.substring(W03601.length() - 6, W03601.length());
		
		String versioneMotore = !W03601.equals("") ? new Utility().formattaVersione(W03601) : "";
		
		return versioneMotore;
	}

	
    /**
     * @return true se ha territorialita previste
     */
	public boolean isTerritorialitaPreviste() {
		return territorialitaPreviste;
	}

	/** 
	 * @return Struttura XML dello Studio completa
	 */
	public ModelloType getXmlStudio() {
		return xmlCompleto;
	}
	
}
