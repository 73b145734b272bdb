/*
 * Builds the two input vectors for this estimate. getAD gathers activity shares, equipment counts,
 * staff and a summed local-unit area. getRegressione gathers cost and revenue values, each
 * multiplied by a private-share coefficient COEFFPRIV, which defaults to one minus the SSN weight
 * returned by getPesoSSN. applicaSconto passes a map with COEFFPRIV set to 1.0 to Ricalcolo and
 * reads the totals KGRIST and KGRIMI from the table it returns. It then clamps the expected and
 * minimum revenue of the Esito between D03101 and those totals.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.v2016.ForzaLavoroImprese;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.CalcoloPesoSSNV3;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.v8e1moto.Esito;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloWG95U extends CalcoloV2017 implements IPesoSSN, IStudioConSconto
{
	/**
	 * Key looked up in posizione to override COEFFPRIV; applicaSconto supplies it with value 1.0
	 * in the map it hands to Ricalcolo.
	 */
	public static final String CODICE_INCREMENTO_COEFFPRIV="ricalcoloCOEFFPRIV";
	@SuppressWarnings("unchecked")
	public CalcoloWG95U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}


	
	/**
	 * The order of the add calls fixes each variable's position: ten entries, ending with staff
	 * count, summed B01201 and the residual share ALTRO.
	 */
	@SuppressWarnings("unchecked")
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD=new Vector<Double>();
		// These nine shares are read only to compute ALTRO; four of them are read again below
		// under descriptive names.
		double D00501=getDoubleValue("D00501");
		double D00601=getDoubleValue("D00601");
		double D00701=getDoubleValue("D00701");
		double D00801=getDoubleValue("D00801");
		double D00901=getDoubleValue("D00901");
		double D01001=getDoubleValue("D01001");
		double D01101=getDoubleValue("D01101");
		double D01201=getDoubleValue("D01201");
		double D01601=getDoubleValue("D01601");
		
		
		double SEROFF_CURA_TERM_P=getDoubleValue("D00501");
		variabiliAD.add(new Double(SEROFF_CURA_TERM_P));
		
		double SEROFF_MASSAGGIO_P=getDoubleValue("D00801");
		variabiliAD.add(new Double(SEROFF_MASSAGGIO_P));
		
		double SEROFF_SOLARIUM_P=getDoubleValue("D00901");
		variabiliAD.add(new Double(SEROFF_SOLARIUM_P));
		
		
		double SEROFF_TRATT_DIMAGR_P=getDoubleValue("D01001");
		variabiliAD.add(new Double(SEROFF_TRATT_DIMAGR_P));
		
				
		double QE_LETTINO_SOLARIUM_N=getDoubleValue("E02301");
		variabiliAD.add(new Double(QE_LETTINO_SOLARIUM_N));
		
		double QE_VISO_SOLARIUM_N=getDoubleValue("E02401");
		variabiliAD.add(new Double(QE_VISO_SOLARIUM_N));
	
		double QE_DOCCIA_SOLARIUM_N=getDoubleValue("E02501");
		variabiliAD.add(new Double(QE_DOCCIA_SOLARIUM_N));
		
		
		
		
		INumeroAddetti numAdd = getNumeroAddetti();
		double ADD_N=numAdd.getADD_N(this);
		
		variabiliAD.add(new Double(ADD_N));
		
		double CUM_CURA_TERMALE_MQ=getSommaUnitaLocali("B01201");
		variabiliAD.add(new Double(CUM_CURA_TERMALE_MQ));
		
		// Residual of 100 after the nine shares, e.g. shares summing to 70 give 30; shares above
		// 100 make it negative, since nothing clamps it.
		double ALTRO=100.0-(D00501+D00601+D00701+D00801+D00901+D01001+D01101+D01201+D01601);
		
		variabiliAD.add(new Double(ALTRO));
		
		return variabiliAD;
	}

	@SuppressWarnings("unchecked")
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg=new Vector<Double>();

		ICosti formuleCosti=getCosti();


		
		double POND=getPonderazioneMesi();
		
		double VBS_EURO=getVbs().getVBS_EURO();

		double PESO_SSN=getPesoSSN();
		// Default private share, e.g. PESO_SSN 0.25 gives 0.75, so every regression variable below
		// is scaled to 75%.
		double COEFFPRIV= 1-PESO_SSN;
		// When the key is present its value replaces the coefficient entirely, rather than
		// adjusting the SSN-derived one.
		if(posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV))
		{
			 COEFFPRIV=getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
		}
		
		double ALTS_CAN_OMAG_LIB_EURO=formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		double SSN_ALTS_CAN_OMAG_LIB=ALTS_CAN_OMAG_LIB_EURO*COEFFPRIV;
		variabiliReg.add(new Double(SSN_ALTS_CAN_OMAG_LIB));
		
		double CE_SERVIZI_EURO=formuleCosti.getSpesePerAcquistoDiServizi();
		double SSN_CE_SERVIZI=CE_SERVIZI_EURO*COEFFPRIV;
		variabiliReg.add(new Double(SSN_CE_SERVIZI));
		
		double CE_SPS_DIP_EURO=formuleCosti.getMAX_CE_SPS_DIP_EURO();
		double SSN_CE_SPS_DIP=CE_SPS_DIP_EURO*COEFFPRIV;
		variabiliReg.add(new Double(SSN_CE_SPS_DIP));
		
		double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
		
		// KNMACV is added only when present and positive; the increased value also flows into
		// getTOT_COSTI below.
		if(posizione.get("KNMACV")!=null 
					&& getDoubleValue("KNMACV")>0.0d)
		{
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		}
		double SSN_CVPROD_POS=CVPROD_POS_EURO*COEFFPRIV;
		variabiliReg.add(new Double(SSN_CVPROD_POS));

		
		double SOCI_COL_N=getNumeroAddetti().getSOCI_COL_N(this);
		
		double DF2RET=getSommaDifferenzialiComunali("diffsgcomp5.txt","B00101",new String[]{"B00101"},true);	
		// Differential rounded to four decimals before it multiplies the partner count.
		DF2RET=CalcoliUtili.roundSas8(DF2RET,4);
		double SOCI_COL_RETR=SOCI_COL_N*DF2RET;
		double SSN_SOCI_COL_RETR=SOCI_COL_RETR*COEFFPRIV;
		variabiliReg.add(new Double(SSN_SOCI_COL_RETR));
		
		double TOTSER_CAN_OMAG_LIB_EURO=formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		double SSN_TOTSER_CAN_OMAG_LIB=TOTSER_CAN_OMAG_LIB_EURO*COEFFPRIV;
		variabiliReg.add(new Double(SSN_TOTSER_CAN_OMAG_LIB));
		
		double TOT_COSTI=formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		double SSN_TOT_COSTI=TOT_COSTI*COEFFPRIV;
		variabiliReg.add(new Double(SSN_TOT_COSTI));
		
		double DF2RED=getSommaDifferenzialiProvinciali("diffprovredd.txt","B00101",new String[]{"B00101"},false,true);
		DF2RED=CalcoliUtili.roundSas8(DF2RED,4);

		// MAX(...,1) keeps log10 defined and non-negative: costs of 1 or less, including zero or
		// negatives, give 0.
		double TOT_COSTI_LOG_REDD_P=Math.log10(MAX(TOT_COSTI,1))*DF2RED;
		
		double SSN_TOT_COSTI_LOG_REDD_P=TOT_COSTI_LOG_REDD_P*COEFFPRIV;
		variabiliReg.add(new Double(SSN_TOT_COSTI_LOG_REDD_P));
		
		// Subtracts the unscaled staff cost from the unscaled total; only the difference is
		// multiplied by COEFFPRIV.
		double TOT_COSTI_NOSPSDIP=TOT_COSTI-CE_SPS_DIP_EURO;
		double SSN_TOT_COSTI_NOSPSDIP=TOT_COSTI_NOSPSDIP*COEFFPRIV;
		variabiliReg.add(new Double(SSN_TOT_COSTI_NOSPSDIP));

		double VBS_03_POND_EURO=Math.pow(VBS_EURO, 0.3)*POND;
		double SSN_VBS_03_POND=VBS_03_POND_EURO*COEFFPRIV;
		variabiliReg.add(new Double(SSN_VBS_03_POND));
		
		double VBS_05_POND=Math.pow(VBS_EURO, 0.5)*POND;
		double SSN_VBS_05_POND=VBS_05_POND*COEFFPRIV;
		variabiliReg.add(new Double(SSN_VBS_05_POND));
		

		double VBS_05_POND_GP_25=0d;
		String[] campiNecessariUnitaCompilata={"B00101"};
		// The territorial weights are passed to impostaTerrPonderata before use; only indexes 1
		// and 4 enter this variable.
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, true, true);
		impostaTerrPonderata(TERPOND);
		
		double numUnitaCompilate=getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
	
		double terrPond1=TERPOND[1];
		double terrPond4=TERPOND[4];
		
		if(numUnitaCompilate>0)
		{
			// Averages the two weights over compiled units, e.g. terrPond1 0.5 and terrPond4 1.5
			// with 2 units give VBS_05_POND times 1.
			VBS_05_POND_GP_25=VBS_05_POND*(terrPond1+terrPond4)/numUnitaCompilate;
		}
		else if (numUnitaCompilate==0 && (terrPond1+terrPond4)>0 )
		{
			// With no compiled units the full value is used if either weight is positive;
			// otherwise the variable stays 0.
			VBS_05_POND_GP_25=VBS_05_POND;
		}
		double SSN_VBS_05_POND_GP_25=VBS_05_POND_GP_25*COEFFPRIV;
		variabiliReg.add(new Double(SSN_VBS_05_POND_GP_25));
		
		


		
		
		double VBS_POND_EURO=VBS_EURO*POND;

		double SSN_VBS_POND=VBS_POND_EURO*COEFFPRIV;
		variabiliReg.add(new Double(SSN_VBS_POND));
		
		

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		return new int[]{5};
	}

	/**
	 * Uses the same file, field and flags as the TERPOND lookup in getRegressione.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101",
						new String[]{"B00101"}, true, true);
	}

	/**
	 * Returns false whenever the key exists, whatever its value.
	 */
	@Override
	public boolean isApplicabile(Hashtable posizione) throws Exception
	{
		if(posizione.containsKey("FLAG_SCONTO_DISATTIVO"))
			return false;
		return true;
	}
	
	@Override
	public void applicaSconto(Hashtable posizione, Esito esito) throws Exception
	{
		Map mapValoriInc=new Hashtable();
		mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV,1.0);
		Ricalcolo ricalcolo=new Ricalcolo();
		Hashtable hashValori=ricalcolo.ricalcolo(mapValoriInc,posizione,false);
		
		double D03101 = CalcoliUtili.getDoubleValue("D03101", posizione);
		
		double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
		// Bounds the result between D03101 and the current expected revenue plus D03101: total
		// 120, expected 100 and D03101 10 give min(120,110)=110, then max(110,10)=110.
		double RICAVO_TEORICO=Math.max(Math.min(STIMA_TEORICO_TOTALE,esito.getRicavoAtteso()+D03101),D03101);
		
		double STIMA_MINIMO_TOTALE=CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
		double RICAVO_MINIMO=Math.max(Math.min(STIMA_MINIMO_TOTALE,esito.getRicavoMinimo()+D03101),D03101);
		
		// Both results are rounded to the nearest whole unit before being stored back.
		esito.setRicavoAtteso(Math.round(RICAVO_TEORICO));
		esito.setRicavoMinimo(Math.round(RICAVO_MINIMO));
	}
	/**
	 * Uses the CVPROD value without the KNMACV addition that getRegressione applies.
	 */
	public double getPesoSSN() throws Exception
	{
		double pesoSSN=0.0;
		double d03101 = getDoubleValue("D03101");
		
		
		double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
		pesoSSN = getPESO_SSN_I(d03101, CVPROD_POS_EURO);
		return pesoSSN;
	}
	protected double getPESO_SSN_I(double d03101, double CVPROD_POS_EURO) throws Exception
	{
		
		double TOT_COSTI=getCosti().getTOT_COSTI(CVPROD_POS_EURO);
		ForzaLavoroImprese forzaLavoro=new ForzaLavoroImprese();
		CalcoloPesoSSNV3 calcoloPesoSSN = new CalcoloPesoSSNV3(4);
		double PESO_SSN=calcoloPesoSSN.getPesoSSNConForzaLavoro(this, d03101, TOT_COSTI, forzaLavoro);
		return PESO_SSN;
	}
	
}
