/*
 * Registry through which JAXB learns this package's bindings. Each plain create method returns a
 * new, empty bound object. Each method annotated with @XmlElementDecl wraps a value in a
 * JAXBElement that carries a global element name. The names modello, grid and models are document
 * roots. cell heads a substitution group whose members label, textfield, combobox, checkbox,
 * textarea, gap and hbox may stand wherever cell is referenced, as in RowType's cell list, whose
 * entries are such wrappers.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in this package.
 * <p>
 * Global elements: modello (the study), grid and models (roots of the included files) and the
 * substitution group headed by cell (label, textfield, combobox, checkbox, textarea, gap, hbox).
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * One QName per global element, all with an empty namespace URI, so these elements are read
	 * and written without a namespace; each constant is shared by every call of its create method.
	 */
	private final static QName _Modello_QNAME = new QName("", "modello");
	private final static QName _Grid_QNAME = new QName("", "grid");
	private final static QName _Models_QNAME = new QName("", "models");
	private final static QName _Cell_QNAME = new QName("", "cell");
	private final static QName _Label_QNAME = new QName("", "label");
	private final static QName _Textfield_QNAME = new QName("", "textfield");
	private final static QName _Combobox_QNAME = new QName("", "combobox");
	private final static QName _Checkbox_QNAME = new QName("", "checkbox");
	private final static QName _Textarea_QNAME = new QName("", "textarea");
	private final static QName _Gap_QNAME = new QName("", "gap");
	private final static QName _Hbox_QNAME = new QName("", "hbox");

	/**
	 * The factory holds no instance state, so a single instance can serve any number of calls.
	 */
	public ObjectFactory() {
	}

	public ModelloType createModelloType() {
		return new ModelloType();
	}

	public ChiaveType createChiaveType() {
		return new ChiaveType();
	}

	public FormsType createFormsType() {
		return new FormsType();
	}

	public FormType createFormType() {
		return new FormType();
	}

	public TitoloType createTitoloType() {
		return new TitoloType();
	}

	public IncludeType createIncludeType() {
		return new IncludeType();
	}

	public GridType createGridType() {
		return new GridType();
	}

	public ChildrenType createChildrenType() {
		return new ChildrenType();
	}

	public RowType createRowType() {
		return new RowType();
	}

	public LabelType createLabelType() {
		return new LabelType();
	}

	public GapType createGapType() {
		return new GapType();
	}

	public HboxType createHboxType() {
		return new HboxType();
	}

	public TextfieldType createTextfieldType() {
		return new TextfieldType();
	}

	public ComboboxType createComboboxType() {
		return new ComboboxType();
	}

	public CheckboxType createCheckboxType() {
		return new CheckboxType();
	}

	public TextareaType createTextareaType() {
		return new TextareaType();
	}

	/**
	 * The returned object's model list stays null until getModel is first called, which creates it
	 * empty.
	 */
	public ModelsType createModelsType() {
		return new ModelsType();
	}

	public ModelType createModelType() {
		return new ModelType();
	}

	public LegameType createLegameType() {
		return new LegameType();
	}

	public ParametroType createParametroType() {
		return new ParametroType();
	}

	public ValoriType createValoriType() {
		return new ValoriType();
	}

	public ElementoType createElementoType() {
		return new ElementoType();
	}

	public ControlloType createControlloType() {
		return new ControlloType();
	}

	public TokensMessaggioType createTokensMessaggioType() {
		return new TokensMessaggioType();
	}

	public AttivitaType createAttivitaType() {
		return new AttivitaType();
	}

	public AtecoType createAtecoType() {
		return new AtecoType();
	}

	public ClustersType createClustersType() {
		return new ClustersType();
	}

	public ClusterType createClusterType() {
		return new ClusterType();
	}

	public IndicatoriType createIndicatoriType() {
		return new IndicatoriType();
	}

	public ListaIndiciType createListaIndiciType() {
		return new ListaIndiciType();
	}

	public IndiceType createIndiceType() {
		return new IndiceType();
	}

	public FormulaIndiceType createFormulaIndiceType() {
		return new FormulaIndiceType();
	}

	public MetaDataType createMetaDataType() {
		return new MetaDataType();
	}

	@XmlElementDecl(namespace = "", name = "modello")
	public JAXBElement<ModelloType> createModello(ModelloType value) {
		// A null scope marks the declaration as global, which is what lets the element appear as a
		// document root, e.g. wrapping a ModelloType here marshals it as a modello element.
		return new JAXBElement<ModelloType>(_Modello_QNAME, ModelloType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "grid")
	public JAXBElement<GridType> createGrid(GridType value) {
		return new JAXBElement<GridType>(_Grid_QNAME, GridType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "models")
	public JAXBElement<ModelsType> createModels(ModelsType value) {
		return new JAXBElement<ModelsType>(_Models_QNAME, ModelsType.class, null, value);
	}

	/**
	 * Head of the substitution group: a JAXBElement built here is written under the name cell
	 * itself rather than under one of the member names.
	 */
	@XmlElementDecl(namespace = "", name = "cell")
	public JAXBElement<CellType> createCell(CellType value) {
		return new JAXBElement<CellType>(_Cell_QNAME, CellType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "label", substitutionHeadNamespace = "", substitutionHeadName = "cell")
	public JAXBElement<LabelType> createLabel(LabelType value) {
		// When marshalling, the tag comes from this QName, so a row's cell is written under the
		// name of whichever create method wrapped it; adding a bare object to RowType's list is
		// not possible, as it holds wrappers only.
		return new JAXBElement<LabelType>(_Label_QNAME, LabelType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "textfield", substitutionHeadNamespace = "", substitutionHeadName = "cell")
	public JAXBElement<TextfieldType> createTextfield(TextfieldType value) {
		return new JAXBElement<TextfieldType>(_Textfield_QNAME, TextfieldType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "combobox", substitutionHeadNamespace = "", substitutionHeadName = "cell")
	public JAXBElement<ComboboxType> createCombobox(ComboboxType value) {
		return new JAXBElement<ComboboxType>(_Combobox_QNAME, ComboboxType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "checkbox", substitutionHeadNamespace = "", substitutionHeadName = "cell")
	public JAXBElement<CheckboxType> createCheckbox(CheckboxType value) {
		return new JAXBElement<CheckboxType>(_Checkbox_QNAME, CheckboxType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "textarea", substitutionHeadNamespace = "", substitutionHeadName = "cell")
	public JAXBElement<TextareaType> createTextarea(TextareaType value) {
		return new JAXBElement<TextareaType>(_Textarea_QNAME, TextareaType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "gap", substitutionHeadNamespace = "", substitutionHeadName = "cell")
	public JAXBElement<GapType> createGap(GapType value) {
		return new JAXBElement<GapType>(_Gap_QNAME, GapType.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "hbox", substitutionHeadNamespace = "", substitutionHeadName = "cell")
	public JAXBElement<HboxType> createHbox(HboxType value) {
		return new JAXBElement<HboxType>(_Hbox_QNAME, HboxType.class, null, value);
	}

}
