/*
 * Adds a territoriality section for the crisis correttivi to a PDF table, but only when the
 * position carries KACOR3. The filter reads the Calcolo's field table and stops for studies
 * excluded for the declared income type. It then loads a per-municipality territoriality file
 * whose name is built from the study code and that income type. The KEY_TERRITORIALITA value found
 * there is passed to Esito, and only the first description/value pair it returns is written, under
 * a bold heading and a thin dark rule.
 */
package zallavo.IDPC.studi2017.crisi.filtri.stampa;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewReport.RptTesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2017.motore.crisi.io.LettoreCorrettivi;

import java.awt.Font;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class FiltroCrisiPerStampaTerritorialitaCrisi implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		// Arguments are positional: the target table, the Calcolo and an Integer at index 2; a
		// wrong type at any of these indexes throws ClassCastException.
		PdfPTable tabTerritorialitaCrisi = (PdfPTable) objsDaFiltrare[0];
		Calcolo calcolo = (Calcolo) objsDaFiltrare[1];
		Hashtable campi = calcolo.getPosizione();
		((Integer) objsDaFiltrare[2]).intValue();

		// la sezione si stampa solo se e' presente il correttivo KACOR3
		boolean isCorr3 = campi.get("KACOR3") != null;

		if (isCorr3) {
			
			String codStudio = calcolo.getCodiceStudio();
			// The declaration model number is truncated to int and mapped to a 1-or-2 income type,
			// which feeds both the exclusion check and the file name below.
			int tipoReddito1o2 = UtilityGerico.modelloDichiarazioneToTipologiaReddito((int) calcolo.getDoubleValue("ModelloDichiarazione"));
			EsclusioneStudiModelloPrestazioni esclusioneStudi = new EsclusioneStudiModelloPrestazioni();
			if (esclusioneStudi.isStudioEscluso(codStudio, tipoReddito1o2))
				return;
			
			// le descrizioni della territorialita' si prendono dal file
			// dei correttivi per comune
			boolean isTerrCorr3 = false;
			List<String> listaFileTerr = new ArrayList<String>();
			String terrCorrettivo3;

			//recupero i territorialita' dagli schemi di selezione da comune
			String nomefile = zallavo.IDTE.studi2017.motore.crisi.io.LettoreCorrettivi.getNomeFile(codStudio, "_corr3_terr_comune", false, tipoReddito1o2);
			LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi(); 
			Map<String, String> mappaTerrComune = lettoreCorrettivi.loadTerritorialitaComune(nomefile);
			terrCorrettivo3 = mappaTerrComune.get("KEY_TERRITORIALITA");
			// A missing key and an empty string are treated alike: for example, KEY_TERRITORIALITA
			// = "" leaves isTerrCorr3 false, and the method returns before touching the table.
			if (terrCorrettivo3 != null && !terrCorrettivo3.equals("")) {
				listaFileTerr.add(terrCorrettivo3);
				isTerrCorr3 = true;
			}

			if (!isTerrCorr3)
				return;

			Esito.myDescrzioniDue[] arrayTerrCorrCrisi = null;

			Esito es = new Esito(calcolo, campi);
			arrayTerrCorrCrisi = es.setTerrSoloDescr(listaFileTerr);

			// font da usare
			Font font8 = new Font("dialog", Font.PLAIN, 8);
			Font font8B = new Font("dialog", Font.BOLD, 8);
			Font font12B = new Font("dialog", Font.BOLD, 12);
			Font font14B = new Font("dialog", Font.BOLD, 14);

			NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(2);

			float altezzaRiga = RptTesto.getAltezza(font8);
			
			// When the result is empty nothing is added, not even the heading, and entries beyond
			// index 0 are ignored.
			if (arrayTerrCorrCrisi.length >= 1) {
				CreatoreCelle cc = new CreatoreCelle();
				cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
						"TERRITORIALITA' CORRETTIVI CRISI", "3");
				cc.inserisciRighetta(tabTerritorialitaCrisi, MyColor.AZZURRO_SCURO, 0.5f);
				cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
						arrayTerrCorrCrisi[0].miaDescrizione);
				cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
						arrayTerrCorrCrisi[0].mioDescValore);
				cc.inserisciCellaVuota(tabTerritorialitaCrisi, MyColor.AZZURRO_CHIARO);
			}

		}

	}

}
