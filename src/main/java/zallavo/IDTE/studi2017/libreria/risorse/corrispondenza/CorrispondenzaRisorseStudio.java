/*
 * Builds, for one sector study, a map from coded resource names to actual file names. The map is
 * loaded from the study's properties file and then extended with each coherence and normality
 * indicator's technical id mapped to its name. Lookups translate a coded name through that map and
 * build the full classpath path of the resource, optionally inside a regional subfolder. All
 * loading happens in the constructor, which throws if the file cannot be read.
 */
package zallavo.IDTE.studi2017.libreria.risorse.corrispondenza;

import zallavo.IDTE.studi2017.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2017.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2017.libreria.risorse.CaricatoreRisorseProperty;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CorrispondenzaRisorseStudio {
    
	public static final String DIS_COEFF = "DIS_COEFF";
	public static final String REG_COEFF = "REG_COEFF";
	public static final String REG_INV = "REG_INV";
	public static final String VENTILI = "VENTILI";
	public static final String VENTILI2 = "VENTILI2";
	public static final String IMMC = "IMMC";
	public static final String INCID = "INCID";
	private Map<String, String> mMappaCorrispondenzaRisorse;

	/**
	 * Delegates to CaricaCorrispondenzaRisorseStudio, passing the impresa flag as text that the
	 * loader parses back into a boolean.
	 */
	private void caricaCorrispondenza(String pCodiceStudio,
			boolean pIsImpresa) throws CaricaRisorseException {
		CaricatoreRisorseProperty<String, Map<String, String>> caricatoreCorrispondenzaRisorse = new CaricaCorrispondenzaRisorseStudio();
		caricatoreCorrispondenzaRisorse.setParam(pCodiceStudio,
				Boolean.toString(pIsImpresa));
		caricatoreCorrispondenzaRisorse.caricaRisorse();
		mMappaCorrispondenzaRisorse = caricatoreCorrispondenzaRisorse
				.getResult();
	}

	public String getNomeRisorsa(String pNomeRisorsaCodificato) {
		String nomeRisorsaEffettivo = mMappaCorrispondenzaRisorse
				.get(pNomeRisorsaCodificato);
		return nomeRisorsaEffettivo;
	}

	public String getNomeCompletoRisorsaSpecifica(String pCodiceStudio,
			String pCodiceRegione, String pNomeRisorsaCodificato) {

		String nomeRisorsaEffettivo = getNomeRisorsa(pNomeRisorsaCodificato);
		
		// A coded name with no mapping, or mapped to null, is used as the file name itself.
		if (nomeRisorsaEffettivo == null) nomeRisorsaEffettivo = pNomeRisorsaCodificato;
		
		String codiceStudioLowerCase = pCodiceStudio.toLowerCase();

		StringBuffer sbRisorsaPath = new StringBuffer(
				"/finanze/IDTE/studi2017/risorse/dati/");
		sbRisorsaPath.append(codiceStudioLowerCase);
		// Example: study "AB12", region "07" and a name mapped to "x.txt" give
		// /finanze/IDTE/studi2017/risorse/dati/ab12/07_ab12/x.txt. An empty region gives
		// .../dati/ab12/x.txt. The region must not be null.
		if (!pCodiceRegione.equals("")) {
			sbRisorsaPath.append("/");
			sbRisorsaPath.append(pCodiceRegione);
			sbRisorsaPath.append("_");
			sbRisorsaPath.append(codiceStudioLowerCase);
		}
		sbRisorsaPath.append("/");
		sbRisorsaPath.append(nomeRisorsaEffettivo);

		String nomeCompleto = sbRisorsaPath.toString();

		return nomeCompleto;
	}

	
	
	public CorrispondenzaRisorseStudio(StudioDiSettore pStudioDiSettore) throws CaricaRisorseException {

		String codiceStudio = pStudioDiSettore.getCodiceStudio();
		// The study counts as impresa only when its income type equals that of
		// TipoReddito.IMPRESA.
		boolean isImpresa = pStudioDiSettore.getTipoReddito() == TipoReddito.IMPRESA.getTipoReddito();
		caricaCorrispondenza(codiceStudio, isImpresa);
		
		List<Indicatore> listaIndiciCo = pStudioDiSettore.getListaIndicatoriCoerenza();
		// Indicator entries are added after the file is loaded, so an indicator id equal to a file
		// key replaces that key's value. Normality entries likewise replace coherence entries that
		// have the same id.
		aggiornaMappaCorrispondenzaXmlV2(listaIndiciCo);
		
		List<Indicatore> listaIndiciNe = pStudioDiSettore
				.getListaIndicatoriNormalita();
		aggiornaMappaCorrispondenzaXmlV2(listaIndiciNe);

	}

	// Maps each indicator's technical id to its name, skipping blank ids
	private void aggiornaMappaCorrispondenzaXmlV2(List<Indicatore> listaIndici) {

		Indicatore indice;
		String idTecnica, nome;

		for (Iterator iterIndici = listaIndici.iterator(); iterIndici.hasNext();) {
			indice = (Indicatore) iterIndici.next();
			
			nome = indice.getNome();
			idTecnica = indice.getIdTecnica();

			if (idTecnica != null && idTecnica.trim().length() > 0){
				// A null indicator name is stored as a null value, which
				// getNomeCompletoRisorsaSpecifica then treats as unmapped.
				mMappaCorrispondenzaRisorse.put(idTecnica, nome);

			}
		}

	}

}
