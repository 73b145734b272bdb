package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.controlli.building.ManagerCostruzione;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * An if/then control: the outcome is that of the then part only when the if part passes.
 */
public class ControlloCondizionato extends GericoControllo {

	protected GericoControllo gc_If;
	protected GericoControllo gc_Then;

	private String thisCodiceErrore;
	private Vector thisCampiMsg;

	/**
	 * Costruttore di classe if <strong>then</strong>
	 */
	public ControlloCondizionato(String[] spec_ctrl, Posizione posizione) throws Exception {
		super(spec_ctrl[1], spec_ctrl[3]);

		Map<String, GericoModel> componentiModel = posizione.getCampi();
		// Segments separated by "^": models, if spec, then spec, and error spec.
		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "^");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
		strTok2.nextToken(); // pu passare via il nome del tipo controllo
		/* Qui aggiungo i model */
		while (strTok2.hasMoreTokens()) {
			addModel(componentiModel.get(strTok2.nextToken()));
		}

		String spec_if = strTok.nextToken();
		String[] spec_contr_if = { spec_if, nomeQuadro, "", tipoRecord.getTipoRecord() };
		ManagerCostruzione managerCostruzione = new ManagerCostruzione();
		gc_If = managerCostruzione.costruisci(spec_contr_if, posizione);

		String spec_then = strTok.nextToken();
		// A nested then control ("C2") takes all remaining segments, so it has no error spec of
		// its own.
		if (spec_then.startsWith("C2")) {
			while (strTok.hasMoreTokens()) {
				spec_then += "^" + strTok.nextToken();
			}
		}
		String spec_contr_then[] = { spec_then, nomeQuadro, "", tipoRecord.getTipoRecord() };
		gc_Then = managerCostruzione.costruisci(spec_contr_then, posizione);

		// per la gestione degli errori
		try {
			// Nested conditions pass their own error code and fields upward.
			if (gc_Then instanceof ControlloCondizionato || gc_Then instanceof ControlloCondizionatoSingoloQM) {
				codiceErrore = gc_Then.getCodiceErrore();
				campiMsg = gc_Then.getCampiErrati();
			} else {
				strTok = new StringTokenizer(strTok.nextToken(), "%");
				strTok2 = new StringTokenizer(strTok.nextToken(), "&");
				codiceErrore = strTok2.nextToken();

				while (strTok2.hasMoreTokens()) {
					strTok = new StringTokenizer(strTok2.nextToken(), "*");
					String[] campiMsg = new String[strTok.countTokens()];
					int size = campiMsg.length;
					for (int j = 0; j < size; j++) {
						campiMsg[j] = strTok.nextToken();
					}
					this.campiMsg.add(campiMsg);
				}
			}
		} catch (Exception e) {
			// specifica dell'errore assente o incompleta
		}
	}

	/**
	 * Richiama il metodo verifica del proprio
	 * controllo if. <br>
	 *
	 * Se il resoconto dell'if e' false allora l'esito e'
	 * true <br>
	 *
	 * <p>
	 * Altrimenti richiama il metodo verifica del
	 * proprio controllo then. <br>
	 *
	 * Se il resoconto dell'if e' true allora l'esito e' uguale a quello
	 * dell'oggetto then.
	 * </p>
	 *
	 */
	@Override
	public boolean verifica() {
		// When the condition fails, the control passes.
		esito = true;

		gc_If.verifica();
		if (gc_If.getEsito()) {
			gc_Then.verifica();
			esito = gc_Then.getEsito();


			// thisCodiceErrore and thisCampiMsg are never assigned in this class, so this branch
			// runs only if a subclass sets them; they are cleared after a single use.
			if (!esito && thisCampiMsg != null && thisCodiceErrore != null) {
				codiceErrore = thisCodiceErrore;
				campiMsg = thisCampiMsg;

				thisCodiceErrore = null;
				thisCampiMsg = null;
			}
		}
		return esito;

	}
}
