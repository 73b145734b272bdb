/*
 * One constant per StimaAddizionale subclass, each named like that class.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro;

public enum TipoStimaAddizionale {

	ControlloForzaLavoro,
	ControlloSpeseDipendentiECoCoCo
	
}
