package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

/**
 * Enumerates the range decile codes. Each constant carries an integer threshold equal to the
 * number in its name, for example RangeVentili048 holds 48, and getSoglia returns it.
 */
public enum RangeVentile {
  RangeVentili009(9),
  RangeVentili015(15),
  RangeVentili025(25),
  RangeVentili035(35),
  RangeVentili048(48),
  RangeVentili055(55),
  RangeVentili061(61),
  RangeVentili080(80),
  RangeVentili082(82),
  RangeVentili084(84),
  RangeVentili107(107),
  RangeVentili123(123),
  RangeVentili125(125),
  RangeVentili134(134),
  RangeVentili154(154),
  RangeVentili999(999);

  private int soglia;
  RangeVentile(int soglia) {
    this.soglia = soglia;
  }

  public int getSoglia() {
    return soglia;
  }
}
