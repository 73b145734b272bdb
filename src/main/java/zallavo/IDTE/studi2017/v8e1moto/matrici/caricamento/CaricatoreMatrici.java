/*
 * Declares the contract for loaders that fill a Motore with matrices for a study, either with a
 * region or, through caricaMatriciProf, without one.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento;

import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.v8e1moto.Motore;

public interface CaricatoreMatrici {
  public void caricaMatrici(Motore motore, String codiceStudio, String codiceRegione) throws CaricatoreRisorsaException;

  public void caricaMatriciProf(Motore motore, String codiceStudio) throws CaricatoreRisorsaException;
}
