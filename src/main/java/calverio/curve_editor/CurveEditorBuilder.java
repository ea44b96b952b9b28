/*
 * Assembles a curve editor from a viewer, a model, settings and a controller, and keeps each one
 * in a package-visible field for later retrieval. Each public build method first builds the viewer
 * panel, its mouse listener and the settings for a rectangular or polar system. It then creates a
 * new model, and only after that builds the controller, which needs the viewer, model and settings
 * to exist already. Finally the controller is handed to the mouse listener and to the viewer's key
 * actions, so that mouse and key input reach it. The getters return null until a build method has
 * run.
 */
package calverio.curve_editor;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.curve_editor.controller.CurveEditorController;
import calverio.curve_editor.controller.CurveEditorControllerBuilder;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorKeyAction;
import calverio.curve_editor.viewer.CurveEditorViewMouseListener;
import calverio.curve_editor.viewer.CurveEditorViewer;
import calverio.curve_editor.viewer.CurveEditorViewerBuilder;

import java.awt.Dimension;

public class CurveEditorBuilder {
	CurveEditorModel model;
	CurveEditorViewer panel;
	CurveEditorViewMouseListener listener;
	CurveEditorController controller;
	CurveEditorSettings settings;

	public void buildCartesianTypeCurveEditor(){
		prepareGuiPanelAndSetting(CoordinateSystemType.RECTANGULAR);
		this.model = new CurveEditorModel();
		prepareController(panel, listener, model, settings);
	}
	
	public void buildCartesianTypeCurveEditor(Dimension dim){
		// This maps 100 data units across the panel width and 0.1 across its height.
		prepareGuiPanelAndSetting(CoordinateSystemType.RECTANGULAR, dim, 100.0, 0.1);
		this.model = new CurveEditorModel();
		prepareController(panel, listener, model, settings);
	}
	
	public void buildPolarTypeCurveEditor(){
		prepareGuiPanelAndSetting(CoordinateSystemType.POLAR);
		this.model = new CurveEditorModel();
		prepareController(panel, listener, model, settings);
	}
	
	public void buildPolarTypeCurveEditor(Dimension dim){
		prepareGuiPanelAndSetting(CoordinateSystemType.POLAR, dim);
		this.model = new CurveEditorModel();
		prepareController(panel, listener, model, settings);
	}
	
	private void prepareGuiPanelAndSetting(CoordinateSystemType type, Dimension dim, double var_range, double value_range){
		CurveEditorViewerBuilder viewer_builder = new CurveEditorViewerBuilder();
		
		viewer_builder.setInitialCoorSysType(type);
		viewer_builder.setDimension(dim);
		viewer_builder.setInitialTransform( defaultCartesianMapping(dim, var_range, value_range) );
		viewer_builder.build();
		
		this.listener = viewer_builder.getListener();
		this.panel = viewer_builder.getViewer();
		// The settings are built from the viewer builder's own settings, so they can only be
		// created after build().
		this.settings = new CurveEditorSettings(
				viewer_builder.getViewerSetting());
	}
	
	private void prepareGuiPanelAndSetting(CoordinateSystemType type, Dimension dim){
		CurveEditorViewerBuilder viewer_builder = new CurveEditorViewerBuilder();
		
		viewer_builder.setInitialCoorSysType(type);
		viewer_builder.setDimension(dim);
		viewer_builder.build();
		
		this.listener = viewer_builder.getListener();
		this.panel = viewer_builder.getViewer();
		this.settings = new CurveEditorSettings(
				viewer_builder.getViewerSetting());
	}
	
	private void prepareGuiPanelAndSetting(CoordinateSystemType type){
		CurveEditorViewerBuilder viewer_builder = new CurveEditorViewerBuilder();
		
		viewer_builder.setInitialCoorSysType(type);
		viewer_builder.build();
		
		this.listener = viewer_builder.getListener();
		this.panel = viewer_builder.getViewer();
		this.settings = new CurveEditorSettings(
				viewer_builder.getViewerSetting());
	}
	
	private void prepareController(
			CurveEditorViewer viewer,
			CurveEditorViewMouseListener listener,
			CurveEditorModel model, 
			CurveEditorSettings settings){
		
		CurveEditorControllerBuilder controller_builder = new CurveEditorControllerBuilder();
		controller_builder.inputCurveViewerAndDataBase(viewer, model, settings);
		controller_builder.createNewController();
		this.controller = controller_builder.getController();	
		// The listener exists only after a prepareGuiPanelAndSetting call, which every build
		// method makes first. The loop that follows casts every action-map entry to
		// CurveEditorKeyAction, so the viewer's map must hold only that type.
		listener.setController(this.controller);
		// the key bindings of the viewer (Ctrl, Alt, Shift, Delete) also reach the controller
		for(Object key : viewer.getActionMap().keys()){
			((CurveEditorKeyAction) viewer.getActionMap().get(key)).setController(this.controller);
		}
	}
	
	CurveEditorModel getModel(){
		return this.model;
	}
	
	CurveEditorController getController(){
		return this.controller;
	}
	
	CurveEditorSettings getSettings(){
		return this.settings;
	}
	
	CurveEditorViewer getPanel(){
		// Calls the painter pack's printListOfPainterName each time the panel is fetched, before
		// returning the panel.
		this.panel.getPainterPack().printListOfPainterName();
		return this.panel;
	}
	
	private ViewerCartesianMapping defaultCartesianMapping(
			Dimension dim, 
			double max_var_refer, 
			double max_value_refer){
		
		ViewerCartesianMapping result = new ViewerCartesianMapping();
		
		// Putting the origin at the bottom-left pixel places data (0, 0) in the lower-left corner,
		// with data y growing upward from there.
		result.setOriginAtScreen(0, dim.height);
		// Unit sizes are truncated to int. For example, an 800 by 600 panel with ranges 100 and
		// 0.1 gives 8 pixels per x unit and 6000 pixels per y unit. A width smaller than the x
		// range gives 0, and the inverse conversions then divide by zero.
		result.setUnitSizeAtScreen
		(
		  (int) (  dim.width / max_var_refer ), 
		  (int) (  dim.height / max_value_refer )
		);
		
		return result;		
	}
	
}
