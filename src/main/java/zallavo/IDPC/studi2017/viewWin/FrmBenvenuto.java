package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Classe che realizza un JPanel con l'immagine visualizzata scalata
 * adeguatamente a seconda della dimensione del panel.
 *
 */
public class FrmBenvenuto extends JPanel
{
	/**
	 * Variabili membro
	 */
	private ImageIcon mBackgroundImg;
	private int mBackgroundImageWidth;
	private int mBackgroundImageHeight;
	private double mFormFactor;
	
	/**
	 * Costruttore
	 *
	 * @param path	Percorso dell'immagine da caricare.
	 */
	public FrmBenvenuto(String path)
	{
		super();

		setName("PannelloBenvenuto");
		setLayout(new BorderLayout());
		
		//Carico l'immagine
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		URL url = lettoreRisorse.leggiUrlDaJar(path);
		
		mBackgroundImg = new ImageIcon(url);
		
		mBackgroundImageWidth = mBackgroundImg.getIconWidth();
		mBackgroundImageHeight = mBackgroundImg.getIconHeight();
		
		// Aspect ratio width/height, e.g. 800x600 gives 1.333; if the icon failed to load its
		// sizes are -1, giving a ratio of 1.
		mFormFactor = mBackgroundImageWidth / (double)mBackgroundImageHeight;
	}
	
	/**
	 * Overriding del metodo PAINT del JPanel
	 *
	 * @param g		Contesto grafico.
	 */
	@Override
    public void paint(Graphics g)
    {
		// Read on every paint so the image follows resizing; a zero size leaves nothing visible to
		// draw.
		int panelWidth = this.getWidth();
		int panelHeight = this.getHeight();
		
		//Setto il colore di sfondo del plate
		g.setColor(IConstGraphics.PANEL_BENVENUTO_BG_COLOR);
		
		//Disegno il rettangolo di background
		g.fillRect(0, 0, panelWidth - 1, panelHeight - 1);
		
		int imgWidth = mBackgroundImageWidth;
		int imgHeight = mBackgroundImageHeight;
		
		//Verifichiamo se la larghezza o l'altezza dell'immagine sono maggiori del pannello!
		if(mBackgroundImageWidth >= panelWidth && mBackgroundImageHeight >= panelHeight)
		{
			//Verifichiamo quale delle due dimensioni del pannello è la più grande
			if(panelWidth >= panelHeight)
			{
				//Disegniamo l'img considerando il pannello nel lato maggiore
				imgWidth = (int)(panelHeight * mFormFactor);
				imgHeight = panelHeight;
			}
			else
			{
				//Disegniamo l'img considerando il pannello nel lato maggiore
				imgWidth = panelWidth;
				// Height follows the ratio, e.g. a 400 wide panel and a ratio of 1.333 give 300.
				imgHeight = (int)(panelWidth / mFormFactor);
			}
		}
		else
		{
			if(mBackgroundImageWidth >= panelWidth)
			{
				//Disegniamo l'img considerando il pannello nel lato maggiore
				imgWidth = panelWidth;
				imgHeight = (int)(panelWidth / mFormFactor);
			}
			
			// Runs after the width check, so when only the height is too large it wins and the
			// width is derived from the panel height.
			if(mBackgroundImageHeight >= panelHeight)
			{
				//Disegniamo l'img considerando il pannello nel lato maggiore
				imgWidth = (int)(panelHeight * mFormFactor);
				imgHeight = panelHeight;
			}
		}
		
		//Setto l'immagine di background
		if(mBackgroundImg != null)
		{
			//Setto l'immagine sull'area grafica
			g.drawImage(mBackgroundImg.getImage(), (this.getWidth()-imgWidth)/2, (this.getHeight()-imgHeight)/2, imgWidth, imgHeight, null);
		}		
    }

}
