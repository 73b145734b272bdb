/*
 * Builds a ModelService over the ZT99 study returned by StudioServiceTest.caricaStudio, then
 * checks its field-model map and its settings for multiple sections. It then passes that same
 * service into a ControlliService and checks the single control row that comes out. The
 * ControlliService reads from the ModelService, so it has to be built second.
 */
package zallavo.IDTE.studi2017.services.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.building.CostruttoreBeanModelStandard;
import zallavo.IDTE.studi2017.services.controlli.ControlliService;
import zallavo.IDTE.studi2017.services.studio.StudioServiceTest;

/**
 * Costruisce i model dei campi e le righe dei controlli dello studio di prova ZT99, come la posizione.
 */
public class ModelServiceTest {

	@Test
	public void costruisceModelDeiCampiERigaControlloConListaDiCampi() throws Exception {
		// The two string arrays are package names passed in alongside the bean-model builder, and
		// the assertions below hold only for these arguments together with the ZT99 resources.
		ModelService modelService = new ModelService(StudioServiceTest.CONTESTO, StudioServiceTest.caricaStudio(), "ZT99", 1, false,
				new String[] { "zallavo.IDTE.studi2017.services.model.analisi.trasversale" },
				new String[] { "zallavo.IDTE.studi2017.services.model.analisi.creamodel" },
				new CostruttoreBeanModelStandard());

		Map<String, GericoModel> campi = modelService.getHashcampi();
		// Each code is also the failure message, so a failing assertion names the field that is
		// missing.
		for (String codice : new String[] { "CF", "A00101", "A00102", "A00201", "B00101", "B00201", "B00301", "B00401" }) {
			assertTrue(codice, campi.containsKey(codice));
		}
		// Together with the containsKey loop, this size check shows the map holds exactly these
		// eight codes and no others.
		assertEquals(8, campi.size());
		assertEquals("Ricavi", campi.get("A00101").getDescription());
		// Three matches the three QuadroMultiploInfo entries that StudioServiceTest expects for
		// the same study, and B00101 is the same counting field that the built StudioDiSettore
		// reports.
		assertEquals(3, modelService.getNumeroMaxQuadriMultipli());
		assertEquals("B00101", modelService.getCodiceCampoNumeroQuadriMultipli());

		ControlliService controlliService = new ControlliService(StudioServiceTest.CONTESTO, modelService,
				new String[] { "zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella" });
		List<String[]> righe = controlliService.getListaSpecificheControlli();
		assertEquals(1, righe.size());
		// Arrays have no content equality, so the row is turned into a list and compared column by
		// column.
		assertEquals(Arrays.asList("CE*A00101*A00102%101&Ricavi&Casella", "Quadro A", "", "T"), Arrays.asList(righe.get(0)));
	}
}
