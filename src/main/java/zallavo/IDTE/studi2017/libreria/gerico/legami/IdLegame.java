/*
 * Two constants with no fields, usable through name() or valueOf lookups.
 */
package zallavo.IDTE.studi2017.libreria.gerico.legami;

public enum IdLegame {
    NumeroComplessivoQuadriMultipli,
    ProvinciaDaCodiceCatastale,
}
