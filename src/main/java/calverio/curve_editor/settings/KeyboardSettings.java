/*
 * Declares an empty public class with no fields or methods.
 */
package calverio.curve_editor.settings;

public class KeyboardSettings {
}
