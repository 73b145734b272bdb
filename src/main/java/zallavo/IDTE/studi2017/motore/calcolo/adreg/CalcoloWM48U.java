/*
 * Builds the two numeric input vectors for the WM48U calculation on top of CalcoloV2016, reading
 * declaration fields from the position table through getDoubleValue. getAD derives three
 * corrective values from the D-section percentages. getRegressione first sets the weighted
 * territory from comtr.txt, then computes the cost and production values and adds them in a fixed
 * order, together with 15 RC and 13 RT territorial terms that all depend on CVPROD_POS_EURO and on
 * one set of cluster membership probabilities. getListaCluster supplies the municipality codes
 * that the list-based RT terms use.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.PonderazioneTerritorialeComuni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoMixed;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Supplies the WM48U-specific variables, matrix loader and range settings to the shared
 * CalcoloV2016 engine.
 */
public class CalcoloWM48U extends CalcoloV2016
{
    /**
     * Names the technical specification that the formulas below follow.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA =  "Specifica Tecnica WM48U 2015 - Versione 1_2.xls";

    public CalcoloWM48U(Hashtable posizione) throws Exception 
    {
        // The position table passed here is what later getDoubleValue and posizione.get calls
        // read.
        super(posizione);
    }
    
    /** 
     * variabili correttive da inviare
     * in input alla regressione
     */
    public Vector getAD() throws Exception
    {
        // Holds exactly three values, in this order: MERCE_GATTO_P, MERCE_CIBO_ACCESSORI_P,
        // MERCE_SPEC_PESCI_P.
        Vector<Double> variabiliAD = new Vector<Double>();
        
        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");
        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double D00901 = getDoubleValue("D00901");
        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        
        //MERCE_GATTO_P
        double MERCE_GATTO_P= getDoubleValue("D00201");
        // This is D00201 read a second time and passed on unchanged, so it equals the local
        // D00201.
        variabiliAD.add(MERCE_GATTO_P);
        
        //MERCE_CIBO_ACCESSORI_P
        double MERCE_CIBO_ACCESSORI_P=0.0d;
        // Is non-zero only when D00101 to D00501 add up to exactly zero; it then sums D00601 to
        // D01501, leaving out D01601. For example, all five first fields 0 with D00601=30 and
        // D01001=70 gives 100, but D00201=5 forces 0.
        if((D00101+D00201+D00301+D00401+D00501) == 0.0d)
             MERCE_CIBO_ACCESSORI_P=D00601+D00701+D00801+D00901+D01001+D01101+D01201+D01301+D01401+D01501;
        variabiliAD.add(MERCE_CIBO_ACCESSORI_P);
        
        //MERCE_SPEC_PESCI_P
        double MERCE_SPEC_PESCI_P = 0.0d;
        // The group D00401+D00801+D01201 is kept only when it is at least the sum of every other
        // field. A tie counts, so 50 against 50 gives 50. A group of 60 against 40 gives 60, and
        // 40 against 60 gives 0.
        if((D00101+D00201+D00301+D00501+D00601+D00701+D00901+D01001+D01101+D01301+D01401+D01501+D01601) <= (D00401+D00801+D01201))
            MERCE_SPEC_PESCI_P = D00401+D00801+D01201;
        variabiliAD.add(MERCE_SPEC_PESCI_P);

        return variabiliAD;
    }

