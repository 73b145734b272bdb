/*
 * Holds fixed tables of sector-study codes and declares one method that picks a table by year.
 * Interface fields are implicitly public, static and final, so any implementing class can read
 * every array without qualification. The final modifier pins only the array reference: the
 * elements stay writable, and a change made through any reader is seen by all of them. The yearly
 * tables use lowercase codes, while the sector, cover-page and test subsets use uppercase, so code
 * comparing entries across these groups has to ignore case. getCodiciStudio takes the year as a
 * String and, by its contract, returns null for a year with no table, so callers must check for
 * null before iterating.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.common;

/**
 * @brief: Questa classe contiene le serie codici studi di settore per ogni anno.
 */
public interface ICodiciStudioPerAnno {

	/**
	 * Codes for 2011, mixing the t, u and v leading letters. Codes recur across years: "tg98u"
	 * here is also the first entry of codiciStudio2012. A code on its own therefore does not
	 * identify a single year, and a lookup must always be made against the array for the requested
	 * year. Matching is on the exact lowercase string unless the caller normalises case first.
	 */
	final String[] 	codiciStudio2011 = {	
											"tg57u", "tg96u", "tg98u", "tg99u", "tk29u", "tk30u", "tm47u", "tm81u", 
											"tm87u", "tm88u", "ud03u", "ud04a", "ud04b", "ud05u", "ud09a", "ud09b", 
											"ud11u", "ud15u", "ud16u", "ud17u", "ud19u", "ud20u", "ud21u", "ud22u", 
											"ud23u", "ud24u", "ud25u", "ud26u", "ud27u", "ud28u", "ud29u", "ud30u", 
											"ud31u", "ud32u", "ud33u", "ud35u", "ud36u", "ud37u", "ud38u", "ud39u", 
											"ud40u", "ud41u", "ud42u", "ud43u", "ud44u", "ud45u", "ud46u", "ud47u", 
											"ud49u", "ug31u", "ug33u", "ug34u", "ug36u", "ug37u", "ug38u", "ug40u", 
											"ug41u", "ug42u", "ug46u", "ug48u", "ug50u", "ug51u", "ug52u", "ug53u", 
											"ug54u", "ug55u", "ug58u", "ug60u", "ug68u", "ug69u", "ug70u", "ug72a", 
											"ug72b", "ug73a", "ug73b", "ug75u", "ug76u", "ug77u", "ug78u", "ug79u", 
											"ug81u", "ug82u", "ug83u", "ug85u", "ug87u", "ug88u", "ug89u", "ug90u", 
											"ug91u", "ug92u", "ug93u", "ug94u", "ug95u", "uk01u", "uk08u", "uk10u", 
											"uk16u", "uk19u", "uk20u", "uk22u", "uk23u", "uk24u", "uk25u", "uk26u", 
											"uk27u", "uk28u", "uk56u", "um06a", "um06b", "um08u", "um09a", "um09b", 
											"um10u", "um11u", "um12u", "um13u", "um15b", "um16u", "um17u", "um18a", 
											"um18b", "um19u", "um20u", "um21a", "um21b", "um21c", "um21d", "um21e", 
											"um22a", "um22b", "um22c", "um23u", "um24u", "um25a", "um25b", "um29u", 
											"um30u", "um31u", "um32u", "um33u", "um34u", "um35u", "um36u", "um37u", 
											"um39u", "um40b", "um41u", "um42u", "um43u", "um44u", "um45u", "um46u",
											"um48u", "um80u", "um82u", "um83u", "um84u", "um85u", "um86u", "vd01u", 
											"vd02u", "vd06u", "vd07a", "vd07b", "vd08u", "vd10u", "vd12u", "vd13u", 
											"vd14u", "vd18u", "vd34u", "vg39u", "vg44u", "vg61a", "vg61b", "vg61c", 
											"vg61d", "vg61e", "vg61f", "vg61g", "vg61h", "vg66u", "vg67u", "vg74u", 
											"vk02u", "vk03u", "vk04u", "vk05u", "vk06u", "vk17u", "vk18u", "vk21u", 
											"vm01u", "vm02u", "vm03a", "vm03b", "vm03c", "vm03d", "vm04u", "vm05u", 
											"vm07u", "vm15a", "vm27a", "vm27b", "vm28u", "vm40a" 
										};

