/*
 * Computes the territorial corrective CORR3. A per-study file gives the territoriality table name
 * and the comune field, which choose how the cluster weight vector is built: from the compiled
 * local units, from regional percentage fields, or as a single cluster taken from the registry
 * comune. If the corrective applies, those weights are paired with the "_corr3" coefficients, and
 * the result is max(-(KGRIST × coefficient), 0). The weights are built before the applicability
 * check, so failures in reading or mapping throw even when the corrective would not apply.
 */
package zallavo.IDTE.studi2017.motore.crisi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2017.motore.crisi.io.LettoreCorrettivi;

import java.util.Hashtable;
import java.util.Map;

public class CorrettivoCrisi3 extends CorrettivoCrisi
{
	public CorrettivoCrisi3(Calcolo calcolo, Hashtable hashCampi) throws Exception
	{
		super(calcolo, hashCampi, "CORR3");
	}

	public double getCorrettivoCrisi3() throws Exception
	{
		// Cluster Territoriali (territorialita e comune)
		double[] ponderazioneTerritoriale = null;

		// cerco il tipo di territorialita' e il nome del campo COMUNE per calcolare il cluster
		String codStudio = mCalcolo.getCodiceStudio();
		// carico il file con territorialita' e campo comune
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, "_corr3_terr_comune", false, mTipoReddito);

		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		Map<String, String> mappaTerrComune = lettoreCorrettivi.loadTerritorialitaComune(nomefile);

		// If the key is missing this is null, which matches no name in
		// determinaTipoTerritorialita, so that method throws.
		String nomeSimbolicoTerritorialita = mappaTerrComune.get(KEY_TERRITORIALITA);
		int tipoTerritorialita = this.determinaTipoTerritorialita(nomeSimbolicoTerritorialita); // 0: comune, 1: provincia, 3: regione

		String codiceCampoComune = mappaTerrComune.get(KEY_CAMPO_COMUNE);
		// A missing comune key gives null here and equals throws NullPointerException; an empty
		// string switches to the region or registry branch.
		if (codiceCampoComune.equals("") == false)
		{
			// pesi dei cluster territoriali divisi per il numero di unita' locali compilate
			String presenzaComuneAnagrafico = mappaTerrComune.get(KEY_PRESENZA_COMUNE_ANAGRAFICO);
			boolean anagrafica = false;
			if (presenzaComuneAnagrafico != null && presenzaComuneAnagrafico.trim().length() > 0)
				anagrafica = true;

			boolean provincia = (tipoTerritorialita == 1); // provincia
			String[] campiPerCompilata = new String[]{codiceCampoComune};
			// The same single comune field serves both as the cluster source and as the field that
			// marks a local unit as compiled.
			ponderazioneTerritoriale = mCalcolo.getClustersTerritoriali(nomeSimbolicoTerritorialita, codiceCampoComune, campiPerCompilata, anagrafica, provincia);

			double nUnitaCompilate = mCalcolo.getUnitaLocaliCompilate(campiPerCompilata);
			// Zero compiled units is replaced by 1 so the division leaves the weights unchanged;
			// with 2 units, weights [2, 0, 1] become [1, 0, 0.5].
			if (nUnitaCompilate == 0)
				nUnitaCompilate = 1;
			double clusterTerr = 0;
			for (int i = 0; i < ponderazioneTerritoriale.length; i++)
			{
				if (nUnitaCompilate == 0)
					clusterTerr = 0;
				else
					clusterTerr = ponderazioneTerritoriale[i] / nUnitaCompilate;

				ponderazioneTerritoriale[i] = clusterTerr;
			}
		}
		else
		{
			if (tipoTerritorialita == 3) // regione
			{
				// The region case ignores the territoriality file and derives five weights from
				// regional fields.
				ponderazioneTerritoriale = getClustersTerrGenRegG61U();
			}
			else
			{
				// determino il cluster solo in base al campo COMUNE ANAGRAFICO
				String codiceCatastale = mCalcolo.getStringValue("CodiceCatastale");
				// Seven slots, all zero; at most one is set to 1 below.
				ponderazioneTerritoriale = new double[]{0, 0, 0, 0, 0, 0, 0};

				int clusterAnagrafico = mCalcolo.getClusterTerritoriale(nomeSimbolicoTerritorialita, codiceCatastale, tipoTerritorialita);
				// -1 means no cluster was found, so every weight stays 0 and Coeff_ter and the
				// corrective become 0. Cluster 1 maps to slot 0, cluster 0 is also forced to slot
				// 0, and a value above 7 throws ArrayIndexOutOfBoundsException.
				if (clusterAnagrafico != -1)
					ponderazioneTerritoriale[Math.max(clusterAnagrafico-1, 0)] = 1; // i cluster partono da 1
			}
		}

