/*
 * Prints PDFs in batch: a supply file, or one position given as S, T and X records, is turned into
 * per-study data by GestoreFornituraRecordsSvc. Each study is rendered in memory by StampaSdsSvc
 * with the given template and written to an "output" folder under the working directory, named
 * from the position key. initProprieta must run before any rendering; both entry points call it,
 * so every call rebuilds the context, the service and the output path. In the file variant a
 * failing position is printed and the loop goes on; in the single-position variant the first
 * failure ends the loop.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class StampaBatchSdsSvc {
	/**
	 * Built by initProprieta with the WEB caller type and the value-interpreter extractor class,
	 * then handed to stampaSdsSvc.
	 */
	private Contesto contesto = null;
	StampaSdsSvc stampaSdsSvc = null;
	/**
	 * Ends with the path separator, so a file name can be appended directly.
	 */
	String DEFAULT_PATH_STAMPA = null;
	
	private void initProprieta() {		
		contesto = new Contesto(TipoApplicazioneChiamante.WEB.getTipoApplicazione(),NomeClasseEstrattore.INTERPRETE_VALORE.getClassName());
		stampaSdsSvc = new StampaSdsSvc(contesto);
	
		
		// Example: with working directory /home/app this gives "/home/app/output/".
		DEFAULT_PATH_STAMPA = new StringBuilder(new File("").getAbsolutePath()).append(File.separator).append("output").append(File.separator).toString();
		
		if(!new File(DEFAULT_PATH_STAMPA).exists()) {
			File dirOut = new File(DEFAULT_PATH_STAMPA);
			// mkdir creates only the last folder level and its result is not checked; if it fails,
			// the writes in scriviFileSuDisco fail and are only printed.
			dirOut.mkdir();
		}	
	}
	
	public void avviaStampaFornitura(String pathFornitura,IPdfDaStampare templatePdf) {
		try {
			initProprieta();
			
			GestoreFornituraRecordsSvc gestoreFornituraRecordsSvc = new GestoreFornituraRecordsSvc(pathFornitura);
			List<DatiStudioDaStampare> fornituraStudi = gestoreFornituraRecordsSvc.getListaDatiRicavatiDaFornitura();
			for(DatiStudioDaStampare studio : fornituraStudi) {
				try {
					// The year sits at offsets 95 to 98 of record S and the study code at 1763 to
					// 1767; a shorter record throws and that position is skipped.
					String annoDati = studio.getContenitoreRecordsInput().getRecordS().substring(95, 99);
					String codiceStudio =	studio.getContenitoreRecordsInput().getRecordS().substring(1763, 1768);
					Map<String,String> hashcampi = studio.getPosizione();
				
					// The same key drives both the rendered content and the output file name.
					ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
					// The whole PDF is buffered in memory; the cast below depends on this stream
					// being a ByteArrayOutputStream.
					OutputStream os  = new ByteArrayOutputStream();

					stampaSdsSvc.getPdf(os,chiave, hashcampi,templatePdf);
					byte[] output = ((ByteArrayOutputStream)os).toByteArray();
					String pathOut = new StringBuilder(DEFAULT_PATH_STAMPA).append(new GeneratoreNomeFile().getNome(chiave)).toString();
					// FileOutputStream creates or truncates the file, so two positions with the
					// same key leave only the last PDF.
					scriviFileSuDisco(pathOut,output);
					System.out.println(new StringBuilder("Fine stampa: ").append(codiceStudio).toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 	
	}
	
	/**
	 * Same steps as avviaStampaFornitura but built from records passed in: recS is the S record,
	 * recT the T records and recX the X record.
	 */
	public void avviaStampaDiUnaPosizione(String recS,List<String> recT,String recX,IPdfDaStampare templatePdf) {
		try {
			initProprieta();
			
			GestoreFornituraRecordsSvc gestoreFornituraRecordsSvc = new GestoreFornituraRecordsSvc(recS,recT,recX);
			List<DatiStudioDaStampare> fornituraStudi = gestoreFornituraRecordsSvc.getListaDatiRicavatiDaFornitura();
			for(DatiStudioDaStampare studio : fornituraStudi) {
				// No inner try here: a short S record throws StringIndexOutOfBoundsException,
				// which is caught outside the loop and ends all remaining printing.
				String annoDati = studio.getContenitoreRecordsInput().getRecordS().substring(95, 99);
				String codiceStudio =	studio.getContenitoreRecordsInput().getRecordS().substring(1763, 1768);
				Map<String,String> hashcampi = studio.getPosizione();
				
				ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
				OutputStream os  = new ByteArrayOutputStream();
				
				stampaSdsSvc.getPdf(os,chiave, hashcampi,templatePdf);
				byte[] output = ((ByteArrayOutputStream)os).toByteArray();
				String pathOut = new StringBuilder(DEFAULT_PATH_STAMPA).append(new GeneratoreNomeFile().getNome(chiave)).toString();
				scriviFileSuDisco(pathOut,output);
				System.out.println(new StringBuilder("Fine stampa: ").append(codiceStudio).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 	
	}
	
	/**
	 * Errors are printed rather than rethrown, so callers cannot tell whether the file was
	 * written.
	 */
	public void scriviFileSuDisco(String path,byte[] myByteArray ) {
		
		File myFile = new File (path);
		
		try {
			FileOutputStream myFos = new FileOutputStream(myFile);
			BufferedOutputStream myBos = new BufferedOutputStream(myFos);
			myBos.write(myByteArray);
			myBos.flush();
			// Closing the buffered stream also closes myFos, so the next close acts on an already
			// closed stream.
			myBos.close();
			myFos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}	
	
	/**
	 * Builds output file names from a position key; it holds no state beyond the separator.
	 */
	private class GeneratoreNomeFile {
		private final String undersc = "_";
		
		// file name: <cf>_<studio>_<progressivo>_<anno>_ST.pdf
		public String getNome(ChiavePosizione chiavePosizione) {	
			// Example: cf "ABC", study "XY123", progressivo "1", year "2014" give
			// "ABC_XY123_1_2014_ST.pdf"; a null part appears as "null", since StringBuilder.append
			// writes it that way.
			String cf = chiavePosizione.getCodiceFiscale();
			String cs = chiavePosizione.getCodiceStudio();
			String progressivo = chiavePosizione.getProgressivo();
			String anno = chiavePosizione.getAnno();
			
			StringBuilder sb = new StringBuilder();
			sb.append(cf);
			sb.append(undersc);
			sb.append(cs);
			sb.append(undersc);
			sb.append(progressivo);
			sb.append(undersc);
			sb.append(anno);
			sb.append(undersc);
			sb.append("ST");
			sb.append(".pdf");
			
			return sb.toString();
		}		
	}	
}
