package zallavo.IDPC.studi2017.beansView;

import zallavo.IDPC.studi2017.services.view.swing.components.TextField;
import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

/**
 * Campo di testo del client senza stile css: il TextField della view con il model del campo come
 * documento.
 */
public class GericoTextField extends TextField implements GericoView {

	public GericoTextField() {
		super(null, null, null, null, null);
	}

	@Override
	public void setGericoModel(GericoModel model) {
		setModel(model);
	}

	@Override
	public void removeAllListeners() {
		// Only action and key listeners are removed; listeners of other kinds stay attached.
		for (ActionListener l : getActionListeners())
			removeActionListener(l);
		for (KeyListener l : getKeyListeners())
			removeKeyListener(l);
	}
}
