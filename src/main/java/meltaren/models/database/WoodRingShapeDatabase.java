/*
 * Maps tree heights to sets of wood ring shape curves, keeping heights in ascending order in a
 * TreeMap. A new height gets its curves from createNewWoodRingShape, which spreads default curves
 * over a radius range, or from inputWoodRingShape, which takes a ready set. The two calls share
 * one rule: a height within 0.001 of one already stored is silently ignored. replaceCurve then
 * swaps single curves inside a stored set, and the getters expose the heights and sets in height
 * order.
 */
package meltaren.models.database;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import library.base.SpecDouble;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

public class WoodRingShapeDatabase extends WoodgrainDatabase {

  /**
   * Heights closer than this to a stored height are treated as the same height and are not added.
   */
  private static final double min_h_diff = 0.001;

  private TreeMap<SpecDouble, WoodRingShapeSet> data_list;
  /**
   * Number of default curves; the first lies at radius 0 and each later one gets 2 more nodes,
   * starting from the resolution below.
   */
  private int default_curve_amount = 4;
  private int default_wood_ring_node_start_res = 10;
  private double max_default_r;

  public WoodRingShapeDatabase() {
    data_list = new TreeMap<>();
  }

  /**
   * Each key and each shape set is copied, so edits to the copy's curves do not reach this
   * database.
   */
  public @Override
  WoodRingShapeDatabase duplicate() {
    WoodRingShapeDatabase result = new WoodRingShapeDatabase();
    result.max_default_r = this.max_default_r;
    result.default_curve_amount = this.default_curve_amount;
    result.data_list = new TreeMap<>();

    Set<Map.Entry<SpecDouble, WoodRingShapeSet>> entry_set = this.getWoodShapeFactorSet();

    for (Map.Entry<SpecDouble, WoodRingShapeSet> entry : entry_set) {
      SpecDouble h = new SpecDouble(entry.getKey());
      WoodRingShapeSet wood_factor = entry.getValue().deepDuplicate();
      result.data_list.put(h, wood_factor);
    }
    return result;
  }

  public void setMaxDefaultR(double r) {
    this.max_default_r = r;
  }

  public void setDefaultCurveAmount(int default_curve_amount) {
    this.default_curve_amount = default_curve_amount;
  }

  /**
   * Spreads default_curve_amount curves evenly from radius 0 to max_default_r. For example, max
   * 0.3 with 4 curves gives radii 0, 0.1, 0.2 and 0.3 with resolutions 10, 12, 14 and 16. One
   * curve lies at radius 0.
   */
  public void createNewWoodRingShape(SpecDouble height) {
    WoodRingShapeSet shape_set = new WoodRingShapeSet();
    // The Math.max keeps the divisor at least 1: with one curve only radius 0 is made, and with
    // zero curves the loop does not run.
    double r_interval = this.max_default_r / Math.max(default_curve_amount - 1, 1);
    for (int i = 0; i < default_curve_amount; i++) {
      shape_set.createNewWoodRingShape(i * r_interval, default_wood_ring_node_start_res + 2 * i);
    }
    inputWoodRingShape(height, shape_set);
  }

  /**
   * The check scans every stored height, not only equal keys: with 1.0 stored, 1.0005 is dropped
   * but 1.002 is added.
   */
  public void inputWoodRingShape(SpecDouble height, WoodRingShapeSet wood_shape_set) {
    boolean repeat = false;
    Iterator<SpecDouble> it = data_list.keySet().iterator();
    while (it.hasNext()) {
      double exist_value = it.next().value();
      if (Math.abs(height.value() - exist_value) < min_h_diff) {
        repeat = true;
      }
    }
    if (!repeat) {
      data_list.put(height, wood_shape_set);
    }
  }

  public void removeWoodRingShape(SpecDouble height) {
    data_list.remove(height);
  }

  /**
   * height must be a stored key, or data_list.get returns null and the next line throws; if r
   * matches no stored radius, nothing changes.
   */
  public void replaceCurve(SpecDouble height, SpecDouble r, CubicSplineFunction new_curve) {
    WoodRingShapeSet wood_ring_set = data_list.get(height);
    Set<Map.Entry<SpecDouble, CubicSplineFunction>> curve_set = wood_ring_set.getWoodRingShapeSet();
    for (Map.Entry<SpecDouble, CubicSplineFunction> entry : curve_set) {
      if (entry.getKey().equals(r)) {
        // Putting at the matching radius overwrites that entry; break stops the loop right after
        // the set changes.
        wood_ring_set.inputWoodRingShape(r.doubleValue(), new_curve);
        System.out.println("WoodRingShapeDatabase:");
        System.out.println("replaceCurve:");
        System.out.println("replace on");
        break;
      }
    }
  }

  public int getShapeFactorAmount() {
    return data_list.size();
  }

  /**
   * The last key is the greatest height; an empty database throws NoSuchElementException.
   */
  public double getMaxWoodHeight() {
    return data_list.lastKey().value();
  }

  /**
   * toArray lists the heights in ascending order, so index 0 is the lowest; an index outside the
   * range throws ArrayIndexOutOfBoundsException.
   */
  public double getHeightByIndex(int index) {
    Set<SpecDouble> height_set = data_list.keySet();
    return ((SpecDouble) height_set.toArray()[index]).value();
  }

  /**
   * The returned view is backed by the map, so it reflects later inserts and removals.
   */
  public Set<Map.Entry<SpecDouble, WoodRingShapeSet>> getWoodShapeFactorSet() {
    return data_list.entrySet();
  }

  public Iterator<SpecDouble> getCharactisticTreeHeightIterator() {
    return data_list.keySet().iterator();
  }

  public Iterator<WoodRingShapeSet> getWoodShapeFactorSetIterator() {
    return data_list.values().iterator();
  }
}
