package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;

/**
 * <p>Ponderazione sulla base del numero di giorni.</p>
 * <p>Esempio:</p>
 * <pre>
 *     pond_gior = (CAMPOA_QM1 + CAMPOA_QM2 + ... + CAMPO1 + CAMPO2 ...)/MAX_GIORNATE
 * </pre>
 *
 */
public class PonderazioneGiorni implements IPonderazione {

	private Calcolo mCalcolo;
	private IMaxGiornate mMaxGiornate;
	private String[] mCampiGiorni;
	private String[] mCampiGiorniFissi;
	
	/**
	 * 
	 * @param calcolo oggetto di {@link Calcolo}
	 * @param maxGiornate algoritmo di calcolo del numero massimo di giornate
	 * @param campiGiorniFissi campi fissi (non quadro multiplo) sui quali si valutano i giorni
	 * @param campiGiorni campi da prendere in considerazione per il calcolo dei giorni:
	 * implicitamente l'algoritmo prenderà in considerazione per ogni campo elencato come parametro,
	 * la somma delle unità locali
	 */
	public PonderazioneGiorni(Calcolo calcolo, IMaxGiornate maxGiornate, String[] campiGiorniFissi, String... campiGiorni) {
		mCalcolo = calcolo;
		mMaxGiornate = maxGiornate;
		mCampiGiorni = campiGiorni;
		mCampiGiorniFissi = campiGiorniFissi;
	}
	
	@Override
	public double getPonderazione() throws Exception {
		
		// If max_giornate is 0, for example with MESI_ATTIVITA at 0, the division gives infinity
		// or NaN. Infinity is then capped to 1, and NaN passes through unchanged.
		double max_giornate = mMaxGiornate.getMaxGiornate(mCalcolo);
		double pond_gior = 0;
		
		// Each field is totalled over all the local units of the multiple frame.
		for(String campoGiorni: mCampiGiorni) {
			pond_gior += mCalcolo.getSommaUnitaLocali(campoGiorni);
		}
		
		// The fixed fields are optional. Null means that only the multiple-frame fields are used.
		if(mCampiGiorniFissi != null) {
			for(String campoGiorni: mCampiGiorniFissi) {
				pond_gior += mCalcolo.getDoubleValue(campoGiorni);
			}
		}
		
		// The weight is days worked divided by the maximum. For example, 156/312 = 0.5. Values
		// above 1 are capped, and there is no lower cap.
		pond_gior = pond_gior/max_giornate;
		if(pond_gior > 1) {
			pond_gior = 1d;
		}
		return pond_gior;
	}
}
