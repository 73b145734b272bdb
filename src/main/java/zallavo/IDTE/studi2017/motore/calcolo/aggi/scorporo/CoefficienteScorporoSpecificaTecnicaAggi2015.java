package zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.codecs.aggi.immc.diretto.CoeffIMMCCodecV2;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CoefficienteScorporoSpecificaTecnicaAggi2015 implements ICoefficienteScorporo {

	private Calcolo mCalcolo;
	
	public CoefficienteScorporoSpecificaTecnicaAggi2015(Calcolo calcolo) {
		mCalcolo = calcolo;
	}
	
	@Override
	public double calcola(Hashtable posizione) throws Exception {
		//Variabile in cui viene salvato il coefficiente calcolato
		double coeff_sc = 0;
		// Unlike the 2014 variant, the study code comes from the Calcolo object, not from
		// posizione.
		String codiceStudio = mCalcolo.getStudioDiSettore().getCodiceStudio();
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		//Vengono recuperate, se presenti, le probabilità di appartenenza ai cluster
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(mCalcolo);
		//Recupero il nome della tabella dei coefficienti di scorporo
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = mCalcolo.getCorrispondenzaRisorseStudio();
		//Utilizzo la corrispondenza delle risorse anche per la tabella dei coeff di scorporo
		//Costruisco il PATH per la tabella dei coeff di scorporo
		String name = corrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudioLowerCase, mCalcolo.getCodiceRegione(), "IMMC");
		//Definisco oggetto per la lettura dei dati
		InputStreamResourcesService<Map<Integer, Double>> coeffImmcSvc = new InputStreamResourcesService<Map<Integer,Double>>();
		CoeffIMMCCodecV2 coeffImmcCodec = new CoeffIMMCCodecV2();
		Map<Integer, Double> mappaCoeffImmc = coeffImmcSvc.getResource(name, coeffImmcCodec);
		//Nella variabile IMMC verrà salvato l'indice di maggiorazione
		double IMMC = 0;
		for (int index=0; index < listaProbabilitaCluster.size(); index++) {
			//Probabilità dalla lista
			double probabilita = listaProbabilitaCluster.get(index);
			double coeffImmc = 0;
			Integer cluster = index + 1;
			// Cluster numbering is 1-based and missing clusters contribute 0, as in the 2014
			// calculation.
			if(mappaCoeffImmc.containsKey(cluster)) {
				coeffImmc = mappaCoeffImmc.get(cluster);
			}
			IMMC = IMMC + probabilita * coeffImmc;
		}
		//Recupera ML_AGGI da posizione
		IAggi formuleAggi = new Aggi(posizione);
		ICvProd formuleCvProd = new CvProd(posizione);
		ICosti formuleCosti = new Costi(posizione);
		
		double RICAVI_AGGI = formuleAggi.getRICAVI_AGGI();
		
		// Margin uses the formula object's maximum aggi cost figure in place of the explicit clamp
		// at 0 used in 2014.
		double MAX_CV_AGGI = formuleAggi.getMAX_CV_AGGI();
		
		double ML_AGGI = RICAVI_AGGI - MAX_CV_AGGI;
		
		//Recupera ML_CALC_NOAGGI
		//ML_CALC = IMMC * CVCPS
		double CVCPS_NOAGGI = formuleCvProd.getCVPROD_EURO();
		double ML_CALC_NOAGGI = IMMC * CVCPS_NOAGGI;
		
		double AC_TOTALE = formuleCosti.getAL_COSTI_SPS_EURO();
		// Zero total costs leave the cap at 1.
		double minimo = 1;
		if (AC_TOTALE != 0) {
			minimo = ML_AGGI/AC_TOTALE;
		}
		//Viene ridotta ulteriormente al numeratore con il minimo, calcolato in precedenza
		coeff_sc = Math.min(ML_AGGI/(ML_AGGI + ML_CALC_NOAGGI), minimo);
		return coeff_sc;
	}
}
