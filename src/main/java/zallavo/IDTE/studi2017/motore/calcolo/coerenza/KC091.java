/*
 * Computes how far a net margin covers lease fees plus depreciation. The net margin uses the
 * minimum threshold of another index, which is found through metadata. A second method applies the
 * ATTR_COER_MIN_AMM attribute with that same minimum and the same 312 constant.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_MIN_AMM;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC091 extends Indice {
	public static final String CODICE_INDICE = "KC091";
	public static final String DESCRIZIONE_DEFAULT = "Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti";

	public KC091(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception {		
		String idTecnicaIndicePerSogliaMinima = this.mappaMetaDati.get("metadata.coerenza.indicatore.sogliaminima");
		// The metadata value is the technical id of another index; ventilatoreIndicatori returns
		// that index's thresholds, and only the minimum is used.
		SogliaMinimaMassima sogliaMinMax = this.ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);
		double sogliaMinima = sogliaMinMax.getMinimo();
		
		String ponderazioneNumAdd = this.mappaMetaDati.get("metadata.ponderazione.addetti");
		IMargine margine = calcolo.getMargine();
		// The minimum threshold, the constant 312 and the worker weighting from metadata all go
		// into the net margin calculation.
		double MargineNetto = margine.calcolaMargineNetto(calcolo, sogliaMinima, 312.0, ponderazioneNumAdd);
		
		double canoni = calcolo.getCanoni().getCanoniDiLocazione(),
		Ammortamenti = calcolo.getAmmortamenti().getAmmortamenti();
		// Example: a net margin of 30000 over fees of 10000 plus depreciation of 5000 gives 2.
		// Zero total costs give Infinity or NaN.
		this.valoreCalcolato = MargineNetto / (canoni + Ammortamenti);
	}
	
	@Override
	public void formulaCOATTR_COER_MIN_AMM() throws Exception{
		// Reads the same metadata key as formulaCA2016_01, but through getValoreDaMappaMetaDati
		// instead of a direct map lookup.
		String idTecnicaIndicePerSogliaMinima = this.getValoreDaMappaMetaDati("metadata.coerenza.indicatore.sogliaminima");
		SogliaMinimaMassima sogliaMinMax = this.ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);
		double ind_min = sogliaMinMax.getMinimo();
		new ATTR_COER_MIN_AMM().applica(calcolo, this, ind_min, 312.0);
	}
	
	@Override
	public String getCodiceIndice() {
		return this.CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return this.DESCRIZIONE_DEFAULT;
	}

}
