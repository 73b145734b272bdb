package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

/**
 * Questa classe si occupa di calcolare il valore dei professionisti titolari dello studio
 *
 */
public class ProfessionistaTitolareDelloStudioService{

	private Calcolo calcolo;
	
	public ProfessionistaTitolareDelloStudioService(Calcolo calcolo){
		this.calcolo = calcolo;
	}

	public double getValore() throws Exception {
		boolean isCodFisc = calcolo.isCodFisc();
		// pond is the weighting on months and caps how many holders can count.
		double pond = calcolo.getPonderazioneMesi();
		double pts = 0; // partecipazioni titolari d'attività
		double valore = 0;
		double sociAssociatiChePrestanoAttivita = 0;

		//un solo titolare, ponderato sui mesi
		if (isCodFisc) {
			pts = 1 * pond;
		} else {
			//calcola la percentuale di soci che prestano la loro attività nello studio
			sociAssociatiChePrestanoAttivita = new NumeroAddettiService().getPercentualeSociAssociati(this.calcolo);	
			// The percentage becomes a fraction, for example 150 gives 1.5 holders.
			pts = sociAssociatiChePrestanoAttivita / 100;
		}

		// se i titolari non coprono la ponderazione, considera la quota non coperta dai dipendenti
		if (pts < pond) {
			double dipendenti = new NumeroAddettiService().getDipendenti(this.calcolo);
			// Taking the max means the result never falls below the holders' own share, even when
			// employees exceed the shortfall.
			pts = Math.max(pts, 1 * pond - dipendenti);
		}

		valore = pts;
		
		return valore;
	}
}
