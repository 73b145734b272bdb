/*
 * Computes the study-specific variables for one position, the Hashtable handed to the superclass
 * constructor. getAD builds a vector of AD/AG/RF values and getRegressione builds a vector of
 * explanatory variables, both as Doubles appended in a fixed order. Most AD entries are field
 * values read through getDoubleValue, while the last three come from getQMConSommaMaxPrimo over
 * the B00301 group and depend on one another. The regression side mixes the getPonderazioneMesi
 * weighting, a rounded municipal differential, the partner count and a net cost total. The
 * remaining methods supply the regression progressive to separate out, the ventile 082 range
 * settings and the aggi modules.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliTipoWM13U;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiTipoWM85U;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM85U extends CalcoloV2016 {

	/**
	 * Identifica la versione della specifica tecnica da usare assieme a questa classe
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM85U 2016 - Versione 1_1.xls";

	/**
	 * Costruttore che prende in input la posizione in elaborazione
	 * @param posizione
	 */
	public CalcoloWM85U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	/**
	 * Costruisce il vettore contenente il valore assunto da ogni variabile
	 * di tipo AD/AG/RF
	 * @return vettore con le variabili di tipo AD/AG/RF valorizzate
	 */
	public Vector getAD() throws Exception {
		// Each value is appended right after it is read, so the order of the add calls fixes each
		// variable's slot in the returned vector; inserting or moving one shifts every later slot.
		Vector<Double> variabiliAD=new Vector<Double>();

		double MERCE_MONOPOLIO_P=getDoubleValue("D00101");
		variabiliAD.add(MERCE_MONOPOLIO_P);
		
		double MERCE_GIORNALE_P=getDoubleValue("D00201");
		variabiliAD.add(MERCE_GIORNALE_P);
		
		double SEROFF_RICEVITORIA_P=getDoubleValue("D00301");
		variabiliAD.add(SEROFF_RICEVITORIA_P);
		
		double MERCE_DROG_PAST_P=getDoubleValue("D00601");
		variabiliAD.add(MERCE_DROG_PAST_P);

		double MERCE_CART_LIBRI_P=getDoubleValue("D00701");
		variabiliAD.add(MERCE_CART_LIBRI_P);
		
		double MERCE_BIGIOTT_P=getDoubleValue("D00801");
		variabiliAD.add(MERCE_BIGIOTT_P);

		double MERCE_GIOCHI_P=getDoubleValue("D00901");
		variabiliAD.add(MERCE_GIOCHI_P);
		
		double VEN_BEVANDE_P=getDoubleValue("D01901");
		variabiliAD.add(VEN_BEVANDE_P);
		
		double QE_TERMINALE_RICEV_N=getDoubleValue("E00201");
		variabiliAD.add(QE_TERMINALE_RICEV_N);

		double FL_UBICA_TRASP_SN=0;
		// The flag becomes 1 only when getQMConSommaMaxPrimo for B01001 over the B00301 group
		// returns exactly 1; any other result, including 0 or 2, leaves it at 0.
		double qMConSommaMaxPrimoUbica=this.getQMConSommaMaxPrimo(new String[] {"B00301"}, "B01001");
		if (qMConSommaMaxPrimoUbica==1)
			FL_UBICA_TRASP_SN=1;
		
		variabiliAD.add(FL_UBICA_TRASP_SN);
		
		double LOCAL_CENTROCOMM_SN=0;
		// Same lookup on B00601, but here the flag is set only for a result of exactly 2.
		double qMConSommaMaxPrimoCentro=this.getQMConSommaMaxPrimo(new String[] {"B00301"}, "B00601");
		if (qMConSommaMaxPrimoCentro==2)
			LOCAL_CENTROCOMM_SN=1;
		
		variabiliAD.add(LOCAL_CENTROCOMM_SN);
		
		double SPS_CENTRO_COMM=0;
		// The B00901 lookup runs only when the previous flag is 1, so SPS_CENTRO_COMM is 0
		// whenever LOCAL_CENTROCOMM_SN is 0.
		if (LOCAL_CENTROCOMM_SN==1) {
			SPS_CENTRO_COMM=this.getQMConSommaMaxPrimo(new String[] {"B00301"}, "B00901");
		}
		
		variabiliAD.add(SPS_CENTRO_COMM);

		return variabiliAD;
	}
	
	/**
	 * Costruisce il vettore delle variabili esplicative.
	 * Al vettore possono concorrere sia variabili presenti nel tracciato sia variabili calcolate ad hoc.
	 * @return vettore con le variabili esplicative
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg=new Vector<Double>();
		
		double POND=this.getPonderazioneMesi();
		
		double Z00101=getDoubleValue("Z00101");
		double Z00201=getDoubleValue("Z00201");
		double Z00301=getDoubleValue("Z00301");
		
		double F01601=getDoubleValue("F01601");
		double F01602=getDoubleValue("F01602");
		double F01701=getDoubleValue("F01701");
		
		double F01803=getDoubleValue("F01803");
		double F01901=getDoubleValue("F01901");
		double F01905=getDoubleValue("F01905");
		
		double F02202=getDoubleValue("F02202");
		double F02203=getDoubleValue("F02203");

		double Z00501=getDoubleValue("Z00501");
		double APP_GIOCO_LEGALE_N_POND=Z00501*POND;
		variabiliReg.add(APP_GIOCO_LEGALE_N_POND);

		// The differential is rounded to 4 decimals with roundSas8 before it multiplies the
		// partner count, so R_SOCI_COL_RETR is built from the rounded factor.
		double DF2RET=getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] {"B00101"}, false);
		DF2RET=CalcoliUtili.roundSas8(DF2RET,4);
		
		double R_SOCI_COL_N=this.getNumeroAddetti().getSOCI_COL_N(this);
		double R_SOCI_COL_RETR=R_SOCI_COL_N*DF2RET;
		variabiliReg.add(R_SOCI_COL_RETR);

		double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
		CVPROD_POS_EURO=CVPROD_POS_EURO+getDoubleValue("KNMACV");
		// KNMACV is added to the computed value, but a KNNUCV entry that is present and not "-1"
		// replaces the whole sum: with 10000 computed and KNMACV 500 the result is 10500, yet a
		// KNNUCV of 8000 makes it 8000. The entry is cast to String, so a non-String value stored
		// there throws ClassCastException.
		if ((posizione.get("KNNUCV")!=null) && (!((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		
		// The services balance is floored at zero by MAX: with F01601 1000, F01602 200, F01701 0
		// and Z00101+Z00201+Z00301 equal to 1500, the difference is -700 and the result is 0.
		double TOT_SERVIZI_NETTI=MAX(0,F01601-F01602+F01701-Z00101-Z00201-Z00301);
		
		double R_TOT_COSTI_NETTO=CVPROD_POS_EURO+TOT_SERVIZI_NETTI+F01803+F01901-F01905+F02202+F02203;
		variabiliReg.add(R_TOT_COSTI_NETTO);

		return variabiliReg;
	}
	
	/**
	 * Returns a new one-element array holding progressive 2 on every call, so a caller that alters
	 * it does not affect later calls.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] {
				2,
		};
	}
	
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		// A new settings object is built on every call, pairing comtr.txt and B00101 with the
		// B00301 group and passing null and two false flags.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[] {"B00301"}, null, false, false);
	}
	
	protected IAggiCalcolabili getModuloAggiCalcolabili() throws Exception {
		// Each call returns a new instance rather than a shared one.
		return new AggiCalcolabiliTipoWM13U();
	}

	protected ISalvaCampiAggi getModuloSalvaCampiAggi() throws Exception {
		return new SalvaCampiAggiTipoWM85U();
	}
	
}
