/*
 * Supplies the concrete modules a study calculation uses, choosing most of them from the income
 * type returned by getStudioDiSettore().getTipoReddito(). Type 1 yields the quadro F classes plus
 * the aggi and scorporo modules, type 2 yields the quadro G classes, and any other value throws.
 * Several getters accept only one of the two types and throw a separate message for the other. The
 * discriminant, regression-matrix and ventili loaders are fixed. Every getter builds a new object
 * per call over getPosizione(), so nothing is cached. The PESO_SSN helpers chain these getters and
 * so inherit their type restrictions.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2015;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2015;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2015;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IAmmortamenti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.ICanoni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.AltriComponentiNegativi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.AmmortamentiF;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CanoniF;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.OneriDiversiDiGestione;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Ricavi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.RimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.ValoreAggiuntoF;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.VbsF;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016.AmmortamentiG;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016.CanoniG;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016.Compensi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016.Spese;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016.ValoreAggiuntoG;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016.VbsG;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.v2016.ForzaLavoroImprese;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.v2016.ForzaLavoroProfessionisti;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.MargineF;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.MargineG;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.PonderazioneMesi;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.PonderazioneUno;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA20;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneGiorni;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.CalcoloPesoSSNV2;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;

/**
 * Kept abstract, so only a study-specific subclass can be instantiated, and a subclass whose
 * studies use stagionale or giorni weighting must also implement the matching interface.
 */
public abstract class CalcoloV2016 extends Calcolo {

