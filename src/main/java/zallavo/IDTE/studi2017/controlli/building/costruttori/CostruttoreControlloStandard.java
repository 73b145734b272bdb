/*
 * Maps the type code at the head of a control specification to the matching check class and
 * constructs it. The first element of the specification is split on '*' and only its first token
 * is used. The whole array then goes to the chosen constructor, together with either the
 * position's field map or, for a few conditional and per-day check types, the position itself.
 * Codes are tested in a fixed if-else order, and an unknown code yields null.
 */
package zallavo.IDTE.studi2017.controlli.building.costruttori;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.controlli.ControlloCF;
import zallavo.IDTE.studi2017.controlli.ControlloCFF;
import zallavo.IDTE.studi2017.controlli.ControlloComuneRegione;
import zallavo.IDTE.studi2017.controlli.ControlloCondizionato;
import zallavo.IDTE.studi2017.controlli.ControlloCondizionatoSingoloQM;
import zallavo.IDTE.studi2017.controlli.ControlloEsistenza;
import zallavo.IDTE.studi2017.controlli.ControlloEsistenzaBlocco;
import zallavo.IDTE.studi2017.controlli.ControlloEsistenzaSingoloQM;
import zallavo.IDTE.studi2017.controlli.ControlloGiorniAddettiQM;
import zallavo.IDTE.studi2017.controlli.ControlloGiorniAddettiXM03YQM;
import zallavo.IDTE.studi2017.controlli.ControlloNQuadriMultipliQMInAND;
import zallavo.IDTE.studi2017.controlli.ControlloNQuadriMultipliQMInOR;
import zallavo.IDTE.studi2017.controlli.ControlloNonEsistenzaBlocco;
import zallavo.IDTE.studi2017.controlli.ControlloPercentuale;
import zallavo.IDTE.studi2017.controlli.ControlloPercentuale2;
import zallavo.IDTE.studi2017.controlli.ControlloPercentualeCampoSingolo;
import zallavo.IDTE.studi2017.controlli.ControlloPersonalePercentuale;
import zallavo.IDTE.studi2017.controlli.ControlloRange;
import zallavo.IDTE.studi2017.controlli.ControlloRicaviProventi;
import zallavo.IDTE.studi2017.controlli.ControlloTemplate;
import zallavo.IDTE.studi2017.controlli.ControlloTemplate2;
import zallavo.IDTE.studi2017.controlli.ControlloTemplate3;
import zallavo.IDTE.studi2017.controlli.ControlloTemplateCampiCondizionati;
import zallavo.IDTE.studi2017.controlli.ControlloTemplateQM;
import zallavo.IDTE.studi2017.controlli.ControlloUguaglianza;
import zallavo.IDTE.studi2017.controlli.ControlloUguaglianzaInsieme;
import zallavo.IDTE.studi2017.controlli.ControlloUguaglianzaStringa;
import zallavo.IDTE.studi2017.controlli.GericoControllo;
import zallavo.IDTE.studi2017.controlli.WarningCV;
import zallavo.IDTE.studi2017.controlli.WarningIVA;
import zallavo.IDTE.studi2017.controlli.WarningMD;
import zallavo.IDTE.studi2017.controlli.WarningModificaCampoDichiaratoConRicalcolo;
import zallavo.IDTE.studi2017.controlli.WarningPopUpRiduzioniApprendisti;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.util.Map;
import java.util.StringTokenizer;

public class CostruttoreControlloStandard implements CostruttoreControllo {

	/**
	 * Most branches compare the code ignoring case, but the QM prefix branches use case-sensitive
	 * startsWith. A code such as ceqm1 therefore matches nothing and returns null.
	 */
	@Override
	public GericoControllo costruisci(String[] spec_ctrl, Posizione posizione) throws Exception {

		// The field map is read before the type is known, so it is fetched even when the code
		// turns out to be unknown.
		Map<String, GericoModel> componentiModel = posizione.getCampi();

		// This length check runs only when the JVM has assertions enabled. Otherwise an array of
		// any length reaches the check constructors unchanged.
		assert spec_ctrl.length == 4 : "Numero elementi dell'array di specifica del controllo non corretto.";

		// il tipo di controllo e' il primo token (separato da '*') della specifica
		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "*");

