/*
 * Dumps a vector of values to a text file, one line each; when append is false the file is
 * truncated and begins with a date line from MetodiUtili.dataAStringa followed by a blank line.
 */
package zallavo.IDTE.studi2017.motore.crisi.modelEntity;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

public class CorrettiviSet implements GericoConstants {

	
	public static boolean  scriviTrace(Vector<?> righe, String nomeFile , boolean append) throws IOException{
		String riga = null;
		FileWriter outf = new FileWriter(nomeFile,append);
		BufferedWriter out = new BufferedWriter(outf);
		if(! append){
		Date d = new Date();
		riga = MetodiUtili.dataAStringa(d);
		out.write(riga);
		out.newLine();
		out.newLine();
		}
		
		for(int i = 0; i<righe.size();i++){
			// String.valueOf turns a null element into the text null rather than failing.
			riga = String.valueOf(righe.elementAt(i));
			out.write(riga);
			out.newLine();
		}
		
		out.close();
		outf.close();
		return true;
	}


}
