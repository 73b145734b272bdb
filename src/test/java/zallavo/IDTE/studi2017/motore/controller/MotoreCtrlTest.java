/*
 * Runs the full engine for study WM46U on the shipped data. The setup runs once: a temporary
 * folder with a "sistema" subfolder becomes the SystemPath root, and then general properties are
 * loaded. posizione builds the input table. MotoreCtrl.calcola writes results such as KP0001,
 * KFCONG and KN016B back into that same table and returns a Calcolo that carries the estimates and
 * the indices. Other tests cover coherence, normality, recalculation with an increment, and the
 * municipal differentials.
 */
package zallavo.IDTE.studi2017.motore.controller;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloWM46U;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCvProdNE;

/**
 * Calcolo completo dello studio di prova WM46U sui dati distribuiti (src/main/resources).
 */
public class MotoreCtrlTest {

	@BeforeClass
	public static void preparaCartella() throws Exception {
		File dir = Files.createTempDirectory("gerico").toFile();
		new File(dir, "sistema").mkdir();
		new SystemPath(dir.getPath());
		ApplicationContext.impostaProprietaGenerali();
	}

	/** Posizione come la costruisce Posizione.creaHashtablePerMotore: valori col punto decimale. */
	private static Hashtable<String, String> posizione(String ricavi) {
		Hashtable<String, String> h = new Hashtable<String, String>();
		h.put("CodiceStudio", "WM46U");
		h.put("ModelloDichiarazione", "02");
		h.put("CodiceFiscale", "RSSMRA70A01H501U");
		h.put("QuadriMultipli", "0");
		h.put("MesiAttPerImp", "12");
		h.put("InizioCessazione", "0");
		h.put("KNNUCV", "-1");
		h.put("KNMACV", "0");
		// Each listed field is set to zero so that only the values set below differ from zero.
		for (String z : "Z00301 Z00401 Z00501 Z01201 Z01301 Z01401 Z01501 Z01601 Z02401 Z02501 Z02601 Z02801".split(" "))
			h.put(z, "0");
		for (String f : "F00101 F00201 F00202 F00601 F00602 F00701 F00702 F03001 F03101 F03201 F03301 F03302 F03303 F03401 F03501".split(" "))
			h.put(f, "0");
		h.put("Z00301", "100");
		h.put("Z01201", "60");
		h.put("Z01301", "40");
		h.put("F01201", "100000"); // esistenze iniziali di merci: costo del venduto 100.000
		h.put("F01601", "50000"); // spese per servizi
		h.put("F00101", ricavi);
		return h;
	}

	@Test
	public void posizioneCongrua() throws Exception {
		Hashtable<String, String> h = posizione("180000");
		// calcola fills h with result keys as well as returning the Calcolo.
		Calcolo calcolo = new MotoreCtrl(h).calcola();

		// Fisher: 1,1 e -0,5 -> p = 1/(1+e^-1,6) = 0,83202 e 0,16798
		// (nel tracciato: 6 cifre, 5 decimali impliciti)
		assertEquals("083202", h.get("KP0001"));
		// The two probabilities sum to 1 (0.83202 + 0.16798).
		assertEquals("016798", h.get("KP0002"));
		// puntuali 1,2*50000+1,1*100000 = 170000 e 50000+1,3*100000 = 180000 -> atteso 171680
		// minimi 170000-10000*sqrt(0,125)*3,92 = 156141 e 180000-20000*0,5*3,92 = 140800 -> minimo 153564
		assertEquals(171680d, calcolo.getRicavoStimato(), 0);
		assertEquals(153564d, calcolo.getRicavoMinimo(), 0);
		// Revenue of 180000 is above both the estimate of 171680 and the minimum of 153564.
		assertEquals("0", h.get("KFCONG"));
	}

	@Test
	public void sottoIlMinimoNonCongruaConIndicatori() throws Exception {
		Hashtable<String, String> h = posizione("150000");
		Calcolo calcolo = new MotoreCtrl(h).calcola();

		// Revenue of 150000 is below the minimum of 153564.
		assertEquals("1", h.get("KFCONG"));
		// coerenza DuScorte: giacenza media 50000*365/100000 = 182,5 giorni, oltre la soglia 150
		Indice duScorte = calcolo.getIndici()[0];
		assertEquals(182.5, duScorte.valoreCalcolato, 1e-9);
		assertEquals(150d, duScorte.max, 1e-9);
		// coerente is 1 in this case, where 182.5 exceeds the max of 150.
		assertEquals(1, duScorte.coerente);
		// normalita' IncCvProdNE: 100000*100/171680 = 58,25 > 0, normale, nessun maggior ricavo
		assertEquals("0", h.get("KN016B"));
		assertEquals(58.25, calcolo.getIndiciNormalitaNE()[0].getValoreCalcolato(), 1e-9);
		// KN016L is stored as a decimal string, unlike the flag KN016B.
		assertEquals("0.0", h.get("KN016L"));
	}

	/** Ricalcolo di normalita': sotto "J" il dichiarato, sotto il codice il valore ricalcolato. */
	@Test
	public void ogniRicalcoloConIncrementoRipartedaiValoriDichiarati() throws Exception {
		Hashtable<String, String> h = posizione("150000");
		Calcolo calcolo = new MotoreCtrl(h).calcola();
		// This sets the declared value under J for F01601, from which each recalculation starts.
		h.put("JF01601", "0");
		IndiceConIncremento indice = new IndiceConIncremento(calcolo);
		double primo = indice.ricalcola(10000);
		// The same increment gives the same result twice, so the second call does not build on the
		// first.
		assertEquals(primo, indice.ricalcola(10000), 0);
	}

	/**
	 * The subclass exists only to call ricalcolaConIncrementoRegressione from the test; the other
	 * constructor arguments are null or zero.
	 */
	private static class IndiceConIncremento extends IncCvProdNE {
		IndiceConIncremento(Calcolo calcolo) throws Exception {
			super(calcolo, "IncCvProdNE", null, null, 0, 0, null);
		}

		double ricalcola(double incremento) throws Exception {
			return ricalcolaConIncrementoRegressione("KNNUCV", incremento);
		}
	}

	@Test
	public void differenzialiComunaliSulleUnitaCompilateDopoUnaVuota() throws Exception {
		Hashtable<String, String> h = posizione("180000");
		// Three units are declared, B0010101 to B0010103, and the first one is left empty.
		h.put("QuadriMultipli", "3");
		h.put("B0010101", "");
		h.put("B0010102", "H501");
		h.put("B0010103", "F205");
		// CalcoloWM46U is built directly here, without MotoreCtrl.
		Calcolo calcolo = new CalcoloWM46U(h);

		// comtr.txt: H501 -> 1, F205 -> 2; la prima unita' e' vuota, media delle altre due 1,5
		assertEquals(1.5, calcolo.getSommaDifferenzialiComunali("comtr.txt", "B00101", new String[] { "B00101" }, false), 1e-9);
	}
}
