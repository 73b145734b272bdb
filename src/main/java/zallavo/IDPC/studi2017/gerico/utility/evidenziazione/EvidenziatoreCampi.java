/*
 * Loads, per sector study, an XML resource that lists which field codes take part in each
 * calculation topic, then applies or removes a colored border or check-box background, plus
 * accessibility text, on the matching Swing components. The constructor parses the resource once
 * into mMappaEvidenziazioni through initMappaEvidenziazioni, estraiListaCampi and
 * riempiListaCampi, then captures the unhighlighted border and color from the supplied component
 * map. evidenzia always clears all four topics before applying the requested ones, and
 * togliEvidenziazione restores the captured defaults, so both rely on the constructor having run
 * while components were still unhighlighted. Components are looked up by field code in a map the
 * caller passes to every call.
 */
package zallavo.IDPC.studi2017.gerico.utility.evidenziazione;

import zallavo.IDPC.studi2017.libreria.xml.evidenziazione.CampiCalcoloType;
import zallavo.IDPC.studi2017.libreria.xml.evidenziazione.CampoType;
import zallavo.IDPC.studi2017.libreria.xml.evidenziazione.ListaCampiType;
import zallavo.IDPC.studi2017.services.view.swing.components.CheckBox;
import zallavo.IDPC.studi2017.services.view.swing.components.ComboBox;
import zallavo.IDPC.studi2017.services.view.swing.components.TextField;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.utility.FiltroPosizione;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

/**
 * Evidenzia gli elementi grafici dei campi che intervengono nei calcoli dello
 * studio di settore.
 */
public class EvidenziatoreCampi
{
	/**
	 * Border painted as separate filled rectangles in lineColor, thickness pixels thick: dashes
	 * along the top and bottom edges and a single dash at each end of the left and right edges.
	 */
	static class DashedBorder extends AbstractBorder
	{
		protected int dashSizeH;

		protected int dashSizeV;

		protected int thickness;

		protected Color lineColor;

		public DashedBorder(final Color lineColor, final int thickness, final int dashSizeH, final int dashSizeV)
		{
			this.lineColor = lineColor;
			this.thickness = thickness;
			this.dashSizeH = dashSizeH;
			this.dashSizeV = dashSizeV;
		}

		@Override
		public Insets getBorderInsets(final Component c, final Insets insets)
		{
			// Every side reserves thickness pixels, so with the 3 used below the component content
			// is inset 3 pixels on each side; the passed Insets object is filled and returned
			// instead of a new one.
			insets.set(this.thickness, this.thickness, this.thickness, this.thickness);

			return insets;
		}

		/**
		 * Edges are drawn top, right, left, bottom; the end dashes of the horizontal edges cover
		 * the corners.
		 */
		@Override
		public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height)
		{
			// The Graphics color is saved and put back after the four edges, so later painting on
			// the same Graphics keeps its own color.
			final Color oldColor = g.getColor();
			g.setColor(this.lineColor);

			// top
			orizzontale(g, x, y, width);
			// right
			verticale(g, x + width - this.thickness, y, height);
			// left
			verticale(g, x, y, height);
			// bottom
			orizzontale(g, x, y + height - this.thickness, width);

			g.setColor(oldColor);

		}

		/**
		 * Draws a dash at the left end, one every 2*dashSizeH after it, and one flush with the
		 * right end; e.g. x 0, width 30, dashSizeH 6 gives dashes starting at 0, 12 and 24.
		 */
		private void orizzontale(final Graphics g, final int x, final int y, final int width)
		{
			g.fillRect(x, y, this.dashSizeH, this.thickness);

			for (int t = x + 2 * this.dashSizeH; t < width - this.dashSizeH; t += 2 * this.dashSizeH)
			{
				g.fillRect(t, y, this.dashSizeH, this.thickness);
			}

			g.fillRect(x + width - this.dashSizeH, y, this.dashSizeH, this.thickness);
		}

