/*
 * Loads the ZT99 test study through StudioService.creaStudioService, using a fixed key and a fixed
 * package context. The loader and the context are public statics so that ModelServiceTest builds
 * on the same study. The test checks three layers in turn. First is the unmarshalled model: its
 * first entry, its form titles and the grids of the second form, including the copy gB_2. Second
 * is the list of multiple sections. Third is the StudioDiSettore built from the study, with its
 * coherence and normality indicators.
 */
package zallavo.IDTE.studi2017.services.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.junit.Test;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelsType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextfieldType;
import zallavo.IDTE.studi2017.libreria.gerico.quadromultiplo.QuadroMultiploInfo;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

/**
 * Legge lo studio di prova ZT99 (src/test/resources) come fa la posizione.
 */
public class StudioServiceTest {

	/**
	 * Names the package of the imported model types (ModelsType, FormType, GridType and the
	 * others). It is handed both to StudioService here and to ModelService and ControlliService in
	 * the model test.
	 */
	public static final String CONTESTO = "zallavo.IDTE.studi.libreria.xml.modello.v1";

	/**
	 * Each call builds a new StudioService, so tests do not share one instance.
	 */
	public static StudioService caricaStudio() throws Exception {
		// The key carries the code in lower case, yet the built study is expected to report
		// "ZT99".
		ChiaveStudio chiave = new ChiaveStudio("", 2017, "011100", "1", "zt99");
		// The income type is set after construction, and the StudioDiSettore is expected to report
		// it back as 1.
		chiave.setTipoReddito(1);
		return StudioService.creaStudioService(chiave, CONTESTO);
	}

	@Test
	public void leggeStudioRisolveIncludeEGeneraLeCopieDelMultiplo() throws Exception {
		StudioService studioService = caricaStudio();

		// The list can hold both include entries and models entries, and after loading its first
		// element is expected to be a ModelsType.
		assertTrue(studioService.getModello().getChiave().getIncludeOrModels().get(0) instanceof ModelsType);

		List<FormType> forms = studioService.getModello().getForms().getForm();
		assertEquals("Quadro A", forms.get(0).getTitolo().get(0).getContent());
		List<Object> grids = forms.get(1).getIncludeOrGrid();
		// The second form is expected to hold four grids, and the one at index 3 is the copy gB_2,
		// whose occurrence count is -1.
		assertEquals(4, grids.size());
		GridType copia = (GridType) grids.get(3);
		assertEquals("gB_2", copia.getId());
		assertEquals(-1, copia.getOccorrenze().intValue());
		// Cells come wrapped in JAXBElement, so each is unwrapped with getValue and cast by
		// position: a label first, then a text field.
		List<JAXBElement<? extends CellType>> celle = copia.getChildren().getRow().get(0).getCell();
		assertEquals("B04", ((LabelType) celle.get(0).getValue()).getContent());
		assertEquals("B00401", ((TextfieldType) celle.get(1).getValue()).getCodice());
		// The maximum is kept as the string "100", not as a number.
		assertEquals("100", ((TextfieldType) celle.get(1).getValue()).getModel().getValori().getElemento().get(0).getValoreMax());

		List<QuadroMultiploInfo> quadri = studioService.getQuadriMultipli();
		assertEquals(3, quadri.size());
		// Of the three multiple sections, the one at index 1 covers only field B00301.
		assertEquals(Arrays.asList("B00301"), quadri.get(1).getCodiciCampoList());

		StudioDiSettore studio = studioService.getStudioDiSettoreBuilder().getStudioDiSettore();
		assertEquals("ZT99", studio.getCodiceStudio());
		assertEquals(2017, studio.getAnnoDecorrenza());
		assertEquals(1, studio.getTipoReddito());
		assertEquals("B00101", studio.getCodiceCampoNumeroQuadriMultipli());
		assertEquals(Arrays.asList("Gruppo 1"), Arrays.asList(studio.getDescrizioniGruppiOmogenei()));
		Indicatore coerenza = studio.getListaIndicatoriCoerenza().get(0);
		assertEquals(1, studio.getListaIndicatoriCoerenza().size());
		assertEquals("KE001", coerenza.getId());
		assertEquals(2, coerenza.getPrecisione());
		assertEquals("A00101", coerenza.getListaFormuleCalcolo().get(0).getModello());
		assertEquals("v", coerenza.getListaMetaData().get(0).getValue());
		Indicatore normalita = studio.getListaIndicatoriNormalita().get(0);
		assertEquals("KN001", normalita.getId());
		// The flag comes back as the string "true", not as a boolean.
		assertEquals("true", normalita.getMRSeCalcolabile());
		assertEquals("m", normalita.getListaFormuleMaggiorRicavo().get(0).getNome());
	}
}
