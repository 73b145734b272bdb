package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori;

import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.MetaData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.indicatori
 * 
 * <B>TIPO</B>:<BR>
 * MappaturaFormule
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Classe astratta comprensiva dei metodi utilizzati per recuperare le informazioni
 * di tutti gli studi di settore gestiti dall'applicazione.
 */
public abstract class MappaturaFormule
{
	/**
	 * Prefixes joined to the formula name by individuaFormula, so a formula named X becomes
	 * "formulaCAX" for calculation.
	 */
	public static final String PREFISSO_FORMULA_APPLICABILITA = "formulaAPP";
	public static final String PREFISSO_FORMULA_COERENZA = "formulaCO";
	public static final String PREFISSO_FORMULA_CALCOLO = "formulaCA";
	
	/**
	 * These are compared with FormulaIndicatore.getModello() to choose the formula for a natural
	 * person or a legal entity.
	 */
	public static final String FORMULA_PERSONA_FISICA = "740";
	public static final String FORMULA_PERSONA_GIURIDICA = "750";
	
	/**
	 * The constructor never assigns this field, so a subclass must fill it before any lookup,
	 * otherwise the loop in individuaIndicatore fails.
	 */
	protected List<Indicatore> mListaIndici;
	
	
	/**
	 * Costruttore
	 *
	 * @param pFormule
	 */
	public MappaturaFormule(StudioDiSettore pFormule)
	{}
	
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Getter lista degli indicatori.
	 *
	 * @return lista degli indicatori.
	 */
	public List<Indicatore> getIndicatori()
	{
		return mListaIndici;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Recupera la descrizione dell'indicatore.
	 *
	 * @param nomeIndicatore
	 * @return descrizione indicatore.
	 */
	public String getDescrizione(String nomeIndicatore)
	{
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		String descrizione = indice.getDescrizione();
		
		return descrizione;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Recupera meta data dell'indicatore.
	 *
	 * @param nomeIndicatore
	 * @return mappa chiave valore dei metadata tramite ciclo per nome.
	 */
	public Map<String, String> getMetaData(String nomeIndicatore)
	{
		// If two metadata entries share a name, the later value overwrites the earlier one.
		Map<String, String> mappaMetaData = new HashMap<String, String>();
		
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		
		List<MetaData> listaMetaData = indice.getListaMetaData();
		
		for(MetaData metaData : listaMetaData)
		{
			String nome = metaData.getName();
			String valore = metaData.getValue();
			
			mappaMetaData.put(nome, valore);
		}
		
		return mappaMetaData;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Recupera il nome della formula di applicabilita' dell'indicatore.
	 *
	 * @param nomeIndicatore
	 * @param isPersonaFisica
	 * @return nome della formula, o null se assente.
	 */
	public String getFormulaApplicabilita(String nomeIndicatore, boolean isPersonaFisica)
	{
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		List<FormulaIndicatore> listaFormule = indice.getListaFormuleApplicabilita();
		
		return individuaFormula(listaFormule, isPersonaFisica, PREFISSO_FORMULA_APPLICABILITA, nomeIndicatore);
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Recupera il nome della formula di calcolo dell'indicatore.
	 *
	 * @param nomeIndicatore
	 * @param isPersonaFisica
	 * @return nome della formula, o null se assente.
	 */
	public String getFormulaCalcolo(String nomeIndicatore, boolean isPersonaFisica)
	{
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		List<FormulaIndicatore> listaFormule = indice.getListaFormuleCalcolo();
		
		return individuaFormula(listaFormule, isPersonaFisica, PREFISSO_FORMULA_CALCOLO, nomeIndicatore);
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Recupera il nome della formula di coerenza dell'indicatore.
	 *
	 * @param nomeIndicatore
	 * @param isPersonaFisica
	 * @return nome della formula, o null se assente.
	 */
	public String getFormulaCoerenza(String nomeIndicatore, boolean isPersonaFisica)
	{
		Indicatore indice = individuaIndicatore(nomeIndicatore);		
		List<FormulaIndicatore> listaFormule = indice.getListaFormuleCoerenza();
		
		return individuaFormula(listaFormule, isPersonaFisica, PREFISSO_FORMULA_COERENZA, nomeIndicatore);
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Utilizza un ciclo per recuperare l'indicatore richiesto.
	 *
	 * @param nomeIndicatore
	 * @return indicatore con il nome richiesto.
	 * @throws IllegalArgumentException se l'indicatore non viene trovato.
	 */
	protected Indicatore individuaIndicatore(String nomeIndicatore)
	{
		// The search is linear and returns the first indicator whose name matches exactly, since
		// the comparison is case-sensitive.
		for(Indicatore indice : mListaIndici)
		{
			String nomeTemp = indice.getNome();
			
			if(nomeTemp.equals(nomeIndicatore))
			{
				return indice;
			}
		}
		
		// An unknown name is an error here, unlike a missing formula, which returns null.
		throw new IllegalArgumentException("Impossibile trovare l'indicatore: " + nomeIndicatore);
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Recupera la prima formula del modello relativo al tipo di persona.
	 *
	 * @param listaFormule
	 * @param isPersonaFisica
	 * @return formula trovata, o null se assente.
	 */
	protected FormulaIndicatore individuaFormula(List<FormulaIndicatore> listaFormule, boolean isPersonaFisica)
	{
		// Only the first formula matching the person type is used, and formulas of any other model
		// are skipped.
		for(FormulaIndicatore formula : listaFormule)
		{
			// getModello() is called on each formula, so a formula with a null model would throw
			// here.
			if (isPersonaFisica && formula.getModello().equals(FORMULA_PERSONA_FISICA))
			{
				return formula;
			}
			else if (!isPersonaFisica && formula.getModello().equals(FORMULA_PERSONA_GIURIDICA))
			{
				return formula;
			}
		}
		
		return null;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Compone il nome della formula con il prefisso indicato.
	 *
	 * @param listaFormule
	 * @param isPersonaFisica
	 * @param prefisso
	 * @param nomeIndicatore
	 * @return nome della formula, o null se assente.
	 */
	protected String individuaFormula(List<FormulaIndicatore> listaFormule, boolean isPersonaFisica, String prefisso, String nomeIndicatore)
	{
		FormulaIndicatore formula = individuaFormula(listaFormule, isPersonaFisica);
		
		// When no formula matches the person type, the result is null and no prefix is added.
		if(formula == null)
		{
			return null;
		}
		
		StringBuilder sbNomeFormula = new StringBuilder();
		sbNomeFormula.append(prefisso);
		sbNomeFormula.append(formula.getNome());
		
		String nomeFormula = sbNomeFormula.toString();
		
		return nomeFormula;
	}
}
