/*
 * Fuel cost per litre normality index: it leaves the calculation to IndiceNormalitaNE and supplies
 * only its index code, default description and starting reference threshold.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

/**
 * 
 * classe che  rappresenta il costo medio per il consumo della benzina al litro per ottenere un ricavo normalizzato
 *
 */
public class CostoBenzNE extends IndiceNormalitaNE {
	
	
	double mRicavoNormalizzato;


	public final  static String CODICE_INDICE="KN085";
	public final static String CODICE_INDICE_RICALCOLO = "KR085";



	public final static String DESCRIZIONE_DEFAULT = "Costo per litro di benzina o gasolio consumato durante il periodo di imposta";




	public CostoBenzNE(Calcolo calcolo,  String nomeClasseIndice, String descrizione, 
			VentilatoreIndicatori ventilatoreIndicatori, 
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String,String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione,
				ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
				mappaMetaDati);
		// The reference threshold starts at the lower ventile bound, which the superclass
		// constructor sets, so this assignment must come after the super call.
		sogliaRiferimento = minimoSogliaVentile;
	}

	public double getRicavoNormalizzato() {
		return mRicavoNormalizzato;
	}



	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
	
	
	@Override
	public String getIdIndice() {
		// The identifier is the KN code, not the KR recalculation code.
		return CODICE_INDICE;
	}

}
