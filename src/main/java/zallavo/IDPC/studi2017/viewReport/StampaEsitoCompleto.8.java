package zallavo.IDPC.studi2017.viewReport;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.DuScorte;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.IndiceNice;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Map;

public class StampaEsitoCompleto {

	enum TIPO_INDICE {
		coerenza, normalita
	};

	private static final float[] TABELLA_2C_GENERALE_SEZIONE = { 12f, 88f };

	private static final float[] TABELLA_3C_INTERNA_AD = { 89f, 10f, 1f };

	/**
	 * The ten widths alternate content columns with 1-wide spacer columns. Every row must
	 * therefore add exactly ten cells (five values, five empty spacers), or PdfPTable shifts later
	 * cells into the wrong column.
	 */
	private static final float[] dimTabellaCO = { 48, 1, 17, 1, 10, 1, 10, 1,
			10, 1,};



	String CO_COERENTE = "Coerente";
	String CO_NON_COERENTE = "Non coerente";
	String CO_NON_APPLICABILE = "Non applicabile";
	String CO_COERENTE_NON_CALCOLABILE = "Coerente / non calcolabile";
	String CO_NON_COERENTE_NON_CALCOLABILE = "Non coerente / non calcolabile";
	String CO_COERENTE_INDETERMINATO = "Coerente / indeterminato";
	String CO_NON_COERENTE_INDETERMINATO = "Non coerente / indeterminato";

	int indiceNON_CALCOLABILE = 1;
	int indiceINDETERMINATO = 2;

	private Posizione posizione =null;
	private Calcolo  calcolo = null;
	
	private CreatoreCelle cc =null; 
	
	private boolean isNonApplicoOrRicalcolo = false;
	private Hashtable<String, String> hashcampi = null;
	
	private Map<String, GericoModel> hashcampiPosizione = null;



	IndiceNE[] indiciNormalitaNE = null;
	Indice[] indiciCoerenza = null;



	/* CREA LE TABELLE CON I CONTENUTI */

