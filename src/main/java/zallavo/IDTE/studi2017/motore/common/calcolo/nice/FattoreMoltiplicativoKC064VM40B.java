/*
 * Factor 312 for study code VM40B, replacing the base value 1000.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

public class FattoreMoltiplicativoKC064VM40B extends FattoreMoltiplicativoKC064
{
    @Override
    public double getFattoreMoltiplicativo()
    {
        return 312;
    }
}
