/*
 * Page for the preview-and-output step; the GUIStepState's completed step decides how the content
 * is built and which buttons are enabled. prepareUIWhenSwitch asks the manager for a new panel,
 * keeps it as edit_panel through setContainUI, and places it above the accept_ui bar. saveData,
 * unadoptData and clearData act on that panel and move the completed step forward or back. In
 * every step only the back button is enabled.
 */
package zalneza.preview;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import zalneza.GUIStepState;
import zalneza.PagePanel;

import meltaren.step_gradation.SaveDataNotAcceptException;
import meltaren.step_gradation.StepEnum;
import meltaren.step_gradation.StepErrorException;

public class PreviewPanel extends PagePanel{

	GUIStepState step;

	private final PreviewEditPanelManager edit_panel_manager;

	private PreviewInternalPanel edit_panel;
	
	public PreviewPanel(GUIStepState step, PreviewEditPanelManager edit_panel_manager) {
		this.step = step;
		this.edit_panel_manager = edit_panel_manager;
	}
	
	@Override
	public StepEnum getContainType() {
		return StepEnum.PREVIEW_OUTPUT;
	}

	@Override
	protected void setContainUI(JPanel contains_ui) {
		// Only a PreviewInternalPanel is kept as edit_panel; the builder's placeholder JPanel is
		// shown but leaves edit_panel as it was.
		if(contains_ui instanceof PreviewInternalPanel) {
			edit_panel = (PreviewInternalPanel)contains_ui;
			this.contains_ui = edit_panel;
		}else this.contains_ui = contains_ui;
	}

	@Override
	protected void prepareUIWhenSwitch() {
		// Removing everything first keeps repeated switches from stacking old content; a step
		// before ANGULAR_SHAPE then throws IllegalStateException and leaves the page empty.
		this.removeAll();
		switch(step.getCompleteStep()) {
		
		case NONE:
		case BASIC:
		case RADIAL_SPEED:
			throw new IllegalStateException();
			
		// Both reachable steps build the same read-only panel and use the back-button bar.
		case ANGULAR_SHAPE:
			edit_panel_manager.createNewEditPanelByDefaultValue();
			edit_panel_manager.setEditable(false);
			setContainUI(edit_panel_manager.getEditPanel());
			prepareBackButtonLayout();
			break;
			
		case PREVIEW_OUTPUT:
			edit_panel_manager.createNewEditPanelByDefaultValue();
			edit_panel_manager.setEditable(false);
			setContainUI(edit_panel_manager.getEditPanel());
			prepareBackButtonLayout();
			break;
			
		}
		
		// contains_ui is the panel just set, so it fills the centre while accept_ui sits along the
		// bottom.
		this.add(contains_ui, BorderLayout.CENTER);
		this.add(accept_ui, BorderLayout.SOUTH);
	}

	@Override
	protected void adjustActiveButtons() {
		switch(step.getCompleteStep()) {
		
		case NONE:
			ok_but.setEnabled(false);
			cancel_but.setEnabled(false);
			delete_but.setEnabled(false);
			back_but.setEnabled(true);
			break;
			
		case BASIC:
			ok_but.setEnabled(false);
			cancel_but.setEnabled(false);
			delete_but.setEnabled(false);
			back_but.setEnabled(true);
			break;
			
		case RADIAL_SPEED:
			ok_but.setEnabled(false);
			cancel_but.setEnabled(false);
			delete_but.setEnabled(false);
			back_but.setEnabled(true);
			break;
			
		case ANGULAR_SHAPE:
			ok_but.setEnabled(false);
			cancel_but.setEnabled(false);
			delete_but.setEnabled(false);
			back_but.setEnabled(true);
			break;
		
		case PREVIEW_OUTPUT:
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
		// ANGULAR_SHAPE falls through to PREVIEW_OUTPUT. The step advances only if saveData does
		// not throw. A rejected save keeps the step and the panel, and the page stays open.
		switch(step.getCompleteStep()) {
		
		case ANGULAR_SHAPE: 
			//accept前
		case PREVIEW_OUTPUT:
			try {
				edit_panel.saveData();
				// Saving sets the completed step to PREVIEW_OUTPUT, also when it was
				// ANGULAR_SHAPE, so the next prepareUIWhenSwitch takes the PREVIEW_OUTPUT branch.
				step.setCompleteStep(StepEnum.PREVIEW_OUTPUT);
			} catch (SaveDataNotAcceptException e) {
				throw new StepErrorException();
			}
			// After a save the panel reference is dropped, so prepareUIWhenSwitch must run again
			// before the next save.
			edit_panel = null;
			break;
		
		default: 
			// NONE, BASIC and RADIAL_SPEED all end here.
			throw new StepErrorException();
		}
	}

	@Override
	public void unadoptData() throws StepErrorException {
		// Unlike saveData, this leaves the completed step unchanged and only drops the panel
		// reference.
		switch(step.getCompleteStep()) {

		case ANGULAR_SHAPE: 
			//accept前
		case PREVIEW_OUTPUT:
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
		
		// Clearing is accepted only once output is reached, and it sets the completed step back to
		// ANGULAR_SHAPE; edit_panel must have been set by a switch since the last save or unadopt.
		case PREVIEW_OUTPUT:
			edit_panel.clearData();
			edit_panel = null;
			step.setCompleteStep(StepEnum.ANGULAR_SHAPE);
			break;
		
		default: 
			throw new StepErrorException();
		}
	}

}
