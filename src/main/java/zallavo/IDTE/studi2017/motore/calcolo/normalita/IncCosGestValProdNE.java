/*
 * Computes an index: residual operating costs as a percentage of production value. The costs are
 * sundry operating charges net of subscriptions, gifts and losses, plus other negative components
 * net of profits to associates. Production value is revenues plus the change in construction
 * inventories. formulaCA2016_01 computes the percentage and writes an adjusted factor under
 * "KNFCNO" in hashcampi. formulaMR2016_01 reads "KNFCDI" and "KNFCNO" back through calcolo to
 * build the extra revenue, so its result depends on a factor having been stored first.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;

/**
 * Indice 82 - Incidenza dei costi residuali di gestione sul valore della produzione
 */
public class IncCosGestValProdNE extends IndiceNormalitaNE {

	public final static String CODICE_INDICE = "KN082";
	public final static String CODICE_INDICE_RICALCOLO = "KR082";
	public final static String DESCRIZIONE_DEFAULT = "Incidenza dei costi residuali di gestione sul valore della produzione";

	/**
	 * Set only when formulaMR2016_01 finds the adjusted factor above the original one; otherwise
	 * it keeps its previous value, zero on a new object.
	 */
	double ricavoNormalizzato;

	public IncCosGestValProdNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
		// The upper ventile threshold is the reference, since the index caps costs from above.
		sogliaRiferimento = massimoSogliaVentile; 
	}
	
	public void formulaCA2016_01() throws Exception {
		double CostiResidualiDiGestione = this.calcolaCostiResidualiDiGestioneV2016();
		double ValoreDellaProduzione = this.calcolaValoreDellaProduzioneV2016();
				
		// With costs 12,000 and production value 400,000 this gives 3.00; a zero production value
		// gives an infinite result, or NaN when costs are also zero.
		valoreCalcolato = (CostiResidualiDiGestione*100d)/ValoreDellaProduzione;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);

		double FC = calcolo.getDoubleValue("KNFCDI");
		double FC_NEW = FC;
		// The factor is adjusted only for a finite index; otherwise FC_NEW stays equal to FC.
		if (!Double.isInfinite(valoreCalcolato)) {
			// The cost cap is the production value times the upper threshold: 400,000 at 2.5 gives
			// 10,000, so costs of 12,000 exceed it by 2,000.
			double Costi_MAX = (ValoreDellaProduzione*massimoSogliaVentile)/100;
			Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX,0);
			if (CostiResidualiDiGestione - Costi_MAX > 0) {
				// This cast, made only when costs exceed the cap, requires calcolo to implement
				// IStudioConFCCostruzioni.
				IStudioConFCCostruzioni calcoloFCCostruzioni = (IStudioConFCCostruzioni) this.calcolo;
				FC_NEW = calcoloFCCostruzioni.calcolaFC_NEW(FC,CostiResidualiDiGestione,Costi_MAX);
			}
		}
		// The factor is stored in every case, so the extra-revenue formula finds either the
		// adjusted value or the unchanged one.
		hashcampi.put("KNFCNO", String.valueOf(FC_NEW));	
	}

	public void formulaMR2016_01() throws Exception {
		double CostiResidualiDiGestione = this.calcolaCostiResidualiDiGestioneV2016();
		double ValoreDellaProduzione = this.calcolaValoreDellaProduzioneV2016();
		
		double Costi_MAX = (ValoreDellaProduzione*massimoSogliaVentile)/100;
		Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX,0);
		
		// The normal value is the rounded cap, recomputed the same way as in formulaCA2016_01.
		this.valoreNormale = Costi_MAX;
		
		double FC 		= this.calcolo.getDoubleValue("KNFCDI");
		double FC_NEW 	= this.calcolo.getDoubleValue("KNFCNO");
		double MAGG_RIC_FCNEW = 0;
		// Only a raised factor triggers recomputing the theoretical revenue with "KNFCNO" set to
		// FC_NEW; the increase over "KGRIST" is added to the extra revenue.
		if (FC_NEW > FC) {
			// Calcolo MAGG_RIC_FCNEW
			double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", this.hashcampi);
			double RIC_TEO_NEW = this.ricalcolaConIncrementoRegressione("KNFCNO", FC_NEW);
			MAGG_RIC_FCNEW = RIC_TEO_NEW - RIC_TEO;
			this.ricavoNormalizzato = RIC_TEO_NEW;
		}
		
		// Excess 2,000, coeffMR 1, FC_NEW 1.1 and MAGG_RIC_FCNEW 500 give 2,700; costs under the
		// cap make the first term negative.
		this.maggiorRicavo = (CostiResidualiDiGestione - Costi_MAX) * this.coeffMR * FC_NEW + MAGG_RIC_FCNEW;
		this.maggiorRicavo = CalcoliUtili.roundSas8(this.maggiorRicavo,0);
	}
	
	private double calcolaCostiResidualiDiGestioneV2016() throws Exception {
		double OneriDiversiDiGestioneAlNettoDi = calcolo.getOneriDiversiDiGestione().getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite();
		double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
		double CostiResidualiDiGestione = OneriDiversiDiGestioneAlNettoDi + AltriComponentiNegativiAlNettoDegli;
		return CostiResidualiDiGestione;
	}
	
	private double calcolaValoreDellaProduzioneV2016() throws Exception {
		double Ricavi = calcolo.getRicavi().getRicavi();
		IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = calcolo.getRimanenzeEsistenzeProdotti(); 
		double Esistenze_iniziali_costr_euro = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double Rimanenze_finali_costr_euro = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
		// Revenues 380,000 with closing inventories 50,000 and opening 30,000 give 400,000.
		double ValoreDellaProduzione = Ricavi + (Rimanenze_finali_costr_euro - Esistenze_iniziali_costr_euro);
		return ValoreDellaProduzione;
	}

	public double getRicavoNormalizzato() {
		return ricavoNormalizzato;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
}
