/*
 * Extends the plain mouse input event with what the pointer is over and with button state. The
 * pointer part is a MouseEditPointingState, a spline name and a primary node index; the button
 * part is the pressed state of the left, middle and right buttons. It reports MOUSE_EDIT and,
 * unlike its parent, returns true from isThisEventAdjustStatus; duplicate copies both the
 * inherited and the added fields.
 */
package calverio.curve_editor.controller_event;

import calverio.curve_editor.controller.CtrlrMouseEditPositionStatus.MouseEditPointingState;

public class CtrlrMouseEditEvent extends CtrlrMouseInputEvent {
    private boolean left_pressed, middle_pressed, right_pressed;
    private MouseEditPointingState mouse_pos_state;
    private String pointing_spline_name;
    private int pointing_prim_node_ind;
    CtrlrMouseEditEvent() {}
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.MOUSE_EDIT;
    }
    @Override
    public CtrlrMouseEditEvent duplicate() {
        CtrlrMouseEditEvent result = new CtrlrMouseEditEvent();
        // The parent's fields are private, so they are carried over through its getters and its
        // package-private setters.
        result.setMouseInputButton(getMouseInputButton());
        result.setMouseCoor(getMouseXCoor(), getMouseYCoor());
        result.setMouseOperate(getMouseOperateType());

        // The spline name and node index are always set as a pair, and the copy shares the same
        // name string rather than a new one.
        result.setMousePointingSplineAndNode(pointing_spline_name, pointing_prim_node_ind);
        result.setMousePointingState(mouse_pos_state);

        result.setMouseButtonPressed(left_pressed, middle_pressed, right_pressed);

        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    public MouseEditPointingState getMousePointingState() {
        return mouse_pos_state;
    }
    public String getMousePosPointingSplineName() {
        return pointing_spline_name;
    }
    public int getMousePosPointingNodeIndex() {
        return pointing_prim_node_ind;
    }
    public boolean isLeftPressed() {
        return left_pressed;
    }
    public boolean isMiddlePressed() {
        return middle_pressed;
    }
    public boolean isRightPressed() {
        return right_pressed;
    }
    void setMousePointingState(MouseEditPointingState mouse_pos_state) {
        this.mouse_pos_state = mouse_pos_state;
    }
    void setMousePointingSplineAndNode(String spline_name, int node_ind) {
        this.pointing_spline_name = spline_name;
        this.pointing_prim_node_ind = node_ind;
    }
    void setMouseButtonPressed(boolean left_pressed, boolean middle_pressed, boolean right_pressed) {
        this.left_pressed = left_pressed;
        this.middle_pressed = middle_pressed;
        this.right_pressed = right_pressed;
    }
}
