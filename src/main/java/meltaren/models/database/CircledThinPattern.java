/*
 * Holds the parameters of a thin circular pattern that uses LOG coordinates: a time range with
 * boundary widths, a height range with boundary offsets, bump sizes and a random seed. The
 * constructor fills the time and height ranges and two fixed ratios with default values. The bump
 * sizes, node count and seed stay zero until setBumpSize and setRandomSeed are called. The class
 * only stores these numbers and hands them back through getters; it computes nothing from them.
 */
package meltaren.models.database;

public class CircledThinPattern extends PatternOnWood {

  private double t0, t1;
  private double boundary_t0, boundary_t1;
  private double t_radial_bump_size;
  private int time_node_amount;
  private double bump_size_along_theta;
  private double theta_pos_random_factor; // [0, 1]
  private double min_h, max_h;
  private double d_boundary_h0, d_boundary_h1; // [-1, 1]
  private int seed_num;

  /**
   * Set only by setDefaultValue and never changed afterwards, because no setter writes these two
   * fields.
   */
  private double r_vs_t, h_vs_r_ratio;

  public CircledThinPattern() {
    setDefaultValue();
  }

  /**
   * Calling this again resets the time range, the height range and the two ratios, but leaves the
   * bump sizes and the seed unchanged; with the defaults, time runs from 10 to 60 with boundary
   * widths of 3.
   */
  void setDefaultValue() {
    setTimeExtent(10, 60, 3, 3);
    setHExtent(0, 2.5, 0.14, 0.15);
    r_vs_t = 0.014;
    h_vs_r_ratio = 20.0;
  }

  public @Override
  CircledThinPattern duplicate() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public @Override
  PatternCoorType getCoorType() {
    return PatternCoorType.LOG;
  }

  public void setTimeExtent(double t0, double t1, double boundary_t0, double boundary_t1) {
    this.t0 = t0;
    this.t1 = t1;
    this.boundary_t0 = boundary_t0;
    this.boundary_t1 = boundary_t1;
  }

  public void setHExtent(double min_h, double max_h, double d_boundary_h0, double d_boundary_h1) {
    this.min_h = min_h;
    this.max_h = max_h;
    this.d_boundary_h0 = d_boundary_h0;
    this.d_boundary_h1 = d_boundary_h1;
  }

  /**
   * The four values are stored as given; the [0, 1] range of theta_pos_random_factor is not
   * checked here.
   */
  public void setBumpSize(double t_radial_bump_size, int time_node_amount, double bump_size_along_theta, double theta_pos_random_factor) {
    this.t_radial_bump_size = t_radial_bump_size;
    this.time_node_amount = time_node_amount;
    this.bump_size_along_theta = bump_size_along_theta;
    this.theta_pos_random_factor = theta_pos_random_factor;
  }

  public void setRandomSeed(int seed_num) {
    this.seed_num = seed_num;
  }

  public double getStartTime() {
    return t0;
  }

  public double getEndTime() {
    return t1;
  }

  public double getBoundaryT0() {
    return boundary_t0;
  }

  public double getBoundaryT1() {
    return boundary_t1;
  }

  public double getTimeBumpSize() {
    return t_radial_bump_size;
  }

  public int getTimeNodeAmount() {
    return time_node_amount;
  }

  public double getBumpSizeAlongTheta() {
    return bump_size_along_theta;
  }

  public double getThetaPosRandomFactor() {
    return theta_pos_random_factor;
  }

  public double getMinH() {
    return min_h;
  }

  public double getMaxH() {
    return max_h;
  }

  public double getDBoundaryH0() {
    return d_boundary_h0;
  }

  public double getDBoundaryH1() {
    return d_boundary_h1;
  }

  public int getSeedNum() {
    return seed_num;
  }

  public double getRVsTime() {
    return r_vs_t;
  }

  public double getHVsRadiusRatio() {
    return h_vs_r_ratio;
  }

}
