/*
 * Exposes declared fees, which ValoreAggiuntoG takes as the starting amount of value added.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog;

public interface ICompensi
{
    public double getCompensi();
}
