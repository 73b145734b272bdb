package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;

import java.lang.reflect.Method;
import java.util.Map;

/**<p>Indice di coerenza KC076: Resa del capitale rispetto al valore aggiunto lordo</p>
*/
public class KC076 extends Indice {
	public static final String CODICE_INDICE = "KC076";
	public static final String DESCRIZIONE_DEFAULT = "Resa del capitale rispetto al valore aggiunto lordo";
	/**
	 * @param descrizione: descrizione dell'indicatore
	 * @param ventilatore: ventilatore degli indicatori
	 * @throws Exception */
	public KC076(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	/**CALCOLO determina il valore calcolato dell'indice
	 * 
	 * @param formulaCO: nome del metodo di calcolo da invocare
	 * @param descrizione: descrizione dell'indicatore
	 * @param ventilatore: ventilatore dell'indice  */
	@Deprecated
	public KC076(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	private void formulaStandard() throws Exception {
		// The month weighting scales the asset value in the denominator and is also passed to the
		// check below.
		double pond=calcolo.getPonderazioneMesi();
		
		CalcoliQuadroF formuleQuadroF=getFormuleQuadroF();
		
		CE_SERVIZI formuleCeServizi=getFormuleCeServizi();
		
		VBS formuleVBS=getFormuleVBS();
		
		// Each getPosizione call reads the same table; the terms are subtracted to get gross value
		// added.
		double ricavi=getRicavi(calcolo.getPosizione());
		
		double AggiDerivantiDallaVenditaDiGeneriSoggettiAdAggioORicavoFisso=getRicaviAggi(calcolo.getPosizione());
		
		// This term uses the CVPROD_POS variant, which differs from the CVPROD_EURO used by KC072.
		double CVPROD_POS_EURO=new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());
		
		double SpesePerAcquistiDiServizi=getSpesePerAcquistiDiServizi(formuleCeServizi); 
		
		double AltriCostiPerServizi=getAltriCostiPerServizi(formuleQuadroF);
		
		double OneriDiversiDiGestione=getOneriDiversiDiGestione(formuleQuadroF);
		
		double AltriComponentiNegativiAlNettoDegliUtiliAgliAssociati=getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati(formuleQuadroF);
		
		double ValoreDeiBeniStrumentaliMobili=getValoreDeiBeniStrumentaliMobili(formuleVBS);
		
		
		
		
		// Formula: (ricavi + aggi − CVPROD_POS − servizi − altri costi − oneri − altri negativi) /
		// (VBS × pond). Example: 50000 / (100000 × 0.5) gives 1.0; zero VBS or zero pond give
		// Infinity or NaN.
		valoreCalcolato=(ricavi+
				AggiDerivantiDallaVenditaDiGeneriSoggettiAdAggioORicavoFisso-CVPROD_POS_EURO-SpesePerAcquistiDiServizi-AltriCostiPerServizi-OneriDiversiDiGestione-AltriComponentiNegativiAlNettoDegliUtiliAgliAssociati)/
						(ValoreDeiBeniStrumentaliMobili*pond);
		
		//raccomandazione CO
		double costoGodimentoBeniTerzi=formuleQuadroF.getF01803(calcolo.getPosizione());
		
		//se il costo per godimento di beni di terzi è maggiore di 0 l'indice non è calcolabile
		ControlloAddizionale ctrlSuCostoGodimentoBeniTerzi=new ControlloAddizionale(costoGodimentoBeniTerzi, 0.0,
				ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE,
				ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
		// The additional control marks the index as non calculable when F01803, the cost of use of
		// third-party assets, is greater than 0; the weighting is passed as well.
		ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi controllo=new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(
				false, false, pond, ctrlSuCostoGodimentoBeniTerzi);
		StimaIndiceCoerenzaSvc raccomCO=new StimaIndiceCoerenzaSvc();
		raccomCO.analizza(this, controllo);
		
	}

	/**CALCOLO CA2016_01 formula algoritmica per il calcolo del valore dell'indice
	 * @throws Exception */
	public void formulaCA2016_01() throws Exception{

		// This path takes value added already computed and runs no check on F01803.
		double ValoreAggiunto=calcolo.getValoreAggiunto().getValoreAggiunto();
		
		double ValoreDeiBeniStrumentaliMobili=calcolo.getVbs().getVBS_EURO();
		
		double pond=calcolo.getPonderazioneMesi();
		
		// The ratio is the same one as formulaStandard, so the denominator must keep the same
		// weighting.
		this.valoreCalcolato=ValoreAggiunto/(ValoreDeiBeniStrumentaliMobili*pond);

		
	}
	
	/** @return oggetto per i calcoli del Quadro F*/
	private CalcoliQuadroF getFormuleQuadroF(){
		CalcoliQuadroF calcoliQuadroF=new CalcoliQuadroF();
		return calcoliQuadroF;
	}

	/** @return oggetto formulaRicavi */
	private RICAVI getFormuleRicavi() throws Exception {
		RICAVI formuleRicavi=new RICAVI(calcolo.getPosizione());
		return formuleRicavi;
	}
	
	/** @return oggetto formuleCvProd */
	private CVPROD getFormuleCvProd() throws Exception {
		CVPROD formuleCvProd=new CVPROD(calcolo.getPosizione());
		return formuleCvProd;
	}
	
	/** @return oggetto formuleCeServizi (voci CE)*/
	private CE_SERVIZI getFormuleCeServizi() throws Exception {
		CE_SERVIZI formuleCeServizi=new CE_SERVIZI(calcolo.getPosizione());
		return formuleCeServizi;
	}
	
	/** @return oggetto formuleVBS*/
	private VBS getFormuleVBS() throws Exception {
		VBS formuleVBS=new VBS(calcolo.getPosizione());
		return formuleVBS;
	}
	
	
	
	/**
	 * The argument is not read, and the result is the same one computed directly in
	 * formulaStandard.
	 */
	private double getCVPROD_POS_EURO(CVPROD formuleCvProd) throws Exception {
		double cvProd=new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());
		return cvProd;
	}

	
	private double getSpesePerAcquistiDiServizi(CE_SERVIZI formuleCeServizi) throws Exception {
		return formuleCeServizi.getCE_SERVIZI_EURO();
	}

	/**
	 * Field F01701 of quadro F.
	 */
	private double getAltriCostiPerServizi(CalcoliQuadroF formuleQuadroF) throws Exception {
		//F01701 - Altri costi per servizi
		return formuleQuadroF.getF01701(calcolo.getPosizione());
	}

	private double getOneriDiversiDiGestione(CalcoliQuadroF formuleQuadroF) throws Exception {
		//F02201 - Oneri diversi di gestione 
		return formuleQuadroF.getF02201(calcolo.getPosizione());
	}
	
	private double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati(
			CalcoliQuadroF formuleQuadroF) throws Exception {
		//il max permette di ritornare 0 se il valore è minore di 0
		return Math.max(formuleQuadroF.getDeltaComponentiNegativi(calcolo.getPosizione()), 0);
	}

	private double getValoreDeiBeniStrumentaliMobili(VBS formuleVBS) throws Exception {
		double VBS_EURO=formuleVBS.getVBS_EURO();
		return VBS_EURO;
	}
	
	/**@return codice dell'indice
	 * */
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	/**@return descrizione di default dell'indice
	 */
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
	
}
