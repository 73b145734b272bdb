package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;

import java.util.Map;

/**
 * A ControlloTemplate (same spec, "CTCC*+A*-B_op_rhs%code&fields") that applies only when one of
 * its fields is filled in: with every field at its default value the check passes.
 */
public class ControlloTemplateCampiCondizionati extends ControlloTemplate {

	private Map<String, GericoModel> componentiModel;

	public ControlloTemplateCampiCondizionati(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
			throws NonCoerenzaException {
		super(spec_ctrl, componentiModel);
		this.componentiModel = componentiModel;
	}

	@Override
	public boolean verifica() {
		// A missing code or a field still at its default value does not trigger the check. The
		// first filled field hands the whole decision to the full template check.
		for (String codice : getCampiControllati()) {
			GericoModel gm = componentiModel.get(codice);
			if (gm != null && !gm.isDefaultValue()) {
				return super.verifica();
			}
		}
		// Every field is absent or at its default, so the check passes without evaluating the
		// expression.
		esito = true;
		return esito;
	}
}
