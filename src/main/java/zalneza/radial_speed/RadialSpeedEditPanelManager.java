/*
 * Builds the radial-speed edit panel from the model's unsaved growth speed database: a numeric
 * field for the upward growth factor, a rectangular curve editor holding the speed-versus-year
 * spline, and a rectangular time-speed viewer. inputModel must run first. Either create method
 * prepares the model's temporary data, builds the three components from it, passes them to a new
 * RadialSpeedInternalPanel, lays them out and hands over the model. The internal panel reads the
 * field and the spline back when it saves.
 */
package zalneza.radial_speed;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.curve_editor.CurveEditor;
import calverio.curve_editor.DefaultCurveEditor;
import calverio.curve_editor.controller.CurveEditorController;
import calverio.curve_editor.viewer.CurveEditorViewer;
import calverio.number_text.DoubleTextField;
import calverio.number_text.NumTextFieldBuilder;
import calverio.wood_density_viewer.WoodTimeSpeedViewer;

import java.awt.BorderLayout;
import java.awt.Dimension;

import library.flow_control.SetBooleanArg;

import zalneza.EditPanelManager;

import meltaren.models.RadialSpeedModel;
import meltaren.models.WoodDesignModel;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.step_gradation.StepEnum;

public class RadialSpeedEditPanelManager implements EditPanelManager{

	private RadialSpeedInternalPanel panel;

	private DoubleTextField upward_factor_text;
	
	private CurveEditor speed_editor;
	
	private CurveEditorViewer speed_editor_panel;
	
	private CurveEditorController speed_editor_controller;
	
	private WoodTimeSpeedViewer wood_speed_viewer;
	
	private RadialSpeedModel model;
	
	private SetBooleanArg editable = SetBooleanArg.REMAIN;

	@Override
	public void inputModel(WoodDesignModel model) {
		// Only RADIAL_SPEED models are accepted; others throw ClassCastException before the cast.
		if(model.getModelType() == StepEnum.RADIAL_SPEED) this.model = (RadialSpeedModel) model;
		else throw new ClassCastException();
	}

	@Override
	public void createNewEditPanelByDefaultValue() {
		if(model.hasSavedData()) {
			model.prepareNewTemporayFromSavedData();
			throw new IllegalStateException(); //通常では行わない.
		}
		
		model.prepareNewTemporayByDefaultValue();
		panel = new RadialSpeedInternalPanel();
		
		//text系
		createNewText();
		
		//view部
		createNewViewDensityPanel(model.getUnsavedWoodGrowthSpeedDatabase());
		
		//Edit部
		createNewEditSpeedPanel(model.getUnsavedWoodGrowthSpeedDatabase());
		
		panel.inputGUIComponents(upward_factor_text, speed_editor, wood_speed_viewer);
		
		//生成, 位置合わせ
		setPanelLayout();
		
		panel.inputModel(model);
	}

	@Override
	public void createNewEditPanelBySavedData() {
		// Same steps as the default-value build, except that the temporary data is prepared from
		// the saved data, so the components show what was saved.
		model.prepareNewTemporayFromSavedData();
		panel = new RadialSpeedInternalPanel();
		
		//text系
		createNewText();
		
		//view部
		createNewViewDensityPanel(model.getUnsavedWoodGrowthSpeedDatabase());
		
		//Edit部
		createNewEditSpeedPanel(model.getUnsavedWoodGrowthSpeedDatabase());
		
		panel.inputGUIComponents(upward_factor_text, speed_editor, wood_speed_viewer);
		
		//生成, 位置合わせ
		setPanelLayout();
		
		panel.inputModel(model);
	}

	@Override
	public void setEditable(boolean editable) {
		// From REMAIN, the state a manager starts in, the argument just enables or disables the
		// factor field; from SET_TRUE or SET_FALSE the state is updated to match and the field is
		// left alone. Must follow a build, since the field is created there.
		switch(this.editable) {

        case REMAIN:
        	if(editable) {
        		upward_factor_text.setEnabled(true);
        	}else {
        		upward_factor_text.setEnabled(false);
        	}
        	break;

		case SET_TRUE:
		case SET_FALSE:
			if(editable)this.editable = SetBooleanArg.SET_TRUE;
			else this.editable = SetBooleanArg.SET_FALSE;
			break;
		
		}
	}
	
	private void setPanelLayout() {
		BorderLayout layout_manage = new BorderLayout(5, 10);
		panel.setLayout(layout_manage);
	    // The factor field spans the top, the editor the centre and the viewer the right side,
	    // with 5-pixel horizontal and 10-pixel vertical gaps.
	    panel.add(upward_factor_text, BorderLayout.NORTH);
		panel.add(speed_editor_panel, BorderLayout.CENTER);
		panel.add(wood_speed_viewer, BorderLayout.EAST);
	}
	
	private void createNewText() {
		// The field starts from the unsaved database's upward growth factor; a SET_FALSE state
		// makes it disabled from the start, and any other state leaves it enabled.
		upward_factor_text = NumTextFieldBuilder.createNewDoubleInputField(model.getUnsavedWoodGrowthSpeedDatabase().getUpwardGrowthFactor(), 0.1, 100.0);
		if (editable == SetBooleanArg.SET_FALSE) {
            upward_factor_text.setEnabled(false);
        } else {
            upward_factor_text.setEnabled(true);
        }
	}
	
	private void createNewViewDensityPanel(WoodGrowthSpeedDatabase data) {
		// The viewer asks for 800 by 400 pixels, beside the editor's 1000 by 800.
		Dimension dim = new Dimension(800, 400);
		wood_speed_viewer = new WoodTimeSpeedViewer(CoordinateSystemType.RECTANGULAR, dim);
		wood_speed_viewer.inputDatabase(data);
	}
	
	private void createNewEditSpeedPanel(WoodGrowthSpeedDatabase data) {
		Dimension dimension = new Dimension(1000, 800);
		speed_editor = new DefaultCurveEditor(CoordinateSystemType.RECTANGULAR, dimension);
		speed_editor_panel = speed_editor.getPanel();
		// The controller is taken from the concrete DefaultCurveEditor; the spline is registered
		// as speed_vs_year, the name RadialSpeedInternalPanel.saveData uses to read it back.
		speed_editor_controller = ((DefaultCurveEditor)speed_editor).getController();
		speed_editor_controller.addSpline("speed_vs_year", data.getRadialSpeedVsYearData());
	}

	@Override
	public RadialSpeedInternalPanel getEditPanel() {
		return panel;
	}
}