	/**
	 * Codes for 2012. Every entry of codiciStudio2012in2013 appears both here and in
	 * codiciStudio2013, from "ud39u" through "vm40a". That array is not the full overlap, though:
	 * "vd03u" sits in both years but is absent from it. The uppercase
	 * codiciStudio2012FrontespizioSpecifico draws on these codes as well; for example, "TG99U"
	 * there matches "tg99u" here only after case is ignored.
	 */
	final String[]	codiciStudio2012 = { 

										"tg98u", "tg99u", "tk30u", "tm87u", "tm88u", "ud05u", "ud11u", "ud15u", 
										"ud17u", "ud22u", "ud23u", "ud25u", "ud29u", "ud30u", "ud31u", "ud36u", 
										"ud37u", "ud39u", "ud40u", "ud41u", "ud42u", "ud43u", "ud44u", "ud45u", 
										"ud46u", "ud49u", "ug38u", "ug40u", "ug41u", "ug42u", "ug46u", "ug48u", 
										"ug52u", "ug53u", "ug54u", "ug57u", "ug69u", "ug73a", "ug73b", "ug76u", 
										"ug77u", "ug78u", "ug79u", "ug81u", "ug82u", "ug83u", "ug85u", "ug87u", 
										"ug88u", "ug89u", "ug90u", "ug91u", "ug92u", "ug93u", "ug94u", "ug95u", 
										"ug96u", "uk10u", "uk19u", "uk22u", "uk23u", "uk24u", "uk25u", "uk26u", 
										"uk27u", "uk28u", "uk29u", "um11u", "um12u", "um13u", "um17u", "um23u", 
										"um24u", "um31u", "um33u", "um34u", "um36u", "um37u", "um39u", "um40b", 
										"um41u", "um42u", "um43u", "um44u", "um45u", "um46u", "um47u", "um48u",
										"um80u", "um81u", "um82u", "um83u", "um84u", "um85u", "um86u", "vd01u", 
										"vd02u", "vd03u", "vd04a", "vd04b", "vd06u", "vd07a", "vd07b", "vd08u", 
										"vd09a", "vd09b", "vd10u", "vd12u", "vd13u", "vd14u", "vd16u", "vd18u", 
										"vd19u", "vd20u", "vd21u", "vd24u", "vd26u", "vd27u", "vd28u", "vd32u", 
										"vd33u", "vd34u", "vd35u", "vd38u", "vd47u", "vg31u", "vg33u", "vg34u", 
										"vg36u", "vg37u", "vg39u", "vg44u", "vg50u", "vg51u", "vg55u", "vg58u", 
										"vg60u", "vg61a", "vg61b", "vg61c", "vg61d", "vg61e", "vg61f", "vg61g", 
										"vg61h", "vg66u", "vg67u", "vg68u", "vg70u", "vg72a", "vg72b", "vg74u", 
										"vg75u", "vk01u", "vk02u", "vk03u", "vk04u", "vk05u", "vk06u", "vk08u", 
										"vk16u", "vk17u", "vk18u", "vk20u", "vk21u", "vk56u", "vm01u", "vm02u", 
										"vm03a", "vm03b", "vm03c", "vm03d", "vm04u", "vm05u", "vm06a", "vm06b", 
										"vm07u", "vm08u", "vm09a", "vm09b", "vm10u", "vm15a", "vm15b", "vm16u", 
										"vm18a", "vm18b", "vm19u", "vm20u", "vm21a", "vm21b", "vm21c", "vm21d", 
										"vm21e", "vm22a", "vm22b", "vm22c", "vm25a", "vm25b", "vm27a", "vm27b", 
										"vm28u", "vm29u", "vm30u", "vm32u", "vm35u", "vm40a" 
									};	
	
