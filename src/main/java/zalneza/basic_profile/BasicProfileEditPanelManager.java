/*
 * Builds and fills the form for the basic profile step: a tree age range, a wood height range and
 * a characteristic height amount, each in a numeric text field. Either create method first has the
 * model prepare its temporary data. It then makes a fresh internal panel, creates the five fields
 * inside that panel's text-field sub-panel, copies the temporary values into them and lays the
 * panel out. The editable flag carries a choice between setEditable and field creation.
 */
package zalneza.basic_profile;

import calverio.number_text.DoubleTextField;
import calverio.number_text.IntegerTextField;
import calverio.number_text.NumTextFieldBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import library.flow_control.SetBooleanArg;

import zalneza.EditPanelManager;

import meltaren.models.BasicProfileModel;
import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class BasicProfileEditPanelManager implements EditPanelManager {
	
	/**
	 * Replaced by a new panel on every create call; getEditPanel returns the one built last, and
	 * null before any create call.
	 */
	private BasicProfileInternalPanel panel;
	private DoubleTextField min_age_text; //最小の樹木
	private DoubleTextField max_age_text;
	private DoubleTextField min_h_text; //最小の樹高
	private DoubleTextField max_h_text; 
	private IntegerTextField h_amount_text; //H-H2線図の表変数数
	private BasicProfileModel model;
	
	/**
	 * REMAIN makes setEditable enable or disable the fields at once. SET_TRUE or SET_FALSE only
	 * record the choice, which createNewTextFields reads to make the maximum fields and the amount
	 * editable or not. Both create methods reset it to REMAIN after building.
	 */
	private SetBooleanArg editable = SetBooleanArg.REMAIN;
	
	
	/**
	 * Casts only after checking that the model type is BASIC, so the cast cannot fail; any other
	 * type is refused with a ClassCastException and the previous model is kept.
	 */
	@Override
	public void inputModel(WoodDesignModel model) {
		if (model.getModelType() == StepEnum.BASIC) {
			this.model = (BasicProfileModel) model;
			return;
		} else {
			throw new ClassCastException();
		}
	}

	@Override
	public void createNewEditPanelByDefaultValue() {
		//一時保存のデータをセット
		if (model.hasSavedData()) {
			//保存データからデフォルト値セット。
			this.model.prepareNewTemporayFromSavedData();
			throw new IllegalStateException();
		} else {
			//デフォルト値からセット。
			this.model.prepareNewTemporayByDefaultValue();
			// The panel must exist before createNewTextFields runs, because the fields are built
			// into this panel's text-field sub-panel.
			this.panel = new BasicProfileInternalPanel();
			BasicProfileInternalPanel.TextFieldsPanel text_fields_panel = this.createNewTextFields();
			// The fields must be created before these calls; they show the temporary data that
			// prepareNewTemporayByDefaultValue just filled.
			this.min_age_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMinTreeAge());
			this.max_age_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMaxTreeAge());
			this.min_h_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMinWoodHeight());
			this.max_h_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMaxWoodHeight());
			this.h_amount_text.setValue(this.model.getUnsavedBasicProfileDatabase().getCharactisticHeightAmount());
			this.setPanelLayout(text_fields_panel);
			panel.inputModel(this.model);
			this.editable = SetBooleanArg.REMAIN;
		}
		
	}

	@Override
	public void createNewEditPanelBySavedData() {
		//保存データからデフォルト値セット。
		this.model.prepareNewTemporayFromSavedData();
		// Same sequence as the default path, except that the temporary data is prepared from the
		// saved data, so the fields show the last saved values.
		this.panel = new BasicProfileInternalPanel();
		BasicProfileInternalPanel.TextFieldsPanel text_fields_panel = this.createNewTextFields();
		this.min_age_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMinTreeAge());
		this.max_age_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMaxTreeAge());
		this.min_h_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMinWoodHeight());
		this.max_h_text.setValue(this.model.getUnsavedBasicProfileDatabase().getMaxWoodHeight());
		this.h_amount_text.setValue(this.model.getUnsavedBasicProfileDatabase().getCharactisticHeightAmount());
		this.setPanelLayout(text_fields_panel);
		panel.inputModel(this.model);
		this.editable = SetBooleanArg.REMAIN;
		
	}

	/**
	 * Example: after a create call the flag is REMAIN, so setEditable(false) disables all five
	 * fields and the flag stays REMAIN. In SET_TRUE or SET_FALSE, no field changes and the flag
	 * follows the argument.
	 */
	@Override
	public void setEditable(boolean editable) {
		switch(this.editable) {
		case REMAIN:
			if (editable) {
				this.min_age_text.setEnabled(true);			
				this.max_age_text.setEnabled(true);
				this.min_h_text.setEnabled(true);
				this.max_h_text.setEnabled(true);
				this.h_amount_text.setEnabled(true);
			} else {
				this.min_age_text.setEnabled(false);			
				this.max_age_text.setEnabled(false);
				this.min_h_text.setEnabled(false);
				this.max_h_text.setEnabled(false);
				this.h_amount_text.setEnabled(false);
			}
			break;
		case SET_TRUE:
		case SET_FALSE:
			if (editable) {
				this.editable = SetBooleanArg.SET_TRUE;
			} else {
				this.editable = SetBooleanArg.SET_FALSE;
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public BasicProfileInternalPanel getEditPanel() {
		return this.panel;
	}
	
	/**
	 * Replaces all five field references with new objects, so any earlier values are lost; callers
	 * set the values afterwards.
	 */
	private BasicProfileInternalPanel.TextFieldsPanel createNewTextFields() {
		//内容物を定義
		BasicProfileInternalPanel.TextFieldsPanel result_panel = this.panel.getTextFieldsPanel();
		final String font_name = "Serif";
		final int font_style = Font.PLAIN;
		
		//年令のテキスト
		JPanel age_extends_panel = new JPanel();
		JLabel min_age_label = new JLabel("min age: ");
		this.min_age_text = NumTextFieldBuilder.createNewDoubleInputField(0, 0, 0);
		this.min_age_text.setMaxCharAmount(10);
		this.min_age_text.setMaximumSize(new Dimension(200, 50));
		// The minimum age field is made read-only whatever the flag is; the minimum height field
		// below is treated the same way.
		this.min_age_text.setEditable(false);
		this.min_age_text.setFont(new Font(font_name, font_style, 20));
		JLabel max_age_label = new JLabel("max age: ");
		this.max_age_text = NumTextFieldBuilder.createNewDoubleInputField(100, 2, 1000);
		this.max_age_text.setMaxCharAmount(10);
		this.max_age_text.setMaximumSize(new Dimension(200, 50));
		// Only SET_FALSE makes this field read-only; REMAIN and SET_TRUE both leave it editable.
		if (this.editable == SetBooleanArg.SET_FALSE) {
			this.max_age_text.setEditable(false);
		} else {
			this.max_age_text.setEditable(true);
		}		
		this.max_age_text.setFont(new Font(font_name, font_style, 20));
		age_extends_panel.setLayout(new BoxLayout(age_extends_panel, BoxLayout.X_AXIS));
		age_extends_panel.add(min_age_label);
		age_extends_panel.add(this.min_age_text);
		age_extends_panel.add(max_age_label);
		age_extends_panel.add(this.max_age_text);
	
		//樹高のテキスト
		JPanel h_extends_panel = new JPanel();
		JLabel min_h_label = new JLabel("min height: ");
		this.min_h_text = NumTextFieldBuilder.createNewDoubleInputField(0, 0, 0);
		this.min_h_text.setMaxCharAmount(10);
		this.min_h_text.setMaximumSize(new Dimension(200, 50));
		this.min_h_text.setEditable(false);
		this.min_h_text.setFont(new Font(font_name, font_style, 20));
		JLabel max_h_label = new JLabel("max height: ");
		this.max_h_text = NumTextFieldBuilder.createNewDoubleInputField(5, 0.1, 100);
		this.max_h_text.setMaxCharAmount(10);
		this.max_h_text.setMaximumSize(new Dimension(200, 50));
		if (this.editable == SetBooleanArg.SET_FALSE) {
			this.max_h_text.setEditable(false);
		} else {
			this.max_h_text.setEditable(true);
		}		
		this.max_h_text.setFont(new Font(font_name, font_style, 20));
		h_extends_panel.setLayout(new BoxLayout(h_extends_panel, BoxLayout.X_AXIS));
		h_extends_panel.add(min_h_label);
		h_extends_panel.add(this.min_h_text);
		h_extends_panel.add(max_h_label);
		h_extends_panel.add(this.max_h_text);
		
		//H-H2曲線における等分割数
		
		JPanel h_amount_panel = new JPanel();
		JLabel h_amount_label = new JLabel("characteristic height amount: ");
		this.h_amount_text = NumTextFieldBuilder.createNewIntegerInputField(2, 2, 5);
		this.h_amount_text.setMaxCharAmount(10);
		this.h_amount_text.setMaximumSize(new Dimension(200, 50));
		if (this.editable == SetBooleanArg.SET_FALSE) {
			this.h_amount_text.setEditable(false);
		} else {
			this.h_amount_text.setEditable(true);
		}		
		this.h_amount_text.setFont(new Font(font_name, font_style, 20));
		h_amount_panel.setLayout(new BoxLayout(h_amount_panel, BoxLayout.X_AXIS));
		h_amount_panel.add(h_amount_label);
		h_amount_panel.add(this.h_amount_text);
		
		//レイアウト整理
		result_panel.setDoubleTextFields(this.min_age_text, this.max_age_text, this.min_h_text, this.max_h_text);
		result_panel.setIntegerTextFields(this.h_amount_text);
		result_panel.setLayout(new BoxLayout(result_panel, BoxLayout.Y_AXIS));
		result_panel.add(age_extends_panel);
		// The glue between the three rows takes up the spare vertical space of the Y-axis box.
		result_panel.add(Box.createGlue());
		result_panel.add(h_extends_panel);
		result_panel.add(Box.createGlue());
		result_panel.add(h_amount_panel);
		
		return result_panel;
	}
	
	/**
	 * Puts the text-field sub-panel in the centre of a BorderLayout with gaps of 5 and 10, and
	 * sets both the preferred size and the current size to 1000 by 500.
	 */
	private void setPanelLayout(JPanel text_fields) {
		//サイズ
		final Dimension dim = new Dimension(1000, 500);
		
		//パネル作成
		BorderLayout layout_manage = new BorderLayout(5, 10);
		this.panel.setLayout(layout_manage);
		this.panel.add(text_fields, BorderLayout.CENTER);
		this.panel.setPreferredSize(dim);
		this.panel.setSize(dim);
		
	}
	
	

}
