/*
 * Loads the lists of AD and regression variables for one study from XML and turns them into
 * VariabileInElenco beans. The constructor builds a LettoreXmlElencoVar from the study code,
 * region code and income type and converts both lists at once, so the getters are filled as soon
 * as construction succeeds. The array getters copy the current vectors into new arrays in the same
 * order.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.beansUtility.BeanStudioInElaborazione;
import zallavo.IDPC.studi2017.beansUtility.VariabileInElenco;
import zallavo.IDPC.studi2017.libreria.xml.esito.elencovar.VariabileType;
import zallavo.IDPC.studi2017.libreria.xml.io.esito.elencovar.LettoreXmlElencoVar;

import java.io.IOException;
import java.util.Vector;

import javax.xml.bind.JAXBException;

public class GestoreElencoVariabiliAdReg 
	{
		private LettoreXmlElencoVar lettoreXmlElencoVar;
		private Vector<VariabileInElenco> elencoVariabiliAd;
		private Vector<VariabileInElenco> elencoVariabiliReg;

		public GestoreElencoVariabiliAdReg(BeanStudioInElaborazione studioInElaborazione) throws JAXBException, IOException, Exception 
			{
				this.lettoreXmlElencoVar = new LettoreXmlElencoVar(studioInElaborazione.getCodiceStudio(), studioInElaborazione.getCodiceRegione(), studioInElaborazione.getTipoReddito());
				xmlToObj();
			}
		
			private void xmlToObj()
			{
				Vector<VariabileType> varAd = lettoreXmlElencoVar.getVariabiliAD();
				elencoVariabiliAd = valorizzaProprietaDiClasse(varAd);
						
				Vector<VariabileType> varReg = lettoreXmlElencoVar.getVariabiliRegressione();
				elencoVariabiliReg = valorizzaProprietaDiClasse(varReg);
			}
			
	
			/**
			 * Maps each XML variable, in order, to a bean built with the number first and the
			 * description second; an empty input gives an empty vector.
			 */
			private Vector<VariabileInElenco> valorizzaProprietaDiClasse(Vector<VariabileType> vTagXml)
			{
				Vector<VariabileInElenco> vTemp = new Vector<VariabileInElenco>();
				
				VariabileInElenco beanVariabile = null;
				String descrizione = "";
				String numero = "";
				
					for(int i = 0; i < vTagXml.size(); i ++)
					{
						descrizione = vTagXml.elementAt(i).getDescrizione();
						numero = vTagXml.elementAt(i).getNumero();
	
						beanVariabile = new VariabileInElenco(numero, descrizione);
						vTemp.add(beanVariabile);
					}
				return vTemp;
			}
		
			public Vector<VariabileInElenco> getElencoVariabiliAd() 
				{
					return elencoVariabiliAd;
				}

			public Vector<VariabileInElenco> getElencoVariabiliReg() 
				{
					return elencoVariabiliReg;
				}

			public VariabileInElenco[] getArrayElencoVariabiliAd()
			{
				return vectorToArray(elencoVariabiliAd);
			}
			
			public VariabileInElenco[] getArrayElencoVariabiliReg()
			{
				return vectorToArray(elencoVariabiliReg);
			}
			
			private VariabileInElenco[] vectorToArray(Vector<VariabileInElenco> vBeans)
			{
				int size = vBeans.size();
				VariabileInElenco[] elenco = new VariabileInElenco[size];
				for(int i = 0; i < vBeans.size(); i ++)
				{
					
						elenco[i] = vBeans.elementAt(i);	
					
				}
				return elenco;
			}
	

	}
