/*
 * Maps a sector study's coherence indicators to names and formula names. The constructor copies
 * the study's coherence indicator list into the inherited mListaIndici.
 * getElencoIndicatoriCoerenza and getFormula both read that list, so the constructor has to run
 * before either lookup.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.MappaturaFormule;

import java.util.List;

public class MappaturaCoerenza extends MappaturaFormule {

	public static final String METADATA_COE_INDICATORE_PER_SOGLIA_MINIMA = "metadata.coerenza.indicatore.sogliaminima";

	public MappaturaCoerenza(StudioDiSettore studioDiSettore) {
		super(studioDiSettore);

		// Both lookups below read mListaIndici, so this assignment ties them to the study's
		// coherence indicators and not to any other indicator list.
		mListaIndici = studioDiSettore.getListaIndicatoriCoerenza();

	}

	/**
	 * Legge i nomi dalla lista degli indicatori di coerenza
	 */
	public String[] getElencoIndicatoriCoerenza() {
		final int numeroIndici = mListaIndici.size();
		final String[] elencoIndicatoriCoerenza = new String[numeroIndici];

		// Names keep the list order, one per indicator; an empty list yields an empty array.
		for (int index = 0; index < numeroIndici; index++) {
			final Indicatore indicatore = mListaIndici.get(index);
			elencoIndicatoriCoerenza[index] = indicatore.getNome();
		}

		return elencoIndicatoriCoerenza;
	}

	/**
	 * Ritorna il nome della formula per l'indicatore di coerenza corrispondente al modello
	 *
	 * @param nomeIndicatore
	 * @param isPersonaFisica
	 */
	public String getFormula(String nomeIndicatore, boolean isPersonaFisica) {

		final Indicatore indice = individuaIndicatore(nomeIndicatore);
		final List<FormulaIndicatore> listaFormule = indice.getListaFormuleCoerenza();
		// The first formula whose model matches wins: "740" when isPersonaFisica is true, "750"
		// otherwise. Formulas for any other model are skipped.
		for (final FormulaIndicatore formula : listaFormule) {
			if (isPersonaFisica && formula.getModello().equals("740")) {
				return formula.getNome();
			} else if (!isPersonaFisica && formula.getModello().equals("750")) {
				return formula.getNome();
			}
		}
		// Reached when no formula has the required model, including when the indicator's formula
		// list is empty.
		throw new IllegalArgumentException("Impossibile trovare la formula per l'indicatore: " + nomeIndicatore + " e persona fisica: " + isPersonaFisica);
	}

}
