package zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.costruzioni.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.RimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

import java.util.Hashtable;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.costruzioni.v2016
 * 
 * <B>TIPO</B>:<BR>
 * FCCostruzioni
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Calcola il Fattore Correttivo per le costruzioni.
 */
public class FCCostruzioni extends CalcoloDiGerico
{
	private double F01601, F01602, F01701, F01801, F01802, F01901, F01905, F02002, F02501;
	private IRimanenzeEsistenzeProdotti mFormuleRimanenzeEsistenzeProdotti;
	
	/**
	 * Costruttore
	 *
	 * @param pEntita
	 * @param pStudio
	 * @throws Exception
	 */
	public FCCostruzioni(Hashtable pEntita, IStudioConEsistenzeRimanenzeProdotti pStudio) throws Exception
	{
		super(pEntita);
		// Both FC and FC_NEW take opening and closing stock from this helper, which is built on
		// the same entity data.
		mFormuleRimanenzeEsistenzeProdotti = new RimanenzeEsistenzeProdotti(pEntita, pStudio);
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Metodo di inizializzazione.
	 *
	 * @param pPosizione
	 * @throws Exception
	 */
	@Override
	protected void init(Hashtable pPosizione) throws Exception
	{
		// init reads the fields through the base class, and the denominator depends on these
		// values having been loaded first.
		F01601 = getDoubleValue(pPosizione, "F01601");
		F01602 = getDoubleValue(pPosizione, "F01602");
		
		F01701 = getDoubleValue(pPosizione, "F01701");
		F01801 = getDoubleValue(pPosizione, "F01801");
		F01802 = getDoubleValue(pPosizione, "F01802");
		F01901 = getDoubleValue(pPosizione, "F01901");
		F01905 = getDoubleValue(pPosizione, "F01905");
		F02002 = getDoubleValue(pPosizione, "F02002");
		F02501 = getDoubleValue(pPosizione, "F02501");
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Calcola il fattore correttivo individuale FC.
	 * 
	 * @param pCalcolo
	 * @return fattore correttivo individuale FC.
	 * @throws Exception
	 */
	public double calcolaFC(Calcolo pCalcolo) throws Exception
	{
		double FC = 1;
		
		double NUMER_FC = getNUMER_FC();
		
		double NUMER_FC_POS = Math.max(NUMER_FC, 0);
		
		// When the numerator is zero or negative, meaning closing stock did not exceed opening
		// stock, FC stays at 1 and the denominator is never computed.
		if (NUMER_FC_POS != 0)
		{
			double CVPROD_POS_COSTR_EURO = pCalcolo.getCvProd().getCVPROD_POS_EURO();
			
			double DENOM_FC = getDENOM_FC(CVPROD_POS_COSTR_EURO);
			
			// A zero denominator gives the neutral factor 1 and avoids a division by zero.
			if (DENOM_FC == 0)
			{
				FC = 1;
			}
			else if (NUMER_FC > DENOM_FC)
			{
				FC = 0;
			}
			else
			{
				// For example, a numerator of 20 and a denominator of 100 give FC = 0.8.
				FC = 1 - (NUMER_FC_POS / DENOM_FC);
			}
		}
		
		return FC;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Calcola il fattore correttivo individuale FC_NEW.
	 * 
	 * @param pCalcolo
	 * @param FC
	 * @param CostiResidualiDiGestione
	 * @param Costi_MAX
	 * @return fattore correttivo individuale FC_NEW.
	 * @throws Exception
	 */
	public double calcolaFC_NEW(Calcolo pCalcolo, double FC, double CostiResidualiDiGestione, double Costi_MAX) throws Exception
	{
		double FC_NEW = 1;
		
		double NUMER_FC_NEW = getNUMER_FC();
		
		double NUMER_FC_NEW_POS = Math.max(NUMER_FC_NEW, 0);
		
		if (NUMER_FC_NEW_POS != 0)
		{
			double CVPROD_POS_COSTR_EURO = pCalcolo.getCvProd().getCVPROD_POS_EURO();
			
			// The new denominator adds (CostiResidualiDiGestione - Costi_MAX) to DENOM_FC, so it
			// can be smaller than DENOM_FC or even negative.
			double DENOM_FC_NEW = getDENOM_FC_NEW(CVPROD_POS_COSTR_EURO, CostiResidualiDiGestione, Costi_MAX);
			
			if (DENOM_FC_NEW == 0)
			{
				FC_NEW = 1;
			}
			else if (NUMER_FC_NEW > DENOM_FC_NEW)
			{
				FC_NEW = 0;
			}
			else
			{
				FC_NEW = 1 - (NUMER_FC_NEW_POS / DENOM_FC_NEW);
			}
		}
		
		//FC_NEW computato non deve essere mai inferiore a FC.
		
		if (FC_NEW < FC)
		{	
			FC_NEW = FC;
		}
		
		return FC_NEW;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Calcola il numeratore.
	 *
	 * @return NUMER_FC
	 */
	private double getNUMER_FC()
	{
		double Esistenze_iniziali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double Rimanenze_finali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
		
		// The numerator is the growth in construction stock: closing value minus opening value.
		return Rimanenze_finali_costr_euro - Esistenze_iniziali_costr_euro;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Calcola il denominatore.
	 *
	 * @param CVPROD_POS_COSTR_EURO
	 * @return DENOM_FC
	 */
	private double getDENOM_FC(double CVPROD_POS_COSTR_EURO)
	{
		// Each paired field contributes only its positive difference, while F01701, F02002 and
		// F02501 are added as they are.
		return CVPROD_POS_COSTR_EURO + MAX(F01601 - F01602, 0) + F01701 + F02002 + MAX(F01801 - F01802, 0) + MAX(F01901 - F01905, 0) + F02501;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Calcola il denominatore_new.
	 *
	 * @param CVPROD_POS_COSTR_EURO
	 * @param CostiResidualiDiGestione
	 * @param Costi_MAX
	 * @return DENOM_FC_NEW
	 */
	private double getDENOM_FC_NEW(double CVPROD_POS_COSTR_EURO, double CostiResidualiDiGestione, double Costi_MAX)
	{
		double DENOM_FC = getDENOM_FC(CVPROD_POS_COSTR_EURO);
		double DENOM_FC_NEW = DENOM_FC + (CostiResidualiDiGestione - Costi_MAX);
		
		return DENOM_FC_NEW;
	}
}