		// Example: a first element of CP*X gives the type CP, and with no asterisk the whole
		// string is the type. An empty string, or one made only of asterisks, has no token, so
		// nextToken throws NoSuchElementException.
		String type = strTok.nextToken();
		// CE and WE, like the other C/W pairs below, build the same class from the same arguments.
		if (type.equalsIgnoreCase("CE") || type.equalsIgnoreCase("WE")) {

			return new ControlloEsistenza(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CEB")) {

			return new ControlloEsistenzaBlocco(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CNEB")) {

			return new ControlloNonEsistenzaBlocco(spec_ctrl, componentiModel);

		} else if (type.equalsIgnoreCase("CTQM")) {

			return new ControlloTemplateQM(spec_ctrl, componentiModel);

		} else if (type.equalsIgnoreCase("CNQMA")) {

			return new ControlloNQuadriMultipliQMInAND(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CNQMO")) {

			return new ControlloNQuadriMultipliQMInOR(spec_ctrl, componentiModel);

		} else if (type.startsWith("CEQM") || type.startsWith("WEQM")) {

			// Prefix match: any code starting with CEQM or WEQM, such as CEQM05, lands here. It
			// comes after the exact CE, CEB and CNEB tests, which no such prefixed code can equal.
			return new ControlloEsistenzaSingoloQM(spec_ctrl, componentiModel);
		} else if (type.startsWith("C2QM")) {

			// C2QM codes receive the whole position instead of its field map. The exact C2 test
			// further down cannot clash with this branch, because C2 does not start with C2QM.
			return new ControlloCondizionatoSingoloQM(spec_ctrl, posizione);

		} else if (type.equalsIgnoreCase("CP") || type.equalsIgnoreCase("WP")) {
			return new ControlloPercentuale(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CP2")) {
			return new ControlloPercentuale2(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CPP")) {
			return new ControlloPersonalePercentuale(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CR")) {
			return new ControlloRange(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CRP")) {
			return new ControlloRicaviProventi(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CU")) {
			return new ControlloUguaglianza(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CUI")) {
			return new ControlloUguaglianzaInsieme(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("C2") || type.equalsIgnoreCase("W2")) {
			// Like C2QM and CGIOADDQM, this conditional check is built from the position rather
			// than only its fields.
			return new ControlloCondizionato(spec_ctrl, posizione);

		} else if (type.equalsIgnoreCase("CT") || type.equalsIgnoreCase("WT")) {
			return new ControlloTemplate(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CT2") || type.equalsIgnoreCase("WT2")) {
			return new ControlloTemplate2(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CT3") || type.equalsIgnoreCase("WT3")) {
			return new ControlloTemplate3(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CF")) {
			return new ControlloCF(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CFF")) {
			return new ControlloCFF(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CPCS")) {
			return new ControlloPercentualeCampoSingolo(spec_ctrl, componentiModel);
//			CCR: CONTROLLO SUL COMUNE E REGIONE
		} else if (type.equalsIgnoreCase("CCR")) {
			return new ControlloComuneRegione(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CTCC") || type.equalsIgnoreCase("WTCC")) {
			return new ControlloTemplateCampiCondizionati(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CGAXM03YQM")) {
			return new ControlloGiorniAddettiXM03YQM(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("CGIOADDQM")) {
			return new ControlloGiorniAddettiQM(spec_ctrl, posizione);

		} else if (type.equalsIgnoreCase("WCV")) {
			return new WarningCV(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("WIVA")) {
			return new WarningIVA(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("WMD")) {
			return new WarningMD(spec_ctrl, componentiModel);
		} else if (type.equalsIgnoreCase("WRID")) {
			return new WarningPopUpRiduzioniApprendisti(spec_ctrl, componentiModel);

		} else if (type.equalsIgnoreCase("WRICALC")) {
			return new WarningModificaCampoDichiaratoConRicalcolo(spec_ctrl, componentiModel);

		} else if (type.equalsIgnoreCase("CUS")) {
			return new ControlloUguaglianzaStringa(spec_ctrl, componentiModel);
		} else {
			// Unrecognised codes end up here as null, including codes that differ from a prefix
			// branch only in case. This method raises no exception for them.
			return null;
		}
	}

}
