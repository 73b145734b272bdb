package zallavo.IDPC.studi2017.common;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Messaggio modale dell'applicazione. Il primo elemento indica il tipo
 * (E errore, C errori bloccanti, A avvertenza, I informazione, Q domanda,
 * W errori sul quadro), gli altri sono le righe del testo.
 * Restituisce l'indice del pulsante premuto:
 * Q 0 = Si', 1 = No; A 0 = Procedi, 1 = Annulla; W 0 = resta, 1 = continua; E, C, I solo OK (0).
 * La chiusura della finestra vale come la scelta prudente (No, Annulla, resta).
 */
public class Messaggio {

	public int lanciaMessaggio(Component parent, Vector messaggio) {
		return lanciaMessaggio(parent, toArray(messaggio));
	}

	public int lanciaMessaggio(Component parent, String[] messaggio) {
		// A missing or null first element means information. The type is trimmed and upper-cased,
		// so "q " counts as Q.
		String tipo = messaggio.length > 0 && messaggio[0] != null ? messaggio[0].trim().toUpperCase() : "I";
		StringBuilder testo = new StringBuilder("<html><body style='width: 360px'>");
		// Text lines start at index 1, so an array holding only the type shows an empty body.
		for (int i = 1; i < messaggio.length; i++) {
			if (i > 1) testo.append("<br>");
			String riga = messaggio[i] == null ? "" : messaggio[i];
			// & is escaped first so the entities added for < and > are not escaped again. The
			// label renders HTML, so unescaped markup in a line would be interpreted.
			testo.append(riga.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>"));
		}
		Object corpo = new JLabel(testo.toString());
		// More than 15 elements, meaning 14 text lines, go in a 440 by 300 scroll pane.
		if (messaggio.length > 15) {
			JScrollPane scroll = new JScrollPane((JLabel) corpo);
			scroll.setPreferredSize(new Dimension(440, 300));
			corpo = scroll;
		}
		String titolo;
		int icona;
		Object[] pulsanti;
		// Index returned when the dialog is closed without a choice.
		int chiusura;
		if (tipo.equals("Q")) {
			titolo = "Domanda"; icona = JOptionPane.QUESTION_MESSAGE;
			pulsanti = new Object[] {"Si'", "No"}; chiusura = 1;
		} else if (tipo.equals("A")) {
			titolo = "Attenzione"; icona = JOptionPane.WARNING_MESSAGE;
			pulsanti = new Object[] {"Procedi", "Annulla"}; chiusura = 1;
		} else if (tipo.equals("W")) {
			titolo = "Attenzione"; icona = JOptionPane.WARNING_MESSAGE;
			pulsanti = new Object[] {"Resta sul quadro", "Continua"}; chiusura = 0;
		} else if (tipo.equals("E") || tipo.equals("C")) {
			titolo = "Errore"; icona = JOptionPane.ERROR_MESSAGE;
			pulsanti = new Object[] {"OK"}; chiusura = 0;
		} else {
			// Any other type, unknown letters included, shows as information.
			titolo = "Informazione"; icona = JOptionPane.INFORMATION_MESSAGE;
			pulsanti = new Object[] {"OK"}; chiusura = 0;
		}
		int scelta = JOptionPane.showOptionDialog(parent, corpo, titolo, JOptionPane.DEFAULT_OPTION,
				icona, null, pulsanti, pulsanti[0]);
		// showOptionDialog returns -1 (CLOSED_OPTION) when the window is closed.
		return scelta < 0 ? chiusura : scelta;
	}

	private static String[] toArray(Vector messaggio) {
		String[] righe = new String[messaggio.size()];
		for (int i = 0; i < righe.length; i++)
			righe[i] = messaggio.elementAt(i) == null ? null : messaggio.elementAt(i).toString();
		return righe;
	}
}
