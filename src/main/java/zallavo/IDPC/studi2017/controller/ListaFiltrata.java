package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.common.StackLIFO;

import java.util.Enumeration;

/**
 * Contiene tutte le operazioni relative al filtro degli
 * stati elaborativi o della tipologia di posizione di uno studio.
 *
 */
public abstract class ListaFiltrata {

    /**
     * Contiene la lista completa dei termini non filtrati
     */
    protected StackLIFO elementiCompleti;

    /**
     * Costruttore: carica tutti gli elementi dell'enumerazione
     *
     * @param arg elementi da filtrare
     */
    protected ListaFiltrata(Enumeration arg) {
        // Every element is read once here; the enumeration passed in is used up afterwards.
        elementiCompleti = new StackLIFO();
        while (arg.hasMoreElements()) {
            elementiCompleti.push(arg.nextElement());
        }//while
    }//ListaFiltrata()------------------------------------------

    /**
     * Fa il controllo selettivo dei termini e inserisce nella lista filtrata
     * tutti i termini per cui la <em>condizione</em> di filtro è vera
     * @return gli elementi filtrati
     */
    protected Enumeration elementi() {
        // A fresh list on each call, so earlier results are not affected.
        StackLIFO filtro = new StackLIFO();
        while (elementiCompleti.hasMoreElements()) {
            Object elemento = elementiCompleti.nextElement();
            if (prendi(elemento)) {
                filtro.push(elemento);
            }//if
        }//while
        // Both lists are restored after the scan, so the full list can be filtered again on the
        // next call and the caller's enumeration of the result starts from its first element.
        this.elementiCompleti.restore();
        filtro.restore();
        return filtro;
    }//elementi()-----------------------------------------------

    /**
     * Questo metodo definisce la condizione di filtro
     * @return true se l'elemento va incluso nella lista filtrata
     */
    protected abstract boolean prendi(Object elemento);

}//(END)class
