/*
 * Wires one angular-shape model to a new edit-panel manager and page panel. inputStepState and
 * inputModel must be called before build, and the getters return null until build has run.
 */
package zalneza.ang_shape;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import zalneza.PagePanelBuilder;

import meltaren.models.AngularShapeModel;
import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class AngularShapePanelBuilder extends PagePanelBuilder {
    
    private AngularShapeModel model;
    private AngularShapeEditPanelManager edit_panel_manager;
    private AngularShapePanel page_panel;
    
    @Override
    public void inputModel(WoodDesignModel model) {
        // Only a model reporting ANGULAR_SHAPE is accepted; any other raises
        // IllegalArgumentException.
        if (model.getModelType() == StepEnum.ANGULAR_SHAPE) this.model = (AngularShapeModel) model;
        else throw new IllegalArgumentException();
    }

    @Override
    public void build() {
        edit_panel_manager = new AngularShapeEditPanelManager();
        edit_panel_manager.inputModel(model);
        // The step comes from inputStepState; without that earlier call it is null here.
        page_panel = new AngularShapePanel(step, edit_panel_manager);
        setLayout();
        // An empty placeholder stays until prepareUIWhenSwitch installs the real edit panel.
        page_panel.setContainUI(new JPanel());
    }
    
    // contains button panel from top to bottom: button panel, edit panel, confirm buttons
    private void setLayout() {
        BorderLayout layout_manage = new BorderLayout(5, 10);
        page_panel.setLayout(layout_manage);
    }
    
    @Override
    public AngularShapeEditPanelManager getEditPanelManager() {
        return edit_panel_manager;
    }
    
    @Override
    public AngularShapePanel getPagePanel() {
        return page_panel;
    }

}