	/**
	 * Codes for 2013. The final five entries, "wk03u" through "wk21u", reappear in uppercase in
	 * codiciStudio2013FrontespizioSpecifico, where "wk03u" becomes "WK03U". The same five
	 * lowercase codes also appear in codiciStudio2014 and codiciStudio2015. A code can therefore
	 * stay valid across several consecutive years while carrying a different cover-page rule in
	 * each.
	 */
	final String[] 	codiciStudio2013 = {

										"ud39u", "ud40u", "ud41u", "ud42u", "ud43u", "ud44u", "ud45u", "ud46u", 
										"ud49u", "ug41u", "ug57u", "ug90u", "ug91u", "ug92u", "ug93u", "ug94u", 
										"ug95u", "ug96u", "ug98u", "ug99u", "uk26u", "uk27u", "uk28u", "uk29u", 
										"uk30u", "um41u", "um47u", "um80u", "um81u", "um82u", "um83u", "um84u", 
										"um85u", "um86u", "um87u", "um88u", "vd01u", "vd02u", "vd03u", "vd04a", 
										"vd04b", "vd05u", "vd06u", "vd07a", "vd07b", "vd08u", "vd09a", "vd09b", 
										"vd10u", "vd11u", "vd12u", "vd13u", "vd14u", "vd15u", "vd16u", "vd17u", 
										"vd18u", "vd19u", "vd20u", "vd21u", "vd22u", "vd23u", "vd24u", "vd25u", 
										"vd26u", "vd27u", "vd28u", "vd29u", "vd30u", "vd31u", "vd32u", "vd33u", 
										"vd34u", "vd35u", "vd36u", "vd37u", "vd38u", "vd47u", "vg31u", "vg33u", 
										"vg34u", "vg36u", "vg37u", "vg38u", "vg39u", "vg40u", "vg44u", "vg46u", 
										"vg48u", "vg50u", "vg51u", "vg52u", "vg53u", "vg54u", "vg55u", "vg58u", 
										"vg60u", "vg61a", "vg61b", "vg61c", "vg61d", "vg61e", "vg61f", "vg61g", 
										"vg61h", "vg66u", "vg67u", "vg68u", "vg69u", "vg70u", "vg72a", "vg72b", 
										"vg73a", "vg73b", "vg74u", "vg75u", "vg76u", "vg77u", "vg78u", "vg79u", 
										"vg81u", "vg82u", "vg83u", "vg85u", "vg87u", "vg88u", "vg89u", "vk01u", 
										"vk02u", "vk06u", "vk08u", "vk10u", "vk16u", "vk17u", "vk19u", "vk20u", 
										"vk22u", "vk23u", "vk24u", "vk25u", "vk56u", "vm01u", "vm02u", "vm03a", 
										"vm03b", "vm03c", "vm03d", "vm04u", "vm05u", "vm06a", "vm06b", "vm07u", 
										"vm08u", "vm09a", "vm09b", "vm10u", "vm11u", "vm12u", "vm13u", "vm15a", 
										"vm15b", "vm16u", "vm17u", "vm18a", "vm18b", "vm19u", "vm20u", "vm21a", 
										"vm21b", "vm21c", "vm21d", "vm21e", "vm22a", "vm22b", "vm22c", "vm23u", 
										"vm24u", "vm25a", "vm25b", "vm27a", "vm27b", "vm28u", "vm29u", "vm30u", 
										"vm31u", "vm32u", "vm33u", "vm34u", "vm35u", "vm36u", "vm37u", "vm39u", 
										"vm40a", "vm40b", "vm42u", "vm43u", "vm44u", "vm45u", "vm46u", "vm48u", 
										"wk03u", "wk04u", "wk05u", "wk18u", "wk21u" 
									};
	
