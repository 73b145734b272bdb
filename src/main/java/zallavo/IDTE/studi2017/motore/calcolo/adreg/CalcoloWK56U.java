/*
 * Builds the five discriminant-analysis inputs and the four regression inputs for study WK56U from
 * the position's fields, and adjusts the expected and minimum revenue of an Esito through
 * applicaSconto. getRegressione scales its regression values by COEFFPRIV, which is 1 minus the
 * SSN weight worked out by the nested CalcoloSSNWK56U, unless the position carries the
 * CODICE_INCREMENTO_COEFFPRIV key. applicaSconto puts that key at 1.0 into a Ricalcolo run and
 * then clamps the revenues using the recomputed KGRIST and KGRIMI values. The study applies no
 * scorporo, so all four scorporo-related modules are null.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.CalcoloPesoSSNV1;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.calcoli.incid.INCID_V1;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.TOT_SPE;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ListaDoubleCodec;
import zallavo.IDTE.studi2017.v8e1moto.Esito;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloWK56U extends Calcolo implements IStudioConOreSettimane, IStudioConSconto{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK56U 2014 - Versione 1_2.xls";
	/**
	 * Position key that both methods use: getRegressione takes its value as COEFFPRIV whenever the
	 * key is present, and applicaSconto passes it at 1.0 to Ricalcolo.
	 */
	public static final String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";
	


	/**
	 * Works out the SSN weight once, in the constructor, from the passed Calcolo and total
	 * expenses; getPESO_SSN only returns the stored result.
	 */
	public static class CalcoloSSNWK56U
	{
		double PESO_SSN;
		/**
		 * INCID is computed first through INCID_V1 with a ';'-separated ListaDoubleCodec, then
		 * passed with D02501 and TOT_SPESE to CalcoloPesoSSNV1.
		 */
		public CalcoloSSNWK56U(Calcolo calcolo, double TOT_SPESE) throws Exception {
			double D02501 = calcolo.getDoubleValue("D02501");
			ListaDoubleCodec coeffIncidCodec = new ListaDoubleCodec(";", 1);
			INCID_V1 formuleINCID = new INCID_V1((LinearResourceCodec) coeffIncidCodec);
			double INCID = formuleINCID.getValore(calcolo);
			
			CalcoloPesoSSNV1 calcoloPesoSSN = new CalcoloPesoSSNV1();
			PESO_SSN = calcoloPesoSSN.getPesoSSN(calcolo, D02501, TOT_SPESE, INCID);
		}
		public double getPESO_SSN() {
			return PESO_SSN;
		}

	}
	
	public CalcoloWK56U(Hashtable posizione) throws Exception {
		super(posizione);
	}
    
	/**
	 * [Xx]
	 * AD dello studio
	 */
	@Override
	public Vector<Double> getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D01901 = getDoubleValue("D01901");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D02501 = getDoubleValue("D02501");
		double D02502 = getDoubleValue("D02502");
		
		// Every flag starts at 0 and becomes 1 only when its condition below holds.
		double FL_CONVENZIONE_QB = 0;
		double Fl_RICAVI_COMMIT_PRINC = 0;
		double FL_CONVENZIONE_QD = 0;
		double FL_CONVENZIONE_VALORE = 0;
		
		if (D01901 > 50) Fl_RICAVI_COMMIT_PRINC = 1;
		// Example: D01101=30 and D01201=25 sum to 55 > 50, so FL_CONVENZIONE_QD=1;
		// FL_CONVENZIONE_VALORE also needs D02501+D02502 > 0.
		if (D01101+D01201 > 50) FL_CONVENZIONE_QD = 1;
		if (D01101+D01201 > 50 && D02501+D02502 > 0) FL_CONVENZIONE_VALORE = 1;
		// FL_CONVENZIONE_QB needs the confrontaCampoUnitaLocali check on B00801 to return true and
		// D01101+D01201 to be strictly positive.
		if (confrontaCampoUnitaLocali("B00801", 1, new double[]{0}, null, true) && (D01101+D01201) > 0) FL_CONVENZIONE_QB = 1;

		// The order of these additions sets each value's index in the returned vector.
		variabiliAD.addElement(D01901);
		variabiliAD.addElement(FL_CONVENZIONE_QB);
		variabiliAD.addElement(Fl_RICAVI_COMMIT_PRINC);
		variabiliAD.addElement(FL_CONVENZIONE_QD);
		variabiliAD.addElement(FL_CONVENZIONE_VALORE);

		return variabiliAD;
	}

	/**
	 * [Xy] Y
	 * Ritorna  le variabili di Regressione
	 *
	 */
	@Override
	public Vector getRegressione() throws Exception {
		
		//acquisizione variabili (G)
		double G01401 = getDoubleValue("G01401");
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double G00701 = getDoubleValue("G00701");
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		double pond = getPonderazioneMesi();
		
		Vector<Double> variabiliREG = new Vector<Double>();
		
		double S_TEFINOA2 = 0 ;
		double S_TEMPO_A = 0 ;
		double S_TOT_SPESE = 0 ;
		double S_VBS_PROF = 0 ;
		double TEMPO_A = 0;
		
		// Totale spese
		TOT_SPE formuleTotSpe = new TOT_SPE(posizione);
		// TOT_SPESE is used only to work out PESO_SSN; S_TOT_SPESE below is a separate sum of G
		// fields.
		double TOT_SPESE = formuleTotSpe.getTOT_SPE();

		CalcoloWK56U.CalcoloSSNWK56U calcoloPesoSSN = new CalcoloWK56U.CalcoloSSNWK56U(this, TOT_SPESE);
		double PESO_SSN = calcoloPesoSSN.getPESO_SSN();
		
		// Example: PESO_SSN=0.25 gives COEFFPRIV=0.75, so every scaled regression value keeps 75%
		// of its amount.
		double COEFFPRIV = 1.0-PESO_SSN;
		// The key only has to be present for its value to replace 1-PESO_SSN entirely.
		if(posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV))
			COEFFPRIV = getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
				
		// The later of the two years is subtracted from 2016, floored at 0. Example: AnnoInizioAtt
		// 2014 and AnnoIscriz 2015 give 2016-2015=1.
		double ETA_PROF = max(0,2016-max(getDoubleValue("AnnoInizioAtt"),getDoubleValue("AnnoIscriz")));
		
		
		double FAT_CORR = 0;
		

		// Individual filers and associations use different correction factors; only the
		// association branch multiplies by A00601_PROF_NEW.
		if(isCodFisc())
		{
			// Fattore correttivo per individuali
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this);
			TEMPO_A = FAT_CORR * 2400;
		}
		else // Associazioni
		{
			// Fattore correttivo per associazioni
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, A00601_PROF_NEW);
			
			// Example: FAT_CORR=0.5 and A00601_PROF_NEW=2 give TEMPO_A=0.5*2400*2=2400, and with
			// COEFFPRIV=0.75 S_TEMPO_A=1800.
			TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW ;
			
		}
		S_TEMPO_A = TEMPO_A * COEFFPRIV;
		// ETA_PROF is never negative because of the max above, so this keeps S_TEFINOA2 at 0
		// whenever ETA_PROF exceeds 2 and makes it equal to S_TEMPO_A otherwise.
		if (ETA_PROF>=0  && ETA_PROF<= 2)	S_TEFINOA2 = TEMPO_A * COEFFPRIV;

		// Five G fields are summed before scaling; S_VBS_PROF below is also multiplied by the
		// month weighting pond.
		S_TOT_SPESE = (G00801+G00901+G00501+G00601+G00701) * COEFFPRIV;
		S_VBS_PROF  = G01401* pond * COEFFPRIV;

		variabiliREG.addElement(S_TEFINOA2);
		variabiliREG.addElement(S_TEMPO_A);
		variabiliREG.addElement(S_TOT_SPESE);
		variabiliREG.addElement(S_VBS_PROF);

		return variabiliREG;
	}



        /**
	 * Ritorna il codice del campo contenente le ORE SETTIMANALI
	 */
	@Override
	public String getCodiceOldCampoOreSettimanali(){
		return "D02601";
	}

	/**
	 * Ritorna il codice del campo contenente le SETTIMANE LAVORATE
	 */
	@Override
	public String getCodiceOldCampoSettimaneNellAnno(){
		return "D02701";
	}
        
        @Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
            return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
        
        @Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
            return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Ritorna vero se lo studio e' applicabile
	 */
	@Override
	public boolean isApplicabile(Hashtable posizione) throws Exception {
		// Only whether the key is present is checked; its value is ignored.
		if(posizione.containsKey("FLAG_SCONTO_DISATTIVO")) return false;
		return true;
	}

	/**
	 * Applica lo sconto
	 */
	@Override
	public void applicaSconto(Hashtable posizione, Esito esito) throws Exception {
		//ricalcolo con COEFFPRIV pari a 1
		Map mapValoriInc = new Hashtable();
		//uso un incremento
		mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV, 1.0);
		Ricalcolo ricalcolo = new Ricalcolo();
		// Runs the calculation again on the position with COEFFPRIV forced to 1.0 and keeps the
		// resulting values for KGRIST and KGRIMI.
		Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);
		
		//ammortamenti ssn
		double D02501 = this.getDoubleValue("D02501");
		double G00101 = this.getDoubleValue("G00101");
		// amm_ssn is the smaller of D02501 and G00101.
		double amm_ssn = D02501;
		if(amm_ssn > G00101)
			amm_ssn = G00101;

		// STIMA
		double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
		// Example: KGRIST=50000, expected revenue 40000, amm_ssn 3000 gives
		// max(min(50000,43000),3000)=43000; with KGRIST=2000 the floor makes it 3000.
		double COMPENSO_TEORICO = Math.max(Math.min(STIMA_TEORICO_TOTALE, esito.getRicavoAtteso() + amm_ssn), amm_ssn);
		
		// STIMA MINIMA
		double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
		double COMPENSO_MINIMO = Math.max(Math.min(STIMA_MINIMO_TOTALE, esito.getRicavoMinimo() + amm_ssn), amm_ssn);

		// Both values are rounded to the nearest whole number before being written back into the
		// Esito.
		esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
		esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));
	}
	
        
        @Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Returns null, as do the next two modules and the list of variables to scorporo, since
		// getTipologiaScorporo reports SCORPORO_ASSENTE.
		return null;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return null;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return null;
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return null;
	}

       	/**
	 * Ritorna l'elenco progressivi delle variabili di regressione da scorporare
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		//per questo studio non si applica nessuno scorporo
		return null;
	}

    /**
     * Ritorna la tipologia di scorpora valori
     * Nessuno scorporatore
     */
    @Override 
    protected TipologiaScorporo getTipologiaScorporo(){
        return TipologiaScorporo.SCORPORO_ASSENTE;
    }
    
}
