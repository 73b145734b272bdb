package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;

import java.util.Hashtable;

public class Spese extends CalcoloDiGerico implements ISpese
{
	// QUADRO G - RIGO 5 - CAMPO 1
	private double G00501;
	// QUADRO G - RIGO 6 - CAMPO 1
	private double G00601;
	// QUADRO G - RIGO 7 - CAMPO 1
	private double G00701;
	// QUADRO G - RIGO 8 - CAMPO 1
	private double G00801;
	// QUADRO G - RIGO 9 - CAMPO 1
	private double G00901;

	// QUADRO G - RIGO 12 - CAMPO 1
	private double G01201;

	// QUADRO G - RIGO 20 - CAMPO 1
	private double G02001;
	// QUADRO G - RIGO 21 - CAMPO 1
	private double G02101;



	/**
	 * All eight fields are loaded in init before any getter runs.
	 */
	public Spese(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception
	{
		G00501 = getDoubleValue(posizione,"G00501");
		G00601 = getDoubleValue(posizione,"G00601");
		G00701 = getDoubleValue(posizione,"G00701");
		G00801 = getDoubleValue(posizione,"G00801");
		G00901 = getDoubleValue(posizione,"G00901");

		G01201 = getDoubleValue(posizione,"G01201");

		// Rows 20 and 21 are also read by CanoniG; here they are only subtracted from rigo 12.
		G02001 = getDoubleValue(posizione,"G02001");
		G02101 = getDoubleValue(posizione,"G02101");
	}



	/**
	 * Spese per prestazioni di lavoro dipendente
	 * @return G00501
	 */
	@Override
	public double getSpesePerPrestazioniDiLavoroDipendente()
	{
		return G00501;
	}

	/**
	 * Compensi corrisposti ad amministratori, sindaci e revisori
	 * @return G00601
	 */
	@Override
	public double getSpesePerPrestazioniDiCoCoCo()
	{
		return G00601;
	}

	/**
	 * Compensi corrisposti a terzi per prestazioni direttamente afferenti ai servizi ed alle vendite
	 * @return G00701
	 */
	@Override
	public double getCompensiCorrispostiATerzi()
	{
		return G00701;
	}

	/**
	 * Consumi
	 * @return G00801
	 */
	@Override
	public double getConsumi()
	{
		return G00801;
	}

	/**
	 * Altre spese
	 * @return G00901
	 */
	@Override
	public double getAltreSpese()
	{
		return G00901;
	}

	/**
	 * Spese per prestazioni
	 * @return G00501 + G00601
	 */
	@Override
	public double getSpesePerPrestazioni()
	{
		// Only rows 5 and 6; rigo 7 is excluded here but included in getSPS_DIP_COCO_TERZI_EURO.
		return  G00501 + G00601;
	}
	
	/**
	 * SPESE PER PRESTAZIONI DI LAVORO DIPENDENTE + COMPENSI AMMINISTRATORI E TERZI
	 * @return G00501 + G00601 + G00701
	 */
	@Override
	public double getSPS_DIP_COCO_TERZI_EURO()
	{
		return  G00501 + G00601 + G00701;
	}
	
	/**
	 * CONSUMI + ALTRE SPESE (RIGHE 8+9 EURO)
	 * @return G00801 + G00901
	 */
	@Override
	public double getCONS_ALTRO_EURO()
	{
		return  G00801 + G00901;
	}

	/**
	 * Totale delle spese indicate nei righi da 5 a 9, colonna 1.
	 * @return G00501 + G00601 + G00701 + G00801 + G00901
	 */
	@Override
	public double getTOT_SPE()
	{
		// No term is clamped, so the total equals the plain sum of the five rows.
		double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
		return TOT_SPE;
	}


	/**
	 * Altre componenti negative di reddito nette di maggiore entità
	 * G01201 - G02001 - G02101
	 */
	@Override
	public double getAltreComponentiNegativeNette()
	{
		//(“0”, in caso di importo negativo)
		return MAX(
				G01201
				-
				G02001
				-
				G02101
				,
				0
		);
	}

}
