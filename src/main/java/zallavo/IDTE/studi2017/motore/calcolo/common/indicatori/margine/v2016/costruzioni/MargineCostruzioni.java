/*
 * Computes the gross margin (value added) for construction businesses by overriding MargineF's
 * calcolaMargineLordo. It reads each accounting item from the formula objects that the Calcolo
 * supplies, then combines them into one signed value.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.costruzioni;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.MargineF;

/**
 * Margine (valore aggiunto) per imprese del settore costruzioni
 * 
 */
public class MargineCostruzioni extends MargineF {

	@Override
	public double calcolaMargineLordo(Calcolo calcolo) throws Exception {
        // Every formula object comes from the same Calcolo, so all amounts are read from that
        // single calculation context.
        IRicavi formuleRicavi = calcolo.getRicavi();
        IAggi formuleAggi = calcolo.getAggi();
        ICvProd formuleCvProd = calcolo.getCvProd();
		IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = calcolo.getRimanenzeEsistenzeProdotti();
        ICosti formuleCosti = calcolo.getCosti();
        ICostoPerIlGodimentoDiBeniDiTerzi formuleCostoPerIlGodimentoDiBeniDiTerzi = calcolo.getCostoPerIlGodimentoDiBeniDiTerzi();

		double Ricavi = formuleRicavi.getRicavi();
		double AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// The production cost is read through the generic CvProd getter, and here it is named as
		// the construction figure.
		double CVPROD_POS_COSTR_EURO = formuleCvProd.getCVPROD_POS_EURO();
        double Esistenze_iniziali_costr_euro = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
        double Rimanenze_finali_costr_euro = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
		double Spese_per_acquisti_di_servizi = formuleCosti.getSpesePerAcquistoDiServizi();
		double Altri_costi_per_servizi = formuleCosti.getAltriCostiPerServizi();
		double Costo_per_il_godimento_di_beni_mobili_acquisiti_in_dipendenza_di_contratti_di_locazione_non_finanziaria = formuleCostoPerIlGodimentoDiBeniDiTerzi.getDiCuiPerLocazioneNonFinanziaria();
		double Spese_per_lavoro_dipendente = formuleCosti.getCE_SPS_DIP_EURO();
        
		// Revenue plus commissions, minus production costs, minus the stock change (opening minus
		// closing), services, other services, non-finance lease of movable goods and staff costs.
		// Example: ricavi 1000, CVPROD 300, esistenze 100, rimanenze 150, services 100, other 50,
		// lease 20, staff 200 give 1000-300+50-100-50-20-200 = 380. A rise in stock therefore adds
		// to the margin.
		double margineLordo = Ricavi +
				AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio -
				CVPROD_POS_COSTR_EURO -
				(Esistenze_iniziali_costr_euro -
						Rimanenze_finali_costr_euro) -
				Spese_per_acquisti_di_servizi -
				Altri_costi_per_servizi -
				Costo_per_il_godimento_di_beni_mobili_acquisiti_in_dipendenza_di_contratti_di_locazione_non_finanziaria -
				Spese_per_lavoro_dipendente;
		return margineLordo;
	}
}
