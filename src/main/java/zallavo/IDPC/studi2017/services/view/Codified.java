/*
 * Exposes a string code for an object through getCodice.
 */
package zallavo.IDPC.studi2017.services.view;

/**
 * Chiave.
 */
public interface Codified {
    String getCodice();
}
