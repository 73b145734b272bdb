/*
 * Renders the quadri of a study from its model XML into the document. A quadro is printed only
 * when its form is active and matches the position's income type. Each printed form gets a title
 * table under a rule, then one table per grid. A multiple grid is printed once per occurrence, and
 * each occurrence passes a larger code offset to CreatoreCelle so it reads the matching values.
 * Hbox cells become nested tables.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.risorse.xml.GestoreRuntimeColspanCombox;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.GestioneStyleClass;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.HboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TitoloType;

import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Stampa i quadri dello studio dal suo XML con i valori della posizione: per ogni quadro attivo i
 * titoli, poi ogni griglia come tabella (le griglie multiple una volta per occorrenza, con i codici
 * incrementati).
 */
public class PdfModello extends PdfSdsTemplateAbstract {

	/**
	 * One cell builder is shared by all of this template's methods.
	 */
	private CreatoreCelle cc = new CreatoreCelle();

	@Override
	public String getFileName(ChiavePosizione chiavePosizione) {
		return creaNomeFile(chiavePosizione);
	}

	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {
		// The year is used to resolve grids that the model pulls in through include entries.
		String anno = datiStampa.getCampiChiave().getAnno();
		String tipoReddito = datiStampa.getCampiChiave().getTipoReddito();
		for (FormType form : datiStampa.getForms().getForm()) {
			// Forms without an income type are printed for any position; forms with a different
			// income type are skipped.
			if (!form.isFormAttiva()
					|| (form.getTipoReddito() != null && !form.getTipoReddito().toString().equals(tipoReddito)))
				continue;
			PdfPTable titoli = new PdfPTable(1);
			titoli.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
			for (TitoloType titolo : form.getTitolo()) {
				// The style class "titoloTab" gives the quadro name, "titoloQuadro" gives its
				// description, and any other value gives a section title.
				CLASSI_STILE classe = "titoloTab".equals(titolo.getStyleClass()) ? CLASSI_STILE.CLASSE_NOME_QUADRO
						: "titoloQuadro".equals(titolo.getStyleClass()) ? CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO
								: CLASSI_STILE.CLASSE_TITOLO_SEZIONE;
				cc.aggiungiCella(titoli, classe, titolo.getContent());
			}
			cc.inserisciRighetta(titoli, AZZURRO_SCURO, 0.5f);
			document.add(titoli);
			for (Object o : form.getIncludeOrGrid()) {
				// Include entries are resolved to a grid from their URL and year; every other
				// entry is treated as an inline grid.
				GridType griglia = o instanceof IncludeType
						? new ReaderXML().getGridFromInclude(((IncludeType) o).getUrl(), anno) : (GridType) o;
				int occorrenze = griglia.getOccorrenze() == null ? 1 : griglia.getOccorrenze().intValue();
				// When no increment is given, the step is the number of rows with fields. For
				// example, two occurrences of a grid with three such rows use offsets 0 and 3.
				int passo = griglia.getIncremento() != null ? griglia.getIncremento().intValue() : contaRighiConCampi(griglia);
				for (int i = 0; i < occorrenze; i++)
					document.add(creaTabella(griglia, datiStampa, i * passo));
			}
		}
		document.newPage();
	}

	private PdfPTable creaTabella(GridType griglia, DatiStampa datiStampa, int incremento) throws Exception {
		List<RowType> righe = griglia.getChildren().getRow();
		// The column count is the widest row's colspan sum, at least 1, so a grid without rows
		// still yields a valid table.
		PdfPTable tabella = new PdfPTable(Math.max(1, GestoreRuntimeColspanCombox.contaColonneMax(righe)));
		tabella.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		for (RowType riga : righe) {
			stampaCelle(riga.getCell(), tabella, datiStampa, incremento);
			// completeRow pads a row narrower than the table, so the next row starts on a new
			// line.
			tabella.completeRow();
		}
		return tabella;
	}

	/**
	 * Un hbox diventa una tabella annidata con le sue celle.
	 */
	private void stampaCelle(List<JAXBElement<? extends CellType>> celle, PdfPTable tabella, DatiStampa datiStampa,
			int incremento) throws Exception {
		for (JAXBElement<? extends CellType> elemento : celle) {
			CellType cella = elemento.getValue();
			if (cella instanceof HboxType) {
				List<JAXBElement<? extends CellType>> interne = ((HboxType) cella).getCell();
				// The nested table is as wide as the colspan sum of the hbox's own cells, at least
				// 1.
				PdfPTable annidata = new PdfPTable(Math.max(GestoreRuntimeColspanCombox.contaColonne(interne), 1));
				stampaCelle(interne, annidata, datiStampa, incremento);
				annidata.completeRow();
				PdfPCell contenitore = new PdfPCell(annidata);
				contenitore.setBorder(GestioneStyleClass.getDefaultCellBorder());
				// The nested table occupies as many columns of the outer table as the hbox's own
				// colspan, 1 when it has none.
				contenitore.setColspan(GestoreRuntimeColspanCombox.getColspan(cella));
				tabella.addCell(contenitore);
			} else {
				// Every other cell is printed by CreatoreCelle with the occurrence offset.
				cc.stampaOggetto(cella, tabella, datiStampa, incremento);
			}
		}
	}

	/**
	 * Passo dei codici fra le occorrenze di una griglia multipla: le righe con almeno un campo.
	 */
	private int contaRighiConCampi(GridType griglia) {
		int righi = 0;
		for (RowType riga : griglia.getChildren().getRow()) {
			for (JAXBElement<? extends CellType> elemento : riga.getCell()) {
				// An hbox counts as a row with fields without its contents being inspected; each
				// row is counted at most once.
				if (elemento.getValue() instanceof ModelCellType || elemento.getValue() instanceof HboxType) {
					righi++;
					break;
				}
			}
		}
		return righi;
	}
}
