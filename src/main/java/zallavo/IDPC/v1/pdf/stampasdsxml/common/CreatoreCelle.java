package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.StampaSdsSvc;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.GestoreValoriStampa;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GapType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextareaType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextfieldType;

import java.awt.Color;

public class CreatoreCelle {
	
	/**
	 * Inserisce la cella vuota(Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 */
	public void inserisciCellaVuota(PdfPTable table)
	{
		this.inserisciCellaVuota(table, "1");
	}
	
	/**
	 * Inserisce la cella vuota, con l'estensione orizzontale passata al metodo
	 * (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 */
	public void inserisciCellaVuota(PdfPTable table, String colspan)
	{
		// A null colspan means 1. A non-numeric string throws NumberFormatException.
		colspan = colspan == null ? "1" : colspan;
		PdfPCell cell = new PdfPCell();
		cell.setBorder(GestioneStyleClass.getDefaultCellBorder());
		cell.setColspan(Integer.parseInt(colspan));
		table.addCell(cell);
	}
	
	/**
	 * Inserisce la cella vuota con il colore di sfondo passato
	 * (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 */
	public void inserisciCellaVuota(PdfPTable table, Color color)
	{
		PdfPCell cell = new PdfPCell();
		cell.setBorder(GestioneStyleClass.getDefaultCellBorder());
		cell.setBackgroundColor(color);
		table.addCell(cell);
	}
	
	/**
	 * Crea tante celle vuote quante passate al metodo con la grandezza di colspan
	 * pari alle colonne della tabella passata
	 * @param numeroInterlinee numero interlinee da inserire
	 * @param table <code>PdfPTable</code>  tabella da riempire con celle vuote
	 */
	public void inserisciInterlinea(int numeroInterlinee, PdfPTable table)
	{
		for (int i=0; i<numeroInterlinee; i++)
		{
			// Each blank line is a single empty cell spanning every column, so it fills a whole
			// row.
			this.inserisciCellaVuota(table,Integer.toString(table.getNumberOfColumns()));
		}
	}
	
	/**
	 * Aggiunge una riga alta 0.5 PIXEL, con il determinato spessore e colore in input.
	 * 
	 * @param table <code>PdfPTable</code>  tabella da riempire con celle vuote
	 * @param color <code>Color</code>  colore della righetta da inserire
	 * @param width spessore della righetta
	 */
	public void inserisciRighetta(PdfPTable table, Color color, float width)
	{
		int colonne = table.getNumberOfColumns();
		PdfPCell cell = new PdfPCell();
		// With a fixed height of 0.5 and 0.1 padding the cell is almost empty, so only its bottom
		// border shows as a rule.
		cell.setFixedHeight(0.5f);
		cell.setBorder(GestioneStyleClass.getDefaultCellBorder());
		cell.setBorderColorBottom(color);
		cell.setBorderWidthBottom(width);
		cell.setColspan(colonne);
		cell.setPadding(0.1f);
		table.addCell(cell);
	}
	
	/**
	 * Aggiunge la cella con colspan della grandezza passata al metodo
	 * e stili concatenati (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 */
	public void aggiungiCella(PdfPTable table, String stiliConcatenati, String testo, String colspan)
	{
		PdfPCell cell = this.creaCella(stiliConcatenati, testo);
		// A null colspan leaves a span of 1. A non-numeric string throws NumberFormatException.
		int cSpan = colspan != null ? Integer.parseInt(colspan) : 1;
		cell.setColspan(cSpan);
		table.addCell(cell);
	}
	
	/**
	 * Aggiunge la cella con solo ed esclusivamente gli stili concatenati in input
	 * (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 */
	public void aggiungiCella(PdfPTable table, String stiliConcatenati, String testo)
	{
		PdfPCell cell = this.creaCella(stiliConcatenati, testo);
		table.addCell(cell);
	}
	
