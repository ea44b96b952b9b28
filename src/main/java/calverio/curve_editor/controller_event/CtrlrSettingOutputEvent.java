/*
 * A settings event without fields of its own, typed SETTING_OUTPUT, that returns false from
 * isThisEventAdjustStatus.
 */
package calverio.curve_editor.controller_event;

public class CtrlrSettingOutputEvent extends AbstractCtrlrSettingEvent {
    @Override
    public MonomerEvent duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SETTING_OUTPUT;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return false;
    }
}
