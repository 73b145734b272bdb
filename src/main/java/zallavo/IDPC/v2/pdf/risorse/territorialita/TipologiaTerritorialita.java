package zallavo.IDPC.v2.pdf.risorse.territorialita;

import java.util.Vector;

/**
 * Una territorialita' applicabile a uno studio: file di riferimento, descrizione, livello e
 * numero di cluster, con il tipo con cui e' applicata.
 */
public class TipologiaTerritorialita {

	public enum TipoTerritorialita { clusterizzata, semplice, crisi }

	public enum TipoTerritorialita_Clusterizzata { ponderata, specifica }

	private String nomeFileRiferimentoMnemonico;
	private String descrizione;
	private String livelloTerritorialita;
	private String numeroCluster;
	private String posizioneInElencoMappatura;
	private TipoTerritorialita tipo;
	private TipoTerritorialita_Clusterizzata tipoClusterizzazione;
	/**
	 * Never null. The builder fills it through the getter.
	 */
	private Vector<String> descrizioniClusterTerritorialePonderato = new Vector<String>();

	/**
	 * Con piu' di un cluster la territorialita' e' clusterizzata, altrimenti semplice.
	 */
	public TipologiaTerritorialita(String nomeFile, String descrizione, String livello, String numeroCluster) {
		this.nomeFileRiferimentoMnemonico = nomeFile;
		this.descrizione = descrizione;
		this.livelloTerritorialita = livello;
		this.numeroCluster = numeroCluster;
		// Example: "0" or "1" give semplice and "3" gives clusterizzata. Non-numeric or null input
		// throws. setTipo can override the type later, for example to crisi.
		this.tipo = Integer.parseInt(numeroCluster.trim()) > 1 ? TipoTerritorialita.clusterizzata : TipoTerritorialita.semplice;
	}

	public String getNomeFileRiferimentoMnemonico() {
		return nomeFileRiferimentoMnemonico;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getLivelloTerritorialita() {
		return livelloTerritorialita;
	}

	public String getNumeroCluster() {
		return numeroCluster;
	}

	public void setPosizioneInElencoMappatura(int posizione) {
		// Stored as text, so 2 becomes "2".
		this.posizioneInElencoMappatura = Integer.toString(posizione);
	}

	public String getPosizioneInElencoMappatura() {
		return posizioneInElencoMappatura;
	}

	public TipoTerritorialita getTipo() {
		return tipo;
	}

	public void setTipo(TipoTerritorialita tipo) {
		this.tipo = tipo;
	}

	public TipoTerritorialita_Clusterizzata getTipoClusterizzazione() {
		return tipoClusterizzazione;
	}

	public void setTipoClusterizzazione(TipoTerritorialita_Clusterizzata tipoClusterizzazione) {
		this.tipoClusterizzazione = tipoClusterizzazione;
	}

	/**
	 * Descrizioni dei cluster territoriali, nell'ordine dei cluster (il cluster 1 e' la prima).
	 */
	public Vector<String> getDescrizioniClusterTerritorialePonderato() {
		// Returns the live vector, so adding to it changes this object.
		return descrizioniClusterTerritorialePonderato;
	}
}
