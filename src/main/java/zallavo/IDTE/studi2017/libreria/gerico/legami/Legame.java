/*
 * Single-method contract that takes a LegameInfo and a string-keyed map of GericoModel, returning
 * a boolean.
 */
package zallavo.IDTE.studi2017.libreria.gerico.legami;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Map;

public interface Legame {
    boolean bind(LegameInfo legameInfo, Map<String, GericoModel> modelli);
}
