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
     * Only 1 and 2 are mapped; 3 (DOPPIO_REDDITO) and any other value throw
     * IllegalArgumentException.
     */
    public static TipoReddito impostaTipologia(int tipo) {
        switch (tipo) {
            case 1:
                return IMPRESA;
            case 2:
                return AUTONOMO;
            default:
                throw new IllegalArgumentException("Tipologia di reddito non valida");
        }
    }
}
