package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.FattoreMoltiplicativoKC064Service;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.PondService;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Constructor;

/**
 *	Classe di tipo service per il calcolo del margine:  
 *		- sia quello lordo
 *		- sia quello netto.  
 * */
public class MargineService implements GericoConstants{

	@SuppressWarnings("unchecked")
	private Margine creaMargine(Calcolo calcolo) throws Exception{
		String pathMargine = "zallavo.IDTE.studi2017.motore.common.calcolo.coerenza".concat(".Margine");
		
		StringBuilder classNameSb = new StringBuilder();
		classNameSb.append(pathMargine);
		
    	// The study code is appended directly, e.g. "VG40U" yields class MargineVG40U.
    	classNameSb.append(calcolo.getCodiceStudio());
   
    	Class c = null;
    	try{
    		c = Class.forName(classNameSb.toString());
    	}catch(ClassNotFoundException classNotFoundException){
    		//La classe specializzata non esiste, carichiamo la classe di default Margine
    		c = Class.forName( pathMargine );
    	}
    
    	Constructor co = c.getConstructor(new Class[]{Calcolo.class});
    	Margine margine = (Margine) co.newInstance(new Object[]{calcolo});
    	
    	return margine ;
    	
	}
	/**
	 * Calcola il margine LORDO
	 * 
	 * @param calcolo
	 * @return
	 * @throws Exception
	 */
	public double calcolaMargine(Calcolo calcolo)throws Exception{
		Margine margineClass = creaMargine(calcolo);
		
		//la classe Margine specifica dello studio calcola il valore del margine
		double margine = margineClass.calcolaMargine();
		
		return margine;
		
	}
	
	/**
	 * Calcola il margine NETTO: margine lordo - minimo soglia * coefficiente * campi del personale.
	 * 
	 * @param calcolo
	 * @param ventilatore
	 * @return
	 * @throws Exception
	 */
	public double calcolaMargineNetto(Calcolo calcolo, Ventilatore ventilatore)throws Exception{
		// Example: gross 50000, minimum 20000, coefficient 0.5, personnel 2 gives 50000 - 20000 ×
		// 0.5 × 2 = 30000.
		double margineNetto = 0;
		
		//Calcolo la ponderazione del numero addetti
		double pond = calcolaPonderazione(calcolo);
		
		//Calcolo il margine lordo
		double margineLordo = creaMargine(calcolo).calcolaMargine();
		
		//Calcola il coefficiente
		double coeff = calcolaCoeff(calcolo);
		
		//Calcola i campi del personale
		double campiPersonale = discriminaCampiPersonale(calcolo,pond);
		
		//Recupera il minimo della soglia del ventile KC065, KC064 o KC079
		double ind_min = getIndiceMinimoKC064oKC065oKC079(calcolo, ventilatore);
		
		//Calcola il margine netto
		margineNetto = margineLordo - ind_min * coeff * campiPersonale ;
		
		return margineNetto ;
		
	}
	
	private double discriminaCampiPersonale(Calcolo calcolo, double pond) throws Exception{
		double campiPersonale = 0;
		
		int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello);
		
		if(tipoReddito == 1 ){
			//IMPRESA
			campiPersonale = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, pond);
		}else{
			//AUTONOMO
			campiPersonale = new ProfessionistaTitolareDelloStudioService(calcolo).getValore();
		}
		
		return campiPersonale ;
	}
	
	private double calcolaPonderazione(Calcolo calcolo) throws Exception{
		double pond = new PondService().getPond(calcolo);
		return pond ;
	}
	
	private double calcolaCoeff(Calcolo calcolo) throws Exception{
		String codiceStudio = calcolo.getCodiceStudio();
		double c = new FattoreMoltiplicativoKC064Service().getFattoreMoltiplicativo(codiceStudio);
		return c;
	}
	
	/**
	 * Recupera il minimo della soglia del primo ventile disponibile tra KC065, KC064 e KC079
	 * @param calcolo
	 * @param ventilatore
	 * @return
	 * @throws Exception se nessuna soglia e' disponibile
	 */
	private double getIndiceMinimoKC064oKC065oKC079(Calcolo calcolo, Ventilatore ventilatore) throws Exception {
		
		// Order sets priority: the first index with thresholds wins even if later ones also have
		// them.
		String [] arrayIndici = {"KC065","KC064","KC079"}; 
		
		for(String codiceIndice : arrayIndici){
			
			SogliaMinimaMassima smm = ventilatore.individuaSoglie(codiceIndice);
			if(smm !=null){
				return smm.getMinimo();
			}
		}
		throw new Exception("MargineService: impossibile determinare il minimo della soglia dei ventili.");
	}


	
	
	

}
