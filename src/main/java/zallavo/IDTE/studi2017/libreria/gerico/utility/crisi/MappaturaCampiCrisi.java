package zallavo.IDTE.studi2017.libreria.gerico.utility.crisi;

import java.util.List;

/**
 * Study code to the ordered list of its crisis field codes, one implementation per tax year.
 */
public interface MappaturaCampiCrisi {

	/**
	 * Returns the fields in their defined order. What an unknown study yields is left to each
	 * implementation.
	 */
	List<String> getListaCampiCrisi(String codiceStudio);
}
