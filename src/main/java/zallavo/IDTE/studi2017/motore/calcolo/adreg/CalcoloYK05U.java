/*
 * Computes the two input vectors of the YK05U model from the fields of one return, which are read
 * by code through getDoubleValue. getAD builds twelve additive variables. Each is a percentage
 * share scaled down by the part of revenue not covered by the commission share in D06601.
 * getRegressione builds 62 regression variables: ten ALTRO values from PresenzaAssenzaMinimi2016,
 * 44 per-row W amounts checked against provincial minima, and eight cost and time variables scaled
 * by getPesoTotaleIncarichi. The fixed time TEMPO and the cost weight PESO are computed once and
 * shared by several entries, and calcolaEtaProf picks which seniority bands get a time value.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi2016;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Motore di Calcolo YK05U Studi di settore 2016
 */
public class CalcoloYK05U extends CalcoloV2016 implements
		IStudioConOreSettimane,
		IStudioConEtaProf,
		IPesoTotaleIncarichi 
	{

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK05U 2015 - Versione 2_1.xls";

	/**
	 * Costruttore
	 * 
	 * @param posizione
	 */
	public CalcoloYK05U(Hashtable posizione) throws Exception {
		// Only forwards the position table to CalcoloV2016; this class keeps no state of its own.
		super(posizione);
	}
	
	/**
	 * Costruisce il vettore delle variabili Additive del modello.
	 */
	@Override
	public Vector getAD() throws Exception {

		// Values are added in a fixed order and nothing else labels them, so inserting or moving
		// an add shifts every later entry of the returned Vector.
		final Vector<Double> variabiliAD = new Vector<Double>();

		// Each row of section D is read as a pair: column 02 holds the whole part of a percentage
		// and column 03 its hundredths, so 12 and 50 become 12.5 once combined below.
		final double D00102     = this.getDoubleValue("D00102");
		final double D00103     = this.getDoubleValue("D00103");
		final double D00202     = this.getDoubleValue("D00202");
		final double D00203     = this.getDoubleValue("D00203");
		final double D00302     = this.getDoubleValue("D00302");
		final double D00303     = this.getDoubleValue("D00303");
		final double D00402     = this.getDoubleValue("D00402");
		final double D00403     = this.getDoubleValue("D00403");
		final double D00502     = this.getDoubleValue("D00502");
		final double D00503     = this.getDoubleValue("D00503");
		final double D00602     = this.getDoubleValue("D00602");
		final double D00603     = this.getDoubleValue("D00603");
		final double D00702     = this.getDoubleValue("D00702");
		final double D00703     = this.getDoubleValue("D00703");
		final double D00802     = this.getDoubleValue("D00802");
		final double D00803     = this.getDoubleValue("D00803");
		final double D00902     = this.getDoubleValue("D00902");
		final double D00903     = this.getDoubleValue("D00903");
		final double D01002     = this.getDoubleValue("D01002");
		final double D01003     = this.getDoubleValue("D01003");
		final double D01102     = this.getDoubleValue("D01102");
		final double D01103     = this.getDoubleValue("D01103");
		final double D01202     = this.getDoubleValue("D01202");
		final double D01203     = this.getDoubleValue("D01203");
		final double D01302     = this.getDoubleValue("D01302");
		final double D01303     = this.getDoubleValue("D01303");
		final double D01402     = this.getDoubleValue("D01402");
		final double D01403     = this.getDoubleValue("D01403");
		final double D01502     = this.getDoubleValue("D01502");
		final double D01503     = this.getDoubleValue("D01503");
		final double D01602     = this.getDoubleValue("D01602");
		final double D01603     = this.getDoubleValue("D01603");
		final double D01702     = this.getDoubleValue("D01702");
		final double D01703     = this.getDoubleValue("D01703");
		final double D01802     = this.getDoubleValue("D01802");
		final double D01803     = this.getDoubleValue("D01803");
		final double D01902     = this.getDoubleValue("D01902");
		final double D01903     = this.getDoubleValue("D01903");
		final double D02002     = this.getDoubleValue("D02002");
		final double D02003     = this.getDoubleValue("D02003");
		final double D02102     = this.getDoubleValue("D02102");
		final double D02103     = this.getDoubleValue("D02103");
		final double D02202     = this.getDoubleValue("D02202");
		final double D02203     = this.getDoubleValue("D02203");
		final double D02302     = this.getDoubleValue("D02302");
		final double D02303     = this.getDoubleValue("D02303");
		final double D02402     = this.getDoubleValue("D02402");
		final double D02403     = this.getDoubleValue("D02403");
		final double D02502     = this.getDoubleValue("D02502");
		final double D02503     = this.getDoubleValue("D02503");
		final double D02602     = this.getDoubleValue("D02602");
		final double D02603     = this.getDoubleValue("D02603");
		final double D02702     = this.getDoubleValue("D02702");
		final double D02703     = this.getDoubleValue("D02703");
		final double D02802     = this.getDoubleValue("D02802");
		final double D02803     = this.getDoubleValue("D02803");
		final double D02902     = this.getDoubleValue("D02902");
		final double D02903     = this.getDoubleValue("D02903");
		final double D03002     = this.getDoubleValue("D03002");
		final double D03003     = this.getDoubleValue("D03003");
		final double D03102     = this.getDoubleValue("D03102");
		final double D03103     = this.getDoubleValue("D03103");
		final double D03302     = this.getDoubleValue("D03302");
		final double D03303     = this.getDoubleValue("D03303");
		final double D03402     = this.getDoubleValue("D03402");
		final double D03403     = this.getDoubleValue("D03403");
		final double D03502     = this.getDoubleValue("D03502");
		final double D03503     = this.getDoubleValue("D03503");
		final double D03602     = this.getDoubleValue("D03602");
		final double D03603     = this.getDoubleValue("D03603");
		final double D03702     = this.getDoubleValue("D03702");
		final double D03703     = this.getDoubleValue("D03703");
		final double D04202     = this.getDoubleValue("D04202");
		final double D04203     = this.getDoubleValue("D04203");
		final double D04302     = this.getDoubleValue("D04302");
		final double D04303     = this.getDoubleValue("D04303");
		final double D04402     = this.getDoubleValue("D04402");
		final double D04403     = this.getDoubleValue("D04403");
		final double D04502     = this.getDoubleValue("D04502");
		final double D04503     = this.getDoubleValue("D04503");
		final double D04602     = this.getDoubleValue("D04602");
		final double D04603     = this.getDoubleValue("D04603");
		final double D04702     = this.getDoubleValue("D04702");
		final double D04703     = this.getDoubleValue("D04703");
		final double D04802     = this.getDoubleValue("D04802");
		final double D04803     = this.getDoubleValue("D04803");
		final double D04902     = this.getDoubleValue("D04902");
		final double D04903     = this.getDoubleValue("D04903");
		// D06601 is the commission share, in percent, that decides the WQCD_RICAVI_COMMIT_PRINC_P
		// case below.
		final double D06601     = this.getDoubleValue("D06601");
        
        // Starts at zero, so any share of 50 or less leaves the rest of the additive variables
        // unscaled.
        double WQCD_RICAVI_COMMIT_PRINC_P = 0d;
        /* La seguente variabile AD viene valorizzata solo se la
         * percentuale di ricavi "in commissione/conto vendita" e' superiore al 50%.
         */
        if (D06601 > 50)
        {
        	// The test is strictly greater than 50: 50 keeps this at 0, while 60 sets it to 60.
        	WQCD_RICAVI_COMMIT_PRINC_P = D06601;
        }
        
        // Complement used to scale every share below: with D06601 = 60 it is 40, so each share is
        // multiplied by 0.4; with D06601 = 50 it is 100 and shares pass through unchanged.
        final double NOCOMM_PRINC_P = 100d - WQCD_RICAVI_COMMIT_PRINC_P;
		
		//Numero totale di addetti - (Variabile AD rapportata a 1 anno)
        final INumeroAddetti numAdd = this.getNumeroAddetti();
        
		// The addetti count comes from the INumeroAddetti object supplied by the superclass and is
		// given this calculator to read its fields; it is the only additive entry not scaled by
		// NOCOMM_PRINC_P.
		final double ADD_N =  numAdd.getADD_N( this );

		//ADD_N è una variabile AD: - Numero totale di addetti - (Variabile AD rapportata a 1 anno)
		variabiliAD.add(ADD_N); 
		
		//(D03302+D03303)/100+(D03402+D03403)/100+(D03502+D03503)/100
		double A_PERS_P =  ( D03302 + (D03303 / 100d) ) +  ( D03402 + (D03403 / 100d) ) +  ( D03502 + (D03503 / 100d) );
		
		//A_PERS_NOCOMM_PRINC_P è una variabile AD rapportata a 1 anno:
        final double A_PERS_NOCOMM_PRINC_P = A_PERS_P * NOCOMM_PRINC_P / 100d;
        
        // With A_PERS_P = 10.5 and NOCOMM_PRINC_P = 40, the value added is 10.5 * 40 / 100 = 4.2.
        variabiliAD.add( A_PERS_NOCOMM_PRINC_P );
        
		
		//(D02002+D02003)/100+(D02102+D02103)/100
		final double COLLEGIO_P     = (D02002 + (D02003 / 100d)) + (D02102 + (D02103 / 100d));
		
		//(D02202+D02203)/100+(D02302+D02303)/100
		final double REVISIONE_P    = (D02202 + (D02203 / 100d)) + (D02302 + (D02303 / 100d));
		
		// Rows D020 to D023 are merged into one share, so the model sees their sum and not the two
		// parts.
		final double COLL_REVI_P    = COLLEGIO_P + REVISIONE_P;
		
		//COLL_REVI_NOCOMM_PRINC_P è una variabile AD rapportata a 1 anno:
		final double COLL_REVI_NOCOMM_PRINC_P = COLL_REVI_P * NOCOMM_PRINC_P / 100d;
		
		variabiliAD.add(COLL_REVI_NOCOMM_PRINC_P);

		
		//Consulenza sul personale e sull'organizzazione dei problemi giuridici del
		//lavoro e della previdenza sociale
		final double CONSULAVO_P    = (D03602 + (D03603 / 100d)) + (D03702 + (D03703 / 100d)); 
		
		//CONSULAVO_NOCOMM_PRINC_P è una variabile AD rapportata a 1 anno:
		final double CONSULAVO_NOCOMM_PRINC_P = CONSULAVO_P * NOCOMM_PRINC_P / 100d;
		
		// Built from rows D036 and D037 only.
		variabiliAD.add(CONSULAVO_NOCOMM_PRINC_P);
		//(D02402+D02403)/100+(D02502+D02503)/100+(D02602+D02603)/100+(D02702+D02703)/100+(D02802+D02803)/100
		double CONSULENZA_P = ( D02402 + (D02403 / 100d) ) + ( D02502 + (D02503 / 100d) )  + ( D02602 + (D02603 / 100d) )  + ( D02702 + (D02703 / 100d) ) + ( D02802 + (D02803 / 100d) );
		
		//CONSULENZA_NOCOMM_PRINC_P è una variabile AD rapportata a 1 anno:
        final double CONSULENZA_NOCOMM_PRINC_P = CONSULENZA_P * NOCOMM_PRINC_P / 100d;
        
        variabiliAD.add(CONSULENZA_NOCOMM_PRINC_P);
		
		// Sums sixteen rows: D001 to D010 and D014 to D019. Rows D011 to D013 are kept out because
		// they feed MOD770_P instead, so no row is counted twice.
		final double CONTAB_DICHIAR_P = (D00102 + (D00103 / 100d)) + (D00202 + (D00203 / 100d)) + (D00302 + (D00303 / 100d)) + (D00402 + (D00403 / 100d)) +
										(D00502 + (D00503 / 100d)) +
										(D00602 + (D00603 / 100d)) +
										(D00702 + (D00703 / 100d)) + (D00802 + (D00803 / 100d)) + (D00902 + (D00903 / 100d)) + (D01002 + (D01003 / 100d)) +
										(D01402 + (D01403 / 100d)) + (D01502 + (D01503 / 100d)) + (D01602 + (D01603 / 100d)) + (D01702 + (D01703 / 100d)) + (D01802 + (D01803 / 100d)) +
										(D01902 + (D01903 / 100d)); 
		// Scaled by the same NOCOMM_PRINC_P factor as every other share in this method.
		final double CONTAB_DICHIAR_NOCOMM_PRINC_P = CONTAB_DICHIAR_P * NOCOMM_PRINC_P / 100d;
		
		variabiliAD.add(CONTAB_DICHIAR_NOCOMM_PRINC_P);

		//(D02902+D02903)/100
		final double	D29_P = ( D02902 + (D02903 / 100d) );
				
		//D29_NOCOMM_PRINC_P è una variabile AD rapportata a 1 anno:
        final double D29_NOCOMM_PRINC_P = D29_P * NOCOMM_PRINC_P / 100d;
        
        variabiliAD.add(D29_NOCOMM_PRINC_P);

		
		//(D03002+D03003)/100
		final double D30_P = ( D03002 + (D03003 / 100d) );
		
		// For example D03002 = 5 and D03003 = 0 with NOCOMM_PRINC_P = 40 gives 5 * 40 / 100 = 2.
		final double D30_NOCOMM_PRINC_P = D30_P * NOCOMM_PRINC_P / 100d;
		
		variabiliAD.add(D30_NOCOMM_PRINC_P);

	    
		//(D03102+D03103)/100
		final double D31_P = (D03102 + (D03103 / 100d));
		
		final double D31_NOCOMM_PRINC_P = D31_P * NOCOMM_PRINC_P / 100d;
		
		variabiliAD.add(D31_NOCOMM_PRINC_P);

		
		//Lavoro autonomo forfettario: righe da D042 a D049
		double FORFAIT_P = (D04202 + (D04203 / 100d)) + (D04302 + (D04303 / 100d)) + (D04402 + (D04403 / 100d)) + (D04502 + (D04503 / 100d)) +
						   (D04602 + (D04603 / 100d)) + (D04702 + (D04703 / 100d)) + (D04802 + (D04803 / 100d)) +
						   (D04902 + (D04903 / 100d));
		
		//FORFAIT_NOCOMM_PRINC_P è una variabile AD rapportata a 1 anno:
        final double FORFAIT_NOCOMM_PRINC_P = FORFAIT_P * NOCOMM_PRINC_P / 100d;
        
        variabiliAD.add(FORFAIT_NOCOMM_PRINC_P);
		
		
        //ELABORAZIONE DELLA DICHIARAZIONE RELATIVA AL SOSTITUTO D’IMPOSTA (MOD. 770)
   		//(D01102+D01103)/100+(D01202+D01203)/100+(D01302+D01303)/100
        final double MOD770_P = (D01102 + (D01103 / 100d)) + (D01202 + (D01203 / 100d)) + (D01302 + (D01303 / 100d));
        
        //MOD770_NOCOMM_PRINC_P è una variabile AD rapportata a 1 anno:
        final double MOD770_NOCOMM_PRINC_P = MOD770_P * NOCOMM_PRINC_P / 100d;
        
        variabiliAD.add(MOD770_NOCOMM_PRINC_P);
        
        //VARIABILE WQCD_RICAVI_COMMIT_PRINC_P
        //Vale zero salvo quota di ricavi “in commissione/conto vendita” >50%
        variabiliAD.add(WQCD_RICAVI_COMMIT_PRINC_P);

        // Holds twelve entries in the order added above.
        return variabiliAD;
        
	}


	/**
	 * Costruisce il vettore delle variabili della Regressione del modello.
	 */
	@Override
	public Vector getRegressione() throws Exception {

		// Filled in a fixed order at the end of the method; the position of each value is its only
		// label.
		final Vector<Double> variabiliReg = new Vector<Double>();
		// Every W variable defaults to 0, and that value is kept whenever G00101 is not positive
		// or the row's count in column 01 is not positive.
		double AMMIN_PERS_F10_W = 0;
		double AMMIN_PERS_F1_W = 0;
		double AMMIN_PERS_O10_W = 0;
		double ASSIST_PRECONT_W = 0;
		double COLLEGIO_NOFORF_W = 0;
		double COMUNIC_IRREG_W = 0;
		double CONSUL_CONC_W = 0;
		double CONSUL_CONTA_BIL_FORF_W = 0;
		double CONSUL_FIN_W = 0;
		double CONSUL_FISC_NOFORF_W = 0;
		double CONSUL_LAV_FORF_W = 0;
		double CONSUL_STRAO_W = 0;
		double CONTAB_ORD_BIL_FORF_W = 0;
		double CONTAB_ORD_F1_W = 0;
		double CONTAB_ORD_F6_W = 0;
		double CONTAB_ORD_O6_W = 0;
		double CONTAB_SEMP_BIL_FORF_W = 0;
		double CONTAB_SEMP_NOFORF_W = 0;
		double CONTORD_CONSFISC_FORF_W = 0;
		double CONTORD_CONSLAV_FORF_W = 0;
		double CONTSEM_CONSFISC_FORF_W = 0;
		double CONTSEM_CONSLAV_FORF_W = 0;
		double FORMAZ_NOFORF_W = 0;
		double GIUDIZIALE_W = 0;
		double INOLTRO_NOFORF_W = 0;
		double LAVORO_NOFORF_W = 0;
		double MOD770_F10_W = 0;
		double MOD770_F1_W = 0;
		double MOD770_O10_W = 0;
		double MODATT_CONTENZIOSO_W = 0;
		double MODATT_PARTECIPAZ_W = 0;
		double MOD_IVA_NOFORF_W = 0;
		double PERIZIA_PARTE_W = 0;
		double PERIZIA_UFF_W = 0;
		double PRATICA_AMMIN_W = 0;
		double PROC_CONCOR_W = 0;
		double REDAZ_BIL_NOFORF_W = 0;
		double REVISIONE_ENTI_NOFORF_W = 0;
		double REVISIONE_NOFORF_W = 0;
		double REVISORE_W = 0;
		double UNICO_IVA_W = 0;
		double UNICO_NOIVA_W = 0;
		double UNICO_SOC_CAP_NOFORF_W = 0;
		double UNICO_SOC_PERS_NOFORF_W = 0;
		
		// For each row of section D, column 01 holds the count used in the W formulas, and columns
		// 02 and 03 hold the percentage in the same whole-part-plus-hundredths form as in getAD.
		final double D00101     = this.getDoubleValue("D00101");
		final double D00102     = this.getDoubleValue("D00102");
		final double D00103     = this.getDoubleValue("D00103");
		final double D00201     = this.getDoubleValue("D00201");
		final double D00202     = this.getDoubleValue("D00202");
		final double D00203     = this.getDoubleValue("D00203");
		final double D00301     = this.getDoubleValue("D00301");
		final double D00302     = this.getDoubleValue("D00302");
		final double D00303     = this.getDoubleValue("D00303");
		final double D00401     = this.getDoubleValue("D00401");
		final double D00402     = this.getDoubleValue("D00402");
		final double D00403     = this.getDoubleValue("D00403");
		final double D00701     = this.getDoubleValue("D00701");
		final double D00702     = this.getDoubleValue("D00702");
		final double D00703     = this.getDoubleValue("D00703");
		final double D00801     = this.getDoubleValue("D00801");
		final double D00802     = this.getDoubleValue("D00802");
		final double D00803     = this.getDoubleValue("D00803");
		final double D00901     = this.getDoubleValue("D00901");
		final double D00902     = this.getDoubleValue("D00902");
		final double D00903     = this.getDoubleValue("D00903");
		final double D01001     = this.getDoubleValue("D01001");
		final double D01002     = this.getDoubleValue("D01002");
		final double D01003     = this.getDoubleValue("D01003");
		final double D01101     = this.getDoubleValue("D01101");
		final double D01102     = this.getDoubleValue("D01102");
		final double D01103     = this.getDoubleValue("D01103");
		final double D01201     = this.getDoubleValue("D01201");
		final double D01202     = this.getDoubleValue("D01202");
		final double D01203     = this.getDoubleValue("D01203");
		final double D01301     = this.getDoubleValue("D01301");
		final double D01302     = this.getDoubleValue("D01302");
		final double D01303     = this.getDoubleValue("D01303");
		final double D01401     = this.getDoubleValue("D01401");
		final double D01402     = this.getDoubleValue("D01402");
		final double D01403     = this.getDoubleValue("D01403");
		final double D01501     = this.getDoubleValue("D01501");
		final double D01502     = this.getDoubleValue("D01502");
		final double D01503     = this.getDoubleValue("D01503");
		final double D01601     = this.getDoubleValue("D01601");
		final double D01602     = this.getDoubleValue("D01602");
		final double D01603     = this.getDoubleValue("D01603");
		final double D01701     = this.getDoubleValue("D01701");
		final double D01702     = this.getDoubleValue("D01702");
		final double D01703     = this.getDoubleValue("D01703");
		final double D01801     = this.getDoubleValue("D01801");
		final double D01802     = this.getDoubleValue("D01802");
		final double D01803     = this.getDoubleValue("D01803");
		final double D01901     = this.getDoubleValue("D01901");
		final double D01902     = this.getDoubleValue("D01902");
		final double D01903     = this.getDoubleValue("D01903");
		final double D02001     = this.getDoubleValue("D02001");
		final double D02002     = this.getDoubleValue("D02002");
		final double D02003     = this.getDoubleValue("D02003");
		final double D02101     = this.getDoubleValue("D02101");
		final double D02102     = this.getDoubleValue("D02102");
		final double D02103     = this.getDoubleValue("D02103");
		final double D02201     = this.getDoubleValue("D02201");
		final double D02202     = this.getDoubleValue("D02202");
		final double D02203     = this.getDoubleValue("D02203");
		final double D02301     = this.getDoubleValue("D02301");
		final double D02302     = this.getDoubleValue("D02302");
		final double D02303     = this.getDoubleValue("D02303");
		final double D02401     = this.getDoubleValue("D02401");
		final double D02402     = this.getDoubleValue("D02402");
		final double D02403     = this.getDoubleValue("D02403");
		final double D02501     = this.getDoubleValue("D02501");
		final double D02502     = this.getDoubleValue("D02502");
		final double D02503     = this.getDoubleValue("D02503");
		final double D02601     = this.getDoubleValue("D02601");
		final double D02602     = this.getDoubleValue("D02602");
		final double D02603     = this.getDoubleValue("D02603");
		final double D02701     = this.getDoubleValue("D02701");
		final double D02702     = this.getDoubleValue("D02702");
		final double D02703     = this.getDoubleValue("D02703");
		final double D02801     = this.getDoubleValue("D02801");
		final double D02802     = this.getDoubleValue("D02802");
		final double D02803     = this.getDoubleValue("D02803");
		final double D02901     = this.getDoubleValue("D02901");
		final double D02902     = this.getDoubleValue("D02902");
		final double D02903     = this.getDoubleValue("D02903");
		final double D03001     = this.getDoubleValue("D03001");
		final double D03002     = this.getDoubleValue("D03002");
		final double D03003     = this.getDoubleValue("D03003");
		final double D03101     = this.getDoubleValue("D03101");
		final double D03102     = this.getDoubleValue("D03102");
		final double D03103     = this.getDoubleValue("D03103");
		final double D03201     = this.getDoubleValue("D03201");
		final double D03202     = this.getDoubleValue("D03202");
		final double D03203     = this.getDoubleValue("D03203");
		final double D03301     = this.getDoubleValue("D03301");
		final double D03302     = this.getDoubleValue("D03302");
		final double D03303     = this.getDoubleValue("D03303");
		final double D03401     = this.getDoubleValue("D03401");
		final double D03402     = this.getDoubleValue("D03402");
		final double D03403     = this.getDoubleValue("D03403");
		final double D03501     = this.getDoubleValue("D03501");
		final double D03502     = this.getDoubleValue("D03502");
		final double D03503     = this.getDoubleValue("D03503");
		final double D03601     = this.getDoubleValue("D03601");
		final double D03602     = this.getDoubleValue("D03602");
		final double D03603     = this.getDoubleValue("D03603");
		final double D03901     = this.getDoubleValue("D03901");
		final double D03902     = this.getDoubleValue("D03902");
		final double D03903     = this.getDoubleValue("D03903");
		final double D04001     = this.getDoubleValue("D04001");
		final double D04002     = this.getDoubleValue("D04002");
		final double D04003     = this.getDoubleValue("D04003");
		final double D04201     = this.getDoubleValue("D04201");
		final double D04202     = this.getDoubleValue("D04202");
		final double D04203     = this.getDoubleValue("D04203");
		final double D04301     = this.getDoubleValue("D04301");
		final double D04302     = this.getDoubleValue("D04302");
		final double D04303     = this.getDoubleValue("D04303");
		final double D04401     = this.getDoubleValue("D04401");
		final double D04402     = this.getDoubleValue("D04402");
		final double D04403     = this.getDoubleValue("D04403");
		final double D04501     = this.getDoubleValue("D04501");
		final double D04502     = this.getDoubleValue("D04502");
		final double D04503     = this.getDoubleValue("D04503");
		final double D04601     = this.getDoubleValue("D04601");
		final double D04602     = this.getDoubleValue("D04602");
		final double D04603     = this.getDoubleValue("D04603");
		final double D04701     = this.getDoubleValue("D04701");
		final double D04702     = this.getDoubleValue("D04702");
		final double D04703     = this.getDoubleValue("D04703");
		final double D04801     = this.getDoubleValue("D04801");
		final double D04802     = this.getDoubleValue("D04802");
		final double D04803     = this.getDoubleValue("D04803");
		final double D04901     = this.getDoubleValue("D04901");
		final double D04902     = this.getDoubleValue("D04902");
		final double D04903     = this.getDoubleValue("D04903");
		// D050 is read here for the FC test and the seniority time values, and is read again
		// inside getPesoTotaleIncarichi.
		final double D05002     = this.getDoubleValue("D05002");
		final double D05003     = this.getDoubleValue("D05003");
	
        // These four fields enter only the FC test below.
        final double D07801     = getDoubleValue("D07801");
		final double D07901 	= getDoubleValue("D07901");
        final double D08001 	= getDoubleValue("D08001");
        final double D08101 	= getDoubleValue("D08101");
        
		// Overwritten from the array returned by getAltro; the zero start values are never used.
		double ALTRO_1 = 0d;
		double ALTRO_2 = 0d;
		double ALTRO_3 = 0d;
		double ALTRO_4 = 0d;
		double ALTRO_5 = 0d;
		double ALTRO_6 = 0d;
		double ALTRO_7 = 0d;
		double ALTRO_8 = 0d;
		double ALTRO_9 = 0d;
		double ALTRO_10 = 0d;

		// G00101 is the amount that the W formulas split across rows by percentage, and it is also
		// passed to getAltro.
		final double G00101    = getDoubleValue("G00101");
		final double G00501    = getDoubleValue("G00501");
		final double G00601    = getDoubleValue("G00601");
		final double G00701    = getDoubleValue("G00701");
		final double G00801    = getDoubleValue("G00801");
		final double G00901    = getDoubleValue("G00901");
		// Number of professionals, used only in the association branch, both as argument to the
		// correction factor and as a multiplier of TEMPO.
		final double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		
		// These stay 0 unless ETA_PROF falls in the matching band and FC is 1.
		double P_TEMPO25  = 0d;
		double P_TEMPO_SC06  = 0d;
		double P_TEMPO_SC2  = 0d;
		double P_TEMPO_SC26  = 0d;
		double sommaG00;
		double D050;
		double FC = 0d;
		double TEMPO = 0;

		// isCodFisc chooses between the individual correction factor and the association
		// correction factor.
		if( this.isCodFisc() )
		{ // studio normale
			
			final FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			// TEMPO is the correction factor times 2400; a factor of 0.5 gives 1200.
			final double FAT_CORR = fci.calcola(this, this, 1d);
			TEMPO = FAT_CORR *2400;
			
		}
		else
		{ // studio d' associazione

			final FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			// The factor is computed with the number of professionals, and the result is scaled by
			// that number again: a factor of 0.5 with 3 professionals gives 0.5 * 2400 * 3 = 3600.
			final double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
			
		}
		// Sum of G005, G006 and G007, which must be exactly zero for FC to be 1.
		sommaG00 = G00501 + G00601 + G00701;
		// Percentage of row D050, for example 60 and 25 giving 60.25; the seniority time values
		// use it as a share, D050 / 100.
		D050 = ( D05002 + (D05003 / 100d) );
		//FC varia per studio normale/HC o studio d' associazione
		if (this.isCodFisc() && sommaG00 == 0d && D050 >= 50d  && D08001 == 1d && D07801 == 0d && D07901 == 0d && D08101 == 0d)
		{
			// FC is 1 only for the isCodFisc case when G005 to G007 sum to 0, D050 is at least 50,
			// D08001 equals 1 and D07801, D07901 and D08101 are all 0. In every other case it
			// stays 0, and that makes all three P_TEMPO_SC values zero.
			FC     = 1d;
		}
		// PESO is the weight from getPesoTotaleIncarichi (shares of D041 and D050 over 100); it
		// scales the cost and time variables below.
		final double PESO = this.getPesoTotaleIncarichi();
		//ETA' DEL PROFESSIONISTA
		final double ETA_PROF 	= this.calcolaEtaProf();

		// The weighted territorial clusters come from the provincial file keyed by B00101. The
		// same array goes to impostaTerrPonderata, and here it must have at least five entries
		// because indexes 1 and 4 are read.
		final double[] TERPOND = this.getClustersTerritoriali("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
		this.impostaTerrPonderata( TERPOND );
		
		// A count of zero is replaced by 1 so that the P_TEMPO25 division stays finite.
		double n = this.getUnitaLocaliCompilate( new String[]{"B00101"} ); //nl
		if (n == 0d) {
			n = 1d;
		}
		// Only these two cluster weights, at indexes 1 and 4, enter P_TEMPO25.
		double n2 = TERPOND[1]; //nla
		double n5 = TERPOND[4]; //nlb
		
		final MinimiProvinciali minimiProvinciali = new MinimiProvinciali();

		// Provincial minima are looked up per code from this file and keyed by B00101. The same
		// map feeds both the W formulas and getAltro.
		final Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "YK05U_MINIMI_PROV_V1.txt", "B00101", new String[] {"B00101"}, true, true);
										
		// Each get is unboxed into a double, so a code missing from the map throws a
		// NullPointerException here, before any W is computed.
		final double CU_AMMIN_PERS_F10_MIN       		= mappaMinimiProvinciali.get("AMMIN_PERS_F10_PR"); 
		final double CU_AMMIN_PERS_F1_MIN      			= mappaMinimiProvinciali.get("AMMIN_PERS_F1_PR");
		final double CU_AMMIN_PERS_O10_MIN      		= mappaMinimiProvinciali.get("AMMIN_PERS_O10_PR");
		final double CU_ASSIST_PRECONT_MIN        		= mappaMinimiProvinciali.get("ASSIST_PRECONT_PR");
		final double CU_COLLEGIO_NOFORF_MIN       		= mappaMinimiProvinciali.get("COLLEGIO_NOFORF_PR");
		final double CU_COMUNIC_IRREG_MIN         		= mappaMinimiProvinciali.get("COMUNIC_IRREG_PR");
		final double CU_CONSUL_CONC_MIN          		= mappaMinimiProvinciali.get("CONSUL_CONC_PR");  
		final double CU_CONSUL_CONTA_BIL_FORF_MIN   	= mappaMinimiProvinciali.get("CONSUL_CONTA_BIL_FORF_PR");
		final double CU_CONSUL_FIN_MIN          		= mappaMinimiProvinciali.get("CONSUL_FIN_PR");  
		final double CU_CONSUL_FISC_NOFORF_MIN   		= mappaMinimiProvinciali.get("CONSUL_FISC_NOFORF_PR");
		final double CU_CONSUL_LAV_FORF_MIN         	= mappaMinimiProvinciali.get("CONSUL_LAV_FORF_PR");
		final double CU_CONSUL_STRAO_MIN         		= mappaMinimiProvinciali.get("CONSUL_STRAO_PR"); 
		final double CU_CONTAB_ORD_BIL_FORF_MIN      	= mappaMinimiProvinciali.get("CONTAB_ORD_BIL_FORF_PR");
		final double CU_CONTAB_ORD_F1_MIN      			= mappaMinimiProvinciali.get("CONTAB_ORD_F1_PR");
		final double CU_CONTAB_ORD_F6_MIN      			= mappaMinimiProvinciali.get("CONTAB_ORD_F6_PR");
		final double CU_CONTAB_ORD_O6_MIN     			= mappaMinimiProvinciali.get("CONTAB_ORD_O6_PR");
		final double CU_CONTAB_SEMP_BIL_FORF_MIN      	= mappaMinimiProvinciali.get("CONTAB_SEMP_BIL_FORF_PR");
		final double CU_CONTAB_SEMP_NOFORF_MIN      	= mappaMinimiProvinciali.get("CONTAB_SEMP_NOFORF_PR");
		final double CU_CONTORD_CONSFISC_FORF_MIN     	= mappaMinimiProvinciali.get("CONTORD_CONSFISC_FORF_PR");
		final double CU_CONTORD_CONSLAV_FORF_MIN     	= mappaMinimiProvinciali.get("CONTORD_CONSLAV_FORF_PR");
		final double CU_CONTSEM_CONSFISC_FORF_MIN     	= mappaMinimiProvinciali.get("CONTSEM_CONSFISC_FORF_PR");
		final double CU_CONTSEM_CONSLAV_FORF_MIN     	= mappaMinimiProvinciali.get("CONTSEM_CONSLAV_FORF_PR");
		final double CU_FORMAZ_NOFORF_MIN         		= mappaMinimiProvinciali.get("FORMAZ_NOFORF_PR");
		final double CU_GIUDIZIALE_MIN            		= mappaMinimiProvinciali.get("GIUDIZIALE_PR");
		final double CU_INOLTRO_NOFORF_MIN        		= mappaMinimiProvinciali.get("INOLTRO_NOFORF_PR");
		final double CU_LAVORO_NOFORF_MIN         		= mappaMinimiProvinciali.get("LAVORO_NOFORF_PR");
		final double CU_MOD770_F10_MIN         			= mappaMinimiProvinciali.get("MOD770_F10_PR");
		final double CU_MOD770_F1_MIN         			= mappaMinimiProvinciali.get("MOD770_F1_PR");
		final double CU_MOD770_O10_MIN         			= mappaMinimiProvinciali.get("MOD770_O10_PR");
		final double CU_MODATT_CONTENZIOSO_MIN     		= mappaMinimiProvinciali.get("MODATT_CONTENZIOSO_PR");
		final double CU_MODATT_PARTECIPAZ_MIN      		= mappaMinimiProvinciali.get("MODATT_PARTECIPAZ_PR");
		final double CU_MOD_IVA_NOFORF_MIN        		= mappaMinimiProvinciali.get("MOD_IVA_NOFORF_PR");
		final double CU_PERIZIA_PARTE_MIN         		= mappaMinimiProvinciali.get("PERIZIA_PARTE_PR");
		final double CU_PERIZIA_UFF_MIN           		= mappaMinimiProvinciali.get("PERIZIA_UFF_PR");
		final double CU_PRATICA_AMMIN_MIN         		= mappaMinimiProvinciali.get("PRATICA_AMMIN_PR");
		final double CU_PROC_CONCOR_MIN           		= mappaMinimiProvinciali.get("PROC_CONCOR_PR");
		final double CU_REDAZ_BIL_NOFORF_MIN      		= mappaMinimiProvinciali.get("REDAZ_BIL_NOFORF_PR");
		final double CU_REVISIONE_ENTI_NOFORF_MIN     	= mappaMinimiProvinciali.get("REVISIONE_ENTI_NOFORF_PR");
		final double CU_REVISIONE_NOFORF_MIN      		= mappaMinimiProvinciali.get("REVISIONE_NOFORF_PR");
		final double CU_REVISORE_MIN              		= mappaMinimiProvinciali.get("REVISORE_PR");
		final double CU_UNICO_IVA_MIN             		= mappaMinimiProvinciali.get("UNICO_IVA_PR");
		final double CU_UNICO_NOIVA_MIN           		= mappaMinimiProvinciali.get("UNICO_NOIVA_PR");
		final double CU_UNICO_SOC_CAP_NOFORF_MIN      	= mappaMinimiProvinciali.get("UNICO_SOC_CAP_NOFORF_PR");
		final double CU_UNICO_SOC_PERS_NOFORF_MIN     	= mappaMinimiProvinciali.get("UNICO_SOC_PERS_NOFORF_PR");
		
		
		// Maps the per-row total names to the column-01 field codes; getAltro receives it together
		// with the provincial minima.
		final Map<String, String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();
		
        // Calcolo delle variabili ALTRO_1 .. ALTRO_10 dai minimi
        final PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new PresenzaAssenzaMinimi2016();
        
        // The ten ALTRO values come from the minimi file, the correspondence map, the provincial
        // minima and G00101. The array must have at least ten entries, or the copies below throw
        // ArrayIndexOutOfBoundsException.
        final double[] ALTRO = presenzaAssenzaMinimi.getAltro(this, "YK05U_MINIMI_V2.txt", mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, G00101);
					
        // ALTRO[0] to ALTRO[9] are copied in order, but they are added to the Vector with ALTRO_10
        // in second place.
        ALTRO_1 = ALTRO[0]; 
        ALTRO_2 = ALTRO[1]; 
        ALTRO_3 = ALTRO[2]; 
        ALTRO_4 = ALTRO[3]; 
        ALTRO_5 = ALTRO[4];
        ALTRO_6 = ALTRO[5]; 
        ALTRO_7 = ALTRO[6]; 
        ALTRO_8 = ALTRO[7];
        ALTRO_9 = ALTRO[8]; 
        ALTRO_10 = ALTRO[9]; 
		
        /*
         * Calcolare il W (minimi provinciali) per tutti i codici tributo in modo da 
         * poterlo utilizzare per il relativo calcolo di ciascun flag.
         */
		if (G00101 > 0 && D03401 > 0) 
		{			
		    // Pattern shared by every W: the row share 10.5 (D03402 = 10, D03403 = 50) of G00101 =
		    // 100000 is 10500; divided by D03401 = 3 this gives 3500 per item. MAX of that and the
		    // provincial minimum is divided by the fixed divisor, 115 here, and multiplied back by
		    // 3. The guard on the count prevents division by zero.
		    AMMIN_PERS_F10_W = ((D03401) * (MAX(((G00101*(D03402 + (D03403/100d)))/100d)/D03401, CU_AMMIN_PERS_F10_MIN)/115d));
		} 
		
		if (G00101 > 0 && D03301 > 0) 
		{	
		    // Same pattern on row D033 with divisor 235; each row has its own fixed divisor, so
		    // moving a formula to another row requires its divisor too.
		    AMMIN_PERS_F1_W = ((D03301) * (MAX(((G00101*(D03302 + (D03303/100d)))/100d)/D03301, CU_AMMIN_PERS_F1_MIN)/235d));
		} 
		
		if (G00101 > 0 && D03501 > 0) 
		{	
		    // Row D035, divisor 64.
		    AMMIN_PERS_O10_W = ((D03501) * (MAX(((G00101*(D03502 + (D03503/100d)))/100d)/D03501 , CU_AMMIN_PERS_O10_MIN)/64d));
		} 
		
		if (G00101 > 0 && D01701 > 0) 
		{	
		    ASSIST_PRECONT_W = ((D01701) * (MAX(((G00101*(D01702 + (D01703/100d)))/100d)/D01701, CU_ASSIST_PRECONT_MIN)/294d));
		} 
		
		if (G00101 > 0 && D02101 > 0) 
		{	
		    // Row D021 only; D020 has its own formula, REVISORE_W, further down.
		    COLLEGIO_NOFORF_W = ((D02101) * (MAX(((G00101*(D02102 + (D02103/100d)))/100d)/D02101, CU_COLLEGIO_NOFORF_MIN)/2372d));
		} 
		
		if (G00101 > 0 && D01601 > 0) 
		{	
		    COMUNIC_IRREG_W = ((D01601) * (MAX(((G00101*(D01602 + (D01603/100d)))/100d)/D01601, CU_COMUNIC_IRREG_MIN)/50d));
		} 
		
		if (G00101 > 0 && D02801 > 0) 
		{	
		    // Row D028, divisor 1568.
		    CONSUL_CONC_W = ((D02801) * (MAX(((G00101*(D02802 + (D02803/100d)))/100d)/D02801, CU_CONSUL_CONC_MIN)/1568d));
		} 
		
		if (G00101 > 0 && D04801 > 0) 
		{	
		    // Row D048, one of the lump-sum rows D042 to D049 that get their own W formulas here.
		    CONSUL_CONTA_BIL_FORF_W = ((D04801) * (MAX(((G00101*(D04802 + (D04803/100d)))/100d)/D04801, CU_CONSUL_CONTA_BIL_FORF_MIN)/1600d));
		} 
		
		if (G00101 > 0 && D02501 > 0) 
		{	
		    CONSUL_FIN_W = ((D02501) * (MAX(((G00101*(D02502 + (D02503/100d)))/100d)/D02501, CU_CONSUL_FIN_MIN)/2153d));
		} 
		
		if (G00101 > 0 && D02401 > 0) 
		{	
		    // Row D024, divisor 915.
		    CONSUL_FISC_NOFORF_W = ((D02401) * (MAX(((G00101*(D02402 + (D02403/100d)))/100d)/D02401, CU_CONSUL_FISC_NOFORF_MIN)/915d));
		} 
		
		if (G00101 > 0 && D04901 > 0) 
		{	
		    CONSUL_LAV_FORF_W = ((D04901) * (MAX(((G00101*(D04902 + (D04903/100d)))/100d)/D04901, CU_CONSUL_LAV_FORF_MIN)/700d));
		} 
		
		if (G00101 > 0 && D02601 > 0) 
		{	
		    CONSUL_STRAO_W = ((D02601) * (MAX(((G00101*(D02602 + (D02603/100d)))/100d)/D02601, CU_CONSUL_STRAO_MIN)/2480d));
		} 
		
		if (G00101 > 0 && D04601 > 0) 
		{	
		    CONTAB_ORD_BIL_FORF_W = ((D04601) * (MAX(((G00101*(D04602 + (D04603/100d)))/100d)/D04601, CU_CONTAB_ORD_BIL_FORF_MIN)/1286d));	
		} 
		
		if (G00101 > 0 && D00101 > 0) 
		{	
		    // Rows D001, D002 and D003 each have their own divisor (1163, 1500, 6000), so they
		    // cannot be merged into one formula.
		    CONTAB_ORD_F1_W = ((D00101) * (MAX(((G00101*(D00102 + (D00103/100d)))/100d)/D00101, CU_CONTAB_ORD_F1_MIN)/1163d));
		} 
		
		if (G00101 > 0 && D00201 > 0) 
		{	
		    CONTAB_ORD_F6_W = ((D00201) * (MAX(((G00101*(D00202 + (D00203/100d)))/100d)/D00201, CU_CONTAB_ORD_F6_MIN)/1500d));
		} 
		
		if (G00101 > 0 && D00301 > 0) 
		{	
		    // 6000 is the largest divisor in this method: 3 items at a per-item MAX result of 3000
		    // give 3 * 3000 / 6000 = 1.5.
		    CONTAB_ORD_O6_W = ((D00301) * (MAX(((G00101*(D00302 + (D00303/100d)))/100d)/D00301, CU_CONTAB_ORD_O6_MIN)/6000d));
		} 
		
		if (G00101 > 0 && D04701 > 0) 
		{	
		    CONTAB_SEMP_BIL_FORF_W = ((D04701) * (MAX(((G00101*(D04702 + (D04703/100d)))/100d)/D04701, CU_CONTAB_SEMP_BIL_FORF_MIN)/583d));
		} 
		
		if (G00101 > 0 && D00401 > 0) 
		{	
		    CONTAB_SEMP_NOFORF_W = ((D00401) * (MAX(((G00101*(D00402 + (D00403/100d)))/100d)/D00401, CU_CONTAB_SEMP_NOFORF_MIN)/601d));
		} 
		
		if (G00101 > 0 && D04301 > 0) 
		{	
		    CONTORD_CONSFISC_FORF_W = ((D04301) * (MAX(((G00101*(D04302 + (D04303/100d)))/100d)/D04301, CU_CONTORD_CONSFISC_FORF_MIN)/1404d));
		} 
		
		if (G00101 > 0 && D04501 > 0) 
		{	
		    CONTORD_CONSLAV_FORF_W = ((D04501) * (MAX(((G00101*(D04502 + (D04503/100d)))/100d)/D04501, CU_CONTORD_CONSLAV_FORF_MIN)/1587d));
		} 
		
		if (G00101 > 0 && D04201 > 0) 
		{	
		    CONTSEM_CONSFISC_FORF_W = ((D04201) * (MAX(((G00101*(D04202 + (D04203/100d)))/100d)/D04201, CU_CONTSEM_CONSFISC_FORF_MIN)/680d));
		} 
		
		if (G00101 > 0 && D04401 > 0) 
		{	
		    CONTSEM_CONSLAV_FORF_W = ((D04401) * (MAX(((G00101*(D04402 + (D04403/100d)))/100d)/D04401, CU_CONTSEM_CONSLAV_FORF_MIN)/717d));
		} 
		
		if (G00101 > 0 && D03201 > 0) 
		{	
		    // Row D032 appears only here; getAD reads nothing from it.
		    FORMAZ_NOFORF_W = ((D03201) * (MAX(((G00101*(D03202 + (D03203/100d)))/100d)/D03201, CU_FORMAZ_NOFORF_MIN)/608d));
		} 
		
		if (G00101 > 0 && D03001 > 0) 
		{	
		    GIUDIZIALE_W = ((D03001) * (MAX(((G00101*(D03002 + (D03003/100d)))/100d)/D03001, CU_GIUDIZIALE_MIN)/1231d));
		} 
		
		if (G00101 > 0 && D01501 > 0) 
		{	
		    // 10 is the smallest divisor, so this W grows fastest with the per-item amount: 2
		    // items at a MAX result of 40 give 2 * 40 / 10 = 8.
		    INOLTRO_NOFORF_W = ((D01501) * (MAX(((G00101*(D01502 + (D01503/100d)))/100d)/D01501, CU_INOLTRO_NOFORF_MIN)/10d));
		} 
	
		if (G00101 > 0 && D03601 > 0) 
		{	
		    // Only row D036 is used; row D037 enters getAD but gets no W here.
		    LAVORO_NOFORF_W = ((D03601) * (MAX(((G00101*(D03602 + (D03603/100d)))/100d)/D03601, CU_LAVORO_NOFORF_MIN)/378d));
		} 
	
		if (G00101 > 0 && D01201 > 0) 
		{	
		    MOD770_F10_W = ((D01201) * (MAX(((G00101*(D01202 + (D01203/100d)))/100d)/D01201, CU_MOD770_F10_MIN)/91d));
		} 
		
		if (G00101 > 0 && D01101 > 0) 
		{	
		    MOD770_F1_W = ((D01101) * (MAX(((G00101*(D01102 + (D01103/100d)))/100d)/D01101, CU_MOD770_F1_MIN)/67d));
		} 
		
		if (G00101 > 0 && D01301 > 0) 
		{	
		    MOD770_O10_W = ((D01301) * (MAX(((G00101*(D01302 + (D01303/100d)))/100d)/D01301, CU_MOD770_O10_MIN)/150d));
		} 
		
		if (G00101 > 0 && D01801 > 0) 
		{	
		    MODATT_CONTENZIOSO_W = ((D01801) * (MAX(((G00101*(D01802 + (D01803/100d)))/100d)/D01801, CU_MODATT_CONTENZIOSO_MIN)/463d));
		} 
		
		if (G00101 > 0 && D04001 > 0) 
		{	
		    // Row D040, with a W here and no entry in getAD.
		    MODATT_PARTECIPAZ_W = ((D04001) * (MAX(((G00101*(D04002 + (D04003/100d)))/100d)/D04001, CU_MODATT_PARTECIPAZ_MIN)/1753d));
		} 
		
		if (G00101 > 0 && D01401 > 0) 
		{	
		    MOD_IVA_NOFORF_W = ((D01401) * (MAX(((G00101*(D01402 + (D01403/100d)))/100d)/D01401, CU_MOD_IVA_NOFORF_MIN)/114d));
		} 
		
		if (G00101 > 0 && D02701 > 0) 
		{	
		    PERIZIA_PARTE_W = ((D02701) * (MAX(((G00101*(D02702 + (D02703/100d)))/100d)/D02701, CU_PERIZIA_PARTE_MIN)/1331d));
		} 
		
		if (G00101 > 0 && D02901 > 0) 
		{	
		    PERIZIA_UFF_W = ((D02901) * (MAX(((G00101*(D02902 + (D02903/100d)))/100d)/D02901, CU_PERIZIA_UFF_MIN)/1185d));
		} 
		
		if (G00101 > 0 && D03901 > 0) 
		{	
		    // Row D039, also used only in this method.
		    PRATICA_AMMIN_W = ((D03901) * (MAX(((G00101*(D03902 + (D03903/100d)))/100d)/D03901, CU_PRATICA_AMMIN_MIN)/50d));
		} 
	 
		if (G00101 > 0 && D03101 > 0) 
		{	
		    PROC_CONCOR_W = ((D03101) * (MAX(((G00101*(D03102 + (D03103/100d)))/100d)/D03101, CU_PROC_CONCOR_MIN)/1286d));
		} 
		
		if (G00101 > 0 && D01901 > 0) 
		{	
		    REDAZ_BIL_NOFORF_W = ((D01901) * (MAX(((G00101*(D01902 + (D01903/100d)))/100d)/D01901, CU_REDAZ_BIL_NOFORF_MIN)/501d));
		} 
		
		if (G00101 > 0 && D02201 > 0) 
		{	
		    REVISIONE_ENTI_NOFORF_W = ((D02201) * (MAX(((G00101*(D02202 + (D02203/100d)))/100d)/D02201, CU_REVISIONE_ENTI_NOFORF_MIN)/2272d));
		} 
		
		if (G00101 > 0 && D02301 > 0) 
		{	
		    REVISIONE_NOFORF_W = ((D02301) * (MAX(((G00101*(D02302 + (D02303/100d)))/100d)/D02301, CU_REVISIONE_NOFORF_MIN)/1475d));
		} 
		
		if (G00101 > 0 && D02001 > 0) 
		{	
		    REVISORE_W = ((D02001) * (MAX(((G00101*(D02002 + (D02003/100d)))/100d)/D02001, CU_REVISORE_MIN)/2042d));
		} 
		
		if (G00101 > 0 && D00801 > 0) 
		{	
		    UNICO_IVA_W = ((D00801) * (MAX(((G00101*(D00802 + (D00803/100d)))/100d)/D00801, CU_UNICO_IVA_MIN)/189d));
		} 
		
		if (G00101 > 0 && D00701 > 0) 
		{	
		    // Row D007, divisor 80.
		    UNICO_NOIVA_W = ((D00701) * (MAX(((G00101*(D00702 + (D00703/100d)))/100d)/D00701, CU_UNICO_NOIVA_MIN)/80d));
		} 
		
		if (G00101 > 0 && D01001 > 0) 
		{	
		    UNICO_SOC_CAP_NOFORF_W = ((D01001) * (MAX(((G00101*(D01002 + (D01003/100d)))/100d)/D01001, CU_UNICO_SOC_CAP_NOFORF_MIN)/344d));
		} 
		
		if (G00101 > 0 && D00901 > 0) 
		{	
		    // Last W formula; the order of the formulas does not matter, only the order of the
		    // adds below does.
		    UNICO_SOC_PERS_NOFORF_W = ((D00901) * (MAX(((G00101*(D00902 + (D00903/100d)))/100d)/D00901, CU_UNICO_SOC_PERS_NOFORF_MIN)/251d));
		} 
		
		
 		// Entries follow an ASCII sort of the variable names, which is why ALTRO_10 comes right
 		// after ALTRO_1 and why the P_ variables come between PROC_CONCOR_W and
 		// REDAZ_BIL_NOFORF_W. Any new variable has to be inserted at its sorted place.
 		variabiliReg.addElement(ALTRO_1);
		variabiliReg.addElement(ALTRO_10);
		variabiliReg.addElement(ALTRO_2);
		variabiliReg.addElement(ALTRO_3);
		variabiliReg.addElement(ALTRO_4);
		variabiliReg.addElement(ALTRO_5);
		variabiliReg.addElement(ALTRO_6);
		variabiliReg.addElement(ALTRO_7);
		variabiliReg.addElement(ALTRO_8);
		variabiliReg.addElement(ALTRO_9);
		variabiliReg.addElement(AMMIN_PERS_F10_W);
		variabiliReg.addElement(AMMIN_PERS_F1_W);
		variabiliReg.addElement(AMMIN_PERS_O10_W);
		variabiliReg.addElement(ASSIST_PRECONT_W);
		variabiliReg.addElement(COLLEGIO_NOFORF_W);
		variabiliReg.addElement(COMUNIC_IRREG_W);
		variabiliReg.addElement(CONSUL_CONC_W);
		variabiliReg.addElement(CONSUL_CONTA_BIL_FORF_W);
		variabiliReg.addElement(CONSUL_FIN_W);
		variabiliReg.addElement(CONSUL_FISC_NOFORF_W);
		variabiliReg.addElement(CONSUL_LAV_FORF_W);
		variabiliReg.addElement(CONSUL_STRAO_W);
		variabiliReg.addElement(CONTAB_ORD_BIL_FORF_W);
		variabiliReg.addElement(CONTAB_ORD_F1_W);
		variabiliReg.addElement(CONTAB_ORD_F6_W);
		variabiliReg.addElement(CONTAB_ORD_O6_W);
		variabiliReg.addElement(CONTAB_SEMP_BIL_FORF_W);
		variabiliReg.addElement(CONTAB_SEMP_NOFORF_W);
		variabiliReg.addElement(CONTORD_CONSFISC_FORF_W);
		variabiliReg.addElement(CONTORD_CONSLAV_FORF_W);
		variabiliReg.addElement(CONTSEM_CONSFISC_FORF_W);
		variabiliReg.addElement(CONTSEM_CONSLAV_FORF_W);
		variabiliReg.addElement(FORMAZ_NOFORF_W);
		variabiliReg.addElement(GIUDIZIALE_W);
		variabiliReg.addElement(INOLTRO_NOFORF_W);
		variabiliReg.addElement(LAVORO_NOFORF_W);
		variabiliReg.addElement(MOD770_F10_W);
		variabiliReg.addElement(MOD770_F1_W);
		variabiliReg.addElement(MOD770_O10_W);
		variabiliReg.addElement(MODATT_CONTENZIOSO_W);
		variabiliReg.addElement(MODATT_PARTECIPAZ_W);
		variabiliReg.addElement(MOD_IVA_NOFORF_W);
		variabiliReg.addElement(PERIZIA_PARTE_W);
		variabiliReg.addElement(PERIZIA_UFF_W);
		variabiliReg.addElement(PRATICA_AMMIN_W);
		variabiliReg.addElement(PROC_CONCOR_W);
		
		//VARIABILE P_CONS_ALTRO
		final double P_CONS_ALTRO_EURO = ( G00801 + G00901 ) * PESO;
		variabiliReg.addElement( P_CONS_ALTRO_EURO );

		//VARIABILE P_SPS_DIP_COCO_TERZI 
		final double P_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO;
		// This is the same sum that the FC test requires to be zero.
		variabiliReg.addElement( P_SPS_DIP_COCO_TERZI_EURO );
		
		// Time in full, weighted by PESO: TEMPO 2400 with PESO 0.8 gives 1920.
		final double P_TEMPO = TEMPO * PESO;
        variabiliReg.addElement(P_TEMPO);
        
        // Adds the territorial share: TEMPO 2400, PESO 0.8, n2 0.3, n5 0.2 and n 1 give 2400 * 0.8
        // * 0.5 = 960. The n of zero was replaced by 1 earlier.
        P_TEMPO25  = TEMPO * PESO *(n2 + n5)/n;
        variabiliReg.addElement(P_TEMPO25);
        
        if( ETA_PROF >= 0d && ETA_PROF <= 6d ){
        	// Uses FC and the D050 share instead of PESO: TEMPO 2400, FC 1 and D050 60 give 1440.
        	// Seniority from 0 to 6 inclusive qualifies.
        	P_TEMPO_SC06  = TEMPO * FC * (D050/100);
        }
        variabiliReg.addElement(P_TEMPO_SC06);
        
        if( ETA_PROF >= 0d && ETA_PROF <= 2d ){
        	// The bands overlap: seniority 2 sets both this value and P_TEMPO_SC06, with the same
        	// amount.
        	P_TEMPO_SC2  = TEMPO * FC * (D050/100);
        }
        variabiliReg.addElement(P_TEMPO_SC2);
        
        if( ETA_PROF > 2d && ETA_PROF <= 6d ){
          	// The lower bound is exclusive, so seniority 4 sets this value and P_TEMPO_SC06, while
          	// seniority 7 sets none of the three.
          	P_TEMPO_SC26  = TEMPO * FC * (D050/100);
        }
        variabiliReg.addElement(P_TEMPO_SC26);

		//P_TOTCOSTI 
        final double P_TOTCOSTI_EURO = (G00501 + G00601 + G00701 + G00801 + G00901) * PESO;
        variabiliReg.addElement( P_TOTCOSTI_EURO );
        
		// The remaining W variables come after the P_ entries, as the name sort requires, for a
		// total of 62 entries.
		variabiliReg.addElement(REDAZ_BIL_NOFORF_W);
		variabiliReg.addElement(REVISIONE_ENTI_NOFORF_W);
		variabiliReg.addElement(REVISIONE_NOFORF_W);
		variabiliReg.addElement(REVISORE_W);
		variabiliReg.addElement(UNICO_IVA_W);
		variabiliReg.addElement(UNICO_NOIVA_W);
		variabiliReg.addElement(UNICO_SOC_CAP_NOFORF_W);
		variabiliReg.addElement(UNICO_SOC_PERS_NOFORF_W);
		
		return variabiliReg;

	}

	/**
	 * Mappa di corrispondenza tra i totali degli incarichi e i relativi campi 
	 * del quadro D da cui si ricava il valore del totale
	 */
	private Map<String, String> caricaMappaCorrispondenzaTotaliIncarichi() {
		// A new HashMap is built on each call, so callers cannot share or alter a common instance.
		Map<String, String> mappa = new HashMap<String, String>();
		mappa.put("AMMIN_PERS_F10_N", "D03401");
	    mappa.put("AMMIN_PERS_F1_N", "D03301");
	    mappa.put("AMMIN_PERS_O10_N", "D03501");
	    mappa.put("ASSIST_PRECONT_N", "D01701");
	    mappa.put("COLLEGIO_NOFORF_N", "D02101");
	    mappa.put("COMUNIC_IRREG_N", "D01601");
	    mappa.put("CONSUL_CONC_N", "D02801");
	    mappa.put("CONSUL_CONTA_BIL_FORF_N", "D04801");
	    mappa.put("CONSUL_FIN_N", "D02501");
	    mappa.put("CONSUL_FISC_NOFORF_N", "D02401");
	    mappa.put("CONSUL_LAV_FORF_N", "D04901");
	    mappa.put("CONSUL_STRAO_N", "D02601");
	    mappa.put("CONTAB_ORD_BIL_FORF_N", "D04601");
	    mappa.put("CONTAB_ORD_F1_N", "D00101");
	    mappa.put("CONTAB_ORD_F6_N", "D00201");
	    mappa.put("CONTAB_ORD_O6_N", "D00301");
	    mappa.put("CONTAB_SEMP_BIL_FORF_N", "D04701");
	    mappa.put("CONTAB_SEMP_NOFORF_N", "D00401");
	    mappa.put("CONTORD_CONSFISC_FORF_N", "D04301");
	    mappa.put("CONTORD_CONSLAV_FORF_N", "D04501");
	    mappa.put("CONTSEM_CONSFISC_FORF_N", "D04201");
	    mappa.put("CONTSEM_CONSLAV_FORF_N", "D04401");
	    mappa.put("FORMAZ_NOFORF_N", "D03201");
	    mappa.put("GIUDIZIALE_N", "D03001");
	    mappa.put("INOLTRO_NOFORF_N", "D01501");
	    mappa.put("LAVORO_NOFORF_N", "D03601");
	    // Unlike the other keys, the 730 entries and the D037 and D038 entries have no matching W
	    // formula in getRegressione; they are only handed to getAltro.
	    mappa.put("MOD730_CONV_N", "D00501");
	    mappa.put("MOD730_N", "D00601");
	    mappa.put("MOD770_F10_N", "D01201");
	    mappa.put("MOD770_F1_N", "D01101");
	    mappa.put("MOD770_O10_N", "D01301");
	    mappa.put("MODATT_CONTENZIOSO_N", "D01801");
	    mappa.put("MODATT_PARTECIPAZ_N", "D04001");
	    mappa.put("MOD_IVA_NOFORF_N", "D01401");
	    mappa.put("PERIZIA_PARTE_N", "D02701");
	    mappa.put("PERIZIA_UFF_N", "D02901");
	    mappa.put("PERSONALE_NOFORF_N", "D03701");
	    mappa.put("PIANIFICAZ_NOFORF_N", "D03801");
	    mappa.put("PRATICA_AMMIN_N", "D03901");
	    mappa.put("PROC_CONCOR_N", "D03101");
	    mappa.put("REDAZ_BIL_NOFORF_N", "D01901");
	    mappa.put("REVISIONE_ENTI_NOFORF_N", "D02201");
	    mappa.put("REVISIONE_NOFORF_N", "D02301");
	    mappa.put("REVISORE_N", "D02001");
	    mappa.put("UNICO_IVA_N", "D00801");
	    mappa.put("UNICO_NOIVA_N", "D00701");
	    mappa.put("UNICO_SOC_CAP_NOFORF_N", "D01001");
	    mappa.put("UNICO_SOC_PERS_NOFORF_N", "D00901");
		
		// Holds 48 key and field pairs, all pointing to column-01 count fields.
		return mappa;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns null, not an empty array, for the list of progressives to exclude.
		return null;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Field code given for the weekly-hours value required by IStudioConOreSettimane.
		return "D06701";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		// Companion field code for the number of weeks in the year.
		return "D06801";
	}
	
	@Override
	public double calcolaEtaProf() throws Exception {
		
		// Stays 0 when neither year field is positive, so a return with no years falls into the
		// lowest seniority bands.
		double ETA_PROF 		= 0d;
		// Tax year fixed in code; seniority is counted back from it.
		final double PERIODO_IMPOSTA_COD = 2016; 
		final double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
		final double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
		
		// One positive year is enough to compute a seniority.
		if(ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0)
		{
			// Seniority is 2016 minus MAX of the two years; if MAX yields 2012, ETA_PROF is 4.
			ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N,INIZIO_ANNO_N);
			// A later year would give a negative seniority; it is clamped to 0, which still falls
			// in the 0 to 2 band.
			if(ETA_PROF < 0) {
				ETA_PROF = 0; 
			}
		}
		
		return ETA_PROF;
	}
	
	@Override
	public double getPesoTotaleIncarichi() throws Exception {
		// Only the shares of rows D041 and D050 make up the weight.
		final double D04102  = getDoubleValue("D04102");
		final double D04103  = getDoubleValue("D04103");
		final double D05002  = getDoubleValue("D05002");
		final double D05003  = getDoubleValue("D05003");
		
		// Shares of 30.5 and 49.5 give (30.5 + 49.5) / 100 = 0.8. With both rows empty the weight
		// is 0, and that zeroes every PESO-scaled regression entry.
		final double PESO = ((D04102 + (D04103/100d))   +  (D05002 + (D05003/100d))) / 100d;

		return PESO;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// Same file, key field and flags as the territorial cluster lookup in getRegressione; a
		// new settings object is made on each call.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile125() {
		// Gives the same settings as the other ventile range method.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
	}

}
