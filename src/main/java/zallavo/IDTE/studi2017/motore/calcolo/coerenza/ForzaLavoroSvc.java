/*
 * Decides whether an additional labour-force estimate applies to a calculation. For studies that
 * CodiciStudioService reports as evolved in 2015, it builds the estimate class named after the
 * TipoStimaAddizionale constant and asks it whether its condition holds. For every other study the
 * answer is true.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.StimaAddizionale;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;

import java.lang.reflect.Constructor;

public class ForzaLavoroSvc {
	public final int APPLICABILE = 0;
	public final int NON_APPLICABILE = 1;

	public boolean stimaApplicabilita(TipoStimaAddizionale tipoStimaAddizionale, Operatore tipoOperatore, Calcolo calcolo) throws Exception {
        boolean esito = true;
        
        // Only these studies build an estimate object; for the rest esito keeps its initial true.
        if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(calcolo.getCodiceStudio(), 2015)) {
            StimaAddizionale tipoControllo = creaObjStimaAddizionale(tipoStimaAddizionale, tipoOperatore, calcolo);
            esito = tipoControllo.isCondizioneSoddisfatta(); 
        }
        
    	return esito;
	}

	
	// istanzia per riflessione la classe di stima con lo stesso nome del tipo
	private StimaAddizionale creaObjStimaAddizionale( TipoStimaAddizionale tipoStimaAddizionale, Operatore tipoOperatore, Calcolo calcolo) throws Exception {
		StimaAddizionale controlloCreato = null;
		
		// The class must sit in the forzalavoro package under exactly the enum constant's name.
		// getConstructor finds only a public (Operatore, Calcolo) constructor. A missing class, a
		// missing constructor or a type that is not StimaAddizionale raises
		// ClassNotFoundException, NoSuchMethodException or ClassCastException respectively.
		String className = "zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro."+tipoStimaAddizionale.name();
		Class<?> stimaClass = Class.forName(className);
		Constructor<?> costruttore = stimaClass.getConstructor(Operatore.class, Calcolo.class);
		
		controlloCreato = (StimaAddizionale) costruttore.newInstance(tipoOperatore, calcolo);
		
		return controlloCreato;	
	}

}
