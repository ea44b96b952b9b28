/*
 * Builds the preview-and-output edit panel from a PreviewAndOutputModel. The panel holds a density
 * viewer fed with the model's ring shape and growth speed data, a file-name-base text field and an
 * Output button. inputModel must run first, because every build step reads the model.
 * createNewEditPanelByDefaultValue then makes a fresh PreviewInternalPanel, lays the three parts
 * out in it and hands it the model. The button's listener reaches the model through that panel: it
 * saves the typed name with panel.saveData and then calls excuteOutput.
 */
package zalneza.preview;

import calverio.coordinate_sys.ViewerPolarMapping;
import calverio.wood_density_viewer.WoodSectionCompleteDensityViewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.io.UncheckedIOException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import library.flow_control.SetBooleanArg;

import zalneza.EditPanelManager;

import meltaren.models.PreviewAndOutputModel;
import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class PreviewEditPanelManager implements EditPanelManager{

	private PreviewInternalPanel panel;

	private WoodSectionCompleteDensityViewer density_viewer;
	
	private JTextField file_name_base_text;
	
	private JButton output_button;

	private ActionListener listener;
	
	private PreviewAndOutputModel model;
		
	private SetBooleanArg editable = SetBooleanArg.REMAIN;

	@Override
	public void inputModel(WoodDesignModel model) {
		// Only a model whose type is PREVIEW_OUTPUT is accepted; any other type throws
		// ClassCastException before the cast, so the field keeps its earlier value.
		if (model.getModelType() == StepEnum.PREVIEW_OUTPUT)this.model = (PreviewAndOutputModel) model;
		else throw new ClassCastException();
	}

	@Override
	public void createNewEditPanelByDefaultValue() {
		if(model.hasSavedData()) {
			model.prepareNewTemporayFromSavedData();
			throw new IllegalStateException(); //通常では行わない.
		}
		
		model.prepareNewTemporayByDefaultValue();
		// Each call makes a new panel and new components, replacing those of any earlier build;
		// the panel must exist before createNewTextFields, which fills the panel's own file-name
		// sub-panel.
		panel = new PreviewInternalPanel();
		
		//output部
		output_button = createNewOutputButtons();
		
		//view部
		density_viewer = createNewViewDensityPanel();
		
		//生成, 位置合わせ
		setPanelLayout(density_viewer, createNewTextFields(), output_button);
		
		// The model is handed over after the layout; the Output listener reads it through
		// panel.getModel only when clicked, so it is set by then.
		panel.inputModel(model);
		editable = SetBooleanArg.REMAIN;
	}

	@Override
	public void createNewEditPanelBySavedData() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Puts the viewer in the centre, the file-name panel along the bottom and the Output button on
	 * the right, with 5-pixel horizontal and 10-pixel vertical gaps; the whole panel asks for 1000
	 * by 500 pixels.
	 */
	private void setPanelLayout(WoodSectionCompleteDensityViewer dens_viewer, PreviewInternalPanel.FileInfomationPanel file_info_panel, JButton output_but) {
		
		Dimension dim = new Dimension(1000, 500);
		BorderLayout layout_manage = new BorderLayout(5, 10);
		panel.setLayout(layout_manage);
	    panel.add(dens_viewer, BorderLayout.CENTER);
		panel.add(file_info_panel, BorderLayout.SOUTH);
		panel.add(output_but, BorderLayout.EAST);
		panel.setPreferredSize(dim);
		panel.setSize(dim);
	}
	
	/**
	 * Fills the panel's own FileInfomationPanel rather than a new one, and registers the text
	 * field with it, since PreviewInternalPanel.saveData reads the file name base from that
	 * registered field.
	 */
	private PreviewInternalPanel.FileInfomationPanel createNewTextFields() {
		PreviewInternalPanel.FileInfomationPanel result_panel = panel.getFileNamePanel();
		
		JPanel file_base_name_panel = new JPanel();
		JLabel file_base_name_label = new JLabel("file name base: ");
		file_name_base_text = createNewFileNameBaseTextField();
		// The field starts with example1, so an Output click without typing sends that as the file
		// name base.
		file_name_base_text.setText("example1");
	    // BoxLayout honours the maximum size, so along the X axis the field is held to 100 by 50
	    // pixels, even though its preferred size is 200 by 100.
	    file_name_base_text.setMaximumSize(new Dimension(100,50));
	    file_name_base_text.setEditable(true);
		file_name_base_text.setFont(new Font("Serif", Font.PLAIN, 20));
		
		file_base_name_panel.setLayout(new BoxLayout(file_base_name_panel, BoxLayout.X_AXIS));
		file_base_name_panel.add(file_base_name_label);
		file_base_name_panel.add(file_name_base_text);
		
		result_panel.setLayout(new BoxLayout(result_panel, BoxLayout.Y_AXIS));
		result_panel.add(file_base_name_panel);
		result_panel.setStringTextFields(file_name_base_text);

		return result_panel;
	}
	
	@Override
	public void setEditable(boolean editable) {
		switch(this.editable) {
		
		case REMAIN: 
			break; 
			
		case SET_TRUE:
		case SET_FALSE:
			if(editable)this.editable = SetBooleanArg.SET_TRUE;
			else this.editable = SetBooleanArg.SET_FALSE;
			break;
		
		}
	}

	private WoodSectionCompleteDensityViewer createNewViewDensityPanel() {
		Dimension dim = new Dimension(500, 500);
		WoodSectionCompleteDensityViewer result_viewer = new WoodSectionCompleteDensityViewer(dim);
		result_viewer.inputDatabase(model.getWoodRingShapeData(), model.getWoodGrowthSpeedData());
		// Origin at the centre, as the curve editor's polar viewer has it; setMapping fits the unit
		// size to the design.
		ViewerPolarMapping mapping = new ViewerPolarMapping();
		// With the 500 by 500 size the origin lands at screen point (250, 250); for an odd size
		// the integer division drops the half pixel.
		mapping.setOriginAtScreen(dim.width / 2, dim.height / 2);
		result_viewer.setMapping(mapping);
		return result_viewer;
	}
	
	private JTextField createNewFileNameBaseTextField() {
		JTextField field = new JTextField();
		Dimension dim = new Dimension(200, 100);
		field.setPreferredSize(dim);
		field.setSize(dim);
		return field;
	}
	
	private JButton createNewOutputButtons() {
		JButton button = new JButton("Output");
		Dimension dim = new Dimension(350, 200);
		button.setPreferredSize(dim);
		button.setSize(dim);
		// The lambda reads the panel field when the button is clicked, not when it is built, so it
		// always acts on the panel of the latest build.
		createAndInitialListener();
		button.addActionListener(listener);
		return button;
	}
	
	private void createAndInitialListener() {
		// The text is saved into the model before the output runs, so the output uses the name
		// currently typed. A failed output is told to the user.
		listener = e ->{
			//現状の設定を保存
			panel.saveData();
			try {
				panel.getModel().excuteOutput();
			} catch (UncheckedIOException ex) {
				// Only UncheckedIOException is caught, and the dialog shows its cause; saveData
				// runs outside the try, so anything it throws leaves the listener.
				JOptionPane.showMessageDialog(panel, "Output failed: " + ex.getCause(), "Output", JOptionPane.ERROR_MESSAGE);
			}
		};
	}
	
	@Override
	public PreviewInternalPanel getEditPanel() {
		// Null until the first build has run.
		return this.panel;
	}

}