	/**
	 * Aggiunge la cella con il colspan passato e con la classe di stile passata
	 * (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 */
	public void aggiungiCella(PdfPTable table, CLASSI_STILE classeCella, String testo, String colspan)
	{
		PdfPCell cell = this.creaCella(classeCella, testo);
		// A null colspan leaves a span of 1. A non-numeric string throws NumberFormatException.
		int cSpan = colspan != null ? Integer.parseInt(colspan) : 1;
		cell.setColspan(cSpan);
		table.addCell(cell);
	}
	
	/**
	 * Aggiunge la cella con la classe di stile passata
	 * (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 */
	public void aggiungiCella(PdfPTable table, CLASSI_STILE classeCella, String testo)
	{
		PdfPCell cell = this.creaCella(classeCella, testo);
		table.addCell(cell);
	}
	

	/**
	 * Aggiunge la cella con la classe di stile passata
	 * (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 * 
	 * @return <code>PdfPCell</code>
	 */
	private PdfPCell creaCella(CLASSI_STILE classeCella, String testo)
	{
		Font font = GestioneStyleClass.getLabelFont(classeCella);
		if (testo == null)
			testo = "";
		// An empty or null text becomes two spaces rather than an empty chunk, so the cell still
		// gets a line of text height.
		if (testo.equalsIgnoreCase(""))
			testo = "  ";
		
		testo = GestioneStyleClass.formattaTesto(classeCella, testo);
		
		Chunk chunk = new Chunk(testo, font);
		// A zero text rise keeps the text on the baseline so cells in a row line up.
		chunk.setTextRise(0f);
		Phrase phrase = new Phrase(chunk);
		PdfPCell cell = new PdfPCell(phrase);
		
		/* Setta il WRAP a seconda del valore */
		boolean noWrap = GestioneStyleClass.getWrapping(classeCella);
		cell.setNoWrap(noWrap);
		
		/* Setta il horizontal ALIGN a seconda del valore */
		int hAlign = GestioneStyleClass.getHAlign(classeCella);
		cell.setHorizontalAlignment(hAlign);
		
		/* Setta il vertical ALIGN a seconda del valore */
		int vAlign = GestioneStyleClass.getVAlign(classeCella);
		cell.setVerticalAlignment(vAlign);
		
		/* Se questa classe di stile prevede un colore */
		Color color = GestioneStyleClass.getCellColor(classeCella);
		if (color != null)
		{
			cell.setBackgroundColor(color);
		}
		
		/* Se questa classe di stile del chunk prevede un colore di background */
		Color bgColor = GestioneStyleClass.getChunkBGColor(classeCella);
		if (bgColor != null)
		{
			chunk.setBackground(bgColor);
		}
		
		if (!StampaSdsSvc.stampaBordo)
			cell.setBorder(Rectangle.NO_BORDER);
		
		/*
		 * Setta il border a seconda del valore
		 */
		int cellBorder = GestioneStyleClass.getCellBorder(classeCella);
	
			// Whatever the stampaBordo check above set is replaced here by the border from the
			// style class, so that check has no effect on the result.
			cell.setBorder(cellBorder);
			if(cellBorder == 1){
				cell.setBorderWidthLeft(0.5f);
				cell.setBorderWidthRight(0.5f);
				cell.setUseBorderPadding(true);
			}
		
		cell.setPadding(0.1f);
		// With descenders counted, letters such as g and p are not clipped by the tight 0.1
		// padding.
		cell.setUseDescender(true);
		return cell;
	}
	
