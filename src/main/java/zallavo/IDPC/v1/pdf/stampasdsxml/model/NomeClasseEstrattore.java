package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Gestori dei valori di stampa; il nome e' quello semplice della classe, il package lo aggiunge
 * PreparazioneDatiStampaSvc.
 */
public enum NomeClasseEstrattore {
	INTERPRETE_VALORE(InterpreteValore.class), ESTRATTORE_VALORE(EstrattoreValore.class);

	private final Class<? extends GestoreValoriStampa> classe;

	NomeClasseEstrattore(Class<? extends GestoreValoriStampa> classe) {
		this.classe = classe;
	}

	public String getClassName() {
		// Only the simple name is returned, so renaming a class changes this value.
		return classe.getSimpleName();
	}
}