	private PdfPTable creaTabIndiciCO() {
		PdfPTable tabellaDettaglio = new PdfPTable(dimTabellaCO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD, "Calcolato");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD, "Minimo");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD, "Massimo");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Risultato");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

		cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);
		Indice indiceDaStampare = null;
		
		//Recupero il codice studio e verifico se l'indice di affidabilit&agrave; DuScorte deve essere stampato.
		String codiceStudio = getCalcolo().getCodiceStudio();
		double d = 0.0;
		String valoreCalcolatoIndice = "";
		String risultato = "";
		for (int i = 0; i < indiciCoerenza.length; i++) 	{


			String minimo = "";
			String massimo = "";
			
			indiceDaStampare = indiciCoerenza[i];
			
			// An applicability flag of 1 fills every column with dashes and skips the
			// minimum/maximum computation below.
			if (indiceDaStampare instanceof IIndiceConApplicabilita && ((IIndiceConApplicabilita) indiceDaStampare).getFlagApplicabilita()==1) {

				valoreCalcolatoIndice = "---";
				minimo = "---";
				massimo = "---";
				risultato = CO_NON_APPLICABILE;
				
			}else {
				
				if (indiceDaStampare.calcolabile() == 0) {

				if (indiceDaStampare.segno() == 0) {
					
					// Stored values are scaled integers. Dividing by the precision gives the
					// displayed number, so "12345" with precision 100 shows as 123.45. A non-zero
					// segno means the value is negative.
					d = Double.valueOf(indiceDaStampare.getValoreCalcolato())/ indiceDaStampare.getPrecisione();
					valoreCalcolatoIndice = formattaDouble(d);

				} else {
					d = Double.valueOf(indiceDaStampare.getValoreCalcolato())	/ indiceDaStampare.getPrecisione();
					// The minus sign is added by hand and left off when the value is zero, so a
					// zero never prints as "-0".
					valoreCalcolatoIndice = (d == 0) ? formattaDouble(d): new StringBuilder("-").append(formattaDouble(d)).toString();
				}
				
				if(indiceDaStampare.coerente() == 0){
					risultato = CO_COERENTE;
				}else{
					risultato = CO_NON_COERENTE;
				}

				} else {
	
					// A calcolabile code other than 0 hides the value. Code 1 (non calcolabile)
					// and code 2 (indeterminato) each pair with the coherence result. Any other
					// code leaves risultato unchanged.
					valoreCalcolatoIndice = "--";
					if (indiceDaStampare.calcolabile() == indiceNON_CALCOLABILE) {
						risultato = indiceDaStampare.coerente() == 0
						? CO_COERENTE_NON_CALCOLABILE
								: CO_NON_COERENTE_NON_CALCOLABILE;						
					}
					if (indiceDaStampare.calcolabile() == indiceINDETERMINATO) {
						risultato = indiceDaStampare.coerente() == 0
								? CO_COERENTE_INDETERMINATO
										: CO_NON_COERENTE_INDETERMINATO;
											
					}
				}
		
				
				// The minimum carries its own sign flag (1 means negative). The maximum is always
				// printed as non-negative.
				d = Double.valueOf(indiceDaStampare.getValoreMinimo()) / indiceDaStampare.getPrecisione();
				minimo = formattaDouble(d);
				if (indiceDaStampare.getSegnoValoreMinimo() == 1) {
					minimo = formattaDouble((d * -1));
				}
				
				d = Double.valueOf(indiceDaStampare.getValoreMassimo()) / indiceDaStampare.getPrecisione();
				massimo = formattaDouble(d);
				
				// IndiceNice rows show only the description and the result. Value, minimum and
				// maximum are replaced by "-" after they have been computed.
				if (indiceDaStampare instanceof IndiceNice) {
					
					minimo = "-";
					massimo = "-";
					
					valoreCalcolatoIndice = "-";
					
				}

			}
			
			Utility u = new Utility();
			//aggiungo i separatori a calcolato, minimo e massimo
			String valoreCalcolatoConSeparatori = u.aggiungiSeparatori(valoreCalcolatoIndice);
			String valoreMinimoConSeparatori = u.aggiungiSeparatori(minimo);
			String valoreMassimoConSeparatori = u.aggiungiSeparatori(massimo);
			// Indices with precision 1000 are re-rendered with the flagged separator variant,
			// which overrides the strings set just above.
			if(indiceDaStampare.getPrecisione()==1000d){
				//con precisione 1000 uso la variante dei separatori con flag
				valoreCalcolatoConSeparatori = u.aggiungiSeparatori(valoreCalcolatoIndice,true);
				valoreMinimoConSeparatori = u.aggiungiSeparatori(minimo,true);
				valoreMassimoConSeparatori = u.aggiungiSeparatori(massimo,true);
			}

			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, indiceDaStampare.getDescrizione());
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,valoreCalcolatoConSeparatori);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,valoreMinimoConSeparatori);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,valoreMassimoConSeparatori);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, risultato);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
	

			// DuScorte gets an extra "rimanenze finali" row only when the study code is in the RF
			// condition list. That row is a nested table placed in one borderless cell spanning
			// all ten columns, so the outer column count stays aligned.
			if (indiceDaStampare instanceof DuScorte) {
				
				if( (CodiciStudio.CodiciStudioService.ricercaCodStudio(
					codiceStudio,
					CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF
					)
				)
			) {
					DuScorte indiceDuScorte = (DuScorte) indiceDaStampare;
					// A code of 0 means the RF ratio is calculable. Otherwise the value cell shows
					// "--" but the threshold is still printed.
					boolean isRFCalcolabile = (indiceDuScorte.isRFCalcolabile() == 0);
					// RF value and threshold arrive in hundredths, so "1234" becomes 12.34.
					double valoreRF = Double.parseDouble(indiceDuScorte.getValoreRF()) / 100d;
					double sogliaRF = Double.parseDouble(indiceDuScorte.getSogliaRF()) / 100d;
					
					PdfPTable dettaglioRF = stampaRimanenzeFinaliDuScorte(dimTabellaCO, valoreRF, sogliaRF, 0, 2, isRFCalcolabile, "--", TIPO_INDICE.coerenza);
					
					PdfPCell cell = new PdfPCell(dettaglioRF);
					cell.setColspan(dimTabellaCO.length);
					cell.setBorder(0);
					tabellaDettaglio.addCell(cell);
				}
			}
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);
		}
		return tabellaDettaglio;
	}




	private PdfPTable stampaRimanenzeFinaliDuScorte(float[] dimensioniTabella, double valoreRF, double sogliaRF, int minimumFractionDigits, int maximumFractionDigits, boolean isRFCalcolabile, String valoreRFNonCalc, TIPO_INDICE tipoIndice) {
		PdfPTable dettaglioRF = new PdfPTable(dimensioniTabella);
		// Rounds half-up to maximumFractionDigits before formatting. With 2 digits, 12.345 becomes
		// 1234.5, rounds to 1235 and ends as 12.35.
		valoreRF = Math.round(valoreRF*Math.pow(10, maximumFractionDigits)) / Math.pow(10, maximumFractionDigits);
		sogliaRF = Math.round(sogliaRF*Math.pow(10, maximumFractionDigits)) / Math.pow(10, maximumFractionDigits);
		// Uses the default locale, so the decimal and grouping separators follow the JVM settings.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(minimumFractionDigits);
		nf.setMaximumFractionDigits(maximumFractionDigits);
		String valoreStampabileRF = isRFCalcolabile ? nf.format(valoreRF) : valoreRFNonCalc;
		// The coherence layout puts the threshold under the "Massimo" column and leaves "Minimo"
		// empty. The other layout puts the threshold right after the value. Both add ten cells to
		// match the ten widths.
		if (tipoIndice.equals(TIPO_INDICE.coerenza)) {
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                "     Rimanenze finali sui ricavi ");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,         valoreStampabileRF);
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,         nf.format(sogliaRF));
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
		} else {
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,  "     Rimanenze finali sui ricavi ");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,   valoreStampabileRF);
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,   nf.format(sogliaRF));
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,    "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,   "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
		}
		// Pads the row if fewer cells than columns were added.
		dettaglioRF.completeRow();
		return dettaglioRF;
	}



	private PdfPTable stampaDuscorteCorrettoCrisi(float[] dimensioniTabella, String valoreCalcolato, String valoreRif, String maggiorRicavo, int minimumFractionDigits, int maximumFractionDigits) {
		PdfPTable dettaglioRF = new PdfPTable(dimensioniTabella);
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(minimumFractionDigits);
		nf.setMaximumFractionDigits(maximumFractionDigits);
		String dicitura = "Indicatore corretto per effetto crisi 2016";
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   dicitura);
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   valoreCalcolato);
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   valoreRif);
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   "");
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   maggiorRicavo);
				
		dettaglioRF.completeRow();
		return dettaglioRF;
	}


	/**
	 * Crea la tabella dell'analisi discriminante: gruppi omogenei e relative probabilita'
	 */
	private PdfPTable creaTabAnalisiDiscriminante() {
		// Three columns: description, probability, spacer. Every row below adds exactly these
		// three cells.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_INTERNA_AD);
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(5);
		nf.setMaximumIntegerDigits(1);
		


		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Gruppi omogenei");
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Probabilita'");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);



		cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);

		String[] descrizioniGruppiOmogenei = getCalcolo().getDescrizioniGruppiOmogenei();
		String[] valoriProbabilitaCluster = getCalcolo().getValoriProbabilitaCluster();
		StringBuilder sb = null;

		String descrizioneCella = "";
		for (int i = 0; i < descrizioniGruppiOmogenei.length; i++) {

			sb  = new StringBuilder();
			// Groups are numbered from 1 in display order, for example "1 - <descrizione>".
			sb.append(i + 1);
			sb.append(" - ");
			sb.append(descrizioniGruppiOmogenei[i]);
			
			descrizioneCella = sb.toString();
			
			// Probabilities are read by the same index as the descriptions, so that array must be
			// at least as long as the descriptions array.
			String valore = valoriProbabilitaCluster[i]; 
			
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descrizioneCella);

			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, formattaValoreProbabilita(valore));


			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);

		}

		return tabellaDettaglio;
	}




	/**
	 * Crea la tabella generale di sezione (con titolo)
	 * 
	 * @param titoloSezione
	 * @param tabellaDettaglio
	 * @return la tabella di sezione
	 */
	private PdfPTable creaTabellaGeneraleSezione(String titoloSezione,PdfPTable tabellaDettaglio) {
		PdfPTable tabellaGeneraleSezione = new PdfPTable(TABELLA_2C_GENERALE_SEZIONE);
		
		
		// The title cell spans both section columns.
		cc.aggiungiCella(tabellaGeneraleSezione, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO,titoloSezione,"2");

		cc.inserisciRighetta(tabellaGeneraleSezione,MyColor.NERO, 0.5f);
		
		// The empty cell, the line spacing and the second empty cell fill the column slots before
		// the detail table, which then sits in the wide 88% column.
		cc.inserisciCellaVuota(tabellaGeneraleSezione);
		cc.inserisciInterlinea(1,tabellaGeneraleSezione );
		cc.inserisciCellaVuota(tabellaGeneraleSezione);
		
		
		tabellaGeneraleSezione.addCell(tabellaDettaglio);
		tabellaGeneraleSezione.completeRow();


		return tabellaGeneraleSezione;
	}



	/**
	 * Formatta il valore; i valori in notazione esponenziale negativa diventano "0"
	 */
	private String formattaDouble(double d) {

		String s = String.valueOf(d);
		NumberFormat nf = NumberFormat.getInstance();
	
		// String.valueOf switches to scientific notation for magnitudes below 0.001. Such values,
		// positive or negative, print as "0": 0.0005 gives "5.0E-4", which prints "0".
		if (s.lastIndexOf("E-") == -1) {

			String valore = nf.format(d);
			return valore;
		}
		
		return "0";

	}
	
	
	/**
	 * Metodo che formatta una stringa inserendo una virgola nella posizione specificata dall'intero passato come parametro
	 * @param s
	 * @param conta
	 * @return stringa formattata
	 */
	private String formattaStringhe(String s,int conta) {

		// Returns s unchanged when the position is at or past the end. Otherwise ("12345", 2)
		// gives "12,345". A null s throws.
		if (conta >= s.length()) { return s; }
		
		String s1 = s.substring(0, conta);
		String s2 = s.substring(conta, s.length());
		return new StringBuilder(s1).append(",").append(s2).toString();
}
	

	/**
	 * With no normality indices this returns true. It stops at the first index that is not
	 * coherent.
	 */
	private boolean isNormale(final Calcolo calcolo) {
		for (IndiceNE indiceNE : calcolo.getIndiciNormalitaNE()) {
			if (!indiceNE.isCoerente()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * With no coherence indices this returns true. It stops at the first index that is not
	 * coherent.
	 */
	private boolean isCoerente(final Calcolo calcolo) {
		for (Indice indice : calcolo.getIndici()) {
			if (!indice.isCoerente()) {
				return false;
			}
		}
		return true;
	}



	public Posizione getPosizione() {
		return posizione;
	}


	public Calcolo getCalcolo() {
		return calcolo;
	}



	private boolean isNonApplicoOrRicalcolo() {
		return isNonApplicoOrRicalcolo;
	}



	private void setNonApplicoOrRicalcolo() {

		
		// Any failure while building the index names or checking the position leaves the flag
		// false rather than propagating.
		try {

			String[] elencoNomiIndiciNE = getCalcolo().creaElencoNomiIndiciNE(); 

			isNonApplicoOrRicalcolo = getPosizione().verificaNonApplicoOrRicalcoloNE(elencoNomiIndiciNE);

		} catch (Exception e) {

			isNonApplicoOrRicalcolo = false;
		}
	}



	/**
	 * Takes the fuel cost from the first index whose code matches "ConsumiGiorNE", ignoring case.
	 * Returns 0 when none is present.
	 */
	private double getCostoCarb(Calcolo calcolo) {

		IndiceNE[] indiciNormalitaNE = 	calcolo.getIndiciNormalitaNE();
		double costoCarb = 0;
		for (int i = 0; i < indiciNormalitaNE.length; i++) {
			
			String codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();
			if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")) {
				ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE) indiciNormalitaNE[i];
				costoCarb = consumiGiorNE.getCostoCarb();
				break;
			}
		}
		return costoCarb;
	}



	/**
	 * Imposta le diciture ricavo/compenso in base al quadro G
	 */
	private void initDicituraRicavoCompensi() {
		
		// Quadro G switches all labels from ricavo/ricavi to compenso/compensi.
		if(calcolo.quadroG){
			
			setRicavoCompenso("Compenso");
			setRicaviCompensi("Compensi");
		}else{

			setRicavoCompenso("Ricavo");
			setRicaviCompensi("Ricavi");
		}


	}

	public Hashtable<String, String> getHashcampi() {
		return hashcampi;
	}



	public void setHashcampi(Hashtable<String, String> hashcampi) {
		this.hashcampi = hashcampi;
	}



	public Map<String, GericoModel> getHashcampiPosizione() {
		return hashcampiPosizione;
	}



	public void setHashcampiPosizione(Map<String, GericoModel> hashcampiPosizione) {
		this.hashcampiPosizione = hashcampiPosizione;
	}

}
