/*
 * Builds and holds the state drawn from a study's model XML. The constructor runs two analysis
 * passes over the ModelloType and passes itself to the analyzers. Through the add and set methods
 * they fill the field map, the links, the multiple-section settings and the fields that block
 * transfer. Forms flagged during a pass are deleted from the model when that pass ends, so the
 * second pass sees only the forms that remain.
 */
package zallavo.IDTE.studi2017.services.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.legami.LegameInfo;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlAnalysisService;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModelService {

	private StudioService mStudioService;
	private int mTipoReddito;
	private boolean mBatchComune;
	private String mCodiceStudio;
	private CostruttoreBeanModel<ModelService> mCostruttoreBeanModel;
	private String idGridQuadroMultiplo;
	private Map<String, LegameInfo> mLegamiMap; /* Elenco di tutti i legami tra modulo e model */
	
	private Map<String, GericoModel> hashcampi;	
	/* Quadro multiplo: quadro che può comparire in 1..N esemplari, 
	 * e per il quale i campi possano avere un suffisso numerico (esempio: QH1, QH1AR1, QH1_3, etc) */
	private int numeroMaxQuadriMultipli;
	private String codiceCampoNumeroQuadriMultipli;
	/* Elenco di tutti i campi che impediscono il trasferimento della dichiarazione */
	private List<String> listaCampiTrasferimentoFalse;

	/* Lista delle forms da rimuovere */
	private List<Integer> mRemovalPendingFormIndex;

	/**
	 * Costruttore
	 * @throws ModelServiceException 
	 */
	public ModelService(String szJaxbContext,
			StudioService studioService, 
			String codiceStudio,
			int tipoReddito,
			boolean batchComune,
			String[] analyzersPackagesFase1, 
			String[] analyzersPackagesFase2,
			CostruttoreBeanModel<ModelService> costruttoreBeanModel) throws ModelServiceException {

		mStudioService = studioService;
		mTipoReddito = tipoReddito;
		mBatchComune = batchComune;
		mCodiceStudio = codiceStudio;
		mCostruttoreBeanModel = costruttoreBeanModel;
		mLegamiMap = new HashMap<String, LegameInfo>();
		
		// Hashtable rejects null keys and values, so no field can be stored with a null code or
		// model.
		hashcampi = new Hashtable<String, GericoModel>();
		listaCampiTrasferimentoFalse = new ArrayList<String>();
		
		mRemovalPendingFormIndex = new ArrayList<Integer>();

		// Avvia l'analisi dello studio e lancia gli analyzers
		ModelloType modelloTag = studioService.getModello();
		JaxbedXmlAnalysisService<ModelService> jaxbedXmlAnalysisService = new JaxbedXmlAnalysisService<ModelService>();
		try {
			jaxbedXmlAnalysisService.analizza(this, szJaxbContext, modelloTag, analyzersPackagesFase1);		
			// Removal runs between the passes so that phase-two analyzers never visit forms that
			// phase one discarded. Recorded indexes are positions in the list as it was during the
			// pass that recorded them.
			rimuoviForms(mRemovalPendingFormIndex, modelloTag);
			jaxbedXmlAnalysisService.analizza(this, szJaxbContext, modelloTag, analyzersPackagesFase2);		
			rimuoviForms(mRemovalPendingFormIndex, modelloTag);
		} catch (JaxbedXmlException e) {
			// Wrapping means callers handle only ModelServiceException, and construction fails as
			// a whole.
			throw new ModelServiceException(e);
		}

	}	

	/**
	 * Walks the forms with an iterator and a running index, so each index keeps its original
	 * position even after earlier removals. For example, pending {1,3} over forms A,B,C,D removes
	 * B and D and leaves A,C. Duplicate indexes remove the form only once. The pending list is
	 * cleared afterwards so the next pass starts empty.
	 */
	private void rimuoviForms(List<Integer> removalPendingFormIndex, ModelloType modelloTag) {
		if (removalPendingFormIndex.size() > 0) {
			List<?> forms = modelloTag.getForms().getForm();
			int index = -1;
			for (Iterator<?> formsIterator = forms.iterator(); formsIterator.hasNext();) {
				index++;
				formsIterator.next();
				if (removalPendingFormIndex.contains(index)) {
					formsIterator.remove();
				}
			}
			removalPendingFormIndex.clear();
		}
	}

	public StudioService getStudioService() {
		return mStudioService;
	}

	public int getTipoReddito() {
		return mTipoReddito;
	}

	public boolean getBatchComune() {
		return mBatchComune;
	}

	public String getCodiceStudio() {
		return mCodiceStudio;
	}

	public CostruttoreBeanModel<ModelService> getCostruttoreBeanModel() {
		return mCostruttoreBeanModel;
	}

	/**
	 * Returns the live map rather than a copy, so analyzers add fields to it directly.
	 */
	public Map<String, GericoModel> getHashcampi() {
		return hashcampi;
	}

	/**
	 * This stays null until an analyzer sets it. Likewise the maximum count stays 0 and the count
	 * field code stays null.
	 */
	public String getIdGridQuadroMultiplo() {
		return idGridQuadroMultiplo;
	}

	public int getNumeroMaxQuadriMultipli() {
		return numeroMaxQuadriMultipli;
	}

	public String getCodiceCampoNumeroQuadriMultipli() {
		return codiceCampoNumeroQuadriMultipli;
	}
		
	public Map<String, LegameInfo> getLegamiMap() {
		return mLegamiMap;
	}

	public List<String> getListaCampiTrasferimentoFalse() {
		return listaCampiTrasferimentoFalse;
	}

	/**
	 * A second link with the same code replaces the first.
	 */
	public void addLegame(String codice, LegameInfo legame) {
		mLegamiMap.put(codice, legame);
	}
		
	public void setIdGridQuadroMultiplo(String id) {
		this.idGridQuadroMultiplo = id;
	}

	public void setNumeroMaxQuadriMultipli(int numero) {
		this.numeroMaxQuadriMultipli = numero;
	}
	
	public void setCodiceCampoNumeroQuadriMultipli(String codice) {
		this.codiceCampoNumeroQuadriMultipli = codice;
	}
		
	public boolean addCampoTrasferimentoFalse(String codiceCampo) {
		return listaCampiTrasferimentoFalse.add(codiceCampo);
	}	
	
	/**
	 * The form is only marked here and is removed when the current analysis pass finishes.
	 */
	public void addFormtoRemove(int index) {
		mRemovalPendingFormIndex.add(index);		
	}
	
}
