package zallavo.IDTE.studi2017.libreria.gerico;

/**
 * Enum richiamato dai controlli per distinguere che tipo di controllo eseguire
 * in base al tipo di dichiarazione da trattare.
 */
public enum TipoReddito {
	/**
	 * The numeric values are the codes passed around as plain int tipoReddito, for example to
	 * CodiciStudioService.isNoNormalita.
	 */
	IMPRESA(1),
	AUTONOMO(2),
  DOPPIO_REDDITO(3);

	private int tipoReddito;

	private TipoReddito(final int tipo) {
		this.tipoReddito = tipo;
	}

		public int getTipoReddito() {
			return this.tipoReddito;
		}

		/**
		 * Codes 1, 2 and 3 are mapped. Any other value throws IllegalArgumentException.
		 */
		public static TipoReddito impostaTipologia(final int tipo) {
			switch (tipo) {
			case 1:
				return IMPRESA;
			case 2:
				return AUTONOMO;
			case 3:
				return DOPPIO_REDDITO;
			default:
				throw new IllegalArgumentException("Tipologia di reddito non valida");
			}
		}

}
