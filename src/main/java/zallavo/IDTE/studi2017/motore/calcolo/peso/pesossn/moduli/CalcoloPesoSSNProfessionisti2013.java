/*
 * Professional variant of the SSN weight. The workforce type and total costs come from the
 * professional accounting formulas, and the apprentice flags are ignored by both methods.
 */
package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.moduli;

import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.TOT_SPE;
import zallavo.IDTE.studi2017.resources.codecs.peso.incid.diretto.CoeffINCIDCodec;

import java.util.Hashtable;

@Deprecated
public class CalcoloPesoSSNProfessionisti2013 extends CalcoloPesoSSN2013 {

	@Override
	CoeffINCIDCodec.ForzaLavoro valutaTipologiaforzaLavoro(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti)
			throws Exception {
		CalcoliQuadroG formuleG = new CalcoliQuadroG(posizione);
		// The workforce figure from the G-section calculations decides the coefficient set:
		// positive means PRESENZA, otherwise ASSENZA.
		if(formuleG.getForzaLavoro(posizione) > 0) return CoeffINCIDCodec.ForzaLavoro.PRESENZA;
		return CoeffINCIDCodec.ForzaLavoro.ASSENZA;
	}

	@Override
	double valutaTotSpeseCosti(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti) throws Exception {
		TOT_SPE formuleTotSpe = new TOT_SPE(posizione);
		// Total costs are TOT_SPE alone, with no apprentice adjustment.
		double TOT_SPE = formuleTotSpe.getTOT_SPE();
		return TOT_SPE;
	}

}
