package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi2016;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Study YK17U: builds the Adjusted Regression variables and the regression variables from the
 * position fields, weighting each incarico type by its fees with a provincial minimum as the
 * floor.
 */
public class CalcoloYK17U extends CalcoloV2016 implements IStudioConOreSettimane, IPesoTotaleIncarichi
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK17U 2016 - Versione 1_2.xls";
	
	public CalcoloYK17U( Hashtable posizione) throws Exception
	{
		super(posizione);	
	}

	@Override
	public Vector getAD() throws Exception
	{
		// The AD vector holds 8 values in a fixed order that the model reads by position; add,
		// remove or reorder entries only together with the coefficient list.
		Vector<Double> variabiliAD = new Vector<Double>();

		double POND = getPonderazioneMesi();
		
		double D03501 = getDoubleValue("D03501");
		double D03601 = getDoubleValue("D03601");
		double D03901	= getDoubleValue("D03901");
		
		double D03201	= getDoubleValue("D03201");
		double D03301	= getDoubleValue("D03301");

		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		
		double D05701	= getDoubleValue("D05701");
		double D05801	= getDoubleValue("D05801");
		
		double D06501 = getDoubleValue("D06501");
		

		//*** calcolo le variabili da passare al modello della Regressione Adjusted
		
		//*** 1) TIPOLOGIA PRINCIPALE DI ATTIVITA'

		double TIPSPE_EDILIZIA_P = getDoubleValue("D03001"); //Edilizia e costruzioni
		variabiliAD.add( new Double( TIPSPE_EDILIZIA_P ) );
		
		double TIPSPE_TERMOTECNICA_P = getDoubleValue("D03701"); //Ambiente luce calore fonia .. e industriale
		variabiliAD.add( new Double( TIPSPE_TERMOTECNICA_P ) );

		//*** fine 1) TIPOLOGIA PRINCIPALE DI ATTIVITA'
		
		//*** 2) AREA_ELETTRONICA_INFORMATICA
		double AREA_ELETTRONICA_INFORMATICA = D03501 + D03601 + D03901;
		variabiliAD.add( new Double( AREA_ELETTRONICA_INFORMATICA ) );
		//*** fine 2) AREA_ELETTRONICA_INFORMATICA

		//*** 3) AREA_MECCANICA
		double AREA_MECCANICA  = D03201 + D03301;
		variabiliAD.add( new Double( AREA_MECCANICA ) );
		//*** fine 3) AREA_MECCANICA
		
		//*** 4) DIPCOCO
		INumeroAddetti numAdd = getNumeroAddetti();		
		double A00401_PROF_NEW = getDoubleValue("A00401_PROF_NEW");
		// Employees from the quadro-A helper, plus A00401_PROF_NEW scaled by the months weighting;
		// with weighting 0.5, 2 employees and 4 in A00401_PROF_NEW give 4.
		double DIPCOCO = numAdd.getDIP_N(this) + ( A00401_PROF_NEW * POND );			
		variabiliAD.add( new Double( DIPCOCO) );
		//*** fine 4) DIPCOCO
		

		//*** 5) INC_D57_D58
		
		double INC_D57_D58= 0;

		// The share of D05701+D05801 over the total of the five G costs, as a percent; with D
		// costs 300 and G total 1200 this gives 25. A zero or negative G total leaves it at 0
		// rather than dividing by it.
		if ( G00501 + G00601 + G00701 + G00801 + G00901 > 0) INC_D57_D58 = (D05701 + D05801) * 100 / ( G00501 + G00601 + G00701 + G00801 + G00901);
		variabiliAD.add( new Double( INC_D57_D58 ) );
		
		//*** fine 5) INC_D57_D58

		//*** 6) MODORG_ASS_PROF_SN
		double MODORG_ASS_PROF_SN = 0;

		if ( D06501 > 0) MODORG_ASS_PROF_SN = 1;
		// This runs after the D06501 test on purpose, so a codice-fiscale position always ends at
		// 0 whatever D06501 holds.
		if ( isCodFisc()) MODORG_ASS_PROF_SN = 0;

		
		variabiliAD.add( new Double(MODORG_ASS_PROF_SN));
		//*** fine 6) MODORG_ASS_PROF_SN

		//*** 7) SOCI_NORM
		
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		double FAT_CORR = 0;

		// The associations correction factor is computed only for non codice-fiscale positions;
		// otherwise FAT_CORR stays 0, so SOCI_NORM becomes 0.
		if (!isCodFisc()) {
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this,this,A00601_PROF_NEW);	    	
		}
		
		double SOCI_NORM = A00601_PROF_NEW * FAT_CORR;
		
		variabiliAD.add( new Double( SOCI_NORM ) );

		//*** fine 7) SOCI_NORM
		
		//*** 8) WQCD_RICAVI_COMMIT_PRINC_P
		
		double D05401	= getDoubleValue("D05401");
		double WQCD_RICAVI_COMMIT_PRINC_P = D05401;

	    // Values up to and including 50 become 0, so only a share above 50 reaches the model; 50
	    // gives 0 and 51 stays 51.
	    if (D05401 <= 50) WQCD_RICAVI_COMMIT_PRINC_P = 0;
		
		variabiliAD.add( new Double( WQCD_RICAVI_COMMIT_PRINC_P ) );

		//*** fine 8) WQCD_RICAVI_COMMIT_PRINC_P

		return variabiliAD;
	}


	@Override
	public Vector getRegressione() throws Exception
	{
		// The regression vector is built in a fixed positional order: the 13 ALTRO values, the
		// incarico weights, the cost and time terms, and RILIEVO_W last.
		Vector<Double> variabiliReg = new Vector<Double>();

		// PESO comes from getPesoTotaleIncarichi and scales every euro amount and the time below.
		double PESO = getPesoTotaleIncarichi();

		double G00101	= getDoubleValue("G00101");  
		
		//Campi contenenti i N e i P di tutti gli incarichi PROFESSIONALI commissionati all'esterno (IVA esclusa) 
		double D02001 = getDoubleValue("D02001");
		double D02002 = getDoubleValue("D02002");
		double D02003	= getDoubleValue("D02003");

		double D02101 = getDoubleValue("D02101");
		double D02102 = getDoubleValue("D02102");
		double D02103	= getDoubleValue("D02103");

		double D01301 = getDoubleValue("D01301");
		double D01302 = getDoubleValue("D01302");
		double D01303	= getDoubleValue("D01303");

		double D01801 = getDoubleValue("D01801");
		double D01802 = getDoubleValue("D01802");
		double D01803	= getDoubleValue("D01803");

		double D01901 = getDoubleValue("D01901");
		double D01902 = getDoubleValue("D01902");
		double D01903	= getDoubleValue("D01903");

		double D01001 = getDoubleValue("D01001");
		double D01002 = getDoubleValue("D01002");
		double D01003	= getDoubleValue("D01003");

		double D00901 = getDoubleValue("D00901");
		double D00902 = getDoubleValue("D00902");
		double D00903	= getDoubleValue("D00903");

		double D01101 = getDoubleValue("D01101");
		double D01102 = getDoubleValue("D01102");
		double D01103	= getDoubleValue("D01103");

		double D00201 = getDoubleValue("D00201");
		double D00202 = getDoubleValue("D00202");
		double D00203	= getDoubleValue("D00203");

		double D00701 = getDoubleValue("D00701");
		double D00702 = getDoubleValue("D00702");
		double D00703	= getDoubleValue("D00703");

		double D00601 = getDoubleValue("D00601");
		double D00602 = getDoubleValue("D00602");
		double D00603	= getDoubleValue("D00603");

		double D00801 = getDoubleValue("D00801");
		double D00802 = getDoubleValue("D00802");
		double D00803	= getDoubleValue("D00803");

		double D01601 = getDoubleValue("D01601");
		double D01602 = getDoubleValue("D01602");
		double D01603	= getDoubleValue("D01603");

		double D01201 = getDoubleValue("D01201");
		double D01202 = getDoubleValue("D01202");
		double D01203 = getDoubleValue("D01203");

		double D01401 = getDoubleValue("D01401");
		double D01402 = getDoubleValue("D01402");
		double D01403	= getDoubleValue("D01403");

		double D00401 = getDoubleValue("D00401");
		double D00402 = getDoubleValue("D00402");
		double D00403	= getDoubleValue("D00403");

		double D00301 = getDoubleValue("D00301");
		double D00302 = getDoubleValue("D00302");
		double D00303	= getDoubleValue("D00303");

		double D00101 = getDoubleValue("D00101");
		double D00102 = getDoubleValue("D00102");
		double D00103	= getDoubleValue("D00103");
		
		
		//Altri costi (al netto della parcella professionale e in euro)
		double G00801	= getDoubleValue("G00801");
		double G00901	= getDoubleValue("G00901");
		
		double G00501	= getDoubleValue("G00501");
		double G00601	= getDoubleValue("G00601");
		double G00701	= getDoubleValue("G00701");
		 

		//minimi provinciali per tipologia di incarico
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		// Every key read below must be in the map the provincial-minimums file produces. A missing
		// key makes get return null and the doubleValue call throws a NullPointerException.
		Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "YK17U_MINIMI_PROV_V1.txt", "B00101", new String[]{"B00101"},  true, true);
		double CU_PROG_PUBBL_OPERA_MIN  = mappaMinimiProvinciali.get("PROG_PUBBL_OPERA_PR").doubleValue();
		double CU_DIREZ_PUBBL_OPERA_MIN  = mappaMinimiProvinciali.get("DIREZ_PUBBL_OPERA_PR").doubleValue();
		double CU_PREL_PRIV_F25_MIN = mappaMinimiProvinciali.get("PREL_PRIV_F25_PR").doubleValue();
		double CU_PREL_PRIV_F154_MIN = mappaMinimiProvinciali.get("PREL_PRIV_F154_PR").doubleValue();
		double CU_ESEC_PRIV_F25_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_F25_PR").doubleValue();
		double CU_ESEC_PRIV_F154_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_F154_PR").doubleValue();
		double CU_ESEC_PRIV_O154_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_O154_PR").doubleValue();
		double CU_DIREZ_PRIV_F25_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_F25_PR").doubleValue();
		double CU_DIREZ_PRIV_F154_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_F154_PR").doubleValue();
		double CU_DIREZ_PRIV_O154_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_O154_PR").doubleValue();
		double CU_MISURA_MIN = mappaMinimiProvinciali.get("MISURA_PR").doubleValue();
		double CU_COLLAUDO_TZ_MIN = mappaMinimiProvinciali.get("COLLAUDO_TZ_PR").doubleValue();
		double CU_PERIZIA_ESTIM_MIN = mappaMinimiProvinciali.get("PERIZIA_ESTIM_PR").doubleValue();
		double CU_GEST_SICUREZZA_MIN = mappaMinimiProvinciali.get("GEST_SICUREZZA_PR").doubleValue();
		double CU_RILIEVO_MIN  = mappaMinimiProvinciali.get("RILIEVO_PR").doubleValue();
		double CU_CONSUL_TECNICA_MIN  = mappaMinimiProvinciali.get("CONSUL_TECNICA_PR").doubleValue();
		double CU_CONTENZIOSO_MIN  = mappaMinimiProvinciali.get("CONTENZIOSO_PR").doubleValue();
		double CU_ATT_CONSULENZA_MIN  = mappaMinimiProvinciali.get("ATT_CONSULENZA_PR").doubleValue();
		double CU_CERT_ENERG_MIN  = mappaMinimiProvinciali.get("CERT_ENERG_PR").doubleValue();
		
		//Altro 1	Altro 2	Altro 3	Altro 4	Altro 5	Altro 6	Altro 7	Altro 8	Altro 9	Altro 10	Altro 11	Altro 12	Altro 13
 
		Map<String, String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();
		PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new PresenzaAssenzaMinimi2016();
		// The ALTRO array is read by fixed index; indices 0..12 must exist, or an
		// ArrayIndexOutOfBoundsException follows.
		double ALTRO[] = presenzaAssenzaMinimi.getAltro( this,  "YK17U_MINIMI_V2.txt", mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, G00101 );

		// The vector is filled in lexicographic name order (ALTRO_1, ALTRO_10..13, ALTRO_2..9),
		// not numeric order. The regression reads by position, so this order and the order of
		// every later add must match the coefficient list.
		double ALTRO_1 = ALTRO[0];
		variabiliReg.add( new Double( ALTRO_1 ) );		
		double ALTRO_10 = ALTRO[9];
		variabiliReg.add( new Double( ALTRO_10 ) );		
		double ALTRO_11 = ALTRO[10];
		variabiliReg.add( new Double( ALTRO_11 ) );		
		double ALTRO_12 = ALTRO[11];
		variabiliReg.add( new Double( ALTRO_12 ) );		
		double ALTRO_13 = ALTRO[12];
		variabiliReg.add( new Double( ALTRO_13 ) );		
		double ALTRO_2 = ALTRO[1];
		variabiliReg.add( new Double( ALTRO_2 ) );		
		double ALTRO_3 = ALTRO[2];
		variabiliReg.add( new Double( ALTRO_3 ) );		
		double ALTRO_4 = ALTRO[3];
		variabiliReg.add( new Double( ALTRO_4 ) );		
		double ALTRO_5 = ALTRO[4];
		variabiliReg.add( new Double( ALTRO_5 ) );		
		double ALTRO_6 = ALTRO[5];
		variabiliReg.add( new Double( ALTRO_6 ) );		
		double ALTRO_7 = ALTRO[6];
		variabiliReg.add( new Double( ALTRO_7 ) );		
		double ALTRO_8 = ALTRO[7];
		variabiliReg.add( new Double( ALTRO_8 ) );		
		double ALTRO_9 = ALTRO[8];
		variabiliReg.add( new Double( ALTRO_9 ) );		

		// Calcolo per il tipo_inc=ATT_CONSULENZA
		// Promemoria = Se G00101=0 promemoria=0
		// Se D02001<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D02001*(MAX((G00101*(D02002+D02003/100)/100)/D02001;SPS_min_ATT_CONSULENZA_min)/SPS_min_ATT_CONSULENZA_max 
		// ATT_CONSULENZA_W= promemoria

		double ATT_CONSULENZA_W=0;
		// Each incarico-type weight follows one pattern: count × max(fee per incarico, provincial
		// minimum) / fixed divisor. The fee is G00101 × (integer percent + hundredths of a
		// percent) / 100, so a percent of 12 with 50 hundredths gives 12.5% of G00101. Example:
		// count 4, G00101 100000, percent 12.5 gives 12500/4 = 3125 per incarico; if the minimum
		// is lower, the result is 4 × 3125 / 419 ≈ 29.8. The guard keeps a zero count away from
		// the division by count.
		if (G00101>0 && D02001>0)  ATT_CONSULENZA_W=D02001*(MAX((G00101*(D02002+D02003/100)/100)/D02001,CU_ATT_CONSULENZA_MIN)/419);
		variabiliReg.add( new Double( ATT_CONSULENZA_W ) );		

		// Calcolo per il tipo_inc=CERT_ENERG
		// Promemoria = Se G00101=0 promemoria=0
		// Se D02101<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D02101*(MAX((G00101*(D02102+D02103/100)/100)/D02101;SPS_min_CERT_ENERG_min)/SPS_min_CERT_ENERG_max 
		// CERT_ENERG_W= promemoria

		double CERT_ENERG_W=0;
		if (G00101>0 && D02101>0)  CERT_ENERG_W=D02101*(MAX((G00101*(D02102+D02103/100)/100)/D02101,CU_CERT_ENERG_MIN)/127);
		variabiliReg.add( new Double( CERT_ENERG_W ) );		

		// Calcolo per il tipo_inc=COLLAUDO_TZ
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01301<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01301*(MAX((G00101*(D01302+D01303/100)/100)/D01301;SPS_min_COLLAUDO_TZ_min)/SPS_min_COLLAUDO_TZ_max 
		// COLLAUDO_TZ_W= promemoria

		double COLLAUDO_TZ_W=0;
		if (G00101>0 && D01301>0)  COLLAUDO_TZ_W=D01301*(MAX((G00101*(D01302+D01303/100)/100)/D01301,CU_COLLAUDO_TZ_MIN)/398);
		variabiliReg.add( new Double( COLLAUDO_TZ_W ) );		

		// Calcolo per il tipo_inc=CONSUL_TECNICA
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01801<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01801*(MAX((G00101*(D01802+D01803/100)/100)/D01801;SPS_min_CONSUL_TECNICA_min)/SPS_min_CONSUL_TECNICA_max 
		// CONSUL_TECNICA_W= promemoria
		
		double CONSUL_TECNICA_W=0;
		if (G00101>0 && D01801>0)  CONSUL_TECNICA_W=D01801*(MAX((G00101*(D01802+D01803/100)/100)/D01801,CU_CONSUL_TECNICA_MIN)/465);
		variabiliReg.add( new Double( CONSUL_TECNICA_W ) );		
		// Calcolo per il tipo_inc=CONTENZIOSO
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01901<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01901*(MAX((G00101*(D01902+D01903/100)/100)/D01901;SPS_min_CONTENZIOSO_min)/SPS_min_CONTENZIOSO_max 
		// CONTENZIOSO_W= promemoria

		double CONTENZIOSO_W=0;
		if (G00101>0 && D01901>0)  CONTENZIOSO_W=D01901*(MAX((G00101*(D01902+D01903/100)/100)/D01901,CU_CONTENZIOSO_MIN)/450);
		variabiliReg.add( new Double( CONTENZIOSO_W ) );		

		// Calcolo per il tipo_inc=DIREZ_PRIV_F154
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01001<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01001*(MAX((G00101*(D01002+D01003/100)/100)/D01001;SPS_min_DIREZ_PRIV_F154_min)/SPS_min_DIREZ_PRIV_F154_max 
		// DIREZ_PRIV_F154_W= promemoria
		
		double DIREZ_PRIV_F154_W=0;
		if (G00101>0 && D01001>0)  DIREZ_PRIV_F154_W=D01001*(MAX((G00101*(D01002+D01003/100)/100)/D01001,CU_DIREZ_PRIV_F154_MIN)/701);
		variabiliReg.add( new Double( DIREZ_PRIV_F154_W ) );		

		// Calcolo per il tipo_inc=DIREZ_PRIV_F25
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00901<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00901*(MAX((G00101*(D00902+D00903/100)/100)/D00901;SPS_min_DIREZ_PRIV_F25_min)/SPS_min_DIREZ_PRIV_F25_max 
		// DIREZ_PRIV_F25_W= promemoria
		
		double DIREZ_PRIV_F25_W=0;
		if (G00101>0 && D00901>0)  DIREZ_PRIV_F25_W=D00901*(MAX((G00101*(D00902+D00903/100)/100)/D00901,CU_DIREZ_PRIV_F25_MIN)/579);
		variabiliReg.add( new Double( DIREZ_PRIV_F25_W ) );		

		// Calcolo per il tipo_inc=DIREZ_PRIV_O154
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01101<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01101*(MAX((G00101*(D01102+D01103/100)/100)/D01101;SPS_min_DIREZ_PRIV_O154_min)/SPS_min_DIREZ_PRIV_O154_max 
		// DIREZ_PRIV_O154_W= promemoria
		
		double DIREZ_PRIV_O154_W=0;
		if (G00101>0 && D01101>0)  DIREZ_PRIV_O154_W=D01101*(MAX((G00101*(D01102+D01103/100)/100)/D01101,CU_DIREZ_PRIV_O154_MIN)/977);
		variabiliReg.add( new Double( DIREZ_PRIV_O154_W ) );		

		// Calcolo per il tipo_inc=DIREZ_PUBBL_OPERA
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00201<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00201*(MAX((G00101*(D00202+D00203/100)/100)/D00201;SPS_min_DIREZ_PUBBL_OPERA_min)/SPS_min_DIREZ_PUBBL_OPERA_max 
		// DIREZ_PUBBL_OPERA_W= promemoria
		
		double DIREZ_PUBBL_OPERA_W=0;
		if (G00101>0 && D00201>0)  DIREZ_PUBBL_OPERA_W=D00201*(MAX((G00101*(D00202+D00203/100)/100)/D00201,CU_DIREZ_PUBBL_OPERA_MIN)/809);
		variabiliReg.add( new Double( DIREZ_PUBBL_OPERA_W ) );		

		// Calcolo per il tipo_inc=ESEC_PRIV_F154
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00701<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00701*(MAX((G00101*(D00702+D00703/100)/100)/D00701;SPS_min_ESEC_PRIV_F154_min)/SPS_min_ESEC_PRIV_F154_max 
		// ESEC_PRIV_F154_W= promemoria
		
		double ESEC_PRIV_F154_W=0;
		if (G00101>0 && D00701>0)  ESEC_PRIV_F154_W=D00701*(MAX((G00101*(D00702+D00703/100)/100)/D00701,CU_ESEC_PRIV_F154_MIN)/945);
		variabiliReg.add( new Double( ESEC_PRIV_F154_W ) );		

		// Calcolo per il tipo_inc=ESEC_PRIV_F25
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00601<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00601*(MAX((G00101*(D00602+D00603/100)/100)/D00601;SPS_min_ESEC_PRIV_F25_min)/SPS_min_ESEC_PRIV_F25_max 
		// ESEC_PRIV_F25_W= promemoria
		
		double ESEC_PRIV_F25_W=0;
		if (G00101>0 && D00601>0)  ESEC_PRIV_F25_W=D00601*(MAX((G00101*(D00602+D00603/100)/100)/D00601,CU_ESEC_PRIV_F25_MIN)/595);
		variabiliReg.add( new Double( ESEC_PRIV_F25_W ) );		

		// Calcolo per il tipo_inc=ESEC_PRIV_O154
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00801<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00801*(MAX((G00101*(D00802+D00803/100)/100)/D00801;SPS_min_ESEC_PRIV_O154_min)/SPS_min_ESEC_PRIV_O154_max 
		// ESEC_PRIV_O154_W= promemoria
		
		double ESEC_PRIV_O154_W=0;
		if (G00101>0 && D00801>0)  ESEC_PRIV_O154_W=D00801*(MAX((G00101*(D00802+D00803/100)/100)/D00801,CU_ESEC_PRIV_O154_MIN)/1000);
		variabiliReg.add( new Double( ESEC_PRIV_O154_W ) );		

		// Calcolo per il tipo_inc=GEST_SICUREZZA
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01601<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01601*(MAX((G00101*(D01602+D01603/100)/100)/D01601;SPS_min_GEST_SICUREZZA_min)/SPS_min_GEST_SICUREZZA_max 
		// GEST_SICUREZZA_W= promemoria
		
		double GEST_SICUREZZA_W=0;
		if (G00101>0 && D01601>0)  GEST_SICUREZZA_W=D01601*(MAX((G00101*(D01602+D01603/100)/100)/D01601,CU_GEST_SICUREZZA_MIN)/599);
		variabiliReg.add( new Double( GEST_SICUREZZA_W ) );		

		// Calcolo per il tipo_inc=MISURA
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01201<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01201*(MAX((G00101*(D01202+D01203/100)/100)/D01201;SPS_min_MISURA_min)/SPS_min_MISURA_max 
		// MISURA_W= promemoria
		
		double MISURA_W=0;
		if (G00101>0 && D01201>0)  MISURA_W=D01201*(MAX((G00101*(D01202+D01203/100)/100)/D01201,CU_MISURA_MIN)/402);
		variabiliReg.add( new Double( MISURA_W ) );		

		// Calcolo per il tipo_inc=PERIZIA_ESTIM
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01401<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01401*(MAX((G00101*(D01402+D01403/100)/100)/D01401;SPS_min_PERIZIA_ESTIM_min)/SPS_min_PERIZIA_ESTIM_max 
		// PERIZIA_ESTIM_W= promemoria
		
		double PERIZIA_ESTIM_W=0;
		if (G00101>0 && D01401>0)  PERIZIA_ESTIM_W=D01401*(MAX((G00101*(D01402+D01403/100)/100)/D01401,CU_PERIZIA_ESTIM_MIN)/230);
		variabiliReg.add( new Double( PERIZIA_ESTIM_W ) );		


		// Calcolo per il tipo_inc=PREL_PRIV_F154
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00401<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00401*(MAX((G00101*(D00402+D00403/100)/100)/D00401;SPS_min_PREL_PRIV_F154_min)/SPS_min_PREL_PRIV_F154_max 
		// PREL_PRIV_F154_W= promemoria
		
		double PREL_PRIV_F154_W=0;
		if (G00101>0 && D00401>0)  PREL_PRIV_F154_W=D00401*(MAX((G00101*(D00402+D00403/100)/100)/D00401,CU_PREL_PRIV_F154_MIN)/637);
		variabiliReg.add( new Double( PREL_PRIV_F154_W ) );		

		// Calcolo per il tipo_inc=PREL_PRIV_F25
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00301<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00301*(MAX((G00101*(D00302+D00303/100)/100)/D00301;SPS_min_PREL_PRIV_F25_min)/SPS_min_PREL_PRIV_F25_max 
		// PREL_PRIV_F25_W= promemoria
		
		double PREL_PRIV_F25_W=0;
		if (G00101>0 && D00301>0)  PREL_PRIV_F25_W=D00301*(MAX((G00101*(D00302+D00303/100)/100)/D00301,CU_PREL_PRIV_F25_MIN)/497);
		variabiliReg.add( new Double( PREL_PRIV_F25_W ) );		

		// Calcolo per il tipo_inc=PROG_PUBBL_OPERA
		// Promemoria = Se G00101=0 promemoria=0
		// Se D00101<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D00101*(MAX((G00101*(D00102+D00103/100)/100)/D00101;SPS_min_PROG_PUBBL_OPERA_min)/SPS_min_PROG_PUBBL_OPERA_max 
		// PROG_PUBBL_OPERA_W= promemoria
		
		double PROG_PUBBL_OPERA_W=0;
		if (G00101>0 && D00101>0)  PROG_PUBBL_OPERA_W=D00101*(MAX((G00101*(D00102+D00103/100)/100)/D00101,CU_PROG_PUBBL_OPERA_MIN)/881);
		variabiliReg.add( new Double( PROG_PUBBL_OPERA_W ) );		

		// Calcolo per altro consulenze e prestazioni da terzi
		double P_CONS_ALTRO_EURO=(G00801+G00901)*PESO;
		variabiliReg.add( new Double( P_CONS_ALTRO_EURO ) );		

		// Calcolo per altro spese dipendenti e COCO (comprese comprese le collaborazioni continuative e a progetto di terzi)
		double P_SPS_DIP_COCO_TERZI_EURO=(G00501+G00601+G00701)*PESO;
		variabiliReg.add( new Double( P_SPS_DIP_COCO_TERZI_EURO ) );		
		
		//------------
		//	TEMPO lavorato: 2400 ore moltiplicate per il fattore correttivo
		//  Se non e' associazione: fattore correttivo individuale
		//  Se e' associazione: fattore correttivo delle associazioni, moltiplicato anche per A00601_PROF_NEW
		
		double TEMPO=0;
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		double FAT_CORR = 0;
		// Codice-fiscale positions use the individual factor with one person, so TEMPO is FAT_CORR
		// × 2400. Associations scale by A00601_PROF_NEW as well, so 3 partners with factor 0.8
		// give 0.8 × 2400 × 3 = 5760.
		if (isCodFisc()) {
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this,this,1);	    	
			TEMPO = FAT_CORR*2400;
		} else {
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this,this,A00601_PROF_NEW);	    	
			TEMPO = FAT_CORR*2400*A00601_PROF_NEW;
		}
		
		double P_TEMPO = TEMPO * PESO;
		variabiliReg.add( new Double( P_TEMPO ) );		
		
		// Calcolo per tutti i costi dal piano contabile
		double P_TOTCOSTI_EURO=(G00501+G00601+G00701+G00801+G00901)*PESO;
		variabiliReg.add( new Double( P_TOTCOSTI_EURO ) );		

		// RILIEVO_W is computed and added after the cost terms, so it is the last regression
		// variable; moving it shifts its position.
		double RILIEVO_W=0;
		double D01701 = getDoubleValue("D01701");
		double D01702 = getDoubleValue("D01702");
		double D01703	= getDoubleValue("D01703");
		
		// Calcolo per il tipo_inc=RILIEVO
		// Promemoria = Se G00101=0 promemoria=0
		// Se D01701<=0 promemoria=0 Se non si verifica una delle due condizioni promemoria è uguale a
		// D01701*(MAX((G00101*(D01702+D01703/100)/100)/D01701;SPS_min_RILIEVO_min)/SPS_min_RILIEVO_max 
		// RILIEVO_W= promemoria
		
		if (G00101>0 && D01701>0)  RILIEVO_W=D01701*(MAX((G00101*(D01702+D01703/100)/100)/D01701,CU_RILIEVO_MIN)/490);
		variabiliReg.add( new Double( RILIEVO_W ) );		

		return variabiliReg;		
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() 
	{
		// No regression variables are marked for exclusion from this study.
		return null;
	}

	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"},  true, true);
	}


	// --- Peso dei singoli incarichi sul totale degli incarichi dell'anno -----------------------------------------------------
	@Override
	public double getPesoTotaleIncarichi() throws Exception
	{
		double D02302 = getDoubleValue("D02302");
		double D02303 = getDoubleValue("D02303");
		double D02402 = getDoubleValue("D02402");
		double D02403 = getDoubleValue("D02403");
		// Two pairs of integer percent plus hundredths, summed and turned into a fraction.
		// Example: 30 and 50 plus 20 and 0 give (30.5 + 20) / 100 = 0.505.
		double PESO  = ( D02302 + D02303/100 + D02402 + D02403/100 )/100;
		return PESO;
	}
	@Override
	public String getCodiceOldCampoOreSettimanali()
	{
		return "D05901";
	}
	@Override
	public String getCodiceOldCampoSettimaneNellAnno()
	{
		return "D06001";
	}

	/**
	 * Maps each incarico count key to the field holding that count, for the presence/absence
	 * minimums lookup. Some keys here, such as CERT_ACUST, PERIZIA_PART and PREL_PRIV_O154, have
	 * no weighted term in getRegressione.
	 */
	private Map<String, String> caricaMappaCorrispondenzaTotaliIncarichi()
	{
		Map<String, String> mappa = new HashMap<String, String>();
		mappa.put( "ATT_CONSULENZA_N", "D02001");
		mappa.put( "CERT_ACUST_N", "D02201" );	
		mappa.put( "CERT_ENERG_N", "D02101" );	
		mappa.put( "COLLAUDO_TZ_N", "D01301" );	
		mappa.put( "CONSUL_TECNICA_N", "D01801" );	
		mappa.put( "CONTENZIOSO_N", "D01901" );
		mappa.put( "DIREZ_PRIV_F154_N", "D01001" );	
		mappa.put( "DIREZ_PRIV_F25_N", "D00901" );	
		mappa.put( "DIREZ_PRIV_O154_N", "D01101" );	
		mappa.put( "DIREZ_PUBBL_OPERA_N", "D00201" );	
		mappa.put( "ESEC_PRIV_F154_N", "D00701" );	
		mappa.put( "ESEC_PRIV_F25_N", "D00601" );	
		mappa.put( "ESEC_PRIV_O154_N", "D00801" );	
		mappa.put( "GEST_SICUREZZA_N", "D01601" );	
		mappa.put( "MISURA_N", "D01201" );	
		mappa.put( "PERIZIA_ESTIM_N", "D01401" );	
		mappa.put( "PERIZIA_PART_N", "D01501" );	
		mappa.put( "PREL_PRIV_F154_N", "D00401" );	
		mappa.put( "PREL_PRIV_F25_N", "D00301" );	
		mappa.put( "PREL_PRIV_O154_N", "D00501" );	
		mappa.put( "PROG_PUBBL_OPERA_N", "D00101" );
		mappa.put( "RILIEVO_N", "D01701" );			                                 
		return mappa;
	}

}
