package zallavo.IDPC.studi2017.services.css;

/**
 * Contesto di stili con cui i componenti Styled si impostano (vedi Css).
 */
public interface ICss {
}
