package calverio.curve_editor.settings;

/**
 * The constructor assigns every default again, so its values win over the field initializers;
 * change both together.
 */
public class MouseEditSplineSettings {
    private boolean enable_mouse_edit;

    // how a curve gets selected by the mouse
    private SplineSelectMethod spline_select_method;

    // how close between cursors and node, the node is considered to be pointed
    private int node_press_tolerance = 20;

    private int active_curve_press_tolerance = 18;

    // how close between cursors and curve, the curve is considered to be selected
    private int curve_press_tolerance = 4;

    // when user press and hold mouse, dragging the node to make its position changed
    // point_shift_gap is something like precision, how much step user can drag
    private int point_shift_gap = 1;

    private int select_spline_time_delay;

    private boolean show_node_pointed;

    private boolean deselect_node_when_switch_nonactive_spline = false;

    private boolean plural_select_node = false;

    // possible editable operations for terminal nodes
    public enum TerminalNodeEditable{
        AVAILABLE, ONLY_VALUE, NON_AVAILABLE
    }

    private TerminalNodeEditable terminal_node_editable;

    private boolean deselect_spline_when_pressed_on_blank_space = false;

    public enum SplineSelectMethod{
        PASS_THROUGH_AND_PRESS,
        PRESS,
    }

    public MouseEditSplineSettings(){
        enable_mouse_edit = true;
        node_press_tolerance = 20;
        active_curve_press_tolerance = 18;
        curve_press_tolerance = 4;
        point_shift_gap = 1;
        select_spline_time_delay = 200;
        show_node_pointed = true;
        deselect_node_when_switch_nonactive_spline = false;
        plural_select_node = false;
        terminal_node_editable = TerminalNodeEditable.NON_AVAILABLE;
        deselect_spline_when_pressed_on_blank_space = false;

        spline_select_method = SplineSelectMethod.PASS_THROUGH_AND_PRESS;
    }

    public boolean isDeselectNodeWhenSwitchNonactiveSpline(){
        return deselect_node_when_switch_nonactive_spline;
    }

    public boolean isPluralSelectNode(){
        return plural_select_node;
    }

    public void setSplineSelectMethod(SplineSelectMethod spline_select_method){
        this.spline_select_method = spline_select_method;
    }

    public boolean isMouseEditEnable(){
        return enable_mouse_edit;
    }

    public boolean isDeselectAllSplineIfPressedOnBlankSpace(){
        // With PASS_THROUGH_AND_PRESS this always reports false whatever the stored flag says; the
        // flag only takes effect with PRESS.
        if (spline_select_method == SplineSelectMethod.PASS_THROUGH_AND_PRESS) return false;
        return deselect_spline_when_pressed_on_blank_space;
    }

    public SplineSelectMethod getSplineSelectMethod(){
        return spline_select_method;
    }

    public boolean isShowNodePointed(){
        return show_node_pointed;
    }

    public int getNodePressTolerance(){
        return node_press_tolerance;
    }

    public int getActiveCurvePressTolerance(){
        return active_curve_press_tolerance;
    }

    public int getCurvePressTolerance(){
        return curve_press_tolerance;
    }

    public int getPointShiftGap(){
        return point_shift_gap;
    }
}
