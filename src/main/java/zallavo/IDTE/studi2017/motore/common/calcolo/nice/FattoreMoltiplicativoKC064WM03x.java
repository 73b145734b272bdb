/*
 * Shared 312 factor inherited by the WM03A to WM03D subclasses.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

public class FattoreMoltiplicativoKC064WM03x extends FattoreMoltiplicativoKC064
{
    @Override
    public double getFattoreMoltiplicativo()
    {
        return 312;
    }
}
