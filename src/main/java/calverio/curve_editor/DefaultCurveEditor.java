/*
 * Builds a rectangular or polar curve editor at construction time through CurveEditorBuilder, then
 * hands out the pieces the builder produced. The coordinate type is read back from the viewer
 * settings, and named splines are fetched from the model and cast to cubic splines.
 */
package calverio.curve_editor;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.curve_editor.controller.CurveEditorController;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import java.awt.Dimension;

import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

public class DefaultCurveEditor implements CurveEditor{
	
	private CurveEditorModel model;
	private CurveEditorViewer panel;
	private CurveEditorController controller;
	private CurveEditorSettings settings;
	
	
	public DefaultCurveEditor(CoordinateSystemType coor_sys_type, Dimension dim){
		this.build(coor_sys_type, dim);
	}
	
	@Override
	public CoordinateSystemType getCoordinateSystemType(){
		return settings.getViewerSettings().mapping_type;
	}

	public void build(CoordinateSystemType coor_sys_type, Dimension dim){
		CurveEditorBuilder builder = new CurveEditorBuilder();

		// Only RECTANGULAR and POLAR build anything. For any other type the builder's fields stay
		// null, so builder.getPanel() below throws a NullPointerException.
		switch (coor_sys_type){
		  case RECTANGULAR:
			builder.buildCartesianTypeCurveEditor(dim);
			break;
		  case POLAR:
			builder.buildPolarTypeCurveEditor(dim);
			break;
		  default:
			break; 
		}
		
		this.controller = builder.getController();
		this.model = builder.getModel();
		this.panel = builder.getPanel();
		this.settings = builder.getSettings();
	}

	@Override
	public CurveEditorModel getModel() {
		return model;
	}

	@Override
	public CurveEditorViewer getPanel() {
		return panel;
	}

	public CurveEditorController getController() {
		return controller;
	}
	
	@Override
	public CubicSplineFunction getSpline(String name){
		// Throws ClassCastException if the named item's spline is not a CubicSplineFunction.
		return (CubicSplineFunction) model.getSplineItem(name).getSpline();
	}
};
