/*
 * Sets the index flag to 1 when residual operating costs exceed ind_max percent of the production
 * value. Residual costs are net sundry charges plus net other negative components. Production
 * value is revenue plus closing construction stock minus opening construction stock. The index's
 * own computed value is never read, and a non-positive production value gives 0 before any cost
 * figure is fetched.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

public class ATTR_NORM_RESIDN_COSTR_MOD1 {

	public void applica(Calcolo calcolo, IndiceNormalitaNE indice, double ind_max) throws Exception
	{
		// predispone
		indice.setCoerente(0);
		// recupera valore riferimento
		double Ricavi = calcolo.getRicavi().getRicavi();
		IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = calcolo.getRimanenzeEsistenzeProdotti();
		double Esistenze_iniziali_costr_euro = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double Rimanenze_finali_costr_euro = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
		// ValoreDellaProduzione = Ricavi + (Rimanenze_finali_costr_euro -Esistenze_iniziali_costr_euro)
		double ValoreDellaProduzione = Ricavi + (Rimanenze_finali_costr_euro - Esistenze_iniziali_costr_euro);
		// valore non positivo gestito come NaN
		if (ValoreDellaProduzione <= 0.0) {
			// Revenue 100000 with opening stock 150000 and closing stock 40000 gives -10000, so no
			// cost comparison is made.
			indice.setCoerente(0); 
		}
		else {
			// indice
			double OneriDiversiDiGestioneAlNettoDi = calcolo.getOneriDiversiDiGestione().getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite();
			double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
			// complessivo
			double CostiResidualiDiGestione =  OneriDiversiDiGestioneAlNettoDi + AltriComponentiNegativiAlNettoDegli;
			// indice max
			double Costi_MAX = ValoreDellaProduzione * ind_max / 100.0;
			// Production value 200000 with ind_max 3 gives a ceiling of 6000; residual costs of
			// 6000 give 0 and 6001 give 1.
			Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX,0);
			if (CostiResidualiDiGestione> Costi_MAX ) {
				indice.setCoerente(1);
			}
			else {
				indice.setCoerente(0);
			}
		}
	}


}
