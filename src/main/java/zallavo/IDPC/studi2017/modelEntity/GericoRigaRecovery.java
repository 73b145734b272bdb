/*
 * Holds the seven text fields of one recovery record and turns them into a single '*'-separated
 * line. Several getters and one setter are aliases that read or write the same field under a
 * second name.
 */
package zallavo.IDPC.studi2017.modelEntity;

import zallavo.IDTE.studi2017.modelEntity.RigaFileGuida;

public class GericoRigaRecovery extends RigaFileGuida
{
  /**
   * All fields stay null until the seven-argument constructor or the setters fill them.
   */
  private String nomeMacchina = null;
  private String codiceAttivita = null;
  private String codiceFiscale = null;
  private String progressivo = null;
  private String anno = null;
  private String nomeFile = null;
  private String codiceStudio = null;

  public GericoRigaRecovery()
  {
  }

  /**
   * The parameter order differs from the field order: the study code comes third, before the
   * fiscal code.
   */
  public GericoRigaRecovery(String nomeMacchina, String codiceAttivita, String codiceStudio, String codiceFiscale, String progressivo, String anno, String nomeFile)
  {
    this.nomeMacchina = nomeMacchina;
    this.codiceAttivita = codiceAttivita;
    this.codiceStudio = codiceStudio;
    this.codiceFiscale = codiceFiscale;
    this.progressivo = progressivo;
    this.anno = anno;
    this.nomeFile = nomeFile;
  }

  public String getAnno()
  {
    return this.anno;
  }

  public String getAnnomodello()
  {
    return this.anno;
  }

  public String getCodFiscale()
  {
    return this.codiceFiscale;
  }

  public String getCodiceAttivita()
  {
    return this.codiceAttivita;
  }

  public String getCodiceFiscale()
  {
    return this.codiceFiscale;
  }

  public String getCodiceStudio() {
    return this.codiceStudio;
  }

  public String getCodStudio()
  {
    return this.codiceStudio;
  }

  public String getNomeFile()
  {
    return this.nomeFile;
  }

  public String getNomeMacchina()
  {
    return this.nomeMacchina;
  }

  public String getProgressivo()
  {
    return this.progressivo;
  }

  /**
   * Fields are joined in a fixed order with a trailing '*', for example m*a*s*c*p*y*f*, and a null
   * field is written as the text null. RecoverySet reads this line back with StringTokenizer on
   * '*', which skips empty tokens, so an empty value or one containing '*' would shift the fields
   * after it.
   */
  public String getRigaFormattata()
  {
    String rigaFormattata = getNomeMacchina() + "*" + getCodiceAttivita() + "*" + getCodiceStudio() + "*" + getCodiceFiscale() + "*" + getProgressivo() + "*" + getAnno() + "*" + getNomeFile() + "*";
    return rigaFormattata;
  }

  public void setAnno(String newAnno)
  {
    this.anno = newAnno;
  }

  public void setCodiceAttivita(String newCodiceAttivita)
  {
    this.codiceAttivita = newCodiceAttivita;
  }

  public void setCodiceFiscale(String newCodiceFiscale)
  {
    this.codiceFiscale = newCodiceFiscale;
  }

  public void setCodiceStudio(String newCodiceStudio) {
    this.codiceStudio = newCodiceStudio;
  }

  public void setCodStudio(String newCodiceStudio)
  {
    this.codiceStudio = newCodiceStudio;
  }

  public void setNomeFile(String newNomeFile)
  {
    this.nomeFile = newNomeFile;
  }

  public void setNomeMacchina(String newNomeMacchina)
  {
    this.nomeMacchina = newNomeMacchina;
  }

  public void setProgressivo(String newProgressivo)
  {
    this.progressivo = newProgressivo;
  }
}
