/*
 * Maps a year given as text to its array of study codes, taken from the arrays the implemented
 * interface provides for each year from 2011 to 2017.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.common;

public class CodiciStudioPerAnnoSvc implements ICodiciStudioPerAnno {

	@Override
	public String[] getCodiciStudio(String annoRichiesto) {
		int anno;
		String[] out = null;

		// A null or non-numeric argument makes parseInt throw NumberFormatException; a year
		// outside 2011–2017, such as "2018", matches no case and the method returns null.
		anno = Integer.parseInt(annoRichiesto);

		switch (anno) {
			case 2011:
				out = codiciStudio2011;
				break;
			case 2012:
				out = codiciStudio2012;
				break;
			case 2013:
				out = codiciStudio2013;
				break;
			case 2014:
				out = codiciStudio2014;
				break;
			case 2015:
				out = codiciStudio2015;
				break;
			case 2016:
				out = codiciStudio2016;
				break;
			case 2017:
				out = codiciStudio2017;
				break;
		}
		return out;
	}
}
