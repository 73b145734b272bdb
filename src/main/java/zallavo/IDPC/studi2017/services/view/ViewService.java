/*
 * Builds a Swing view from the model of a study service and holds the shared state that the tag
 * analyzers work on while building it. The constructor first sets the income type, the CSS
 * context, a CostruttoreViewStandard bound to that CSS and an empty component map keyed by code.
 * Only then does it start the analysis of the model's XML tree, passing itself as context, so each
 * analyzer reaches these fields through the getters. Analysis failures are rethrown wrapped in
 * ViewServiceException.
 */
package zallavo.IDPC.studi2017.services.view;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.view.swing.PosizionePanel;
import zallavo.IDPC.studi2017.view.swing.building.CostruttoreViewStandard;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlAnalysisService;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JComponent;

public class ViewService {
    //VARIABILI D'ISTANZA
    private int mTipoReddito;
    private Css mCss;
    private CostruttoreViewStandard mCostruttoreView;
    //componenti della view indicizzati per codice
    private Map<String, JComponent> hashview;
    //COSTRUTTORE
    public ViewService(String szJaxbContext, StudioService studioService, int tipoReddito, Css css,
                       String[] analyzersPackages) throws ViewServiceException {
        //INIZIALIZZAZIONI
        mTipoReddito = tipoReddito;
        mCss = css;
        mCostruttoreView = new CostruttoreViewStandard(css);
        // Field analyzers put their components here during the constructor call, so the map must
        // exist before analysis starts; Hashtable rejects null keys and values.
        hashview = new Hashtable<>();
        //CREA VIEW
        ModelloType modelloTag = studioService.getModello();
        JaxbedXmlAnalysisService<ViewService> jaxbedXmlAnalysisService = new JaxbedXmlAnalysisService<>();
        try {
            // Runs inside the constructor, so analyzers get an object still under construction,
            // and every field above must already be assigned.
            jaxbedXmlAnalysisService.analizza(this, szJaxbContext, modelloTag, analyzersPackages);
        } catch (JaxbedXmlException e) {
            throw new ViewServiceException(e);
        }
    }
    //METODI
    public int getTipoReddito() {
        return mTipoReddito;
    }
    public Css getCss() {
        return mCss;
    }
    public CostruttoreViewStandard getCostruttoreView() {
        return mCostruttoreView;
    }
    public Map<String, JComponent> getHashview() {
        return hashview;
    }
    public PosizionePanel getPosizionePanel() {
        return mCostruttoreView.getPosizionePanel();
    }
}
