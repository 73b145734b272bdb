/*
 * Resolves physical paths of territorial resources and loads key-value territorial tables. getPath
 * maps a symbolic name through CorrispondenzaRisorseStudio. caricaMappaChiaveValore reads the
 * resulting file into a case-insensitive key-value result using the given separator and column
 * indexes.
 */
package zallavo.IDTE.studi2017.motore.calcolo.territorialita;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreCaseInsensitive;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;

public class TerritorialitaService {

	/**
	 * Study-specific files return the full name built by CorrispondenzaRisorseStudio unchanged.
	 * Shared files get the fixed territorialita directory prefix before the mapped physical name.
	 */
	public String getPath(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio, String nomeSimbolico, boolean isFileSpecificoStudio, String codiceStudio, String codiceRegione) {
		String nomeFileFisico;
		if(isFileSpecificoStudio) {
			String nameFile = corrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudio, codiceRegione, nomeSimbolico);
			return nameFile;
		} else {
			nomeFileFisico = corrispondenzaRisorseStudio.getNomeRisorsa(nomeSimbolico);
		}
		StringBuilder sbPathFileFisico = new StringBuilder();
		sbPathFileFisico.append("/finanze/IDTE/studi2017/risorse/dati/territorialita/");
		sbPathFileFisico.append(nomeFileFisico);
		return sbPathFileFisico.toString(); 
	}
	
	/**
	 * Shorthand for a shared, non study-specific resource; the null study and region are unused on
	 * that branch.
	 */
	public String getPath(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio, String nomeSimbolico) {
		return getPath(corrispondenzaRisorseStudio, nomeSimbolico, false, null, null);

	}
	
	/**
	 * Always resolves through the shared-file path, then takes keys and values from the two given
	 * columns of each separated record.
	 */
	public TerrChiaveValoreResultCaseInsensitive caricaMappaChiaveValore(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio, String nomeSimbolico, String tokenSeparator, int indiceColonnaChiave, int indiceColonnaValore) throws CaricatoreRisorsaException {
		String file = getPath(corrispondenzaRisorseStudio, nomeSimbolico);
		CaricatoreTerritorialitaChiaveValoreCaseInsensitive caricatore = new CaricatoreTerritorialitaChiaveValoreCaseInsensitive(file, tokenSeparator, indiceColonnaChiave, indiceColonnaValore);
		return caricatore.getResult();
	}
}
