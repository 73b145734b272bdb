/*
 * Event whose only content is the model that changed, given as its source.
 */
package zallavo.IDTE.studi2017.beansModel;

import java.util.EventObject;


public class ModelEvent extends EventObject {

	public ModelEvent(Object source) {
		super(source);
	}
}
