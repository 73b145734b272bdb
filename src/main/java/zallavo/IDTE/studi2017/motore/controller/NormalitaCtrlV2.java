/*
 * Computes the normality indicators for one calculation and returns the summed extra revenue
 * ("maggior ricavo") across them. calcolaNormalita takes the ordered list of indicator class names
 * from MappaturaNormalita and handles each one in turn. For each it resolves a coefficient, builds
 * the indicator by reflection and applies its applicability, calculation, coherence and
 * extra-revenue formulas. It then applies recalculation overrides and stores the indicator's extra
 * revenue in a shared MaggiorRicavo accumulator. Finally, caricaHashcampi writes the indicator's
 * results into the calculation's position table, and the indicator is added to the calculation.
 */
package zallavo.IDTE.studi2017.motore.controller;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.IApprossimazioneProbabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.MaggiorRicavo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.MappaturaNormalita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ChiaveValoreDoubleCodec;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class NormalitaCtrlV2 {

	/**
	 * Metadata key naming the codec for a per-cluster coefficient file;
	 * caricaValoriCoeffPerCluster only accepts a null codec here and rejects any other value.
	 */
	public static final String METADATA_INE_COEFF_CODEC="metadata.ine.coeff.codec";
	/**
	 * The returned total is read from the accumulator after every indicator has stored its extra
	 * revenue. isRicalcolo enables the overrides in gestisciNonApplicazione.
	 */
	public double calcolaNormalita(Calcolo calcolo, int tipoReddito, boolean isRicalcolo) throws CaricatoreRisorsaException, Exception {
		
		String codiceStudio = calcolo.getCodiceStudio();
		boolean isPersonaFisica = calcolo.isCodFisc();
		boolean isImpresa = false;
		
		// isImpresa ends up true only when the study is not self-employment and tipoReddito is
		// exactly 1; every other combination gives false.
		if (!CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)) {
			if (tipoReddito == 1) {
				isImpresa = true;
			} else  
				isImpresa = false;
		} else {
			isImpresa = false;
		}
		
		MappaturaNormalita mappatura = new MappaturaNormalita(calcolo.getStudioDiSettore());
		Vector<String> listaIndicatoriNorm = mappatura.getTabellaIndicatoriPerStudio();
		
		VentilatoreIndicatori ventilatoreIndicatori = new VentilatoreIndicatori(calcolo, isImpresa);
		
		MaggiorRicavo beanMaggiorRicavo = new MaggiorRicavo(listaIndicatoriNorm.size());
		
		double sommaParzialeMaggiorRicavi = 0d;
		for (int index = 0; index < listaIndicatoriNorm.size(); index++) {
			
			sommaParzialeMaggiorRicavi = beanMaggiorRicavo.calcolaSommaMaggiorRicavi(index);
			String nomeClasseIndice = listaIndicatoriNorm.elementAt(index);
			
			String descrizioneIndicatore = mappatura.getDescrizione(nomeClasseIndice);
			Map<String, String> mappaMetaData = mappatura.getMetaData(nomeClasseIndice);
			
			String formulaApplicabilita = mappatura.getFormulaApplicabilita(nomeClasseIndice, isPersonaFisica);
			String formulaCalcolo 		= mappatura.getFormulaCalcolo(nomeClasseIndice, isPersonaFisica);
			String formulaCoerenza 		= mappatura.getFormulaCoerenza(nomeClasseIndice, isPersonaFisica);
			String formulaMR 			= mappatura.getFormulaMaggiorRicavo(nomeClasseIndice, isPersonaFisica);
			String coeff 				= mappatura.getCoefficienteMR(nomeClasseIndice, isPersonaFisica);

			// With no coefficient configured the multiplier stays 1. A value that does not parse
			// as a number is treated as a resource name, resolved for this study and region, and
			// weighted by cluster probabilities.
			double coeffMR = 1d;
			if (coeff != null) {
				try {
					coeffMR = Double.parseDouble(coeff);
				} catch (NumberFormatException e) {
					IApprossimazioneProbabilita approssimazioneProbabilita = calcolo.getApprossimazioneCOEFFNormalita();
					double[] probabilitaCluster = calcolo.getValoriDoubleProbabilitaCluster(approssimazioneProbabilita);
					String codec = mappaMetaData.get(METADATA_INE_COEFF_CODEC);
					String fileValori = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(codiceStudio, calcolo.getCodiceRegione(), coeff); 
					coeffMR = this.pondera(probabilitaCluster, codec, fileValori);
				}
			}
			
			// the indicator class is resolved by name inside the normalita package
			StringBuffer sbClassName = new StringBuffer("zallavo.IDTE.studi2017.motore.calcolo.normalita");
			sbClassName.append(".");
			sbClassName.append(nomeClasseIndice);
			// The simple name from the mapping must match a class in this package, otherwise
			// Class.forName throws and the whole computation stops.
			Class classeIndice = Class.forName(sbClassName.toString());  
		
			
			// The class must declare a public constructor with exactly these seven parameter
			// types, primitive doubles included; any other signature makes getConstructor throw.
			Constructor costruttoreIndice = classeIndice.getConstructor(Calcolo.class, String.class, String.class, VentilatoreIndicatori.class, double.class, double.class, HashMap.class);

	
			IndiceNE indiceNE = (IndiceNE) costruttoreIndice.newInstance(calcolo, nomeClasseIndice, descrizioneIndicatore, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaData);		

			// Defaults to 0 so indicators that do not implement IIndiceConApplicabilita are always
			// calculated; a nonzero flag skips every formula below.
			int flagApplicabile = 0;
			if(indiceNE instanceof IIndiceConApplicabilita){			
						
				indiceNE.applicaFormula(formulaApplicabilita);
				flagApplicabile = ((IIndiceConApplicabilita)indiceNE).getFlagApplicabilita(); 
			}
			if (flagApplicabile == 0) {
				indiceNE.applicaFormula(formulaCalcolo);
				// The value is captured right after the calculation formula, before the coherence
				// formula runs, so the checks below test that captured value.
				double valoreCalcolato = indiceNE.getValoreCalcolato();
				
				indiceNE.applicaFormula(formulaCoerenza);
				
				// A NaN value is stored as 0 with calcolabile 2, an infinite one as 0 with
				// calcolabile 1; a finite negative value only sets the sign to 1.
				if (Double.isNaN(valoreCalcolato)) {
					indiceNE.setValoreCalcolato(0);
					indiceNE.setSegno(0);
					indiceNE.setCalcolabile(2);
					
				} else if (Double.isInfinite(valoreCalcolato)) {
					indiceNE.setValoreCalcolato(0);
					indiceNE.setSegno(0);
					indiceNE.setCalcolabile(1);
					
				} else {
					if (valoreCalcolato < 0) {
						indiceNE.setSegno(1);
					}
				}
				
				boolean isCoerente = indiceNE.isCoerente();
				// The extra-revenue formula runs only for non-coherent indicators, so coherent
				// ones keep whatever extra revenue they already hold.
				if (isCoerente == false) {
					indiceNE.applicaFormula(formulaMR);
				}
			}

			// Runs for applicable and non-applicable indicators alike, and before the extra
			// revenue is read on the next line, so a zeroed indicator contributes its zeroed
			// value.
			this.gestisciNonApplicazione(calcolo, nomeClasseIndice, indiceNE, isRicalcolo);
			
			beanMaggiorRicavo.setMaggiorRicavo(indiceNE.getMaggiorRicavo(), index);
			
			// Unchecked cast: the position table must really be a Hashtable of strings, or writing
			// fields fails.
			Hashtable<String,String> hashCampi = (Hashtable<String,String>) calcolo.getPosizione();
			this.caricaHashcampi(hashCampi, indiceNE);
			calcolo.addIndiceNormalitaNE(indiceNE);
		}
		double maggiorRicavoTotale = beanMaggiorRicavo.calcolaSommaMaggiorRicavi(listaIndicatoriNorm.size());
		
		
		return maggiorRicavoTotale;
	}
	
	

	
	
	/**
	 * Returns the probability-weighted sum of per-cluster coefficients rounded to 4 decimals.
	 * Clusters map to keys "1", "2", … and a missing key counts as 0. Example: probabilities {0.2,
	 * 0.8} with "1"→1.5 and "2"→1.0 give 0.3 + 0.8 = 1.1.
	 */
	private double pondera(double[] probabilitaCluster, String codec, String fileValori) throws Exception {
		
		Map<String, Double> mappaCoeff = caricaValoriCoeffPerCluster(codec, fileValori);
		
		int numeroCluster = probabilitaCluster.length;
		double coeff = 0d;
		for (int index = 0; index < numeroCluster; index++) {
			String key = String.valueOf(index+1);
			Double valore = mappaCoeff.get(key);
			if (valore == null)
				valore = 0d;
			coeff += probabilitaCluster[index] * valore;
		}
		coeff = CalcoliUtili.roundSas8(coeff, 4);
		return coeff;
	}
	
	/**
	 * Only the null codec is supported: the file is read with a ChiaveValoreDoubleCodec built from
	 * ";", 0 and 1. Any named codec raises IllegalArgumentException, so the caller's catch block
	 * fails too.
	 */
	private Map<String, Double> caricaValoriCoeffPerCluster(String codec, String fileValori) throws ResourceServiceException {
		
		final Map<String, Double> mappaCoeff;
		
		if (codec == null) {
			final ChiaveValoreDoubleCodec coeffCodec = new ChiaveValoreDoubleCodec(";", 0, 1);
			final InputStreamResourcesService<Map<String, Double>> coeffISSvc = new InputStreamResourcesService<Map<String, Double>>();
			mappaCoeff = coeffISSvc.getResource(fileValori, coeffCodec);
		} else {
			throw new IllegalArgumentException("Codec coeff normalita' non gestito: "+codec+" per il file "+fileValori);
		}
		
		return mappaCoeff;
	}
	
	/**
	 * In recalculation, when the position field made of the indicator's code plus "M" holds "1",
	 * the indicator is zeroed. The cast requires it to be an IndiceNormalitaNE. Some indicators
	 * also reset an extra position field to "0.0".
	 */
	private void gestisciNonApplicazione(Calcolo calcolo, String nomeIndicatore, IndiceNE indiceNE, boolean isRicalcolo) throws Exception {
				
		if(
				(
						isRicalcolo 
						&& 
						(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))!=null 
						&& 
						((String)(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))).equals("1")
				) 
		   ){
			
			((IndiceNormalitaNE)indiceNE).azzeraIndice();
		}
		
		
		// Same trigger as above, restricted to DuScorteNE, and it also clears KRMACV.
		if(
				(
						isRicalcolo 
						&& 
						nomeIndicatore.equalsIgnoreCase("DuScorteNE")
						&&
						(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))!=null 
						&& 
						((String)(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))).equals("1")

				)
		   ){
			(calcolo).getPosizione().put("KRMACV","0.0");
		}
		// Same trigger, restricted to IncCvProdNE, and it clears KRNUCV.
		if(
				(
						isRicalcolo 
						&& 
						nomeIndicatore.equalsIgnoreCase("IncCvProdNE")
						&&
						(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))!=null 
						&& 
						((String)(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))).equals("1")

				)
		   ){
			(calcolo).getPosizione().put("KRNUCV","0.0");
		}
		// Same trigger for IncCosCarNE or ConsumiGiorNE; both clear the shared KRCARB field.
		if(
				(
						isRicalcolo 
						&& 
						(nomeIndicatore.equalsIgnoreCase("IncCosCarNE") || nomeIndicatore.equalsIgnoreCase("ConsumiGiorNE"))
						&&
						(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))!=null 
						&& 
						((String)(calcolo).getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M"))).equals("1")

				)
		   ){
			(calcolo).getPosizione().put("KRCARB","0.0");
		}
		
		

	}
	
	/**
	 * Field keys are the indicator id plus a one-letter suffix. A, B, C, D and L are always
	 * written; every other suffix is written only if the key already exists in the table, so the
	 * table decides which optional outputs appear.
	 */
	public void caricaHashcampi(Hashtable<String,String> hashCampi, IndiceNE indiceNE) throws Exception {
		String codiceIndicatoreNormalita = indiceNE.getIdIndice();
		hashCampi.put(codiceIndicatoreNormalita+"A", Integer.toString(indiceNE.getCalcolabile()));
		// B is "1" for a non-coherent indicator and C is "1" for a negative one; both are "0"
		// otherwise.
		hashCampi.put(codiceIndicatoreNormalita+"B", (indiceNE.isCoerente()? "0" : "1"));
		hashCampi.put(codiceIndicatoreNormalita+"C", (indiceNE.isNegativo()? "1" : "0"));
		// D and the optional G, H, N, Q, U and T values all go through the same
		// trasformaComeDaSpecifica call with 11 and 2.
		hashCampi.put(codiceIndicatoreNormalita+"D", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getValoreCalcolato(), 2));
		if(hashCampi.containsKey(codiceIndicatoreNormalita+"G")) 
			hashCampi.put(codiceIndicatoreNormalita+"G", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getSogliaRiferimento(), 2));
		if(hashCampi.containsKey(codiceIndicatoreNormalita+"H")) {
			hashCampi.put(codiceIndicatoreNormalita+"H", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getValoreNormale(), 2));
			// S is written only alongside H: "0" for a normal value of zero or more, "1" for a
			// negative one.
			hashCampi.put(codiceIndicatoreNormalita+"S", (indiceNE.getValoreNormale()>=0? "0" : "1"));
		}
		if(hashCampi.containsKey(codiceIndicatoreNormalita+"I")) 
			hashCampi.put(codiceIndicatoreNormalita+"I", ""+indiceNE.getCoeff()*10000);
		if(hashCampi.containsKey(codiceIndicatoreNormalita+"N")) 
			hashCampi.put(codiceIndicatoreNormalita+"N", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getNumOre() , 2));
		if(hashCampi.containsKey(codiceIndicatoreNormalita+"Q"))
			hashCampi.put(codiceIndicatoreNormalita+"Q", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getNumGiorni() , 2));
		if(hashCampi.containsKey(codiceIndicatoreNormalita+"R")) 
			hashCampi.put(codiceIndicatoreNormalita+"R", ""+indiceNE.getConsumi());
		if(hashCampi.containsKey(codiceIndicatoreNormalita+"U")){
			hashCampi.put(codiceIndicatoreNormalita+"U", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getSogliaRF(), 2));
			hashCampi.put(codiceIndicatoreNormalita+"T", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getValoreRF(), 2));
			// V is "0" when the RF value is calculable and "1" otherwise, and it is written
			// together with U and T.
			hashCampi.put(codiceIndicatoreNormalita+"V", (indiceNE.isRFCalcolabile()? "0" : "1"));
		}
		// The extra revenue is written unformatted, using the same plain double text as I.
		hashCampi.put(codiceIndicatoreNormalita+"L", ""+ indiceNE.getMaggiorRicavo());
	}

	
	
}
