/*
 * Holds the ring shape curves for one height, keyed by radius in ascending order. Each curve must
 * use ANGULAR projection, and radii below 0 are rejected. The constructor puts a default 5-node
 * angular curve at radius 0. The map only gains or replaces entries, so it never becomes empty and
 * getMaxWoodRingPosition always has a key to return.
 */
package meltaren.models.database;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import library.base.SpecDouble;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.WrappedControlNode;
import library.scalar_spline_function.factory.DefaultSplineCreator;

public class WoodRingShapeSet {

  private TreeMap<SpecDouble, CubicSplineFunction> wood_ring_shape_list;

  public WoodRingShapeSet() {
    wood_ring_shape_list = new TreeMap<>();
    wood_ring_shape_list.put(new SpecDouble(0.0), DefaultSplineCreator.createNewAngularCubicSpline(5));
  }

  /**
   * The new set's default curve is thrown away by swapping in an empty map, so the copy holds only
   * copies of this set's entries.
   */
  public WoodRingShapeSet deepDuplicate() {
    WoodRingShapeSet result = new WoodRingShapeSet();
    result.wood_ring_shape_list = new TreeMap<>();

    Set<Map.Entry<SpecDouble, CubicSplineFunction>> entry_set = this.getWoodRingShapeSet();
    for (Map.Entry<SpecDouble, CubicSplineFunction> entry : entry_set) {
      SpecDouble r = new SpecDouble(entry.getKey());
      CubicSplineFunction curve = entry.getValue().duplicate();
      result.wood_ring_shape_list.put(r, curve);
    }
    return result;
  }

  /**
   * A null position throws NullPointerException when unboxed for the check; a curve already stored
   * at the same radius is replaced.
   */
  public void inputWoodRingShape(Double position, CubicSplineFunction shape) {
    if (position < 0) {
      throw new IllegalArgumentException();
    }
    if (shape.getWrappedControlNode().getProjectionType() == WrappedControlNode.CurveProjectionType.ANGULAR) {
      wood_ring_shape_list.put(new SpecDouble(position.doubleValue()), shape);
    } else {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * The curve gets seg_res + 1 nodes; for example, seg_res 10 gives 11 nodes.
   */
  public void createNewWoodRingShape(Double position, int seg_res) {
    if (position < 0) {
      throw new IllegalArgumentException();
    }
    wood_ring_shape_list.put(new SpecDouble(position.doubleValue()), DefaultSplineCreator.createNewAngularCubicSpline(seg_res + 1));
  }

  public int getWoodRingShapeAmount() {
    return wood_ring_shape_list.size();
  }

  public double getMaxWoodRingPosition() {
    return wood_ring_shape_list.lastKey().value();
  }

  /**
   * The view is backed by the map, so changes to this set show through it.
   */
  public Set<Map.Entry<SpecDouble, CubicSplineFunction>> getWoodRingShapeSet() {
    return wood_ring_shape_list.entrySet();
  }

}
