/*
 * Keeps a table of apprentice contracts and the two expense totals X01 and X02 in the Riduzioni
 * model in step as rows are added and removed. The constructor resets the input fields, registers
 * itself on the Inserisci and Elimina buttons, counts the filled rows and recomputes both totals
 * from the given array. Filled rows sit contiguously from index 0, and the first row whose column
 * 0 is null marks the end. Insert appends at that end, and delete shifts later rows up.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.modelSession.ModelTabellaSconti;
import zallavo.IDPC.studi2017.modelSession.Riduzioni;
import zallavo.IDPC.studi2017.viewWin.FrmScontiApprendisti;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

public final class ScontiApprendistiCtrl implements ActionListener {

	private Riduzioni riduzioni;
	private FrmScontiApprendisti pannello;

	private ModelTabellaSconti modelloTabella = null;
	String[] nomiColonne = new String[] { "Durata contratto", "Inizio contratto", "Spese sostenute",
			"Spese calcolate" };

	/**
	 * Backing array of four-string rows matching nomiColonne; columns 2 and 3 hold the whole
	 * numbers the totals are summed from. eliminaRiga copies 1000 rows into it, so it must have at
	 * least 1000 rows.
	 */
	String[][] datiTabella;

	/**
	 * Number of filled rows, equal to the index of the first row with a null column 0.
	 */
	int numeroRigheTabella = 0;

	/**
	 * Static, so shared by every instance; set after a successful insert or delete.
	 */
	static public boolean aggiornamentoAvvenutoAppr = false;

	private RiduzioniCtrl riduzioniCtrl = null;

	public ScontiApprendistiCtrl(Riduzioni model, FrmScontiApprendisti view, RiduzioniCtrl controller,
			String[][] par_datiTabella) throws Exception {
		riduzioni = model;
		pannello = view;
		riduzioniCtrl = controller;
		initialize(par_datiTabella);
	}

	/**
	 * Gestione bottoni apprendisti Inserisci, Elimina
	 * 
	 */
	public void actionPerformed(ActionEvent e) {
		// Both branches log any exception and show a generic error message instead of letting it
		// reach the Swing event thread.
		if (e.getSource() == pannello.getInserisci()) {
			try {
				inserisciRiga();
			} catch (Exception e1) {
				MetodiUtili.logEccezioni(e1);
				riduzioniCtrl.lanciaMessaggio("E",
						"Si e' verificata un'eccezione, si prega di contattare l'assistenza");
			}
		} else if (e.getSource() == pannello.getElimina()) {
			try {
				eliminaRiga();
			} catch (Exception e1) {
				MetodiUtili.logEccezioni(e1);
				riduzioniCtrl.lanciaMessaggio("E",
						"Si e' verificata un'eccezione, si prega di contattare l'assistenza");
			}
		}
	}

	private void eliminaRiga() throws Exception {

		// non faccio niente se non ho dati in tabella
		if (numeroRigheTabella == 0)
			return;

		double X01 = riduzioni.getDoubleValueSconti("X01");
		double X02 = riduzioni.getDoubleValueSconti("X02");

		JTable tabella = pannello.getTabelView().getTabella();
		tabella.getAccessibleContext().setAccessibleName("Tabella");
		tabella.getAccessibleContext().setAccessibleDescription("Tabella");

		int rigaSelezionata = tabella.getSelectedRow();

		// non faccio niente se non ho selezionato una riga compilata
		if (rigaSelezionata < 0 || rigaSelezionata > (numeroRigheTabella - 1))
			return;

		// copia dei dati tabella in buffer
		String[][] appoDatiTabella = new String[1000][4];

		// copio le righe precedenti la selezionata
		for (int j = 0; j < rigaSelezionata; j++) {
			appoDatiTabella[j] = datiTabella[j];
		}
		// copio le righe successive spostandole indietro di una
		for (int i = rigaSelezionata; i < numeroRigheTabella - 1; i++) {
			// Example with three rows and row 1 selected: the buffer gets row 0 at index 0 and row
			// 2 at index 1, while index 2 stays null. This clears the old last row and moves the
			// null terminator up.
			appoDatiTabella[i] = datiTabella[i + 1];
		}

		// cancello una riga e quindi
		if (numeroRigheTabella != 0)
			numeroRigheTabella--;
		pannello.getLabelApprendisti().setText(String.valueOf(numeroRigheTabella));

		// rettifica spese
		double X01Appoggio = X01 - Double.valueOf(datiTabella[rigaSelezionata][2]);
		// The removed row's column 2 is subtracted from the total read before the removal, and the
		// result is truncated to a long.
		riduzioni.setStringValueSconti("X01", new Double(X01Appoggio).longValue());

		double X02Appoggio = X02 - Double.valueOf(datiTabella[rigaSelezionata][3]);
		riduzioni.setStringValueSconti("X02", new Double(X02Appoggio).longValue());

		// trasferisco il contenuto del buffer a tabella spese
		System.arraycopy(appoDatiTabella, 0, datiTabella, 0, 1000);
		// The model is rebuilt on the same array so the table shows the shifted rows.
		modelloTabella = new ModelTabellaSconti(datiTabella, nomiColonne);
		tabella.setModel(modelloTabella);

		// se ci sono ancora righe in tabella seleziono la prima riga
		if (numeroRigheTabella != 0)
			tabella.setRowSelectionInterval(0, 0);

		riduzioni.setDefaultValueSconti("S01");
		riduzioni.setDefaultValueSconti("S02");
		riduzioni.setDefaultValueSconti("S03");
		riduzioni.setDefaultValueSconti("S04");
		riduzioni.setDefaultValueSconti("S05");

		aggiornamentoAvvenutoAppr = true;
		// The flag is cleared only when both totals are zero after the subtraction.
		if (riduzioni.getDoubleValueSconti("X01") == 0 && riduzioni.getDoubleValueSconti("X02") == 0)
			aggiornamentoAvvenutoAppr = false;

	}

	private void initialize(String[][] par_datiTabella) throws Exception {
		int numeroRigheAggiornate;

		// The totals reset here are overwritten below by aggiornaSpese from the rows passed in.
		riduzioni.setDefaultValueSconti("S01");
		riduzioni.setDefaultValueSconti("S02");
		riduzioni.setDefaultValueSconti("S03");
		riduzioni.setDefaultValueSconti("S04");
		riduzioni.setDefaultValueSconti("S05");
		riduzioni.setDefaultValueSconti("X01");
		riduzioni.setDefaultValueSconti("X02");

		// Setto listener ad entrambi bottoni
		pannello.getInserisci().addActionListener((ActionListener) this);
		pannello.getElimina().addActionListener((ActionListener) this);

		datiTabella = par_datiTabella;

		// aggiornare il numero delle righe compilate, della label numero
		// apprendisti ed alloccare modelloTabella su datiTabella
		numeroRigheAggiornate = aggiornaNumeroRigheCompilate(datiTabella);
		numeroRigheTabella = numeroRigheAggiornate;
		pannello.getLabelApprendisti().setText(String.valueOf(numeroRigheTabella));
		aggiornaSpese(datiTabella);

		modelloTabella = new ModelTabellaSconti(datiTabella, nomiColonne);
		pannello.getTabelView().getTabella().setModel(modelloTabella);
	}

	/**
	 * Returns the index of the first row whose column 0 is null, or the array length if there is
	 * none; an empty array gives 0.
	 */
	private int aggiornaNumeroRigheCompilate(String[][] par_datiTabella) {
		int indice;

		indice = 0;
		while (true) {
			if (indice >= par_datiTabella.length) {
				break;
			}
			if (par_datiTabella[indice][0] == null) {
				break;
			}
			indice++;
		}

		return indice;
	}

	/**
	 * Sums columns 2 and 3 of the filled rows into X01 and X02; Long.parseLong throws on
	 * non-integer text, and that exception leaves the constructor.
	 */
	private void aggiornaSpese(String[][] par_datiTabella) throws Exception {
		int indice;
		long x01 = 0;
		long x02 = 0;

		indice = 0;
		while (true) {
			if (indice >= par_datiTabella.length) {
				break;
			}
			if (par_datiTabella[indice][0] == null) {
				break;
			}

			x01 = x01 + Long.parseLong(par_datiTabella[indice][2]);
			x02 = x02 + Long.parseLong(par_datiTabella[indice][3]);

			indice++;
		}

		riduzioni.setStringValueSconti("X01", new Double(x01).longValue());
		riduzioni.setStringValueSconti("X02", new Double(x02).longValue());

	}

	/**
	 * Inserisce una riga tabella o lancia i messaggi di errore
	 * 
	 * @throws Exception
	 * 
	 */
	private void inserisciRiga() throws Exception {

		double speseCalcolate = 0;
		double X02Appoggio;
		// S00 to S04 are truncated to int, while S05 keeps its fraction until it is stored as a
		// long in the row.
		int S00 = new Double(riduzioni.getDoubleValueSconti("S00")).intValue();
		int S01 = new Double(riduzioni.getDoubleValueSconti("S01")).intValue();
		int S02 = new Double(riduzioni.getDoubleValueSconti("S02")).intValue();
		int S03 = new Double(riduzioni.getDoubleValueSconti("S03")).intValue();
		int S04 = new Double(riduzioni.getDoubleValueSconti("S04")).intValue();
		double S05 = riduzioni.getDoubleValueSconti("S05");
		double X01 = riduzioni.getDoubleValueSconti("X01");
		double X02 = riduzioni.getDoubleValueSconti("X02");

		// metto in riga di appoggio i dati da depositare in riga di tabella se
		// tutto superato correttamente
		// le tre stringe per la data di inizio contratto cosi' come scritte,
		// ovvero accorpate

		String[] rigaAppoggio = new String[4];
		rigaAppoggio[0] = String.valueOf(S01);

		// S02, S03 and S04 values 5, 3 and 2016 give 5/3/2016, with no zero padding.
		rigaAppoggio[1] = String.valueOf(S02) + "/" + String.valueOf(S03) + "/" + String.valueOf(S04);

		rigaAppoggio[2] = String.valueOf(new Double(S05).longValue());

		// An S00 of zero selects the five-argument calculation; any other value is passed as a
		// sixth argument.
		if (S00 == 0) {
			speseCalcolate = riduzioni.calcolaApprendisti(S01, S02, S03, S04, S05);
		} else {
			speseCalcolate = riduzioni.calcolaApprendisti(S01, S02, S03, S04, S05, S00);
		}
		// Math.rint rounds half to even, so 12.5 gives 12 and 13.5 gives 14.
		rigaAppoggio[3] = String.valueOf(new Double(Math.rint(speseCalcolate)).longValue());

		// rettifica spese
		double X01Appoggio = S05 + X01;

		// Field checks run first, and the X01 check runs only if they pass. On failure, focus
		// moves to the first wrong field or to S05, and X01Appoggio is discarded.
		if (!riduzioni.eseguiControlloApprCampiS()) {
			riduzioniCtrl.lanciaMessaggio("E", riduzioni.getVecMsgErrori());
			riduzioniCtrl.arrossaCampi();
			riduzioniCtrl.trasferisciFuocoCampoErrato((String) riduzioni.getVecCampiErrati().elementAt(0));
		} else if (!riduzioni.eseguiControlloX01F12()) {
			riduzioniCtrl.lanciaMessaggio("E", riduzioni.getVecMsgErrori());
			riduzioniCtrl.arrossaCampi();
			riduzioniCtrl.trasferisciFuocoCampoErrato("S05");
		} else {
			riduzioniCtrl.annerisceCampi();

			// se tutto ok incremento numeroRigheTabella, inserisco la rigaApp
			// in tabella, e seleziono la riga inserita
			numeroRigheTabella++;
			// Writes at the old count, which is the first null row, so rows stay contiguous; the
			// array needs room for it.
			datiTabella[numeroRigheTabella - 1] = rigaAppoggio;

			riduzioni.setStringValueSconti("X01", new Double(X01Appoggio).longValue());

			// X02 grows by the rounded value stored in the row, matching what aggiornaSpese would
			// sum.
			X02Appoggio = X02 + Double.valueOf(rigaAppoggio[3]);

			riduzioni.setStringValueSconti("X02", new Double(X02Appoggio).longValue());

			pannello.getLabelApprendisti().setText(String.valueOf(numeroRigheTabella));
			pannello.getTabelView().getTabella().setRowSelectionInterval(numeroRigheTabella - 1,
					numeroRigheTabella - 1);

			aggiornamentoAvvenutoAppr = true;
		}
	}

}
