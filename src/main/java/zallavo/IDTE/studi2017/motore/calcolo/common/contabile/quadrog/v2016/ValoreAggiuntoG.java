/*
 * Computes value added as declared fees minus administrator fees, third-party fees, consumption
 * and other expenses. Every amount comes from the compensi and spese objects obtained from the
 * Calcolo passed in. The class reads no fields of its own from posizione, so init does nothing.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;

import java.util.Hashtable;

/**
 * Valore aggiunto
 * Formule relative al quadro G
 */
public class ValoreAggiuntoG extends CalcoloDiGerico implements IValoreAggiunto
{
    private ICompensi mFormuleCompensi;
    private ISpese mFormuleSpese;

	public ValoreAggiuntoG(Hashtable posizione, Calcolo calcolo) throws Exception
	{
		super(posizione);

		// These are assigned only after super(posizione) returns, so any code the constructor
		// chain runs before this point sees them as null.
		mFormuleCompensi = calcolo.getCompensi();
		mFormuleSpese = calcolo.getSpese();

	}

	@Override
	protected void init(Hashtable posizione) throws Exception
	{
		// I valori sono forniti da compensi e spese
	}

	@Override
	public double getValoreAggiunto()
	{
		double CompensiDichiarati = mFormuleCompensi.getCompensi();
		double SpesePerPrestazioniDiCoCoCo = mFormuleSpese.getSpesePerPrestazioniDiCoCoCo();
        double CompensiCorrispostiATerzi = mFormuleSpese.getCompensiCorrispostiATerzi();
        double Consumi = mFormuleSpese.getConsumi();
        double AltreSpese = mFormuleSpese.getAltreSpese();


        // Employee expenses are not subtracted. Example: fees 50000 minus 5000, 3000, 10000 and
        // 2000 gives 30000; the result can be negative.
        double ValoreAggiunto =
                CompensiDichiarati
                -
                SpesePerPrestazioniDiCoCoCo
                -
                CompensiCorrispostiATerzi
                -
                Consumi
                -
                AltreSpese;

		return ValoreAggiunto;
	}
	
}
