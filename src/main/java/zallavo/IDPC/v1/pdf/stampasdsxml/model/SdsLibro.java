package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Documento della stampa di uno studio: copertina, quadri ed esito.
 */
public class SdsLibro extends SdsStampa {
}
