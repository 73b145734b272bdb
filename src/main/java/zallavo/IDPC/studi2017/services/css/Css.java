/*
 * Parses a simple stylesheet into maps keyed by selector type, then selector name, then property,
 * and answers typed property lookups for Styled components. Every getter passes through get:
 * getValore resolves the raw string through the cascade, a property-specific decoder converts it,
 * and the caller's default is used when nothing declares the property. Inline style strings are
 * parsed lazily and cached by their text. The font factor is the only setting that changes after
 * construction, and changing it notifies the observers.
 */
package zallavo.IDPC.studi2017.services.css;

import zallavo.IDPC.studi2017.services.css.decoding.CssCharacterDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssColorDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssDoubleDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssFontStyleDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssFontWeightDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssIdentityDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssIntegerDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssMeasureDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssMxfGbcAnchorDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssMxfGbcFillDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssOpacityDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssPropertyDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssTextAlignDecoder;
import zallavo.IDPC.studi2017.services.css.decoding.CssWordWrapDecoder;
import zallavo.IDPC.studi2017.services.view.Styled;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Foglio di stile: blocchi "selettore { proprieta: valore; ... }" con selettori di base (nome del
 * tipo di componente, es. label), .classe e #id, anche separati da virgole. Per ogni proprieta'
 * vale l'ultima trovata in base, classi (nell'ordine di style-class), id, stile in linea del
 * componente. Le dimensioni dei font dichiarate sono moltiplicate per il fattore scelto col menu
 * dei caratteri; al cambio gli osservatori (i componenti) vengono avvisati.
 */
public class Css extends Observable implements ICss {

	/**
	 * Multipliers for a declared font-size, for example 12 at FATTORE_MEDI becomes round(14.4) =
	 * 14.
	 */
	public static final double FATTORE_NORMALI = 1.0;
	public static final double FATTORE_MEDI = 1.2;
	public static final double FATTORE_GRANDI = 1.4;

	/**
	 * One shared decoder serves sizes, margins and paddings; the other decoders are created on
	 * each call.
	 */
	private static final CssMeasureDecoder MISURA = new CssMeasureDecoder();

	/**
	 * Maps type, then name, then property to a declaration; later blocks with the same name add or
	 * overwrite properties.
	 */
	private Map<Selector.Type, Map<String, Map<String, Declaration>>> mSelettori = new HashMap<>();
	/**
	 * Maps each inline style string to its parsed Selector, so each distinct string is parsed
	 * once.
	 */
	private Map<String, Selector> mStiliInLinea = new HashMap<>();
	private double mFattoreFont = FATTORE_NORMALI;

	public Css(String cssText) throws CssException {
		// Creates every inner map up front, so mSelettori.get(type) never returns null later.
		for (Selector.Type type : Selector.Type.values()) {
			mSelettori.put(type, new HashMap<String, Map<String, Declaration>>());
		}
		int inizio = 0;
		// Scans block by block: the text between the previous '}' and '{' is the selector list,
		// the text up to the first following '}' is the body; nested braces are not supported.
		int apertura = cssText.indexOf('{');
		while (apertura != -1) {
			int chiusura = cssText.indexOf('}', apertura);
			if (chiusura == -1) {
				// An opening brace with no later closing brace aborts the whole parse.
				throw new CssException("Blocco non chiuso dopo: " + cssText.substring(inizio, apertura).trim());
			}
			String corpo = cssText.substring(apertura + 1, chiusura);
			// A list such as 'label, .note' builds one Selector per name, all with the same body.
			for (String nome : cssText.substring(inizio, apertura).split(",")) {
				// An empty entry, as in 'a,,b' or a block with nothing before '{', is rejected.
				if (nome.trim().length() == 0) {
					throw new CssException("Selettore mancante prima di {" + corpo + "}");
				}
				Selector selector = new Selector(nome, corpo);
				Map<String, Map<String, Declaration>> perNome = mSelettori.get(selector.getType());
				if (!perNome.containsKey(selector.getName())) {
					perNome.put(selector.getName(), new HashMap<String, Declaration>());
				}
				// putAll merges: label{color:red} followed by label{margin-top:2} keeps both
				// properties, and a repeated property keeps the later value.
				perNome.get(selector.getName()).putAll(selector.getDeclarationMap());
			}
			inizio = chiusura + 1;
			// Text after the last '}' that has no '{' is ignored.
			apertura = cssText.indexOf('{', inizio);
		}
	}

	private Declaration cerca(Selector.Type type, String nome, String property) {
		// A null name, such as a component with no id, counts as no match.
		Map<String, Declaration> dichiarazioni = nome == null ? null : mSelettori.get(type).get(nome);
		return dichiarazioni == null ? null : dichiarazioni.get(property);
	}

	/**
	 * Il valore della proprieta' per il componente, null se nessuno stile la dichiara.
	 */
	private String getValore(Styled styled, String property) {
		// Precedence comes from overwriting: each later source replaces trovata only when it
		// declares the property. With base color red and class color blue the result is blue,
		// unless the id or the inline style also sets color.
		Declaration trovata = cerca(Selector.Type.base, styled.getBaseSelectorName(), property);
		if (styled.getStyleClass() != null) {
			// Classes are split on whitespace; with style-class 'a b', a declaration in b wins
			// over one in a.
			for (String classe : styled.getStyleClass().trim().split("\\s+")) {
				Declaration d = cerca(Selector.Type.clazz, classe, property);
				trovata = d != null ? d : trovata;
			}
		}
		Declaration d = cerca(Selector.Type.id, styled.getId(), property);
		trovata = d != null ? d : trovata;
		String stile = styled.getStyle();
		if (stile != null && stile.trim().length() > 0) {
			if (!mStiliInLinea.containsKey(stile)) {
				mStiliInLinea.put(stile, new Selector(stile));
			}
			d = mStiliInLinea.get(stile).getDeclaration(property);
			trovata = d != null ? d : trovata;
		}
		return trovata == null ? null : trovata.getValue();
	}

