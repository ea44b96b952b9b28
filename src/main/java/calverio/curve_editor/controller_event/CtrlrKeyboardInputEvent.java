/*
 * Records one keyboard key code and whether the key went down or up, reported as KEYBOARD_INPUT;
 * the setters are package-private, so only code in this package fills it in.
 */
package calverio.curve_editor.controller_event;

public class CtrlrKeyboardInputEvent extends AbstractCtrlrKeyboardEvent {
    private int key;
    private boolean is_press;
    CtrlrKeyboardInputEvent() {}
    @Override
    public CtrlrKeyboardInputEvent duplicate() {
        CtrlrKeyboardInputEvent result = new CtrlrKeyboardInputEvent();
        result.setKey(key);
        result.setIsPressed(is_press);
        return result;
    }
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.KEYBOARD_INPUT;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    @Override
    public boolean isPress() {
        return is_press;
    }
    @Override
    public int getKey() {
        return key;
    }
    void setIsPressed(boolean is_press) {
        this.is_press = is_press;
    }
    void setKey(int key) {
        this.key = key;
    }
}
