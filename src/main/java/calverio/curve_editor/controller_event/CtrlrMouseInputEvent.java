/*
 * Base mouse event that stores the operation kind, the coordinates and the button number under
 * MOUSE_INPUT. CtrlrMouseEditEvent and CtrlrMouseReleaseEvent extend it; the fields stay private
 * here, and subclasses reach them only through the getters and the package-private setters.
 */
package calverio.curve_editor.controller_event;

public class CtrlrMouseInputEvent extends AbstractCtrlrMouseEvent {
    private MouseOperate mouse_operate;
    private int x_coor, y_coor,
                mouse_button;
    CtrlrMouseInputEvent() {}
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.MOUSE_INPUT;
    }
    @Override
    public CtrlrMouseInputEvent duplicate() {
        CtrlrMouseInputEvent result = new CtrlrMouseInputEvent();
        result.setMouseInputButton(mouse_button);
        result.setMouseCoor(x_coor, y_coor);
        result.setMouseOperate(mouse_operate);
        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        // This class returns false, while CtrlrMouseEditEvent and CtrlrMouseReleaseEvent override
        // it to return true.
        return false;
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
    void setMouseOperate(MouseOperate mouse_operate) {
        this.mouse_operate = mouse_operate;
    }
    void setMouseCoor(int x_coor, int y_coor) {
        this.x_coor = x_coor;
        this.y_coor = y_coor;
    }
    void setMouseInputButton(int mouse_button) {
        this.mouse_button = mouse_button;
    }
}
