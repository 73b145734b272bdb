package zallavo.IDPC.studi2017.controller;

import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Accompagna il trasferimento delle posizioni su file (StrutturaTrasferimento): fornisce la
 * finestra principale e, finito il trasferimento, ricarica l'elenco delle posizioni trasferibili
 * senza quelle appena trasferite.
 */
public class TrasferimentoCtrl {

	private final MainCtrl owner;

	public TrasferimentoCtrl(MainCtrl owner) {
		this.owner = owner;
	}

	public JFrame getFinestra() {
		return MainCtrl.getFinestra();
	}

	/**
	 * Sostituisce il pannello di trasferimento con uno nuovo; chiamato dal thread del
	 * trasferimento, lavora sul thread degli eventi.
	 */
	public void rimuoviTrasferiti() {
		// Swing work is queued on the event thread, so this returns before the refresh takes
		// place.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				owner.rimuoviPannello();
				// The old panel is removed before the new controller is added.
				Vector<String> param = new Vector<String>();
				param.add("Predisposizione");
				param.add("refresh");
				owner.aggiungiController(param);
			}
		});
	}
}
