package zallavo.IDPC.v1.pdf.datamodel.crisi;

/**
 * Correttivi di crisi dell'anno d'imposta 2011: come per il 2010, elenchi non disponibili.
 */
public class MappaturaCrisiAi2011 extends MappaturaCrisiAi2010 {
}
