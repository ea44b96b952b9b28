/*
 * Creates the radial-speed page: build makes a manager bound to the model and a RadialSpeedPanel
 * that shares it and the builder's step, with a placeholder as content. inputModel must come
 * first, as build passes the model on.
 */
package zalneza.radial_speed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import zalneza.PagePanelBuilder;

import meltaren.models.RadialSpeedModel;
import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class RadialSpeedPanelBuilder extends PagePanelBuilder{
	
	private RadialSpeedModel model;
	
	private RadialSpeedEditPanelManager edit_panel_manager;
	
	private RadialSpeedPanel page_panel;
	
	@Override
	public void inputModel(WoodDesignModel model) {
		// Any model not of type RADIAL_SPEED throws IllegalArgumentException and leaves the field
		// unchanged.
		if(model.getModelType() == StepEnum.RADIAL_SPEED) this.model = (RadialSpeedModel) model;
		else throw new IllegalArgumentException();
	}
	
	@Override
	public void build() {
		edit_panel_manager = new RadialSpeedEditPanelManager();
		edit_panel_manager.inputModel(model);
		
		page_panel = new RadialSpeedPanel(step, edit_panel_manager);
		setLayout();
		
		// The placeholder is not a RadialSpeedInternalPanel, so the page's edit_panel stays null
		// until prepareUIWhenSwitch.
		page_panel.setContainUI(new JPanel()); //prepareで初期化する
	}
	
	private void setLayout() {
		BorderLayout layout_manage = new BorderLayout(5, 10);
		page_panel.setLayout(layout_manage);
	}

	@Override
	public RadialSpeedEditPanelManager getEditPanelManager() {
		return edit_panel_manager;
	}
	
	@Override
	public RadialSpeedPanel getPagePanel() {
		return page_panel;
	}
}
