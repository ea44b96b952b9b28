/*
 * Describes the pointer leaving, tagged MOUSE_EXIT, with the operation kind and the x and y
 * coordinates. There is no explicit constructor, so Java supplies a public default one and code
 * outside the package can create it.
 */
package calverio.curve_editor.controller_event;

public class CtrlrMouseExitEvent extends AbstractCtrlrMouseEvent {
    private MouseOperate mouse_operate;
    private int x_coor, y_coor;
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.MOUSE_EXIT;
    }
    @Override
    public CtrlrMouseExitEvent duplicate() {
        CtrlrMouseExitEvent result = new CtrlrMouseExitEvent();
        result.setMouseOperate(mouse_operate);
        result.setMouseCoor(x_coor, y_coor);
        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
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
        // No button is stored for an exit, so this always returns 0 and duplicate has no button to
        // copy.
        return 0;
    }
    void setMouseOperate(MouseOperate mouse_operate) {
        this.mouse_operate = mouse_operate;
    }
    void setMouseCoor(int x_coor, int y_coor) {
        this.x_coor = x_coor;
        this.y_coor = y_coor;
    }
}
