/*
 * Holds one mouse action tagged MOUSE_ADJUST_SCALE: the operation kind, the x and y coordinates
 * and the button number. Values enter through package-private setters and leave through the
 * AbstractCtrlrMouseEvent getters, and duplicate builds a separate event holding the same values.
 */
package calverio.curve_editor.controller_event;

public class CtrlrMouseAdjustScaleEvent extends AbstractCtrlrMouseEvent {
    private MouseOperate mouse_operate;
    private int x_coor, y_coor,
                mouse_button;
    CtrlrMouseAdjustScaleEvent() {}
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.MOUSE_ADJUST_SCALE;
    }
    @Override
    public CtrlrMouseAdjustScaleEvent duplicate() {
        CtrlrMouseAdjustScaleEvent result = new CtrlrMouseAdjustScaleEvent();
        result.setMouseButton(mouse_button);
        // The int fields are copied by value, so changing the copy's coordinates or button later
        // leaves this event untouched.
        result.setMouseCoor(x_coor, y_coor);
        result.setMouseOperate(mouse_operate);
        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    void setMouseOperate(MouseOperate mouse_operate) {
        this.mouse_operate = mouse_operate;
    }
    void setMouseCoor(int x_coor, int y_coor) {
        this.x_coor = x_coor;
        this.y_coor = y_coor;
    }
    void setMouseButton(int mouse_button) {
        this.mouse_button = mouse_button;
    }
    @Override
    public MouseOperate getMouseOperateType() {
        return mouse_operate;
    }
    @Override
    public int getMouseXCoor() {
        return x_coor;
    }
    @Override
    public int getMouseYCoor() {
        return y_coor;
    }
    @Override
    public int getMouseInputButton() {
        return mouse_button;
    }
}
