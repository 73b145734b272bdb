package zallavo.IDPC.studi2017.view.swing.building;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.swing.components.BoxFiller;
import zallavo.IDPC.studi2017.services.view.swing.components.Label;
import zallavo.IDPC.studi2017.services.view.swing.components.Panel;
import zallavo.IDPC.studi2017.services.view.swing.components.ScrollPane;
import zallavo.IDPC.studi2017.services.view.swing.components.SplitPane;
import zallavo.IDPC.studi2017.services.view.swing.components.VerticalScrollingForcedPanel;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;
import zallavo.IDPC.studi2017.view.swing.PosizionePanel;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TitoloType;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.math.BigInteger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * Builds the standard form view step by step and keeps the current main content, fragment, hbox
 * and grid position between calls, so the order of calls decides where each component ends up.
 */
public class CostruttoreViewStandard {
	
	public static final int NO_SPAN = 1;
	

	public static final int VERTICAL_SCROLL_INCREMENT = 25;
	
	
	public static final int MAIN_CONTENT_SPLIT_POSITION = 150;
	
	public static final String STYLECLASS_RIGHETTA = "righetta";
	
	private static final String ID_MAIN_PANEL = "main";
	
	private static final String STYLECLASS_MAIN_CONTENT_PANEL = "mainContentPanelClass";

	
	private static final String ID_MAIN_CONTENT_PANEL_SX = "mainContentPanelSx";
	
	private static final String STYLECLASS_MAIN_CONTENT_PANEL_SX = "mainContentPanelSxClass";
	

	private static final String ID_MAIN_CONTENT_PANEL_DX = "mainContentPanelDx";
	
	public static final String STYLECLASS_MAIN_CONTENT_PANEL_DX = "mainContentPanelDxClass";
	
	private static final String STYLECLASS_MAIN_CONTENT_FRAGMENT_PANEL_DX = "mainContentFragmentPanelDxClass";
	
	
	private static final String STYLECLASS_MAIN_CONTENT_SCROLLPANE_PANEL_DX = "mainContentScrollpanePanelDxClass";
	
	
	private static final String ID_MAIN_CONTENT_PANEL_SX_LABEL_1 = "sxContentTitolo1Label";
	
	private static final String ID_MAIN_CONTENT_PANEL_SX_LABEL_2 = "sxContentTitolo2Label";
	
	
	private PosizionePanel mPosizionePanel;
	
	
	private SplitPane mCurrentMainContent;
	
	
	private Label mCurrentSxContentTitolo1Label;
	private Label mCurrentSxContentTitolo2Label;
	
	private VerticalScrollingForcedPanel mCurrentDxContent;

	private Panel mCurrentDxContentFragment;
	
	private Panel mCurrentHbox;

	private int mElementiHboxRimanenti;
	
	private int mCurrentRowIndex;
	
	private int mCurrentColIndex;
	
	
	private LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo>mLayoutConstraintsFactory= new GridBagLayoutConstraintsFactory();
	
	
	private boolean mIsPresenteAlmenoUnCampoNellaRigaPrecedente;
	
	
	public CostruttoreViewStandard(Css css){
		creaMainPanel(css);
	}
	
	
	public LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> getLayoutConstraintsFactory() {
		return mLayoutConstraintsFactory;
	}
	
	
	public PosizionePanel getPosizionePanel() {
		return mPosizionePanel;
	}


	private void creaMainPanel(Css css) {
		mPosizionePanel=new PosizionePanel(ID_MAIN_PANEL, null, null, mLayoutConstraintsFactory, css);
	}
	
	
	/**
	 * Requires createNewCurrentMainContent to have been called first, since every case reads
	 * mCurrentMainContent. The panel and quadro labels are only stored here and are placed later
	 * by creaPanelSpallaSinistra.
	 */
	public void setTitolo(TitoloType titolo, IndiceTitolo indiceTitolo, Css css) {
		switch(indiceTitolo) {
		
		case titoloTab:{
			mCurrentMainContent.setTitle(titolo.getContent());
			//aggiunge un nuovo tab al tabbedPane, usando come titolo del tab lo stesso 
			//titolo impostato come titolo del pannello
			mPosizionePanel.getFormsTabbedPane().add(titolo.getContent(), mCurrentMainContent);
			break;
		}
		
		case titoloPannello:{
			mCurrentSxContentTitolo2Label=creaLabelTitolo(titolo, ID_MAIN_CONTENT_PANEL_SX_LABEL_2, css);
			break;
		}
		
		case titoloQuadro:{
			mCurrentSxContentTitolo1Label=creaLabelTitolo(titolo, ID_MAIN_CONTENT_PANEL_SX_LABEL_1, css);
			break;
		}
		
		default: throw new IllegalArgumentException("ERRORE! IndiceTitolo non gestito: "+indiceTitolo.name());
		
		}
	}


