package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ModelEvent;
import zallavo.IDTE.studi2017.libreria.gerico.Controllo;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.util.List;
import java.util.Vector;

/**
 * Classe astratta che descriverà un controllo Gerico. Le sottoclassi avranno
 * sicuramente un riferimento ai model che interagiscono con il tag e quindi
 * sarų necessario reagire ai cambiamenti (modelChanged), inoltre dovranno
 * validare il tag se necessario
 */
public abstract class GericoControllo implements Controllo
{
	/**
	 * Indica la lista dei componenti necessari per il controllo
	 */
	protected List<GericoModel> listaModel = new Vector<GericoModel>();
	/**
	 * Indica il codice di errore relativo al controllo
	 */
	protected String codiceErrore;
	/**
	 * Indica la tipologia del controllo
	 */
	protected TipologieControlli tipologiaControllo;
	/**
	 * Indica la gravitą di errore relativa al controllo
	 */
	protected TipologieGravita gravitaErrore;
	/**
	 * Indica l'esito del controllo
	 */
	protected boolean esito = false;
	/**
	 * Memorizza i campi da rilevare per capire il motivo per cui un controllo
	 * non č andato a buon fine. Ogni elemento č un vettore di stringhe.
	 */
	protected List<String[]> campiMsg = new Vector<String[]>();
	/**
	 * Name of the quadro the control belongs to. It is set by the constructor and can be replaced
	 * through setNomeQuadro.
	 */
	protected String nomeQuadro;
	/**
	 * Tipologia di record in cui č contenuto il tag
	 */
	protected TipologieRecord tipoRecord;

	/**
	 * Costruttore del controllo
	 *
	 * @param nomeQuadro
	 * @param tipoRecord codice del tipo di tracciato
	 */
	public GericoControllo(String nomeQuadro, String tipoRecord)
	{
		this.nomeQuadro = nomeQuadro;
		// The record code is turned into a TipologieRecord once, here; later reads go through
		// getTipoRecord.
		this.tipoRecord = TipologieRecord.impostaTipologia(tipoRecord);
	}

	/**
	 * Permette di aggiungere un model nella lista models che rappresenta i
	 * model su cui viene effettuato il controllo.
	 *
	 */
	protected void addModel(GericoModel gm)
	{
		// Insertion order matters, because subclasses such as WarningCV pair the j-th model with
		// the j-th sign. A null is stored as is, and getCampiControllati then throws
		// NullPointerException.
		listaModel.add(gm);
	}

	/**
	 * Ritorna la lista dei codice di campo controllati
	 * @return una lista di stringhe indicante il codice del campo controllato
	 */
	public List<String> getCampiControllati()
	{
		// A new list is built on every call, in the order the models were added, so callers can
		// change it without touching listaModel.
		List<String> lista = new Vector<String>();
		for (GericoModel gm : listaModel)
		{
			lista.add(gm.getCode());
		}
		return lista;
	}

	/**
	 * Ritorna la lista dei campi errati. Č un array di stringhe per ogni errore.
	 * @return la lista dei campi errati
	 */
	public List<String[]> getCampiErrati()
	{
		// This returns the internal list itself, so changes made by the caller are seen by the
		// control.
		return campiMsg;
	}

	/**
	 * Ritorna il codice di errore specifico del controllo
	 */
	public String getCodiceErrore()
	{
		return codiceErrore;
	}

	/**
	 * Ritorna la tipologia di controllo
	 */
	public TipologieControlli getTipologiaControllo()
	{
		return tipologiaControllo;
	}

	/**
	 * Ritorna la gravitą dell'errore indicato dal controllo
	 */
	public TipologieGravita getGravitaErrore()
	{
		return gravitaErrore;
	}

	/**
	 * Ritorna l'esito del singolo controllo
	 *
	 * @return esito del controllo
	 */
	public boolean getEsito()
	{
		// Holds the result of the last verifica; it is false until verifica has run at least once.
		return esito;
	}

	/**
	 * Ritorna il nome del quadro in cui stiamo eseguendo il controllo
	 *
	 * @return il nome del quadro
	 */
	public String getNomeQuadro()
	{
		return nomeQuadro;
	}

	/**
	 * Ritorna il tipo record in cui è contenuto il campo
	 *
	 * @return il tipo record
	 */
	public TipologieRecord getTipoRecord()
	{
		return tipoRecord;
	}

	/**
	 * Ascolta modifiche sui model associati al controllo e in base alla
	 * validazione setta l'esito
	 *
	 * @param me
	 */
	public void modelChanged(ModelEvent me)
	{
		// The event content is ignored. Any change on any attached model reruns the whole check
		// and refreshes esito.
		verifica();
	}

	/**
	 * Impostare il nome del quadro nel controllo
	 *
	 * @param nomeQuadro
	 *            il nome del quadro
	 */
	public void setNomeQuadro(String nomeQuadro)
	{
		this.nomeQuadro = nomeQuadro;
	}

	/**
	 * Impostare la tipologia di controllo
	 */
	public void setTipologiaControllo(TipologieControlli tipologia)
	{
		tipologiaControllo = tipologia;
	}

	/**
	 * Esegue il controllo
	 *
	 * @return il valore dell'esito del controllo
	 *
	 */
	public abstract boolean verifica();

}
