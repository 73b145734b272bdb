/*
 * Opens crisis-correction text resources from the classpath and returns them as BufferedReaders
 * for TerritorialitaCrisiMapBuilder to parse line by line. getFile builds one aggregated name per
 * model year, and getFileRicostruito asks PathBuilder for a per-study path. main prints the first
 * line of one such file.
 */
package zallavo.IDPC.v2.pdf.risorse.territorialita.res;

import zallavo.IDPC.v1.pdf.risorse.PathBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResCrisiTerritorialitaReader {

	public ResCrisiTerritorialitaReader(){
	}
	
	
	public BufferedReader getFile(String annoModello) throws IOException{
		
		StringBuilder path = new StringBuilder("correttivocrisi3territorialita");
		path.append("_G");
		path.append(annoModello);
		path.append("_AI");
		// The AI part is the model year minus one, so "2016" gives
		// correttivocrisi3territorialita_G2016_AI2015.txt. A relative name is resolved against
		// this class's package.
		int annoAI = Integer.parseInt(annoModello)-1; // anno precedente
		path.append(Integer.toString(annoAI));
		path.append(".txt");
		String p = path.toString();
		InputStream is = ResCrisiTerritorialitaReader.class.getResourceAsStream(p);
	    // No charset is given, so the platform default charset decodes the file.
	    InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader (isr); 

		return br;
	}
	/**
	 * 
	 * @param annoModello
	 * @param codiceStudio (per soli anni 2015-2016)
	 */
	public BufferedReader getFileRicostruito(String annoModello, String codiceStudio) throws IOException{
		
		String path = new PathBuilder().buildPathFileCorrettivoCrisi3NonAggregato(codiceStudio, annoModello);
		BufferedReader out = null;
		
		InputStream is = ResCrisiTerritorialitaReader.class.getResourceAsStream(path);
		// A missing resource is only reported on standard output, with its path.
		if(is==null){
			System.out.println("File assente:"+path);
		}
	    InputStreamReader isr = new InputStreamReader(is);
	    out = new BufferedReader (isr); 
		
		return out;
	}
	
	/**
	 * Manual check: reads the per-study 2016 file and prints its first line.
	 */
	public static void main(String[] args) {
		try{
			BufferedReader b = new ResCrisiTerritorialitaReader().getFileRicostruito("2016","wk06u");
			
			String riga = b.readLine();
			System.out.println("2016");
			System.out.println(riga);
			
		}catch (IOException e) {
			e.printStackTrace();
		} 
		
	}

}
