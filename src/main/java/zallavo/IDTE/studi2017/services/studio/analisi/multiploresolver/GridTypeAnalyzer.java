package zallavo.IDTE.studi2017.services.studio.analisi.multiploresolver;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ChildrenType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ElementoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FieldCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GapType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.HboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LegameType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ObjectFactory;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ParametroType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextareaType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextfieldType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ValoriType;
import zallavo.IDTE.studi2017.libreria.gerico.legami.IdLegame;
import zallavo.IDTE.studi2017.libreria.gerico.quadromultiplo.QuadroMultiploInfo;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Risolutore di GridType.
 *
 */
public class GridTypeAnalyzer implements TagAnalyzer<StudioService> {

	/** Valore {@link BigInteger} necessario per identificare un multiplo. */
	private static final BigInteger PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO = BigInteger.valueOf(-1);

	/** Campo necessario per identificare un multiplo, in base al proprio stile. */
	private static final String PROXY_IDENTIFICAZIONE_LABEL_CODICE = "codice";




	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.services.binding.TagAnalyzer#analyze(java.lang.Object, java.lang.String, java.lang.Object, java.lang.Object, int)
	 */
	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		// A grid with no occorrenze, or one marked -1, is skipped: -1 is set on every generated
		// copy, so copies are never expanded again when the walk reaches them.
		GridType motherGridType = (GridType) xmlElement;
		BigInteger motherGridOccorrenze = motherGridType.getOccorrenze();
		if (motherGridOccorrenze == null || motherGridOccorrenze.equals(PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO)) return;

		ObjectFactory objectFactory = new ObjectFactory();

		// Leggo solo ID, STYLE, STYLE-CLASS per la creazione del clone
		String motherId = motherGridType.getId();
		String motherStyle = motherGridType.getStyle();
		String motherStyleClass = motherGridType.getStyleClass();

		int numeroRighiQuadroMultiplo = 0;
		BigInteger incremento = motherGridType.getIncremento();
		if (incremento != null) {
			// An explicit incremento wins over counting; each copy shifts row numbers by
			// indiceMultiplo times this value.
			numeroRighiQuadroMultiplo = incremento.intValue();
		} else {
			// In assenza dell'attributo INCREMENTO si contano le righe che contengono campi
			numeroRighiQuadroMultiplo = contaRighi(motherGridType);
		}
		// The service receives the row step before any quadro multiplo is registered.
		studioService.setNumeroRighiQuadroMultiplo(numeroRighiQuadroMultiplo);

		int cicli = motherGridOccorrenze.intValue();
		ChildrenType motherChildrenType = motherGridType.getChildren();
		// The master must have children; a grid with occorrenze but no children fails here with a
		// NullPointerException.
		List<RowType> motherRowTypeList = motherChildrenType.getRow();

		// Aggiunge il 'master' al service per l'analisi delle informazioni
		QuadroMultiploInfo quadroMultiploInfo = creaQuadroMultiploInfo(motherRowTypeList);
		// Info is registered master first, then each copy in index order, matching the order of
		// the grids in the parent list.
		studioService.addQuadroMultiplo(quadroMultiploInfo);