		/**
		 * Only two dashes per vertical edge, one at the top and one starting 2*thickness above the
		 * bottom; with thickness 3, dashSizeV 6 and height 40 they cover y to y+6 and y+34 to
		 * y+40.
		 */
		private void verticale(final Graphics g, final int x, final int y, final int height)
		{
			g.fillRect(x, y, this.thickness, this.dashSizeV);

			g.fillRect(x, y + height - 2 * this.thickness, this.thickness, this.dashSizeV);
		}
	}

	/**
	 * Colore dei campi congrui.
	 */
	public static final Color COLORE_CONGRUITA = Color.GREEN;

	/**
	 * Colore dei campi che partecipano alla regressione: sono colorati del
	 * colore che indica la congruità.
	 */
	public static final Color COLORE_REGRESSIONE = COLORE_CONGRUITA;

	/**
	 * Colore dei campi che partecipano alla discriminante: sono colorati del
	 * colore che indica la congruità.
	 */
	public static final Color COLORE_DISCRIMINANTE = COLORE_CONGRUITA;

	/**
	 * Colore dei campi di controllo coerenza.
	 */
	public static final Color COLORE_COERENZA_E_NORMALITA = Color.BLUE;

	/**
	 * Colore dei campi di controllo coerenza: sono colorati del colore che
	 * indica controllo coerenza e normalità.
	 */
	public static final Color COLORE_COERENZA = COLORE_COERENZA_E_NORMALITA;

	/**
	 * Colore dei campi di controllo normalità: sono colorati del colore che
	 * indica controllo coerenza e normalità.
	 */
	public static final Color COLORE_NORMALITA = COLORE_COERENZA;

	/**
	 * A solid 3-pixel green line; regression and discriminant reuse this same instance, so both
	 * topics look identical.
	 */
	public static final Border BORDO_CONGRUITA = BorderFactory.createLineBorder(COLORE_CONGRUITA, 3);

	public static final Border BORDO_REGRESSIONE = BORDO_CONGRUITA;

	public static final Border BORDO_DISCRIMINANTE = BORDO_CONGRUITA;

	/**
	 * Blue dashes 3 pixels thick and 6 pixels long in both directions, shared as one instance by
	 * coerenza and normalità.
	 */
	public static final Border BORDO_COERENZA_E_NORMALITA = new DashedBorder(COLORE_COERENZA_E_NORMALITA, 3, 6, 6);

	public static final Border BORDO_COERENZA = BORDO_COERENZA_E_NORMALITA;

	public static final Border BORDO_NORMALITA = BORDO_COERENZA_E_NORMALITA;

	/**
	 * Each suffix starts with a space because evidenzia appends it directly after the field
	 * description.
	 */
	public static final String TESTO_ACCESSIBILITA_CONGRUITA = " (il campo interviene nella discriminante e regressione)";

	public static final String TESTO_ACCESSIBILITA_REGRESSIONE = " (il campo interviene nella discriminante e regressione)";

	public static final String TESTO_ACCESSIBILITA_DISCRIMINANTE = " (il campo interviene nella discriminante e regressione)";

	public static final String TESTO_ACCESSIBILITA_COERENZA_E_NORMALITA = " (il campo interviene nella coerenza e normalità)";

	public static final String TESTO_ACCESSIBILITA_COERENZA = " (il campo interviene nella coerenza e normalità)";

	public static final String TESTO_ACCESSIBILITA_NORMALITA = " (il campo interviene nella coerenza e normalità)";

	/**
	 * Mappa che associa, a ogni argomento su cui si può desiderare di applicare
	 * l'evidenziazione, la lista dei campi da evidenziare per tale argomento.
	 */
	private Map<ArgomentoDaEvidenziare, List<CampoEvidenziato>> mMappaEvidenziazioni;

	/**
	 * Bordo dei TextField non evidenziati.
	 */
	private Border mDefaultBorder;

	/**
	 * Bordo delle ComboBox non evidenziate.
	 */
	private Border mComboBoxDefaultBorder;

	/**
	 * Colore delle CheckBox non evidenziate.
	 */
	public Color mCheckboxDefaultColor;

	/**
	 * Builds the topic-to-fields map from the study's XML resource. If the resource is missing or
	 * JAXB fails, it logs to stderr and returns an empty map, so later highlighting calls only log
	 * that each topic has no list.
	 */
	private Map<ArgomentoDaEvidenziare, List<CampoEvidenziato>> initMappaEvidenziazioni(final String codiceStudioLC,
			final int tipoReddito, final Map<String, String> mappaInfoAcc, final FiltroPosizione filtroOldNew)
	{
		final Map<ArgomentoDaEvidenziare, List<CampoEvidenziato>> mappaEvidenziazioni = new HashMap<ArgomentoDaEvidenziare, List<CampoEvidenziato>>();
		final StringBuilder sbFileCampiDaEvidenziare = new StringBuilder();
		// The path is /finanze/IDPC/studi2017/risorse/dati/<code>/<code>_evid.xml, e.g. code ab01
		// gives /finanze/IDPC/studi2017/risorse/dati/ab01/ab01_evid.xml; the leading slash makes
		// it resolve from the classpath root.
		sbFileCampiDaEvidenziare.append("/finanze/IDPC/studi2017/risorse/dati/");
		sbFileCampiDaEvidenziare.append(codiceStudioLC);
		sbFileCampiDaEvidenziare.append("/");
		sbFileCampiDaEvidenziare.append(codiceStudioLC);
		sbFileCampiDaEvidenziare.append("_evid.xml");
		final String nomeRisorsaDaCaricare = sbFileCampiDaEvidenziare.toString();

		final InputStream is = EvidenziatoreCampi.class.getResourceAsStream(nomeRisorsaDaCaricare);
		if (is != null)
		{
			try
			{
				final JAXBContext jAXBContext = JAXBContext.newInstance("zallavo.IDPC.studi2017.libreria.xml.evidenziazione");
				final Unmarshaller unmarsh = jAXBContext.createUnmarshaller();
				// Unmarshalling with an explicit declared type binds the root element to
				// CampiCalcoloType whatever its tag name.
				final JAXBElement<CampiCalcoloType> rootElement = unmarsh.unmarshal(new StreamSource(is), CampiCalcoloType.class);
				final CampiCalcoloType CampiCalcoloTag = rootElement.getValue();

				List<ListaCampiType> listaElementi = null;

				// The four topics are read in a fixed order, each into its own map entry; each
				// getter's list must hold at least one element, since estraiListaCampi reads the
				// first element before anything else.
				listaElementi = CampiCalcoloTag.getDiscriminante();
				estraiListaCampi(ArgomentoDaEvidenziare.DISCRIMINANTE, tipoReddito, listaElementi, mappaEvidenziazioni,
						filtroOldNew, mappaInfoAcc);

				listaElementi = CampiCalcoloTag.getRegressione();
				estraiListaCampi(ArgomentoDaEvidenziare.REGRESSIONE, tipoReddito, listaElementi, mappaEvidenziazioni,
						filtroOldNew, mappaInfoAcc);

				listaElementi = CampiCalcoloTag.getCoerenza();
				estraiListaCampi(ArgomentoDaEvidenziare.COERENZA, tipoReddito, listaElementi, mappaEvidenziazioni,
						filtroOldNew, mappaInfoAcc);

				listaElementi = CampiCalcoloTag.getNormalita();
				estraiListaCampi(ArgomentoDaEvidenziare.NORMALITA, tipoReddito, listaElementi, mappaEvidenziazioni,
						filtroOldNew, mappaInfoAcc);
			}
			catch (final JAXBException e)
			{
				// Only the context, unmarshaller and unmarshal calls can throw JAXBException, all
				// before the first estraiListaCampi call, so the map returned after this is empty.
				System.err
						.println("JAXBException nel caricamento dell'xml delle evidenziazioni per la risorsa " + nomeRisorsaDaCaricare);
				MetodiUtili.logEccezioni(e);
			}
		}
		else
		{
			System.err.println("Impossibile ottenere l'input stream per la risorsa " + nomeRisorsaDaCaricare);
		}

		return mappaEvidenziazioni;
	}

	/**
	 * Selects the field list for one topic. If the first element carries a tipoReddito attribute,
	 * the first element whose attribute equals the study's income type is used, and no match
	 * leaves the list empty; otherwise the first element alone is used. E.g. elements with
	 * tipoReddito 1 and 2 and a study of type 2 take the second element's fields.
	 */
	private void estraiListaCampi(final ArgomentoDaEvidenziare argomento, final int tipoReddito,
			final List<ListaCampiType> listaElementi, final Map<ArgomentoDaEvidenziare, List<CampoEvidenziato>> mappaEvidenziazioni,
			final FiltroPosizione filtroOldNew, final Map<String, String> mappaInfoAcc)
	{
		final List<CampoEvidenziato> listaCampiEvidenziati = new ArrayList<CampoEvidenziato>();
		// Converted to BigInteger because the XML attribute is read as BigInteger, and
		// BigInteger.equals is false against any other number type.
		final BigInteger tipoRedditoBI = BigInteger.valueOf(tipoReddito);
		ListaCampiType elemento = listaElementi.get(0);
		BigInteger tipoRedditoAttr = elemento.getTipoReddito();
		// Only the first element decides the mode; in the scan, a later element without the
		// attribute never matches, because equals with null is false.
		if (tipoRedditoAttr != null)
		{
			for (int index = 0; index < listaElementi.size(); index++)
			{
				elemento = listaElementi.get(index);
				tipoRedditoAttr = elemento.getTipoReddito();
				if (tipoRedditoBI.equals(tipoRedditoAttr))
				{
					riempiListaCampi(listaCampiEvidenziati, elemento.getCampo());
					break;
				}
			}
		}
		else
		{
			riempiListaCampi(listaCampiEvidenziati, elemento.getCampo());
		}

		// Codes are replaced before descriptions are looked up, so mappaInfoAcc and the component
		// map must be keyed by the codes getCodiceNew returns.
		if (filtroOldNew != null)
		{
			String codiceCampoOld = null;
			String codiceCampoNew = null;

			for (final CampoEvidenziato campoEvidenziato : listaCampiEvidenziati)
			{
				codiceCampoOld = campoEvidenziato.getCodiceCampo();
				codiceCampoNew = filtroOldNew.getCodiceNew(codiceCampoOld);
				campoEvidenziato.setCodiceCampo(codiceCampoNew);
			}
		}

		CampoEvidenziato campoEvidenziato = null;
		String codice = null;
		Iterator<CampoEvidenziato> iteratorCampi = listaCampiEvidenziati.iterator();

		// With no description map every description stays null, and a code absent from the map
		// also gets null.
		if (mappaInfoAcc != null)
		{
			String descrizioneCampo = null;

			iteratorCampi = listaCampiEvidenziati.iterator();
			while (iteratorCampi.hasNext())
			{
				campoEvidenziato = iteratorCampi.next();
				codice = campoEvidenziato.getCodiceCampo();
				descrizioneCampo = mappaInfoAcc.get(codice);
				campoEvidenziato.setDescrizioneCampo(descrizioneCampo);
			}
		}

		// put replaces any earlier list for the same topic, so each topic holds the list built by
		// its last call.
		mappaEvidenziazioni.put(argomento, listaCampiEvidenziati);
	}

	/**
	 * Appends one CampoEvidenziato per campo element, keeping document order and duplicates; the
	 * element's value becomes the code and the description starts null.
	 */
	private void riempiListaCampi(final List<CampoEvidenziato> listaCampiEvidenziati, final List<CampoType> listaCampiTag)
	{
		String codiceCampo = null;
		CampoEvidenziato campoEvidenziato = null;

		for (final CampoType campo : listaCampiTag)
		{
			codiceCampo = campo.getValue();
			campoEvidenziato = new CampoEvidenziato(codiceCampo);
			listaCampiEvidenziati.add(campoEvidenziato);
		}
	}

	/**
	 * <p>
	 * Metodo centrale: evidenzia gli elementi grafici corrispondenti ad alcuni
	 * dei campi dello studio di settore, prelevando questi ultimi dagli
	 * argomenti elencati nel parametro varargs.
	 * </p>
	 * <p>
	 * Per esempio, per evidenziare in verde tutti i campi che intervengono
	 * nel calcolo di discriminante e regressione, invocare
	 * <code>evidenzia(gericoViews, ArgomentoDaEvidenziare.DISCRIMINANTE,
	 * ArgomentoDaEvidenziare.REGRESSIONE);</code>
	 * </p>
	 * 
	 * @param argomentiDaEvidenziare
	 *            L'elenco degli argomenti dei quali evidenziare i campi.
	 */
	public void evidenzia(final Map<String, JComponent> gericoViews, final ArgomentoDaEvidenziare... argomentiDaEvidenziare)
	{
		// Clearing all four topics first returns a field highlighted by an earlier call, but not
		// requested now, to its default look.
		togliEvidenziazione(gericoViews);

		String codiceCampoEvidenziato = null;
		String descrizioneCampo = null;
		StringBuilder sbTestoAccessibilita = null;
		String testoAccessibilita = null;

		// Topics are applied in argument order, so a field listed under two requested topics keeps
		// the style and accessibility text of the later one; with no arguments the call only
		// clears.
		for (final ArgomentoDaEvidenziare argomento : argomentiDaEvidenziare)
		{
			final Border componentNewborder = argomento.getBorder();
			final List<CampoEvidenziato> listaCampiEvidenziati = mMappaEvidenziazioni.get(argomento);
			if (listaCampiEvidenziati != null)
			{
				final String testoAggiuntivoAccessibilita = argomento.getTesto();

				for (final CampoEvidenziato campoEvidenziato : listaCampiEvidenziati)
				{
					codiceCampoEvidenziato = campoEvidenziato.getCodiceCampo();
					final JComponent component = gericoViews.get(codiceCampoEvidenziato);
					if (component != null)
					{
						// Check boxes are marked by a colored background instead of a border;
						// every other component type, combo boxes included, takes the topic
						// border.
						if (component instanceof CheckBox)
						{
							// Without opacity Swing does not paint the background, so the color
							// would not show.
							component.setOpaque(true);
							component.setBackground(argomento.getColore());
						}
						else
						{
							component.setBorder(componentNewborder);
						}

						// Accessible name and description become the description plus the topic
						// suffix, e.g. "Ricavi" gives "Ricavi (il campo interviene nella
						// discriminante e regressione)"; a null description is appended as the
						// text null.
						descrizioneCampo = campoEvidenziato.getDescrizioneCampo();
						sbTestoAccessibilita = new StringBuilder();
						sbTestoAccessibilita.append(descrizioneCampo);
						sbTestoAccessibilita.append(testoAggiuntivoAccessibilita);
						testoAccessibilita = sbTestoAccessibilita.toString();
						component.getAccessibleContext().setAccessibleName(testoAccessibilita);
						component.getAccessibleContext().setAccessibleDescription(testoAccessibilita);
					}
					else
					{
						// A code with no component is logged and skipped, and the loop goes on
						// with the next field.
						System.err.println("Impossibile determinare l'elemento grafico per il campo " + codiceCampoEvidenziato);
					}
				}
			}
			else
			{
				System.err.println("Impossibile ottenere la lista dei campi da evidenziare per l'argomento " + argomento);
			}
		}
	}

	/**
	 * Un metodo di convenienza: toglie tutte le evidenziazioni di tutti i campi.
	 */
	public void togliEvidenziazione(final Map<String, JComponent> gericoViews)
	{
		// All four topics are reset whatever was applied before, so this can be called at any
		// time, even before any highlighting.
		togliEvidenziazione(gericoViews, ArgomentoDaEvidenziare.DISCRIMINANTE);
		togliEvidenziazione(gericoViews, ArgomentoDaEvidenziare.REGRESSIONE);
		togliEvidenziazione(gericoViews, ArgomentoDaEvidenziare.COERENZA);
		togliEvidenziazione(gericoViews, ArgomentoDaEvidenziare.NORMALITA);
	}

	/**
	 * Metodo che toglie l'evidenziazione riservata a un argomento.
	 * 
	 * @param argomento
	 *            L'argomento di cui togliere l'evidenziazione.
	 */
	private void togliEvidenziazione(final Map<String, JComponent> gericoViews, final ArgomentoDaEvidenziare argomento)
	{
		String codiceCampoEvidenziato = null;
		String descrizioneCampo = null;

		// Restores each field of one topic to the defaults captured by initDefaultBorders, and the
		// accessibility text falls back to the bare description.
		final List<CampoEvidenziato> listaCampiEvidenziati = mMappaEvidenziazioni.get(argomento);
		if (listaCampiEvidenziati != null)
		{
			for (final CampoEvidenziato campoEvidenziato : listaCampiEvidenziati)
			{
				codiceCampoEvidenziato = campoEvidenziato.getCodiceCampo();
				final JComponent component = gericoViews.get(codiceCampoEvidenziato);
				if (component != null)
				{
					// CheckBox is tested before ComboBox, matching evidenzia, which changes only
					// the background of check boxes.
					if (component instanceof CheckBox)
					{
						component.setOpaque(false);
						component.setBackground(mCheckboxDefaultColor);
					}
					else if (component instanceof ComboBox)
					{
						component.setBorder(mComboBoxDefaultBorder);
					}
					else
					{
						// Any component that is neither a check box nor a combo box gets the
						// border captured from a TextField.
						component.setBorder(mDefaultBorder);
					}

					// The bare description is null when no description map was given or the code
					// was absent from it.
					descrizioneCampo = campoEvidenziato.getDescrizioneCampo();
					component.getAccessibleContext().setAccessibleName(descrizioneCampo);
					component.getAccessibleContext().setAccessibleDescription(descrizioneCampo);
				}
				else
				{
					System.err.println("Impossibile determinare l'elemento grafico per il campo " + codiceCampoEvidenziato);
				}
			}
		}
		else
		{
			System.err.println("Impossibile ottenere la lista dei campi da evidenziare per l'argomento " + argomento);
		}
	}

	/**
	 * Costruttore: effettua il caricamento del file xml contenente i dati delle
	 * evidenziazioni e organizza tali dati nella struttura dati
	 * <code>mMappaEvidenziazioni</code>.
	 * 
	 * @param studioDiSettore
	 *            Lo studio di settore in uso: usato per determinare da quale
	 *            file xml leggere.
	 * @param mappaInfoAcc
	 *            Mappa dal codice del campo alla sua descrizione per
	 *            l'accessibilità.
	 */
	public EvidenziatoreCampi(final StudioDiSettore studioDiSettore, final Map<String, JComponent> gericoViews,
			final Map<String, String> mappaInfoAcc)
	{
		// The lower-case study code names both the folder and the resource file, e.g. code "AB01"
		// gives /zallavo/IDPC/studi2017/risorse/dati/ab01/ab01_evid.xml.
		final String codiceStudioLC = studioDiSettore.getCodiceStudio().toLowerCase();
		// The income type picks which XML element each topic uses, and the filter renames the
		// codes; both apply while the map is built.
		final int tipoReddito = studioDiSettore.getTipoReddito();
		final FiltroPosizione filtroOldNew = FiltroPosizione.getInstance(studioDiSettore);

		mMappaEvidenziazioni = initMappaEvidenziazioni(codiceStudioLC, tipoReddito, mappaInfoAcc, filtroOldNew);

		// Defaults are read from the components as they are now, so this object must be created
		// before any highlighting, or a highlight style would be captured as the default.
		initDefaultBorders(gericoViews);
	}

	/**
	 * Captures one default per component kind from the first TextField, ComboBox and CheckBox that
	 * the map's key iteration reaches, and every component of that kind is later reset to that one
	 * value. A kind absent from the map leaves its field null, and resetting then sets a null
	 * border or background.
	 */
	private void initDefaultBorders(final Map<String, JComponent> gericoViews)
	{
		String key = null;
		JComponent component = null;

		Iterator<String> iterator = gericoViews.keySet().iterator();
		while (iterator.hasNext())
		{
			key = iterator.next();
			component = gericoViews.get(key);
			if (component instanceof TextField)
			{
				mDefaultBorder = component.getBorder();
				break;
			}
		}

		iterator = gericoViews.keySet().iterator();
		while (iterator.hasNext())
		{
			key = iterator.next();
			component = gericoViews.get(key);
			if (component instanceof ComboBox)
			{
				mComboBoxDefaultBorder = component.getBorder();
				break;
			}
		}

		iterator = gericoViews.keySet().iterator();
		while (iterator.hasNext())
		{
			key = iterator.next();
			component = gericoViews.get(key);
			if (component instanceof CheckBox)
			{
				// The background is taken, not the border, because check boxes are highlighted by
				// background color.
				mCheckboxDefaultColor = component.getBackground();
				break;
			}
		}
	}

}