	/**
	 * Aggiunge la cella con solo ed esclusivamente gli stili concatenati in input
	 * (Abilitata lo stile di bordatura della cella
	 * a seconda di quanto impostato dalla libreria CSS).
	 * 
	 * @return <code>PdfPCell</code>
	 */
	private PdfPCell creaCella(String stili, String testo)
	{
		String allineamento = "";
		String stilePrincipale;
		if (stili!=null && stili.indexOf(';')!=-1)
		{
			// A style string is read as "mainStyle;alignStyle": the part before the first ';'
			// picks font, colours and border, and the rest only overrides horizontal alignment.
			// For example "etichetta;destra" gives main "etichetta" and alignment "destra".
			stilePrincipale = stili.substring(0,stili.indexOf(';'));
			allineamento = stili.substring(stili.indexOf(';')+1);
		}
		else
			stilePrincipale = stili;
		
		PdfPCell cell = new PdfPCell();
		CLASSI_STILE classeCella = InterpreteStile.getClasseStileDaStyleClass(stilePrincipale);
		Font font = GestioneStyleClass.getLabelFont(classeCella);
		testo = (testo == null) ? "" : testo;
		Chunk chunk = new Chunk(testo, font);
		Phrase phrase = new Phrase(chunk);
		cell.setPhrase(phrase);
		
		/* Setta il wrap a seconda del valore */
		boolean noWrap = GestioneStyleClass.getWrapping(classeCella);
		cell.setNoWrap(noWrap);
		
		/* Setta l'horizontal align a seconda del valore */
		int hAlign = GestioneStyleClass.getHAlign(classeCella);
		cell.setHorizontalAlignment(hAlign);
		
		/* Setta l'horizontal align a seconda del tipo di classe CSS presa in input */
		if (!allineamento.equals(""))
		{
			// This runs after the main style's alignment is set, so the class after ';' wins for
			// horizontal alignment only.
			cell.setHorizontalAlignment(GestioneStyleClass.getHAlign(InterpreteStile.getClasseStileDaStyleClass(allineamento)));
		}
		
		/* Setta il vertical align a seconda del valore */
		int vAlign = GestioneStyleClass.getVAlign(classeCella);
		cell.setVerticalAlignment(vAlign);
		
		/* Se questa classe di stile prevede un colore */
		Color color = GestioneStyleClass.getCellColor(classeCella);
		if (color != null)
			cell.setBackgroundColor(color);
		
		/* Se questa classe di stile del chunk prevede un colore di background */
		Color bgColor = GestioneStyleClass.getChunkBGColor(classeCella);
		if (bgColor != null)
			chunk.setBackground(bgColor);
		
		if (!StampaSdsSvc.stampaBordo)
			cell.setBorder(Rectangle.NO_BORDER);
		
		/*
		 * Setta il border a seconda del valore
		 */
		int cellBorder = GestioneStyleClass.getCellBorder(classeCella);
	
		// Whatever the stampaBordo check above set is replaced here by the border from the style
		// class, so that check has no effect on the result.
		cell.setBorder(cellBorder);
		// A border value of 1 gets left and right widths of 0.5 and border padding, so the text
		// does not touch the vertical rules.
		if(cellBorder == 1){
			cell.setBorderWidthLeft(0.5f);
			cell.setBorderWidthRight(0.5f);
			cell.setUseBorderPadding(true);
		}
		cell.setPadding(0.1f);
		cell.setUseDescender(true);
		return cell;
	}
	
	private String getConvertiValorePerCheckBox(String valore) {
		
		 // An empty value counts as 0 and prints "no". A value that is not an integer after
		 // trimming throws NumberFormatException, and a null value throws NullPointerException.
		 int val = ( !valore.equals("") ) ? Integer.parseInt(valore.trim()) : 0 ;
		 
	    // Only 0 and 1 map to "no" and "si". Any other number prints a blank.
	    switch (val) {
	       case 0:
		    return "no";
	       case 1:
		    return "si";
	      default:
		    return " ";
		 
	    }
	}
	