	/**
	 * Codes for 2014. A code valid in one year can be missing in the next. "ud39u" is listed for
	 * 2013, but this array has no entry with the "ud" prefix, so a lookup of "ud39u" for year
	 * "2014" finds nothing, even though "vd39u" is present here. Callers should not carry a code
	 * over from the previous year's table.
	 */
	final String[]	codiciStudio2014 = {

										"ug57u", "ug96u", "ug98u", "ug99u", "uk29u", "uk30u", "um47u", "um81u", 
										"um87u", "um88u", "vd03u", "vd04a", "vd04b", "vd05u", "vd09a", "vd09b", 
										"vd11u", "vd15u", "vd16u", "vd17u", "vd19u", "vd20u", "vd21u", "vd22u", 
										"vd23u", "vd24u", "vd25u", "vd26u", "vd27u", "vd28u", "vd29u", "vd30u", 
										"vd31u", "vd32u", "vd33u", "vd35u", "vd36u", "vd37u", "vd38u", "vd39u", 
										"vd40u", "vd41u", "vd42u", "vd43u", "vd44u", "vd45u", "vd46u", "vd47u", 
										"vd49u", "vg31u", "vg33u", "vg34u", "vg36u", "vg38u", "vg40u", "vg41u",
										"vg46u", "vg48u", "vg50u", "vg51u", "vg52u", "vg53u", "vg54u", "vg55u", 
										"vg58u", "vg60u", "vg68u", "vg69u", "vg70u", "vg72a", "vg72b", "vg73a", 
										"vg73b", "vg75u", "vg76u", "vg77u", "vg78u", "vg79u", "vg81u", "vg82u", 
										"vg83u", "vg85u", "vg87u", "vg88u", "vg89u", "vg90u", "vg91u", "vg92u",
										"vg93u", "vg94u", "vg95u", "vk01u", "vk08u", "vk10u", "vk16u", "vk19u", 
										"vk20u", "vk22u", "vk23u", "vk24u", "vk25u", "vk26u", "vk27u", "vk28u", 
										"vk56u", "vm06a", "vm06b", "vm08u", "vm09a", "vm09b", "vm10u", "vm11u", 
										"vm12u", "vm13u", "vm15b", "vm16u", "vm17u", "vm18a", "vm18b", "vm19u", 
										"vm20u", "vm21a", "vm21b", "vm21c", "vm21d", "vm21e", "vm22a", "vm22b",
										"vm22c", "vm23u", "vm24u", "vm25a", "vm25b", "vm29u", "vm30u", "vm31u",
										"vm32u", "vm33u", "vm34u", "vm35u", "vm36u", "vm37u", "vm39u", "vm40b",
										"vm41u", "vm42u", "vm43u", "vm44u", "vm45u", "vm46u", "vm48u", "vm80u",
										"vm82u", "vm83u", "vm84u", "vm85u", "vm86u", "wd01u", "wd02u", "wd06u",
										"wd07a", "wd07b", "wd08u", "wd10u", "wd12u", "wd13u", "wd14u", "wd18u",
										"wd34u", "wg37u", "wg39u", "wg44u", "wg61a","wg61b", "wg61c", "wg61d",
										"wg61e", "wg61f", "wg61g", "wg61h", "wg66u", "wg67u", "wg74u", "wk02u",
										"wk03u", "wk04u", "wk05u", "wk06u", "wk17u", "wk18u", "wk21u", "wm01u",
										"wm02u", "wm03a", "wm03b", "wm03c", "wm03d", "wm04u", "wm05u", "wm07u",
										"wm15a", "wm27a", "wm27b", "wm28u", "wm40a"
									};
	
