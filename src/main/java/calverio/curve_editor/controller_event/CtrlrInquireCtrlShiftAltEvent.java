/*
 * Carries a snapshot of the Ctrl, Shift and Alt modifier states under the INQUIRE_CTRL_SHIFT_ALT
 * type; setKeyPressed sets the three flags together and each has its own getter.
 */
package calverio.curve_editor.controller_event;

public class CtrlrInquireCtrlShiftAltEvent extends MonomerEvent {
    private boolean ctrl_pressed,
                    shift_pressed,
                    alt_pressed;
    CtrlrInquireCtrlShiftAltEvent() {}
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.INQUIRE_CTRL_SHIFT_ALT;
    }
    @Override
    public CtrlrInquireCtrlShiftAltEvent duplicate() {
        CtrlrInquireCtrlShiftAltEvent result = new CtrlrInquireCtrlShiftAltEvent();
        // The copy receives all three flags in one call, so its getters answer exactly as the
        // original's do.
        result.setKeyPressed(ctrl_pressed, shift_pressed, alt_pressed);
        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return false;
    }
    public void setKeyPressed(boolean ctrl_pressed, boolean shift_pressed, boolean alt_pressed) {
        this.ctrl_pressed = ctrl_pressed;
        this.shift_pressed = shift_pressed;
        this.alt_pressed = alt_pressed;
    }
    public boolean isCtrlPressed() {
        return ctrl_pressed;
    }
    public boolean isShiftPressed() {
        return shift_pressed;
    }
    public boolean isAltPressed() {
        return alt_pressed;
    }
}