	/**
	 * Passes the position record up to Calcolo; the getters below read it back through
	 * getPosizione().
	 */
	public CalcoloV2016(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Returns a new Fisher discriminant module bound to this calculation, independent of the
		// income type.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression matrices are loaded per cluster for every income type.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The CaricatoreVentiliDirettoConCrisi loader is used for every income type.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() throws Exception {
		// Aggi calculability exists only for type 1. Type 2 is a known type without this method,
		// so it gets its own message, separate from the one for out-of-range values such as 0 or
		// 3; the next four getters follow the same three-way split.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new AggiCalcolabiliSpecificaTecnicaAggi2015();
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() throws Exception {
		// Saving of aggi fields, like their calculability, is built only for type 1.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new SalvaCampiAggiSpecificaTecnicaAggi2015();
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			// Unlike the other aggi modules, the scorporo coefficient is given this calculation
			// itself.
			return new CoefficienteScorporoSpecificaTecnicaAggi2015(this);
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			// Type 1 gets MetodologiaScorporaValoriNoApprox; type 2 is refused, as for the other
			// aggi modules.
			return new MetodologiaScorporaValoriNoApprox();
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			// No object is built here: type 1 returns the shared SCORPORO_SOLO_REGRESSIONE
			// constant.
			return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	public IMargine getMargine() throws Exception {
		// Both income types are supported, MargineF for 1 and MargineG for 2, and the margin
		// objects are built without the position, unlike the accounting classes below.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new MargineF();
		}else if(tipRedd==2){
			return new MargineG();
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public INumeroAddetti getNumeroAddetti(String particolarita)	throws Exception {
		
		// Maps the particolarita tag to a weighting before counting workers. Matching is exact and
		// case-sensitive, so "Mesi" or " mesi" falls to the final throw, while null and "mesi"
		// both give monthly weighting. For example "uno" uses PonderazioneUno, which is built
		// without the calculation, unlike PonderazioneMesi.
		IPonderazione ponderazione = null;
		
		// In assenza di particolarita si pondera per mesi
		if ((particolarita==null)||"mesi".equals(particolarita)){
			ponderazione = new PonderazioneMesi(this);
		}else if ("stagionale".equals(particolarita)){
			// The stagionale and giorni cases cast this object to a study interface, so a subclass
			// that does not implement IStudioConPonderazioneStagionale or
			// IStudioConPonderazioneGiorni fails here with a ClassCastException instead of the
			// message below.
			ponderazione = ((IStudioConPonderazioneStagionale)this).getPonderazioneStagionale();
		}else if ("giorni".equals(particolarita)){
			ponderazione = ((IStudioConPonderazioneGiorni)this).getPonderazioneGiorni();
		}else if ("uno".equals(particolarita)){
			ponderazione = new PonderazioneUno();
		}else{
			// Any other tag, including the empty string, is rejected with the study code in the
			// message.
			throw new Exception("Valore particolarita non valido: "+particolarita+", Studio : "+getCodiceStudio());
		}
		
		// Delegates to the overload so the income-type choice of the worker-count class lives in
		// one place.
		return getNumeroAddetti(ponderazione);
	}

	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		// The same weighting goes to NumeroAddettiA19 for type 1 or to NumeroAddettiA20 for type
		// 2.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new NumeroAddettiA19(getPosizione(),ponderazione);
		}else if(tipRedd==2){
			return new NumeroAddettiA20(getPosizione(),ponderazione);
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	public IAggi getAggi() throws Exception {
		// From here through getRimanenzeEsistenze, each quadro F getter wraps the position for
		// type 1 only and throws for type 2.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new Aggi(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public IAltriComponentiNegativi getAltriComponentiNegativi() throws Exception{
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new AltriComponentiNegativi(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	public ICosti getCosti() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			// getPESO_SSN_I depends on this getter, so it shares its type 1 restriction.
			return new Costi(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	public ICostoPerIlGodimentoDiBeniDiTerzi getCostoPerIlGodimentoDiBeniDiTerzi() throws Exception{
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new CostoPerIlGodimentoDiBeniDiTerzi(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public ICvProd getCvProd() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new CvProd(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public IOneriDiversiDiGestione getOneriDiversiDiGestione() throws Exception{
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new OneriDiversiDiGestione(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public IRicavi getRicavi() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			// getCompensiRicaviAggiDichiarati and getRicavi(String) both go through this getter.
			return new Ricavi(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public IRicavi getRicavi(String tag)throws Exception{
		// The tag is ignored; the result and its type restrictions are those of getRicavi().
		return getRicavi();
	}
	
	@Override
	public IRimanenzeEsistenze getRimanenzeEsistenze() throws Exception{
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new RimanenzeEsistenze(getPosizione());
		}else if(tipRedd==2){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public IVbs getVbs() throws Exception{
		// Both types have a VBS class, so this getter throws only for invalid type values.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new VbsF(getPosizione());
		}else if(tipRedd==2){
			return new VbsG(getPosizione());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public ICompensi getCompensi() throws Exception{
		// Compensi and the following Spese are the mirror case: type 2 only, with type 1 refused.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else if(tipRedd==2){
			return new Compensi(getPosizione());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public ISpese getSpese() throws Exception{
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			throw new Exception("Metodo non previsto per il tipo reddito "+tipRedd+", Studio: "+getCodiceStudio());
		}else if(tipRedd==2){
			// getPESO_SSN_A takes its total spese from this getter.
			return new Spese(getPosizione());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	@Override
	public Double getCompensiRicaviAggiDichiarati() throws Exception{
		// Type 1 adds declared ricavi to getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(),
		// for example 100000 + 5000 = 105000, returned boxed as a Double; type 2 returns compensi
		// alone. getRicavi and getAggi check the type again, which here always passes.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			IRicavi formuleRicavi = getRicavi();
			IAggi formuleAggi = getAggi();
			double ricavi = formuleRicavi.getRicavi();
			double aggi = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
			return (ricavi+aggi);
		}else if(tipRedd==2){
			return getCompensi().getCompensi();
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	public IAmmortamenti getAmmortamenti() throws Exception {
		// Ammortamenti, canoni and valore aggiunto below each exist in both an F and a G form.
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new AmmortamentiF(getPosizione());
		}else if(tipRedd==2){
			return new AmmortamentiG(getPosizione());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	public ICanoni getCanoni() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			return new CanoniF(getPosizione());
		}else if(tipRedd==2){
			return new CanoniG(getPosizione());
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}

	@Override
	public IValoreAggiunto getValoreAggiunto() throws Exception {
		int tipRedd = getStudioDiSettore().getTipoReddito();
		if (tipRedd==1){
			// Besides the position, the valore aggiunto classes also receive this calculation.
			return new ValoreAggiuntoF(getPosizione(),this);
		}else if(tipRedd==2){
			return new ValoreAggiuntoG(getPosizione(),this);
		}else{
			throw new Exception("Valore tipo reddito non valido: "+tipRedd+", Studio : "+getCodiceStudio());
		}
	}
	
	/**
	 * Builds PESO_SSN with the ForzaLavoroImprese labour model from total costs computed at the
	 * given CVPROD_POS_EURO. Because getCosti accepts only type 1, calling this for type 2 throws
	 * before any weighting is computed.
	 */
	protected double getPESO_SSN_I(double A, double CVPROD_POS_EURO) throws Exception{
		double TOT_COSTI = getCosti().getTOT_COSTI(CVPROD_POS_EURO);
		ForzaLavoroImprese forzaLavoro = new ForzaLavoroImprese();
		CalcoloPesoSSNV2 calcoloPesoSSN = new CalcoloPesoSSNV2();
		// A fresh CalcoloPesoSSNV2 and labour model are built per call, and A is passed through
		// unchanged.
		double PESO_SSN = calcoloPesoSSN.getPesoSSNConForzaLavoro(this,A,TOT_COSTI,forzaLavoro);
		return PESO_SSN;
	}
	
	/**
	 * Counterpart using ForzaLavoroProfessionisti and total spese; getSpese accepts only type 2,
	 * so type 1 throws here.
	 */
	protected double getPESO_SSN_A(double B) throws Exception {
		double TOT_SPESE = getSpese().getTOT_SPE();
		ForzaLavoroProfessionisti forzaLavoro = new ForzaLavoroProfessionisti();
		CalcoloPesoSSNV2 calcoloPesoSSN = new CalcoloPesoSSNV2();
		double PESO_SSN = calcoloPesoSSN.getPesoSSNConForzaLavoro(this,B,TOT_SPESE,forzaLavoro);
		return PESO_SSN;
	}
}
