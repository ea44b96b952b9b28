/*
 * Holds the basic profile model and the text-field sub-panel, and turns typed values into saved
 * model data. saveData reads each field through calcAndGetValue and writes the age range, the
 * height range and the amount into the model's temporary data. It then has the model copy that
 * data into its saved data. The fields come from BasicProfileEditPanelManager through the
 * package-private setters, which must run before saveData.
 */
package zalneza.basic_profile;

import calverio.number_text.DoubleTextField;
import calverio.number_text.IntegerTextField;

import javax.swing.JPanel;

import zalneza.EditPanel;

import meltaren.models.BasicProfileModel;

public class BasicProfileInternalPanel extends EditPanel {
	
	
	private TextFieldsPanel text_fields_panel;

	
	public BasicProfileInternalPanel() {
		super();
		this.text_fields_panel = new TextFieldsPanel();
	}

	@Override
	public BasicProfileModel getModel() {
		return (BasicProfileModel)this.model;
	}
	
	//ゲッタ
	TextFieldsPanel getTextFieldsPanel() {
		return this.text_fields_panel;
	}
	
	//セッタ
	public void inputModel(BasicProfileModel model) {
		this.model = model;
	}
	
	/**
	 * The temporary values are written first and the commit runs last, so saveDataFromTemporary is
	 * reached only after all three setters return.
	 */
	@Override
	public void saveData() {
		//年令
		this.getModel().getUnsavedBasicProfileDatabase().setTreeAgeExtends(
				this.text_fields_panel.min_age_text.calcAndGetValue(), 
				this.text_fields_panel.max_age_text.calcAndGetValue());
		//樹高
		this.getModel().getUnsavedBasicProfileDatabase().setWoodHeightExtends(this.text_fields_panel.min_h_text.calcAndGetValue(),
				this.text_fields_panel.max_h_text.calcAndGetValue());
		//H-H2曲線における等分割数
		this.getModel().getUnsavedBasicProfileDatabase().setCharactisticHeightAmount(
				this.text_fields_panel.h_amount_text.calcAndGetValue());
		
		//セッタで保存データにセットする。
		this.getModel().saveDataFromTemporary();
		
	}

	@Override
	public void unadoptData() {
		//キャンセル処理では、保存データがそのまま
	}

	@Override
	public void clearData() {
		//モデルにおける削除処理からトリガー。
		//モデル側において、このページクラス以降で保存された一時データもすべて削除する。
		this.getModel().clearAllData();
	}
	
	/**
	 * Receives its fields from the manager instead of creating them; they are null until the
	 * setters run.
	 */
	class TextFieldsPanel extends JPanel {
		private DoubleTextField min_age_text; //最小の樹木
		private DoubleTextField max_age_text;
		private DoubleTextField min_h_text; //最小の樹高
		private DoubleTextField max_h_text; 
		private IntegerTextField h_amount_text; //H-H2線図の表変数数
		
		void setDoubleTextFields(DoubleTextField min_age_text, 
				DoubleTextField max_age_text, DoubleTextField min_h_text,
				DoubleTextField max_h_text) {
			this.min_age_text = min_age_text;
			this.max_age_text = max_age_text;
			this.min_h_text = min_h_text;
			this.max_h_text = max_h_text;
		}
		
		void setIntegerTextFields(IntegerTextField h_amount_text) {
			this.h_amount_text = h_amount_text;
		}
	}

}
