/*
 * Exposes a built curve editor: its coordinate system kind, its data model, its viewer panel, and
 * a spline looked up by name.
 */
package calverio.curve_editor;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.viewer.CurveEditorViewer;

import library.scalar_spline_function.AbstractScalarSplineFunction;

public interface CurveEditor {
	public CoordinateSystemType getCoordinateSystemType();
	public CurveEditorModel getModel();
	public CurveEditorViewer getPanel();
	public AbstractScalarSplineFunction getSpline(String name);
}