		final double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);

		double Coeff_ter = 0;
		double ABB_CORR3 = 0;

		if (this.isCrisiApplicabile())
		{
			// Weight i is paired with the coefficient keyed i+1 in the "_corr3" file.
			Coeff_ter = this.getCoeffPondClusterTerritoriali(ponderazioneTerritoriale, "_corr3");
			ABB_CORR3 = -(RIC_TEO * Coeff_ter);
		}

		trace(concatena("RIC_TEO: ", String.valueOf(RIC_TEO)));
		trace(concatena("Coeff_ter: ", String.valueOf(Coeff_ter)));
		trace(concatena("ABB_CORR3 (se negativo allora 0): ", String.valueOf(ABB_CORR3)));

		double corr = Math.max(ABB_CORR3, 0);

		return corr;
	}

	public boolean isCrisiApplicabile() throws Exception
	{
		String codiceStudio = mHashCampi.get("CodiceStudio").toString();
		// Exclusion here depends on both the study code and mTipoReddito.
		EsclusioneStudiModelloPrestazioni esclusioneStudi = new EsclusioneStudiModelloPrestazioni();
		if (esclusioneStudi.isStudioEscluso(codiceStudio, mTipoReddito))
		{
			trace("Correttivo 3 non applicabile (non previsto per il codice studio)");
			return false;
		}

		boolean applicabile = isRicDichMinoreRicStim();
		trace(applicabile ? "Correttivo 3 applicabile (compensiDichiarati < knrist)" : "Correttivo 3 non applicabile (compensiDichiarati > knrist)");
		return applicabile;
	}

	private int determinaTipoTerritorialita(String nomeSimbolico) throws Exception
	{
		// Only 0, 1 and 3 are returned; any other name, including null, throws.
		if ("comtr.txt".equals(nomeSimbolico) || "gentr.txt".equals(nomeSimbolico)) // comune
			return 0;
		if ("sm21ter.txt".equals(nomeSimbolico) || "sgprovtr.txt".equals(nomeSimbolico)) // provincia
			return 1;
		if ("sg50treg.txt".equals(nomeSimbolico)) // regione
			return 3;
		throw new Exception("Impossibile determinare il tipo della territorialita' per il nome simbolico " + nomeSimbolico);
	}

	public static String getDescrizione(String codiceStudio)
	{
		return "Correttivo congiunturale territoriale";
	}

	/**
	 * Each group sum is divided by 100, so regional inputs summing to 100 give weights summing to
	 * 1. For example Lombardia 60 and Veneto 40 with all other regions 0 give TERPOND[2] = 1.0 and
	 * zero elsewhere.
	 */
	public double[] getClustersTerrGenRegG61U() throws Exception
	{
		final double Piemonte = mCalcolo.getDoubleValue("C03201");
		final double ValleDAosta = mCalcolo.getDoubleValue("C03301");
		final double Lombardia = mCalcolo.getDoubleValue("C03401");
		final double TrentinoAltoAdige = mCalcolo.getDoubleValue("C03501");
		final double Veneto = mCalcolo.getDoubleValue("C03601");
		final double FriuliVeneziaGiulia = mCalcolo.getDoubleValue("C03701");
		final double Liguria = mCalcolo.getDoubleValue("C03801");
		final double EmiliaRomagna = mCalcolo.getDoubleValue("C03901");
		final double Toscana = mCalcolo.getDoubleValue("C04001");
		final double Umbria = mCalcolo.getDoubleValue("C04101");
		final double Marche = mCalcolo.getDoubleValue("C04201");
		final double Lazio = mCalcolo.getDoubleValue("C04301");
		final double Campania = mCalcolo.getDoubleValue("C04401");
		final double Abruzzo = mCalcolo.getDoubleValue("C04501");
		final double Molise = mCalcolo.getDoubleValue("C04601");
		final double Puglia = mCalcolo.getDoubleValue("C04701");
		final double Basilicata = mCalcolo.getDoubleValue("C04801");
		final double Calabria = mCalcolo.getDoubleValue("C04901");
		final double Sicilia = mCalcolo.getDoubleValue("C05001");
		final double Sardegna = mCalcolo.getDoubleValue("C05101");

		double[] TERPOND = new double[5];

		TERPOND[0] = (FriuliVeneziaGiulia + ValleDAosta) / 100;

		TERPOND[1] = ((Abruzzo + Campania + Molise + Puglia + Sardegna + Sicilia) / 100);

		TERPOND[2] = (EmiliaRomagna + Lazio + Liguria + Lombardia + Marche + Piemonte + Toscana + TrentinoAltoAdige + Umbria + Veneto) / 100;

		// Slot 3 is fixed at 0, so the coefficient keyed 4 never contributes in the region case.
		TERPOND[3] = 0;

		TERPOND[4] = (Basilicata + Calabria) / 100;

		return TERPOND;
	}

}
