/*
 * Reads component properties from a shared tokenizer, one token per field in a fixed order per
 * component type, and applies them to Swing components. Every variant first reads the common name
 * and bounds, then its own fields. Numbers go through Integer.parseInt, so a missing or
 * non-numeric token throws and lets the caller skip the line. Booleans go through Boolean, so any
 * text other than "true", ignoring case, is false. The order of reads is the file format: changing
 * it here requires changing every description file.
 */
package zallavo.IDPC.studi2017.view;

import zallavo.IDPC.studi2017.beansView.Comune;
import zallavo.IDPC.studi2017.beansView.ComuneProvinciaComboBox;
import zallavo.IDPC.studi2017.beansView.GericoCheckBox;
import zallavo.IDPC.studi2017.beansView.GericoComboBox;
import zallavo.IDPC.studi2017.beansView.GericoRadioButton;
import zallavo.IDPC.studi2017.beansView.GericoTextArea;
import zallavo.IDPC.studi2017.beansView.GericoTextField;
import zallavo.IDPC.studi2017.viewWin.Navigatore;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

public class FileViewReader {

	private BufferedReaderTokenizer brt = null;

	public FileViewReader(BufferedReaderTokenizer brt) {
		// Rejected up front because every method reads from this tokenizer.
		if (brt == null)
			throw new NullPointerException();
		this.brt = brt;
	}

