/*
 * Adds nothing to the shared WM03x parent, so study WM03C gets 312.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

public class FattoreMoltiplicativoKC064WM03C extends FattoreMoltiplicativoKC064WM03x
{
    @Override
    public double getFattoreMoltiplicativo()
    {
        return super.getFattoreMoltiplicativo();
    }
}