    public Vector getRegressione() throws Exception
    {
        Vector<Double>  variabiliReg    = new Vector<Double>();
        
        // Built before the territory weighting is set, but only used after impostaTerrPonderata
        // has run.
        PonderazioneTerritorialeComuni ponderazTerrCom    = new PonderazioneTerritorialeComuni(this);

        String fileTerritorialita="comtr.txt";
        // The weighted territory array, keyed on B00101 in comtr.txt, is reused by every RT call
        // below, so it must be computed first.
        double TERPOND[]   = getClustersTerritoriali(fileTerritorialita,"B00101",new String[]{"B00101"},false,false);
        // Stores the weights in the engine before costs and probabilities are read further down.
        impostaTerrPonderata(TERPOND);
        
        
        /***********************************************************************/
        /**** VARIABILI IN INPUT *********************************************/
        ICosti formuleCosti    = getCosti();
        // POND scales only the VBS term. The two lists feed the getRTListaClusters calls for
        // clusters 1 and 2.
        double POND            = getPonderazioneMesi();
        double VBS_EURO        = getVbs().getVBS_EURO();
        String listaCluster1[] = getListaCluster(1);
        String listaCluster2[] = getListaCluster(2);
        
        /***********************************************************************/
        /**** VARIABILI REGRESSIONE:*****************************************/
        
        //R_AL_COSTI_SPS_EURO
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        // First element of the regression vector; the order of the add calls fixes each variable's
        // position.
        variabiliReg.add(AL_COSTI_SPS_EURO);
        
        
        
        //R_CVPROD_POS_EURO
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        
        // Utilizzo KNMACV
     	// Nel caso sia stato compilato il campo KNNUCV
        // lo si utilizza in priorità al valore KNMACV
        if (posizione.get("KNNUCV")!=null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
        	CVPROD_POS_EURO+=getDoubleValue("KNMACV");
        else 
        	CVPROD_POS_EURO=getDoubleValue("KNNUCV");
        // The CVPROD_POS_EURO stored here, after the KNNUCV/KNMACV handling, is also the base for
        // every RC and RT term below.
        variabiliReg.add(CVPROD_POS_EURO);
        
        
        //R_SAL_RETRI_SOCI
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        // DF2RET="Differenziale Geografico Retributivo dei Soci Collaboratori",
        double DF2RET=getSommaDifferenzialiComunali("diffsmcomp2.txt","B00101", new String[]{"B00101"},false);
        // arrotonda a 4 decimali
        DF2RET=CalcoliUtili.roundSas8(DF2RET, 4);

        // SOCI_COL_N times the rounded differential; for example 2 partners with DF2RET 1.2346
        // gives 2.4692.
        double SOCI_COL_RETR=SOCI_COL_N*DF2RET;
        
        variabiliReg.add(SOCI_COL_RETR);
        
        // R_VBS_02_POND_EURO
        double VBS_02_POND_EURO = potenza(VBS_EURO, 0.2)*POND;
        // The 0.2-exponent VBS term is multiplied by POND, so the month weighting scales this
        // single variable.
        variabiliReg.add(VBS_02_POND_EURO);
        
        
        // variabili territoriali
       
        ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
        // Computed once and shared by all 28 territorial terms, so every one of them uses the same
        // cluster probabilities.
        List<Double> valoriProbabilita = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(this);
        	
        // ----------------- cluster 1
        // R_RC_1_D612
        double RC_1_D612= ponderazTerrCom.getRC(CVPROD_POS_EURO,1,"D612",valoriProbabilita,false);
        // The seven cluster 1 RC codes match getListaCluster(1) one for one and in the same order.
        // A code added there needs its own term here, or the vector length changes.
        variabiliReg.add(RC_1_D612);
                
        // R_RC_1_D969
        double RC_1_D969= ponderazTerrCom.getRC(CVPROD_POS_EURO,1,"D969",valoriProbabilita,false);
        variabiliReg.add(RC_1_D969);

        // R_RC_1_F205
        double RC_1_F205= ponderazTerrCom.getRC(CVPROD_POS_EURO,1,"F205",valoriProbabilita,false);
        variabiliReg.add(RC_1_F205);
        
        // R_RC_1_F839
        double RC_1_F839= ponderazTerrCom.getRC(CVPROD_POS_EURO,1,"F839",valoriProbabilita,false);
        variabiliReg.add(RC_1_F839);
        
        // R_RC_1_G273
        double RC_1_G273= ponderazTerrCom.getRC(CVPROD_POS_EURO,1,"G273",valoriProbabilita,false);
        variabiliReg.add(RC_1_G273);
        
        // R_RC_1_H501
        double RC_1_H501= ponderazTerrCom.getRC(CVPROD_POS_EURO,1,"H501",valoriProbabilita,false);
        variabiliReg.add(RC_1_H501);
       
        // R_RC_1_L736
        double RC_1_L736= ponderazTerrCom.getRC(CVPROD_POS_EURO,1,"L736",valoriProbabilita,false);
        variabiliReg.add(RC_1_L736);
        
        // --------------------- cluster 2
        // R_RC_2_C351
        double RC_2_C351= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"C351",valoriProbabilita,false);
        // The eight cluster 2 RC codes likewise mirror getListaCluster(2); D969, F205, F839, G273
        // and H501 appear in both clusters.
        variabiliReg.add(RC_2_C351);
        
        // R_RC_2_D969
        double RC_2_D969= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"D969",valoriProbabilita,false);
        variabiliReg.add(RC_2_D969);
        
