/*
 * Page for the radial-speed step; the GUIStepState's completed step decides how the content is
 * built and which buttons are enabled. After BASIC a new editable panel is built from default
 * values. At RADIAL_SPEED it is rebuilt from saved data. At ANGULAR_SHAPE the saved data is shown
 * read-only with a back bar. saveData, unadoptData and clearData act on the panel kept by
 * setContainUI and move the completed step.
 */
package zalneza.radial_speed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import zalneza.GUIStepState;
import zalneza.PagePanel;

import meltaren.step_gradation.SaveDataNotAcceptException;
import meltaren.step_gradation.StepEnum;
import meltaren.step_gradation.StepErrorException;

public class RadialSpeedPanel extends PagePanel{

	GUIStepState step;

	private final RadialSpeedEditPanelManager edit_panel_manager;

	private RadialSpeedInternalPanel edit_panel;
	
	public RadialSpeedPanel(GUIStepState step, RadialSpeedEditPanelManager edit_panel_manager) {
		this.step = step;
		this.edit_panel_manager = edit_panel_manager;
	}
	
	@Override
	public StepEnum getContainType() {
		return StepEnum.RADIAL_SPEED;
	}

	@Override
	protected void setContainUI(JPanel contains_ui) {
		// Only a RadialSpeedInternalPanel is kept as edit_panel; the builder's placeholder is
		// shown but does not replace it.
		if(contains_ui instanceof RadialSpeedInternalPanel) {
			edit_panel = (RadialSpeedInternalPanel)contains_ui;
			this.contains_ui = edit_panel;
		}else this.contains_ui = contains_ui;
	}

	@Override
	protected void prepareUIWhenSwitch() {
		this.removeAll();
		switch(step.getCompleteStep()) {
		
		case NONE:
			// Thrown after removeAll, so the page is left empty.
			throw new IllegalStateException();
			
		case BASIC:
			edit_panel_manager.createNewEditPanelByDefaultValue();
			edit_panel_manager.setEditable(true);
			setContainUI(edit_panel_manager.getEditPanel());
			prepareAcceptButtonsLayout();
			break;
			
		case RADIAL_SPEED:
			edit_panel_manager.createNewEditPanelBySavedData();
			edit_panel_manager.setEditable(true);
			setContainUI(edit_panel_manager.getEditPanel());
			prepareAcceptButtonsLayout();
			break;
			
		case ANGULAR_SHAPE:
			edit_panel_manager.createNewEditPanelBySavedData();
			// With the manager still in REMAIN, false disables the factor field, so the saved
			// values are shown but the factor cannot be edited.
			edit_panel_manager.setEditable(false);
			setContainUI(edit_panel_manager.getEditPanel());
			prepareBackButtonLayout();
			break;
			
		}
		
		this.add(contains_ui, BorderLayout.CENTER);
		this.add(accept_ui, BorderLayout.SOUTH);
	}

	@Override
	protected void adjustActiveButtons() {
		// Delete is enabled only at RADIAL_SPEED, matching clearData, which accepts only that
		// step; at BASIC just ok and cancel are enabled.
		switch(step.getCompleteStep()) {
		
		case NONE:
			ok_but.setEnabled(false);
			cancel_but.setEnabled(false);
			delete_but.setEnabled(false);
			back_but.setEnabled(true);
			break;
			
		case BASIC:
			ok_but.setEnabled(true);
			cancel_but.setEnabled(true);
			delete_but.setEnabled(false);
			back_but.setEnabled(false);
			break;
		
		case RADIAL_SPEED:
			ok_but.setEnabled(true);
			cancel_but.setEnabled(true);
			delete_but.setEnabled(true);
			back_but.setEnabled(false);
			break;
		
		case ANGULAR_SHAPE:
			ok_but.setEnabled(false);
			cancel_but.setEnabled(false);
			delete_but.setEnabled(false);
			back_but.setEnabled(true);
			break;
			
		}
	}
	
	@Override
	public boolean hasData() {
		
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveData() throws StepErrorException {
		switch(step.getCompleteStep()) {
		
		case BASIC:
			//accept前
		case RADIAL_SPEED:
			try {
				edit_panel.saveData();
				// Saving from BASIC or RADIAL_SPEED sets the completed step to RADIAL_SPEED, so
				// the next switch rebuilds from saved data.
				step.setCompleteStep(StepEnum.RADIAL_SPEED);
			} catch (SaveDataNotAcceptException e) {
				throw new StepErrorException();
			}
			// A rejected save keeps the page open with its panel; after a save the reference is
			// dropped, so prepareUIWhenSwitch must run again before the next save.
			edit_panel = null;
			break;
		
		default: 
			// NONE and later steps such as ANGULAR_SHAPE end here.
			throw new StepErrorException();
		}
	}

	@Override
	public void unadoptData() throws StepErrorException {
		// This leaves the completed step as it was and only drops the panel reference.
		switch(step.getCompleteStep()) {

		case BASIC:
			//accept前
		case RADIAL_SPEED:
			try {
				edit_panel.unadoptData();
			} catch (SaveDataNotAcceptException e) {
				throw new StepErrorException();
			}
			edit_panel = null;
			break;
		
		default: 
			throw new StepErrorException();
		}
	}

	@Override
	public void clearData() throws StepErrorException {
		switch(step.getCompleteStep()) {
		
		case RADIAL_SPEED:
			edit_panel.clearData();
			edit_panel = null;
			// The model's data is cleared first, and going back to BASIC makes the next switch
			// build from default values again.
			step.setCompleteStep(StepEnum.BASIC);
			break;
		
		default: 
			throw new StepErrorException();
		}
	}

}