	public void stampaOggetto(TagType tag, PdfPTable table, DatiStampa datiStampa, int incrementoCodicePerMultiplo) throws Exception {
		GestoreValoriStampa gestoreValore = datiStampa.getGestoreValoriStampa();
		String anno = datiStampa.getCampiChiave().getAnno();
		// This stays "0" for tags that are not ModelCellType.
		String valore = "0";
		String codice = "";
		
		boolean presenzaModel = true;
		if (tag instanceof ModelCellType) {

			codice = ((ModelCellType) tag).getCodice();
			// A cell with no model takes one from the datiStampa header map by its id. The model
			// is written back into the tag, so later prints of the same tag skip this lookup.
			if (((ModelCellType) tag).getModel() == null) { // il tag è qui da solo
				presenzaModel = false;
				ModelType modelDaChiave = tentaRecuperoModelDaChiave(tag, datiStampa);
				((ModelCellType) tag).setModel(modelDaChiave);
			}
			// With a non-zero increment the field code is shifted for repeated (multiple) blocks
			// before the value is read, so each copy reads its own field.
			if (incrementoCodicePerMultiplo != 0) // solo se si deve stampare il multiplo
				codice = Utility.incrementaCodiceCampoPerMultiplo(codice, incrementoCodicePerMultiplo);
			// Recupero del valore dell'oggetto in base al tipo di oggetto
			valore = gestoreValore.getValue(codice, incrementoCodicePerMultiplo, tag, anno);
		}
		
		if (tag instanceof GapType) {

			String colspan = ((GapType) tag).getColSpan() == null ? "1" : ((GapType) tag).getColSpan().toString();
			this.inserisciCellaVuota(table,colspan);
		} 
		else
		{	
			// Every tag that is not a GapType is cast to CellType here. A TagType that is neither
			// throws ClassCastException.
			String colspan = ((CellType) tag).getColSpan() == null ? "1" : ((CellType) tag).getColSpan().toString();
			
			if (tag instanceof TextfieldType) {
				aggiungiCella(table,InterpreteStile.getClasseStileDaType(tag), valore,colspan);
			}
			else if (tag instanceof LabelType) {

				valore = ((LabelType) tag).getContent();
				/*
				 * Trattamento particolare della cella in cui viene stampato l'eventuale codice modulo dell'oggetto.
				 */
				String stile = "";
				// This block and the null check below compute the same value. When the style class
				// is null, the catch keeps the raw label content.
				try {
					stile = tag.getStyleClass();
					// Only labels with style class "codice" (any case) get their content code
					// incremented for a multiple.
					if ( tag.getStyleClass().equalsIgnoreCase("codice") &&
							incrementoCodicePerMultiplo!=0) // solo se si deve stampare il multiplo
						valore = Utility.incrementaCodiceCampoPerMultiplo(((LabelType) tag).getContent(), incrementoCodicePerMultiplo);
				} catch (NullPointerException e) {
					valore = ((LabelType) tag).getContent();
				}
				if (tag.getStyleClass()!= null){
					valore = ((LabelType) tag).getContent();
					if ( tag.getStyleClass().equalsIgnoreCase("codice") &&
							incrementoCodicePerMultiplo!=0) // solo se si deve stampare il multiplo
						valore = Utility.incrementaCodiceCampoPerMultiplo(((LabelType) tag).getContent(), incrementoCodicePerMultiplo);
				}
				
				aggiungiCella(table, tag.getStyleClass(), valore,colspan);
			}
			else if (tag instanceof CheckboxType) {

				valore = getConvertiValorePerCheckBox(valore);
				aggiungiCella(table,InterpreteStile.getClasseStileDaType(tag), valore,colspan);
			}
			else if (tag instanceof ComboboxType) {

				/*
				 * In questo caso il valore iniziale contiene il codice di selezione della combo ed è quindi necessario recuperare l'etichetta associata
				 */
				String testo = gestoreValore.getDescrizioneCombo(valore, (ComboboxType) tag, anno, datiStampa.getCodiceStudio());
				aggiungiCella(table,InterpreteStile.getClasseStileDaType(tag), testo,colspan);
			}
			else if (tag instanceof TextareaType) {
				aggiungiCella(table, InterpreteStile.getClasseStileDaType(tag), valore,colspan);
			}
		} 
	}
	
	// recupero il ModelType dalla chiave
	private ModelType tentaRecuperoModelDaChiave(TagType tag, DatiStampa datiStampa) {
		String idTag = tag.getId();
		// Returns null when the id is not a key of the header map.
		ModelType myModelType = datiStampa.getModelBeansTesta().containsKey(idTag) ? datiStampa.getModelBeansTesta().get(idTag) : null;
		return myModelType;

	}
}
