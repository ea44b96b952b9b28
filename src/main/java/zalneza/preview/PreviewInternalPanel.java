/*
 * Holds the preview model and the file-name sub-panel; saveData copies the typed file name base
 * into the model as output settings and then commits the model's temporary data.
 */
package zalneza.preview;

import calverio.wood_density_viewer.WoodSectionCompleteDensityViewer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zalneza.EditPanel;

import meltaren.models.PreviewAndOutputModel;

public class PreviewInternalPanel extends EditPanel{

	private WoodSectionCompleteDensityViewer density_viewer;
	
    /**
     * Created together with the panel, so the manager can fill it through getFileNamePanel before
     * any text field is registered.
     */
    private PreviewInternalPanel.FileInfomationPanel file_name_panel = new PreviewInternalPanel.FileInfomationPanel();
	
    private JButton output_but;
	
	public void inputModel(PreviewAndOutputModel model) {
		this.model = model;
	}
	
	@Override
	public PreviewAndOutputModel getModel() {
		return (PreviewAndOutputModel) model;
	}
	
	public PreviewInternalPanel.FileInfomationPanel getFileNamePanel() {
		return file_name_panel;
	}
	
	@Override
	public void saveData() {

		// setStringTextFields must have run first, since the registered field is read here.
		getModel().setOutputSettings(file_name_panel.file_base_name_textfield.getText());
		getModel().saveDataFromTemporary();
	}

	@Override
	public void unadoptData() {
		
	}

	@Override
	public void clearData() {
	}
	
	class FileInfomationPanel extends JPanel {

		private JTextField file_base_name_textfield;
		
		public void setStringTextFields(JTextField file_base_name_textfield) {
			this.file_base_name_textfield = file_base_name_textfield;
		}
	}

}
