/*
 * Holds one mouse action tagged MOUSE_CONTEXT_MENU: the operation kind, the x and y coordinates
 * and the button number. Its fields and methods match CtrlrMouseAdjustScaleEvent, and only the
 * reported event type differs. The fields are filled by package-private setters, read through the
 * AbstractCtrlrMouseEvent getters and copied by duplicate.
 */
package calverio.curve_editor.controller_event;

public class CtrlrMouseTriggerContextMenuEvent extends AbstractCtrlrMouseEvent {
    private MouseOperate mouse_operate;
    private int x_coor, y_coor,
                mouse_button;
    CtrlrMouseTriggerContextMenuEvent() {}
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.MOUSE_CONTEXT_MENU;
    }
    @Override
    public CtrlrMouseTriggerContextMenuEvent duplicate() {
        CtrlrMouseTriggerContextMenuEvent result = new CtrlrMouseTriggerContextMenuEvent();
        // Button, coordinates and operation are copied through the same setters a producer uses,
        // so the duplicate's getters return the same values.
        result.setMouseButton(mouse_button);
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
