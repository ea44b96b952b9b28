/*
 * Receives mouse, key and spline commands, prints a tag for each one on standard output, forwards
 * it to the matching start status and then repaints the viewer. The builder must call
 * inputCurveViewrAndDatabase, inputTools and inputStatus before any input arrives, because every
 * handler reaches through those fields.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.viewer.CurveEditorViewer;

import library.flow_control.SetBooleanArg;
import library.scalar_spline_function.AbstractScalarSplineFunction;

public class CurveEditorController {

    private CtrlrMouseStartStatus mouse_start_status;
    private CtrlrKeyStartStatus key_start_status;
    private CtrlrCommandSplineStartStatus spline_start_status;
    private CtrlrFinishStatus finish_status;
    private BehaviorMoveSplineNode move_spline_tool;
    private BehaviorSwitchCurrentJob switch_job_tool;
    private ConcludeMousePointing judge_mouse_pointing;
    private CurveEditorModel model;
    private CurveEditorViewer viewer;

    /**
     * Package-private, so only classes in this package, such as the builder, can create
     * controllers.
     */
    CurveEditorController() {
        
    }

    protected void inputCurveViewrAndDatabase(CurveEditorViewer viewer, CurveEditorModel model) {
        this.viewer = viewer;
        this.model = model;
    }

    protected void inputTools(ConcludeMousePointing judge_mouse_pointing, BehaviorSwitchCurrentJob switch_job_tool, BehaviorMoveSplineNode move_spline_tool) {
        this.judge_mouse_pointing = judge_mouse_pointing;
        this.switch_job_tool = switch_job_tool;
        this.move_spline_tool = move_spline_tool;
    }

    protected void inputStatus(CtrlrMouseStartStatus mouse_status, CtrlrKeyStartStatus key_status, CtrlrCommandSplineStartStatus spline_status, CtrlrFinishStatus finish_status) {
        this.mouse_start_status = mouse_status;
        this.key_start_status = key_status;
        this.spline_start_status = spline_status;
        this.finish_status = finish_status;
    }

    public void mousePressed(int int_x, int int_y, int mouse_button) {
        // "\033[32m" turns the terminal text green and "\033[0m" resets it; every input handler
        // below prints its tag the same way.
        System.out.println("\033[32minput press\033[0m");
        mouse_start_status.mousePressed(int_x, int_y, mouse_button);
        viewer.repaint();
    }

    public void mouseReleased(int int_x, int int_y, int mouse_button) {
        System.out.println("\033[32minput release\033[0m");
        mouse_start_status.mouseReleased(int_x, int_y, mouse_button);
        viewer.repaint();
    }

    /**
     * This is the one handler that skips the repaint, and it does not forward mouse_button.
     */
    public void mouseMoved(int int_x, int int_y, int mouse_button) {
        System.out.println("\033[32minput move\033[0m");
        mouse_start_status.mouseMoved(int_x, int_y);
    }

    public void mouseDragged(int int_x, int int_y, int mouse_button) {
        System.out.println("\033[32minput drag\033[0m");
        mouse_start_status.mouseDragged(int_x, int_y, mouse_button);
        viewer.repaint();
    }

    public void mouseExited(int int_x, int int_y) {
        System.out.println("\033[32minput exit\033[0m");
        mouse_start_status.mouseExited(int_x, int_y);
        viewer.repaint();
    }

    /**
     * A press or release of a bound key (Ctrl, Alt, Shift, Delete); an alt press switches between
     * editing the nodes and adjusting the range.
     */
    public void keyInput(boolean press, int key) {
        System.out.println("\033[32minput key\033[0m");
        key_start_status.keyInput(press, key);
        viewer.repaint();
    }

    public void addSpline(String name, AbstractScalarSplineFunction spline) {
        System.out.println("\033[32minput new spline\033[0m");
        
        // The short form makes the new spline enabled, visible, selectable and editable, with
        // reference value 0.
        spline_start_status.addSpline(name, spline, true, true, true, true, 0);
        viewer.repaint();
    }
    
    /**
     * The long form lets the caller choose each flag and the reference value, which the
     * spline-management status later applies.
     */
    public void addSpline(String name, AbstractScalarSplineFunction spline, boolean enable, boolean visible, boolean selectable, boolean editable, double reference_value) {
        System.out.println("\033[32minput new spline\033[0m");
        
        spline_start_status.addSpline(name, spline, enable, visible, selectable, editable, reference_value);
        viewer.repaint();
    }

    public void deleteSpline(String name) {
        System.out.println("\033[32minput delete spline\033[0m");
        
        spline_start_status.removeSpline(name);
        viewer.repaint();
    }

    public void adjustSplineFlags(String name, SetBooleanArg enable, SetBooleanArg visible, SetBooleanArg selectable, SetBooleanArg editable) {
        System.out.println("\033[32madjust spline flags\033[0m");
        
        // The four flag arguments are passed unchanged to the spline start status.
        spline_start_status.adjustFlags(name, enable, visible, selectable, editable);
        viewer.repaint();
    }

}
