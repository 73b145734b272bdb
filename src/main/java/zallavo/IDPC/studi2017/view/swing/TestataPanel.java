/*
 * Builds a header row: a logo image followed by a grid of captions and value labels, placed side
 * by side on a horizontal BoxLayout. The captions hold fixed texts. The six value labels start
 * empty and are reached through getters, so another class, such as PosizionePanel in setupTestata,
 * can write their values later. Each label in the inner panel is placed through the given
 * constraints factory. Each label carries the style class dicituraTestata or valoreTestata.
 */
package zallavo.IDPC.studi2017.view.swing;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.swing.components.Label;
import zallavo.IDPC.studi2017.services.view.swing.components.Panel;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.math.BigInteger;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class TestataPanel extends Panel {

	private static final String ID_INTESTAZIONE_TESTATA_PANEL = "intestazioneTestata";
	private static final String STYLECLASS_DICITURA_TESTATA = "dicituraTestata";
	private static final String STYLECLASS_VALORE_TESTATA = "valoreTestata";
	
	private Label mLabelValoreCF;
	private Label mLabelValoreModelloSds;
	private Label mLabelValoreCodiceAttivita;
	private Label mLabelValoreProgressivo;
	private Label mLabelValoreAnnoModello;
	private Label mLabelValoreModelloDichiarazione;
	
	public TestataPanel(String id, String style, String styleClass, LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory, Css css) {
		super(id, style, styleClass, css);
		// BoxLayout needs the panel it lays out, hence this. LINE_AXIS puts the logo before the
		// data grid in reading order.
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		init(layoutConstraintsFactory, css);
	}
	
	private void init(LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory, Css css) {
		JLabel labelLogoUnico = new JLabel();
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		// If leggiUrlDaJar returns null, new ImageIcon(URL) throws NullPointerException and the
		// panel is not built.
		URL urlImmagine = lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/unilogo.png");
		labelLogoUnico.setIcon(new ImageIcon(urlImmagine));
		this.add(labelLogoUnico);
		
		Panel panelTestataDati = new Panel(ID_INTESTAZIONE_TESTATA_PANEL, null, null, css);
		// The grid has four columns, with captions in columns 0 and 2, values in columns 1 and 3,
		// and rows 0 to 2. For example, the CF caption is at (0,0) with its value at (1,0), and
		// Progressivo is at (2,0) with its value at (3,0).
		panelTestataDati.setLayout(new GridBagLayout());
		
		// Each add passes column, row and one-cell spans along with the factory and css, which
		// turn them into the label's constraints.
		Label labelCF = new Label(null, "CODICE FISCALE", null, STYLECLASS_DICITURA_TESTATA, css);
		panelTestataDati.add(labelCF, 0, 0, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		Label labelModello = new Label(null, "Modello", null, STYLECLASS_DICITURA_TESTATA, css);
		panelTestataDati.add(labelModello, 0, 1, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		Label labelCodiceAttivita = new Label(null, "Codice attività", null, STYLECLASS_DICITURA_TESTATA, css);
		panelTestataDati.add(labelCodiceAttivita, 0, 2, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		Label labelProgressivo = new Label(null, "Progressivo", null, STYLECLASS_DICITURA_TESTATA, css);
		panelTestataDati.add(labelProgressivo, 2, 0, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		Label labelAnnoModello = new Label(null, "Anno modello", null, STYLECLASS_DICITURA_TESTATA, css);
		panelTestataDati.add(labelAnnoModello, 2, 1, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		Label labelModelloDichiarazione = new Label(null, "Modello dichiarazione", null, STYLECLASS_DICITURA_TESTATA, css);
		panelTestataDati.add(labelModelloDichiarazione, 2, 2, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		// Value labels start with empty text and are kept in fields because their text is set from
		// outside after construction.
		mLabelValoreCF = new Label(null, "", null, STYLECLASS_VALORE_TESTATA, css);
		panelTestataDati.add(mLabelValoreCF, 1, 0, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		mLabelValoreModelloSds = new Label(null, "", null, STYLECLASS_VALORE_TESTATA, css);
		panelTestataDati.add(mLabelValoreModelloSds, 1, 1, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		mLabelValoreCodiceAttivita = new Label(null, "", null, STYLECLASS_VALORE_TESTATA, css);
		panelTestataDati.add(mLabelValoreCodiceAttivita, 1, 2, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		mLabelValoreProgressivo = new Label(null, "", null, STYLECLASS_VALORE_TESTATA, css);
		panelTestataDati.add(mLabelValoreProgressivo, 3, 0, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		mLabelValoreAnnoModello = new Label(null, "", null, STYLECLASS_VALORE_TESTATA, css);
		panelTestataDati.add(mLabelValoreAnnoModello, 3, 1, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		mLabelValoreModelloDichiarazione = new Label(null, "", null, STYLECLASS_VALORE_TESTATA, css);
		panelTestataDati.add(mLabelValoreModelloDichiarazione, 3, 2, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		// The data grid is added after the logo, which puts it to the right of the logo on the
		// line axis.
		this.add(panelTestataDati);
	}

	/**
	 * The getters return the labels shown in the panel, so setText on them changes the visible
	 * header.
	 */
	public Label getLabelValoreCF() {
		return mLabelValoreCF;
	}

	public Label getLabelValoreModelloSds() {
		return mLabelValoreModelloSds;
	}

	public Label getLabelValoreCodiceAttivita() {
		return mLabelValoreCodiceAttivita;
	}

	public Label getLabelValoreProgressivo() {
		return mLabelValoreProgressivo;
	}

	public Label getLabelValoreAnnoModello() {
		return mLabelValoreAnnoModello;
	}

	public Label getLabelValoreModelloDichiarazione() {
		return mLabelValoreModelloDichiarazione;
	}

}
