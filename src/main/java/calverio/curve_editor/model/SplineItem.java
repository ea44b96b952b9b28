package calverio.curve_editor.model;

import library.scalar_spline_function.AbstractScalarSplineFunction;

/**
 * CubicSplineItem stores the four flags independently; CurveEditorModel's filters enforce the
 * nesting below by checking each weaker flag too.
 */
public interface SplineItem {
    // whether curve is displayed and considered
    // invisible curve will not be considered any situation like mouse edit

    /**
     * a editable object is also selectable
     * a selectable object is also visible
     * a visible object is also enable
     */

    public boolean isEnable();
    public boolean isVisible();
    public boolean isSelectable();
    public boolean isEditable();

    public String getName();

    public AbstractScalarSplineFunction getSpline();

    public void rename(String new_name);
}