	private Label creaLabelTitolo(TitoloType titolo, String suffissoIdLabel, Css css) {
		// The label id is the main content's name followed by the suffix, so ids are unique only
		// while main content names are unique.
		String idPanel=mCurrentMainContent.getName();
		String idLabel=idPanel+suffissoIdLabel;
		String text=titolo.getContent();
		String style=titolo.getStyle();
		String styleClass=titolo.getStyleClass();
		return new Label(idLabel, text, style, styleClass, css);
	}

	
	
	
	/**
	 * Each stored title label is used once and then cleared, so a second call without new titles
	 * builds an empty left panel.
	 */
	public Panel creaPanelSpallaSinistra(Css css) {
		String idPanel=mCurrentMainContent.getName();
		Panel panelSpallaSX=new Panel(idPanel+ID_MAIN_CONTENT_PANEL_SX, null, STYLECLASS_MAIN_CONTENT_PANEL_SX, css);
		panelSpallaSX.setLayout(new BoxLayout(panelSpallaSX, BoxLayout.PAGE_AXIS));
		
		//aggiunge le label del contenuto della spalla sinistra del pannello corrente 
		if(mCurrentSxContentTitolo1Label!=null){
			panelSpallaSX.add(mCurrentSxContentTitolo1Label);
			mCurrentSxContentTitolo1Label=null;  //azzera per farla usare solo una volta
		}
		if(mCurrentSxContentTitolo2Label!=null){
			panelSpallaSX.add(mCurrentSxContentTitolo2Label);
			mCurrentSxContentTitolo2Label=null;  //azzera per farla usare solo una volta
		}
		
		mCurrentMainContent.setLeftComponent(panelSpallaSX);
		

		return panelSpallaSX;
	}
	
	
	/**
	 * A null style class falls back to the default main content class; the same fallback pattern
	 * is used by the fragment, hbox and multiple-content builders.
	 */
	public void createNewCurrentMainContent(String id, String style, String styleClass, Css css) {
		if(styleClass==null){
			styleClass=STYLECLASS_MAIN_CONTENT_PANEL;
		}
		
		//se esiste gia' un "currentDxContentFragment" vi aggiunge una "righetta" finale
		if(mCurrentDxContentFragment!=null){
			aggiungiRighetta(css);
		}
		
		// Reset so that the first row of the new content does not get a righetta left over from
		// the previous content.
		mIsPresenteAlmenoUnCampoNellaRigaPrecedente=false;
		
		// The divider is placed 150 pixels from the left, which gives the left title area its
		// width.
		mCurrentMainContent=new SplitPane(id, style, styleClass, css);	
		mCurrentMainContent.setDividerLocation(MAIN_CONTENT_SPLIT_POSITION);
		
	
		mCurrentDxContent=new VerticalScrollingForcedPanel(id+ID_MAIN_CONTENT_PANEL_DX,
				VERTICAL_SCROLL_INCREMENT, null, STYLECLASS_MAIN_CONTENT_PANEL_DX, css);
		mCurrentDxContent.setLayout(new BoxLayout(mCurrentDxContent, BoxLayout.PAGE_AXIS));


		ScrollPane scrollPane=new ScrollPane(null, null, STYLECLASS_MAIN_CONTENT_SCROLLPANE_PANEL_DX, css);
		scrollPane.setViewportView(mCurrentDxContent);
		mCurrentMainContent.setRightComponent(scrollPane);
	
	}
	
	
	public void createNewCurrentDxContentFragment(String id, String style, String styleClass, Css css) {
		if(styleClass==null){
			styleClass=STYLECLASS_MAIN_CONTENT_FRAGMENT_PANEL_DX;
		}
		mCurrentDxContentFragment = new Panel(id, style, styleClass, css);
		mCurrentDxContentFragment.setLayout(new GridBagLayout());
		mCurrentDxContent.add(mCurrentDxContentFragment);
		
		//"-1" indica che il panel e' vuoto (tutto parte da 0)
		mCurrentRowIndex=-1;
	}
	
	
	public void createNewCurrentHbox(String id, String style, String styleClass, BigInteger colSpanBi, BigInteger rowSpanBi,
			Css css, int elementiPresenti) {
		
		if(styleClass==null){
			styleClass=STYLECLASS_MAIN_CONTENT_FRAGMENT_PANEL_DX;
		}
		mCurrentHbox = new Panel(id, style, styleClass, css);
		mCurrentHbox.setLayout(new BoxLayout(mCurrentHbox, BoxLayout.LINE_AXIS));
		// The hbox panel itself must go into the fragment, so the counter is zeroed before
		// addCell; only afterwards does it count the children that addCell will route into the
		// hbox.
		mElementiHboxRimanenti=0;  //lo pone a zero in modo che il panel dell'hbox venga aggiunto al fragment e non a se stesso
		addCell(mCurrentHbox, colSpanBi, rowSpanBi, mLayoutConstraintsFactory, css);
		// Each of the next elementiPresenti calls to addCell goes into the hbox and does not
		// advance mCurrentColIndex; a value of zero or less sends the next component straight to
		// the fragment.
		mElementiHboxRimanenti=elementiPresenti;
	}
	
	
	
