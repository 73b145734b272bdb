package zallavo.IDPC.v1.pdf.stampasdsxml.common;

/**
 * Interfaccia dedita alla creazione dimensione delle tabelle
 * 
 */
public interface DimensioniTabelle
{
	/* Deve essere sempre a 100*/
	public static final float[] LARGHEZZA_COLONNE_BASE = new float[] { 12, 88 };
	
	/* Deve essere sempre a 100*/
	public static final float[] LARGHEZZA_COLONNE_INTESTAZIONE = new float[] { 12, 30, 58 };

	/* Per le intestazioni intere delle box */
	public static final float[] LARGHEZZA_COLONNE_INTESTAZIONE_BOX = new float[] { 12, 30, 58 };
	
	/* Pagine di copertina */
	public static final float[] LARGHEZZA_COLONNE_COPERTINA = new float[] { 10, 80, 10};
	
	/* Pagina di copertina parte RIEPILOGO POSIZIONE */
	public static final float[] LARGHEZZA_COLONNE_COPERTINA_RIEPILOGO_POSIZIONE = new float[] { 35, 65 };
}
