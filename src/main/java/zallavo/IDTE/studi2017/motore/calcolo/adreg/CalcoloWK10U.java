package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.v8e1moto.Esito;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloWK10U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEtaProf, IStudioConSconto, IPesoSSN
{
	/************************************************* GESTIONE COSTANTI **************************************************************/
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK10U 2015 - Versione 1_3.xls";
	
	/** COSTANTE CAMPI DA INCREMENTARE */
	public final static String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";
	/*********************************************************************************************************************************/
	
	public CalcoloWK10U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}
	
	@Override
	public Vector  getAD() throws Exception
	{			
		// The order of additions is the order expected by whoever consumes this vector, so entries
		// must not be reordered, inserted or dropped.
		Vector variabiliAD = new Vector();
		
		//region VARIABILI_TEMPORANEE
		// Variabili ad uso temporaneo, non restituite
		double TIPCLI_CONVENZ_SSN_50 = 0;
		double DIPENDENTE_SSN = 0;
		double FL_PRIV = 0;
		double TIPCLI_CONVENZ_SSN_SN = 0;
		double VISPEC_OCUL = 0; //(Fatturato_Visita specialistica_Oculistica_QG * «Fatturato_Visite specialistiche_QG»)/100
		double VISPEC_OSTE = 0; // (Fatturato_Visita specialistica_Ostetricia_QG * «Fatturato_Visite specialistiche_QG»)/100
		double SSN_PEDIATRA = 0; // Fatturato_SSN_Pediatra_QG * TIPCLI_CONVENZ_SSN_SN
		double FL_COMMPRI = 0;
		double SSN_MEGE = 0; // Fatturato_SSN_Medico_Generico_DG * TIPCLI_CONVENZ_SSN_SN
		//endregion
		
		//region QUADRO D
		double D00102 = getDoubleValue("D00102"); // Fatturato_Visite mediche organizzate al proprio studio_QD
		double D00202 = getDoubleValue("D00202"); // Fatturato_Visite specialistiche_QD
		double D00302 = getDoubleValue("D00302"); // Fatturato_Esami e diagnostica_QD
		double D00402 = getDoubleValue("D00402"); // Fatturato_Interventi Chirurgici in ambulatorio_QD
		double D00502 = getDoubleValue("D00502"); // Fatturato_Interventi chirurgici_QD
		double D00602 = getDoubleValue("D00602"); // Fatturato_Consulenza, certificati e atti medici_QD
		double D01001 = getDoubleValue("D01001"); // Fatturato_SSN_Medico_Generico_DG
		double D01201 = getDoubleValue("D01201"); // Fatturato_Medicina legale_QD
		double D01301 = getDoubleValue("D01301"); // Fatturato_Anestesia_QD
		double D03001 = getDoubleValue("D03001"); // Fatturato_Visita specialistica_Ostetricia_QD
		double D03301 = getDoubleValue("D03301"); // Fatturato_Vis spec Med lav_QD
		double D03601 = getDoubleValue("D03601"); // Fatturato_Visita specialistica_Oculistica_QD
		double D04101 = getDoubleValue("D04101"); // Fatturato_SSN_Pediatra_QD
		double D05701 = getDoubleValue("D05701"); // Fatturato convenzioni con il Servizio Sanitario Nazionale_QD
		double D07501 = getDoubleValue("D07501"); // Qualifica Professionale_QD
		double D08301 = getDoubleValue("D08301"); // Fatturato_Commitenze Pubbliche_QD
		//endregion
		
		//region CALCOLI_TEMPORANEI
		/* "***************************************************************************************************************************************
		 ********************************************************Creazione variabili considerate ad uso temporaneo
		 ***************************************************************************************************************************************"*/
		if((D07501 > 0) && (D07501 < 5))
		{
			DIPENDENTE_SSN = 1;
		}
		// The SSN and public-commission fields are compared against 25, 50 and 75, so they are
		// read as percentages in the range 0 to 100.
		if((D05701 > 50) && (DIPENDENTE_SSN == 0))
		{
			TIPCLI_CONVENZ_SSN_50 = 1;
		}
		// FL_PRIV is also 1 when D08301 is 0. Only commissions above 50, or SSN employment, clear
		// it.
		if((D08301 <= 50) && (DIPENDENTE_SSN == 0))
		{
			FL_PRIV = 1;
		}
		if((D05701 > 0) && (DIPENDENTE_SSN == 0))
		{
			TIPCLI_CONVENZ_SSN_SN = 1;
		}
		// FL_COMMPRI is 1 for commissions in (50, 75] and 2 above 75. It stays 0 when more than
		// half of the activity is under an SSN convention.
		if((D08301 > 0) && (DIPENDENTE_SSN == 0) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if((D08301 > 50) && (D08301 <= 75))
			{
				FL_COMMPRI = 1;
			}
			else if(D08301 > 75)
			{
				FL_COMMPRI = 2;
			}
		}
		// The specialist visit share is turned into a percentage of the total. For example, visits
		// at 40 with ophthalmology at 50 give 20.
		VISPEC_OCUL = (D00202 * D03601) / 100;
		VISPEC_OSTE = (D00202 * D03001) / 100;
		// The SSN pediatric and general practitioner amounts keep their value only when some SSN
		// convention exists, and are zeroed otherwise.
		SSN_PEDIATRA = TIPCLI_CONVENZ_SSN_SN * D04101;
		SSN_MEGE = TIPCLI_CONVENZ_SSN_SN * D01001;
		//endregion
	
		
		/* "*******************************************************************************************************************************************
		   *****************************CALCOLI_VARIABILI_PER_SERIE_STORICA NUMERICA
				*************************************************************************************************************************************** " */
		
		//region D05701
		// Fatturato convenzioni con il Servizio Sanitario Nazionale, restituito senza trasformazioni
		variabiliAD.add(D05701);
		//endregion
			
		//region ANESTESIA_P
		/*********************************************** ANESTESIA_P ********************************************************
		CAST(IF FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D01301  END as decimal(15,2)) LABEL='ANESTESIA_P'
		********************************************************************************************************************/
		double ANESTESIA_P = 0.00;
		if((FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			ANESTESIA_P = D01301;
		}
		variabiliAD.add(ANESTESIA_P);
		//endregion
		
		//region COMMIT_PRINCIP_P
		/*********************************************** COMMIT_PRINCIP_P ********************************************************
		CAST(IF TIPCLI_CONVENZ_SSN_50 = 0 AND DIPENDENTE_SSN = 0 THEN D08301  END as decimal(15,2)) LABEL='COMMIT_PRINCIP_P'
		********************************************************************************************************************/
		double COMMIT_PRINCIP_P = 0.00;
		if((TIPCLI_CONVENZ_SSN_50 == 0) && (DIPENDENTE_SSN == 0))
		{
		  COMMIT_PRINCIP_P = D08301;
		}
		variabiliAD.add(COMMIT_PRINCIP_P);
		//endregion
		
		//region CONSULENZA_P
		/*********************************************** CONSULENZA_P ********************************************************
		CAST(IF FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D00602  END as decimal(15,2)) LABEL='CONSULENZA_P'
		********************************************************************************************************************/
		double CONSULENZA_P = 0.00;
		if((FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
		   CONSULENZA_P = D00602;
		}
		variabiliAD.add(CONSULENZA_P);
		//endregion
		
		//region DIPENDENTE_SSN
		/*********************************************** DIPENDENTE_SSN ********************************************************
		CAST(DIPENDENTE_SSN as decimal(15,2)) LABEL='DIPENDENTE_SSN'
		********************************************************************************************************************/
		variabiliAD.add(DIPENDENTE_SSN);
		//endregion
		
		//region ESAME_DIAGNO_P
		/*********************************************** ESAME_DIAGNO_P ********************************************************
		CAST(IF TIPCLI_CONVENZ_SSN_50 = 0 AND FL_PRIV = 1 THEN D00302  END as decimal(15,2)) LABEL='ESAME_DIAGNO_P'
		********************************************************************************************************************/
		double ESAME_DIAGNO_P = 0.00;
		if((TIPCLI_CONVENZ_SSN_50 == 0) && (FL_PRIV == 1))
		{
			ESAME_DIAGNO_P = D00302;
		}
		variabiliAD.add(ESAME_DIAGNO_P);
		//endregion
		
		//region FL_ASSIC
		/*********************************************** FL_ASSIC ********************************************************
		CAST(IF D01201 > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF D01201 <= 25 THEN 1
		ELSE (IF D01201 > 25  AND  D01201 <= 50 THEN 2
		ELSE (IF D01201 > 50  AND  D01201 <= 75 THEN 3
		ELSE (IF D01201 > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_ASSIC=0.00;
		// Each banding below maps a percentage in (0,25], (25,50], (50,75] or above 75 to 1 to 4.
		// A value of 0 or less, or a failed condition, leaves 0, which stands for the NULL in the
		// formula.
		if((D01201 > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if(D01201 <= 25)
			{
				FL_ASSIC = 1;
			}
			else if((D01201 > 25) && (D01201 <= 50))
			{
				FL_ASSIC = 2;
			}
			else if((D01201 > 50) && (D01201 <= 75))
			{
				FL_ASSIC = 3;
			}
			else if(D01201 > 75)
			{
				FL_ASSIC = 4;
			}
		}
		variabiliAD.add(FL_ASSIC);
		//endregion
	
		//region FL_CONSULENZA
		/*********************************************** FL_CONSULENZA ********************************************************
		CAST(IF D00602 > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF D00602 <= 25 THEN 1
		ELSE (IF D00602 > 25  AND  D00602 <= 50 THEN 2
		ELSE (IF D00602 > 50  AND  D00602 <= 75 THEN 3
		ELSE (IF D00602 > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_CONSULENZA = 0.00;
		if((D00602 > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if(D00602 <= 25)
			{
				FL_CONSULENZA = 1;
			}
			else if((D00602 > 25) && (D00602 <= 50))
			{
				FL_CONSULENZA = 2;
			}
			else if((D00602 > 50) && (D00602 <= 75))
			{
				FL_CONSULENZA = 3;
			}
			else if(D00602 > 75)
			{
				FL_CONSULENZA = 4;
			}
		}
		variabiliAD.add(FL_CONSULENZA);
		//endregion
		
		//region FL_ESDIA
		/*********************************************** FL_ESDIA ********************************************************
		CAST(IF D00302 > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF D00302 <= 25 THEN 1
		ELSE (IF D00302 > 25  AND  D00302 <= 50 THEN 2
		ELSE (IF D00302 > 50  AND  D00302 <= 75 THEN 3
		ELSE (IF D00302 > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_ESDIA = 0.00;
		if((D00302 > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if(D00302 <= 25)
			{
				FL_ESDIA = 1;
			}
			else if((D00302 > 25) && (D00302 <= 50))
			{
				FL_ESDIA = 2;
			}
			else if((D00302 > 50) && (D00302 <= 75))
			{
				FL_ESDIA = 3;
			}
			else if(D00302 > 75)
			{
				FL_ESDIA = 4;
			}
		}
		variabiliAD.add(FL_ESDIA);
		//endregion
		
		//region FL_MEDLAV
		/*********************************************** FL_MEDLAV ********************************************************
		CAST(IF D03301 > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF D03301 <= 25 THEN 1
		ELSE (IF D03301 > 25  AND  D03301 <= 50 THEN 2
		ELSE (IF D03301 > 50  AND  D03301 <= 75 THEN 3
		ELSE (IF D03301 > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_MEDLAV = 0.00;
		if((D03301 > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0) )
		{
			if(D03301 <= 25)
			{
				FL_MEDLAV = 1;
			}
			else if((D03301 > 25) && (D03301 <= 50))
			{
					FL_MEDLAV = 2;
			}
			else if((D03301 > 50) && (D03301 <= 75))
			{
				FL_MEDLAV = 3;
			}
			else if(D03301 > 75)
			{
				FL_MEDLAV = 4;
			}
		}
		variabiliAD.add(FL_MEDLAV);
		//endregion
		
		//region FL_NO_SSN
		/*********************************************** FL_NO_SSN ********************************************************
		CAST(IF D05701 = 0 AND D00202 < 50  THEN 1  END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_NO_SSN = 0.00;
		if((D05701 == 0) && (D00202 < 50))
		{
			FL_NO_SSN = 1;
		}
		variabiliAD.add(FL_NO_SSN);
		//endregion
		
		//region FL_OCULI
		/*********************************************** FL_OCULI ********************************************************
		CAST(IF VISPEC_OCUL > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF VISPEC_OCUL <= 25 THEN 1
		ELSE (IF VISPEC_OCUL > 25  AND  VISPEC_OCUL <= 50 THEN 2
		ELSE (IF VISPEC_OCUL > 50  AND  VISPEC_OCUL <= 75 THEN 3
		ELSE (IF VISPEC_OCUL > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_OCULI = 0.00;
		if((VISPEC_OCUL > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if(VISPEC_OCUL <= 25)
			{

				FL_OCULI = 1;
			}
			else if((VISPEC_OCUL > 25) && (VISPEC_OCUL <= 50))
			{
				FL_OCULI = 2;
			}
			else if((VISPEC_OCUL > 50) && (VISPEC_OCUL <= 75))
			{
				FL_OCULI = 3;
			}
			else if(VISPEC_OCUL > 75)
			{
				FL_OCULI = 4;
			}
		}
		variabiliAD.add(FL_OCULI);
		//endregion
		
		//region FL_OSTET
		/*********************************************** FL_OSTET ********************************************************
		CAST(IF VISPEC_OSTE > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF VISPEC_OSTE <= 25 THEN 1
		ELSE (IF VISPEC_OSTE > 25  AND  VISPEC_OSTE <= 50 THEN 2
		ELSE (IF VISPEC_OSTE > 50  AND  VISPEC_OSTE <= 75 THEN 3
		ELSE (IF VISPEC_OSTE > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_OSTET = 0.00;
		if((VISPEC_OSTE > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if(VISPEC_OSTE <= 25)
			{
				FL_OSTET = 1;
			}
			else if((VISPEC_OSTE > 25) && (VISPEC_OSTE <= 50))
			{
				FL_OSTET = 2;
			}
			else if((VISPEC_OSTE > 50) && (VISPEC_OSTE <= 75))
			{
				FL_OSTET = 3;
			}
			else if(VISPEC_OSTE > 75)
			{
				FL_OSTET = 4;
			}
		}
		variabiliAD.add(FL_OSTET);
		//endregion

		//region FL_PEDIATRA
		/*********************************************** FL_PEDIATRA ********************************************************
		CAST(IF SSN_PEDIATRA > 0 THEN (IF SSN_PEDIATRA <= 25 THEN 1
		ELSE (IF SSN_PEDIATRA > 25  AND  SSN_PEDIATRA <= 50 THEN 2
		ELSE (IF SSN_PEDIATRA > 50  AND  SSN_PEDIATRA <= 75 THEN 3
		ELSE (IF SSN_PEDIATRA > 75 THEN 4
		ELSE NULL))))  END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_PEDIATRA = 0.00;
		// Unlike the other bands, this one has no private-activity condition, because SSN_PEDIATRA
		// is already zero without an SSN convention.
		if(SSN_PEDIATRA > 0)
		{
			if(SSN_PEDIATRA <= 25)
			{
				FL_PEDIATRA = 1;
			}
			else if((SSN_PEDIATRA > 25) && (SSN_PEDIATRA <= 50))
			{
				FL_PEDIATRA = 2;
			}
			else if((SSN_PEDIATRA > 50) && (SSN_PEDIATRA <= 75))
			{
				FL_PEDIATRA = 3;
			}
			else if(SSN_PEDIATRA > 75)
			{
				FL_PEDIATRA = 4;
			}
		}
		variabiliAD.add(FL_PEDIATRA);
		//endregion
		
		//region FL_NOSPEC_NOSSN
		/*********************************************** FL_NOSPEC_NOSSN ********************************************************
		CAST(IF FL_PRIV = 1 AND D05701 = 0 AND D00202 < 50 AND D00102 < 50 THEN 1  END  as decimal(15,2))
		********************************************************************************************************************/
		double FL_NOSPEC_NOSSN = 0.00;
		if((FL_PRIV == 1) && (D05701 == 0) && (D00202 < 50) && (D00102 < 50))
		{
			FL_NOSPEC_NOSSN = 1;
		}
		variabiliAD.add(FL_NOSPEC_NOSSN);
		//endregion
		
		//region GRANDE_CHIRURG_P
		/*********************************************** GRANDE_CHIRURG_P ********************************************************
		CAST(IF FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D00502  END  as decimal(15,2))
		********************************************************************************************************************/
		double GRANDE_CHIRURG_P = 0.00;
		if((FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			GRANDE_CHIRURG_P = D00502;
		}
		variabiliAD.add(GRANDE_CHIRURG_P);
		//endregion

		//region GRANDE_CHIR_POLI
		/*********************************************** GRANDE_CHIR_POLI ********************************************************
		CAST(IF D00502 > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF D00502 <= 25 THEN 1
		ELSE (IF D00502 > 25  AND  D00502 <= 50 THEN 2
		ELSE (IF D00502 > 50  AND  D00502 <= 75 THEN 3
		ELSE (IF D00502 > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double GRANDE_CHIR_POLI = 0.00;
		if((D00502 > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if(D00502 <= 25)
			{
				GRANDE_CHIR_POLI = 1;
			}
			else if((D00502 > 25) && (D00502 <= 50))
			{
				GRANDE_CHIR_POLI = 2;
			}
			else if((D00502 > 50) && (D00502 <= 75))
			{
				GRANDE_CHIR_POLI = 3;
			}
			else if(D00502 > 75)
			{
				GRANDE_CHIR_POLI = 4;
			}
		}
		variabiliAD.add(GRANDE_CHIR_POLI);
		//endregion

		//region MEDICO_BASE
		/*********************************************** MEDICO_BASE ********************************************************
		CAST(IF DIPENDENTE_SSN = 0 AND D05701 > 0 THEN D00102 END  as decimal(15,2)) LABEL='MEDICO_BASE'
		********************************************************************************************************************/
		double MEDICO_BASE = 0.00;
		if((DIPENDENTE_SSN == 0) && (D05701 > 0))
		{
			MEDICO_BASE = D00102;
		}
		variabiliAD.add(MEDICO_BASE);
		//endregion

		//region MEDICO_GENERICO
		/*********************************************** MEDICO_GENERICO ********************************************************
		CAST(IF TIPCLI_CONVENZ_SSN_SN = 0 AND FL_PRIV = 1 THEN (D00102 * (D01001)) / 100 END  as decimal(15,2)) LABEL='MEDICO_GENERICO'
		********************************************************************************************************************/
		double MEDICO_GENERICO = 0.00;
		// The general practitioner turnover for private activity is taken as a percentage of the
		// visits. For example, 80 × 25 / 100 = 20.
		if((TIPCLI_CONVENZ_SSN_SN == 0) && (FL_PRIV == 1))
		{
			MEDICO_GENERICO = (D00102 * D01001) / 100;
		}
		variabiliAD.add(MEDICO_GENERICO);
		//endregion

		//region MEDLAV_P
		/*********************************************** MEDLAV_P ********************************************************
		CAST(IF FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D03301 END  as decimal(15,2)) LABEL='MEDLAV_P'
		********************************************************************************************************************/
		double MEDLAV_P = 0.00;
		if((FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			MEDLAV_P = D03301;
		}
		variabiliAD.add(MEDLAV_P);
		//endregion

		//region MED_LEGALE_P
		/*********************************************** MED_LEGALE_P ********************************************************
		CAST(IF FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D01201 END  as decimal(15,2)) LABEL='MED_LEGALE_P'
		********************************************************************************************************************/
		double MED_LEGALE_P = 0.00;
		if((FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
		   MED_LEGALE_P = D01201;
		}
		variabiliAD.add(MED_LEGALE_P);
		//endregion

		//region NOSSN_MEGE
		/*********************************************** NOSSN_MEGE ********************************************************
		CAST(IF TIPCLI_CONVENZ_SSN_SN = 0 AND FL_PRIV = 1 THEN D00102 END  as decimal(15,2)) LABEL='NOSSN_MEGE'
		********************************************************************************************************************/
		double NOSSN_MEGE = 0.00;
		if((TIPCLI_CONVENZ_SSN_SN == 0) && (FL_PRIV == 1))
		{
			NOSSN_MEGE = D00102;
		}
		variabiliAD.add(NOSSN_MEGE);
		//endregion

		//region OCULISTICA_P
		/*********************************************** OCULISTICA_P ********************************************************
		CAST(IF FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D03601 END  as decimal(15,2)) LABEL='OCULISTICA_P'
		********************************************************************************************************************/
		double OCULISTICA_P = 0.00;
		if((FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			OCULISTICA_P = D03601;
		}
		variabiliAD.add(OCULISTICA_P);
		//endregion

		//region OSTETRICIA_P
		/*********************************************** OSTETRICIA_P ********************************************************
		CAST(IF FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D03001 END  as decimal(15,2)) LABEL='OSTETRICIA_P'
		********************************************************************************************************************/
		double OSTETRICIA_P = 0.00;
		if((FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			OSTETRICIA_P = D03001;
		}
		variabiliAD.add(OSTETRICIA_P);
		//endregion

		//region PICC_CHIRURG_P
		/*********************************************** PICC_CHIRURG_P ********************************************************
		CAST(IF FL_COMMPRI = 0 AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN D00402 END  as decimal(15,2)) LABEL='PICC_CHIRURG_P'
		********************************************************************************************************************/
		double PICC_CHIRURG_P = 0.00;
		// Small surgery is counted only when there are no principal public commissions, since any
		// FL_COMMPRI band excludes it.
		if((FL_COMMPRI == 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			PICC_CHIRURG_P = D00402;
		}
		variabiliAD.add(PICC_CHIRURG_P);
		//endregion

		//region PIC_CHIR_POLI
		/*********************************************** PIC_CHIR_POLI ********************************************************
		CAST(IF D00402 > 0  AND FL_PRIV = 1 AND TIPCLI_CONVENZ_SSN_50 = 0 THEN (IF D00402 <= 25 THEN 1
		ELSE (IF D00402 > 25  AND  D00402 <= 50 THEN 2
		ELSE (IF D00402 > 50  AND  D00402 <= 75 THEN 3
		ELSE (IF D00402 > 75 THEN 4
		ELSE NULL)))) END  as decimal(15,2))
		********************************************************************************************************************/
		double PIC_CHIR_POLI = 0.00;
		if((D00402 > 0) && (FL_PRIV == 1) && (TIPCLI_CONVENZ_SSN_50 == 0))
		{
			if(D00402 <= 25)
			{
				PIC_CHIR_POLI = 1;
			}
			else if((D00402 > 25) && (D00402 <= 50))
			{
				PIC_CHIR_POLI = 2;
			}
			else if((D00402 > 50) && (D00402 <= 75))
			{
				PIC_CHIR_POLI = 3;
			}
			else if(D00402 > 75)
			{
				PIC_CHIR_POLI = 4;
			}
		}
		variabiliAD.add(PIC_CHIR_POLI);
		//endregion

		//region SPEC_SSN
		/*********************************************** SPEC_SSN ********************************************************
		CAST(IF SSN_PEDIATRA = 0 AND SSN_MEGE = 0 THEN D05701 END  as decimal(15,2)) LABEL='SPEC_SSN'
		********************************************************************************************************************/
		double SPEC_SSN = 0.00;
		// The SSN turnover counts as specialist turnover only when neither pediatric nor general
		// practitioner SSN amounts are present.
		if((SSN_PEDIATRA == 0) && (SSN_MEGE == 0))
		{
			SPEC_SSN = D05701;
		}
		variabiliAD.add(SPEC_SSN);
		//endregion

		//region SSN_MEGE
		/*********************************************** SSN_MEGE ********************************************************
		CAST(SSN_MEGE as decimal(15,2)) LABEL='SSN_MEGE'
		********************************************************************************************************************/
		variabiliAD.add(SSN_MEGE);
		//endregion

		//region SSN_PEDIATRA
		/*********************************************** SSN_PEDIATRA ********************************************************
		CAST(SSN_PEDIATRA as decimal(15,2)) LABEL='SSN_PEDIATRA'
		********************************************************************************************************************/
		variabiliAD.add(SSN_PEDIATRA);
		//endregion

		//region VISPEC_OCUL
		/*********************************************** VISPEC_OCUL ********************************************************
		CAST(VISPEC_OCUL as decimal(15,2)) LABEL='VISPEC_OCUL'
		********************************************************************************************************************/
		variabiliAD.add(VISPEC_OCUL);
		//endregion

		//region VISPEC_OSTE
		/*********************************************** VISPEC_OSTE ********************************************************
		CAST(VISPEC_OSTE as decimal(15,2)) LABEL='VISPEC_OSTE'
		********************************************************************************************************************/
		variabiliAD.add(VISPEC_OSTE);
		//endregion

		//region VIS_SPEC_P
		/*********************************************** VIS_SPEC_P ********************************************************
		CAST((IF FL_PRIV = 1 AND D05701 = 0 THEN D00202 END * D00202) / 100  as decimal(15,5)) LABEL='VIS_SPEC_P'
		********************************************************************************************************************/
		double VIS_SPEC_P = 0.00;
		if((FL_PRIV == 1) && (D05701 == 0))
		{
			VIS_SPEC_P = D00202;
		}
		// The selected specialist-visit percentage is squared over 100, as in the formula. For
		// example, 60 gives 36.
		double VIS_SPEC_P2 = (VIS_SPEC_P * VIS_SPEC_P) / 100;
		variabiliAD.add(VIS_SPEC_P2);
		//endregion

		//region FLAG_VISITA_SPEC
		/*********************************************** FLAG_VISITA_SPEC ********************************************************
		CAST(IF D05701 = 0 AND D00202 > 50 THEN 1 END  as decimal(15,2)) LABEL='FLAG_VISITA_SPEC'
		********************************************************************************************************************/
		double FLAG_VISITA_SPEC = 0.00;
		if((D05701 == 0) && (D00202 > 50))
		{
			FLAG_VISITA_SPEC = 1;
		}
		variabiliAD.add(FLAG_VISITA_SPEC);
		//endregion

		//region MED_BASE
		/*********************************************** MED_BASE ********************************************************
		CAST(IF MEDICO_BASE > 0 THEN (D00102 * (D01001)) / 100 END  as decimal(15,2)) LABEL='MED_BASE'
		********************************************************************************************************************/
		double MED_BASE = 0.00;
		// MED_BASE depends on MEDICO_BASE, so it must stay after it. It is nonzero only when
		// D00102 is positive and an SSN convention exists.
		if(MEDICO_BASE > 0)
		{
			MED_BASE = (D00102 * D01001) / 100;
		}
		variabiliAD.add(MED_BASE);
		//endregion
		
		return variabiliAD;
	}
	
	@Override
	public Vector  getRegressione() throws Exception
	{		
		// As with getAD, the position of each value in this vector identifies the regression
		// variable.
		Vector variabiliReg = new Vector();
		
		//region CALCOLI TEMPORANEI
		double POND = getPonderazioneMesi();
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		double ETA_PROF = calcolaEtaProf();
		// The provincial income differential is rounded to 4 decimals with SAS-style rounding
		// before it multiplies SSN_TEMPO_A.
		double df2red = CalcoliUtili.roundSas8(getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[]{"B00101"}, false, true), 4);
		String[] campiNecessariUnitaCompilata = { "B00101" };
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, true, true);
		// The territorial weights are stored on the instance before the unit count is read.
		impostaTerrPonderata(TERPOND);
		double n = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		double  n2 = TERPOND[1];
		double n5 = TERPOND[4];
		//endregion
		
		/* ****************************************************************************************************************************************  
		    ********************************************************CALCOLO  LE VARIABILI DI TEMPO*************************************************
			******************************************************************************************************************************************   */
		
		//region COEFFPRIV
		/*********************************************** COEFFPRIV ********************************************************
		CAST(1 - PESO_SSN_A as decimal(15,5)) LABEL='COEFFPRIV'
		******************************************************************************************************************/
		double COEFFPRIV = 1 - this.getPesoSSN();
		// When the position carries the increment key, its value replaces the computed
		// coefficient. applicaSconto uses this to rerun the regression with COEFFPRIV = 1.
		if(posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV) == true)
		{
			COEFFPRIV = getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
		}
		//endregion

		//region TEMPO_A
		/*********************************************** TEMPO_A ********************************************************
		CAST(IF FL_SOGG = 1 THEN FAT_CORR * 2400 ELSE FAT_CORR * 2400 * A00601_PROF_NEW END  as decimal(15,5))    
					LABEL='TEMPO_A'
		*****************************************************************************************************************/
		double TEMPO_A = 0.00;
		// Individual filers use a correction factor computed with weight 1. Otherwise the
		// associations factor receives A00601_PROF_NEW, and the time is also multiplied by it.
		if(isCodFisc() == true)
		{
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			double FAT_CORR = fci.calcola(this, this, 1);
			// Here TEMPO_A is the correction factor times 2400. For example, a factor of 0.5 gives
			// 1200.
			TEMPO_A = FAT_CORR * 2400;
		}
		else
		{
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
		}
		//endregion
		
		//region VARIABILI_REGRESSIONE
		//region SSN_CONS_ALSPE
		/******************************************** SSN_CONS_ALSPE ******************************************************
		CAST((G00801 + G00901 ) * COEFFPRIV as decimal(15,5)) LABEL='SSN_CONS_ALSPE'
		******************************************************************************************************************/
		double G00801 = getDoubleValue("G00801"); // Compensi consulenza, assistenza, interpretazione_Costo effettivo_QG
		double G00901 = getDoubleValue("G00901"); // Compenso per partecipazioni a congressi / convegni, esami_Costo effettivo_QG
		double SSN_CONS_ALSPE = (G00801 + G00901) * COEFFPRIV;
		variabiliReg.add(SSN_CONS_ALSPE);
		//endregion

		//region DIP_COCO_ADD_EURO
		/******************************************** DIP_COCO_ADD_EURO ******************************************************
		CAST((D08002 + D08102) * COEFFPRIV as decimal(15,5)) LABEL='DIP_COCO_ADD_EURO'
		******************************************************************************************************************/
		double D08002 = getDoubleValue("D08002"); // Collaboratori_Costo effettivo_QD
		double D08102 = getDoubleValue("D08102"); // Lavoro dipendente /Assimilati_Costo effettivo_QD
		double DIP_COCO_ADD_EURO = (D08002 + D08102) * COEFFPRIV;
		variabiliReg.add(DIP_COCO_ADD_EURO);
		//endregion

		//region INTCHI_T
		/******************************************** INTCHI_T ******************************************************
		CAST((D00401 + D00501) * COEFFPRIV as decimal(15,5)) LABEL='INTCHI_T'
		******************************************************************************************************************/
		double D00401 = getDoubleValue("D00401"); // Fatturato_Interventi Chirurgici in ambulatorio_QD
		double D00501 = getDoubleValue("D00501"); // Fatturato_Interventi chirurgici_QD
		double INTCHI_T = (D00401 + D00501) * COEFFPRIV;
		variabiliReg.add(INTCHI_T);
		//endregion

		//region SSN_MODATT_GRANDE_CHIRURG_N
		/******************************************** SSN_MODATT_GRANDE_CHIRURG_N ******************************************************
		CAST(D00501 * COEFFPRIV as decimal(15,5)) LABEL='SSN_MODATT_GRANDE_CHIRURG_N'
		******************************************************************************************************************/
		double SSN_MODATT_GRANDE_CHIRURG_N = 0.00;
			SSN_MODATT_GRANDE_CHIRURG_N = D00501 * COEFFPRIV;
		variabiliReg.add(SSN_MODATT_GRANDE_CHIRURG_N);
		//endregion

		//region SSN_MODATT_PICC_CHIRURG_N
		/******************************************** SSN_MODATT_PICC_CHIRURG_N ******************************************************
		CAST(D00401 * COEFFPRIV as decimal(15,5)) LABEL='SSN_MODATT_PICC_CHIRURG_N'
		******************************************************************************************************************/
		double SSN_MODATT_PICC_CHIRURG_N = 0.00;
			SSN_MODATT_PICC_CHIRURG_N = D00401 * COEFFPRIV;
		variabiliReg.add(SSN_MODATT_PICC_CHIRURG_N);
		//endregion

		//region SSN_QCD_SPS_MAT_SANITARIO_EURO
		/******************************************** SSN_QCD_SPS_MAT_SANITARIO_EURO ******************************************************
		CAST(D06601 * COEFFPRIV as decimal(15,5)) LABEL='SSN_QCD_SPS_MAT_SANITARIO_EURO'
		******************************************************************************************************************/
		double D06601 = getDoubleValue("D06601"); // Materiale sanitario_Costo effettivo_QD
		double SSN_QCD_SPS_MAT_SANITARIO_EURO = D06601 * COEFFPRIV;
		variabiliReg.add(SSN_QCD_SPS_MAT_SANITARIO_EURO);
		//endregion

		//region SSN_QG_COMP_TERZ_EURO
		/******************************************** SSN_QG_COMP_TERZ_EURO ******************************************************
		CAST(G00701 * COEFFPRIV as decimal(15,5)) LABEL='SSN_QG_COMP_TERZ_EURO'
		******************************************************************************************************************/
		double G00701 = getDoubleValue("G00701"); // Compenso ad altri professionisti o terzi_Costo effettivo_QG
		double SSN_QG_COMP_TERZ_EURO = G00701 * COEFFPRIV;
		variabiliReg.add(SSN_QG_COMP_TERZ_EURO);
		//endregion

		//region SSN_SPSLAV
		/******************************************** SSN_SPSLAV ******************************************************
		CAST((G00501 + G00601) * COEFFPRIV as decimal(15,5)) LABEL='SSN_SPSLAV'
		******************************************************************************************************************/
		double G00501 = getDoubleValue("G00501"); // Lavoro dip. /assimilati  + Oneri contributivi altri a carico del professionista_Costo effettivo_QG
		double G00601 = getDoubleValue("G00601"); // Contributi versati alla ex-gestione separata 24%  rel. al reddito compenso dipendenti_Costo effettivo_QG
		double SSN_SPSLAV = (G00501 + G00601) * COEFFPRIV;
		variabiliReg.add(SSN_SPSLAV);
		//endregion

		//region SSN_SPSLAVTERZ
		/******************************************** SSN_SPSLAVTERZ ******************************************************
		CAST(SSN_QG_COMP_TERZ_EURO + SSN_SPSLAV as decimal(15,5)) LABEL='SSN_SPSLAVTERZ'
		******************************************************************************************************************/
		double SSN_SPSLAVTERZ = SSN_QG_COMP_TERZ_EURO + SSN_SPSLAV;
		variabiliReg.add(SSN_SPSLAVTERZ);
		//endregion

		//region SSN_TEFINOA2
		/******************************************** SSN_TEFINOA2 ******************************************************
		CAST(IF ETA_PROF >= 0 AND ETA_PROF <= 2 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TEFINOA2'
		******************************************************************************************************************/
		double SSN_TEFINOA2 = 0.00;
		// The age bands overlap, so one ETA_PROF can fill several of the variables below at once.
		// A reset age of 0 counts in every band that starts at 0.
		if((ETA_PROF >= 0) && (ETA_PROF <= 2))
		{
			SSN_TEFINOA2 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TEFINOA2);
		//endregion

		//region SSN_TEFINOA3
		/******************************************** SSN_TEFINOA3 ******************************************************
		CAST(IF ETA_PROF >= 0 AND ETA_PROF <= 3 THEN TEMPO_A * COEFFPRIV  END as decimal(15,5)) LABEL='SSN_TEFINOA3'
		******************************************************************************************************************/
		double SSN_TEFINOA3 = 0.00;
			if((ETA_PROF >= 0) && (ETA_PROF <= 3))
		{
			SSN_TEFINOA3 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TEFINOA3);
		//endregion

		//region SSN_TEFINOA4
		/******************************************** SSN_TEFINOA4 ******************************************************
		CAST(IF ETA_PROF >= 0 AND ETA_PROF <= 4 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TEFINOA4'
		******************************************************************************************************************/
		double SSN_TEFINOA4 = 0;
		if((ETA_PROF >= 0) && (ETA_PROF <= 4))
		{
			SSN_TEFINOA4 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TEFINOA4);
		//endregion

		//region SSN_TEFINOA5
		/******************************************** SSN_TEFINOA5 ******************************************************
		CAST(IF ETA_PROF >= 0 AND ETA_PROF <= 5 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TEFINOA5'
		******************************************************************************************************************/
		double SSN_TEFINOA5 = 0;
		if((ETA_PROF >= 0) && (ETA_PROF <= 5))
		{
			SSN_TEFINOA5 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TEFINOA5);
		//endregion

		//region SSN_TEMPO_A
		/******************************************** SSN_TEMPO_A ******************************************************
		CAST(TEMPO_A * COEFFPRIV as decimal(15,5)) LABEL='SSN_TEMPO_A'
		******************************************************************************************************************/
		double SSN_TEMPO_A = TEMPO_A * COEFFPRIV;
		variabiliReg.add(SSN_TEMPO_A);
		//endregion

		//region SSN_TEMPO_A25
		/******************************************** SSN_TEMPO_A25 ******************************************************
		CAST(IF n > 0 THEN TEMPO_A * (n2 + n5) * COEFFPRIV / n ELSE (IF n = 0 AND (n2 + n5) > 0 THEN TEMPO_A * COEFFPRIV END) END as decimal(15,5)) LABEL='SSN_TEMPO_A25'
		******************************************************************************************************************/
		double SSN_TEMPO_A25 = 0.00;
		double TEMPO_A25 = 0.00;
		// With n local units, the time is scaled by the share falling in territorial clusters 2
		// and 5 (TERPOND[1] and TERPOND[4]). For example, TEMPO_A 2400, n2 + n5 = 1 and n = 2 give
		// 1200.
		if(n > 0)
		{
			TEMPO_A25 = TEMPO_A * (n2 + n5) / n;
		}
		else if((n == 0) && ((n2 + n5) > 0))
		{
			TEMPO_A25 = TEMPO_A;
		}
		SSN_TEMPO_A25 = TEMPO_A25 * COEFFPRIV;
		variabiliReg.add(SSN_TEMPO_A25);
		//endregion

		//region SSN_TEMPO_QUALIF
		/******************************************** SSN_TEMPO_QUALIF ******************************************************
		CAST(IF D07501 = 1 OR D07501 = 2 OR D07501 = 3 OR D07501 = 5 OR D07501 = 8 OR D07501=9 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TEMPO_QUALIF'
		******************************************************************************************************************/
		double SSN_TEMPO_QUALIF = 0.00;
		double D07501 = getDoubleValue("D07501"); // Qualifica Professionale - QD
		// The qualification codes are compared for exact equality, so a fractional D07501 matches
		// none of them.
		if((D07501 == 1) || (D07501 == 2) || (D07501 == 3) || (D07501 == 5) || (D07501 == 8) || (D07501 == 9))
		{
			SSN_TEMPO_QUALIF = TEMPO_A * COEFFPRIV;
		}
		variabiliReg.add(SSN_TEMPO_QUALIF);
		//endregion

		//region SSN_TEMPO_REDD_A
		/******************************************** SSN_TEMPO_REDD_A ******************************************************
		CAST(SSN_TEMPO_A * df2red as decimal(15,5)) LABEL='SSN_TEMPO_REDD_A'
		******************************************************************************************************************/
		double SSN_TEMPO_REDD_A = 0.00;
		SSN_TEMPO_REDD_A = SSN_TEMPO_A * df2red;
		variabiliReg.add(SSN_TEMPO_REDD_A);
		//endregion

		//region SSN_TE_3A10
		/******************************************** SSN_TE_3A10 ******************************************************
		CAST(IF ETA_PROF >= 3 AND ETA_PROF <= 10 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TE_3A10'
		******************************************************************************************************************/
		double SSN_TE_3A10 = 0.00;
		if((ETA_PROF >= 3) && (ETA_PROF <= 10))
		{
			SSN_TE_3A10 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TE_3A10);
		//endregion

		//region SSN_TE_3A5
		/******************************************** SSN_TE_3A5 ******************************************************
		CAST(IF ETA_PROF >= 3 AND ETA_PROF <= 5  THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TE_3A5'
		******************************************************************************************************************/
		double SSN_TE_3A5 = 0.00;
		if((ETA_PROF >= 3) && (ETA_PROF <= 5))
		{
			SSN_TE_3A5 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TE_3A5);
		//endregion

		//region SSN_TE_4A10
		/******************************************** SSN_TE_4A10 ******************************************************
		CAST(IF ETA_PROF >= 4 AND ETA_PROF <= 10 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TE_4A10'
		******************************************************************************************************************/
		double SSN_TE_4A10 = 0.00;
		if((ETA_PROF >= 4) && (ETA_PROF <= 10))
		{
			SSN_TE_4A10 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TE_4A10);
		//endregion

		//region SSN_TE_5A10
		/******************************************** SSN_TE_5A10 ******************************************************
		CAST(IF ETA_PROF >= 5 AND ETA_PROF <= 10 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TE_5A10'
		******************************************************************************************************************/
		double SSN_TE_5A10 = 0.00;
		if((ETA_PROF >= 5) && (ETA_PROF <= 10))
		{
			SSN_TE_5A10 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TE_5A10);
		//endregion

		//region SSN_TE_5A11
		/******************************************** SSN_TE_5A11 ******************************************************
		CAST(IF ETA_PROF >= 5 AND ETA_PROF <= 11 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TE_5A11'
		******************************************************************************************************************/
		double SSN_TE_5A11 = 0.00;
		if((ETA_PROF >= 5) && (ETA_PROF <= 11))
		{
			SSN_TE_5A11 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TE_5A11);
		//endregion

		//region SSN_TE_6A10
		/******************************************** SSN_TE_6A10 ******************************************************
		CAST(IF ETA_PROF >= 6 AND ETA_PROF <= 10 THEN TEMPO_A * COEFFPRIV END as decimal(15,5)) LABEL='SSN_TE_6A10'
		******************************************************************************************************************/
		double SSN_TE_6A10 = 0.00;
		if((ETA_PROF >= 6) && (ETA_PROF <= 10))
		{
			SSN_TE_6A10 = TEMPO_A * COEFFPRIV ;
		}
		variabiliReg.add(SSN_TE_6A10);
		//endregion

		//region SSN_VBS_PROF
		/******************************************** SSN_VBS_PROF ******************************************************
		CAST(G01401 * POND * COEFFPRIV as decimal(15,5)) LABEL='SSN_VBS_PROF'
		******************************************************************************************************************/
		double SSN_VBS_PROF = 0.00;
		double G01401 = getDoubleValue("G01401"); // Valore beni strumentali 
		SSN_VBS_PROF = G01401 * POND * COEFFPRIV;
		variabiliReg.add(SSN_VBS_PROF);
		//endregion
		//endregion
		
		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Non richiesto
		return null;
	}
	
	@Override
	public String getCodiceOldCampoOreSettimanali()
	{
		return "D07301";
	}
	
	@Override
	public String getCodiceOldCampoSettimaneNellAnno()
	{
		return "D07401";
	}
	
	@Override
	public double calcolaEtaProf() throws Exception
	{
		double ETA_PROF = 0.00;
		
		// The reference year is fixed at 2016, so an age computed for another period needs this
		// constant changed.
		final double PERIODO_IMPOSTA_COD = 2016;
		
		double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
		double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
		double INTERR_ANNO_N = getDoubleValue(CodiceCampo.INTERR_ANNO_N.getCodice());
		if((ANNO_ALBO_N > 0) || (INIZIO_ANNO_N > 0))
		{
			// The professional age is the 2016 tax period minus the later of the registration year
			// and the start year, less the years of interruption. For example, 2016 - max(2005,
			// 2008) - 2 = 6.
			ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N) - INTERR_ANNO_N;
			// A result below 0 or above 100 is treated as unusable and reset to 0. The same
			// happens when neither year is filled in.
			if((ETA_PROF < 0) || (ETA_PROF > 100))
			{
				ETA_PROF = 0;
			}
		}
		
		return ETA_PROF;
	}
		
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
	{
		String[] campiNecessariUnitaCompilata = {"B00101"};
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, true, true);
	}

	@Override
	public double getPesoSSN() throws Exception
	{
		double D07201 = this.getDoubleValue("D07201");
		double pesoSSN = getPESO_SSN_A(D07201);
		return pesoSSN;
	}

	@Override
	public boolean isApplicabile(Hashtable posizione) throws Exception
	{
		// The discount applies unless the position contains the disabling flag. The flag's value
		// is ignored; only its presence matters.
		if(posizione.containsKey("FLAG_SCONTO_DISATTIVO"))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	@Override
	public void applicaSconto(Hashtable posizione, Esito esito) throws Exception
	{
		// COEFFPRIV is forced to 1 for the recomputation, so every regression variable multiplied
		// by it keeps its full amount instead of the private share only.
		Map mapValoriInc = new Hashtable();
		mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV, (double)1);
		Ricalcolo ricalcolo = new Ricalcolo();
		// The recomputed position supplies KGRIST and KGRIMI below. The expected and minimum
		// revenue already in esito come from the normal run and act as the cap.
		Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);
		double D07201 = CalcoliUtili.getDoubleValue("D07201", posizione);
		double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
		// The theoretical fee is capped at the expected revenue plus D07201 and floored at D07201,
		// the max applied after the min. For example, with a recomputed KGRIST of 90000, expected
		// revenue 60000 and D07201 20000, min(90000, 80000) = 80000 and max(80000, 20000) = 80000.
		// If KGRIST were 10000 the floor would lift it to 20000.
		double COMPENSO_TEORICO = Math.max(Math.min(STIMA_TEORICO_TOTALE, esito.getRicavoAtteso() + D07201), D07201);
		double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
		// The minimum fee follows the same clamp as the theoretical one, using KGRIMI and the
		// minimum revenue from esito.
		double COMPENSO_MINIMO = Math.max(Math.min(STIMA_MINIMO_TOTALE, esito.getRicavoMinimo() + D07201), D07201);
		// The fees are rounded to the nearest whole unit with Math.round before they overwrite the
		// values in esito.
		esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
		esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));
	}
}
