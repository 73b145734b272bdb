package zallavo.IDPC.studi2017.beansView;

import zallavo.IDPC.studi2017.services.view.GericoViewComponent;
import zallavo.IDTE.studi2017.beansModel.GericoModel;

/**
 * Componente di view del client legato al model di un campo (showErrors e hideErrors da
 * GericoViewComponent).
 */
public interface GericoView extends GericoViewComponent {

	/** Associa il model del campo al componente. */
	void setGericoModel(GericoModel model);

	/** Toglie al componente gli ascoltatori aggiunti dai controller. */
	void removeAllListeners();
}
