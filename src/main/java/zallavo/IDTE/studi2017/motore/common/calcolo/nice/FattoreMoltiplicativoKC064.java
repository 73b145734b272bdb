/*
 * Default factor of 1000, used when the service finds no study-specific subclass.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

public class FattoreMoltiplicativoKC064
{
    public double getFattoreMoltiplicativo()
    {
        return 1000;
    }
}
