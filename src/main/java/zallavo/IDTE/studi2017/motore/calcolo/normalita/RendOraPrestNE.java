/*
 * Computes an hourly-yield indicator: value added divided by yearly hours, where the hours are
 * employee hours (headcount × 40 × 45) plus the product of two declaration fields. The formulaCA
 * methods compute the indicator, formulaCO06_740 flags it against the upper ventile bound, and the
 * formulaMR methods estimate extra hours without any extra revenue. The methods share state
 * through valAgg, which a CA method sets and an MR method reads, and through the hashcampi key
 * OreAnnue_MaggOre. valorizzaProprieta seeds that key, a CA method overwrites it and an MR method
 * adds to it, so the CA step must run before the MR step. The three groups 06, 07 and 08 read
 * different field pairs; each _750 variant also divides by A00501.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.NumeroAddetti;

import java.util.HashMap;
import java.util.Hashtable;

public class RendOraPrestNE 
extends IndiceNormalitaNE
{

	/**
	 * The code returned by getIdIndice.
	 */
	public static final String CODICE_INDICE="KN022";
	public static final String CODICE_INDICE_RICALCOLO="KR022";
	public static final String DESCRIZIONE_DEFAULT="Rendimento orario e indicatori di performance";

	/**
	 * valAgg is written by every formulaCA method and read by the formulaMR methods. ORE_ANNUE_TEO
	 * is written by the formulaMR methods and returned by getOreAnnueValoreNormale; it stays 0.0
	 * until one of them runs. RIC_TEO and COEFF_COSTI are only assigned in valorizzaProprieta.
	 */
	@Deprecated
	double valAgg=0,RIC_TEO=0,COEFF_COSTI=0,ORE_ANNUE_TEO;


	/**
	 * Forwards every argument to the superclass unchanged and sets nothing itself;
	 * sogliaRiferimento is then assigned in valorizzaProprieta.
	 */
	@Deprecated
	public RendOraPrestNE(String codiceIndice, String descrizione, Calcolo cw, Hashtable<String,String> hashp, double somma, MaggiorRicavo beanMaggiorRicavo,
			String formulaCA, String formulaCO, String formulaMR, 
			double minimoSogliaVentile,
			double massimoSogliaVentile,
			double indRiferimento,
			double coeffMR,
			double ponderazioneMesi,
			int progressivoIndicatore,
			boolean booleanMaggiorRicavoSeCalcolabileAltroIndicePerStessoVentile,
			boolean booleanIndicatoreNormaleSeIndeterminato,
			boolean booleanIndicatoreNormaleSeNonCalcolabileAltroIndicePerStessoVentile,
			HashMap<String,String> mappaMetaDati) throws ClassNotFoundException, Exception	{

		super(codiceIndice, descrizione, cw, hashp, somma, beanMaggiorRicavo, formulaCA, formulaCO, formulaMR, minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR, ponderazioneMesi, progressivoIndicatore,
				booleanMaggiorRicavoSeCalcolabileAltroIndicePerStessoVentile,booleanIndicatoreNormaleSeIndeterminato,
				booleanIndicatoreNormaleSeNonCalcolabileAltroIndicePerStessoVentile, mappaMetaDati);
	}

	public RendOraPrestNE(
			Calcolo cw, String nomeClasseIndice, String descrizione, VentilatoreIndicatori cv, 
			double coeffMR, 
			double somma, 
			HashMap<String,String> mappaMetaDati) throws Exception
			{

		super(cw, nomeClasseIndice, descrizione, cv, 
				coeffMR, 
				somma, 
				mappaMetaDati);

		// The reference threshold is the upper ventile bound, the same value formulaCO06_740
		// compares against.
		sogliaRiferimento=massimoSogliaVentile;

			} 

	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception	{
		// Reads KGRIST from the field map through CalcoliUtili.getDoubleValue.
		RIC_TEO=CalcoliUtili.getDoubleValue("KGRIST",hashcampi);
		sogliaRiferimento=massimoSogliaVentile;
		COEFF_COSTI=coeffMR;
		// Seeds the running hours total with "0.0" so that a later formulaMR method can parse and
		// add to it even if no CA formula replaced the value.
		hashcampi.put("OreAnnue_MaggOre","0.0");
	}

	/**
	 * Reads the D05801 and D05901 pair. Example: FORMULA_15 gives 2 employees, so 2 × 40 × 45 =
	 * 3600 h. D05801 = 200 and D05901 = 8 give 1600 h, for a total of 5200 h. With a value added
	 * of 104000, the result is 104000 / 5200 = 20.00.
	 */
	protected void formulaCA06_740() throws Exception
	{
		valAgg=CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
		double ORE_DIPENDENTI=0.0,oreAnnueLavorate,oreAnnueLavorateDalProf;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		// Headcount for the indicator uses FORMULA_15; the formulaMR methods use FORMULA_72, so
		// the two employee-hour figures can differ.
		double numAdd=nport2.calcola(nport2.FORMULA_15,hashcampi);	
		// ore dei dipendenti: addetti x 40 x 45
		ORE_DIPENDENTI=((numAdd)*(40.00)*(45.00));
		// Each intermediate value is rounded to 2 decimals with roundSas8 before the next step
		// uses it, so later sums and ratios work on rounded figures.
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 
		oreAnnueLavorateDalProf = ( CalcoliUtili.getDoubleValue("D05801",hashcampi) * CalcoliUtili.getDoubleValue("D05901",hashcampi) );
		oreAnnueLavorateDalProf = CalcoliUtili.roundSas8( oreAnnueLavorateDalProf, 2 ); 

		// Records the field-pair hours, not the total, as numOre and numOreNonAzzerate.
		setNOre(oreAnnueLavorateDalProf);

		oreAnnueLavorate = ORE_DIPENDENTI + oreAnnueLavorateDalProf;
		oreAnnueLavorate = CalcoliUtili.roundSas8( oreAnnueLavorate, 2 ); 

		// The declared value exposed for this indicator is the field-pair hours alone, without
		// employee hours.
		valoreDich = oreAnnueLavorateDalProf;

		valoreCalcolato=valAgg/oreAnnueLavorate;

		// Zero total hours makes the division infinite, or NaN when the value added is also zero;
		// either case throws instead of storing a non-finite indicator.
		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) 
		{
			throw new ArithmeticException();
		}

		valoreCalcolato = CalcoliUtili.roundSas8( valoreCalcolato, 2 ); 

		// Stores the unrounded-by-format total hours as text; a formulaMR method later parses this
		// value and adds its extra hours.
		hashcampi.put("OreAnnue_MaggOre",Double.toString(oreAnnueLavorate));	
	}

	/**
	 * E' un clone di formulaCA06_740() a parte il divisore 
	 */
	protected void formulaCA06_750() throws Exception
	{
		valAgg=CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
		double ORE_DIPENDENTI=0.0,oreAnnueLavorate,oreAnnueLavorateDalProf;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		double numAdd=nport2.calcola(nport2.FORMULA_15,hashcampi);	
		ORE_DIPENDENTI=((numAdd)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 
		
		/**
		 * Se il campo A00501 e' pari a zero, 
		 * correggo col valore 1.0
		 */
		double meseDiImposta=CalcoliUtili.getDoubleValue("A00501",hashcampi);
		if(meseDiImposta==0.0) meseDiImposta=1.0;

		oreAnnueLavorateDalProf = ( CalcoliUtili.getDoubleValue("D05801",hashcampi) * CalcoliUtili.getDoubleValue("D05901",hashcampi) )/ meseDiImposta;
		oreAnnueLavorateDalProf = CalcoliUtili.roundSas8( oreAnnueLavorateDalProf, 2 ); 

		setNOre(oreAnnueLavorateDalProf);

		oreAnnueLavorate = ORE_DIPENDENTI + oreAnnueLavorateDalProf;
		oreAnnueLavorate = CalcoliUtili.roundSas8( oreAnnueLavorate, 2 ); 

		valoreDich = oreAnnueLavorateDalProf;

		valoreCalcolato=valAgg/oreAnnueLavorate;

		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) 
		{
			throw new ArithmeticException();
		}

		valoreCalcolato = CalcoliUtili.roundSas8( valoreCalcolato, 2 ); 

		hashcampi.put("OreAnnue_MaggOre",Double.toString(oreAnnueLavorate));	
	}


	/**
	 * Same steps as formulaCA06_740, but the hours come from the D05501 × D05601 pair.
	 */
	protected void formulaCA07_740() throws Exception
	{
		valAgg=CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
		double ORE_DIPENDENTI=0.0,oreAnnueLavorate,oreAnnueLavorateDalProf;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		double numAdd=nport2.calcola(nport2.FORMULA_15,hashcampi);	
		ORE_DIPENDENTI=((numAdd)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 
		oreAnnueLavorateDalProf = ( CalcoliUtili.getDoubleValue("D05501",hashcampi) * CalcoliUtili.getDoubleValue("D05601",hashcampi) );
		oreAnnueLavorateDalProf = CalcoliUtili.roundSas8( oreAnnueLavorateDalProf, 2 ); 

		setNOre(oreAnnueLavorateDalProf);

		oreAnnueLavorate = ORE_DIPENDENTI + oreAnnueLavorateDalProf;
		oreAnnueLavorate = CalcoliUtili.roundSas8( oreAnnueLavorate, 2 ); 

		valoreDich = oreAnnueLavorateDalProf;

		valoreCalcolato=valAgg/oreAnnueLavorate;

		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) 
		{
			throw new ArithmeticException();
		}

		valoreCalcolato = CalcoliUtili.roundSas8( valoreCalcolato, 2 ); 

		hashcampi.put("OreAnnue_MaggOre",Double.toString(oreAnnueLavorate));	
	}

	/**
	 * E' un clone di formulaCA07_740() a parte il divisore 
	 */
	protected void formulaCA07_750() throws Exception
	{
		valAgg=CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
		double ORE_DIPENDENTI=0.0,oreAnnueLavorate,oreAnnueLavorateDalProf;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		double numAdd=nport2.calcola(nport2.FORMULA_15,hashcampi);	
		ORE_DIPENDENTI=((numAdd)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 
		
		/**
		 * Se il campo A00501 e' pari a zero, 
		 * correggo col valore 1.0
		 */
		double meseDiImposta=CalcoliUtili.getDoubleValue("A00501",hashcampi);
		if(meseDiImposta==0.0) meseDiImposta=1.0;
				
		oreAnnueLavorateDalProf = ( CalcoliUtili.getDoubleValue("D05501",hashcampi) * CalcoliUtili.getDoubleValue("D05601",hashcampi) )/ meseDiImposta;
		oreAnnueLavorateDalProf = CalcoliUtili.roundSas8( oreAnnueLavorateDalProf, 2 ); 

		setNOre(oreAnnueLavorateDalProf);

		oreAnnueLavorate = ORE_DIPENDENTI + oreAnnueLavorateDalProf;
		oreAnnueLavorate = CalcoliUtili.roundSas8( oreAnnueLavorate, 2 ); 

		valoreDich = oreAnnueLavorateDalProf;

		valoreCalcolato=valAgg/oreAnnueLavorate;

		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) 
		{
			throw new ArithmeticException();
		}

		valoreCalcolato = CalcoliUtili.roundSas8( valoreCalcolato, 2 ); 

		hashcampi.put("OreAnnue_MaggOre",Double.toString(oreAnnueLavorate));	
	}

	/**
	 * Same steps as formulaCA06_740, but the hours come from the D04301 × D04401 pair.
	 */
	protected void formulaCA08_740() throws Exception
	{
		valAgg=CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
		double ORE_DIPENDENTI=0.0,oreAnnueLavorate,oreAnnueLavorateDalProf;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		double numAdd=nport2.calcola(nport2.FORMULA_15,hashcampi);	
		ORE_DIPENDENTI=((numAdd)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 
		oreAnnueLavorateDalProf = ( CalcoliUtili.getDoubleValue("D04301",hashcampi) * CalcoliUtili.getDoubleValue("D04401",hashcampi) );
		oreAnnueLavorateDalProf = CalcoliUtili.roundSas8( oreAnnueLavorateDalProf, 2 ); 

		setNOre(oreAnnueLavorateDalProf);

		oreAnnueLavorate = ORE_DIPENDENTI + oreAnnueLavorateDalProf;
		oreAnnueLavorate = CalcoliUtili.roundSas8( oreAnnueLavorate, 2 ); 

		valoreDich = oreAnnueLavorateDalProf;

		valoreCalcolato=valAgg/oreAnnueLavorate;

		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) 
		{
			throw new ArithmeticException();
		}

		valoreCalcolato = CalcoliUtili.roundSas8( valoreCalcolato, 2 ); 

		hashcampi.put("OreAnnue_MaggOre",Double.toString(oreAnnueLavorate));	
	}

	/**
	 * E' un clone di formulaCA08_740() a parte il divisore 
	 */
	protected void formulaCA08_750() throws Exception
	{
		valAgg=CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
		double ORE_DIPENDENTI=0.0,oreAnnueLavorate,oreAnnueLavorateDalProf;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		double numAdd=nport2.calcola(nport2.FORMULA_15,hashcampi);	
		ORE_DIPENDENTI=((numAdd)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 
		
		/**
		 * Se il campo A00501 e' pari a zero, 
		 * correggo col valore 1.0
		 */
		double meseDiImposta=CalcoliUtili.getDoubleValue("A00501",hashcampi);
		if(meseDiImposta==0.0) meseDiImposta=1.0;		
		
		oreAnnueLavorateDalProf = ( CalcoliUtili.getDoubleValue("D04301",hashcampi) * CalcoliUtili.getDoubleValue("D04401",hashcampi) )/ meseDiImposta;
		oreAnnueLavorateDalProf = CalcoliUtili.roundSas8( oreAnnueLavorateDalProf, 2 ); 

		setNOre(oreAnnueLavorateDalProf);

		oreAnnueLavorate = ORE_DIPENDENTI + oreAnnueLavorateDalProf;
		oreAnnueLavorate = CalcoliUtili.roundSas8( oreAnnueLavorate, 2 ); 

		valoreDich = oreAnnueLavorateDalProf;

		valoreCalcolato=valAgg/oreAnnueLavorate;

		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) 
		{
			throw new ArithmeticException();
		}

		valoreCalcolato = CalcoliUtili.roundSas8( valoreCalcolato, 2 ); 

		hashcampi.put("OreAnnue_MaggOre",Double.toString(oreAnnueLavorate));	
	}

	protected void formulaCO06_740()
	{
		// The comparison is strict, so a value exactly equal to the upper ventile bound gives
		// coerente = 0.
		if(valoreCalcolato>massimoSogliaVentile)
			coerente=1;
		else coerente=0;
	}

	/**
	 * Needs valAgg from a formulaCA method. Example: FORMULA_72 gives 2 employees (3600 h), valAgg
	 * = 104000 and indRiferimento = 16, so 6500 − 3600 = 2900. That is capped at 2400 × pondMesi =
	 * 2400 when pondMesi is 1. Subtracting the 1600 h worked gives 800 extra hours.
	 */
	protected void formulaMR06_740() throws Exception
	{
		double NUM_ADD=0.0,ORE_DIPENDENTI=0.0,ORE_ANNUE_LAVORATE,MAGG_ORE;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		NUM_ADD=nport2.calcola(nport2.FORMULA_72,hashcampi);	
		ORE_DIPENDENTI=((NUM_ADD)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 

		ORE_ANNUE_LAVORATE =  (  CalcoliUtili.getDoubleValue("D05801",hashcampi) * CalcoliUtili.getDoubleValue("D05901",hashcampi) ); 
		ORE_ANNUE_LAVORATE = CalcoliUtili.roundSas8( ORE_ANNUE_LAVORATE, 2 ); 

		// Theoretical hours are the hours needed to reach the reference yield, minus employee
		// hours, capped at 2400 per unit of pondMesi. A zero indRiferimento with positive valAgg
		// makes the first term infinite, so the cap is taken.
		ORE_ANNUE_TEO=Math.min((valAgg/indRiferimento)-ORE_DIPENDENTI, 2400.00*pondMesi );
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8( ORE_ANNUE_TEO, 2 ); 

		// maggiori ore: eccedenza delle ore teoriche su quelle lavorate, mai negativa
		MAGG_ORE=Math.max(ORE_ANNUE_TEO - ORE_ANNUE_LAVORATE, 0.0);
		MAGG_ORE = CalcoliUtili.roundSas8( MAGG_ORE, 2 ); 

		// The key must already hold a parseable number, set by valorizzaProprieta or a formulaCA
		// method. In the example, 5200 becomes 6000.
		double oreAnnueLavorate=Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		hashcampi.put("OreAnnue_MaggOre",""+(oreAnnueLavorate+MAGG_ORE));	

		// This indicator produces extra hours only, never extra revenue.
		maggiorRicavo=0;

		// Publishes the extra hours under the indicator's normality code plus "O", formatted by
		// trasformaComeDaSpecifica with arguments 11 and 2.
		hashcampi.put(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice,false)+"O",MetodiUtili.trasformaComeDaSpecifica(11, MAGG_ORE, 2));
	}

	/**
	 * E' un clone di formulaMR06_740() a parte 
	 * il primo divisore nella formula del calcolo
	 * di ORE_ANNUE_LAVORATE
	 */
	protected void formulaMR06_750() throws Exception
	{
		double NUM_ADD=0.0,ORE_DIPENDENTI=0.0,ORE_ANNUE_LAVORATE,MAGG_ORE;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		NUM_ADD=nport2.calcola(nport2.FORMULA_72,hashcampi);	
		ORE_DIPENDENTI=((NUM_ADD)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 

		// As in formulaCA06_750, A00501 at zero is replaced with 1.0, so the product of the two
		// fields is used undivided.
		double meseDiImposta=CalcoliUtili.getDoubleValue("A00501",hashcampi);
		if(meseDiImposta==0.0) meseDiImposta=1.0;
		ORE_ANNUE_LAVORATE =  (  CalcoliUtili.getDoubleValue("D05801",hashcampi) * CalcoliUtili.getDoubleValue("D05901",hashcampi) / meseDiImposta ); 
		ORE_ANNUE_LAVORATE = CalcoliUtili.roundSas8( ORE_ANNUE_LAVORATE, 2 ); 

		// The cap is scaled by the same A00501 value that divides the hours worked.
		ORE_ANNUE_TEO=Math.min((valAgg/indRiferimento)-ORE_DIPENDENTI, 2400.00*pondMesi * meseDiImposta );
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8( ORE_ANNUE_TEO, 2 ); 

		MAGG_ORE=Math.max(ORE_ANNUE_TEO - ORE_ANNUE_LAVORATE, 0.0);
		MAGG_ORE = CalcoliUtili.roundSas8( MAGG_ORE, 2 ); 

		double oreAnnueLavorate=Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		hashcampi.put("OreAnnue_MaggOre",""+(oreAnnueLavorate+MAGG_ORE));	

		maggiorRicavo=0;

		hashcampi.put(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice,false)+"O",MetodiUtili.trasformaComeDaSpecifica(11, MAGG_ORE, 2));
	}	

	/**
	 * Same steps as formulaMR06_740, but the hours worked come from the D05501 × D05601 pair.
	 */
	protected void formulaMR07_740() throws Exception
	{
		double NUM_ADD=0.0,ORE_DIPENDENTI=0.0,ORE_ANNUE_LAVORATE,MAGG_ORE;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		NUM_ADD=nport2.calcola(nport2.FORMULA_72,hashcampi);	
		ORE_DIPENDENTI=((NUM_ADD)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 

		ORE_ANNUE_LAVORATE =  (  CalcoliUtili.getDoubleValue("D05501",hashcampi) * CalcoliUtili.getDoubleValue("D05601",hashcampi) ); 
		ORE_ANNUE_LAVORATE = CalcoliUtili.roundSas8( ORE_ANNUE_LAVORATE, 2 ); 

		ORE_ANNUE_TEO=Math.min((valAgg/indRiferimento)-ORE_DIPENDENTI, 2400.00*pondMesi);
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8( ORE_ANNUE_TEO, 2 ); 

		MAGG_ORE=Math.max(ORE_ANNUE_TEO - ORE_ANNUE_LAVORATE, 0.0);
		MAGG_ORE = CalcoliUtili.roundSas8( MAGG_ORE, 2 ); 

		double oreAnnueLavorate=Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		hashcampi.put("OreAnnue_MaggOre",""+(oreAnnueLavorate+MAGG_ORE));	

		maggiorRicavo=0;

		// Here the output key is the literal K022NO; the other formulaMR methods build it from
		// codiceIndice.
		hashcampi.put("K022NO",MetodiUtili.trasformaComeDaSpecifica(11, MAGG_ORE, 2));
	}

	/**
	 * E' un clone di formulaMR07_740() a parte 
	 * il primo divisore nella formula del calcolo
	 * di ORE_ANNUE_LAVORATE
	 */
	protected void formulaMR07_750() throws Exception
	{
		double NUM_ADD=0.0,ORE_DIPENDENTI=0.0,ORE_ANNUE_LAVORATE,MAGG_ORE;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		NUM_ADD=nport2.calcola(nport2.FORMULA_72,hashcampi);	
		ORE_DIPENDENTI=((NUM_ADD)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 

		double meseDiImposta=CalcoliUtili.getDoubleValue("A00501",hashcampi);
		if(meseDiImposta==0.0) meseDiImposta=1.0;
		ORE_ANNUE_LAVORATE =  (  CalcoliUtili.getDoubleValue("D05501",hashcampi) * CalcoliUtili.getDoubleValue("D05601",hashcampi) / meseDiImposta); 
		ORE_ANNUE_LAVORATE = CalcoliUtili.roundSas8( ORE_ANNUE_LAVORATE, 2 ); 

		ORE_ANNUE_TEO=Math.min((valAgg/indRiferimento)-ORE_DIPENDENTI, 2400.00*pondMesi * meseDiImposta );
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8( ORE_ANNUE_TEO, 2 ); 

		MAGG_ORE=Math.max(ORE_ANNUE_TEO - ORE_ANNUE_LAVORATE, 0.0);
		MAGG_ORE = CalcoliUtili.roundSas8( MAGG_ORE, 2 ); 

		double oreAnnueLavorate=Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		hashcampi.put("OreAnnue_MaggOre",""+(oreAnnueLavorate+MAGG_ORE));	

		maggiorRicavo = 0;

		hashcampi.put(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice,false)+"O",MetodiUtili.trasformaComeDaSpecifica(11, MAGG_ORE, 2));
	}	

	/**
	 * Same steps as formulaMR06_740, but the hours worked come from the D04301 × D04401 pair.
	 */
	protected void formulaMR08_740() throws Exception
	{
		double NUM_ADD=0.0,ORE_DIPENDENTI=0.0,ORE_ANNUE_LAVORATE,MAGG_ORE;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		NUM_ADD=nport2.calcola(nport2.FORMULA_72,hashcampi);	
		ORE_DIPENDENTI=((NUM_ADD)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 

		ORE_ANNUE_LAVORATE =  (  CalcoliUtili.getDoubleValue("D04301",hashcampi) * CalcoliUtili.getDoubleValue("D04401",hashcampi) ); 
		ORE_ANNUE_LAVORATE = CalcoliUtili.roundSas8( ORE_ANNUE_LAVORATE, 2 ); 

		ORE_ANNUE_TEO=Math.min((valAgg/indRiferimento)-ORE_DIPENDENTI, 2400.00*pondMesi);
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8( ORE_ANNUE_TEO, 2 ); 

		MAGG_ORE=Math.max(ORE_ANNUE_TEO - ORE_ANNUE_LAVORATE, 0.0);
		MAGG_ORE = CalcoliUtili.roundSas8( MAGG_ORE, 2 ); 

		double oreAnnueLavorate=Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		hashcampi.put("OreAnnue_MaggOre",""+(oreAnnueLavorate+MAGG_ORE));	

		maggiorRicavo=0;

		hashcampi.put(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice,false)+"O",MetodiUtili.trasformaComeDaSpecifica(11, MAGG_ORE, 2));
	}

	/**
	 * E' un clone di formulaMR08_740() a parte 
	 * il primo divisore nella formula del calcolo
	 * di ORE_ANNUE_LAVORATE
	 */
	protected void formulaMR08_750() throws Exception
	{
		double NUM_ADD=0.0,ORE_DIPENDENTI=0.0,ORE_ANNUE_LAVORATE,MAGG_ORE;

		NumeroAddetti nport2 = NumeroAddetti.getInstance(1.0);
		NUM_ADD=nport2.calcola(nport2.FORMULA_72,hashcampi);	
		ORE_DIPENDENTI=((NUM_ADD)*(40.00)*(45.00));
		ORE_DIPENDENTI = CalcoliUtili.roundSas8( ORE_DIPENDENTI, 2 ); 

		double meseDiImposta=CalcoliUtili.getDoubleValue("A00501",hashcampi);
		if(meseDiImposta==0.0) meseDiImposta=1.0;
		ORE_ANNUE_LAVORATE =  (  CalcoliUtili.getDoubleValue("D04301",hashcampi) * CalcoliUtili.getDoubleValue("D04401",hashcampi) / meseDiImposta) ; 
		ORE_ANNUE_LAVORATE = CalcoliUtili.roundSas8( ORE_ANNUE_LAVORATE, 2 ); 

		ORE_ANNUE_TEO=Math.min((valAgg/indRiferimento)-ORE_DIPENDENTI, 2400.00*pondMesi * meseDiImposta );
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8( ORE_ANNUE_TEO, 2 ); 

		MAGG_ORE=Math.max(ORE_ANNUE_TEO - ORE_ANNUE_LAVORATE, 0.0);
		MAGG_ORE = CalcoliUtili.roundSas8( MAGG_ORE, 2 ); 

		double oreAnnueLavorate=Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		hashcampi.put("OreAnnue_MaggOre",""+(oreAnnueLavorate+MAGG_ORE));	

		maggiorRicavo=0;

		hashcampi.put(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice,false)+"O",MetodiUtili.trasformaComeDaSpecifica(11, MAGG_ORE, 2));
	}	

	public void setNGiorni(double d) {
		numGiorni=d;
	}
	/**
	 * Sets both numOre and numOreNonAzzerate to the same value; the formulaCA methods call this
	 * with the field-pair hours.
	 */
	public void setNOre(double d) {
		numOre=d;

		numOreNonAzzerate=d;
	}

	/**
	 * Returns the theoretical hours from the last formulaMR run, or 0.0 if none has run.
	 */
	public double getOreAnnueValoreNormale() {
		return ORE_ANNUE_TEO;
	}	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
	/**
	 * Always returns KN022, never the recalculation code KR022.
	 */
	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}	

}
