/*
 * Loads control properties for GERICO and checks the type and severity of a few codes, including
 * one with no application-specific entry. It then reloads for GERICOW to see that the defaults
 * apply. The application name is shared state in ApplicationContext, so the loader must run after
 * it is set.
 */
package zallavo.IDTE.studi2017.libreria.risorse.controlli;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import zallavo.IDTE.studi2017.libreria.beans.ProprietaControlloBean;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;

public class CaricaRisorseControlliTest {

	@Test
	public void caricaProprietaDellApplicazioneEDefaultSenzaParticolarita() throws Exception {
		// The name is global, so it is saved here and restored at the end to leave other tests
		// unaffected.
		Applicazioni precedente = ApplicationContext.getNomeApplicazione();
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);
		new CaricaRisorseControlli().caricaRisorse();
		Map<String, ProprietaControlloBean> mappa = ApplicationContext.getMappaProprietaControlli();

		ProprietaControlloBean formale = mappa.get("8011");
		assertEquals(TipologieControlli.CONTROLLO_FORMALE, formale.getTipologia());
		assertEquals(TipologieGravita.SCARTO, formale.getGravita());
		assertEquals(TipologieGravita.ANOMALIA, mappa.get("8990").getGravita());

		ProprietaControlloBean senzaParticolarita = mappa.get("8800");
		assertEquals(TipologieControlli.CONTROLLO_BLOCCANTE, senzaParticolarita.getTipologia());
		assertEquals(TipologieGravita.SCARTO, senzaParticolarita.getGravita());

		// Per un'altra applicazione valgono i default anche dove GERICO ha le sue particolarita'.
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICOW);
		// finally guarantees the restore even when the GERICOW assertion fails.
		try {
			new CaricaRisorseControlli().caricaRisorse();
			assertEquals(TipologieControlli.CONTROLLO_BLOCCANTE,
					ApplicationContext.getMappaProprietaControlli().get("8011").getTipologia());
		} finally {
			ApplicationContext.setNomeApplicazione(precedente);
			// Reloading after restoring the name rebuilds the shared map for the original
			// application.
			new CaricaRisorseControlli().caricaRisorse();
		}
	}
}
