package zallavo.IDTE.studi2017.v8e1moto.analdisc;

import zallavo.IDTE.studi2017.v8e1moto.Motore;

import java.util.List;

/**
 * Interfaccia per il calcolo della variabile discriminante
 *
 */
public interface CalcoloDiscriminante {

    /**
     * Effettua il calcolo della variabile discriminante
     * 
     * @param motore
     * @param codiceStudio
     * @return List<Double>
     * @throws CalcoloDiscriminanteException
     */
    public abstract List<Double> calcola(Motore motore, String codiceStudio) throws CalcoloDiscriminanteException;
}
