package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Se sono implementate le interfaccia vuol dire che non si vuol gestire il
 * parametro "flg_ventilamento"
 */
public interface IIndiceSenzaVentili {

}
