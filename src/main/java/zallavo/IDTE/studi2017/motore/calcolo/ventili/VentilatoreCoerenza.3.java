package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 63
	 */
	private SogliaMinimaMassima impostaRange63(String nomeIndicatore) throws Exception 
	{
		// Sums the territorial cluster weights; the array is read at indexes 0..5, so it must have
		// at least six entries.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00101"},false,true);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1o2o4 = 0.0,ct3o6 = 0.0,ct5 = 0.0;
	    
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];

		// With no territorial weights there is nothing to spread, so the single ventile is picked
		// from the provincial anagraphic cluster: 1, 2 or 4 gives 63, 3 or 6 gives 64, and any
		// other value gives 65.
		if (nUnitaCompilate == 0)
		{
			//Siamo nell'impossibilità di calcolare il clusterTerritoriale, controlliamo se esiste il cluster anagrafico
			double territorialita = calcolo.getClusterAnagrafico("sm21ter.txt", "provinciale");
			//Se il clusterAnagrafico è 1,2 o 4
			if (territorialita == 1 || territorialita == 2 || territorialita == 4)
				return impostaRange(nomeIndicatore, "63");
			//Se il clusterAnagrafico è 3 o 6
			if (territorialita == 3 || territorialita == 6)
				return impostaRange(nomeIndicatore, "64");
			return impostaRange(nomeIndicatore, "65");
		}  
		 // Cluster groups {1,2,4}, {3,6} and {5} map to ventiles 63, 64 and 65. For example
		 // weights {1,1,0,2,0,0} give 4/4 = 1.0 for 63 and 0 for the others.
		 ct1o2o4 = ((probTerritoriale[0] + probTerritoriale[1] + probTerritoriale[3]) /nUnitaCompilate);
		 ct3o6 = ((probTerritoriale[2] + probTerritoriale[5]) / nUnitaCompilate);
		 ct5 = (probTerritoriale[4]/nUnitaCompilate);
		
	    htSoglieCoeff.put("63", Double.toString(ct1o2o4));
	    htSoglieCoeff.put("64", Double.toString(ct3o6));
	    htSoglieCoeff.put("65", Double.toString(ct5));

		
		// The map keys are ventile codes and the values are their shares, passed as strings.
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 66
	 */
	private SogliaMinimaMassima impostaRange66(String nomeIndicatore) throws Exception 
	{	
		// The array is read at indexes 0..6, so it must have at least seven entries.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("comtr.txt","B00101",new String[]{"B00101"},false,false);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1o4 = 0.0,ct2o7 = 0.0,ct3o6 = 0.0,ct5=0.0;

		
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
	     // An all-zero array keeps the divisor at 1, so every coefficient becomes 0 instead of
	     // NaN.
	     if (nUnitaCompilate == 0.0)
	    	 nUnitaCompilate = 1.0;
		 // Cluster groups {1,4}, {2,7}, {3,6} and {5} map to ventiles 66 to 69, and the shares sum
		 // to 1 whenever any weight is present.
		 ct1o4 = ((probTerritoriale[0] + probTerritoriale[3])/nUnitaCompilate);
		 ct2o7 = ((probTerritoriale[1] + probTerritoriale[6])/nUnitaCompilate);
		 ct3o6 = ((probTerritoriale[2] + probTerritoriale[5])/ nUnitaCompilate);
		 ct5 = (probTerritoriale[4]/nUnitaCompilate);
		
	    htSoglieCoeff.put("66", Double.toString(ct1o4));
	    htSoglieCoeff.put("67", Double.toString(ct2o7));
	    htSoglieCoeff.put("68", Double.toString(ct3o6));
	    htSoglieCoeff.put("69", Double.toString(ct5));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 70
	 */
	private SogliaMinimaMassima impostaRange70(String nomeIndicatore) throws Exception 
	{	
		// This uses the same comtr.txt source as 73, but keyed on B00201.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("comtr.txt","B00201",new String[]{"B00201"},false,false);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1o7 = 0.0,ct4 = 0.0,ct2o3o5o6=0.0;

		
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
	     // An all-zero array gives divisor 1, so every coefficient becomes 0.
	     if (nUnitaCompilate == 0.0)
	    	 nUnitaCompilate = 1.0;
		 // Cluster groups {1,7}, {4} and {2,3,5,6} map to ventiles 70, 71 and 72.
		 ct1o7 = ((probTerritoriale[0] + probTerritoriale[6])/nUnitaCompilate);
		 ct4 = ((probTerritoriale[3]) / nUnitaCompilate);
		 ct2o3o5o6 = (probTerritoriale[1] + probTerritoriale[2] + probTerritoriale[4] + probTerritoriale[5])/nUnitaCompilate;
		
	    htSoglieCoeff.put("70", Double.toString(ct1o7));
	    htSoglieCoeff.put("71", Double.toString(ct4));
	    htSoglieCoeff.put("72", Double.toString(ct2o3o5o6));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 73
	 */
	private SogliaMinimaMassima impostaRange73(String nomeIndicatore) throws Exception 
	{	
		double[] probTerritoriale = calcolo.getClustersTerritoriali("comtr.txt","B00201",new String[]{"B00201"},false,false);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1 = 0.0,ct2 = 0.0,ct3 = 0.0,ct4 = 0.0,ct5 = 0.0,ct6=0.0,ct7=0.0;

		
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
	     // An all-zero array gives divisor 1, so every coefficient becomes 0.
	     if (nUnitaCompilate == 0.0)
	    	 nUnitaCompilate = 1.0;
		 // Each of the seven clusters maps one-to-one to ventiles 73 to 79. For example weights
		 // {0,0,3,0,0,1,0} give 0.75 for 75 and 0.25 for 78.
		 ct1 = probTerritoriale[0] / nUnitaCompilate;
		 ct2 = probTerritoriale[1] / nUnitaCompilate;
		 ct3 = probTerritoriale[2] / nUnitaCompilate;
		 ct4 = probTerritoriale[3] / nUnitaCompilate;
		 ct5 = probTerritoriale[4] / nUnitaCompilate;
		 ct6 = probTerritoriale[5] / nUnitaCompilate;
		 ct7 = probTerritoriale[6] / nUnitaCompilate;

		
	    htSoglieCoeff.put("73", Double.toString(ct1));
	    htSoglieCoeff.put("74", Double.toString(ct2));
	    htSoglieCoeff.put("75", Double.toString(ct3));
	    htSoglieCoeff.put("76", Double.toString(ct4));
	    htSoglieCoeff.put("77", Double.toString(ct5));
	    htSoglieCoeff.put("78", Double.toString(ct6));
	    htSoglieCoeff.put("79", Double.toString(ct7));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 80
	 */
	private SogliaMinimaMassima impostaRange80(String nomeIndicatore) throws Exception 
	{	
		   // Ventiles 80 and 81 split clusters {1,2,4} and {3,5,6}. Both the unit count and the
		   // territorial weights depend on codiceStudio.
		   Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
		   double ct1o2o4 = 0.0,ct3o5o6=0.0;
		   double[] TERPOND = null;
		   double nUnitaCompilate = 0;
		  

		
		   
		   // The branch order matters. WM25B takes this count first, but is then overwritten in
		   // the VM36U/WM25B branch, and VM19U, UM88U, VM34U and WM25A keep it because their
		   // TERPOND branch does not reset it.
		   if(codiceStudio.equalsIgnoreCase("VM19U"))
				   nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601"});
		   else
			   if(codiceStudio.equalsIgnoreCase("UM88U"))
				   nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601"});
				else
					if(codiceStudio.equalsIgnoreCase("VM34U") || codiceStudio.equalsIgnoreCase("WM25B") || codiceStudio.equalsIgnoreCase("WM25A"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501"});
					else
					if(codiceStudio.equalsIgnoreCase("VM23U"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601","B00701"});
					else
					if(codiceStudio.equalsIgnoreCase("VM37U"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601","B01101"});
					else
					if(codiceStudio.equalsIgnoreCase("WM21A") || codiceStudio.equalsIgnoreCase("WM21B") || codiceStudio.equalsIgnoreCase("WM21C") || codiceStudio.equalsIgnoreCase("WM21E"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701"});
					else
					if(codiceStudio.equalsIgnoreCase("WM21D"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701","B00801","B00901"});
					else
						nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
											  
		   
		   // TERPOND is filled only for the study codes tested in this chain; a code not named
		   // here leaves it null and the reads below throw NullPointerException. Codes in the
		   // WM21A/B/C/E group get their values from the final else.
		   if(codiceStudio.equalsIgnoreCase("VM21A") || codiceStudio.equalsIgnoreCase("VM21B") || codiceStudio.equalsIgnoreCase("VM21C")
				   || codiceStudio.equalsIgnoreCase("VM21E") || codiceStudio.equalsIgnoreCase("VM22A") || codiceStudio.equalsIgnoreCase("VM22B")
				   || codiceStudio.equalsIgnoreCase("WM18B") || codiceStudio.equalsIgnoreCase("WM10U") 
				   || codiceStudio.equalsIgnoreCase("UM36U") || codiceStudio.equalsIgnoreCase("UM37U")) {
			   
			   TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00101"},false,true);
		   }
		   else
			   if(codiceStudio.equalsIgnoreCase("VM19U"))
				   TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601"},true,true);
			   else
				  
				if(codiceStudio.equalsIgnoreCase("UM81U"))
					TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00201",new String[]{"B00401","B00601","B00701"},false,true);
				else
					if(codiceStudio.equalsIgnoreCase("VM25A") || codiceStudio.equalsIgnoreCase("VM25B") || codiceStudio.equalsIgnoreCase("UM46U") || codiceStudio.equalsIgnoreCase("VM24U") || 
					   codiceStudio.equalsIgnoreCase("VM34U") || codiceStudio.equalsIgnoreCase("VM46U") || codiceStudio.equalsIgnoreCase("WM25A"))
					    TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501"},false,true);
					else
						if(codiceStudio.equalsIgnoreCase("UM17U") || codiceStudio.equalsIgnoreCase("VM17U"))
							TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B00701","B00801"},false,true);
						else
						if(codiceStudio.equalsIgnoreCase("UM23U"))
							TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701","B00801"},false,true);
						else
							if(codiceStudio.equalsIgnoreCase("VM36U") || codiceStudio.equalsIgnoreCase("WM25B"))
							{
								// VM36U and WM25B compute the shares here with this unit count,
								// and the shared code after the chain computes them again the same
								// way, so the result is unchanged.
								TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501"},false,true);
								nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501"});
								ct1o2o4 = ((TERPOND[0] + TERPOND[1] + TERPOND[3])==0 ? 0 :  (TERPOND[0] + TERPOND[1] + TERPOND[3])/nUnitaCompilate);							
								ct3o5o6 = ((TERPOND[2] + TERPOND[4] + TERPOND[5])==0 ? 0 : (TERPOND[2] + TERPOND[4] + TERPOND[5]) / nUnitaCompilate);
				
							}
							else
								if(codiceStudio.equalsIgnoreCase("VM23U"))
									TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B00701"},false,true);
						
								else
									if(codiceStudio.equalsIgnoreCase("UM24U") || codiceStudio.equalsIgnoreCase("TM88U") || codiceStudio.equalsIgnoreCase("UM34U") || codiceStudio.equalsIgnoreCase("UM88U"))
										TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601"},false,true);
									else 
										if(codiceStudio.equalsIgnoreCase("UM33U"))
											TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701","B01101"},false,true);
										else 
											if(codiceStudio.equalsIgnoreCase("UM37U") || codiceStudio.equalsIgnoreCase("VM37U"))
												TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B01101"},false,true);				
											else
												if(codiceStudio.equalsIgnoreCase("VM33U"))
													TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B01001"},false,true);
												else 
													if(codiceStudio.equalsIgnoreCase("VM41U"))
													{
														nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601","B00701","B00801","B01101","B01401"});
														TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B00701","B00801","B01101","B01401"},false,true);
													}
													else 
														if(codiceStudio.equalsIgnoreCase("VM82U"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701"},false,true);
														}
														else
															if(codiceStudio.equalsIgnoreCase("VM83U"))
															{
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00801"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00801"},false,true);
															}
													
														else
														if(codiceStudio.equalsIgnoreCase("VM84U"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701","B00801","B00901","B01001"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701","B00801","B00901","B01001"},false,true);
														}
														else
														if(codiceStudio.equalsIgnoreCase("VM86U"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00101"},false,true);
														}
														else
														if(codiceStudio.equalsIgnoreCase("WM18A"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701"},false,true);
														}
														else
														if(!codiceStudio.equalsIgnoreCase("WM21A") && !codiceStudio.equalsIgnoreCase("WM21B") && !codiceStudio.equalsIgnoreCase("WM21C") &&
																   !codiceStudio.equalsIgnoreCase("WM21E")  )
														{
															if(codiceStudio.equalsIgnoreCase("VM81U")) {														
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00601","B00701"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00601","B00701"},true,true);
															}
															else
															if(codiceStudio.equalsIgnoreCase("WM21D")) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701","B00801","B00901"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00601","B00701","B00801","B00901"},false,true);
															}
															else if(codiceStudio.equalsIgnoreCase("WM19U")) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00601"},false,true);
															}
															else if(codiceStudio.equalsIgnoreCase("WM22B") || codiceStudio.equalsIgnoreCase("WM22A") ) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501"},false,true);
															}
														
														}
														else
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00601","B00701"},false,true);
														}
														
						
	    // Every path except VM36U, and the bare WM21A/B/C/E case, reaches here with a count from
	    // getUnitaLocaliCompilate or QuadriMultipli; a zero count becomes 1 so the shares below
	    // stay finite, and then equal the raw TERPOND values.
	    if (nUnitaCompilate == 0.0)
	    	nUnitaCompilate = 1.0;
	    
		// The zero check guards only the numerator: when it is 0 the share is 0. For example
		// TERPOND {2,1,0,1,0,0} with 4 units gives ct1o2o4 = (2+1+1)/4 = 1.0 and ct3o5o6 = 0.
		ct1o2o4 = ((TERPOND[0] + TERPOND[1] + TERPOND[3])==0 ? 0 : (TERPOND[0] + TERPOND[1] + TERPOND[3])/nUnitaCompilate);							
		ct3o5o6 = ((TERPOND[2] + TERPOND[4] + TERPOND[5])==0 ? 0 : (TERPOND[2] + TERPOND[4] + TERPOND[5]) / nUnitaCompilate);

		
		// se entrambi i coefficienti sono nulli, tutto il peso va al ventile 81
		if(ct1o2o4 + ct3o5o6 == 0 )
			ct3o5o6 = 1;
		
	    htSoglieCoeff.put("80", Double.toString(ct1o2o4));
	    htSoglieCoeff.put("81", Double.toString(ct3o5o6));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
}
