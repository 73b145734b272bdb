/*
 * Exposes a string identifier for an object through getId.
 */
package zallavo.IDPC.studi2017.services.view;

/**
 * Chiave.
 */
public interface Identifiable {
    String getId();
}
