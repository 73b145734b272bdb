package zallavo.IDTE.studi2017.services.model.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;

import java.math.BigInteger;

/**
 * Helper per l'analisi dei FormType
 *
 */
public class FormHelper {
	
	/**
	 * Stabilisce se la form deve essere rimossa dal modello: lo è se non è attiva,
	 * oppure se, con tipo di reddito diverso da 0, il tipo di reddito della form
	 * (se presente) è diverso da quello richiesto.
	 *
	 * @param xmlElementParent Elemento Jaxb genitore della form
	 * @param formType Definizione del form
	 * @param index Indice dell'elemento principale
	 * @param tipoReddito Tipologia di reddito
	 * @return Ritorna un flag che indica se la form deve essere rimossa dall'albero
	 * 			
	 */
	public boolean rimuoviFormSeNecessario(Object xmlElementParent, FormType formType, int index, int tipoReddito) {
				
		boolean rimuovi = false;
		// verifica che la form deve essere attiva
		boolean formAttiva = formType.isFormAttiva();
		// An inactive form is always removed, whatever the income type.
		if (!formAttiva) {
			return true;
		}
		// verifica il tipo di reddito della form
		if (tipoReddito != 0) {
			// verifico se la form può essere usata
			BigInteger attrTipoRedditoForm = formType.getTipoReddito();
			int tipoRedditoForm = -1;
			if (attrTipoRedditoForm != null) {
				// l'attributo tipo reddito su form c'è
				tipoRedditoForm = attrTipoRedditoForm.intValue();
			} else {
				// l'attributo tipo reddito sulla form non c'è, allora eredita il tipo reddito richiesto
				tipoRedditoForm = tipoReddito;
			}
			// For example, a form with type 2 is removed when type 1 is requested, and kept when
			// type 2 is requested.
			if (tipoRedditoForm != tipoReddito) {
				rimuovi = true;
			}
			
		}
		return rimuovi;
	}
	
}
