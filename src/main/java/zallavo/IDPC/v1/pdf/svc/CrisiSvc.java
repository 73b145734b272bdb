/*
 * Tells which crisis correctives apply to a study code in a given year, using tables held by
 * year-specific mapping classes. A constructor copies those tables into maps keyed by year, either
 * for all of 2010 to 2015 or for one year. getListaCorrettiviApplicati then routes by year to one
 * of three builders that fill an InfoCrisiBean. Years 2010 to 2013 mix include lists with exclude
 * lists and 2014 uses include lists only. 2015 adds the INE corrective, whose applied flags depend
 * on keys in the constructor's field map, and any other year gives null.
 */
package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisi;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2010;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2011;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2012;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2013;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2014;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2015;
import zallavo.IDPC.v1.pdf.datamodel.crisi.SpecificaCrisiAI2014;
import zallavo.IDPC.v1.pdf.datamodel.crisi.SpecificaCrisiAI2015;

import java.util.HashMap;
import java.util.Map;

/**
 * Questa classe recupera le informazioni circa la presenza di correttivi di
 * crisi sullo studio di settore
 */
public class CrisiSvc {
	/**
	 * Tables for 2010 to 2013, keyed by year and then by study code. The NoCorr maps list the
	 * studies that do not get that corrective.
	 */
	Map<Integer,Map<String, String>> mStudiCorr1;
	Map<Integer,Map<String, String>> mStudiNoCorr2;
	Map<Integer,Map<String, String>> mStudiNoCorr3;
	Map<Integer,Map<String, String>> mStudiCorr4;
	/**
	 * Tables for 2014 and 2015, keyed the same way, each mapping a study code to the description
	 * of a corrective it gets.
	 */
	Map<Integer,Map<String, String>> mapsStudiCorr2;
	Map<Integer,Map<String, String>> mapsStudiCorr3;
	Map<Integer,Map<String, String>> mapsStudiCorr4;
	Map<Integer,Map<String, String>> mapsStudiCorr5;
	/**
	 * Filled only from mappings that are SpecificaCrisiAI2015.
	 */
	Map<Integer,Map<String, String>> mapsStudiCorrINE;
	private final String KACODS="KACODS";
	private final String WACODS = "WACODS";
	Map<String, String> campi = null;

	/**
	 * Popola le mappe con i dati di tutte le annualità gestite
	 */
	public CrisiSvc(Map<String, String> campiM) {
		// The map is kept by reference, not copied, so later changes by the caller are seen when
		// INE flags are computed.
		campi = campiM;
		initMap();
	}

	/**
	 * Loads only the given year, with no fields. Calls must then use that same year, or the year
	 * maps are null. Without fields the 2015 INE corrective reads as not applied.
	 */
	public CrisiSvc(int anno) {
		campi = new HashMap<String, String>();
		initMap(anno);
	}

	public InfoCrisiBean getListaCorrettiviApplicati(String codiceStudio, int anno) {
		InfoCrisiBean infoCrisiBean = null;

		// The empty cases fall through, so 2010 to 2013 all use the same builder. A year outside
		// 2010 to 2015 matches no case and returns null.
		switch (anno) {
		case 2010:
			;
		case 2011:
			;
		case 2012:
			;
		case 2013:
			infoCrisiBean = getListCorrettivi(codiceStudio, anno);
			break;

		case 2014:
			infoCrisiBean = getListCorrettiviAI2014(codiceStudio, Integer.toString(anno));
			break;

		case 2015:
			infoCrisiBean = getListCorrettiviAI2015(codiceStudio, Integer.toString(anno));
			break;
		}

		return infoCrisiBean;
	}

	private InfoCrisiBean getListCorrettiviAI2014(String codiceStudio, String anno) {
		// The year arrives as text and is parsed back to the Integer map key.
		Integer iAnno = Integer.parseInt(anno);
		Map<String, String> studiCorr2 = mapsStudiCorr2.get(iAnno);
		Map<String, String> studiCorr3 = mapsStudiCorr3.get(iAnno);
		Map<String, String> studiCorr4 = mapsStudiCorr4.get(iAnno);
		Map<String, String> studiCorr5 = mapsStudiCorr5.get(iAnno);

		InfoCrisiBean crisiBean = new InfoCrisiBean();

		// Correctives are independent: a study listed in several tables gets several flags, each
		// with the description stored for it.
		if (studiCorr2.containsKey(codiceStudio)) {
			crisiBean.setCorr2Presente(true);
			crisiBean.setCorr2Descr(studiCorr2.get(codiceStudio));
		}
		if (studiCorr3.containsKey(codiceStudio)) {
			crisiBean.setCorr3Presente(true);
			crisiBean.setCorr3Descr(studiCorr3.get(codiceStudio));
		}
		if (studiCorr4.containsKey(codiceStudio)) {
			crisiBean.setCorr4Presente(true);
			crisiBean.setCorr4Descr(studiCorr4.get(codiceStudio));
		}
		if (studiCorr5.containsKey(codiceStudio)) {
			crisiBean.setCorr5Presente(true);
			crisiBean.setCorr5Descr(studiCorr5.get(codiceStudio));
		}

		crisiBean.setStudioConCrisi();
		return crisiBean;
	}

