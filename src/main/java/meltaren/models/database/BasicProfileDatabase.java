/*
 * Holds the basic tree profile: a tree age range in years, a wood height range in metres and a
 * count of characteristic heights. duplicate builds a new instance and copies all five values
 * through the same setters a caller would use.
 */
package meltaren.models.database;

public class BasicProfileDatabase extends WoodgrainDatabase {

  private double min_tree_age, max_tree_age; // years
  private double min_wood_h, max_wood_h; // m
  private int h_amount;

  public @Override
  BasicProfileDatabase duplicate() {
    BasicProfileDatabase result = new BasicProfileDatabase();
    result.setTreeAgeExtends(this.min_tree_age, this.max_tree_age);
    result.setWoodHeightExtends(this.min_wood_h, this.max_wood_h);
    result.h_amount = this.h_amount;
    return result;
  }

  /**
   * Stores both bounds as given, with no check that min_age is below max_age.
   */
  public void setTreeAgeExtends(double min_age, double max_age) {
    this.min_tree_age = min_age;
    this.max_tree_age = max_age;
  }

  public void setWoodHeightExtends(double min_h, double max_h) {
    this.min_wood_h = min_h;
    this.max_wood_h = max_h;
  }

  public void setCharactisticHeightAmount(int amount) {
    h_amount = amount;
  }

  public double getMinTreeAge() {
    return this.min_tree_age;
  }

  public double getMaxTreeAge() {
    return this.max_tree_age;
  }

  public double getMinWoodHeight() {
    return this.min_wood_h;
  }

  public double getMaxWoodHeight() {
    return this.max_wood_h;
  }

  public int getCharactisticHeightAmount() {
    return h_amount;
  }
}
