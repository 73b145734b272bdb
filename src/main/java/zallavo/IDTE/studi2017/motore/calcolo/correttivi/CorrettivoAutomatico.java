/*
 * Decides whether an automatic correction applies for seven study codes. If it does, it rescales
 * the normality estimates KNRIST and KNRIMI and recomputes KIRIST and KIRIMI. All fields live as
 * strings in the shared hashCampi table. isDaApplicare loads the revenues and stores its verdict
 * in KFCORR; applicaCorrettivoAutomatico reuses those revenues, so it belongs after a true result.
 * The rescaling factor weights per-group file coefficients by discriminant-analysis probabilities.
 */
package zallavo.IDTE.studi2017.motore.calcolo.correttivi;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.modelEntity.CalcoloSet;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminanteException;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CorrettivoAutomatico implements GericoConstants{

	private String codiceStudio = "";
	private Hashtable hashCampi = null;
	private double ricavoAnnoBase    = 0.0d;
	private double ricavoStimato     = 0.0d;
	private double ricavoStimatoNormalita = 0.0d;
	private double ricavoMinimoNormalita = 0.0d;
	private double ricavoDichiarato  = 0.0d;
	private Calcolo calcolo;
	
	public CorrettivoAutomatico(Hashtable hashCampi, Calcolo calcolo)
	{
		this.codiceStudio = (String)hashCampi.get("CodiceStudio");
		this.hashCampi = hashCampi;
		this.calcolo = calcolo;
	}
	
	public boolean isDaApplicare() throws Exception 
	{	
		if(isCorrettivoAutomatico())
		{
			// Must run before the checks below, which compare the loaded revenue fields.
			setRicavi();
			boolean isDaApplicare = false;
			if(SettaggiSviluppo.getEsito("vc"))
			{
				isDaApplicare = isNotCongruo() && isMaggiorRicavoAnnoBase();
			}
			else
			{
				isDaApplicare = isNotCongruo() && isNormale() && isMaggiorRicavoAnnoBase();
			}
				
			// The flag is stored as "1.0" or "0.0", since doubles are written with String.valueOf.
			if(isDaApplicare)
				setGericoModelValue("KFCORR", 1.0d);
			else
				setGericoModelValue("KFCORR", 0.0d);
				
			return isDaApplicare;
		}
		return false;
		
	}
	
	private void setRicavi() throws Exception
	{
		
		if (codiceStudio.equalsIgnoreCase("UM05U"))
		{
			// UM05U uses the mean of three revenues: 300, 270 and 240 give a base of 270.
			ricavoAnnoBase = ((getGericoModelValue("X00301_NEW"))+getGericoModelValue("Ric2008")+getGericoModelValue("Ric2007"))/3;
		}
		else
		{
			ricavoAnnoBase = getGericoModelValue("X00301_NEW");
		}
		ricavoStimato    = getGericoModelValue("KGRIST");
		ricavoStimatoNormalita    = getGericoModelValue("KNRIST");
		ricavoMinimoNormalita = getGericoModelValue("KNRIMI");
		ricavoDichiarato = CalcoliUtili.getRicaviEdilizia(hashCampi);
	}
	
	private boolean isCorrettivoAutomatico()
	{
		// Only these seven study codes get the correction; any other code makes isDaApplicare
		// return false.
		if(    codiceStudio.equalsIgnoreCase("UD07A") || codiceStudio.equalsIgnoreCase("UD07B") || 
			   codiceStudio.equalsIgnoreCase("UD08U") || codiceStudio.equalsIgnoreCase("UD13U") || 
			   codiceStudio.equalsIgnoreCase("UD14U") || codiceStudio.equalsIgnoreCase("UD18U") || 
			   codiceStudio.equalsIgnoreCase("UM05U") )
			return true;
		
		return false;
	}
	
	private boolean isNotCongruo()
	{
		// Only a KFCONG of exactly 1 makes this true.
		if(getGericoModelValue("KFCONG") == 1)
			return true;
		else
			return false;
	}
	
	private boolean isMaggiorRicavoAnnoBase()
	{
		return ricavoDichiarato < ricavoAnnoBase;
	}
	
	
	public void applicaCorrettivoAutomatico() throws CaricatoreRisorsaException, CalcoloDiscriminanteException, Exception
	{
		
		double COEFF_CONG   = calcolaCoefficienteCongiunturale();
		// Relative change of declared revenue against the base: 240 against 300 gives -0.2.
		double VAR_RIC     = (ricavoDichiarato-ricavoAnnoBase)/ricavoAnnoBase;
		// Example: VAR_RIC = -0.2, COEFF_CONG = 0.5 gives -0.1/(1-0.3) ≈ -0.1429, so estimates
		// fall by about 14.3%.
		double correttivoCongiunturale = (VAR_RIC * COEFF_CONG)/(1 + VAR_RIC * (1+COEFF_CONG));
		double ricPunDov, ricMinDov;
		
		// Math.round returns a long, which is stored as text such as "123.0" and read back below.
		setGericoModelValue("KNRIST", Math.round(ricavoStimatoNormalita * (1 + correttivoCongiunturale)));
		setGericoModelValue("KNRIMI", Math.round(ricavoMinimoNormalita * (1 + correttivoCongiunturale)));
		
		// Ricalcolo KIRIST e KIRIMI
		double aliquotaMedia = calcolo.getAliquotaMedia();
		// The differences use the declared revenue from calcolo, not the ricavoDichiarato field.
		double ricDic = calcolo.getRicavoDichiarato();
		ricMinDov = getGericoModelValue("KNRIMI")-ricDic;
		ricPunDov = getGericoModelValue("KNRIST")-ricDic;
		// A declared revenue above the corrected point estimate clears KFCONG.
		if (ricPunDov<0)
			setGericoModelValue("KFCONG",0.0d);
		// Shortfall times aliquotaMedia taken as a percentage, floored at zero: 10000 at 20 gives
		// 2000, and a negative shortfall gives 0.
		double ivaDovutaPunt = Math.max(Math.round(ricPunDov*aliquotaMedia/100),0);
		double ivaDovutaMin  = Math.max(Math.round(ricMinDov*aliquotaMedia/100),0);
		setGericoModelValue("KIRIST", Math.round(ivaDovutaPunt));
		setGericoModelValue("KIRIMI", Math.round(ivaDovutaMin));
	}

	private double calcolaCoefficienteCongiunturale() throws CaricatoreRisorsaException, CalcoloDiscriminanteException, Exception
	{
		double coefficiente = 0.0d;
		double coeffFile;
		
		Vector righeFile;
		Vector probabilita      = new Vector();
		
		CalcoloDiscriminante moduloCalcoloDiscriminante = calcolo.getModuloCalcoloDiscriminante();
		CaricatoreMatrici moduloCaricatoreMatriciRegressione = calcolo.getModuloCaricatoreMatriciRegressione();
		
		String modelloDichiarazione = (String)hashCampi.get("ModelloDichiarazione");
		
		Motore m = new Motore(this.codiceStudio, calcolo.getCodiceRegione(), moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
		m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
		m.caricaMatrici();
		m.setVettoreDiscriminante(calcolo.getValoriCalcolatiAnalisiDiscriminante());
		probabilita = m.calcolaAnalisiDiscriminante();
		
		// One line per group: line i is paired with probability i, so the file must not have more
		// lines than there are probabilities.
		righeFile = CalcoloSet.leggi("/finanze/IDTE/studi2017/risorse/dati/"+codiceStudio.toLowerCase()+"/"+codiceStudio.toLowerCase()+"coeffcon.txt");
		
		StringTokenizer strTok = null;
		String riga = "";
		for(int i=0;i < righeFile.size(); i++)
		{
			riga = (String)righeFile.elementAt(i);
			strTok = new StringTokenizer(riga,"*");
			// The first '*'-separated token is skipped; the second holds the coefficient with a
			// comma decimal, so "0,5" becomes 0.5.
			strTok.nextToken();
			coeffFile = Double.parseDouble(strTok.nextToken().replaceAll(",", "."));
			
			// Weighted sum: probabilities 0.7 and 0.3 with coefficients 0.5 and 1.2 give 0.71.
			coefficiente += ((Double)probabilita.get(i)).doubleValue() * coeffFile;
		}
		
		
	    return CalcoliUtili.roundSas8(coefficiente, 4);
	}
	public double getGericoModelValue(String codice)
	{
		// A missing key yields null, which Double.parseDouble rejects with an exception.
		String valore = (String) hashCampi.get(codice);
		return Double.parseDouble(valore);
	}

	private void setGericoModelValue(String codice, double valore)
	{
		hashCampi.put(codice, String.valueOf(valore));
	}
	
	private boolean isNormale()
	{
		// Ties count as normal, so equal estimates give true.
		if (ricavoStimatoNormalita > ricavoStimato)
			return false;
		else return true;
	}
	
}
