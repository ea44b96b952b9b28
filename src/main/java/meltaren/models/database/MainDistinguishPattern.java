/*
 * Pattern that has no parameters of its own and reports the LOG coordinate type.
 */
package meltaren.models.database;

public class MainDistinguishPattern extends PatternOnWood {

  public @Override
  MainDistinguishPattern duplicate() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public @Override
  PatternCoorType getCoorType() {
    return PatternCoorType.LOG;
  }
}