	public void createNewCurrentDxMultipleContent(String id, String style, String styleClass, Css css) {
		if(styleClass==null){
			styleClass=STYLECLASS_MAIN_CONTENT_FRAGMENT_PANEL_DX;
		}
		
		//crea il componente per contenere i panels (e lo aggiunge a currentDxContent) solo la prima volta
		//che viene chiamato il metodo
		if(mPosizionePanel.getFormsTabbedPane().getMultiplePanelTabbedPane()==null){
			mPosizionePanel.getFormsTabbedPane().createMultiplePanelTabbedPane(css);
			mCurrentDxContent.add(mPosizionePanel.getFormsTabbedPane().getMultiplePanelTabbedPane());
		}
		
		mCurrentDxContentFragment = new Panel(id, style, styleClass, css);
		mCurrentDxContentFragment.setLayout(new GridBagLayout());
		//NOTA: l'add del pannello avviene direttamente sulla lista dei pannelli
		mPosizionePanel.getFormsTabbedPane().getMultiplePanelTabbedPane().getPanelList().add(mCurrentDxContentFragment);
		
		//"-1" indica che il panel e' vuoto (tutto parte da 0)
		mCurrentRowIndex=-1;
	}
	
	
	public void incrementColIndex(int colSpan) {
		mCurrentColIndex+=colSpan;
	}
	
	/**
	 * mette a true se e' stato inserito almeno un campo nella riga corrente
	 * (false se e' vuota). Questo permette di inserire una 'righetta' 
	 * alla fine di ogni riga che contiene al suo interno almeno un elemento
	 */
	public void setIsPresenteAlmenoUnCampoNellaRigaPrecedente(boolean bool) {
		mIsPresenteAlmenoUnCampoNellaRigaPrecedente=bool;
		
	}
	
	public void incrementRowIndex(Css css) {
		// A righetta is added only after a row that had at least one field; empty rows get none,
		// and the flag is cleared so the same row never gets two.
		if(mIsPresenteAlmenoUnCampoNellaRigaPrecedente){
			aggiungiRighetta(css);
			mIsPresenteAlmenoUnCampoNellaRigaPrecedente=false;
		}
		mCurrentColIndex=0;  //torna alla prima cella della riga
		mCurrentRowIndex++;
	}

	
	//NOTA: aggiunge una "righetta" su una nuova riga del fragment corrente
	private void aggiungiRighetta(Css css) {
		
		// The righetta always takes a fresh row of its own, so the row index moves one past the
		// last row used; the following incrementRowIndex then moves one further again.
		mCurrentRowIndex++;
		BoxFiller filler=new BoxFiller(null, null, CostruttoreViewStandard.STYLECLASS_RIGHETTA, css);
		filler.setFocusable(false);
		// The filler spans 20 columns starting at column 0, so a row with more than 20 columns is
		// only partly covered.
		BigInteger colSpan=new BigInteger("20"); 
		mCurrentDxContentFragment.add(filler, 0, mCurrentRowIndex, colSpan, BigInteger.ONE, mLayoutConstraintsFactory, css);
	}
	
	public void addCell(JComponent component, BigInteger colSpanBi, BigInteger rowSpanBi,
			LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory,
			Css css) {
		
		evidenziaCellePerDebug(component, Color.RED, 1);
		
		//finche' restano elementi dell'hbox corrente il componente va nell'hbox, altrimenti nel fragment
		if(mElementiHboxRimanenti>0){
			mElementiHboxRimanenti--;
			mCurrentHbox.add(component);
		} else {
			//l'add del fragment restituisce la larghezza occupata, con cui
	        //si incrementa il currentColIndex
			int gridwidth=mCurrentDxContentFragment.add(component, mCurrentColIndex, mCurrentRowIndex, colSpanBi, rowSpanBi, layoutConstraintsFactory, css);
			mCurrentColIndex+=gridwidth;
		}
	}
	
	private void evidenziaCellePerDebug(JComponent component, Color color, int thickness) {
		// The "ddg" setting disables the debug borders; when it is false every added cell gets a
		// red one-pixel border, and fillers get a 5x5 preferred size so that they show up.
		boolean debugGraficoDisabilitato=SettaggiSviluppo.getEsito("ddg");
		if(!debugGraficoDisabilitato){
			component.setBorder(BorderFactory.createLineBorder(color, thickness));
			if(component instanceof BoxFiller){
				((BoxFiller) component).setPreferredSize(new Dimension(5, 5));
			}
		}
		
	}
	

	public enum IndiceTitolo{
		titoloTab, 
		titoloPannello,
		titoloQuadro;
	}
}
