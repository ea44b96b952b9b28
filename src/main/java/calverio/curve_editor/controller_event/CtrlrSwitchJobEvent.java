/*
 * Signals a job switch under SWITCH_JOB and records whether Alt was held; the flag defaults to
 * false, and duplicate passes it to the copy.
 */
package calverio.curve_editor.controller_event;

public class CtrlrSwitchJobEvent extends MonomerEvent {
    /**
     * Set by the keyboard factory from the key input that caused the switch.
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
        result.setAltPressed(alt_pressed);
        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    /**
     * Code outside the package can only read this flag, since the setter is package-private.
     */
    public boolean altPressed() {
        return alt_pressed;
    }
    void setAltPressed(boolean alt_pressed) {
        this.alt_pressed = alt_pressed;
    }
}