	public void setProprieta(Comune c) {
		setProprietaComuni(c);
		c.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt
				.nextToken()));
	}

	public void setProprieta(ComuneProvinciaComboBox cpcb) {
		setProprietaComuni(cpcb);
		cpcb.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt
				.nextToken()));
	}

	/**
	 * Check boxes and radio buttons share the toggle-button format of name, bounds and alignment.
	 */
	public void setProprieta(GericoCheckBox gcb) {
		setProprieta((JToggleButton) gcb);
	}

	public void setProprieta(GericoComboBox gcb) {
		setProprietaComuni(gcb);
		gcb.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt
				.nextToken()));
		// Each color takes three tokens, red, green and blue in 0 to 255; Color throws
		// IllegalArgumentException for values outside that range.
		gcb.setBackground(new java.awt.Color(
				Integer.parseInt(brt.nextToken()), Integer.parseInt(brt
						.nextToken()), Integer.parseInt(brt.nextToken())));
		gcb.setForeground(new java.awt.Color(
				Integer.parseInt(brt.nextToken()), Integer.parseInt(brt
						.nextToken()), Integer.parseInt(brt.nextToken())));
		// Font reads name, style and point size in that order; Dialog*1*12 gives bold 12-point
		// Dialog.
		gcb.setFont(new java.awt.Font(brt.nextToken(), Integer.parseInt(brt
				.nextToken()), Integer.parseInt(brt.nextToken())));
	}

	public void setProprieta(GericoRadioButton grb) {
		setProprieta((JToggleButton) grb);
	}

	public void setProprieta(GericoTextArea gta) {
		setProprietaComuni(gta);
		gta.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt
				.nextToken()));
		gta.setEspansioneOrizzontale(new Boolean(brt.nextToken()).booleanValue());
		gta.setFont(new java.awt.Font(brt.nextToken(), Integer.parseInt(brt
				.nextToken()), Integer.parseInt(brt.nextToken())));
		gta.setLineWrap(new Boolean(brt.nextToken()).booleanValue());
		gta.setWrapStyleWord(new Boolean(brt.nextToken()).booleanValue());
	}

	public void setProprieta(GericoTextField gtf) {
		setProprietaComuni(gtf);
		gtf.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt
				.nextToken()));
		gtf.setFont(new java.awt.Font(brt.nextToken(), Integer.parseInt(brt
				.nextToken()), Integer.parseInt(brt.nextToken())));
		gtf.setHorizontalAlignment(Integer.parseInt(brt.nextToken()));
	}

	/**
	 * Reached only from the check box and radio button variants, and the cast requires them to
	 * implement GericoViewLayout.
	 */
	private void setProprieta(JToggleButton tb) {

		setProprietaComuni(tb);
		((GericoViewLayout) tb).setAllineamentoOrizzontaleComponente(Integer
				.parseInt(brt.nextToken()));
	}

	/**
	 * After the bounds a label takes 15 tokens: text, alignment, expansion, opacity, three
	 * background, three foreground, font name, style and size, horizontal alignment and reference
	 * width.
	 */
	public void setProprieta(GericoLabel gl) {
		setProprietaComuni(gl);
		gl.setText(brt.nextToken());
                gl.setAllineamentoOrizzontaleComponente(Integer.parseInt
                    (brt.nextToken()));
                gl.setEspansioneOrizzontale(new Boolean(brt.nextToken()).booleanValue());
                gl.setOpaque(new Boolean(brt.nextToken()).booleanValue());
                gl.setBackground(new java.awt.Color(Integer.parseInt(brt.nextToken()),
                    Integer.parseInt(brt.nextToken()), Integer.parseInt(brt.nextToken())));
                gl.setForeground(new java.awt.Color(Integer.parseInt(brt.nextToken()),
                    Integer.parseInt(brt.nextToken()), Integer.parseInt(brt.nextToken())));

                // On Mac the size token is still consumed but replaced by 11, so the token count
                // stays the same on every platform.
                if (System.getProperty("os.name").startsWith("Mac")) {
                  gl.setFont(new java.awt.Font(brt.nextToken(), Integer.parseInt(brt.
                      nextToken()), 11));
                  brt.nextToken();
                }
                else {
                  gl.setFont(new java.awt.Font(brt.nextToken(), Integer.parseInt(brt.
                      nextToken()), Integer.parseInt(brt.nextToken())));
                }
                gl.setHorizontalAlignment(Integer.parseInt(brt.nextToken()));
                gl.setLarghezzaComponenteRiferimento(Integer.parseInt(brt.nextToken())
                    );
	}

	public void setProprieta(PannelloMultiplo pm) {
		setProprietaComuni(pm);
		pm.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt
				.nextToken()));
		pm.setEspansioneOrizzontale(new Boolean(brt.nextToken())
				.booleanValue());
		pm.setOpaque(new Boolean(brt.nextToken()).booleanValue());
	}

	public void setProprieta(PannelloNavigatore pn) {
		setProprietaComuni(pn);
		pn.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt
				.nextToken()));
		pn.setEspansioneOrizzontale(new Boolean(brt.nextToken())
				.booleanValue());
		pn.setBackground(new java.awt.Color(
				Integer.parseInt(brt.nextToken()), Integer.parseInt(brt
						.nextToken()), Integer.parseInt(brt.nextToken())));
		// The last field becomes the caption of a titled border.
		pn.setBorder(BorderFactory.createTitledBorder(brt.nextToken()));
	}

	public void setProprieta(PannelloPerTabbed ppt) {
		setProprietaComuni(ppt);
		ppt.setBackground(new java.awt.Color(
				Integer.parseInt(brt.nextToken()), Integer.parseInt(brt
						.nextToken()), Integer.parseInt(brt.nextToken())));
	}

	public void setProprieta(Navigatore n) {

		setProprietaComuni(n);

		boolean opaque = (new Boolean(brt.nextToken())).booleanValue();

		n.setOpaque(opaque);

		String nome = brt.nextToken();
		n.setNome(nome);
	}

	/**
	 * Consumes exactly five tokens: "campo1*10*20*100*18" names the component campo1 and places it
	 * at (10,20) with size 100 by 18.
	 */
	private void setProprietaComuni(javax.swing.JComponent c) {
		String name = brt.nextToken();
		c.setName(name);
              int x = Integer.parseInt(brt.nextToken());
              int y = Integer.parseInt(brt.nextToken());
              int width = Integer.parseInt(brt.nextToken());
              int heigth = Integer.parseInt(brt.nextToken());
              c.setBounds(x, y, width,heigth);
	}

}
