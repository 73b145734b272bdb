/*
 * Builds an opaque, bold, centred label whose background shade is chosen by a numeric style or by
 * a negative flag, with the font family and size given by the caller.
 */
package zallavo.IDPC.studi2017.menu;

import zallavo.IDPC.studi2017.view.IConstGraphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class EsitoLabel extends JLabel
{
  public EsitoLabel(String TipoFont, int DimFont, int Stile)
  {
   this.setOpaque(true);
   this.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);

   // Style 0 gives the dark intermediate blue, styles 1 and 3 the light intermediate blue, and
   // style 2 the light blue; text is black in all four.
   switch(Stile){
  	case 0:
  	  this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
  	  this.setForeground(Color.black);
  	  break;
  	case 1:
  	  this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
  	  this.setForeground(Color.black);
  	  break;
  	case 2:
  	  this.setBackground(IConstGraphics.AZZURRO_CHIARO);
  	  this.setForeground(Color.black);
  	  break;
  	case 3:
  	  this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
  	  this.setForeground(Color.black);
  	  break;
  	// Any other style keeps the label's default colours.
  	default:
   }

   this.setHorizontalTextPosition(SwingConstants.CENTER);
   this.setFont(new Font(TipoFont,Font.BOLD,DimFont));
   this.setVerticalAlignment(SwingConstants.CENTER);
   this.setHorizontalAlignment(SwingConstants.CENTER);
   // All three size hints are zero, so a layout that honours them would collapse the label; its
   // size must come from a layout that stretches its components.
   this.setMaximumSize(new Dimension(0, 0));
   this.setPreferredSize(new Dimension(0, 0));
   this.setMinimumSize(new Dimension(0, 0));
  }

  public EsitoLabel(String TipoFont,int DimFont,boolean negativo){
   this.setOpaque(true);
   this.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
   // True matches style 0 and false matches styles 1 and 3.
   if(negativo){
  	   this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
  	   this.setForeground(Color.black);
   }else{
	   this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
  	   this.setForeground(Color.black);
   }
   this.setHorizontalTextPosition(SwingConstants.CENTER);
   this.setFont(new Font(TipoFont,Font.BOLD,DimFont));
   this.setVerticalAlignment(SwingConstants.CENTER);
   this.setHorizontalAlignment(SwingConstants.CENTER);
   this.setMaximumSize(new Dimension(0, 0));
   this.setPreferredSize(new Dimension(0, 0));
   this.setMinimumSize(new Dimension(0, 0));
  }
}
