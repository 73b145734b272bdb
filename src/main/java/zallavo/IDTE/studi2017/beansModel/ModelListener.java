/*
 * Callback a model calls through modelChanged when its value changes.
 */
package zallavo.IDTE.studi2017.beansModel;

import java.util.EventListener;

public interface ModelListener extends EventListener {

	void modelChanged(ModelEvent e);
}
