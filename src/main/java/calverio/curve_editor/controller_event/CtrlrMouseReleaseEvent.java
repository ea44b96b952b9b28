/*
 * A mouse input event that reports MOUSE_RELEASE and always gives MouseOperate.RELEASE as its
 * operation, whatever the inherited field holds.
 */
package calverio.curve_editor.controller_event;

public class CtrlrMouseReleaseEvent extends CtrlrMouseInputEvent {
    CtrlrMouseReleaseEvent() {}
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.MOUSE_RELEASE;
    }
    @Override
    public CtrlrMouseReleaseEvent duplicate() {
        CtrlrMouseReleaseEvent result = new CtrlrMouseReleaseEvent();
        result.setMouseInputButton(getMouseInputButton());
        // The operation is not copied because the override below fixes it to RELEASE for every
        // instance.
        result.setMouseCoor(getMouseXCoor(), getMouseYCoor());
        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    @Override
    public MouseOperate getMouseOperateType() {
        return MouseOperate.RELEASE;
    }
}