	private <T> T get(Styled styled, String property, CssPropertyDecoder<String, T> decoder, T defaultValue) {
		String valore = getValore(styled, property);
		// The decoder runs only on a found value; otherwise the default is returned unchanged.
		return valore == null ? defaultValue : decoder.decode(valore);
	}

	public Font getFont(Styled styled, Font defaultFont) {
		String family = get(styled, "font-family", new CssIdentityDecoder(), defaultFont.getFamily());
		int style = defaultFont.getStyle();
		Integer weight = get(styled, "font-weight", new CssFontWeightDecoder(), null);
		if (weight != null) {
			// Only the BOLD bit is replaced, so ITALIC from the default font survives; font-style
			// below does the same for the ITALIC bit.
			style = (style & ~Font.BOLD) | weight;
		}
		Integer italic = get(styled, "font-style", new CssFontStyleDecoder(), null);
		if (italic != null) {
			style = (style & ~Font.ITALIC) | italic;
		}
		int size = defaultFont.getSize();
		Integer declaredSize = get(styled, "font-size", MISURA, null);
		if (declaredSize != null) {
			// Only a declared size is scaled, and the default font's size is kept as is. For
			// example, font-size 10 at FATTORE_GRANDI gives 14.
			size = (int) Math.round(declaredSize * mFattoreFont);
		}
		return new Font(family, style, size);
	}

	public Color getColor(Styled styled, Color defaultValue) {
		return get(styled, "color", new CssColorDecoder(), defaultValue);
	}

	public Color getBackground(Styled styled, Color defaultValue) {
		return get(styled, "background-color", new CssColorDecoder(), defaultValue);
	}

	public boolean getOpacity(Styled styled, boolean defaultValue) {
		return get(styled, "opacity", new CssOpacityDecoder(), defaultValue);
	}

	/** Larghezza fissa in numero di caratteri, -1 per nessuna. */
	public int getGeometryFixedWidth(Styled styled, int defaultValue) {
		return get(styled, "-mxf-geometry-fixed-width", new CssIntegerDecoder(), defaultValue);
	}

	/** Carattere che misura la larghezza fissa. */
	public char getGeometryFixedWidthChar(Styled styled, char defaultValue) {
		return get(styled, "-mxf-geometry-fixed-width-char", new CssCharacterDecoder(), defaultValue);
	}

	public int getTextAlign(Styled styled, int defaultValue) {
		return get(styled, "text-align", new CssTextAlignDecoder(), defaultValue);
	}

	public boolean getWordWrap(Styled styled, boolean defaultValue) {
		return get(styled, "word-wrap", new CssWordWrapDecoder(), defaultValue);
	}

	public int getMarginTop(Styled styled, int defaultValue) {
		return get(styled, "margin-top", MISURA, defaultValue);
	}

	public int getMarginLeft(Styled styled, int defaultValue) {
		return get(styled, "margin-left", MISURA, defaultValue);
	}

	public int getMarginBottom(Styled styled, int defaultValue) {
		return get(styled, "margin-bottom", MISURA, defaultValue);
	}

	public int getMarginRight(Styled styled, int defaultValue) {
		return get(styled, "margin-right", MISURA, defaultValue);
	}

	public int getPaddingTop(Styled styled, int defaultValue) {
		return get(styled, "padding-top", MISURA, defaultValue);
	}

	public int getPaddingLeft(Styled styled, int defaultValue) {
		return get(styled, "padding-left", MISURA, defaultValue);
	}

	public int getPaddingBottom(Styled styled, int defaultValue) {
		return get(styled, "padding-bottom", MISURA, defaultValue);
	}

	public int getPaddingRight(Styled styled, int defaultValue) {
		return get(styled, "padding-right", MISURA, defaultValue);
	}

	public int getGbcFill(Styled styled, int defaultValue) {
		return get(styled, "-mxf-gbc-fill", new CssMxfGbcFillDecoder(), defaultValue);
	}

	public int getGbcAnchor(Styled styled, int defaultValue) {
		return get(styled, "-mxf-gbc-anchor", new CssMxfGbcAnchorDecoder(), defaultValue);
	}

	public double getGbcWeightX(Styled styled, double defaultValue) {
		return get(styled, "-mxf-gbc-weightx", new CssDoubleDecoder(), defaultValue);
	}

	public double getGbcWeightY(Styled styled, double defaultValue) {
		return get(styled, "-mxf-gbc-weighty", new CssDoubleDecoder(), defaultValue);
	}

	public void simulazioneNormali() {
		cambiaFattoreFont(FATTORE_NORMALI);
	}

	public void simulazioneMedi() {
		cambiaFattoreFont(FATTORE_MEDI);
	}

	public void simulazioneGrandi() {
		cambiaFattoreFont(FATTORE_GRANDI);
	}

	private void cambiaFattoreFont(double fattore) {
		mFattoreFont = fattore;
		// Without setChanged, notifyObservers sends nothing. Observers are notified even when the
		// factor is unchanged.
		setChanged();
		notifyObservers();
	}
}
