/*
 * Builds a two-level index from a delimited text resource. Each non-blank line is split: its
 * primary key selects an inner map, its secondary key selects a list in that map, and the value
 * column is appended to the list unless it is already there. Inner maps and lists are created on
 * first use, so every stored list holds at least one value.
 */
package zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChiaveValoreMultiploCodec extends LinearResourceCodec<Map<String, Map<String, List<String>>>> {

	private String mSplittingToken;
	private int mIndiceColonnaChiavePrimaria;
	private int mIndiceColonnaChiaveSecondaria;
	private int mIndiceColonnaValore;

	public ChiaveValoreMultiploCodec(String splittingToken, int indiceColonnaChiavePrimaria, int indiceColonnaChiaveSecondaria, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiavePrimaria = indiceColonnaChiavePrimaria;
		mIndiceColonnaChiaveSecondaria = indiceColonnaChiaveSecondaria;
		mIndiceColonnaValore = indiceColonnaValore;
	}

	@Override
	public Map<String, Map<String, List<String>>> decode() throws ResourceCodecException {

		Map<String, Map<String, List<String>>> mappa = new HashMap<String, Map<String, List<String>>>();

		Map<String, List<String>> mappaSecondaria;
		List<String> listaValori;
		
		String line = getLine();
		while (line != null) {
			
			if(line.trim().length() > 0) {
				
				// All three indexes must be below the field count of every non-blank line, or
				// indexing throws ArrayIndexOutOfBoundsException.
				String[] splitted = line.split(mSplittingToken);
				
				String chiavePrimaria = splitted[mIndiceColonnaChiavePrimaria].trim();
				String chiaveSecondaria = splitted[mIndiceColonnaChiaveSecondaria].trim();
				String valore = splitted[mIndiceColonnaValore].trim();
				
				mappaSecondaria = mappa.get(chiavePrimaria);
				
				if(mappaSecondaria == null) {
					mappaSecondaria = new HashMap<String, List<String>>();
					mappa.put(chiavePrimaria, mappaSecondaria);
				}
				
				listaValori = mappaSecondaria.get(chiaveSecondaria);

				if(listaValori == null) {
					listaValori = new ArrayList<String>();
					mappaSecondaria.put(chiaveSecondaria, listaValori);
				}
				
				// The lines 'P;s1;a', 'P;s1;b', 'P;s2;a', 'P;s1;a' give P -> {s1=[a, b], s2=[a]},
				// and the last line adds nothing.
				if(!listaValori.contains(valore)) {
					listaValori.add(valore);
				}
			}

			line = getLine();
		}

		return mappa;
	}

}
