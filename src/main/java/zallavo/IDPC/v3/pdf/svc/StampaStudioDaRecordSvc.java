package zallavo.IDPC.v3.pdf.svc;

import zallavo.IDPC.v1.pdf.stampasdsxml.StampaBatchSdsSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGericoModello;

import java.io.File;
import java.util.List;

@SuppressWarnings("unused")
public class StampaStudioDaRecordSvc{

	/*
	Il path del file e' composto con File.separator, quindi vale su ogni sistema (Windows compreso)
	*/
	
	public static void main(String[] args) {
		// Relative path, resolved against the working directory.
		String pathFornitura= "input" + File.separator + "testStampaAi2015V2_tc.txt";
		StampaStudioDaRecordSvc stampaBatch = new StampaStudioDaRecordSvc();
		try {
			stampaBatch.stampaFornituraStudiDaFile(pathFornitura);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void stampaFornituraStudiDaFile(String pathFornitura) 	throws Exception{
		
		// A new PdfGericoModello is passed per call, so every run prints the whole supply file
		// with that template.
		new StampaBatchSdsSvc().avviaStampaFornitura(pathFornitura, new PdfGericoModello());
	}
	
	/**
	 * Prints one record group (S record, its T records, X record) instead of a whole file.
	 */
	private void stampaStudioSingolo(String recS, List<String> recT, String recX){
		new StampaBatchSdsSvc().avviaStampaDiUnaPosizione(recS, recT,recX, new PdfGericoModello());

	}

}