	private InfoCrisiBean getListCorrettiviAI2015(String codiceStudio, String anno) {
		Integer iAnno = Integer.parseInt(anno);
		Map<String, String> studiCorr2 = mapsStudiCorr2.get(iAnno);
		Map<String, String> studiCorr3 = mapsStudiCorr3.get(iAnno);
		Map<String, String> studiCorr4 = mapsStudiCorr4.get(iAnno);
		Map<String, String> studiCorr5 = mapsStudiCorr5.get(iAnno);
		Map<String, String> studiCorrINE = mapsStudiCorrINE.get(iAnno);

		InfoCrisiBean crisiBean = new InfoCrisiBean();

		if (studiCorr2.containsKey(codiceStudio)) {
			crisiBean.setCorr2Presente(true);
			crisiBean.setCorr2Descr(studiCorr2.get(codiceStudio));
		}
		if (studiCorr3.containsKey(codiceStudio)) {
			crisiBean.setCorr3Presente(true);
			crisiBean.setCorr3Descr(studiCorr3.get(codiceStudio));
		}
		if (studiCorr4.containsKey(codiceStudio)) {
			crisiBean.setCorr4Presente(true);
			crisiBean.setCorr4Descr(studiCorr4.get(codiceStudio));
		}
		if (studiCorr5.containsKey(codiceStudio)) {
			crisiBean.setCorr5Presente(true);
			crisiBean.setCorr5Descr(studiCorr5.get(codiceStudio));
		}
		// The applied flags are computed only for studies in the INE table. For other studies they
		// stay at the bean's defaults.
		if (studiCorrINE.containsKey(codiceStudio)) {
			crisiBean.setCorrINEPresente(true);
			crisiBean.setCorrINEDescr(studiCorrINE.get(codiceStudio));
			// Declared data checks KACODS, and the W recalculation checks WACODS.
			crisiBean.setCorrINEApplicato(setApplicazioneCorrettivoINE(TIPO_DATO_ANALIZZATO.dichiarato));
			crisiBean.setCorrINEApplicatoW(setApplicazioneCorrettivoINE(TIPO_DATO_ANALIZZATO.ricalcolatoW));

		}

		crisiBean.setStudioConCrisi();
		return crisiBean;
	}

	private InfoCrisiBean getListCorrettivi(String codiceStudio, int anno) {
		Map<String, String> studiCorr1 = mStudiCorr1.get(anno);
		Map<String, String> studiNoCorr2 = mStudiNoCorr2.get(anno);
		Map<String, String> studiNoCorr3 = mStudiNoCorr3.get(anno);
		Map<String, String> studiCorr4 = mStudiCorr4.get(anno);
		InfoCrisiBean crisiBean = new InfoCrisiBean();
		if (studiCorr1.containsKey(codiceStudio)) {
			crisiBean.setCorr1Presente(true);
			crisiBean.setCorr1Descr(studiCorr1.get(codiceStudio));
		}
		// Corrective 2 and 3 work the other way round: they apply to every study not in the
		// exclusion table, with a fixed description. So a code found in no table still gets both.
		if (!studiNoCorr2.containsKey(codiceStudio)) {
			crisiBean.setCorr2Presente(true);
			crisiBean.setCorr2Descr("Correttivo congiunturale di settore");
		}
		if (!studiNoCorr3.containsKey(codiceStudio)) {
			crisiBean.setCorr3Presente(true);
			String d = new String();
			// Seven study codes, compared ignoring case, get the territorial wording of corrective
			// 3; for example, "ud07a" matches "UD07A".
			if (codiceStudio.equalsIgnoreCase("UD07A") || codiceStudio.equalsIgnoreCase("UD07B")
					|| codiceStudio.equalsIgnoreCase("UD08U") || codiceStudio.equalsIgnoreCase("UD13U")
					|| codiceStudio.equalsIgnoreCase("UD14U") || codiceStudio.equalsIgnoreCase("UD18U")
					|| codiceStudio.equalsIgnoreCase("UM05U")) {
				d = "Correttivo congiunturale individuale (applicazione del coefficiente congiunturale territoriale)"; 
			} else {
				d = "Correttivo congiunturale individuale";
			}
			crisiBean.setCorr3Descr(d);
		}
		if (studiCorr4.containsKey(codiceStudio)) {
			crisiBean.setCorr4Presente(true);
			crisiBean.setCorr4Descr(studiCorr4.get(codiceStudio));

		}

		crisiBean.setStudioConCrisi();
		return crisiBean;
	}

