/*
 * Describes how wood grows: a growth shape (cone by default), a cubic spline that maps year to
 * radial growth speed, and an upward growth ratio. The spline is either built from defaults by
 * createNewRadialSpeedVsYearData or supplied through setRadialSpeedVsYearData, which rejects
 * curves it cannot use. duplicate copies the spline through its own duplicate call, so the copy
 * does not share this spline.
 */
package meltaren.models.database;

import library.base.DoubleDataTools;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.WrappedControlNode;

public class WoodGrowthSpeedDatabase extends WoodgrainDatabase {

  public static enum GrowthShapeType {
    CONE, ELLIPSOID
  }

  private GrowthShapeType shape_type = GrowthShapeType.CONE;

  private CubicSplineFunction radial_speed; // variable: year, value: radial growth speed
  private double upward_radial_growth_ratio; // [0, INFINITY]

  /**
   * Needs radial_speed to be created or set first; otherwise the radial_speed.duplicate() call
   * throws NullPointerException.
   */
  public @Override
  WoodGrowthSpeedDatabase duplicate() {
    WoodGrowthSpeedDatabase result = new WoodGrowthSpeedDatabase();
    result.shape_type = this.shape_type;
    result.radial_speed = this.radial_speed.duplicate();
    result.upward_radial_growth_ratio = this.upward_radial_growth_ratio;
    return result;
  }

  /**
   * Replaces any earlier curve with a fresh spline of 8 control nodes, then scales the node values
   * by 0.02 and the node variables by max_year.
   */
  public void createNewRadialSpeedVsYearData(double max_year) {
    radial_speed = new CubicSplineFunction();
    radial_speed.getWrappedControlNode().resetInitialControlNode(8);
    radial_speed.getControlNodeData().allNodesValueMultiplyBy(0.02); // change the default value
    radial_speed.getControlNodeData().allNodesVariableMultiplyBy(max_year); // resize the variable range to the years
    radial_speed.refresh();
  }

  /**
   * Accepts only a DEFAULT-projection curve whose variable range starts at 0; any other curve
   * throws UnsupportedOperationException and the old curve stays.
   */
  public void setRadialSpeedVsYearData(CubicSplineFunction radial_speed) {
    if (radial_speed.getWrappedControlNode().getProjectionType() == WrappedControlNode.CurveProjectionType.DEFAULT) {
      // Refreshing first ensures the variable minimum is read from the current control nodes.
      radial_speed.refresh();
      if (DoubleDataTools.preciseCompareTo(radial_speed.getFunctionResult().getVariableMin(), 0.0)) {
        // The caller's spline is stored by reference, so later edits to it change this database.
        this.radial_speed = radial_speed;
      } else {
        throw new UnsupportedOperationException();
      }
    } else {
      throw new UnsupportedOperationException();
    }
  }

  public void setUpwardGrowthFactor(double upward_growth_factor) {
    this.upward_radial_growth_ratio = upward_growth_factor;
  }

  public void setShapeType(GrowthShapeType shape_type) {
    this.shape_type = shape_type;
  }

  public GrowthShapeType getGrowthShapeType() {
    return shape_type;
  }

  public CubicSplineFunction getRadialSpeedVsYearData() {
    return this.radial_speed;
  }

  public double getUpwardGrowthFactor() {
    return upward_radial_growth_ratio;
  }
}
