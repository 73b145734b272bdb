/*
 * Builds the quadro-A calculator that fits a Calcolo by reflection and hands one figure back from
 * it. The class name is the package's "NumeroAddetti" prefix plus the studio code; if no such
 * class loads, the prefix plus the codifica of the personnel mattone found in the position table
 * is tried instead. The class must have a public constructor taking a Hashtable and must extend
 * CalcoliQuadroA. Each public method builds a new instance from the current position table, so no
 * state is kept between calls.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class NumeroAddettiService implements GericoConstants{
	
	/**
	 * Crea un'istanza della classe utility dei numeri addetti relativa al calcolo,
	 * cercandola prima per codice studio e poi per codifica.
	 * @param calcolo
	 * @return
	 * @throws Exception
	 */
	private CalcoliQuadroA creaNumeroAddettiObj(Calcolo calcolo) throws Exception {
		calcolo.getCodiceStudio();
		
		// Fully qualified prefix; with studio code "A20" the first lookup loads NumeroAddettiA20.
		String pathNumeroAddetti = "zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti".concat(".NumeroAddetti");
		
		Hashtable posizione = calcolo.getPosizione();
		
		StringBuilder classNameSb = new StringBuilder(pathNumeroAddetti);
		Class c= null;
		try {
			classNameSb.append(calcolo.getCodiceStudio());	
			c= Class.forName(classNameSb.toString());
		}catch(ClassNotFoundException e){
			// The builder is rebuilt because the first append already added the studio code to it.
			classNameSb = new StringBuilder(pathNumeroAddetti);
			classNameSb.append(getCodifica(posizione));
			try{
				c = Class.forName(classNameSb.toString());
			}catch(ClassNotFoundException e1){
				// Reached only when neither the studio code nor the codifica names a loadable
				// class; the new exception has no message.
				throw new ClassNotFoundException();
			}
		}
		
		// Throws NoSuchMethodException unless the class declares a public constructor with a
		// single Hashtable parameter.
		Constructor co=c.getConstructor(Hashtable.class);
		// The constructor reads its fields from posizione at once; any exception it throws comes
		// back wrapped in InvocationTargetException, and a class outside CalcoliQuadroA fails the
		// cast.
		CalcoliQuadroA numeroAddettiClass=(CalcoliQuadroA) co.newInstance(posizione);
		return numeroAddettiClass;		
	}
	
	/**
	 * Estrae la codifica corretta per il numeri di addetti dai dati nella
	 * hashtable.
	 * @param posizione
	 * @return Il codice per l'utility 'NumeroAddetti'
	 */
	private String getCodifica(Hashtable posizione) {
		MattonePersonaleUtil mattoneUtil = new MattonePersonaleUtil();
		// The mattone is chosen from the same position table, so the fallback class depends on the
		// personnel data rather than on the studio code.
		String codifica = mattoneUtil.individuaMattone(posizione).getCodifica();
		return codifica;
	}
	
	
	public double calcolaNumeroAddettiNonDipendenti(Calcolo calcolo, double pond) throws Exception {	
		// isCodFisc is read before the calculator is built and chooses the branch used inside
		// getNumeroAddettiNonDipendenti.
		boolean isCodFisc = calcolo.isCodFisc();
		CalcoliQuadroA numAddettiObj = creaNumeroAddettiObj(calcolo);
		double numeroAddettiNonDipendenti = numAddettiObj.getNumeroAddettiNonDipendenti(pond, isCodFisc);
		return numeroAddettiNonDipendenti;		
	}

	public double getPercentualeSociAssociati(Calcolo calcolo) throws Exception{
		CalcoliQuadroA numeroAddettiObj = creaNumeroAddettiObj(calcolo);
		double soci = numeroAddettiObj.getPercentualeSociAssociati();
		return soci;		
	}
	
	public double getDipendenti(Calcolo calcolo) throws Exception {
		CalcoliQuadroA numeroAddettiObj = creaNumeroAddettiObj(calcolo);
		// The employee count comes from getOreDipendenti.
		double dipendenti = numeroAddettiObj.getOreDipendenti();
		return dipendenti;		
	}
	
	
	public double getAddetti(Calcolo calcolo,double pond) throws Exception {	
		boolean isCodFisc = calcolo.isCodFisc();
		CalcoliQuadroA numeroAddettiObj = creaNumeroAddettiObj(calcolo);
		double addetti = numeroAddettiObj.getAddetti(pond,isCodFisc);
		return addetti;		
	}

}
