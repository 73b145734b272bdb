/*
 * Names the MATTONE_T* codes that MattoneCrisiUtil assigns to section codes; NON_VALORIZZATO,
 * MATTONE_T04A and MATTONE_T04B are not used there.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale;

public enum MattoneCrisi {

	NON_VALORIZZATO,
	MATTONE_T01,
	MATTONE_T02,
	MATTONE_T03,
	MATTONE_T03CIG,
	MATTONE_T04A,
	MATTONE_T04B,
	MATTONE_T05,
	MATTONE_T06A,
	MATTONE_T06B,
	MATTONE_T07,
	MATTONE_T08,

}