	/**
	 * Codes for 2015. The entries are not in sorted order: after "wk21u" the list restarts at
	 * "vd39u", and after "wm40a" it restarts at "vg57u". A linear scan, or a sorted copy, is
	 * needed to find entries reliably; Arrays.binarySearch applied to this array as it stands can
	 * miss codes that are present. The trailing comma after "wm35u" is legal Java and adds no
	 * element, so the array's length ends at the last quoted code.
	 */
	final String[]	codiciStudio2015 = {

										"ug98u", "ug99u", "uk30u", "um87u", "um88u", "vd05u", "vd11u", "vd15u", 
										"vd17u", "vd22u", "vd23u", "vd25u", "vd29u", "vd30u", "vd31u", "vd36u", 
										"vd37u", "vg38u", "vg40u", "vg46u", "vg48u", "vg52u", "vg53u", "vg54u", 
										"vg69u", "vg73a", "vg73b", "vg76u", "vg77u", "vg78u", "vg79u", "vg81u", 
										"vg82u", "vg83u", "vg85u", "vg87u", "vg88u", "vg89u", "vk10u", "vk19u", 
										"vk22u", "vk23u", "vk24u", "vk25u", "vm11u", "vm12u", "vm13u", "vm17u", 
										"vm23u", "vm24u", "vm31u", "vm33u", "vm34u", "vm36u", "vm37u", "vm39u", 
										"vm40b", "vm42u", "vm43u", "vm44u", "vm46u", "vm48u", "wk03u", "wk04u", 
										"wk05u", "wk18u", "wk21u", "vd39u", "vd40u", "vd41u", "vd42u", "vd43u", 
										"vd44u", "vd45u", "vd46u", "vd49u", "vg41u", "vg90u", "vg91u", "vg92u", 
										"vg93u", "vg94u", "vg95u", "vk26u", "vk27u", "vk28u", "vm41u", "vm80u", 
										"vm82u", "vm83u", "vm84u", "vm85u", "vm86u", "wd01u", "wd02u", "wd06u", 
										"wd07a", "wd07b", "wd08u", "wd10u", "wd12u", "wd13u", "wd14u", "wd18u", 
										"wd34u", "wg37u", "wg39u", "wg44u", "wg61a", "wg61b", "wg61c", "wg61d", 
										"wg61e", "wg61f", "wg61g", "wg61h", "wg66u", "wg67u", "wg74u", "wk02u", 
										"wk06u", "wk17u", "wm01u", "wm02u", "wm03a", "wm03b", "wm03c", "wm03d", 
										"wm04u", "wm05u", "wm07u", "wm15a", "wm27a", "wm27b", "wm28u","wm40a", 
										"vg57u", "vg96u", "vk29u", "vm47u", "vm81u", "wd03u", "wd04a", "wd04b", 
										"wd09a", "wd09b", "wd16u", "wd19u", "wd20u", "wd21u", "wd24u", "wd26u", 
										"wd27u", "wd28u", "wd32u", "wd33u", "wd35u", "wd38u", "wd47u", "wg31u", 
										"wg33u", "wg34u", "wg36u", "wg50u", "wg51u", "wg55u", "wg58u", "wg60u", 
										"wg68u", "wg70u", "wg72a", "wg72b", "wg75u", "wk01u", "wk08u", "wk16u", 
										"wk20u", "wk56u", "wm06a", "wm06b", "wm08u", "wm09a", "wm09b", "wm10u", 
										"wm15b", "wm16u", "wm18a", "wm18b", "wm19u", "wm20u", "wm21a", "wm21b", 
										"wm21c", "wm21d", "wm21e", "wm22a", "wm22b", "wm22c", "wm25a", "wm25b", 
										"wm29u", "wm30u", "wm32u", "wm35u",
									};
	
