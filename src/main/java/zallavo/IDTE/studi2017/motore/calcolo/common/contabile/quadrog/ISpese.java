/*
 * Exposes quadro G expense amounts, both single rows and sums of rows, so that ValoreAggiuntoG
 * reads expenses without depending on the implementing class.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog;

public interface ISpese
{
    public double getSpesePerPrestazioni();
    
	public double getSPS_DIP_COCO_TERZI_EURO();
	
	public double getCONS_ALTRO_EURO();
	
	public double getSpesePerPrestazioniDiCoCoCo();
	
	public double getCompensiCorrispostiATerzi();
	
	public double getConsumi();
	
	public double getAltreSpese();

	public double getAltreComponentiNegativeNette();
	
	public double getSpesePerPrestazioniDiLavoroDipendente();

	public double getTOT_SPE();
}
