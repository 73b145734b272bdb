/*
 * Empty public class with no fields or methods, so it adds nothing beyond Object.
 */
package zallavo.IDTE.studi2017.motore.calcolo.differenziali;

public class Differenziali {

}
