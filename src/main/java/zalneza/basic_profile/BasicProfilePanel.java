/*
 * Hosts the basic profile page and, from the shared step state, decides what it shows and which
 * actions it allows. On each switch the page rebuilds its edit panel through the manager. The
 * panel is editable with accept buttons while the basic step is current or not yet done, and
 * read-only with a back button once a later step is complete. saveData, unadoptData and clearData
 * act on the edit panel that setContainUI kept, then release it; saveData moves the completed step
 * to BASIC and clearData moves it back to NONE.
 */
package zalneza.basic_profile;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import zalneza.GUIStepState;
import zalneza.PagePanel;

import meltaren.step_gradation.SaveDataNotAcceptException;
import meltaren.step_gradation.StepEnum;
import meltaren.step_gradation.StepErrorException;

public class BasicProfilePanel extends PagePanel {
	
	//Basic Info
	GUIStepState step;
	private final BasicProfileEditPanelManager edit_panel_manager;
	/**
	 * Set only when setContainUI receives a BasicProfileInternalPanel, and nulled after each save,
	 * cancel or clear, so those calls need a switch before them.
	 */
	private BasicProfileInternalPanel edit_panel;
	
	public BasicProfilePanel(GUIStepState step, BasicProfileEditPanelManager edit_panel_manager) {
		super();
		//basic info
		this.step = step;
		this.edit_panel_manager = edit_panel_manager;
	}

	@Override
	public StepEnum getContainType() {
		return StepEnum.BASIC;
	}

	@Override
	protected void setContainUI(JPanel contains_ui) {
		//この型のcontains_uiまたは、ユーザーから渡されただけなのかを型チェック
		if (contains_ui instanceof BasicProfileInternalPanel) {
			this.edit_panel = (BasicProfileInternalPanel)contains_ui;
			this.contains_ui = this.edit_panel;
		} else {
			// A placeholder JPanel becomes the content but leaves edit_panel unchanged.
			this.contains_ui = contains_ui;
		}
	}

	@Override
	protected void prepareUIWhenSwitch() {
		// Everything is removed first because each listed step builds a new edit panel; for an
		// unlisted step, the existing contains_ui and accept_ui are added back as they are.
		this.removeAll();
		
		//現状の完了フラグに合わせて、表示するUIを決める
		
		switch (this.step.getCompleteStep()) {
		case NONE:
			this.edit_panel_manager.createNewEditPanelByDefaultValue();
			this.edit_panel_manager.setEditable(true);
			this.setContainUI(this.edit_panel_manager.getEditPanel());
			this.prepareAcceptButtonsLayout();
			break;
		case BASIC:
			this.edit_panel_manager.createNewEditPanelBySavedData();
			this.edit_panel_manager.setEditable(true);
			this.setContainUI(this.edit_panel_manager.getEditPanel());
			this.prepareAcceptButtonsLayout();
			break;
		// Example: with RADIAL_SPEED complete, the saved values are shown, setEditable(false)
		// disables every field, and a back button is offered instead of accept buttons.
		case RADIAL_SPEED:
			this.edit_panel_manager.createNewEditPanelBySavedData();
			this.edit_panel_manager.setEditable(false);
			this.setContainUI(this.edit_panel_manager.getEditPanel());
			this.prepareBackButtonLayout();
			break;
		case ANGULAR_SHAPE:
			this.edit_panel_manager.createNewEditPanelBySavedData();
			this.edit_panel_manager.setEditable(false);
			this.setContainUI(this.edit_panel_manager.getEditPanel());
			this.prepareBackButtonLayout();
			break;
		default:
			break;		
		}
		
		//レイアウト再構築。
		this.add(this.contains_ui, BorderLayout.CENTER);
		this.add(this.accept_ui, BorderLayout.SOUTH);
		
	}
	/**
	 * Follows the cases of prepareUIWhenSwitch: delete is enabled only when BASIC is the completed
	 * step, and back only for the later steps.
	 */
	@Override
	protected void adjustActiveButtons() {
		switch (this.step.getCompleteStep()) {
		case NONE:
			this.ok_but.setEnabled(true);
			this.cancel_but.setEnabled(true);
			this.delete_but.setEnabled(false);
			this.back_but.setEnabled(false);
			break;
		case BASIC:
			this.ok_but.setEnabled(true);
			this.cancel_but.setEnabled(true);
			this.delete_but.setEnabled(true);
			this.back_but.setEnabled(false);
			break;
		case RADIAL_SPEED:
			this.ok_but.setEnabled(false);
			this.cancel_but.setEnabled(false);
			this.delete_but.setEnabled(false);
			this.back_but.setEnabled(true);
			break;
		case ANGULAR_SHAPE:
			this.ok_but.setEnabled(false);
			this.cancel_but.setEnabled(false);
			this.delete_but.setEnabled(false);
			this.back_but.setEnabled(true);
			break;
		default:
			break;
		
		}
		
	}
	
	
	@Override
	public boolean hasData() { //未使用。
		throw new UnsupportedOperationException();
	}

	/**
	 * Allowed only while the completed step is NONE or BASIC; for a later step, StepErrorException
	 * is thrown and the edit panel is not touched.
	 */
	@Override
	public void saveData() throws StepErrorException {
		switch(this.step.getCompleteStep()) {
		case NONE: case BASIC: //通常入力の場合　戻って上書きのために
			//エディットデータを確定
			try {
				this.edit_panel.saveData();
				// The step advances only if saveData does not throw. A rejected save keeps the step
				// and edit_panel, and the page stays open.
				this.step.setCompleteStep(StepEnum.BASIC);
			} catch (SaveDataNotAcceptException e) {
				throw new StepErrorException();
			}
			
			//参照を削除
			this.edit_panel = null;
			break;
			
		default: //その他のステップ
			throw new StepErrorException();
		}
	}


	@Override
	public void unadoptData() throws StepErrorException {
		switch(this.step.getCompleteStep()) {
		case NONE: case BASIC: //通常入力の場合　戻って上書きのために
			try {
				// The internal panel's cancel leaves the saved data as it is, so this only drops
				// the reference; the completed step is not changed.
				this.edit_panel.unadoptData();
			} catch (SaveDataNotAcceptException e) {
				throw new StepErrorException();
			}
			
			//参照を削除
			this.edit_panel = null;
			break;
			
		default: //その他のステップ
			throw new StepErrorException();
		}
		
	}

	@Override
	public void clearData() throws StepErrorException {
		switch(this.step.getCompleteStep()) {
		// Clearing is allowed only when BASIC is the completed step; after it the step returns to
		// NONE, so the next switch shows default values.
		case BASIC: //通常入力の場合　戻って上書きのために
			this.edit_panel.clearData();			
			//参照を削除
			this.edit_panel = null;
			this.step.setCompleteStep(StepEnum.NONE);
			break;
			
		default: //その他のステップ
			throw new StepErrorException();
		}		
	}
}
