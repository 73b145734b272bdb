package zallavo.IDPC.v1.pdf.datamodel.crisi;

/**
 * Correttivi di crisi dell'anno d'imposta 2012: come per il 2010, elenchi non disponibili.
 */
public class MappaturaCrisiAi2012 extends MappaturaCrisiAi2010 {
}
