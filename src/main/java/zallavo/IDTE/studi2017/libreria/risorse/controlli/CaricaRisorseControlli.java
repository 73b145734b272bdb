/*
 * Reads the control-properties XML from the classpath through JAXB and builds a map from each
 * error code to a bean holding the message, the check type and the severity for the running
 * application. Each entry starts from the defaults of an empty software-specific element. Any of
 * its software-specific elements whose name matches the application name held in
 * ApplicationContext then overrides those defaults. The only output is the finished map stored
 * back into ApplicationContext; the loader takes no parameters and returns no result.
 */
package zallavo.IDTE.studi2017.libreria.risorse.controlli;

import zallavo.IDTE.studi2017.libreria.beans.ProprietaControlloBean;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2017.libreria.risorse.CaricatoreRisorseProperty;
import zallavo.IDTE.studi2017.libreria.xml.controlli.ListaProprietaControlloType;
import zallavo.IDTE.studi2017.libreria.xml.controlli.ObjectFactory;
import zallavo.IDTE.studi2017.libreria.xml.controlli.ParticolaritaSoftwareType;
import zallavo.IDTE.studi2017.libreria.xml.controlli.ProprietaControlloType;
import zallavo.IDTE.studi2017.libreria.xml.io.LettoreJAXBXml;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * The type arguments are Void because nothing is passed in or returned: setParam ignores its
 * arguments and getResult returns null.
 */
public class CaricaRisorseControlli implements CaricatoreRisorseProperty<Void, Void> {

    @Override
    public void caricaRisorse() throws CaricaRisorseException {
        // The map is built locally and published only after every entry has been read, so any
        // exception leaves ApplicationContext untouched.
        Map<String, ProprietaControlloBean> map;
        map = new HashMap<>();

        try {
            Object obj = null;
            try {
                // IO failures are wrapped here, while JAXB failures from this call and from the
                // loop reach the outer catch at the end.
                obj = new LettoreJAXBXml()
                        .unmarshRootElement("zallavo.IDTE.studi2017.libreria.xml.controlli",
                                "/zallavo/IDTE/studi2017/risorse/dati/proprietacontrolli.xml", ListaProprietaControlloType.class);
            } catch (IOException e) {
                throw new CaricaRisorseException("IOException nell'unmarsh del file "
                        + "zallavo.IDTE.studi2017.libreria.xml.controlli", e);
            }
            // The unmarshalled root is cast to a JAXBElement wrapping the list type passed as the
            // expected class.
            @SuppressWarnings("unchecked")
            JAXBElement<ListaProprietaControlloType> root = (JAXBElement<ListaProprietaControlloType>) obj;
            List<ProprietaControlloType> listaProprControlloType = root.getValue().getProprietaControllo();
            for (ProprietaControlloType proprietaControlloTag : listaProprControlloType) {
                ProprietaControlloBean proprietaControlloBean;
                String codiceErrore = proprietaControlloTag.getCodiceErrore();

                String messaggio = proprietaControlloTag.getMessaggio();
                Applicazioni nomeSoftware = null;
                // Default values come from an empty ParticolaritaSoftwareType
                ParticolaritaSoftwareType particolaritaSoftwareType = 
                        new ObjectFactory().createParticolaritaSoftwareType();
                
                // These are the fallback severity and type, used when no software-specific element
                // names the running application.
                TipologieGravita gravita = 
                        TipologieGravita.impostaGravita(particolaritaSoftwareType.getGravita());
                TipologieControlli tipologiaControlli = 
                        TipologieControlli.impostaTipologia(particolaritaSoftwareType.getTipologia());

                List<ParticolaritaSoftwareType> listaParticolaritaSoftwareTag = proprietaControlloTag.getParticolaritaSoftware();
                if (listaParticolaritaSoftwareTag != null) {
                    // Each element whose name matches the current application overwrites both
                    // values, so with several matches the last one wins.
                    for (ParticolaritaSoftwareType particolaritaSoftwareTag : listaParticolaritaSoftwareTag) {
                        nomeSoftware = Applicazioni.impostaNome(particolaritaSoftwareTag.getNome());
                        if (nomeSoftware.equals(ApplicationContext.getNomeApplicazione())) {
                            gravita = TipologieGravita.impostaGravita(particolaritaSoftwareTag.getGravita());


                            tipologiaControlli = TipologieControlli.impostaTipologia(particolaritaSoftwareTag.getTipologia());
                        }
                    }
                }

                // The bean always carries the current application name, whether or not a specific
                // element matched.
                proprietaControlloBean = new ProprietaControlloBean(codiceErrore, messaggio, ApplicationContext.getNomeApplicazione(),
                        tipologiaControlli, gravita);

                // A repeated error code aborts the whole load instead of letting a later entry
                // replace an earlier one.
                if (map.containsKey(codiceErrore)) {
                    throw new CaricaRisorseException("Errore di chiave duplicata per /zallavo/IDTE/studi2017/risorse/dati/proprietacontrolli.xml");
                }
                map.put(codiceErrore, proprietaControlloBean);

            }
        } catch (JAXBException e) {
            throw new CaricaRisorseException("Errore nell'unmarsh del file " + "zallavo.IDTE.studi2017.libreria.xml.controlli", e);
        }

        // Reached only when parsing and every entry succeeded.
        ApplicationContext.setMappaProprietaControlli(map);
    }

    @Override
    public Void getResult() {
        return null;
    }

    @Override
    public void setParam(Void... param) {
        
    }

}
