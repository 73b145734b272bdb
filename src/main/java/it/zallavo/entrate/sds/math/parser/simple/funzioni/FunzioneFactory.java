package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import java.util.HashMap;
import java.util.Map;

/**
 * Crea le funzioni ammesse nelle espressioni dal loro nome (maiuscole e minuscole indifferenti);
 * restituisce null per un nome non gestito. Le funzioni non hanno stato: ogni nome ha un'istanza.
 */
public class FunzioneFactory {

	private final Map<String, IFunzione> mFunzioni = new HashMap<>();

	public FunzioneFactory() {
		registra(new FunzioneAbs());
		registra(new FunzioneDistribNormSt());
		registra(new FunzioneExp());
		registra(new FunzioneLn());
		registra(new FunzioneLog10());
		registra(new FunzioneMax());
		registra(new FunzioneMin());
		registra(new FunzionePow());
		registra(new FunzioneRound());
		registra(new FunzioneRoundSas8());
		registra(new FunzioneSqrt());
	}

	/**
	 * Keys are lower-cased here and in createFunzione, so a lookup ignores case. A later function
	 * with the same name replaces the earlier one.
	 */
	private void registra(IFunzione funzione) {
		mFunzioni.put(funzione.getNome().toLowerCase(), funzione);
	}

	/**
	 * Returns null for an unknown name; a null name throws NullPointerException.
	 */
	public IFunzione createFunzione(String nome) {
		return mFunzioni.get(nome.toLowerCase());
	}
}
