/*
 * Turns the compiled fields of one position into two numeric vectors: getAD yields six values and
 * getRegressione thirty-one, each appended in a fixed order that gives every value its slot. Most
 * fields come in pairs, where the code ending in 02 holds a whole percentage and the one ending in
 * 03 its hundredths, so each share is XX02 + XX03/100. getRegressione depends on
 * getPesoTotaleIncarichi and calcolaEtaProf, on minimums loaded by MinimiProvinciali and
 * PresenzaAssenzaMinimi2016, on territorial weights from getClustersTerritoriali, and on the
 * count-to-field map built at the end of the class. The other overrides only hand fixed field
 * codes or table settings back to their callers.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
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

public class CalcoloYK06U extends CalcoloV2016 implements IStudioConOreSettimane,IPesoTotaleIncarichi,
		IStudioConEtaProf {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK06U 2016 - "
			+"Versione 1_1.xls";

	/**
	 * The position Hashtable goes straight to CalcoloV2016; this class declares no instance
	 * fields, so every method re-reads its inputs through getDoubleValue on each call.
	 */
	public CalcoloYK06U(final Hashtable posizione) throws Exception {
		super(posizione);
	
	}
	
	/**
	 * Returns six values in this order: ADD_N, then CONSULENZA, CONTAB_DICHIAR, FORFAIT and
	 * REVIS_COLLEGI, each scaled down by the share in D06601, and last that share itself. Each
	 * total sums whole-plus-hundredths percentages over its own group of lines, so D02102 = 12
	 * with D02103 = 50 adds 12.5.
	 */
	@Override
    public Vector getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector();
		// Recupero campi da compilati
		final double D02102 = getDoubleValue("D02102");
		final double D02103 = getDoubleValue("D02103");
		final double D02202 = getDoubleValue("D02202");
		final double D02203 = getDoubleValue("D02203");
		final double D02302 = getDoubleValue("D02302");
		final double D02303 = getDoubleValue("D02303");
		final double D02402 = getDoubleValue("D02402");
		final double D02403 = getDoubleValue("D02403");
		final double D02502 = getDoubleValue("D02502");
		final double D02503 = getDoubleValue("D02503");
		final double D06601 = getDoubleValue("D06601");
		final double D00102 = getDoubleValue("D00102");
		final double D00103 = getDoubleValue("D00103");
		final double D00202 = getDoubleValue("D00202");
		final double D00203 = getDoubleValue("D00203");
		final double D00302 = getDoubleValue("D00302");
		final double D00303 = getDoubleValue("D00303");
		final double D00402 = getDoubleValue("D00402");
		final double D00403 = getDoubleValue("D00403");
		final double D00502 = getDoubleValue("D00502");
		final double D00503 = getDoubleValue("D00503");
		final double D00602 = getDoubleValue("D00602");
		final double D00603 = getDoubleValue("D00603");
		final double D00702 = getDoubleValue("D00702");
		final double D00703 = getDoubleValue("D00703");
		final double D00802 = getDoubleValue("D00802");
		final double D00803 = getDoubleValue("D00803");
		final double D00902 = getDoubleValue("D00902");
		final double D00903 = getDoubleValue("D00903");
		final double D01002 = getDoubleValue("D01002");
		final double D01003 = getDoubleValue("D01003");
		final double D01402 = getDoubleValue("D01402");
		final double D01403 = getDoubleValue("D01403");
		final double D01502 = getDoubleValue("D01502");
		final double D01503 = getDoubleValue("D01503");
		final double D01602 = getDoubleValue("D01602");
		final double D01603 = getDoubleValue("D01603");
		final double D03602 = getDoubleValue("D03602");
		final double D03603 = getDoubleValue("D03603");
		final double D03702 = getDoubleValue("D03702");
		final double D03703 = getDoubleValue("D03703");
		final double D03802 = getDoubleValue("D03802");
		final double D03803 = getDoubleValue("D03803");
		final double D03902 = getDoubleValue("D03902");
		final double D03903 = getDoubleValue("D03903");
		final double D04002 = getDoubleValue("D04002");
		final double D04003 = getDoubleValue("D04003");
		final double D04102 = getDoubleValue("D04102");
		final double D04103 = getDoubleValue("D04103");
		final double D04202 = getDoubleValue("D04202");
		final double D04203 = getDoubleValue("D04203");
		final double D04302 = getDoubleValue("D04302");
		final double D04303 = getDoubleValue("D04303");
		final double D01702 = getDoubleValue("D01702");
		final double D01703 = getDoubleValue("D01703");
		final double D01802 = getDoubleValue("D01802");
		final double D01803 = getDoubleValue("D01803");
		final double D01902 = getDoubleValue("D01902");
		final double D01903 = getDoubleValue("D01903");
		final double D02002 = getDoubleValue("D02002");
		final double D02003 = getDoubleValue("D02003");
		// The headcount comes from the object returned by getNumeroAddetti, which receives this
		// calculation so it can read the same fields.
		final double ADD_N= this.getNumeroAddetti().getADD_N(this);
		variabiliAD.add(new Double(ADD_N));
		// Sums the five pairs D021 to D025.
		final double CONSULENZA = D02102 + D02103/100 +
								  D02202 + D02203/100 +
								  D02302 + D02303/100 +
								  D02402 + D02403/100 +
								  D02502 + D02503/100;
		// D06601 only counts when it is above 50: at 50 or less the share becomes 0 and the four
		// totals pass through unchanged, while at 60 each total keeps 40 percent, so a CONSULENZA
		// of 40 becomes 16.
		double W_QCD_RICAVI_COMMIT_PRINC_P = D06601;
		if(D06601 <= 50) W_QCD_RICAVI_COMMIT_PRINC_P = 0;
		// The same (100 - share)/100 factor is applied to all four groups, so each must use
		// W_QCD_RICAVI_COMMIT_PRINC_P after the threshold above rather than D06601 directly.
		final double CONSULENZA_NOCOMM = CONSULENZA*(100-W_QCD_RICAVI_COMMIT_PRINC_P)/100;
		variabiliAD.add(new Double(CONSULENZA_NOCOMM));
		// Covers lines D001 to D010 and D014 to D016; D011 to D013 are not summed here.
		final double CONTAB_DICHIAR =  D00102 + D00103/100 +
									   D00202 + D00203/100 +
									   D00302 + D00303/100 +
									   D00402 + D00403/100 +
									   D00502 + D00503/100 +
									   D00602 + D00603/100 +
									   D00702 + D00703/100 +
									   D00802 + D00803/100 +
									   D00902 + D00903/100 +
									   D01002 + D01003/100 +
									   D01402 + D01403/100 +
									   D01502 + D01503/100 +
									   D01602 + D01603/100;
		final double CONTAB_DICHIAR_NOCOMM = CONTAB_DICHIAR*(100-W_QCD_RICAVI_COMMIT_PRINC_P)/100;
		variabiliAD.add(new Double(CONTAB_DICHIAR_NOCOMM));
		// Sums the eight pairs D036 to D043.
		final double FORFAIT =  D03602 + D03603/100 +
								D03702 + D03703/100 +
								D03802 + D03803/100 +
								D03902 + D03903/100 +
								D04002 + D04003/100 +
								D04102 + D04103/100 +
								D04202 + D04203/100 +
								D04302 + D04303/100;
		final double FORFAIT_NOCOMM = FORFAIT*(100-W_QCD_RICAVI_COMMIT_PRINC_P)/100;
		variabiliAD.add(new Double(FORFAIT_NOCOMM));
		// Sums the four pairs D017 to D020.
		final double REVIS_COLLEGI = D01702 + D01703/100 +
				 					 D01802 + D01803/100 +
				 					 D01902 + D01903/100 +
				 					 D02002 + D02003/100;
		final double REVIS_COLLEGI_NOCOMM = REVIS_COLLEGI*(100-W_QCD_RICAVI_COMMIT_PRINC_P)/100;
		variabiliAD.add(new Double(REVIS_COLLEGI_NOCOMM));
		
		// The last slot holds the thresholded share, not raw D06601, so any input of 50 or less
		// appears as 0.
		variabiliAD.add(new Double(W_QCD_RICAVI_COMMIT_PRINC_P));
		
		return variabiliAD;
    }
	
	/**
	 * Returns thirty-one values: seven from getAltro, seventeen per-activity weights, then cost,
	 * time and time-by-territory variables. All fields are read up front; PESO scales every cost
	 * and time value, and the order of the add calls fixes each value's position, so inserting or
	 * moving one shifts every later slot.
	 */
	@Override
    public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector();
		final double G00101 = getDoubleValue("G00101");
		final double D01801 = getDoubleValue("D01801");
		final double D01802 = getDoubleValue("D01802");
		final double D01803 = getDoubleValue("D01803");
		final double D02201 = getDoubleValue("D02201");
		final double D02202 = getDoubleValue("D02202");
		final double D02203 = getDoubleValue("D02203");
		final double D02101 = getDoubleValue("D02101");
		final double D02102 = getDoubleValue("D02102");
		final double D02103 = getDoubleValue("D02103");
		final double D04201 = getDoubleValue("D04201");
		final double D04202 = getDoubleValue("D04202");
		final double D04203 = getDoubleValue("D04203");
		final double D04001 = getDoubleValue("D04001");
		final double D04002 = getDoubleValue("D04002");
		final double D04003 = getDoubleValue("D04003");
		final double D03701 = getDoubleValue("D03701");
		final double D03702 = getDoubleValue("D03702");
		final double D03703 = getDoubleValue("D03703");
		final double D00101 = getDoubleValue("D00101");
		final double D00102 = getDoubleValue("D00102");
		final double D00103 = getDoubleValue("D00103");
		final double D00201 = getDoubleValue("D00201");
		final double D00202 = getDoubleValue("D00202");
		final double D00203 = getDoubleValue("D00203");
		final double D00301 = getDoubleValue("D00301");
		final double D00302 = getDoubleValue("D00302");
		final double D00303 = getDoubleValue("D00303");
		final double D04101 = getDoubleValue("D04101");
		final double D04102 = getDoubleValue("D04102");
		final double D04103 = getDoubleValue("D04103");
		final double D03601 = getDoubleValue("D03601");
		final double D03602 = getDoubleValue("D03602");
		final double D03603 = getDoubleValue("D03603");
		final double D00601 = getDoubleValue("D00601");
		final double D00602 = getDoubleValue("D00602");
		final double D00603 = getDoubleValue("D00603");
		final double D01201 = getDoubleValue("D01201");
		final double D01202 = getDoubleValue("D01202");
		final double D01203 = getDoubleValue("D01203");
		final double D01601 = getDoubleValue("D01601");
		final double D01602 = getDoubleValue("D01602");
		final double D01603 = getDoubleValue("D01603");
		final double D01701 = getDoubleValue("D01701");
		final double D01702 = getDoubleValue("D01702");
		final double D01703 = getDoubleValue("D01703");
		final double D00701 = getDoubleValue("D00701");
		final double D00702 = getDoubleValue("D00702");
		final double D00703 = getDoubleValue("D00703");
		final double D01001 = getDoubleValue("D01001");
		final double D01002 = getDoubleValue("D01002");
		final double D01003 = getDoubleValue("D01003");
		final double G00801 = getDoubleValue("G00801");
		final double G00901 = getDoubleValue("G00901");
		final double G00501 = getDoubleValue("G00501");
		final double G00601 = getDoubleValue("G00601");
		final double G00701 = getDoubleValue("G00701");
		final double D04402 = getDoubleValue("D04402");
		final double D04403 = getDoubleValue("D04403");
		final double D07001 = getDoubleValue("D07001");
		final double D07101 = getDoubleValue("D07101");
		final double D07201 = getDoubleValue("D07201");
		final double D07301 = getDoubleValue("D07301");
		final double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		// PESO is a fraction rather than a percentage: shares of 30.00 and 20.50 give 0.505 (see
		// getPesoTotaleIncarichi).
		final double  PESO = getPesoTotaleIncarichi();
		// ETA_PROF is never negative and is 0 when no start year is given, so both the 0 to 7 and
		// the 0 to 6 age tests below pass for a missing start year.
		final double ETA_PROF = calcolaEtaProf();
		
		//Carico i minimi provinciali
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		// Each of the seventeen keys read below must be present in the returned map, since
		// unboxing a missing entry with doubleValue throws NullPointerException.
		Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(
				this,"YK06U_MINIMI_PROV_V1.txt","B00101",new String[] {"B00101"},true,true);
		final double CU_CORD_F1_NF_MIN = mappaMinimiProvinciali.get("MODATT_CORD_F1_NF_PR").doubleValue();
		final double CU_CORD_F6_NF_MIN = mappaMinimiProvinciali.get("MODATT_CORD_F6_NF_PR").doubleValue();
		final double CU_CORD_O6_NF_MIN = mappaMinimiProvinciali.get("MODATT_CORD_O6_NF_PR").doubleValue();
		final double CU_MOD730_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD730_NF_PR").doubleValue();
		final double CU_UNICO_NOIVA_NF_MIN = mappaMinimiProvinciali.get("MODATT_UNICO_NOIVA_NF_PR").doubleValue();
		final double CU_UNICO_SC_NF_MIN = mappaMinimiProvinciali.get("MODATT_UNICO_SC_NF_PR").doubleValue();
		final double CU_MOD770_F10_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD770_F10_NF_PR").doubleValue();
		final double CU_REDAZ_BIL_NF_MIN = mappaMinimiProvinciali.get("MODATT_REDAZ_BIL_NF_PR").doubleValue();
		final double CU_REVISORE_NF_MIN = mappaMinimiProvinciali.get("MODATT_REVISORE_NF_PR").doubleValue();
		final double CU_COLLEGIO_NF_MIN = mappaMinimiProvinciali.get("MODATT_COLLEGIO_NF_PR").doubleValue();
		final double CU_CON_CFS_NF_MIN = mappaMinimiProvinciali.get("MODATT_CON_CFS_NF_PR").doubleValue();
		final double CU_CON_AOF_NF_MIN = mappaMinimiProvinciali.get("MODATT_CON_AOF_NF_PR").doubleValue();
		final double CU_CSEM_CON_FIS_F_MIN = mappaMinimiProvinciali.get("MODATT_CSEM_CON_FIS_F_PR").doubleValue();
		final double CU_CORD_CON_FIS_F_MIN = mappaMinimiProvinciali.get("MODATT_CORD_CON_FIS_F_PR").doubleValue();
		final double CU_CORD_BIL_F_MIN = mappaMinimiProvinciali.get("MODATT_CORD_BIL_F_PR").doubleValue();
		final double CU_CSEM_BIL_F_MIN = mappaMinimiProvinciali.get("MODATT_CSEM_BIL_F_PR").doubleValue();
		final double CU_CON_CNT_BIL_F_MIN = mappaMinimiProvinciali.get("MODATT_CON_CNT_BIL_F_PR").doubleValue();
		
		
		//Mappa della corrispondenza tra variabili internal e i totali degli incarichi
		Map<String, String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();
		
		
		//Recupero i dati relativi ai minimi
		PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new PresenzaAssenzaMinimi2016();
		// getAltro receives the whole minimum map, the count-to-field map and G00101; the returned
		// array must hold at least seven entries, because indexes 0 to 6 are read and stored in
		// order as the first seven slots.
		final double[] ALTRO = presenzaAssenzaMinimi.getAltro( this, "YK06U_MINIMI_V1.txt",
				mappaCorrispondenzaTotaliIncarichi ,mappaMinimiProvinciali, G00101 );
		
		// Altro *
			
		final double ALTRO_1 = ALTRO[0];
		variabiliReg.add(new Double(ALTRO_1));
		final double ALTRO_2 = ALTRO[1];
		variabiliReg.add(new Double(ALTRO_2));
		final double ALTRO_3 = ALTRO[2];
		variabiliReg.add(new Double(ALTRO_3));
		final double ALTRO_4 = ALTRO[3];
		variabiliReg.add(new Double(ALTRO_4));
		final double ALTRO_5 = ALTRO[4];
		variabiliReg.add(new Double(ALTRO_5));
		final double ALTRO_6 = ALTRO[5];
		variabiliReg.add(new Double(ALTRO_6));
		final double ALTRO_7 = ALTRO[6];
		variabiliReg.add(new Double(ALTRO_7));

		// 1) Collegio

		double MODATT_COLLEGIO_NF_W = 0;
		// Every one of the seventeen activity blocks follows this pattern: with G00101 and the
		// activity count N both positive, the amount per assignment is G00101 times the activity
		// percentage over 100, divided by N; MAX sets it against the provincial minimum, and the
		// result is divided by a fixed per-activity constant and multiplied back by N. For G00101
		// = 100000, D01801 = 4 and a share of 10.00, the per-assignment amount is 10000 / 4 = 2500
		// before MAX. If either value is zero or negative the weight stays 0, which also keeps N =
		// 0 out of the division.
		if (G00101 > 0 && D01801 > 0) {
			MODATT_COLLEGIO_NF_W = D01801*(MAX((G00101*(D01802 + D01803/100)/100) / D01801,CU_COLLEGIO_NF_MIN)/2372);
		}
		variabiliReg.add(new Double(MODATT_COLLEGIO_NF_W));

		// 2) Consulenza

		double MODATT_CON_AOF_NF_W = 0;
		if (G00101 > 0 && D02201 > 0) {
				// Same pattern on the D022 pair and count D02201, with its own divisor.
				MODATT_CON_AOF_NF_W = D02201*(MAX((G00101*(D02202 + D02203/100)/100) / D02201,CU_CON_AOF_NF_MIN)/1979);
			}
		variabiliReg.add(new Double(MODATT_CON_AOF_NF_W));

		// 3) Consulenza
		double MODATT_CON_CFS_NF_W = 0;
		if (G00101 > 0 && D02101 > 0 ) {
			MODATT_CON_CFS_NF_W = D02101*(MAX((G00101*(D02102 + D02103/100)/100) / D02101,CU_CON_CFS_NF_MIN)/909);
		}
		variabiliReg.add(new Double(MODATT_CON_CFS_NF_W));
		
		// 4) Incarichi forfettari

		double MODATT_CON_CNT_BIL_F_W = 0;
		if (G00101 > 0 && D04201 > 0) {
				MODATT_CON_CNT_BIL_F_W = D04201*(MAX((G00101*(D04202 + D04203/100)/100) / D04201,CU_CON_CNT_BIL_F_MIN)/1273);
			}
		variabiliReg.add(new Double(MODATT_CON_CNT_BIL_F_W));

		// 5) Incarichi forfettari
		double MODATT_CORD_BIL_F_W = 0;
		if (G00101 > 0 && D04001 > 0) {
				MODATT_CORD_BIL_F_W = D04001*(MAX((G00101*(D04002 + D04003/100)/100) / D04001,CU_CORD_BIL_F_MIN)/1223);
			}
		variabiliReg.add(new Double(MODATT_CORD_BIL_F_W));

		// 6) Incarichi forfettari
		double MODATT_CORD_CON_FIS_F_W = 0;
		if (G00101 > 0 && D03701 > 0 ) {
			MODATT_CORD_CON_FIS_F_W = D03701*(MAX((G00101*(D03702 + D03703/100)/100) / D03701,CU_CORD_CON_FIS_F_MIN)/1292);
		}
		variabiliReg.add(new Double(MODATT_CORD_CON_FIS_F_W));
		
		// 7) Contabilita' e dichiarazioni
		double MODATT_CORD_F1_NF_W = 0;
		if (G00101 > 0 && D00101 > 0) {
				MODATT_CORD_F1_NF_W = D00101*(MAX((G00101*(D00102 + D00103/100)/100) / D00101,CU_CORD_F1_NF_MIN)/1027);
		}
		variabiliReg.add(new Double(MODATT_CORD_F1_NF_W));
	
		// 8) Contabilita' e dichiarazioni
		double MODATT_CORD_F6_NF_W = 0;
		if (G00101 > 0 && D00201 > 0) {
			MODATT_CORD_F6_NF_W = D00201*(MAX((G00101*(D00202 + D00203/100)/100) / D00201,CU_CORD_F6_NF_MIN)/1500);
	    }
		variabiliReg.add(new Double(MODATT_CORD_F6_NF_W));
	         
		// 9) Contabilita' e dichiarazioni

	    double MODATT_CORD_O6_NF_W = 0;
	    if (G00101 > 0 && D00301 > 0) {
			// The divisors differ per activity, from 49 for the D006 block to 6000 here; changing
			// one rescales only that block's slot.
			MODATT_CORD_O6_NF_W = D00301*(MAX((G00101*(D00302 + D00303/100)/100) / D00301,CU_CORD_O6_NF_MIN)/6000);
	    }
	    variabiliReg.add(new Double(MODATT_CORD_O6_NF_W));
	         
	         
		// 10) Incarichi forfettari

	    double MODATT_CSEM_BIL_F_W = 0;
	    if (  G00101 > 0 && D04101 > 0 ) {
		    MODATT_CSEM_BIL_F_W = D04101*(MAX((G00101*(D04102 + D04103/100)/100) / D04101,CU_CSEM_BIL_F_MIN)/559);
	    }
	    variabiliReg.add(new Double(MODATT_CSEM_BIL_F_W));

	         
		// 11) Incarichi forfettari
	    double MODATT_CSEM_CON_FIS_F_W = 0;
	    if (G00101 > 0 && D03601 > 0 ) {
		    MODATT_CSEM_CON_FIS_F_W = D03601*(MAX((G00101*(D03602 + D03603/100)/100) / D03601,CU_CSEM_CON_FIS_F_MIN)/657);
	    }
	    variabiliReg.add(new Double(MODATT_CSEM_CON_FIS_F_W));

	         
		// 12) Modello 730
	    double MODATT_MOD730_NF_W = 0;
		if (G00101 > 0 && D00601 > 0 ) {
			// The minimum used in each block must match its own activity; here D00601 is paired
			// with CU_MOD730_NF_MIN.
			MODATT_MOD730_NF_W = D00601*(MAX((G00101*(D00602 + D00603/100)/100) / D00601,CU_MOD730_NF_MIN)/49);
		}
		variabiliReg.add(new Double(MODATT_MOD730_NF_W));

		// 13) Modello 770
		double MODATT_MOD770_F10_NF_W = 0;
		if( G00101 > 0 && D01201 > 0 ) {
			MODATT_MOD770_F10_NF_W = D01201*(MAX((G00101*(D01202 + D01203/100)/100) / D01201,CU_MOD770_F10_NF_MIN)/73);
		}
		variabiliReg.add(new Double(MODATT_MOD770_F10_NF_W));

	         
		// 14) Redazione del bilancio
		double MODATT_REDAZ_BIL_NF_W = 0;
		if (G00101 > 0 && D01601 > 0  ) {
			MODATT_REDAZ_BIL_NF_W = D01601*(MAX((G00101*(D01602 + D01603/100)/100) / D01601,CU_REDAZ_BIL_NF_MIN)/460);
		}
		variabiliReg.add(new Double(MODATT_REDAZ_BIL_NF_W));

	         
		// 15) Revisione
		double MODATT_REVISORE_NF_W = 0;
		if (G00101 > 0 && D01701 > 0  )	{
			MODATT_REVISORE_NF_W = D01701*(MAX((G00101*(D01702 + D01703/100)/100) / D01701,CU_REVISORE_NF_MIN)/2042);
		}
		variabiliReg.add(new Double(MODATT_REVISORE_NF_W));
	                  
	    // 16) Unico
		double MODATT_UNICO_NOIVA_NF_W = 0;
	    if (G00101 > 0 && D00701 > 0  ) {
	    	MODATT_UNICO_NOIVA_NF_W = D00701*(MAX((G00101*(D00702 + D00703/100)/100) / D00701,CU_UNICO_NOIVA_NF_MIN)/70);
	    }
	    variabiliReg.add(new Double(MODATT_UNICO_NOIVA_NF_W));

	         
			// 17) Unico Società di Capitale
	    double MODATT_UNICO_SC_NF_W = 0;
		if (G00101 > 0 && D01001 > 0  ) {
			MODATT_UNICO_SC_NF_W = D01001*(MAX((G00101*(D01002 + D01003/100)/100) / D01001,CU_UNICO_SC_NF_MIN)/267);
	    }
		variabiliReg.add(new Double(MODATT_UNICO_SC_NF_W));

	         
		// 27) Costi Telefonici,Elaborazioni contabili,Elaborazioni Dati
		double P_CONS_ALTRO_EURO = (G00801 + G00901) * PESO;
		// G00801 and G00901 feed only this slot and P_TOTCOSTI_EURO.
		variabiliReg.add(new Double(P_CONS_ALTRO_EURO));

		// 28) Costi Per Lavoro Dipendente, Costi CoCo, Costi Terzi-
		double P_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO;
	    // G00501, G00601 and G00701 feed this slot, P_TOTCOSTI_EURO, and the zero-cost test that
	    // gates TEMPO_SC06.
	    variabiliReg.add(new Double(P_SPS_DIP_COCO_TERZI_EURO));

	         
		// 29) Tempo - decorrenza fino a 7 anni
	    
	    double P_TEFINOA7 = 0;
	    // TEMPO must be set before the four slots that reuse it: P_TEFINOA7, P_TEMPO, P_TEMPO25
	    // and TEMPO_SC06.
	    double TEMPO  = 0;
	    double FAT_CORR = 0;
	    
	    // isCodFisc chooses which correction factor applies; only the true branch leaves
	    // A00601_PROF_NEW out of TEMPO.
	    if ( isCodFisc() ){ //professionista individuale
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this,this, 1.0);
			// For the true branch the base is 2400 scaled by the factor, so a factor of 0.5 gives
			// 1200.
			TEMPO = FAT_CORR * 2400;
	    }else{ //associazione professionista
	    	FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this,this, A00601_PROF_NEW);
			// Here A00601_PROF_NEW is both passed to the factor calculation and multiplied in; a
			// factor of 0.5 with 3 in that field gives 3600.
			TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
	    }
	    // Only ETA_PROF from 0 to 7 inclusive gets a value: a start year of 2012 gives 4 and
	    // qualifies, while 2005 gives 11 and leaves 0.
	    if ( ETA_PROF >= 0 && ETA_PROF <= 7) P_TEFINOA7 = TEMPO * PESO;
	    variabiliReg.add(new Double(P_TEFINOA7));

	    // 30) Tempo
	    double P_TEMPO = TEMPO * PESO;
		// Unlike the slot above, P_TEMPO is filled whatever the age.
		variabiliReg.add(new Double(P_TEMPO));

	         
		// 31) Tempo con Ter
		String[] campiNecessariUnitaCompilata = {"B00101"};
		// The file, field and flags match those returned by getImpostazioniRangeVentile015, so
		// both use the same territorial setup; TERPOND must have at least five entries, since
		// indexes 1 and 4 are read.
		double[] TERPOND =getClustersTerritoriali("sgprovtr.txt","B00101",campiNecessariUnitaCompilata,true,true);
		this.impostaTerrPonderata( TERPOND );
	    double n = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		// A count of zero is replaced with 1 so the division below stays defined; with n = 2, n2 =
		// 0.5 and n5 = 0.5, P_TEMPO25 equals TEMPO * PESO / 2.
		if ( n  == 0 ) {n = 1.0;}
		final double n2 = TERPOND[1];
		final double n5 = TERPOND[4];
		double P_TEMPO25 = TEMPO * PESO * (n2 + n5) / n;
		variabiliReg.add(new Double(P_TEMPO25));
	    
	    //32) Costi Totali
		double P_TOTCOSTI_EURO = ( G00501 + G00601 + G00701 + 
		                                G00801 + G00901 ) * PESO;
		// Equals P_CONS_ALTRO_EURO plus P_SPS_DIP_COCO_TERZI_EURO, since it sums the same five
		// cost fields under the same PESO.
		variabiliReg.add(new Double(P_TOTCOSTI_EURO));

	         
		// 33) Ore_Soci
		double TEMPO_SC06  = 0;
		// FC acts as a 0 or 1 switch; it becomes 1 only when every nested test below holds,
		// otherwise TEMPO_SC06 stays 0.
		double FC = 0; // vale 1 solo se tutte le condizioni seguenti sono verificate
		
		// J.1. La condizione P_IND è pari a 1 per INT e INV.
		if ( isCodFisc() && ( G00501 + G00601 + G00701 )==0){ //P_INT o P_INV
			// This is the same D044 share that getPesoTotaleIncarichi sums into PESO.
			final double _PERC_PART_WT = (D04402 + D04403/100);
			// J.2. la condizione Partecipa_DT è pari a 1 se D04402 +D04403/100 è >=50%
			if (_PERC_PART_WT >= 50) {
				//J.3 le condizioni: D07001  =0 E D07101=0 E D07201 = 1 E D07301=0 sono compilate
				if((D07001 == 0) && (D07101 == 0) && (D07201 == 1) && (D07301 == 0)) {
					// Values must match exactly: D07201 must be 1 and D07001, D07101 and D07301
					// must be 0; any other value keeps FC at 0.
					FC = 1;
				}
			}
		}
		
   	    // The age window here is 0 to 6, one year narrower than for P_TEFINOA7; with TEMPO 2400, a
   	    // share of 60 and FC 1 the value is 2400 * 0.6 = 1440.
   	    if ( ETA_PROF >= 0 && ETA_PROF <= 6) TEMPO_SC06 = TEMPO * ((D04402 + D04403/100)/100)* FC;
   	    variabiliReg.add(new Double(TEMPO_SC06));
		
		
		// The vector returned holds thirty-one values; the caller relies on this length and order.
		return variabiliReg;
    }

	@Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		return null;
	}
	
	/**
	 * A new object is built on each call with the same arguments as the getClustersTerritoriali
	 * call in getRegressione; changing one without the other would make the two use different
	 * territorial setups.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt","B00101",new String[]{"B00101"},true,true);
	}

	@Override
	public String getCodiceOldCampoOreSettimanali(){
		return "D06801";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno(){
		return "D06901";
	}

	/**
	 * Sums two whole-plus-hundredths percentages, from the D035 and D044 pairs, and divides by 100
	 * to get a fraction: 30.00 and 20.50 give 50.5 / 100 = 0.505. The result exceeds 1 when the
	 * two shares add up to more than 100.
	 */
	@Override
	public double getPesoTotaleIncarichi() throws Exception{

		//percentuali degli incarichi
		final double D03502 = getDoubleValue("D03502");
		final double D03503 = getDoubleValue("D03503");
		final double D04402 = getDoubleValue("D04402");
		final double D04403 = getDoubleValue("D04403");
		
		final double PESO =  (
				D03502 + D03503/100 +
				D04402 + D04403/100
			) / 100 ;

		return PESO;
	}


	/**
	 * Age in years as the fixed year 2016 minus the start year read from the INIZIO_ANNO_N field,
	 * so a start in 2010 gives 6. A start year of 0 or less leaves 0, and a start after 2016 gives
	 * a negative difference that is clamped to 0.
	 */
	@Override
	public double calcolaEtaProf() throws Exception{

		double ETA_PROF = 0;

        //anno del periodo d'imposta
		final double PERIODO_IMPOSTA_COD = 2016;
		 //anno di inizio attivita'
		final double INIZIO_ANNO_N =getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());

		//calcolo ETA_PROF
		if( INIZIO_ANNO_N > 0 ) {ETA_PROF = (PERIODO_IMPOSTA_COD - INIZIO_ANNO_N);}
		// This clamp is what makes the lower bound of both age windows in getRegressione always
		// hold.
		if ( ETA_PROF < 0 ) {ETA_PROF = 0;}

		return ETA_PROF;
	}
	
	/**
	 * Builds a fresh map on each call that links each activity count key, ending in _N, to the
	 * field holding that count, whose code ends in 01. It covers more activities than the
	 * seventeen weighted in getRegressione, and in this class it is only handed to getAltro.
	 */
	private Map<String,String> caricaMappaCorrispondenzaTotaliIncarichi(){
		Map<String,String> mappa = new HashMap<String,String>();
		mappa.put("MODATT_AMM_PER_F10_NF_N", "D03101");
		mappa.put("MODATT_AMM_PER_F1_NF_N", "D03001");
		mappa.put("MODATT_AMM_PER_O10_NF_N", "D03201");
		mappa.put("MODATT_COLLEGIO_NF_N", "D01801");
		mappa.put("MODATT_CONCILIAZIONE_NF_N", "D03401");
		mappa.put("MODATT_CONSIGLIO_NF_N", "D03301");
		mappa.put("MODATT_CONTENZIOSO_NF_N", "D01501");   
		mappa.put("MODATT_CON_AOF_NF_N", "D02201");
		mappa.put("MODATT_CON_CFS_NF_N", "D02101");
		mappa.put("MODATT_CON_CNT_BIL_F_N", "D04201");
		mappa.put("MODATT_CON_CON_NF_N", "D02501");
		mappa.put("MODATT_CON_LAV_F_N", "D04301");
		mappa.put("MODATT_CON_STR_NF_N", "D02301");
		mappa.put("MODATT_CORD_BIL_F_N", "D04001");
		mappa.put("MODATT_CORD_CON_FIS_F_N", "D03701");
		mappa.put("MODATT_CORD_CON_LAV_F_N", "D03901");
		mappa.put("MODATT_CORD_F1_NF_N", "D00101");
		mappa.put("MODATT_CORD_F6_NF_N", "D00201");
		mappa.put("MODATT_CORD_O6_NF_N", "D00301");  
		mappa.put("MODATT_CSEM_BIL_F_N", "D04101");
		mappa.put("MODATT_CSEM_CON_FIS_F_N", "D03601");
		mappa.put("MODATT_CSEM_CON_LAV_F_N", "D03801");
		mappa.put("MODATT_CSEM_NF_N", "D00401");
		mappa.put("MODATT_FORMAZ_NF_N", "D02901");
		mappa.put("MODATT_GIUDIZIALE_NF_N", "D02701");
		mappa.put("MODATT_MOD730_CONV_NF_N", "D00501");
		mappa.put("MODATT_MOD730_NF_N", "D00601");
		mappa.put("MODATT_MOD770_F10_NF_N", "D01201");
		mappa.put("MODATT_MOD770_F1_NF_N", "D01101");
		mappa.put("MODATT_MOD770_O10_NF_N", "D01301");
		mappa.put("MODATT_MOD_IVA_NF_N", "D01401");
		mappa.put("MODATT_PERIZ_PARTE_NF_N", "D02401");
		mappa.put("MODATT_PERIZ_UFF_NF_N", "D02601");
		mappa.put("MODATT_PROC_CONCOR_NF_N","D02801");
		mappa.put("MODATT_REDAZ_BIL_NF_N", "D01601");
		mappa.put("MODATT_REVISIONE_ENTI_NF_N", "D01901");
		mappa.put("MODATT_REVISIONE_NF_N", "D02001");
		mappa.put("MODATT_REVISORE_NF_N", "D01701");  
		mappa.put("MODATT_UNICO_IVA_NF_N", "D00801");
		mappa.put("MODATT_UNICO_NOIVA_NF_N", "D00701");
		mappa.put("MODATT_UNICO_SC_NF_N", "D01001");
		mappa.put("MODATT_UNICO_SP_NF_N", "D00901");
		return mappa;
	}

}
