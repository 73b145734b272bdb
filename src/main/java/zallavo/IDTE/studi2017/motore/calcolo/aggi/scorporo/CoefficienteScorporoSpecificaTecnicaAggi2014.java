package zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.codecs.aggi.immc.diretto.CoeffIMMCCodecV2;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CoefficienteScorporoSpecificaTecnicaAggi2014 implements ICoefficienteScorporo {

	private Calcolo mCalcolo;
	
	public CoefficienteScorporoSpecificaTecnicaAggi2014(Calcolo calcolo) {
		mCalcolo = calcolo;
	}
	
	@Override
	public double calcola(Hashtable posizione) throws Exception {
		//Variabile in cui viene salvato il coefficiente calcolato
		double coeff_sc = 0;
		// Throws NullPointerException if posizione has no "CodiceStudio" entry.
		String codiceStudio = (String) posizione.get("CodiceStudio");
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		//Vengono recuperate, se presenti, le probabilità di appartenenza ai cluster
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(mCalcolo);
		//Recupero il nome della tabella dei coefficienti di scorporo
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = mCalcolo.getCorrispondenzaRisorseStudio();
		//Utilizzo la corrispondenza delle risorse anche per la tabella dei coeff di scorporo
		String coeffImmcFilename = corrispondenzaRisorseStudio.getNomeRisorsa("IMMC");
		//Costruisco il PATH per la tabella dei coeff di scorporo
		StringBuffer sbCoeffImmcPath = new StringBuffer("/finanze/IDTE/studi2017/risorse/dati/");
		sbCoeffImmcPath.append(codiceStudioLowerCase);
		String codiceRegione = mCalcolo.getCodiceRegione();
		// Empty region means the study-wide table; a null region would throw here.
		if (!codiceRegione.equals("")) {
			sbCoeffImmcPath.append("/");
			sbCoeffImmcPath.append(codiceRegione);
			sbCoeffImmcPath.append("_");
			sbCoeffImmcPath.append(codiceStudioLowerCase);
		}
		sbCoeffImmcPath.append("/");
		sbCoeffImmcPath.append(coeffImmcFilename);
		String name = sbCoeffImmcPath.toString();
		//Definisco oggetto per la lettura dei dati
		InputStreamResourcesService<Map<Integer, Double>> coeffImmcSvc = new InputStreamResourcesService<Map<Integer,Double>>();
		CoeffIMMCCodecV2 coeffImmcCodec = new CoeffIMMCCodecV2();
		Map<Integer, Double> mappaCoeffImmc = coeffImmcSvc.getResource(name, coeffImmcCodec);
		//Nella variabile IMMC verrà salvato l'indice di maggiorazione
		int numeroCluster = listaProbabilitaCluster.size();
		double IMMC = 0;
		// IMMC is the probability-weighted sum of per-cluster coefficients; e.g. probabilities 0.7
		// and 0.3 with coefficients 0.2 and 0.5 give 0.14 + 0.15 = 0.29.
		for (int index=0; index < numeroCluster; index++) {
			//Probabilità dalla lista
			double probabilita = listaProbabilitaCluster.get(index);
			double coeffImmc = 0;
			// List index 0 maps to cluster 1, so the table keys are 1-based.
			Integer cluster = index + 1;
			// A cluster absent from the table contributes 0 rather than failing.
			if(mappaCoeffImmc.containsKey(cluster)) {
				coeffImmc = mappaCoeffImmc.get(cluster);
			}
			IMMC = IMMC + probabilita * coeffImmc;
		}
		//Recupera ML_AGGI da posizione
		RICAVI ricavi = new RICAVI(posizione);
		double RICAVI_AGGI = ricavi.getRICAVI_AGGI();
		
		CV cv = new CV(posizione);
		// Negative aggi costs are clamped to 0 so they cannot raise ML_AGGI above RICAVI_AGGI.
		double CV_AGGI = Math.max(cv.getCV_AGGI(), 0.0);
		
		double ML_AGGI = RICAVI_AGGI - CV_AGGI;
		
		//Recupera ML_CALC_NOAGGI
		//ML_CALC = IMMC * CVCPS
		double CVCPS_NOAGGI = new CVPRODService(mCalcolo).getCVPROD_EURO(posizione);
		double ML_CALC_NOAGGI = IMMC*CVCPS_NOAGGI;
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, false);
		double AC_TOTALE = alCostiSps.getAL_COSTI_SPS_EURO(false);
		// With zero total costs the cap is 1 and only the ratio limits the coefficient.
		double minimo = 1;
		if (AC_TOTALE != 0) {
			minimo = ML_AGGI/AC_TOTALE;
		}
		//Viene ridotta ulteriormente al numeratore con il minimo, calcolato in precedenza
		coeff_sc = Math.min(ML_AGGI/(ML_AGGI + ML_CALC_NOAGGI), minimo);
		return coeff_sc;
	}
}
