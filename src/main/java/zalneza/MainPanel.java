/*
 * Main page of the step sequence, showing four buttons that open the design steps in order. Each
 * button's enabled state follows the completed step read from the shared GUIStepState, so
 * finishing one step unlocks the next button. The constructor creates the buttons and then calls
 * prepareUIWhenSwitch, which re-adds them and re-evaluates the enabled states. The page reports
 * NONE as its step, which is the key MainWindow uses to show it first, and it keeps no data of its
 * own.
 */
package zalneza;

import javax.swing.JButton;
import javax.swing.JPanel;

import meltaren.step_gradation.StepEnum;

/**
 * Main page panel, which shows model's choosing step
 */
public class MainPanel extends PagePanel {

    /**
     * Shared step state; adjustActiveButtons reads it each time the page is prepared, so progress
     * made on other pages shows here.
     */
    GUIStepState step;

    JButton basic_but;
    JButton age_speed_but;
    JButton ang_shape_but;
    JButton preview_but;

    public MainPanel(GUIStepState step) {
        this.step = step;
        basic_but = new JButton("Edit Basic Profile");
        age_speed_but = new JButton("Edit Radial Grow Speed");
        ang_shape_but = new JButton("Edit Angular Shape");
        preview_but = new JButton("Preview And Output");
        // Action commands equal the labels, so a listener can tell the buttons apart by command
        // string alone.
        basic_but.setActionCommand("Edit Basic Profile");
        age_speed_but.setActionCommand("Edit Radial Grow Speed");
        ang_shape_but.setActionCommand("Edit Angular Shape");
        preview_but.setActionCommand("Preview And Output");
        // Must run after the four buttons exist, because it adds them to the panel and sets their
        // enabled states.
        prepareUIWhenSwitch();
    }

    @Override
    public StepEnum getContainType() {
        return StepEnum.NONE;
    }

    @Override
    protected void prepareUIWhenSwitch() {
        // Clearing first keeps repeated switches to this page from adding the same buttons twice.
        removeAll();
        add(basic_but);
        add(age_speed_but);
        add(ang_shape_but);
        add(preview_but);
        adjustActiveButtons();
    }

    @Override
    protected void adjustActiveButtons() {
        // Each completed step enables one more button: for example BASIC enables basic and radial
        // speed only, while ANGULAR_SHAPE and PREVIEW_OUTPUT both enable all four.
        switch (step.getCompleteStep()) {
            case NONE:
                basic_but.setEnabled(true);
                age_speed_but.setEnabled(false);
                ang_shape_but.setEnabled(false);
                preview_but.setEnabled(false);
                break;
            case BASIC:
                basic_but.setEnabled(true);
                age_speed_but.setEnabled(true);
                ang_shape_but.setEnabled(false);
                preview_but.setEnabled(false);
                break;
            case RADIAL_SPEED:
                basic_but.setEnabled(true);
                age_speed_but.setEnabled(true);
                ang_shape_but.setEnabled(true);
                preview_but.setEnabled(false);
                break;
            case ANGULAR_SHAPE:
                basic_but.setEnabled(true);
                age_speed_but.setEnabled(true);
                ang_shape_but.setEnabled(true);
                preview_but.setEnabled(true);
                break;
            case PREVIEW_OUTPUT:
                basic_but.setEnabled(true);
                age_speed_but.setEnabled(true);
                ang_shape_but.setEnabled(true);
                preview_but.setEnabled(true);
                break;
        }
    }

    @Override
    protected void setContainUI(JPanel contains_ui) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public boolean hasData() {
        // The main page never holds editable data.
        return false;
    }

    @Override
    public void saveData() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public void unadoptData() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public void clearData() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

}
