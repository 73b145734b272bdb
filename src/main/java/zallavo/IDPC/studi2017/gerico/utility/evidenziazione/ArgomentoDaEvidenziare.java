/*
 * Binds each highlightable topic to the border, background color and accessibility suffix that
 * EvidenziatoreCampi applies to its fields. The enum constructor reads EvidenziatoreCampi's static
 * constants, so the two classes share one set of visual styles.
 */
package zallavo.IDPC.studi2017.gerico.utility.evidenziazione;

import java.awt.Color;

import javax.swing.border.Border;

/**
 * Enumerazione degli argomenti di cui è possibile evidenziare i campi.
 */
public enum ArgomentoDaEvidenziare
{
	// Questo è il primo elemento dell'enumerazione
	REGRESSIONE(EvidenziatoreCampi.BORDO_REGRESSIONE,
			EvidenziatoreCampi.COLORE_REGRESSIONE,
			EvidenziatoreCampi.TESTO_ACCESSIBILITA_REGRESSIONE),
	
	DISCRIMINANTE(EvidenziatoreCampi.BORDO_DISCRIMINANTE,
			EvidenziatoreCampi.COLORE_DISCRIMINANTE,
			EvidenziatoreCampi.TESTO_ACCESSIBILITA_DISCRIMINANTE),

	COERENZA(EvidenziatoreCampi.BORDO_COERENZA,
			EvidenziatoreCampi.COLORE_COERENZA,
			EvidenziatoreCampi.TESTO_ACCESSIBILITA_COERENZA),
	
	NORMALITA(EvidenziatoreCampi.BORDO_NORMALITA,
			EvidenziatoreCampi.COLORE_NORMALITA,
			EvidenziatoreCampi.TESTO_ACCESSIBILITA_NORMALITA);
	
	private Border border;
	
	private Color colore;
	
	private String testo;

	ArgomentoDaEvidenziare(final Border argBorder,
							final Color argColor,
							final String argTesto)
	{
		this.border = argBorder;
		this.colore = argColor;
		this.testo = argTesto;
	}

	/**
	 * Package-private accessors: only code in this package, such as EvidenziatoreCampi, can read
	 * the style of a topic.
	 */
	Border getBorder()
	{
		return this.border;
	}
	
	Color getColore()
	{
		return this.colore;
	}

	String getTesto()
	{
		return this.testo;
	}
}
