/*
 * Computes a weight between 0 and 1 that compares SSN revenues with total costs, scaled by an
 * INCID percentage averaged over the homogeneous-group clusters. Subclasses supply the two inputs
 * that differ by taxpayer kind: total costs and whether a workforce is present. getPesoSSN
 * combines the subclass values with INCID coefficients read from a per-study resource, whose path
 * comes from getNomeRisorsa. It also uses the cluster membership probabilities from
 * calcolaProbabilitaAppartenenzaCluster. The two lists are paired by index, so they must have the
 * same length.
 */
package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.moduli;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.ICalcoloSSN;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.peso.incid.diretto.CoeffINCIDCodec;
import zallavo.IDTE.studi2017.v8e1moto.Motore;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

@Deprecated
public abstract class CalcoloPesoSSN2013 implements ICalcoloSSN {

	/**
	 * Chooses which INCID coefficient set the codec decodes: presence or absence of a workforce.
	 */
	abstract CoeffINCIDCodec.ForzaLavoro valutaTipologiaforzaLavoro(Hashtable posizione,boolean presenzaApprendisti,boolean abbattimentoApprendisti) throws Exception;
	/**
	 * Denominator base of the weight; a result of 0 with positive revenues forces the weight to 1.
	 */
	abstract double valutaTotSpeseCosti(Hashtable posizione,boolean presenzaApprendisti,boolean abbattimentoApprendisti) throws Exception;
	
	@Override
	public double getPesoSSN(Calcolo calcolo, Hashtable posizione, String codiceRicaviCompensiSSN,
			boolean presenzaApprendisti, boolean abbattimentoApprendisti) throws Exception{
		double TOT_SPESE_COSTI = valutaTotSpeseCosti(posizione, presenzaApprendisti, abbattimentoApprendisti);
		String codiceStudio = calcolo.getCodiceStudio();
		CoeffINCIDCodec.ForzaLavoro tipologiaForzaLavoro = valutaTipologiaforzaLavoro(posizione, presenzaApprendisti, abbattimentoApprendisti);
		
		// Builds the resource path for the symbolic "INCID" resource of this study, and of its
		// region when one is set.
		String name = getNomeRisorsa(calcolo, "INCID");
		InputStreamResourcesService<List<Double>> coeffImmcSvc = new InputStreamResourcesService<>();
		CoeffINCIDCodec coeffIncidCodec = new CoeffINCIDCodec(tipologiaForzaLavoro);
		List<Double> listaCoeffIncid = coeffImmcSvc.getResource(name, coeffIncidCodec);
		
		List<Double> listaProbabilitaCluster = calcolaProbabilitaAppartenenzaCluster(codiceStudio, posizione, calcolo); 
		
		int numeroCluster = listaProbabilitaCluster.size();
		// Both lists are indexed by cluster, so a length mismatch would pair the wrong
		// coefficients or run out of bounds.
		if(numeroCluster != listaCoeffIncid.size()) {
			throw new ResourceCodecException("Numero elementi non congruenti tra cluster e coefficienti INCID.");
		}

		double INCID = 0;
		// Expected INCID as the probability-weighted sum over clusters, e.g. probabilities 0.7 and
		// 0.3 with coefficients 10 and 20 give 0.7*10 + 0.3*20 = 13.
		for (int index = 0; index < numeroCluster; ++index) {
			double probabilita = listaProbabilitaCluster.get(index);
			double coefficiente = listaCoeffIncid.get(index);
			INCID += (probabilita * coefficiente);
		}

		double ricaviCompensiSSN = CalcoliUtili.getDoubleValue(codiceRicaviCompensiSSN, posizione);
		double PESO_SSN = 0;
		// Zero revenues give weight 0; positive revenues with zero costs give weight 1 and avoid
		// dividing by zero.
		if(ricaviCompensiSSN == 0) PESO_SSN = 0;
		else if(ricaviCompensiSSN > 0 && TOT_SPESE_COSTI == 0) {
			PESO_SSN = 1;
		} else {
			/* Diviso 100 perché abbiamo la percentuale (e non un valore che varia da 1 a 0) */
			PESO_SSN = Math.min(ricaviCompensiSSN / (TOT_SPESE_COSTI / (INCID / 100)), 1);
		}
		return PESO_SSN;
	}
	
	/**
	 * Runs a fresh Motore for each call, with the cluster count taken from the number of
	 * homogeneous-group descriptions. Matrices are loaded before the discriminant vector from
	 * calcolo.getAD() is set and the analysis is run; the returned list holds one probability per
	 * cluster.
	 */
	List<Double> calcolaProbabilitaAppartenenzaCluster(String codiceStudio, Hashtable posizione, Calcolo calcolo) throws Exception{
		//Procedo alla valutazione dell'appartenenza ai cluster
		List<Double> listaProbabilita = null;

		String codiceRegione = calcolo.getCodiceRegione();
		Motore motore = new Motore(codiceStudio, codiceRegione, calcolo.getModuloCalcoloDiscriminante(), calcolo.getModuloCaricatoreMatriciRegressione());
		motore.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
		motore.caricaMatrici();

		/* Scarico in AD il vettore dei dati del calcolo. */
		Vector ad = calcolo.getAD();
		/* Setto il vettore discriminante. */
		motore.setVettoreDiscriminante(ad);
		/* Calcolo l'analisi discriminante. */
		listaProbabilita = motore.calcolaAnalisiDiscriminante();

		return listaProbabilita;
	}
	
	String getNomeRisorsa(Calcolo calcolo, String corrispondenzaRisorsa) throws Exception {
		String codiceStudio = calcolo.getCodiceStudio();
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
		String risorseFilename = corrispondenzaRisorseStudio.getNomeRisorsa(corrispondenzaRisorsa);
		StringBuffer sbRisorsaPath = new StringBuffer("/finanze/IDTE/studi2017/risorse/dati/");
		sbRisorsaPath.append(codiceStudioLowerCase);

		String codiceRegione = calcolo.getCodiceRegione();
		// An empty region code means no regional subdirectory.
		if(!codiceRegione.equals("")) {
			sbRisorsaPath.append("/");
			sbRisorsaPath.append(codiceRegione);
			sbRisorsaPath.append("_");
			sbRisorsaPath.append(codiceStudioLowerCase);
		}

		sbRisorsaPath.append("/");
		sbRisorsaPath.append(risorseFilename);
		String name = sbRisorsaPath.toString();
		return name;
	}
	
}
