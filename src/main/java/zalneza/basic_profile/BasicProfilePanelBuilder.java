/*
 * Creates the basic profile page: it takes a BASIC model, then build wires a new edit panel
 * manager to that model, and a new page panel to the inherited step state and the manager.
 * inputModel must run before build, because the manager checks the model's type.
 */
package zalneza.basic_profile;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import zalneza.PagePanelBuilder;

import meltaren.models.BasicProfileModel;
import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class BasicProfilePanelBuilder extends PagePanelBuilder {

	//コンストラクタはない
	
	//モデルの取り込み
	private BasicProfileModel model;
	private BasicProfileEditPanelManager edit_panel_manager;
	private BasicProfilePanel page_panel;


	@Override
	public void inputModel(WoodDesignModel model) {
		if (model.getModelType() == StepEnum.BASIC) {
			this.model = (BasicProfileModel)model;
			
		} else {
			// A wrong model type is refused here with IllegalArgumentException, before anything is
			// built.
			throw new IllegalArgumentException();
		}
		
	}

	@Override
	public void build() {
		//パネルマネージャ作成
		this.edit_panel_manager = new BasicProfileEditPanelManager();
		this.edit_panel_manager.inputModel(this.model);
		//ページパネルの作成
		this.page_panel = new BasicProfilePanel(this.step, this.edit_panel_manager);
		//レイアウトの設定
		this.setLayout();
		// An empty JPanel serves as content until the page first switches in; it does not set the
		// page's edit panel.
		this.page_panel.setContainUI(new JPanel());
		
	}

	private void setLayout() {
		BorderLayout layout_manage = new BorderLayout(5, 10);
		this.page_panel.setLayout(layout_manage);
	}

	@Override
	public BasicProfileEditPanelManager getEditPanelManager() {
		return this.edit_panel_manager;
	}

	@Override
	public BasicProfilePanel getPagePanel() {
		return this.page_panel;
	}
}
