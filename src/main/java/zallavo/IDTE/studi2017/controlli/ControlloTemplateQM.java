package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A ControlloTemplate run on every quadro multiplo: spec
 * "CTQM*numeroCampiQuadro*+B00101*-B00102_op_rhs%code&fields", written for the first quadro. For
 * quadro i every code Bnnncc becomes B(nnn + i*numeroCampiQuadro)cc; the number of quadri is read
 * from B00001, as in the other QM controls. The check passes when every quadro passes.
 */
public class ControlloTemplateQM extends GericoControllo {

	/**
	 * Group 1 is the three-digit row part of a code, and group 2 is its two-digit column.
	 */
	private static final Pattern CODICE_QM = Pattern.compile("B(\\d{3})(\\d{2})");

	private Map<String, GericoModel> componentiModel;
	private int numeroCampiQuadro;
	private String condizione;

	public ControlloTemplateQM(String[] spec_ctrl, Map<String, GericoModel> componentiModel) throws NonCoerenzaException {
		super(spec_ctrl[1], spec_ctrl[3]);
		this.componentiModel = componentiModel;

		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
		String primaParte = strTok.nextToken();
		// "CTQM*47*+B00101..." -> numero campi 47, condizione "+B00101..."
		int inizioNumero = primaParte.indexOf('*') + 1;
		int fineNumero = primaParte.indexOf('*', inizioNumero);
		// The field count is the text between the first two '*' of the part before '%'. Text that
		// is not a number makes parseInt throw NumberFormatException.
		numeroCampiQuadro = Integer.parseInt(primaParte.substring(inizioNumero, fineNumero));
		condizione = primaParte.substring(fineNumero + 1);
		ControlloUguaglianza.leggiMessaggio(this, strTok);

		// the template of the first quadro validates the operator at once
		creaControlloQuadro(0);
	}

	/**
	 * The shift is indiceQuadro * numeroCampiQuadro. With 47 fields per quadro, quadro 2 shifts
	 * every code by 94 and quadro 0 leaves the codes as written.
	 */
	private ControlloTemplate creaControlloQuadro(int indiceQuadro) throws NonCoerenzaException {
		Matcher matcher = CODICE_QM.matcher(condizione);
		// Only the condition is rewritten. The error code and message fields stay on this control,
		// so each per-quadro template has an empty message part.
		StringBuffer sb = new StringBuffer("CT*");
		while (matcher.find()) {
			matcher.appendReplacement(sb,
					MetodiUtili.creaCodiceParteRigaIncrementata(matcher.group(), indiceQuadro * numeroCampiQuadro));
		}
		matcher.appendTail(sb);
		String[] spec = { sb.toString(), nomeQuadro, "", tipoRecord.getTipoRecord() };
		return new ControlloTemplate(spec, componentiModel);
	}

	@Override
	public boolean verifica() {
		esito = true;
		listaModel.clear();
		// The loop stops at the first failing quadro. listaModel then holds the fields of the
		// quadri checked up to and including that one. A count of zero or less passes with an
		// empty list.
		int numeroQuadriMultipli = (int) ((NumericModel) componentiModel.get("B00001")).getNumericValue();
		for (int i = 0; i < numeroQuadriMultipli && esito; i++) {
			try {
				ControlloTemplate ct = creaControlloQuadro(i);
				esito = ct.verifica();
				for (String codice : ct.getCampiControllati())
					listaModel.add(componentiModel.get(codice));
			} catch (NonCoerenzaException e) {
				// A quadro whose rewritten spec is rejected counts as a failure.
				esito = false;
			}
		}
		return esito;
	}
}