	/**
	 * Codes for 2016, also unsorted; for example, "wd47u" is followed by "vg41u". The four
	 * uppercase sector arrays below take their codes from this year: "wd05u" here matches "WD05U"
	 * in codiciStudioManifatture2016 once case is ignored. Many codes here, such as "vd39u" or
	 * "wm40a", belong to none of those four groups. Absence from every sector array therefore says
	 * nothing about whether a code is valid for 2016.
	 */
	final String[]	codiciStudio2016 = {

										"vd39u", "vd40u", "vd41u", "vd42u", "vd43u", "vd44u", "vd45u", "vd46u", 
										"vd49u", "wd01u", "wd02u", "wd03u", "wd04a", "wd04b", "wd05u", "wd06u", 
										"wd07a", "wd07b", "wd08u", "wd09a", "wd09b", "wd10u", "wd11u", "wd12u", 
										"wd13u", "wd14u", "wd15u", "wd16u", "wd17u", "wd18u", "wd19u", "wd20u", 
										"wd21u", "wd22u", "wd23u", "wd24u", "wd25u", "wd26u", "wd27u", "wd28u", 
										"wd29u", "wd30u", "wd31u", "wd32u", "wd33u", "wd34u", "wd35u", "wd36u", 
										"wd37u", "wd38u", "wd47u", "vg41u", "vg57u", "vg90u", "vg91u", "vg92u", 
										"vg93u", "vg94u", "vg95u", "vg98u", "vg99u", "wg31u", "wg33u", "wg34u", 
										"wg36u", "wg37u", "wg38u", "wg39u", "wg40u", "wg44u", "wg46u", "wg48u", 
										"wg50u", "wg51u", "wg52u", "wg53u", "wg54u", "wg55u", "wg58u", "wg60u", 
										"wg61a","wg61b", "wg61c", "wg61d", "wg61e", "wg61f", "wg61g", "wg61h", 
										"wg67u", "wg68u", "wg69u", "wg70u", "wg72a", "wg72b", "wg73a", "wg73b", 
										"wg75u", "wg76u", "wg77u", "wg78u", "wg79u", "wg81u", "wg82u", "wg83u", 
										"wg85u", "wg87u", "wg88u", "wg89u", "wg96u", "vm41u", "vm47u", "vm80u", 
										"vm81u", "vm82u", "vm83u", "vm84u", "vm85u", "vm86u", "vm87u", "vm88u", 
										"wm01u", "wm02u", "wm03a", "wm03b", "wm03c", "wm03d", "wm04u", "wm05u", 
										"wm06a", "wm06b", "wm07u", "wm08u", "wm09a", "wm09b", "wm10u", "wm11u", 
										"wm12u", "wm13u", "wm15a", "wm15b", "wm16u", "wm17u", "wm18a", "wm18b", 
										"wm19u", "wm20u", "wm21a", "wm21b", "wm21c", "wm21d", "wm21e", "wm22a", 
										"wm22b", "wm22c", "wm23u", "wm24u", "wm25a", "wm25b", "wm27a", "wm27b", 
										"wm28u", "wm29u", "wm30u", "wm31u", "wm32u", "wm33u", "wm34u", "wm35u", 
										"wm36u", "wm37u", "wm39u", "wm40a", "wm40b", "wm42u", "wm43u", "wm44u",
										"wm46u", "wm48u", "vk26u", "vk27u", "vk28u", "vk29u", "vk30u", "wk01u", 
										"wk02u", "wk06u", "wk08u", "wk10u", "wk16u", "wk17u", "wk19u", "wk20u", 
										"wk22u", "wk23u", "wk24u", "wk25u", "wk56u", "yg66u", "yg74u", "yk03u", 
										"yk04u", "yk05u", "yk18u", "yk21u"
									};	
	