		// Generazione di elementi con gli indici successivi
		for (int indiceMultiplo=1 ; indiceMultiplo<cicli ; indiceMultiplo++) {
			GridType sonGridType = objectFactory.createGridType();

			String sonId = clonaId(motherId, indiceMultiplo);
			sonGridType.setId(sonId);
			sonGridType.setStyle(motherStyle);
			sonGridType.setStyleClass(motherStyleClass);

			sonGridType.setOccorrenze(PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO);

			ChildrenType sonChildrenType = objectFactory.createChildrenType();
			List<RowType> sonRowTypeList = sonChildrenType.getRow();
			for (RowType motherRowType : motherRowTypeList) {
				List<JAXBElement<? extends CellType>> motherCellTypeList = motherRowType.getCell();
				RowType sonRowType = objectFactory.createRowType();
				List<JAXBElement<? extends CellType>> sonCellTypeList = sonRowType.getCell();

				clonaListaCelle(objectFactory, motherCellTypeList, indiceMultiplo, numeroRighiQuadroMultiplo, sonCellTypeList);

				sonRowTypeList.add(sonRowType);
			}

			// Innesta il 'figlio' al service per l'analisi delle informazioni
			quadroMultiploInfo = creaQuadroMultiploInfo(sonRowTypeList);
			studioService.addQuadroMultiplo(quadroMultiploInfo);

			sonGridType.setChildren(sonChildrenType);

			@SuppressWarnings("unchecked")
			List<Object> objectListFather = (List<Object>) xmlElementParent;

			// Copies go right after the master at index+1, index+2 and so on, so the parent list
			// grows by cicli-1 elements and the master keeps its position.
			objectListFather.add(index + indiceMultiplo , sonGridType);
		}
	}

	/**
	 * Metodo di analisi iniziale dei QuadroMultiplo per la popolazione delle informazioni.
	 * 
	 * @param rowTypeList La lista delle {@link RowType} su cui iterare
	 * @return Le informazioni popolate sul quadro multiplo.
	 */
	private QuadroMultiploInfo creaQuadroMultiploInfo(List<RowType> rowTypeList) {
		QuadroMultiploInfo quadroMultiploInfo = new QuadroMultiploInfo();

		// Itera tutte le righe del QM
		for (RowType rowType : rowTypeList) {
			List<JAXBElement<? extends CellType>> cellTypeList = rowType.getCell();

			// Itera tutte le celle di ciascuna riga del QM
			analizzaInfoListaCelleQM(cellTypeList, quadroMultiploInfo);
		}

		return quadroMultiploInfo;
	}


	/**
	 * Metodo di analisi iniziale dei QuadroMultiplo per la popolazione delle informazioni, che itera la tipologia di celle secondo il tipo di oggetto rilevato.
	 * 
	 * @param cellTypeList La lista delle {@link CellType} su cui iterare.
	 * @param quadroMultiploInfo Le informazioni sul quadro multiplo da aggiornare.
	 */
	private void analizzaInfoListaCelleQM(List<JAXBElement<? extends CellType>> cellTypeList, QuadroMultiploInfo quadroMultiploInfo) {
		for (JAXBElement<? extends CellType> jaxbElement : cellTypeList) {
			CellType cell = jaxbElement.getValue();
			if (cell instanceof ModelCellType) {
				// Only field cells carry a codice; hbox cells are walked recursively so nested
				// fields are counted too.
				String codiceCampoQM = ((ModelCellType)cell).getCodice();
				quadroMultiploInfo.add(codiceCampoQM);
			} else if (cell instanceof HboxType) {
				List<JAXBElement<? extends CellType>> listaCelleHBox = ((HboxType)cell).getCell();
				analizzaInfoListaCelleQM(listaCelleHBox, quadroMultiploInfo);
			}
		}
	}


	/**
	 * Metodo wrapper della catena di clonazione di un oggetto {@link List} di {@link CellType}.
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCellTypeList La lista delle {@link CellType} origine.
	 * @param indiceMultiplo L'indice del mulitplo (per il calcolo dell'esistenza dell'incremento)
	 * @param numeroRighi Il numero di righe da incrementare.
	 * @param sonCellTypeList La lista delle {@link CellType} destinazione.
	 */
	private void clonaListaCelle(
			ObjectFactory objectFactory,
			List<JAXBElement<? extends CellType>> motherCellTypeList,
			int indiceMultiplo,
			int numeroRighi,
			List<JAXBElement<? extends CellType>> sonCellTypeList) {
		// Iterazione interna della lista alla cella per il clone
		for (JAXBElement<? extends CellType> motherJaxbElement : motherCellTypeList) {
			CellType motherCell = motherJaxbElement.getValue();

			// Catena di controllo condizionale su tutti gli oggetti da clonare
			CellType sonCell = null;
			if (motherCell instanceof LabelType) {
				// Labels and gaps receive the real index so their id gets the _n suffix; field
				// cells pass -1 so their id is kept as is.
				sonCell = clone(objectFactory, (LabelType) motherCell, indiceMultiplo, indiceMultiplo * numeroRighi);
			} else if (motherCell instanceof TextfieldType) {
				sonCell = clone(objectFactory, (TextfieldType) motherCell, indiceMultiplo * numeroRighi);
			} else if (motherCell instanceof ComboboxType) {
				sonCell = clone(objectFactory, (ComboboxType) motherCell, indiceMultiplo * numeroRighi);
			} else if (motherCell instanceof CheckboxType) {
				sonCell = clone(objectFactory, (CheckboxType) motherCell, indiceMultiplo * numeroRighi);
			} else if (motherCell instanceof GapType) {
				sonCell = clone(objectFactory, (GapType) motherCell, indiceMultiplo, indiceMultiplo * numeroRighi);
			} else if (motherCell instanceof HboxType) {
				// The hbox receives the row step rather than the product because it recurses into
				// clonaListaCelle, which multiplies again.
				sonCell = clone(objectFactory, (HboxType) motherCell, indiceMultiplo, numeroRighi);
			} else if (motherCell instanceof TextareaType) {
				sonCell = clone(objectFactory, (TextareaType) motherCell, indiceMultiplo * numeroRighi);
			}
			// A cell type not listed above leaves sonCell null, and a cell wrapping null is still
			// added so the copy keeps the mother's cell count.
			sonCellTypeList.add(objectFactory.createCell(sonCell));
		}
	}

	/**
	 * Metodo per calcolare la righe del Quadro Multiplo per determinare la quantita' di righe da incrementare per la dicitura del codice campo.
	 * <br/>E' IMPORTANTE che sia passato il {@link GridType} del tag 'master', anziche' 'uno qualunque tra gli occorrenti'.
	 * 
	 * @param gridType L'oggetto contenitore del QM master o gia' multiplicato.
	 * @return Il numero di righe da incrementare.
	 */
	private int contaRighi(GridType gridType) {
		// Only rows holding at least one field cell, directly or inside an hbox, count; label-only
		// rows add nothing to the step.
		List<RowType> rowTypeList = gridType.getChildren().getRow();

		int counter = 0;
		for (RowType rowType : rowTypeList) {
			List<JAXBElement<? extends CellType>> cellTypeList = rowType.getCell();
			if (isAlmenoUnModelPresente(cellTypeList)) {
				counter++;
			}
		}

		return counter;
	}

	/**
	 * Metodo per il conteggio di almeno un {@link ModelType} all'interno di una lista di celle.
	 * 
	 * @param cellTypeList La lista delle {@link CellType} su cui iterare.
	 * @return
	 * 		<li>true: Celle il tipo {@link ModelCellType} presenti nella lista
	 * 		<li>false: Celle il tipo {@link ModelCellType} non presenti nella lista
	 */
	private boolean isAlmenoUnModelPresente(List<JAXBElement<? extends CellType>> cellTypeList) {
		for (JAXBElement<? extends CellType> jaxbElement : cellTypeList) {
			CellType cell = jaxbElement.getValue();
			if (cell instanceof ModelCellType) {
				return true;
			} else if (cell instanceof HboxType) {
				// Esamina le celle interne al tipo {@link HboxType} alla ricerca di {@link ModelCellType}
				List<JAXBElement<? extends CellType>> listaCelleHBox = ((HboxType)cell).getCell();
				if (isAlmenoUnModelPresente(listaCelleHBox)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Metodo per la creazione di un oggetto {@link LabelType} impostando i seguenti valori:
	 * <li>{@link LabelType#setId(String)}</li>
	 * <li>{@link LabelType#setStyle(String)}</li>
	 * <li>{@link LabelType#setStyleClass(String)}</li>
	 * <li>{@link LabelType#setColSpan(BigInteger)}</li>
	 * <li>{@link LabelType#setRowSpan(BigInteger)}</li>
	 * <li>{@link LabelType#setContent(String)}</li>
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link LabelType} corrente 'motherCell'.
	 * @param indiceMultiplo L'indice del numero 'mulitplo'.
	 * @return L'oggetto {@link LabelType} 'sonCell'.
	 */
	private LabelType clone(ObjectFactory objectFactory, LabelType motherCell, int indiceMultiplo, int incremento) {
		LabelType sonCell = objectFactory.createLabelType();

		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// Trattazione specifica dell'oggetto
		String sonContent = motherCell.getContent();
		String motherCellStyleClass = motherCell.getStyleClass();
		// Only labels whose style class is exactly "codice" get their text renumbered; any other
		// label is copied as is.
		if (motherCellStyleClass!= null && motherCellStyleClass.equals(PROXY_IDENTIFICAZIONE_LABEL_CODICE) ) {
			sonContent = incrementaParteRigaCodiceDicitura(sonContent, incremento);
		}
		sonCell.setContent(sonContent);

		return sonCell;
	}

	/**
	 * Metodo per la creazione di un oggetto {@link TextfieldType} impostando i seguenti valori:
	 * <li>{@link TextfieldType#setId(String)}</li>
	 * <li>{@link TextfieldType#setStyle(String)}</li>
	 * <li>{@link TextfieldType#setStyleClass(String)}</li>
	 * <li>{@link TextfieldType#setColSpan(BigInteger)}</li>
	 * <li>{@link TextfieldType#setRowSpan(BigInteger)}</li>
	 * <li>{@link TextfieldType#setCodice(String)}</li>
	 * <li>{@link TextfieldType#setRefId(String)}</li>
	 * <li>{@link TextfieldType#setOutput(Boolean)}</li>
	 * <li>{@link TextfieldType#setModel(ModelType)}</li>
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link TextfieldType} corrente 'motherCell'.
	 * @return L'oggetto {@link TextfieldType} 'sonCell'.
	 */
	private TextfieldType clone(ObjectFactory objectFactory, TextfieldType motherCell, int incremento) {
		TextfieldType sonCell = objectFactory.createTextfieldType();

		// -1 makes clonaId keep the mother id unchanged for field cells.
		clonaTrattiCell(motherCell, sonCell, PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO.intValue());
		clonaTrattiField(objectFactory, motherCell, sonCell, incremento);

		return sonCell;
	}

	/**
	 * Metodo per la creazione di un oggetto {@link ComboboxType} impostando i seguenti valori:
	 * <li>{@link ComboboxType#setId(String)}</li>
	 * <li>{@link ComboboxType#setStyle(String)}</li>
	 * <li>{@link ComboboxType#setStyleClass(String)}</li>
	 * <li>{@link ComboboxType#setColSpan(BigInteger)}</li>
	 * <li>{@link ComboboxType#setRowSpan(BigInteger)}</li>
	 * <li>{@link ComboboxType#setCodice(String)}</li>
	 * <li>{@link ComboboxType#setRefId(String)}</li>
	 * <li>{@link ComboboxType#setOutput(Boolean)}</li>
	 * <li>{@link ComboboxType#setModel(ModelType)}</li>
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link ComboboxType} corrente 'motherCell'.
	 * @return L'oggetto {@link ComboboxType} 'sonCell'.
	 */
	private ComboboxType clone(ObjectFactory objectFactory, ComboboxType motherCell, int incremento) {
		ComboboxType sonCell = objectFactory.createComboboxType();

		clonaTrattiCell(motherCell, sonCell, PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO.intValue());
		clonaTrattiField(objectFactory, motherCell, sonCell, incremento);

		return sonCell;
	}

	/**
	 * Metodo per la creazione di un oggetto {@link CheckboxType} impostando i seguenti valori:
	 * <li>{@link CheckboxType#setId(String)}</li>
	 * <li>{@link CheckboxType#setStyle(String)}</li>
	 * <li>{@link CheckboxType#setStyleClass(String)}</li>
	 * <li>{@link CheckboxType#setColSpan(BigInteger)}</li>
	 * <li>{@link CheckboxType#setRowSpan(BigInteger)}</li>
	 * <li>{@link CheckboxType#setCodice(String)}</li>
	 * <li>{@link CheckboxType#setRefId(String)}</li>
	 * <li>{@link CheckboxType#setOutput(Boolean)}</li>
	 * <li>{@link CheckboxType#setModel(ModelType)}</li>
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link CheckboxType} corrente 'motherCell'.
	 * @return L'oggetto {@link CheckboxType} 'sonCell'.
	 */
	private CheckboxType clone(ObjectFactory objectFactory, CheckboxType motherCell, int incremento) {
		CheckboxType sonCell = objectFactory.createCheckboxType();

		clonaTrattiCell(motherCell, sonCell, PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO.intValue());
		clonaTrattiField(objectFactory, motherCell, sonCell, incremento);

		return sonCell;
	}

	/**
	 * Metodo per la creazione di un oggetto {@link TextareaType} impostando i seguenti valori:
	 * <li>{@link TextareaType#setId(String)}</li>
	 * <li>{@link TextareaType#setStyle(String)}</li>
	 * <li>{@link TextareaType#setStyleClass(String)}</li>
	 * <li>{@link TextareaType#setColSpan(BigInteger)}</li>
	 * <li>{@link TextareaType#setRowSpan(BigInteger)}</li>
	 * <li>{@link TextareaType#setCodice(String)}</li>
	 * <li>{@link TextareaType#setRefId(String)}</li>
	 * <li>{@link TextareaType#setOutput(Boolean)}</li>
	 * <li>{@link TextareaType#setModel(ModelType)}</li>
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link TextareaType} corrente 'motherCell'.
	 * @return L'oggetto {@link TextareaType} 'sonCell'.
	 */
	private TextareaType clone(ObjectFactory objectFactory, TextareaType motherCell, int incremento) {
		TextareaType sonCell = objectFactory.createTextareaType();

		clonaTrattiCell(motherCell, sonCell, PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO.intValue());
		clonaTrattiField(objectFactory, motherCell, sonCell, incremento);

		return sonCell;
	}

	/**
	 * Metodo per la creazione di un oggetto {@link GapType} impostando i seguenti valori:
	 * <li>{@link GapType#setId(String)}</li>
	 * <li>{@link GapType#setStyle(String)}</li>
	 * <li>{@link GapType#setStyleClass(String)}</li>
	 * <li>{@link GapType#setColSpan(BigInteger)}</li>
	 * <li>{@link GapType#setRowSpan(BigInteger)}</li>
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link GapType} corrente 'motherCell'.
	 * @return L'oggetto {@link GapType} 'sonCell'.
	 */
	private GapType clone(ObjectFactory objectFactory, GapType motherCell, int indiceMultiplo, int incremento) {
		GapType sonCell = objectFactory.createGapType();

		// The incremento argument is not used for gaps; only the id is suffixed.
		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		return sonCell;
	}

	/**
	 * Metodo per la creazione di un oggetto {@link HboxType} impostando i seguenti valori:
	 * <li>{@link HboxType#setId(String)}</li>
	 * <li>{@link HboxType#setStyle(String)}</li>
	 * <li>{@link HboxType#setStyleClass(String)}</li>
	 * <li>{@link HboxType#setColSpan(BigInteger)}</li>
	 * <li>{@link HboxType#setRowSpan(BigInteger)}</li>
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link HboxType} corrente 'motherCell'.
	 * @param numeroRighi Il numero di righe da incrementare.
	 * @return L'oggetto {@link HboxType} 'sonCell'.
	 */
	private HboxType clone(ObjectFactory objectFactory, HboxType motherCell, int indiceMultiplo, int numeroRighi) {
		HboxType sonCell = objectFactory.createHboxType();

		clonaTrattiCell(motherCell, sonCell, indiceMultiplo);

		// Iterazione interna della lista alla cella per il clone
		List<JAXBElement<? extends CellType>> motherCellTypeList = motherCell.getCell();
		List<JAXBElement<? extends CellType>> sonCellTypeList = sonCell.getCell();
		clonaListaCelle(objectFactory, motherCellTypeList, indiceMultiplo, numeroRighi, sonCellTypeList);

		return sonCell;
	}

	/**
	 * Metodo per il clone della struttura comune di un oggetto {@link CellType} impostando i seguenti valori:
	 * <li>{@link CellType#setId(String)}</li>
	 * <li>{@link CellType#setStyle(String)}</li>
	 * <li>{@link CellType#setStyleClass(String)}</li>
	 * <li>{@link CellType#setColSpan(BigInteger)}</li>
	 * <li>{@link CellType#setRowSpan(BigInteger)}</li>
	 * 
	 * @param motherCell L'oggetto {@link CellType} corrente 'motherCell'.
	 * @param sonCell L'oggetto {@link CellType} destinazione 'sonCell'.
	 * @param indiceMultiplo L'indice del numero 'mulitplo'.
	 */
	private void clonaTrattiCell(CellType motherCell, CellType sonCell, int indiceMultiplo) {
		// Lettura valori comuni a tutti gli oggetti
		String motherId = motherCell.getId();
		String motherStyle = motherCell.getStyle();
		String motherStlyeClass = motherCell.getStyleClass();
		BigInteger biMotherColSpan = motherCell.getColSpan();
		BigInteger biMotherRowSpan = motherCell.getRowSpan();

		// Impostazione valori comuni a tutti gli oggetti
		String sonId = clonaId(motherId, indiceMultiplo);
		sonCell.setId(sonId);
		sonCell.setStyle(motherStyle);
		sonCell.setStyleClass(motherStlyeClass);
		sonCell.setColSpan(biMotherColSpan);
		sonCell.setRowSpan(biMotherRowSpan);
	}

	/**
	 * Metodo per il clone della struttura comune di un oggetto {@link FieldCellType} impostando i seguenti valori:
	 * <li>{@link FieldCellType#setCodice(String)}</li>
	 * <li>{@link FieldCellType#setRefId(String)}</li>
	 * <li>{@link FieldCellType#setOutput(Boolean)}</li>
	 * <li>{@link FieldCellType#setModel(ModelType)} (in modo diretto il reale 'objectFactory.createModelType()')</li>
	 * Il 'motherCell.getRefId()' è utilizzato come 'sonCell.setRefId(motherRefId)' SENZA alcuna manipolazione.
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link FieldCellType} corrente 'motherCell'.
	 * @param sonCell L'oggetto {@link FieldCellType} destinazione 'sonCell'.
	 * @param incremento Il numero di righe da incrementare.
	 */
	private void clonaTrattiField(ObjectFactory objectFactory, FieldCellType motherCell, FieldCellType sonCell, int incremento) {
		// Lettura valori comuni a tutti gli oggetti
		String motherCodice = motherCell.getCodice();
		String motherRefId = motherCell.getRefId();
		Boolean motherIsOutput = motherCell.isOutput();

		// Impostazione valori comuni a tutti gli oggetti
		String sonCodice = incrementaParteRigaCodice(motherCodice, incremento);
		sonCell.setCodice(sonCodice);
		sonCell.setRefId(motherRefId);
		sonCell.setOutput(motherIsOutput);

		clonaTrattiModel(objectFactory, motherCell, sonCell, incremento);
	}

	/**
	 * Metodo per il clone della struttura comune di un oggetto {@link ModelType}.
	 * 
	 * @param objectFactory L'oggetto di generamento delle classi {@link ObjectFactory}.
	 * @param motherCell L'oggetto {@link ModelCellType} corrente padre 'motherCell'.
	 * @param sonCell L'oggetto {@link ModelCellType} destinazione figlio 'sonCell'.
	 * @param incremento Il numero di righe da incrementare.
	 */
	private void clonaTrattiModel(ObjectFactory objectFactory, ModelCellType motherCell, ModelCellType sonCell, int incremento) {
		// Lettura valori comuni a tutti gli oggetti
		ModelType motherModelType = motherCell.getModel();
		// A field cell with no model fails here with a NullPointerException.
		String motherFormato = motherModelType.getFormato();
		LegameType motherLegameType = motherModelType.getLegame();
		Integer motherLunghezza = motherModelType.getLunghezza();
		String motherTrasferimento = motherModelType.getTrasferimento();
		ValoriType motherValoriType = motherModelType.getValori();

		// A new model object is built for each copy instead of sharing the mother's, so later
		// edits on one copy do not reach the others.
		ModelType sonModelType = objectFactory.createModelType();
		sonModelType.setFormato(motherFormato);

		if (motherLegameType != null) {
			String motherLegameId = motherLegameType.getId();
			List<ParametroType> motherLegameParametroTypeList = motherLegameType.getParametro();

			LegameType sonLegameType = objectFactory.createLegameType();
			sonLegameType.setId(motherLegameId);
			for (ParametroType motherParametroType : motherLegameParametroTypeList) {
				String motherParametroTypeNome =  motherParametroType.getNome();
				String motherParametroTypeValore =  motherParametroType.getValore();

				ParametroType sonParametroType = objectFactory.createParametroType();
				sonParametroType.setNome(motherParametroTypeNome);
				// Parameter values are renumbered only for the ProvinciaDaCodiceCatastale link,
				// since they refer to another field code in the same row; other link parameters
				// are copied unchanged. A link without an id fails here.
				if (motherLegameId.equals(IdLegame.ProvinciaDaCodiceCatastale.toString())) {
					motherParametroTypeValore = incrementaParteRigaCodice(motherParametroTypeValore, incremento);
				}
				sonParametroType.setValore(motherParametroTypeValore);

				sonLegameType.getParametro().add(sonParametroType);
			}

			sonModelType.setLegame(sonLegameType);
		}

		sonModelType.setLunghezza(motherLunghezza);
		sonModelType.setTrasferimento(motherTrasferimento);

		if (motherValoriType != null) {
			ValoriType sonValoriType = objectFactory.createValoriType();

			List<ElementoType> motherValoriTypeElementoTypeList = motherValoriType.getElemento();
			for (ElementoType motherValoriTypeElementoType : motherValoriTypeElementoTypeList) {
				ElementoType sonValoriTypeElementoType = objectFactory.createElementoType();
				String sonValoriTypeElementoTypeContent = motherValoriTypeElementoType.getContent();
				String sonValoriTypeElementoTypeFile = motherValoriTypeElementoType.getFile();
				String sonValoriTypeElementoTypeValore = motherValoriTypeElementoType.getValore();
				String sonValoriTypeElementoTypeValoreMin = motherValoriTypeElementoType.getValoreMin();
				String sonValoriTypeElementoTypeValoreMax = motherValoriTypeElementoType.getValoreMax();
				sonValoriTypeElementoType.setContent(sonValoriTypeElementoTypeContent);
				sonValoriTypeElementoType.setFile(sonValoriTypeElementoTypeFile);
				sonValoriTypeElementoType.setValore(sonValoriTypeElementoTypeValore);
				sonValoriTypeElementoType.setValoreMin(sonValoriTypeElementoTypeValoreMin);
				sonValoriTypeElementoType.setValoreMax(sonValoriTypeElementoTypeValoreMax);
				sonValoriType.getElemento().add(sonValoriTypeElementoType);
			}

			sonModelType.setValori(sonValoriType);
		}

		sonCell.setModel(sonModelType);
	}


	/**
	 * Metodo per la clonazione di un valore <code>ID</code> aggiogendo l'indice di multiplo.
	 * 
	 * @param motherId L'attributo di classe {@link GridType#getId()}
	 * @param indiceMultiplo L'indice del numero 'mulitplo'.
	 * @return L'attributo di classe da settare.
	 */
	private String clonaId(String motherId, int indiceMultiplo) {
		String sonId = null;
		if (motherId != null) {
			// -1 means keep the id as is; any other index gives, for example, "G1" with index 2 ->
			// "G1_2". A null id stays null.
			if (indiceMultiplo == PROXY_BIG_INTEGER_IDENTIFICAZIONE_MULTIPLO.intValue()) {
				sonId = motherId;
			} else {
				sonId = motherId + "_" + indiceMultiplo;
			}
		}
		return sonId;
	}


	/**
	 * Metodo per l'operazione di incremento del valore della parte riga in un campo di <code>Dicitura</code>.<br/>Esempi: L02 -&gt; L03 | L99 -&gt; L100
	 * <li>La posizione del carattere sulla dicitura dove recuperare/incrementare/rimpiazzare il progressivo delle righe - occorre che il formato sia di 1 carattere - non si controlla il formato.
	 * <li>Il numero di righe da incrementare.
	 * 
	 * @param sonContent Il valore della <code>Dicitura</code> (constant, NON statico).
	 * @param incremento Il numero di righe da incrementare - occorre che il riferimento sia con Int.
	 * @return Il valore puro della <code>Dicitura</code>.
	 */
	private String incrementaParteRigaCodiceDicitura(String sonContent, int incremento) {
		// A blank string is returned unchanged; otherwise the first character is kept and
		// everything after it must parse as an integer, or NumberFormatException is thrown.
		if (sonContent.trim().length() == 0) {
			return sonContent;
		}

		StringBuilder sbIncrementato = new StringBuilder();
		sbIncrementato.append(sonContent.charAt(0));

		String szParteRiga = sonContent.substring(1);
		int parteRiga = Integer.parseInt(szParteRiga);
		parteRiga += incremento;

		// The result is padded to at least two digits: "L02" with incremento 3 gives "L05", and
		// "L98" with 3 gives "L101".
		if (parteRiga > 9) {
			sbIncrementato.append(parteRiga);
		} else {
			sbIncrementato.append("0");
			sbIncrementato.append(parteRiga);
		}

		return sbIncrementato.toString();
	}

	/**
	 * Metodo per l'operazione di incremento del valore con a riferimento il <code>Codice</code> per generare i valori in modo sequenziale senza la lettura dei cicli.<br/>Esempi: R001C01 -&gt; R002C01 | R100C01 -&gt; R101C01
	 * 
	 * @param codice Il valore del <code>Codice</code> (constant, NON statico).
	 * @param incremento Il numero di righe da incrementare.
	 * @return Il valore puro del <code>Codice</code> (<i>string value</i>).
	 */
	private String incrementaParteRigaCodice(String codice, int incremento) {
		if (codice.trim().length() == 0) {
			return codice;
		}

		StringBuilder sbIncrementato = new StringBuilder();
		sbIncrementato.append(codice.charAt(0));

		// The layout is one letter, three row digits, then the column part: "R001C01" with
		// incremento 4 gives "R005C01". A non-blank codice shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String szParteRiga = codice.substring(1, 4);
		String szParteColonna = codice.substring(4);
		int parteRiga = Integer.parseInt(szParteRiga);
		parteRiga += incremento;

		// The row is padded to three digits; above 999 it simply grows, for example 998+5 gives
		// "R1003C01".
		if (parteRiga > 99) {
			sbIncrementato.append(parteRiga);
		} else if (parteRiga > 9) {
			sbIncrementato.append("0");
			sbIncrementato.append(parteRiga);
		} else {
			sbIncrementato.append("0");
			sbIncrementato.append("0");
			sbIncrementato.append(parteRiga);
		}
		sbIncrementato.append(szParteColonna);

		return sbIncrementato.toString();
	}

}
