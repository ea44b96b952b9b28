/*
 * Root type for database classes, each giving a copy via duplicate.
 */
package meltaren.models.database;

public abstract class WoodgrainDatabase {
  
  public abstract WoodgrainDatabase duplicate();

}