	/**
	 * Codes for 2017. "yg61u" is a single entry here, whereas codiciStudio2016 lists "wg61a"
	 * through "wg61h". Lettered variants in one year need not carry over to the next, so matching
	 * must compare the full string, including its last letter. No field in this interface splits
	 * this year's codes by sector the way the 2016 arrays do.
	 */
	final String[] 	codiciStudio2017 = {

										"vg57u", "vg98u", "vg99u", "vk29u", "vk30u", "vm47u", "vm81u", "vm87u", 
										"vm88u", "wd03u", "wd04a", "wd04b", "wd05u", "wd09a", "wd09b", "wd11u", 
										"wd15u", "wd16u", "wd17u", "wd19u", "wd20u", "wd21u", "wd22u", "wd23u", 
										"wd24u", "wd25u", "wd26u", "wd27u", "wd28u", "wd29u", "wd30u", "wd31u", 
										"wd32u", "wd33u", "wd35u", "wd36u", "wd37u", "wd38u", "wd39u", "wd40u", 
										"wd41u", "wd42u", "wd43u", "wd44u", "wd45u", "wd46u", "wd47u", "wd49u", 
										"wg31u", "wg33u", "wg34u", "wg36u", "wg38u", "wg40u", "wg41u", "wg46u", 
										"wg48u", "wg50u", "wg51u", "wg52u", "wg53u", "wg54u", "wg55u", "wg58u", 
										"wg60u", "wg68u", "wg69u", "wg70u", "wg72a", "wg72b", "wg73a", "wg73b", 
										"wg75u", "wg76u", "wg77u", "wg78u", "wg79u", "wg81u", "wg82u", "wg83u", 
										"wg85u", "wg87u", "wg88u", "wg89u", "wg90u", "wg91u", "wg92u", "wg93u", 
										"wg94u", "wg95u", "wg96u", "wk08u", "wk10u", "wk16u", "wk19u", "wk20u", 
										"wk22u", "wk23u", "wk24u", "wk25u", "wk26u", "wk27u", "wk28u", "wk56u", 
										"wm06a", "wm06b", "wm08u", "wm09a", "wm09b", "wm10u", "wm11u", "wm12u", 
										"wm13u", "wm15b", "wm16u", "wm17u", "wm18a", "wm18b", "wm19u", "wm20u", 
										"wm21a", "wm21b", "wm21c", "wm21d", "wm21e", "wm22a", "wm22b", "wm22c", 
										"wm23u", "wm24u", "wm25a", "wm25b", "wm29u", "wm30u", "wm31u", "wm32u", 
										"wm33u", "wm34u", "wm35u", "wm36u", "wm37u", "wm39u", "wm40b", "wm41u", 
										"wm42u", "wm43u", "wm44u", "wm46u", "wm48u", "wm80u", "wm82u", "wm83u", 
										"wm84u", "wm85u", "wm86u", "yd01u", "yd02u", "yd07a", "yd07b", "yd08u", 
										"yd10u", "yd12u", "yd13u", "yd14u", "yd18u", "yd34u", "yg37u", "yg39u", 
										"yg44u", "yg61u", "yg66u", "yg67u", "yg74u", "yk01u", "yk02u", "yk03u",
										"yk04u", "yk05u", "yk06u", "yk17u", "yk18u", "yk21u", "ym01u", "ym02u", 
										"ym03u", "ym04u", "ym05u", "ym07u", "ym15a", "ym27a", "ym27b", "ym28u",
										"ym40a"
									};	
	
	
	/** 
	 * @brief: Codici studio 2016 suddivisi per settore.
	 */
	final String[] codiciStudioManifatture2016 = {
													"WD05U", "WD11U", "WD15U", "WD17U", "WD22U", "WD23U", "WD25U", "WD29U", 
													"WD30U", "WD31U", "WD36U", "WD37U"		 
												 };
	
	/**
	 * Every entry starts with VK, WK or YK. The Manifatture array holds only WD codes, the Servizi
	 * array VG, WG and YG codes, and the Commercio array WM codes, so no code appears in two of
	 * the four groups, and a hit in one settles the sector. The entries are uppercase: "YK03U"
	 * matches "yk03u" in codiciStudio2016 only when case is ignored.
	 */
	final String[] codiciStudioProfessionisti2016 = {
														"VK30U", "WK10U", "WK19U", "WK22U", "WK23U", "WK24U", "WK25U", "YK03U", 
														"YK04U", "YK05U", "YK18U", "YK21U"		 
													};
	
	/**
	 * Three leading prefixes sit together here: "VG98U", the WG run, and "YG66U" and "YG74U".
	 * Membership must be tested against this array rather than inferred from the first letter.
	 * "YG66U" belongs here, while "YK03U", which shares its first letter, belongs to
	 * codiciStudioProfessionisti2016.
	 */
	final String[] codiciStudioServizi2016 = {
												"VG98U", "VG99U", "WG38U", "WG40U", "WG46U", "WG48U", "WG52U", "WG53U", 
												"WG54U", "WG69U", "WG73A", "WG73B", "WG76U", "WG77U", "WG78U", "WG79U", 
												"WG81U", "WG82U", "WG83U", "WG85U", "WG87U", "WG88U", "WG89U", "WG96U", 
												"YG66U", "YG74U"
											 };
	
