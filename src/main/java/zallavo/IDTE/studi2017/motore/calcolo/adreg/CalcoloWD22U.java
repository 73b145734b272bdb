/*
 * Builds the WD22U variable vectors on top of CalcoloV2016, taking costs, VBS, CVPROD and employee
 * counts from that base class's helpers. getAD returns nineteen values: eighteen fields read
 * directly and a remainder taken from 100. getRegressione returns eight values built from costs,
 * CVPROD, the employee-based retribution term and power-scaled VBS amounts. The remaining
 * overrides mark regression variable 3 for scorporo, set the range inputs for ventile 061 and
 * supply an employee counter net of CIG.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD22U extends CalcoloV2016 {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD22U 2015 - Versione 1_1.xls";

    public CalcoloWD22U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception {
        // Each value is appended as soon as it is read, so the order of these blocks fixes the
        // nineteen slots.
        Vector<Double> variabiliAD = new Vector<>();
        double QCD_PROD_CT_P, INSTALL_MANUT_P, QCD_RICAVI_COMMIT_PRINC_P,
                TIPCLI_INDUS_ILLUMINOTEC_P, TIPCLI_PRIV_P, MATPROD_PLASTICO_P,
                MATPROD_VETRO_P, FASE_PROGETTAZ_SN, FASE_GUARNIZIONE_SN,
                FASE_CABLAGGIO_SN, FASE_MONTAGGIO_SN, QCD_ASSEMB_SN,
                FASE_COLLAUDO_SN, FASE_CONTROLLO_SN, FASE_ASSISTENZA_SN,
                FASE_INSTALLAZ_SN, MERCE_ILLUMINAZ_DOM_P, MERCE_INSEGNA_P, MERCE_NON_ILLUMIN_INSEGNA_P;
        
        QCD_PROD_CT_P = getDoubleValue( "C00201" );
		variabiliAD.add( QCD_PROD_CT_P );
		
		INSTALL_MANUT_P = getDoubleValue( "C00301" );
		variabiliAD.add( INSTALL_MANUT_P );
		
		QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue( "C00601" );
		variabiliAD.add( QCD_RICAVI_COMMIT_PRINC_P );
		
		TIPCLI_INDUS_ILLUMINOTEC_P = getDoubleValue( "C01301" );
		variabiliAD.add( TIPCLI_INDUS_ILLUMINOTEC_P );
		
		TIPCLI_PRIV_P = getDoubleValue( "C02201" );
		variabiliAD.add( TIPCLI_PRIV_P );
		
		MATPROD_PLASTICO_P = getDoubleValue( "D01401" );
		variabiliAD.add( MATPROD_PLASTICO_P );
		
		MATPROD_VETRO_P = getDoubleValue( "D01501" );
		variabiliAD.add( MATPROD_VETRO_P );
		
		FASE_PROGETTAZ_SN = getDoubleValue( "D02001" );
		variabiliAD.add( FASE_PROGETTAZ_SN );		
		
		FASE_GUARNIZIONE_SN = getDoubleValue( "D02801" );
		variabiliAD.add( FASE_GUARNIZIONE_SN );			
		
		FASE_CABLAGGIO_SN = getDoubleValue( "D02901" );
		variabiliAD.add( FASE_CABLAGGIO_SN );			
		
		FASE_MONTAGGIO_SN = getDoubleValue( "D03001" );
		variabiliAD.add( FASE_MONTAGGIO_SN );			
		
		QCD_ASSEMB_SN = getDoubleValue( "D03101" );
		variabiliAD.add( QCD_ASSEMB_SN );			
		
		FASE_COLLAUDO_SN = getDoubleValue( "D03201" );
		variabiliAD.add( FASE_COLLAUDO_SN );			
		
		FASE_CONTROLLO_SN = getDoubleValue( "D03301" );
		variabiliAD.add( FASE_CONTROLLO_SN );			
		
		FASE_ASSISTENZA_SN = getDoubleValue( "D03401" );
		variabiliAD.add( FASE_ASSISTENZA_SN );			
		
		FASE_INSTALLAZ_SN = getDoubleValue( "D03501" );
		variabiliAD.add( FASE_INSTALLAZ_SN );
		
		MERCE_ILLUMINAZ_DOM_P = getDoubleValue( "D03702" );
		variabiliAD.add( MERCE_ILLUMINAZ_DOM_P );
		
		MERCE_INSEGNA_P = getDoubleValue( "D03802" );
		variabiliAD.add( MERCE_INSEGNA_P );
		
		double D03702 = getDoubleValue( "D03702" );
		double D03802 = getDoubleValue( "D03802" );
		double D04901 = getDoubleValue( "D04901" );
		double D05001 = getDoubleValue( "D05001" );
		double D05101 = getDoubleValue( "D05101" );
		
		// The remainder of 100 after five percentage fields; e.g. D03702=30, D03802=20 and the
		// other three at 10 each give 100−80 = 20. It goes negative if the five add up to more
		// than 100.
		MERCE_NON_ILLUMIN_INSEGNA_P = 100.0-(D03702+D03802+D04901+D05001+D05101);
		variabiliAD.add( MERCE_NON_ILLUMIN_INSEGNA_P );
		
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<>();
        ICosti formuleCosti = getCosti();
        double POND = getPonderazioneMesi();
        // Read once and reused for the cap on E01701 and the three VBS powers.
        double VBS_EURO = getVbs().getVBS_EURO();
        
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add( AL_COSTI_SPS_EURO );
		
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		
		// With no else branch, CVPROD is only ever increased by KNMACV here, never replaced by
		// KNNUCV.
		if (posizione.get( "KNNUCV" ) != null && ((String) posizione.get( "KNNUCV" )).equalsIgnoreCase( "-1" ))
			CVPROD_POS_EURO += getDoubleValue( "KNMACV" );
		
		variabiliReg.add( CVPROD_POS_EURO );
		
		// SOCI_COL_N itself is not a regression slot; it only feeds SOCI_COL_RETR.
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N( this );
		
		double DF2RET = getSommaDifferenzialiComunali( "diffsdcomp1.txt", "B00101", new String[] {"B00101"}, false );
		DF2RET = CalcoliUtili.roundSas8( DF2RET, 4 );
		
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add( SOCI_COL_RETR );
		
		double E01701 = getDoubleValue( "E01701" );
		
		// E01701 capped by VBS_EURO, raised to 0.3, then weighted; e.g. E01701 50000 with VBS_EURO
		// 20000 uses 20000.
		double STOCK_O9_POND_03 = potenza(MIN( E01701, VBS_EURO ),0.3) * POND;
		variabiliReg.add( STOCK_O9_POND_03 );
		
		// Uses CVPROD after the KNMACV adjustment, so it must follow that step.
		double TOT_COSTI = CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		variabiliReg.add( TOT_COSTI );
		
		// Unlike WD21U, VBS_EURO is raised here without an upper cap.
		double VBS_02_EURO = potenza(VBS_EURO,0.2) * POND;
		variabiliReg.add( VBS_02_EURO );
		
		double VBS_03_EURO = potenza(VBS_EURO,0.3) * POND;
		variabiliReg.add( VBS_03_EURO );
		
		double VBS_04_EURO = potenza(VBS_EURO,0.4) * POND;
		variabiliReg.add( VBS_04_EURO );
		
        return variabiliReg;
    }
    
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
    	// Progressive number of the regression variable to scorporare, tied to the append order in
    	// getRegressione.
    	return new int[] {3};
    }

    @Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		// Range settings for ventile 061: the "gentr.txt" table keyed on B00101, together with the
		// five fields B00401 to B00801.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[]{"B00401", "B00501", "B00601", "B00701", "B00801"}, null, false, false);
	}

    @Override
    public INumeroAddetti getNumeroAddetti( IPonderazione ponderazione ) throws Exception
	{
		// Built fresh on each call from the current posizione and the weighting the caller
		// supplies.
		return new NumeroAddettiA19AlNettoCIG( getPosizione(), ponderazione );
	}
}
