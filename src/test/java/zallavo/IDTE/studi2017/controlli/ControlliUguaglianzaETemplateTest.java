/*
 * Checks equality controls and template controls against a shared map of field models, which each
 * control reads by code when it is verified. Values are changed after the controls are built, so
 * each verifica call reflects the current field values.
 */
package zallavo.IDTE.studi2017.controlli;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import zallavo.IDTE.studi2017.beansModel.AlfaNumericModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

public class ControlliUguaglianzaETemplateTest {

	private final Map<String, GericoModel> campi = new HashMap<>();

	/**
	 * Registers the model under its code so that controls built afterwards, and their later
	 * verifica calls, can find it.
	 */
	private GericoModel campo(GericoModel gm) {
		campi.put(gm.getCode(), gm);
		return gm;
	}

	/**
	 * Wraps a control spec in the four-element array the constructors take, with a fixed quadro
	 * name and "T".
	 */
	private String[] spec(String specifica) {
		return new String[] { specifica, "Quadro", "", "T" };
	}

	@Test
	public void uguaglianzaConCostanteConInsiemeEConStringa() throws Exception {
		GericoModel a = campo(new ValutaNumericModel(null, "A00101", "A01", 9, TipologieRecord.TIPO_RECORD_T));
		GericoModel s = campo(new AlfaNumericModel(null, "A00301", "A03", 2, TipologieRecord.TIPO_RECORD_T));
		GericoControllo cu = new ControlloUguaglianza(spec("CU*A00101*05%E1&A01"), campi);
		// 5 is one of 1, 5 and 7, so this check passes; 6 is not, so it fails.
		GericoControllo cui = new ControlloUguaglianzaInsieme(spec("CUI*A00101*1*5*7"), campi);
		GericoControllo cus = new ControlloUguaglianzaStringa(spec("CUS*SI*A00301|"), campi);
		a.setValue("5");
		s.setValue("SI");
		assertTrue(cu.verifica());
		assertTrue(cui.verifica());
		assertTrue(cus.verifica());
		a.setValue("6");
		s.setValue("NO");
		assertFalse(cu.verifica());
		assertFalse(cui.verifica());
		assertFalse(cus.verifica());
	}

	@Test
	public void templateSuOgniQuadroMultiplo() throws Exception {
		campo(new RangeNumericModel(null, "B00001", "B00001", 2, 0, 3, TipologieRecord.TIPO_RECORD_T)).setValue("2");
		campo(new ValutaNumericModel(null, "B00201", "B02", 9, TipologieRecord.TIPO_RECORD_T)).setValue("50");
		GericoModel secondo = campo(new ValutaNumericModel(null, "B00301", "B03", 9, TipologieRecord.TIPO_RECORD_T));
		// With B00001 at 2, the template is checked on B00301 too: it fails at 150 even though
		// B00201 holds 50, and passes at 90.
		GericoControllo ctqm = new ControlloTemplateQM(spec("CTQM*1*+B00201_<=_100%E2&B02"), campi);
		secondo.setValue("150");
		assertFalse(ctqm.verifica());
		secondo.setValue("90");
		assertTrue(ctqm.verifica());
	}

	@Test
	public void templateSoloConCampiValorizzati() throws Exception {
		campo(new ValutaNumericModel(null, "A00101", "A01", 9, TipologieRecord.TIPO_RECORD_T));
		GericoModel b = campo(new ValutaNumericModel(null, "A00102", "A01", 9, TipologieRecord.TIPO_RECORD_T));
		GericoControllo ctcc = new ControlloTemplateCampiCondizionati(spec("CTCC*+A00101_>_+A00102"), campi);
		// With both fields empty the check passes; once A00102 holds 3 while A00101 is still
		// empty, it fails.
		assertTrue(ctcc.verifica());
		b.setValue("3");
		assertFalse(ctcc.verifica());
	}
}
