/*
 * Computes a margin per non-employee worker and an applicability flag. formulaStandard first asks
 * ForzaLavoroSvc whether the labour-force check allows the calculation. If not, it marks the index
 * not applicable and zeroes min and max. Otherwise it divides the margin by the weighted
 * non-employee headcount times a per-study coefficient and runs the additional control. The APP
 * formulas only set flagApplicabilita, and formulaCA2016_01 computes a similar ratio with a fixed
 * scale of 1000 and headcount weighting taken from metadata.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaQualificaAssSocSportiva;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.FattoreMoltiplicativoKC064Service;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.PondService;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Method;
import java.util.Map;

public class KC064 extends Indice implements IIndiceConApplicabilita {
	

	/**
	 * Codice identificativo dell'indice.
	 */
	public   static final String CODICE_INDICE = "KC064";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */
	public   static final String DESCRIZIONE_DEFAULT = "Margine per addetto non dipendente (in migliaia di euro)";
	

	/**
	 * formulaStandard sets 0 when the labour-force check passes and 1 when it fails; the APP
	 * formulas overwrite it with their evaluation result.
	 */
	private int flagApplicabilita = 0;

	
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC064(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}	
	
	/**
	 * Costruttore deprecato. 
	 * Azione: inizializza codice indice, calcola l'indice, inizializza descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param formulaCO
	 * @param descrizione
	 * @throws Exception
	 */
	@Deprecated
	public KC064(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,  
			Map<String, String> mappaMetaDati)throws Exception {
		
		super(calcolo,  descrizione, ventilatore, mappaMetaDati);
		
		// The "class " prefix is cut off and the named no-argument method of this runtime class is
		// invoked, so formulaCO must match a declared method name exactly.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);		
	}	


	/**
	 * Metodo che calcola l'indice.
	 * Azione: calcola l'indice.
	 * @throws Exception
	 */
	private void formulaStandard() throws Exception{

		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.UGUALE_A_ZERO, calcolo);
		
		// When not applicable, valoreCalcolato is left as it was and no additional control runs;
		// only the flag and the min/max bounds change.
		if(!calcoloApplicabile){
			this.flagApplicabilita = 1;
			min = 0d;
			max = 0d;
		}else{
			
			this.flagApplicabilita = 0;
			double margine=0d, numeroAddettiNonDipendenti=0d, coeff=0d, indiceCopertura=0d;	
			
			// The same pond weights the non-employee headcount and is passed to the PondMesi
			// control below, so both use one value.
			double pond =  calcolaPonderazione(calcolo) ;
			coeff= calcolaCoeff(calcolo);
	
			margine = new MargineService().calcolaMargine(calcolo);
			numeroAddettiNonDipendenti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, pond);

			// For example, margin 60000, 2 weighted non-employee workers and coefficient 1000 give
			// 60000 / 2000 = 30. A zero headcount or coefficient yields Infinity or NaN rather
			// than an exception.
			indiceCopertura = margine / (numeroAddettiNonDipendenti * coeff);
			
			valoreCalcolato = indiceCopertura;
					
			
			//stima Controllo Addizionale
			ControlloAddizionale controlloMarginePositivo = new ControlloAddizionale(margine, 0.0, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
			// The check is that margine is greater than 0.0, tagged NON_CALCOLABILE;
			// valoreCalcolato is already set when analizza runs.
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(false, true, pond, controlloMarginePositivo));		

		}
	}

	
	
	/**
	 * Calcola l'applicabilita' dell'indice.
	 * Azione: calcola l'applicabilita'.
	 * @throws Exception
	 */	
	public void formulaAPP2016_01() throws Exception{
		
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaForzaLavoro(calcolo));

	}
	

	public void formulaAPP2016_01_SPORT() throws Exception{
		
		// The labour-force and sports-association criteria are passed together, and the single
		// result of evaluating them becomes the flag.
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaForzaLavoro(calcolo), 
				new CriterioAssenzaQualificaAssSocSportiva(calcolo));

	}	

	

	/**
	 * Here the headcount weighting comes from the metadata key and the divisor is fixed at 1000,
	 * for example 45000 / (1.5 * 1000) = 30.
	 */
	public void formulaCA2016_01() throws Exception{
		IMargine margine = calcolo.getMargine();
		double Margine = margine.calcolaMargine(calcolo);
				
		String ponderazioneNumAdd =  getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddettiNonDipendenti = numAdd.getNumeroAddettiNonDipendenti(calcolo);
		
		valoreCalcolato= Margine /  (NumeroAddettiNonDipendenti * 1000);
	}

	
	
	
	private double calcolaPonderazione(Calcolo calcolo) throws Exception {
		double pond = new PondService().getPond(calcolo);
		return pond;	
	}
	
	/**
	 * The multiplier is looked up only by the study code of calcolo.
	 */
	private double calcolaCoeff(Calcolo calcolo) throws Exception {
		double coeff = new FattoreMoltiplicativoKC064Service().getFattoreMoltiplicativo(calcolo.getCodiceStudio());
		return coeff;	
	}	
	
	@Override
	public int getFlagApplicabilita() {
		return flagApplicabilita;
	}
	
	
	
	/**
	 * Ritorna il codice indice.
	 * Azione: ritorna il codice indice.
	 */
	public String getCodiceIndice(){
		return CODICE_INDICE;
	}
	/**
	 * Ritorna la descrizione di default dell'indice.
	 * Azione: ritorna la descrizione di default dell'indice.
	 */
	String getDescrizioneDefault(){
		return DESCRIZIONE_DEFAULT;
	}	
	
	
}
