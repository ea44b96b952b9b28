/*
 * Keeps two ordered lists of wood patterns, fiber patterns and colour blocks. The constructor
 * fills them at once, so a new instance already holds two fiber patterns and one colour block.
 * Callers walk the fibers with an iterator and read the colour blocks by index.
 */
package meltaren.models.database;

import java.util.ArrayList;
import java.util.Iterator;

public class PatternAndColorDatabase extends WoodgrainDatabase {

  private ArrayList<PatternOnWood> fiber_pattern_list, color_block_list;

  public PatternAndColorDatabase() {
    fiber_pattern_list = new ArrayList<>();
    color_block_list = new ArrayList<>();
    testValue();
  }

  /**
   * Each pattern starts from the CircledThinPattern defaults; only its bump sizes and seed differ
   * (44 and 45 for the fibers, 25 for the block).
   */
  private void testValue() {
    CircledThinPattern fiber1 = new CircledThinPattern();
    fiber1.setBumpSize(0.015, 5, 0.007, 0.32);
    fiber1.setRandomSeed(44);
    fiber_pattern_list.add(fiber1);
    CircledThinPattern fiber2 = new CircledThinPattern();
    fiber2.setBumpSize(0.017, 4, 0.011, 0.32);
    fiber2.setRandomSeed(45);
    fiber_pattern_list.add(fiber2);

    CircledThinPattern color_block1 = new CircledThinPattern();
    color_block1.setBumpSize(2.32, 4, 0.144, 0.32);
    color_block1.setRandomSeed(25);
    color_block_list.add(color_block1);
  }

  public @Override
  PatternAndColorDatabase duplicate() {
    throw new UnsupportedOperationException("Not supported yet.");
  }
  
  public int getFiberPatternAmount(){return fiber_pattern_list.size();}
  /**
   * The iterator is backed by the list, so calling remove on it deletes that fiber pattern from
   * this database.
   */
  public Iterator<PatternOnWood> getFiberPatternIterator(){return fiber_pattern_list.iterator();}
  
  /**
   * Only index 0 is filled after construction; any other index throws IndexOutOfBoundsException.
   */
  public PatternOnWood getColorBlockPattern(int index){return color_block_list.get(index);}

}
