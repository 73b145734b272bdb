/*
 * Builds the table view of stored positions. caricaElencoRiga loads every document plus a
 * timestamp. A filter dialog, built and shown on first use, picks a list type or an activity code.
 * The matching records become display rows whose column order is fixed by the constants below.
 * estraiDati runs this sequence and either stops or hands data, headers and label to a
 * FrmListePannello for the subclass to configure. The class also renders table cells, and it
 * caches both the dialog and the built rows, so one instance reflects a single dialog choice.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.beansView.GericoTable;
import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.modelSession.AbstractFiltraListe;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDPC.studi2017.viewWin.FrmListeDialog;
import zallavo.IDPC.studi2017.viewWin.FrmListePannello;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaFileGuida;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public abstract class ListeCtrl extends Controller implements
		TableCellRenderer, GericoConstants {
	/**
	 * These indexes match the order of values added in creaColonneTabella and of headers in
	 * getNomiColonne, so all three must change together.
	 */
	public static final int CHECK_BOX = 0;
	public static final int CODICE_FISCALE = 1;
	public static final int CODICE_STUDIO = 2;
	public static final int CODICE_ATTIVITA = 3;
	public static final int PROGRESSIVO = 4;
	public static final int ANNO_MODELLO = 5;
	public static final int DENOMINAZIONE = 6;
	public static final int IMPORTI = 7;
	public static final int RICAVO_DICHIARATO = 8;
	public static final int RICAVO_MINIMO = 9;
	public static final int RICAVO_PUNTUALE = 10;
	public static final int NOTE = 11;

	/**
	 * Null until caricaElencoRiga runs; estraiPerCodiceAttivita and estraiDati both read it.
	 */
	protected Vector righeDocumento = null; // documenti in memoria
	private FrmListeDialog dialog = null;
	/**
	 * Cached only when rows were found; when the filter matches nothing it stays null and the next
	 * getDatiTabella call rebuilds.
	 */
	private Vector datiTabella = null;
	/**
	 * Date-time of the last load, set together with righeDocumento.
	 */
	protected String data = null;

	public ListeCtrl(MainCtrl gf) {
		super(gf);
	}

	protected void caricaElencoRiga() {
		PosizioneSet eps = new PosizioneSet();
		righeDocumento = eps.getDocumenti();
		data = MetodiUtili.dataOraComplete();
	}

	/**
	 * Turns each RigaPosizioneSet into a 12-value row, one per column constant; an element of
	 * another type fails the cast.
	 */
	protected Vector creaColonneTabella(Vector tempElenco) {
		Vector result = new Vector();
		for (int i = 0; i < tempElenco.size(); i++) {
			Vector rigaTabella = new Vector();
			RigaPosizioneSet temp = ((RigaPosizioneSet) tempElenco.elementAt(i));
			// Placeholder for the CHECK_BOX column; the renderer draws a checkbox there whatever
			// the value.
			rigaTabella.addElement("");
			rigaTabella.addElement(temp.getCodFiscale());
			rigaTabella.addElement(temp.getCodStudio());
			rigaTabella.addElement(temp.getCodiceAttivita());
			rigaTabella.addElement(temp.getProgressivo());
			rigaTabella.addElement(temp.getAnnomodello());
			String denominazione = temp.getDenominazione();
			// Null, empty or single-space names are shown as "--".
			if(denominazione==null || denominazione.length()==0 || denominazione.equals(" ")) denominazione = "--";
			rigaTabella.addElement(denominazione);

			// Only flag "0" means thousands of lire; every other value is shown as Euro.
			if (temp.getFlagEuro().equals("0")) {
				rigaTabella.addElement("Migliaia di Lire");
			} else {
				rigaTabella.addElement("Euro");
			}
			// A non-deleted row fills amounts and notes, e.g. trasferito "1", nonCalcolabile "0",
			// nonCongruo "1", nonCoerente "0" gives minimum and estimated values and the note
			// "trasferito - non congruo - coerente".
			if (temp.getFlagEliminato().equals("0")) {
				rigaTabella.addElement(temp.getRicavoDichiarato());
				// Minimum and estimated revenue appear only when the position is calculable and
				// not congruent; otherwise both columns show "--".
				if (temp.getFlagNonCalcolabile().equals("0")) {
					if (temp.getFlagNonCongruo().equals("0")) {
						rigaTabella.addElement("--");
						rigaTabella.addElement("--");
					} else {
						rigaTabella.addElement(temp.getRicavoMinimo());
						rigaTabella.addElement(temp.getRicavoStimato());
					}
				} else {
					rigaTabella.addElement("--");
					rigaTabella.addElement("--");
				}
				StringBuffer note = new StringBuffer("");
				if (temp.getFlagTrasferito().equals("0")) {
					note.append("non trasferito");
				} else {
					note.append("trasferito");
				}
				if (temp.getFlagNonCalcolabile().equals("0")) {
					if (temp.getFlagNonCongruo().equals("0")) {
						note.append(" - congruo");
					} else {
						note.append(" - non congruo");
					}
					if (temp.getFlagNonCoerente().equals("0")) {
						note.append(" - coerente");
					} else {
						note.append(" - non coerente");
					}
				} else {
					note.append(" - non calcolato");
				}
				rigaTabella.addElement(note.toString());
			} else {
				// Deleted rows still supply four values so every row keeps 12 columns.
				rigaTabella.addElement("-");
				rigaTabella.addElement("-");
				rigaTabella.addElement("-");
				rigaTabella.addElement("eliminato");
			}
			result.addElement(rigaTabella);
		}
		return result;
	}

	/**
	 * An activity code wins over the list type; without one, the full list is used only when the
	 * chosen type equals the first entry of listaTipoElenco, and any other type yields null, which
	 * getDatiTabella treats as no data.
	 */
	protected Vector creaRigheTabella(Vector righeDocumento,
			Vector listaTipoElenco, String tipoElenco, String codiceAttivita) {
		Vector righe = null;
		if (codiceAttivita != null) {
			righe = estraiPerCodiceAttivita(codiceAttivita);
		} else if (tipoElenco.equals((String) listaTipoElenco.elementAt(0))) {
			// elenco di tutte le posizioni
			righe = righeDocumento;
		}
		return righe;
	}

	protected boolean estraiDati(Vector parametri) {
		caricaElencoRiga();
		// An empty store shows an information message on the main window and builds no panel.
		if (righeDocumento == null || righeDocumento.size() == 0) {
			Messaggio m = new Messaggio();
			Vector<String> v = new Vector<String>();
			v.addElement("I");
			v.addElement("Non c'e' nessuna posizione da visualizzare!");
			m.lanciaMessaggio(MainCtrl.getFinestra(), v);
			return false;
		} else {
			// Creates and shows the filter dialog on first call; a pressed-button value of 1 ends
			// without a panel.
			getDialog();
			if (dialog.getTastoPremuto() == 1) {
				return false;
			}
			// getDatiTabella can return null here when the filter matched no rows.
			pannelloAttivo = new FrmListePannello(getDatiTabella(),
					getNomiColonne(), getTestoLabel());
			pannelloAttivo.getAccessibleContext().setAccessibleName(
					"Form Pannello Liste");
			pannelloAttivo.getAccessibleContext().setAccessibleDescription(
					"Form Pannello Liste");
			// Subclass hook, called only after the panel and its table exist.
			impostaTabella(((FrmListePannello) pannelloAttivo)
					.getTabellaEsterno());
			return true;
		}

	}

	/**
	 * Scans the loaded documents in order, keeping those whose activity code equals the argument
	 * exactly; elements are cast to RigaFileGuida.
	 */
	protected Vector estraiPerCodiceAttivita(String codiceAttivita) {
		Vector result = new Vector(righeDocumento.size());
		for (int i = 0; i < righeDocumento.size(); i++) {
			if (((RigaFileGuida) (righeDocumento.elementAt(i)))
					.getCodiceAttivita().equals(codiceAttivita)) {
				result.addElement(righeDocumento.elementAt(i));
			}
		}
		return result;
	}

	/**
	 * Rows come from the dialog's current choice, so the dialog is created here if it does not
	 * exist yet.
	 */
	protected Vector getDatiTabella() {
		if (datiTabella == null) {
			Vector righe = creaRigheTabella(righeDocumento,
					getDialog().getPosizioni(), getDialog().getPosizione(),
					getDialog().getCodiceAttivita());
			if (righe == null || righe.size() == 0) {
				return null;
			}
			datiTabella = creaColonneTabella(righe);
		}
		return datiTabella;
	}

	protected FrmListeDialog getDialog() {
		if (dialog == null) {
			// The subclass supplies the choices shown in the dialog.
			AbstractFiltraListe fl = getFiltroListe();
			Object[][] lista = fl.getListeScelta();
			dialog = new FrmListeDialog(MainCtrl.getFinestra(),
					"Visualizzazione", this, lista);
			dialog.getAccessibleContext().setAccessibleName("Dialog Posizioni");
			dialog.getAccessibleContext().setAccessibleDescription(
					"Dialog  scelta posizioni da visualizzare");
			dialog.setLocationRelativeTo(MainCtrl.getFinestra());
			// Later getDialog calls return this instance without showing it again.
			dialog.show();
		}
		return dialog;
	}

	protected abstract AbstractFiltraListe getFiltroListe();

	protected Vector getNomiColonne() {
		Vector testata = new Vector();
		testata.addElement("   ");
		testata.addElement("Codice Fiscale");
		testata.addElement("Codice Studio");
		testata.addElement("Codice Attivita\'");
		testata.addElement("Progressivo");
		testata.addElement("Anno Modello");
		testata.addElement("Denominazione/Cognome-Nome");
		testata.addElement("Importi in");
		testata.addElement("Ricavo/Compenso Dichiarato");
		testata.addElement("Ricavo/Compenso Minimo");
		testata.addElement("Ricavo/Compenso Puntuale");
		testata.addElement("Note");
		return testata;
	}

	/* codice che disegna una checkbox quando col =0 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The checkbox mirrors the row selection, not the cell value; both branches use the same
		// two backgrounds for selected and unselected rows.
		if (column == 0) {
			JPanel panelCheck = new JPanel(new BorderLayout());
			panelCheck.getAccessibleContext()
					.setAccessibleName("Pannello di controllo");
			panelCheck.getAccessibleContext().setAccessibleDescription(
					"Pannello controllo");
			JCheckBox check = new JCheckBox();
			check.getAccessibleContext()
					.setAccessibleName("Casella di controllo");
			check.getAccessibleContext()
					.setAccessibleName("Casella di controllo");
			check.setSelected(isSelected);
			check.setHorizontalAlignment(SwingConstants.CENTER);
			if (isSelected) {
				check.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
			} else {
				check.setBackground(IConstGraphics.AZZURRO_CHIARO);
			}
			check.setOpaque(true);
			return check;
		} else {
			JLabel label = new JLabel();
			label.setOpaque(true);
			// Columns other than 0 must hold a String, or this cast fails.
			label.setText((String) value);
			if (isSelected) {
				label.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
			} else {
				label.setBackground(IConstGraphics.AZZURRO_CHIARO);
			}
			return label;
		}
	}

	/**
	 * Label is the chosen list type, followed by " : " and the activity code when one was entered.
	 */
	protected String getTestoLabel() {
		String label = getDialog().getPosizione();
		String codiceAttivita = getDialog().getCodiceAttivita();
		label += codiceAttivita != null ? " : " + codiceAttivita : "";
		return label;
	}

	protected abstract void impostaTabella(GericoTable tabella);

	/**
	 * Always true.
	 */
	public boolean isVisualizzabile() {
		return true;
	}

	protected void stampa() {

	}
}
