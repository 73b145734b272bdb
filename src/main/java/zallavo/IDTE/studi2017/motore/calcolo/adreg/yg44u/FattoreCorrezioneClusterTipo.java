/*
 * Shared base for the two cluster correction rules, giving them one way to turn a table of field
 * names into a row condition.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMCompostaAND;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMCompostaOR;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMEsistenza;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;

abstract class FattoreCorrezioneClusterTipo {
	/**
	 * Builds an AND of ORs: each inner array becomes an OR with one CondizioneQMEsistenza per
	 * field, and every inner array must hold. For {{"A","B"},{"C"}} the result is (A or B) and C.
	 */
	ICondizioneQM creaCondizioni(Calcolo calcolo, String[][] campiCondizione) {
		CondizioneQMCompostaAND condizione = new CondizioneQMCompostaAND();
		for (String[] campi : campiCondizione) {
			CondizioneQMCompostaOR subCondizione = new CondizioneQMCompostaOR();
			for (String campo : campi) {
				ICondizioneQM condizioneEsistenza = new CondizioneQMEsistenza(calcolo, campo);
				subCondizione.add(condizioneEsistenza);
			}
			condizione.add(subCondizione);
		}
		return condizione;
	}
}
