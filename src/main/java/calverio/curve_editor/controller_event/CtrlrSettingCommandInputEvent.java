/*
 * An event without fields of its own that identifies itself as
 * ControllerEventType.SETTING_COMMAND_INPUT; it extends MonomerEvent directly rather than a
 * settings base class.
 */
package calverio.curve_editor.controller_event;

public class CtrlrSettingCommandInputEvent extends MonomerEvent {
    @Override
    public MonomerEvent duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SETTING_COMMAND_INPUT;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
