/*
 * Computes expenses as a percentage of compensi with two formulas. formula2014_01 reads quadro G
 * amounts through CalcoliQuadroG, counts other negative components only when they are positive,
 * and sends the result to StimaIndiceCoerenzaSvc. formulaCA2016_01 reads the same items from the
 * ISpese and ICompensi objects that calcolo supplies, adds other negative components without
 * clamping, and only sets valoreCalcolato. The deprecated constructor picks a formula by name
 * through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Incidenza delle spese sui Compensi (%)
 *
 */
public class IncSpeCom extends Indice {

    public static final String CODICE_INDICE = "KC009";
    public static final String DESCRIZIONE_DEFAULT = "Incidenza delle spese sui Compensi";



    public IncSpeCom(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
    }



    @Deprecated
    public IncSpeCom(Calcolo adreg, String formulaCO, String descrizioneIndice, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);

        // invoca per riflessione il metodo di formula indicato (substring(6) toglie il prefisso "class ")
        Class<?> c = Class.forName(this.getClass().toString().substring(6));
        // Because the lookup uses getDeclaredMethod, it can name both the private formula2014_01
        // and the public formulaCA2016_01, as long as they are declared on the runtime class.
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }



    private void formula2014_01() throws Exception {
        CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());

        double compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());

        double speseLavoroDip = calcoliG.getG00501(calcolo.getPosizione());
        double speseCoCo = calcoliG.getG00601(calcolo.getPosizione());
        double consumi = calcoliG.getG00801(calcolo.getPosizione());
        double compensiATerzi = calcoliG.getG00701(calcolo.getPosizione());
        double altreSpese = calcoliG.getG00901(calcolo.getPosizione());
        // Math.max turns a negative net amount into zero, so -500 adds nothing while 700 adds 700.
        double altreComp = Math.max(calcoliG.getAltreComponentiNegativeNette(calcolo.getPosizione()), 0);

        double numeratore = speseLavoroDip + speseCoCo + consumi + compensiATerzi + altreSpese + altreComp;
        double denominatore = compensiDichiarati;

        // Example: a numerator of 30,000 over compensi of 60,000 gives 3,000,000 / 60,000 = 50;
        // zero compensi give Infinity or NaN.
        valoreCalcolato = (numeratore * 100) / denominatore;

        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }

	public void formulaCA2016_01() throws Exception {
		ISpese formuleSpese = calcolo.getSpese();
		ICompensi formuleCompensi = calcolo.getCompensi();
		double spesePerPrestazioniDiLavoroDipendente = formuleSpese.getSpesePerPrestazioniDiLavoroDipendente();
		double spesePerPrestazioniDiCoCoCo = formuleSpese.getSpesePerPrestazioniDiCoCoCo();
		double compensiCorrispostiATerzi = formuleSpese.getCompensiCorrispostiATerzi();
		double Consumi = formuleSpese.getConsumi();
		double AltreSpese = formuleSpese.getAltreSpese();
		double AltreComponentiNegativeNette = formuleSpese.getAltreComponentiNegativeNette();
		double Compensi = formuleCompensi.getCompensi();
		// Unlike formula2014_01, AltreComponentiNegativeNette enters as it is, so a value of -500
		// lowers the numerator by 500.
		valoreCalcolato = ((spesePerPrestazioniDiLavoroDipendente+spesePerPrestazioniDiCoCoCo+compensiCorrispostiATerzi+Consumi+AltreSpese+AltreComponentiNegativeNette)*100)/(Compensi);
	}


    @Override
    public String getCodiceIndice() {
        return CODICE_INDICE;
    }



    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }
}
