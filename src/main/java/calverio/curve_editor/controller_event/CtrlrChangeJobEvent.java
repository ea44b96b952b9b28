package calverio.curve_editor.controller_event;

/**
 * Sent when the current job changes, so that the statuses of the job being left can end their
 * work. Its type is CHANGE_JOB_TO_EDIT or CHANGE_JOB_TO_ADJUST_SCALE.
 */
public class CtrlrChangeJobEvent extends MonomerEvent {
    private final ControllerEventType change_type;
    CtrlrChangeJobEvent(ControllerEventType change_type) {
        this.change_type = change_type;
    }
    @Override
    public ControllerEventType getEventType() {
        return change_type;
    }
    @Override
    public CtrlrChangeJobEvent duplicate() {
        return new CtrlrChangeJobEvent(change_type);
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
}
