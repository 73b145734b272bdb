/*
 * Names the three income types, each carrying a numeric code, with impostaTipologia converting
 * codes back into constants.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

public enum TipoReddito {
    IMPRESA(1),
    AUTONOMO(2),
    DOPPIO_REDDITO(3);

    private int tipoReddito;

    private TipoReddito(int tipo) {
        this.tipoReddito = tipo;
    }

    public int getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Codes 1, 2 and 3 are mapped. Any other value throws IllegalArgumentException.
     */
    public static TipoReddito impostaTipologia(int tipo) {
        // This is the inverse of getTipoReddito: for each constant c,
        // impostaTipologia(c.getTipoReddito()) returns c.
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
