/*
 * Declares an empty public class with no fields or methods.
 */
package meltaren.excute.output;

public class WritePOVColorMapInc {
}
