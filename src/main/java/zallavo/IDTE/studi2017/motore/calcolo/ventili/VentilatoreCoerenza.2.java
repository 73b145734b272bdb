package zallavo.IDTE.studi2017.motore.calcolo.ventili;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * A ventilator that sets the territorial weights for coherence indicators from the municipality
 * clusters of the local units. The class is marked deprecated.
 */
@Deprecated 
public class VentilatoreCoerenza extends Ventilatore {

	// Works out the territorial coefficients 61 and 62 for the current study code
	// and returns the range weighted with them.
	private SogliaMinimaMassima impostaRange61(String nomeIndicatore) throws Exception{
		
		// Keys "61" and "62" carry the two territorial coefficients to the weighting step, stored
		// as strings.
		Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
			
		// The multiple-unit count comes from the position as a string and is held as a double, so
		// every division below is floating point. For example, 1 unit out of 3 in clusters 2 or 5
		// gives about 0.333, not 0.
		double nUnitaCompilate = (double)Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));	
		// The default cluster counts are loaded once here and used by every branch that does not
		// reload them. Index 1 holds cluster 2 and index 4 holds cluster 5, so (TERPOND[1] +
		// TERPOND[4]) / units is the share of units in clusters 2 or 5. For example, counts
		// {1,2,0,0,1} over 4 units give 0.75.
		double[] TERPOND = (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , false, false);		
			
		// Coefficients that no branch sets stay at 0, so a study code matched by no branch goes to
		// the weighting step with both coefficients at 0.
		double ct2o5=0 , ct1o3o4=0 , ctno2no5=0;		
		
		// A count of zero is raised to 1 so the plain TERPOND divisions below stay finite. A zero
		// count then gives the raw TERPOND values, not a share.
		if(nUnitaCompilate == 0) nUnitaCompilate = 1;	
			
		// Study codes are compared without regard to case. The branches are tested in order and
		// only the first match runs, so a code listed in more than one branch always takes the
		// earliest one.
		if (this.codiceStudio.equalsIgnoreCase("WG72A")){			
			String codCatastale="" ;
			
			// A value of 1 here takes the single-municipality path: the coefficient is all or
			// nothing, 1 for clusters 2 and 5 and 0 otherwise. Any other value weights by the
			// count of units across the multiple section.
			if (calcolo.getDoubleValue("D00101") == 1)
			{
				// The municipality code is taken from the specific field when it is not blank, and
				// from the taxpayer's registered code otherwise.
				codCatastale = !calcolo.getStringValue("D01801").trim().equals("") ? calcolo.getStringValue("D01801") : calcolo.getStringValue("CodiceCatastale");

				
				if (calcolo.getClusterTerritoriale("gentr.txt", codCatastale, 0 ) == 2 || calcolo.getClusterTerritoriale("gentr.txt", codCatastale, 0)  ==  5)
					ct2o5 = 1;
				
				// The two coefficients always add up to 1 in this branch.
				ct1o3o4 = 1-ct2o5;
			}
			else{


				// The count is recomputed over units that have B00101 filled in, replacing the
				// position count read above, and it is again raised to 1 when zero.
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} ) ;

				
				if(nUnitaCompilate == 0) nUnitaCompilate = 1;
			
				TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
				
				ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
				ct1o3o4	= 1 - ct2o5;
			}			
		}
		else if (this.codiceStudio.equalsIgnoreCase("UD24U") || this.codiceStudio.equalsIgnoreCase("UD26U") || this.codiceStudio.equalsIgnoreCase("UD27U") || this.codiceStudio.equalsIgnoreCase("UD28U")
				|| this.codiceStudio.equalsIgnoreCase("UD33U") || this.codiceStudio.equalsIgnoreCase("UD47U") || this.codiceStudio.equalsIgnoreCase("VD05U") || this.codiceStudio.equalsIgnoreCase("VD15U")
				|| this.codiceStudio.equalsIgnoreCase("VG77U") || this.codiceStudio.equalsIgnoreCase("VG81U")
				|| this.codiceStudio.equalsIgnoreCase("UD15U") || this.codiceStudio.equalsIgnoreCase("UD17U") || this.codiceStudio.equalsIgnoreCase("UD22U") || this.codiceStudio.equalsIgnoreCase("UD23U") || this.codiceStudio.equalsIgnoreCase("UD25U") || this.codiceStudio.equalsIgnoreCase("UD29U") || this.codiceStudio.equalsIgnoreCase("UD30U") || this.codiceStudio.equalsIgnoreCase("UD31U")
				|| this.codiceStudio.equalsIgnoreCase("UG52U") || this.codiceStudio.equalsIgnoreCase("UG81U")|| this.codiceStudio.equalsIgnoreCase("VG44U") || this.codiceStudio.equalsIgnoreCase("VD33U")|| this.codiceStudio.equalsIgnoreCase("VD35U")|| this.codiceStudio.equalsIgnoreCase("VD38U") || this.codiceStudio.equalsIgnoreCase("VD47U") 
				 || this.codiceStudio.equalsIgnoreCase("VD04A") || this.codiceStudio.equalsIgnoreCase("VD04B") || this.codiceStudio.equalsIgnoreCase("VD03U")|| this.codiceStudio.equalsIgnoreCase("WD04A")|| this.codiceStudio.equalsIgnoreCase("WD16U") 
				)
		{
			// This branch uses the default TERPOND as loaded above. The second coefficient sums
			// clusters 1, 3 and 4, so the pair adds up to 1 only when every unit falls into one of
			// the five clusters.
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG44U") || this.codiceStudio.equalsIgnoreCase("UG67U")||this.codiceStudio.equalsIgnoreCase("UG74U")
				|| this.codiceStudio.equalsIgnoreCase("VD09B") || this.codiceStudio.equalsIgnoreCase("VD19U") || this.codiceStudio.equalsIgnoreCase("VD21U")
				|| this.codiceStudio.equalsIgnoreCase("VD24U") || this.codiceStudio.equalsIgnoreCase("WD26U") || this.codiceStudio.equalsIgnoreCase("VD27U") 
				|| this.codiceStudio.equalsIgnoreCase("UG83U") || this.codiceStudio.equalsIgnoreCase("UD37U") || this.codiceStudio.equalsIgnoreCase("VG83U") 
				|| this.codiceStudio.equalsIgnoreCase("WG31U") 
				|| this.codiceStudio.equalsIgnoreCase("WG33U") || this.codiceStudio.equalsIgnoreCase("WG34U"))				
		{
            // The second coefficient is the complement of the first, so the pair always adds up to
            // 1 whatever the cluster counts are.
            ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ctno2no5 = 1 - ct2o5;
			ct1o3o4=ctno2no5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG31U") )
		{
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			// (units - (c2 + c5)) / units is the same as 1 - ct2o5. For example, 5 units with 2 in
			// clusters 2 or 5 give 0.4 and 0.6.
			ct1o3o4 = (nUnitaCompilate-(TERPOND[1] + TERPOND[4]) ) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UD41U") || this.codiceStudio.equalsIgnoreCase("VG70U")
				|| this.codiceStudio.equalsIgnoreCase("VG75U")|| this.codiceStudio.equalsIgnoreCase("WK16U")
				|| this.codiceStudio.equalsIgnoreCase("VG40U") || this.codiceStudio.equalsIgnoreCase("WG70U")

				|| this.codiceStudio.equalsIgnoreCase("WG75U") || this.codiceStudio.equalsIgnoreCase("WG72B") )
		{
			// The counts are reloaded with the fourth argument true while the unit count stays the
			// one read from the position.
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD16U"))
		{
			// Only units with at least one of the listed fields filled appear to be counted, but
			// the divisor is still the position unit count.
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401","B00501","B00601"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD20U"))
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD20U"))  {
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601"} , true, false);

			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD09A") || this.codiceStudio.equalsIgnoreCase("WD09A")
				 || this.codiceStudio.equalsIgnoreCase("WD09B") || this.codiceStudio.equalsIgnoreCase("WD32U"))
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if ( this.codiceStudio.equalsIgnoreCase("WD04B") 
				|| this.codiceStudio.equalsIgnoreCase("WD27U")
				|| this.codiceStudio.equalsIgnoreCase("WD21U")
				|| this.codiceStudio.equalsIgnoreCase("WD24U")
				|| this.codiceStudio.equalsIgnoreCase("WD19U")
				|| this.codiceStudio.equalsIgnoreCase("WD26U")
				|| this.codiceStudio.equalsIgnoreCase("WD28U"))
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;

			ct1o3o4 = 1 - ct2o5;
		}
		else if ( this.codiceStudio.equalsIgnoreCase("WD33U") 
				|| this.codiceStudio.equalsIgnoreCase("WD35U")	|| this.codiceStudio.equalsIgnoreCase("WD38U")
				)
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if ( this.codiceStudio.equalsIgnoreCase("UD20U") )
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00801"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG34U"))
		{
			double kWhdalla2alla5 = 0 ;
			double kWhTotali = 0 ;


			// Units are weighted by their B00301 value rather than counted: the coefficient is the
			// cluster 2 and 5 share of that total. For example, values 100, 300 and 600 with only
			// the first two in cluster 2 or 5 give 0.4.
			for (int i=0;i < nUnitaCompilate ;i++)
			{
				int territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili("gentr.txt", "B00101",  new String[] {} , i, false, false);	
				
				double valoreB00301i = calcolo.getDoubleValueQM_ventili("B00301", i);				
				
				kWhTotali+=valoreB00301i;
				
				if (territorialita==2 || territorialita==5)
					kWhdalla2alla5 += valoreB00301i;
			}
			
			// No guard for a zero total is applied in this branch.
			ct2o5 = kWhdalla2alla5 / kWhTotali ;

			ctno2no5 = 1 - ct2o5;

			ct1o3o4 = ctno2no5;

		}
		else if (this.codiceStudio.equalsIgnoreCase("UG36U"))
		{
			double sommaB37 = 0 ;
			double sommaB37_2o5 = 0 ;
			// The same weighting as above, but by B03701.
			for (int i=0;i < nUnitaCompilate ;i++)
			{
				int terr = calcolo.getClusterSingolaUnitaLocalePerVentili("gentr.txt", "B00101", new String[] {"B00101"} , i, false, false);	
				
				double B37i = calcolo.getDoubleValueQM_ventili("B03701", i);
				
				sommaB37 += B37i;
				
				if (terr == 2 || terr == 5)
					sommaB37_2o5 += B37i ;
			}
			
			ct2o5 = sommaB37_2o5 / sommaB37 ;
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG60U"))
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B01801","B01901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG98U")
				|| this.codiceStudio.equalsIgnoreCase("WG70U")
				)
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG75U") 
				|| this.codiceStudio.equalsIgnoreCase("UG72B")
				|| this.codiceStudio.equalsIgnoreCase("TG98U")
				|| this.codiceStudio.equalsIgnoreCase("VG89U")				
				)	
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if( this.codiceStudio.equalsIgnoreCase("UG37U"))
		{
			double sommaB39 			= 0 ;
			double sommaB39_2o5 	= 0 ;
			// The same weighting, by B03901. A zero total gives 0 here and so makes the second
			// coefficient 1.
			for (int i=0;i < nUnitaCompilate ;i++)
			{
				int terr = calcolo.getClusterSingolaUnitaLocalePerVentili("gentr.txt", "B00101", new String[] {"B00101"} , i, false, false);
				
				double B39i = calcolo.getDoubleValueQM_ventili("B03901", i);				
				
				sommaB39 += B39i;
				if (terr == 2 || terr == 5)
					sommaB39_2o5 += B39i ;
			}	
			ct2o5 = (sommaB39 == 0 ? 0 : sommaB39_2o5 / sommaB39) ;
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		
		else if (this.codiceStudio.equalsIgnoreCase("UG72A") )
		{
			// Any nonzero D02001 counts as a licence.
			boolean licenza = calcolo.getDoubleValue("D02001") == 0 ? false : true;
			int TERGEN=-1;

			String CodCatastale = calcolo.getStringValue("D02201");
			TERGEN=calcolo.getClusterTerritoriale("gentr.txt", CodCatastale, 0);
			// -1 means the municipality in D02201 found no cluster, so the registered municipality
			// code is tried next.
			if (TERGEN == -1)
			{
				CodCatastale = calcolo.getStringValue("CodiceCatastale");
				TERGEN=calcolo.getClusterTerritoriale("gentr.txt", CodCatastale, 0);
			}
						 
			if (licenza)
			{
				TERPOND = new double[5];
				// With a licence the unit's own cluster counts as one whole unit: cluster 2 sets
				// index 1 and cluster 5 sets index 4, so ct2o5 becomes 1 divided by the unit
				// count, or 1 when that count is 1.
				TERPOND[TERGEN-1] = 1;
			}	
			else TERPOND=(double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);		

			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;   	
		}
		else if  (this.codiceStudio.equalsIgnoreCase("UD03U"))
		{

			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00901"} , true, false);		
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;  			
		}
		else if  (this.codiceStudio.equalsIgnoreCase("WD19U"))
		{	
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;  			
		}
		else if (this.codiceStudio.equalsIgnoreCase("UD36U"))
		{	
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701"} , true, false);  
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG42U") 
				|| this.codiceStudio.equalsIgnoreCase("UG48U")
				|| this.codiceStudio.equalsIgnoreCase("UG77U")
				)
		{
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00101","B00201"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;  
		}		
		else if (this.codiceStudio.equalsIgnoreCase("VG33U")){

			// Weights by the sum of B00501 over units in cluster 2 and in cluster 5, divided by
			// the sum over all units. For example, 30 and 20 out of 200 give 0.25 and 0.75.
			double tot2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00501", 2, 2);
		    double tot5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00501", 5, 5);
		    double cum_estetica_mq = calcolo.getSommaUnitaLocali("B00501");						
            
			ct2o5 = (tot2+tot5)/ cum_estetica_mq;				
			ct1o3o4 = (cum_estetica_mq - (tot2+tot5)) / cum_estetica_mq;								
		
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG34U"))
		{
            // With a single unit the coefficients are all or nothing, taken from that unit's
            // B00101 municipality. With several units they are weighted by B00301.
            if (nUnitaCompilate == 1)
            {
            	boolean CLC2 = ((calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) == 2)
                	|| (calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) == 5)) ? true : false;
                
            	// CLC5 is exactly the negation of CLC2, so one coefficient is 1 and the other 0.
            	boolean CLC5 = ((calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) != 2)
                	&& (calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) != 5));
                                
                ct2o5	= CLC2 ? 1 : 0;
                ct1o3o4 = CLC5 ? 1 : 0;
            }
            else
            {
            	double kwh2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00301", 2, 2);
                        double kwh5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00301", 5, 5);
                        double totKwh = calcolo.getSommaUnitaLocali("B00301");
                                        
                ct2o5 = (kwh2+kwh5)/ totKwh;
                                
                ct1o3o4 = (totKwh - (kwh2+kwh5)) / totKwh;
            }
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG36U") || this.codiceStudio.equalsIgnoreCase("VG37U") )
		{
			double p_clc2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B03701", 2, 2);
			double p_clc5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B03701", 5, 5);
			
			// the sums are percentages, hence the division by 100
			ct2o5 = (p_clc2+p_clc5)/ 100;
			// For example, percentages 30 and 10 give 0.4 and 0.6.
			ct1o3o4 = (100 - (p_clc2+p_clc5)) / 100;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG58U"))
		{
			double tot2     	= calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00401", 2, 2);
		    double tot5     	= calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00401", 5, 5);
		    double tot_pres 	= calcolo.getSommaUnitaLocali("B00401");			    	  
			
		    // Weighted by B00401 totals. For example, 10 and 5 out of 50 give 0.3 and 0.7.
		    ct2o5 = (tot2+tot5)/tot_pres;				
		    ct1o3o4 = (tot_pres - (tot2+tot5)) / tot_pres;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG60U"))
		{

			// Both B02101 and B02201 add to the weight, for each cluster and for the total alike.
			double tot2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02101", 2, 2) +    calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02201", 2, 2);
			double tot5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02101", 5, 5) +    calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02201", 5, 5);
			double TOT_LETT_SDR = calcolo.getSommaUnitaLocali("B02101")+calcolo.getSommaUnitaLocali("B02201");
			ct2o5 = (tot2+tot5)/ TOT_LETT_SDR ;
			ct1o3o4 = (TOT_LETT_SDR - (tot2+tot5)) / TOT_LETT_SDR;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG72A"))
		{
			// A licence uses the municipality in D01501. If that field is null or empty, the
			// registrant's own cluster is used instead, all or nothing.
			boolean licenza = calcolo.getDoubleValue("D00101") == 0 ? false : true;
			if (licenza){
                        String comune = calcolo.getStringValue("D01501");
                                
                        if(comune != null && !comune.equals(""))
                        {
                        	ct2o5 = (calcolo.getClusterTerritoriale("gentr.txt", comune, 0) == 2 || calcolo.getClusterTerritoriale("gentr.txt", comune, 0) == 5) ? 1 : 0;
							ct1o3o4 = (calcolo.getClusterTerritoriale("gentr.txt", comune, 0) != 2 && calcolo.getClusterTerritoriale("gentr.txt", comune, 0) != 5) ? 1 : 0;
                        }
                    else
                    {
                    	ct2o5 = (calcolo.getClusterAnagrafico("gentr.txt","comunale") == 2 || calcolo.getClusterAnagrafico("gentr.txt","comunale") == 5) ? 1 : 0;
		                ct1o3o4 = (calcolo.getClusterAnagrafico("gentr.txt","comunale") != 2 && calcolo.getClusterAnagrafico("gentr.txt","comunale") != 5) ? 1 : 0;
                    }
			}
			else {
				TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);		
				
				ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
				ct1o3o4 = 1-ct2o5 ;
			}
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG38U"))
		{	 
            
				// Here the count is recomputed but the default TERPOND is kept, and no zero guard
				// is applied after the recount.
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );
				ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			    ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG48U"))
		{	 
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , true, false);
			// The count is recomputed over units with B00101, then raised to 1 when zero.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"}  );
			
			if(nUnitaCompilate == 0) nUnitaCompilate=1;
			
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD11U") || this.codiceStudio.equalsIgnoreCase("VD22U") 
				|| this.codiceStudio.equalsIgnoreCase("WD03U"))
		{		 
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD17U")
				|| this.codiceStudio.equalsIgnoreCase("VD23U")
				|| this.codiceStudio.equalsIgnoreCase("VD30U") || this.codiceStudio.equalsIgnoreCase("VD31U") )
		{		 
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD29U"))
		{			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD36U"))
		{			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD25U"))
		{			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD37U"))
		{			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01001"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG52U"))
		{			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD39U"))
		{
			// The divisor is recounted over the same field list used to gather the cluster counts,
			// so the numerator and the denominator cover the same units.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901" ,"B01001" } );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901", "B01001" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD40U"))
		{	 
			
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			// A zero recount is raised to 1 in this branch.
			if(nUnitaCompilate == 0) nUnitaCompilate = 1.0;
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00801"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD41U"))
		{	 
			
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} );
			
			if(nUnitaCompilate == 0) nUnitaCompilate = 1.0;
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD42U") || this.codiceStudio.equalsIgnoreCase("VD46U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD43U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701"} );
			
			if(nUnitaCompilate == 0) nUnitaCompilate = 1.0;
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD44U") || this.codiceStudio.equalsIgnoreCase("VD49U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD45U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01201","B01301","B01401","B01501" } );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01201","B01301","B01401","B01501" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD04A"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00801","B00901","B01001","B01101","B01201","B01301"} );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00801","B00901","B01001","B01101","B01201","B01301"} , false, false);						
			
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD01U") || this.codiceStudio.equalsIgnoreCase("WD02U")
				|| this.codiceStudio.equalsIgnoreCase("WD07A") || this.codiceStudio.equalsIgnoreCase("WD07B") 
				|| this.codiceStudio.equalsIgnoreCase("WD10U") || this.codiceStudio.equalsIgnoreCase("WD47U")
				)
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701"} );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD06U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD08U") || this.codiceStudio.equalsIgnoreCase("WD18U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD12U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301","B00401","B00501","B00601"} );
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401","B00501","B00601"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else  if (this.codiceStudio.equalsIgnoreCase("WD16U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301","B00401","B00501","B00601"} );		
				
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401","B00501","B00601"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;			
		}
		else  if (this.codiceStudio.equalsIgnoreCase("WD34U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301","B00401"} );		
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;			
		}
		else  if (this.codiceStudio.equalsIgnoreCase("VM80U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301"} );		
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG74U") || this.codiceStudio.equalsIgnoreCase("WG39U"))
		{				 
			// The count is recomputed and raised to 1 when zero. The second coefficient is the
			// complement of the first.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );
			
			if(nUnitaCompilate == 0) nUnitaCompilate=1;
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = (nUnitaCompilate-(TERPOND[1] + TERPOND[4])) / nUnitaCompilate;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG44U") )
		{	
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );			
			

			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = (nUnitaCompilate-(TERPOND[1] + TERPOND[4])) / nUnitaCompilate;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG96U")  )
		{	
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );		
			
			TERPOND= (double[]) calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
			ct1o3o4 = 1 - ct2o5;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG67U") || this.codiceStudio.equalsIgnoreCase("WG37U"))
		{
			String campoComune = "";
			String fileTerr = "";
			String campoSommaB = "";
			
			int territorialita = 0;
			double sommaB = 0 ;
			double sommaB_2o5 = 0 ;
			double sommaB_no2no5 = 0 ;
			String[] campiRichiesti = null;
			double valoreB = 0.0;
			
			// The field choice depends on the study: WG67U counts units with B00801 and weights by
			// B00801, while WG37U counts units with B00101 and weights by B03101.
			if (this.codiceStudio.equalsIgnoreCase("WG67U"))
			{
				campoComune = "B00101";
				campiRichiesti = new String[] {"B00801"};
				fileTerr = "gentr.txt";
				campoSommaB="B00801";
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
			}
			else if (this.codiceStudio.equalsIgnoreCase("WG37U"))
			{
				campoComune = "B00101";
				campiRichiesti = new String[] {"B00101"};
				fileTerr = "gentr.txt";
				campoSommaB="B03101";				
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
			}
									
			
			for (int i=0; i < nUnitaCompilate; i++)
			{
				// Only WG37U passes true as the fifth argument when looking up a unit's cluster.
				if (this.codiceStudio.equalsIgnoreCase("WG37U"))
				{
					territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti, i, true, false);
				}
				else
				{
					territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti,  i, false, false);
				}
				
				valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB, i);
				
				sommaB += valoreB;
				
				// Every unit goes into exactly one of the two partial sums, so they always add up
				// to sommaB.
				if (territorialita != 2 && territorialita != 5)  
					sommaB_no2no5 += valoreB;
				else 
					sommaB_2o5 += valoreB;
			}
			
			// Value weighting is used only with several units and a nonzero total. A single unit
			// or a zero total falls back to counting units by cluster.
			if (nUnitaCompilate!=1 && sommaB !=0)
			{
				ct2o5 = sommaB_2o5 / sommaB;	
				ct1o3o4 = sommaB_no2no5 / sommaB;
			}
			else 
			{
				TERPOND=(double[]) calcolo.getClustersTerritoriali(fileTerr, campoComune, campiRichiesti , false, false );
				
				// The fallback divides by the recounted units. For example, 1 unit in cluster 5
				// gives 1 and 0.
				ct2o5 = (TERPOND[1] + TERPOND[4])/ nUnitaCompilate;
				ct1o3o4 = (nUnitaCompilate - (TERPOND[1] + TERPOND[4])) / nUnitaCompilate;
			}
		}

		// Coefficients are stored as Double.toString text. A NaN or an infinity from a division by
		// zero would be stored as that text.
		htSoglieCoeff.put("61", Double.toString(ct2o5));
		htSoglieCoeff.put("62", Double.toString(ct1o3o4));

		// The weighted range comes from the indicator name together with these two coefficients.
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}

}