	/**
	 * Loads every handled year. Each mapping lands in the m* or maps* tables according to its
	 * type.
	 */
	private void initMap() {
		mStudiCorr1 = new HashMap<Integer, Map<String, String>>();
		mStudiNoCorr2 = new HashMap<Integer, Map<String, String>>();
		mStudiNoCorr3 = new HashMap<Integer, Map<String, String>>();
		mStudiCorr4 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr2 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr3 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr4 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr5 = new HashMap<Integer, Map<String, String>>();

		caricaMapsRiepilogoConAnnualitaDaGestire(2010, new MappaturaCrisiAi2010());
		caricaMapsRiepilogoConAnnualitaDaGestire(2011, new MappaturaCrisiAi2011());
		caricaMapsRiepilogoConAnnualitaDaGestire(2012, new MappaturaCrisiAi2012());
		caricaMapsRiepilogoConAnnualitaDaGestire(2013, new MappaturaCrisiAi2013());

		// Created before the 2015 load, whose branch writes to this map.
		mapsStudiCorrINE = new HashMap<Integer, Map<String, String>>();
		caricaMapsRiepilogoConAnnualitaDaGestire(2014, new MappaturaCrisiAi2014());
		caricaMapsRiepilogoConAnnualitaDaGestire(2015, new MappaturaCrisiAi2015());

	}

	/**
	 * Only that year's mapping is loaded, so lookups for any other year find no entry.
	 */
	private void initMap(int anno) {
		mStudiCorr1 = new HashMap<Integer, Map<String, String>>();
		mStudiNoCorr2 = new HashMap<Integer, Map<String, String>>();
		mStudiNoCorr3 = new HashMap<Integer, Map<String, String>>();
		mStudiCorr4 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr2 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr3 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr4 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorr5 = new HashMap<Integer, Map<String, String>>();
		mapsStudiCorrINE = new HashMap<Integer, Map<String, String>>();

		MappaturaCrisi mappatura = getMappaturaRiferimento(anno);
		caricaMapsRiepilogoConAnnualitaDaGestire(anno, mappatura);

	}

	/**
	 * Years outside 2010 to 2015 get null.
	 */
	private MappaturaCrisi getMappaturaRiferimento(int anno) {
		MappaturaCrisi mappaturaRiferimento = null;
		switch (anno) {
		case 2010:
			mappaturaRiferimento = new MappaturaCrisiAi2010();
			break;

		case 2011:
			mappaturaRiferimento = new MappaturaCrisiAi2011();
			break;

		case 2012:
			mappaturaRiferimento = new MappaturaCrisiAi2012();
			break;

		case 2013:
			mappaturaRiferimento = new MappaturaCrisiAi2013();
			break;

		case 2014:
			mappaturaRiferimento = new MappaturaCrisiAi2014();
			break;

		case 2015:
			mappaturaRiferimento = new MappaturaCrisiAi2015();
			break;
		}

		return mappaturaRiferimento;
	}

	private void caricaMapsRiepilogoConAnnualitaDaGestire(int anno, MappaturaCrisi mappatura) {
		// The 2015 type is tested first, so a mapping that is both SpecificaCrisiAI2015 and
		// SpecificaCrisiAI2014 also gets its INE table stored. A mapping of neither type fills the
		// 2010 to 2013 tables.
		if (mappatura instanceof SpecificaCrisiAI2015) {
			mapsStudiCorr2.put(anno, ((SpecificaCrisiAI2015) mappatura).getStudiCorr2());
			mapsStudiCorr3.put(anno, ((SpecificaCrisiAI2015) mappatura).getStudiCorr3());
			mapsStudiCorr4.put(anno, ((SpecificaCrisiAI2015) mappatura).getStudiCor4());
			mapsStudiCorr5.put(anno, ((SpecificaCrisiAI2015) mappatura).getStudiCorr5());
			mapsStudiCorrINE.put(anno, ((SpecificaCrisiAI2015) mappatura).getStudiCorrINE());
		} else if (mappatura instanceof SpecificaCrisiAI2014) {
			mapsStudiCorr2.put(anno, ((SpecificaCrisiAI2014) mappatura).getStudiCorr2());
			mapsStudiCorr3.put(anno, ((SpecificaCrisiAI2014) mappatura).getStudiCorr3());
			mapsStudiCorr4.put(anno, ((SpecificaCrisiAI2014) mappatura).getStudiCor4());
			mapsStudiCorr5.put(anno, ((SpecificaCrisiAI2014) mappatura).getStudiCorr5());
		} else {
			mStudiCorr1.put(anno, mappatura.getStudiCorr1());
			mStudiNoCorr2.put(anno, mappatura.getStudiNoCorr2());
			mStudiNoCorr3.put(anno, mappatura.getStudiNoCorr3());
			mStudiCorr4.put(anno, mappatura.getStudiCorr4());
		}
	}

	/**
	 * Only the key's presence counts, not its value. Every TIPO_DATO_ANALIZZATO value other than
	 * dichiarato falls to the WACODS check.
	 */
	private boolean setApplicazioneCorrettivoINE(TIPO_DATO_ANALIZZATO tipoDato) {
		boolean presenzaACODS = false;
		switch (tipoDato) {
		case dichiarato:
			presenzaACODS = campi.containsKey(KACODS);
			break;
			
		default:
			presenzaACODS = campi.containsKey(WACODS);
			break;
		}
		return presenzaACODS;
	}
}
