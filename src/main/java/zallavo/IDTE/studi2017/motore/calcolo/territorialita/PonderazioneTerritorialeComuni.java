/*
 * Computes territorial revenue shares for a cluster from production value, the cluster's
 * membership probability and counts of local units in field "B00101". The counts come from the
 * Calcolo passed to the constructor. In all three methods the cluster number is 1-based, and a
 * zero unit count is replaced by 1 only when anagrafica is true.
 */
package zallavo.IDTE.studi2017.motore.calcolo.territorialita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.io.IOException;
import java.util.List;

public class PonderazioneTerritorialeComuni {

	private Calcolo calcolo = null;
	
	public PonderazioneTerritorialeComuni(Calcolo calcolo) throws Exception {
		this.calcolo = calcolo;
	}
	
	public Double getRC(double CV_PROD_POS_EURO, int cluster, String codiceComune, List<Double> valoriProbabilita, boolean anagrafica) throws Exception{

		// n is the number of compiled local units; it is the denominator of every share.
		double n = calcolo.getUnitaLocaliCompilate(new String[] {"B00101"});
		// With no units and anagrafica false the share is simply 0, unlike the other methods,
		// which throw.
		if(n == 0){
			if(!anagrafica){
				return 0.0;
			}else{
				n=1;
			}
		}
		double pX = valoriProbabilita.get(cluster-1);

		double numeroComuneRichiesto=calcolo.getNumeroQMComuniSpecifici(new String[] {codiceComune},"B00101",anagrafica);

		// Example: CV 1000, probability 0.5, two units in the requested municipality, n = 4 gives
		// 1000*0.5*2/4 = 250.
		double rc = CV_PROD_POS_EURO*pX*numeroComuneRichiesto/n;


		return rc;
	}

	public Double getRT(double CV_PROD_POS_EURO, List<Double> valoriProbabilita, boolean anagrafica, double[] TERPOND, int cluster, int[] clusterRange) throws IOException, Exception{

		double n = calcolo.getUnitaLocaliCompilate(new String[] {"B00101"});
		if(n == 0){
			if(!anagrafica) throw new Exception("Numero unita' rilevate 0, verificare il parametro 'anagrafica'");
			else n=1;
		}
		/**
		 * Ni = numerosità territoriale normalizzata: somma dei TERPOND
		 * dei cluster del range, divisa per n.
		 */
		double Ni = 0;
		// Range entries are 1-based cluster numbers into TERPOND, e.g. range {1,3} with TERPOND
		// {2,5,4} gives Ni = 6; with n = 3 that becomes 2.
		for (int i : clusterRange)
		{
		   Ni += TERPOND[i-1];
		}
		Ni=Ni/n;

		double pX = valoriProbabilita.get(cluster-1);

		double rt_p = CV_PROD_POS_EURO * pX * Ni;


		return rt_p;
	}

	public Double getRTListaClusters(String fileTerritorialita, double CV_PROD_POS_EURO, 
			List<Double> valoriProbabilita, boolean anagrafica, double[] TERPOND, int cluster, String[] listaCluster, int i , int[] clusterRange
			) throws IOException, Exception{
		double rt_lista_clu=0;
		// Probability of the 1-based cluster.
		double p_i=valoriProbabilita.get(cluster-1);

		double numeroComuniSpecificiEsclusi=calcolo.getNumeroQMComuniSpecificiEsclusi(fileTerritorialita,"B00101",listaCluster,0,i,anagrafica);

		double n = calcolo.getUnitaLocaliCompilate(new String[] {"B00101"});
		if(n == 0){
			if(!anagrafica) throw new Exception("Numero unita' rilevate 0, verificare il parametro 'anagrafica'");
			else n=1;
		}
		/**
		 * Ni = somma dei TERPOND dei cluster del range;
		 * nNorm = Ni normalizzata su n.
		 */
		double Ni=0;
		// A null range leaves Ni at 0, so only the excluded-municipality count is used.
		if(clusterRange!=null)
			for (int p : clusterRange)
			{
				Ni += TERPOND[p-1];
			}

		double nNorm=Ni/n;

		// nNorm serves only to test whether Ni contributes. Example: CV 1000, p 0.5, 2 excluded,
		// Ni 6, n 4 gives 1000*0.5*8/4 = 1000.
		if(nNorm>0)
			rt_lista_clu = CV_PROD_POS_EURO * p_i * (numeroComuniSpecificiEsclusi + Ni)/n;
		else
			rt_lista_clu = CV_PROD_POS_EURO * p_i * numeroComuniSpecificiEsclusi/n;

		return rt_lista_clu;
	}

}