        // R_RC_2_F158
        double RC_2_F158= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"F158",valoriProbabilita,false);
        variabiliReg.add(RC_2_F158);
        
        // R_RC_2_F205
        double RC_2_F205= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"F205",valoriProbabilita,false);
        variabiliReg.add(RC_2_F205);
        
        // R_RC_2_F839
        double RC_2_F839= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"F839",valoriProbabilita,false);
        variabiliReg.add(RC_2_F839);

        // R_RC_2_G273
        double RC_2_G273= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"G273",valoriProbabilita,false);
        variabiliReg.add(RC_2_G273);
        
        // R_RC_2_H501
        double RC_2_H501= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"H501",valoriProbabilita,false);
        variabiliReg.add(RC_2_H501);
        
        // R_RC_2_L219
        double RC_2_L219= ponderazTerrCom.getRC(CVPROD_POS_EURO,2,"L219",valoriProbabilita,false);
        variabiliReg.add(RC_2_L219);
        // cluster 1 
        // R_RT_1_terr_1_4
        double RT_1_terr_1_4= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,1,new int[]{1,4});
        // Each int array lists the territory groups merged into one term, so {1,4} yields a single
        // value for groups 1 and 4 together.
        variabiliReg.add(RT_1_terr_1_4);
        
        // R_RT_1_terr_2_7
        double RT_1_terr_2_7= ponderazTerrCom.getRTListaClusters(fileTerritorialita,CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,1,listaCluster1,2,new int[]{7});
        // Groups 2 and 5 for clusters 1 and 2 go through the list-based variant, which takes the
        // comtr.txt file, the cluster's municipality list and a group number. The last array adds
        // extra groups ({7} here), and it is null when there are none, as for group 5.
        variabiliReg.add(RT_1_terr_2_7);
        
        // R_RT_1_terr_3
        double RT_1_terr_3= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,1,new int[]{3});
        variabiliReg.add(RT_1_terr_3);
        
        // R_RT_1_terr_5
        double RT_1_terr_5= ponderazTerrCom.getRTListaClusters(fileTerritorialita,CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,1,listaCluster1,5,null);
        variabiliReg.add(RT_1_terr_5);
        
        // R_RT_1_terr_6
        double RT_1_terr_6= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,1,new int[]{6});
        variabiliReg.add(RT_1_terr_6);
        
        // cluster 2
        // R_RT_2_terr_1_4
        double RT_2_terr_1_4= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,2,new int[]{1,4});
        variabiliReg.add(RT_2_terr_1_4);
        
        // R_RT_2_terr_2_7
        double RT_2_terr_2_7= ponderazTerrCom.getRTListaClusters(fileTerritorialita,CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,2,listaCluster2,2,new int[]{7});
        variabiliReg.add(RT_2_terr_2_7);
        
        // R_RT_2_terr_3
        double RT_2_terr_3= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,2,new int[]{3});
        variabiliReg.add(RT_2_terr_3);
        
        // R_RT_2_terr_5
        double RT_2_terr_5= ponderazTerrCom.getRTListaClusters(fileTerritorialita,CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,2,listaCluster2,5,null);
        variabiliReg.add(RT_2_terr_5);
        
        // R_RT_2_terr_6
        double RT_2_terr_6= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,2,new int[]{6});
        variabiliReg.add(RT_2_terr_6);
        
        // cluster 3
        // R_RT_3_terr_1_4
        double RT_3_terr_1_4= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,3,new int[]{1,4});
        // Cluster 3 uses only getRT. No municipality list exists for it, and getListaCluster(3)
        // would throw.
        variabiliReg.add(RT_3_terr_1_4);
        
        // R_RT_3_terr_2_7
        double RT_3_terr_2_7= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,3,new int[]{2,7});
        variabiliReg.add(RT_3_terr_2_7);
        
        // R_RT_3_terr_3_5_6
        double RT_3_terr_3_5_6= ponderazTerrCom.getRT(CVPROD_POS_EURO,valoriProbabilita,false,TERPOND,3,new int[]{3,5,6});
        variabiliReg.add(RT_3_terr_3_5_6);

        
        // Returns 32 values: 4 cost and production terms, 15 RC terms and 13 RT terms.
        return variabiliReg;
    }
    
    /**
     * Builds new arrays on each call, so callers may change the returned array without affecting
     * later calls.
     */
    public String[] getListaCluster(int cluster)
    {
        String listaCluster[]=null;
        
        // cluster 1
        String lista_clu1[]={"D612","D969","F205","F839","G273","H501","L736"};
    
        // cluster 2
        String lista_clu2[]={"C351","D969","F158","F205","F839","G273","H501","L219"};

        switch(cluster)
        {
            case 1: listaCluster=lista_clu1; break;
            case 2: listaCluster=lista_clu2; break;
            // Only clusters 1 and 2 are handled; any other index, 0 or 3 included, raises
            // IllegalArgumentException instead of returning null.
            default : throw new IllegalArgumentException("Indice lista cluster non gestito: "+cluster);
        }
        
         return listaCluster;
    }	
    
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
    {
        // Creates a new loader bound to this calculation each time it is called.
        return new CaricatoreMatriciRegrDirettoMixed(this);
    }
    
    
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() 
	{
		// Returns a single progressive number, 3, for the superclass; a new array is created on
		// each call.
		final int[]		vettorePos		={3};
		
		return vettorePos;
	}
	
	
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082()
    {
    	// Uses the same comtr.txt territory file and B00101 key as the regression, with B00401 as
    	// the one field passed to the range setup and no further arguments (null).
    	return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
    			"comtr.txt",
    			"B00101",
    			new String[]{"B00401"},
    			null,
    			false,
    			false);
    }
	
}
