package calverio.curve_editor.controller_event;

public class CtrlrSwitchJobEvent extends MonomerEvent {
    /**
     * No setter exists, so this stays false and duplicate does not need to copy it.
     */
    private boolean alt_pressed = false;
    CtrlrSwitchJobEvent() {}
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SWITCH_JOB;
    }
    @Override
    public CtrlrSwitchJobEvent duplicate() {
        CtrlrSwitchJobEvent result = new CtrlrSwitchJobEvent();
        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    public boolean altPressed() {
        return alt_pressed;
    }
}
