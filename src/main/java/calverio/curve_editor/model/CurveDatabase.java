/*
 * Declares an empty public class with no fields or methods.
 */
package calverio.curve_editor.model;

public class CurveDatabase {
}
