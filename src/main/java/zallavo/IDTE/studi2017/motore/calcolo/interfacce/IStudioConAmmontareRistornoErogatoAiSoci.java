/*
 * Contract for one double amount of rebate paid to members; the getter may throw any Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IStudioConAmmontareRistornoErogatoAiSoci {

	public double getAmmontareRistornoErogatoAiSoci() throws Exception;

}