	/**
	 * Only WM codes appear here, and the final letter counts. "WM40B" is listed, but "wm40a" from
	 * codiciStudio2016 is in none of the four sector arrays. Trimming or ignoring the last
	 * character before the lookup would wrongly place "wm40a" in this group.
	 */
	final String[] codiciStudioCommercio2016 = {
												  "WM11U", "WM12U", "WM13U", "WM17U", "WM23U", "WM24U", "WM31U", "WM33U",
												  "WM34U", "WM36U", "WM37U", "WM39U", "WM40B", "WM42U", "WM43U", "WM44U", 
												  "WM46U", "WM48U"
												};
	
	
	/** 
	 * @brief: Questi codici studio sono comuni al 2012 e al 2013.
	 */
	final String[] codiciStudio2012in2013 = {
												"ud39u", "ud40u", "ud41u", "ud42u", "ud43u", "ud44u", "ud45u", "ud46u",
												"ud49u", "ug41u", "ug90u", "ug91u", "ug92u", "ug93u", "ug94u", "ug95u", 
												"uk26u", "uk27u", "uk28u", "um41u", "um80u", "um82u", "um83u", "um84u", 
												"um85u", "um86u", "vd01u", "vd02u", "vd06u", "vd07a", "vd07b", "vd08u", 
												"vd10u", "vd12u", "vd13u", "vd14u", "vd18u", "vd34u", "vg39u", "vg44u", 
												"vg61a", "vg61b", "vg61c", "vg61d", "vg61e", "vg61f", "vg61g", "vg61h", 
												"vg66u", "vg67u", "vg74u", "vk02u", "vk06u", "vk17u", "vm01u", "vm02u", 
												"vm03a", "vm03b", "vm03c", "vm03d", "vm04u", "vm05u", "vm07u", "vm15a", 
												"vm27a", "vm27b", "vm28u", "vm40a",
										  }; 
	
	/** 
	 * @brief: Codici studio con frontespizio specifico del 2013.
	 */
	final String[] codiciStudio2013FrontespizioSpecifico = {
															"UG41U", "UG90U", "UG91U", "UG93U", "UG94U", "UG99U", "UK26U", "UK27U", 
															"UK28U", "UK29U", "UK30U", "VG34U", "VG40U", "VG53U", "VG61A", "VG61B", 
															"VG61C", "VG61D", "VG61E", "VG61F", "VG61G", "VG61H", "VG73A", "VG73B", 
															"VG74U", "VG77U", "VG82U", "VG87U", "VK01U", "VK02U", "VK06U", "VK08U", 
															"VK10U", "VK16U", "VK19U", "VK20U", "VK22U", "VK24U", "VK56U", "WK03U", 
															"WK04U", "WK05U", "WK18U", "WK21U" 
														   };
	
	/** 
	 * @brief: Codici studio con frontespizio specifico del 2012.
	 */
	final String[] codiciStudio2012FrontespizioSpecifico = {
															"TG99U", "TK30U", "UG40U", "UG41U", "UG53U", "UG73A", 
															"UG73B", "UG77U", "UG82U", "UG94U", "UK10U", "UK19U", 
															"UK22U", "UK23U", "UK24U", "UK25U", "UK26U", "UK27U", 
															"UK28U", "UK29U", "VG34U", "VG61A","VG61B", "VG61C",
															"VG61D", "VG61E", "VG61F", "VG61G", "VG61H", "VG74U", 
															"VK01U", "VK02U", "VK03U", "VK04U","VK05U", "VK06U", 
															"VK08U", "VK16U", "VK17U", "VK18U", "VK21U", "VK56U" 
														   };
	
	/** 
	 * @brief: Codici studio di settore AI usati per il collaudo del 2012.
	 */
	final String[] codiciStudioAI2012Collaudo22012015 = {
											   "VD23U", "UG41U", "VD20U", "UD39U", "UD44U", "UM82U"
											 };

	/**
	 * @return i codici studio dell'anno richiesto, null per un anno non gestito
	 */
	String[] getCodiciStudio(String annoRichiesto);
}
