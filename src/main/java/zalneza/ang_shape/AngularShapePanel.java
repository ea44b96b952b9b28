/*
 * Page for the angular-shape step. On each switch it asks the edit-panel manager for a panel built
 * from defaults or from saved data, depending on the completed step, and places an
 * OK/Cancel/Delete row below it. Save, unadopt and clear delegate to the current edit panel, drop
 * it, and move the shared step state forward or back. Each of these actions needs a prior
 * prepareUIWhenSwitch, since that call supplies edit_panel.
 */
package zalneza.ang_shape;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import zalneza.GUIStepState;
import zalneza.PagePanel;

import meltaren.step_gradation.SaveDataNotAcceptException;
import meltaren.step_gradation.StepEnum;
import meltaren.step_gradation.StepErrorException;

public class AngularShapePanel extends PagePanel {
    
    /**
     * Shared step state read to choose the panel and the buttons, and updated on save and clear.
     */
    GUIStepState step;
    
    private final AngularShapeEditPanelManager edit_panel_manager;
    /**
     * Set by setContainUI, then reset to null after a save, unadopt or clear.
     */
    private AngularShapeInternalPanel edit_panel;
    
    public AngularShapePanel(GUIStepState step, AngularShapeEditPanelManager edit_panel_manager) {
        this.step = step;
        this.edit_panel_manager = edit_panel_manager;
    }
    
    @Override
    public StepEnum getContainType() {
        return StepEnum.ANGULAR_SHAPE;
    }
    
    @Override
    protected void setContainUI(JPanel contains_ui) {
        // check the panel contains what information
        if (contains_ui instanceof AngularShapeInternalPanel){ 
            // Only an AngularShapeInternalPanel becomes the edit panel; any other panel is shown
            // without changing edit_panel.
            edit_panel = (AngularShapeInternalPanel) contains_ui;
            this.contains_ui = edit_panel;
        } else {
            this.contains_ui = contains_ui;
        }
    }

    @Override
    protected void prepareUIWhenSwitch() {
        removeAll();
        // RADIAL_SPEED means this step has no data yet, so defaults are used, while ANGULAR_SHAPE
        // reloads saved data; any value without a case keeps the previous contents and button row.
        switch (step.getCompleteStep()) {
            case NONE:
            case BASIC:
                // assert: do not have data
                throw new IllegalStateException();
            case RADIAL_SPEED:
                edit_panel_manager.createNewEditPanelByDefaultValue();
                edit_panel_manager.setEditable(true);
                setContainUI(edit_panel_manager.getEditPanel());
                prepareAcceptButtonsLayout();
                break;
            case ANGULAR_SHAPE:
                edit_panel_manager.createNewEditPanelBySavedData();
                edit_panel_manager.setEditable(true);
                setContainUI(edit_panel_manager.getEditPanel());
                prepareAcceptButtonsLayout();
                break;
        }
        // BorderLayout constraints rely on the layout set by AngularShapePanelBuilder.
        add(contains_ui, BorderLayout.CENTER);
        add(accept_ui, BorderLayout.SOUTH);
        contains_ui.setBackground(Color.green);
    }

    @Override
    protected void adjustActiveButtons() {
        // Delete is enabled only once ANGULAR_SHAPE is complete, matching clearData, which accepts
        // only that step.
        switch (step.getCompleteStep()) {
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
                ok_but.setEnabled(true);
                cancel_but.setEnabled(true);
                delete_but.setEnabled(false);
                back_but.setEnabled(false);
                break;
            case ANGULAR_SHAPE:
                ok_but.setEnabled(true);
                cancel_but.setEnabled(true);
                delete_but.setEnabled(true);
                back_but.setEnabled(false);
                break;
        }
    }

    @Override
    public boolean hasData() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveData() throws StepErrorException {
        // Saving is allowed from RADIAL_SPEED or ANGULAR_SHAPE, and success marks ANGULAR_SHAPE
        // complete. A rejected save keeps the step and edit_panel, and the page stays open.
        switch (step.getCompleteStep()) {
            case RADIAL_SPEED:
            case ANGULAR_SHAPE:
                try {
                    edit_panel.saveData();
                    // The step advances only after edit_panel.saveData returns without throwing.
                    step.setCompleteStep(StepEnum.ANGULAR_SHAPE);
                } catch (SaveDataNotAcceptException e) {
                    // A rejected save becomes StepErrorException, so the lines below are skipped.
                    throw new StepErrorException();
                }             
                this.edit_panel = null;
                break;
            default:
                throw new StepErrorException();
        }
    }

    @Override
    public void unadoptData() throws StepErrorException {
        switch (step.getCompleteStep()) {
            case RADIAL_SPEED:
            case ANGULAR_SHAPE:
                try {
                    edit_panel.unadoptData();
                } catch (SaveDataNotAcceptException e) {
                    throw new StepErrorException();
                }               
                this.edit_panel = null;
                break;
            default:
                throw new StepErrorException();
        }
    }

    @Override
    public void clearData() throws StepErrorException {
        switch (step.getCompleteStep()) {
            // Clearing moves the step back to RADIAL_SPEED, so the next switch builds a default
            // panel again.
            case ANGULAR_SHAPE:
                edit_panel.clearData();
                this.edit_panel = null;
                step.setCompleteStep(StepEnum.RADIAL_SPEED);
                break;
            default:
                throw new StepErrorException();
        }
    }
    
}
