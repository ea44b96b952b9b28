/*
 * Creates the preview page: build makes a manager bound to the model and a PreviewPanel that
 * shares that manager and the builder's step. inputModel must be called before build, since build
 * passes the model on.
 */
package zalneza.preview;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import zalneza.PagePanelBuilder;

import meltaren.models.PreviewAndOutputModel;
import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class PreviewPanelBuilder extends PagePanelBuilder{
	
	private PreviewAndOutputModel model;
	
	private PreviewEditPanelManager edit_panel_manager;
	
	private PreviewPanel page_panel;
	
	@Override
	public void inputModel(WoodDesignModel model) {
		// A model of any other type throws IllegalArgumentException and leaves the field
		// unchanged.
		if(model.getModelType() == StepEnum.PREVIEW_OUTPUT) this.model = (PreviewAndOutputModel) model;
		else throw new IllegalArgumentException();
	}
	
	@Override
	public void build() {
		edit_panel_manager = new PreviewEditPanelManager();
		edit_panel_manager.inputModel(model);
		
		page_panel = new PreviewPanel(step, edit_panel_manager);
		setLayout();
		
		// The placeholder is not a PreviewInternalPanel, so the page's edit_panel stays null until
		// prepareUIWhenSwitch.
		page_panel.setContainUI(new JPanel()); //prepareで初期化する
	}
	
	private void setLayout() {
		BorderLayout layout_manage = new BorderLayout(5, 10);
		page_panel.setLayout(layout_manage);
	}

	@Override
	public PreviewEditPanelManager getEditPanelManager() {
		return edit_panel_manager;
	}
	
	@Override
	public PreviewPanel getPagePanel() {
		return page_panel;
	}
}
