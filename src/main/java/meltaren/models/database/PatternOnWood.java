/*
 * Base type for wood patterns, which copy themselves and report coordinates.
 */
package meltaren.models.database;

public abstract class PatternOnWood {
  
  public static enum PatternCoorType{
    LOG, LIVED_SAWN, VENEER
  }
  
  public abstract PatternOnWood duplicate();
  
  public abstract PatternCoorType getCoorType();
  
}
