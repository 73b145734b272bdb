package zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.Minimi;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.minimi.provinciali.CaricatoreMinimiProvinciali;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Classe per interrogare il file per la acquisizione 
 * delle informazioni relative ai parametri provinciali.
 * 
 */
public class MinimiProvinciali extends Minimi {
	
	/**
	 * Metodo per la lettura del file dei minimi provinciali.
	 * 
	 * @param calcolo
	 * @param nomeFileMinProv
	 * @param campoComune
	 * @param campiRichiesti
	 * @param considerareComuneInAnagrafico
	 * @param isProvinciaFileCodificataConSigla
	 * @return
	 * @throws Exception
	 */
	public Map<String, Double> getMinimiProvinciali(Calcolo calcolo, String nomeFileMinProv, String campoComune, String campiRichiesti[], boolean considerareComuneInAnagrafico, boolean isProvinciaFileCodificataConSigla) throws Exception
    {
        // Returns the average, over the filled-in multiple frames, of the per-province minimum
        // values. Falls back to the registry municipality only when no frame is filled in and
        // considerareComuneInAnagrafico is true.
        Map<String, Double> minimiProvinciali = null;
        String nameFile = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), calcolo.getCodiceRegione(), nomeFileMinProv);
        CaricatoreMinimiProvinciali caricatoreMinimiProvinciali = new CaricatoreMinimiProvinciali(nameFile, ";");
        CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
        CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = null;
        // The code-to-sigla loader is created only when the file is keyed by sigla;
        // getSiglaProvincia is reached only in that case, so the null value is never used.
        if (isProvinciaFileCodificataConSigla) caricatoreProvinciaCodiceSigla= new CaricatoreProvinciaCodiceSigla();
        Map<String, Map<String, Double>> mappaMinimiProvinciali = caricatoreMinimiProvinciali.carica();
        int numeroQM = calcolo.getNumeroQuadriMultipli();
        int indexQM = 0;
        int numeroQMValorizzati = 0;
        String codiceCatastaleQM;
        String chiaveProvincia;
        Map<String, Double> somma = new HashMap<String, Double>();
        for (indexQM = 0; indexQM < numeroQM; indexQM++)
        {
            // A frame counts only if at least one of campiRichiesti is filled in. Empty frames add
            // nothing to the sum and are left out of the divisor.
            if (calcolo.isUnitaLocaleCompilataSeAlmenoUnCampo(indexQM, campiRichiesti))
            {
                numeroQMValorizzati++;
                codiceCatastaleQM = calcolo.getStringValueQuadroMultiplo(campoComune, indexQM);
                chiaveProvincia = getChiaveProvincia(codiceCatastaleQM,isProvinciaFileCodificataConSigla,caricatoreComuneProvinciaRegione,caricatoreProvinciaCodiceSigla);
                // mappaMinimi can be null when the province key is absent from the file; what
                // happens then is decided by aggiornaSommaMappa.
                Map<String, Double> mappaMinimi = mappaMinimiProvinciali.get(chiaveProvincia);
                aggiornaSommaMappa(somma, mappaMinimi);
            }
        }
        // With no filled-in frames and no fallback, the else branch divides the empty sum by zero.
        // Example: three frames in provinces with values 10, 20 and 30 for one field give a sum of
        // 60, divided by 3 to give 20.
        if (numeroQMValorizzati == 0 && considerareComuneInAnagrafico)
        {
        	String codiceCatastaleComuneAnagrafico = calcolo.getStringValue("CodiceCatastale");
        	chiaveProvincia = getChiaveProvincia(codiceCatastaleComuneAnagrafico, isProvinciaFileCodificataConSigla, caricatoreComuneProvinciaRegione, caricatoreProvinciaCodiceSigla);
        	// Here the result is the file's own map for that province, not a copy, and it is null
        	// if the province is missing.
        	minimiProvinciali = mappaMinimiProvinciali.get(chiaveProvincia);
        } else {
            dividiValoriMappa(somma, numeroQMValorizzati);
            minimiProvinciali = somma;
        }
    
        return minimiProvinciali;
    }
	
	/**
     * Metodo che restituisce il codice della provincia o la sigla della provincia, a seconda di
     * ciò che richiede isProvinciaFileCodificataConSigla. isProvinciaFileCodificataConSigla deve
     * essere true se i minimi provinciali da caricare sono codificati con la sigla della provincia.
     * @param codiceCatastale
     * @param isProvinciaFileCodificataConSigla
     * @param caricatoreComuneProvinciaRegione
     * @param caricatoreProvinciaCodiceSigla
     * @return
     * @throws CaricatoreRisorsaException
     */
    private String getChiaveProvincia(String codiceCatastale, boolean isProvinciaFileCodificataConSigla, CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione, 
    		CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla) throws CaricatoreRisorsaException
    {
        // The key has to match how the minimi file encodes the province, as a code or as a sigla,
        // or every lookup misses.
        String chiaveProvincia = null;
        if (isProvinciaFileCodificataConSigla) chiaveProvincia = getSiglaProvincia(codiceCatastale, caricatoreComuneProvinciaRegione, caricatoreProvinciaCodiceSigla);
        else chiaveProvincia = getCodiceProvincia(codiceCatastale, caricatoreComuneProvinciaRegione);
        return chiaveProvincia;
    }
    
    /**
     * Metodo che restituisce la sigla della provincia a cui appartiene il comune il cui
     * codice catastale e' codiceCatastaleComune.
     * @param codiceCatastaleComune
     * @param caricatoreComuneProvinciaRegione
     * @param caricatoreProvinciaCodiceSigla
     * @return
     * @throws CaricatoreRisorsaException
     */
    private String getSiglaProvincia(String codiceCatastaleComune, CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione, CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla) throws CaricatoreRisorsaException
    {
    	// Resolution takes two steps: the cadastral code gives the province code, and the province
    	// code gives the sigla.
    	String codiceProvincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);
        String siglaProvincia = caricatoreProvinciaCodiceSigla.getSiglaProvincia(codiceProvincia);
        return siglaProvincia;
    }
    
    /**
     * Metodo che restituisce il codice provincia del comune il cui codice catastale e' codiceCatastaleComune.
     * @param codiceCatastaleComune
     * @param caricatoreComuneProvinciaRegione
     * @return
     * @throws CaricatoreRisorsaException
     */
    private String getCodiceProvincia(String codiceCatastaleComune, CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione) throws CaricatoreRisorsaException
    {
        String codiceProvincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);
        return codiceProvincia;
    }

}
