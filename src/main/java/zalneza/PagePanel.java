package zalneza;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import meltaren.step_gradation.StepEnum;
import meltaren.step_gradation.StepErrorException;

/**
 * Abstract panel, which is basically shown in windows.
 * Users apply all actions through this panel.
 */
public abstract class PagePanel extends JPanel {
    
    /**
     * Set by subclasses through setContainUI. It is the body shown above the button row.
     */
    protected JPanel contains_ui;
    
    /* button panel, rebuilt according to step */
    protected JPanel accept_ui;
    /* Buttons which are utilized when model is at data adopt statement.
        That is, all the modification actions are on cache (temporary) data.
        User can choose whether to save the modification to model database.
    */
    protected JButton ok_but = new JButton("OK");
    protected JButton cancel_but = new JButton("Cancel");
    protected JButton delete_but = new JButton("Delete Data");
    protected JButton back_but = new JButton("Back");
    
    /**
     * Action commands equal the button labels, so listeners can match on either.
     */
    public PagePanel() {
        ok_but.setActionCommand("OK");
        cancel_but.setActionCommand("Cancel");
        delete_but.setActionCommand("Delete Data");
        back_but.setActionCommand("Back");
    }
    
    /**
     * Rebuilds this page for the current completed step. It is called whenever the page is
     * switched to.
     */
    protected abstract void prepareUIWhenSwitch();
    protected abstract void adjustActiveButtons();
    protected abstract void setContainUI(JPanel contains_ui);
    public abstract StepEnum getContainType();
    
    public abstract boolean hasData();
    public abstract void saveData() throws StepErrorException;
    public abstract void unadoptData() throws StepErrorException;
    public abstract void clearData() throws StepErrorException;
    
    /**
     * Replaces accept_ui with a new OK / Cancel / Delete row on each call. The subclass must add
     * it to the page itself. adjustActiveButtons runs last so the enabled state matches the
     * current step.
     */
    protected void prepareAcceptButtonsLayout() {
        accept_ui = new JPanel();
        BoxLayout layout_manage = new BoxLayout(accept_ui, BoxLayout.X_AXIS);
        accept_ui.setLayout(layout_manage);
        accept_ui.add(ok_but);
        accept_ui.add(cancel_but);
        accept_ui.add(delete_but);
        adjustActiveButtons();
    }
    
    /**
     * Same as the accept row, but holds only the Back button.
     */
    protected void prepareBackButtonLayout() {
        accept_ui = new JPanel();
        BoxLayout layout_manage = new BoxLayout(accept_ui, BoxLayout.X_AXIS);
        accept_ui.setLayout(layout_manage);
        accept_ui.add(back_but);
        adjustActiveButtons();
    }
    
}
