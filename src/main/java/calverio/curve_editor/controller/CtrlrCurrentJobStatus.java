/*
 * Tracks which job the editor is in and rewrites incoming queue events to match it. An inquiry
 * with MOUSE_INPUT, or a refresh with SWITCH_JOB, sets event_task. processRenewEvent then reads
 * event_task and the_state to build the event that continues the chain: a mouse event retyped for
 * the job, a job-change event, or FINISH. the_state lasts across events, while event_task holds
 * only the last decision, so a renew reflects whichever inquire or refresh call came last.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.ControllerKeyboardEventFactory;
import calverio.curve_editor.controller_event.ControllerMouseEventFactory;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.CtrlrMouseInputEvent;
import calverio.curve_editor.controller_event.CtrlrSwitchJobEvent;
import calverio.curve_editor.controller_event.QueueEvent;

public class CtrlrCurrentJobStatus extends AbstractControllerStatus {

    /**
     * Starts as EDITING. The only change in this class is a SWITCH_JOB refresh with alt pressed,
     * which toggles between EDITING and ADJUST_RANGE.
     */
    private JobState the_state = JobState.EDITING;
    /**
     * Stays null until the first inquire or refresh sets it. Switching on a null enum in
     * processRenewEvent throws NullPointerException.
     */
    private EventTaskState event_task;


    private ControllerOrdinaryEventFactory ordin_event_factory;
    private ControllerKeyboardEventFactory key_event_factory;
    private ControllerMouseEventFactory mouse_event_factory;

    /**
     * This class only ever assigns EDITING and ADJUST_RANGE. The other two values are only
     * compared against.
     */
    public static enum JobState {
        EDITING,
        ADJUST_RANGE,
        FILE_OPERATE,
        WAITING;
    }

    /**
     * Each value picks one branch of processRenewEvent: the mouse retype, one of the two
     * job-change events, or FINISH for NON_AVAILABLE.
     */
    public static enum EventTaskState {
        MOUSE_INPUT_INQUIRE_JOB,
        CHANGE_JOB_TO_EDITING,
        CHANGE_JOB_TO_ADJUSTING_RANGE,
        NON_AVAILABLE
    }


    CtrlrCurrentJobStatus(TransitionTable transition) {
        super(transition);
        ordin_event_factory = new ControllerOrdinaryEventFactory();
        key_event_factory = new ControllerKeyboardEventFactory();
        mouse_event_factory = new ControllerMouseEventFactory();

    }

    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.CURRENT_JOB;
    }

    @Override
    void processInquireOfStatus(QueueEvent event) {
        // The event type picks the branch. Any type other than MOUSE_INPUT is passed to
        // eventTypeInconsistency without setting event_task.
        switch (event.getEventType()) {
            case MOUSE_INPUT:
                CtrlrMouseInputEvent mouse_event = (CtrlrMouseInputEvent) event.getCurrent();
                mouseInquireOfStatus(mouse_event);
                // processRenewEvent reads this to reissue the mouse input as a MOUSE_EDIT event, or
                // as a MOUSE_ADJUST_SCALE event while the job is ADJUST_RANGE.
                event_task = EventTaskState.MOUSE_INPUT_INQUIRE_JOB;
                break;
            default:
                eventTypeInconsistency();
        }
    }

    private void mouseInquireOfStatus(CtrlrMouseInputEvent event) {

    }

    @Override
    void processRefreshStatus(QueueEvent event) {
        switch (event.getEventType()) {
            case KEYBOARD_INPUT:

                break;

            // Alt toggles between EDITING and ADJUST_RANGE. Without alt, or from FILE_OPERATE or
            // WAITING, the job stays and the event finishes.
            case SWITCH_JOB:
                CtrlrSwitchJobEvent switch_job_event = (CtrlrSwitchJobEvent) event.getCurrent();
                // Set before the checks, so the breaks inside the two if blocks are the only way
                // to pick another task.
                event_task = EventTaskState.NON_AVAILABLE;
                // Example: with the_state EDITING and alt pressed, the first block sets
                // ADJUST_RANGE and breaks out of the switch. Without that break the second block
                // would run and flip it straight back to EDITING.
                if (switch_job_event.altPressed() == true) {
                    if (the_state == JobState.EDITING) {
                        the_state = JobState.ADJUST_RANGE;
                        event_task = EventTaskState.CHANGE_JOB_TO_ADJUSTING_RANGE;
                        break;
                    }
                    if (the_state == JobState.ADJUST_RANGE) {
                        the_state = JobState.EDITING;
                        event_task = EventTaskState.CHANGE_JOB_TO_EDITING;
                        break;
                    }
                }
                break;
            default:
                eventTypeInconsistency();
        }
    }

    @Override
    void eventTypeInconsistency() {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    QueueEvent processRenewEvent(QueueEvent old_event) {
        // Each branch follows the same pattern: load the old event into a factory, assign the new
        // type, build an event of that type, then output it.
        switch (event_task) {
            case MOUSE_INPUT_INQUIRE_JOB:
                mouse_event_factory.inputEvent(old_event);
                // Example: the_state ADJUST_RANGE gives MOUSE_ADJUST_SCALE. EDITING, FILE_OPERATE
                // and WAITING all give MOUSE_EDIT.
                mouse_event_factory.assignNewEventType(the_state == JobState.ADJUST_RANGE
                        ? ControllerEventType.MOUSE_ADJUST_SCALE : ControllerEventType.MOUSE_EDIT);
                mouse_event_factory.createNewEventByType();
                // Only the mouse branch calls copyInfoFromLastEvent after creating the event. The
                // job-change and FINISH branches build their new event from the type alone.
                mouse_event_factory.copyInfoFromLastEvent();
                return mouse_event_factory.outputEvent();
            case CHANGE_JOB_TO_EDITING:
                key_event_factory.inputEvent(old_event);
                key_event_factory.assignNewEventType(ControllerEventType.CHANGE_JOB_TO_EDIT);
                key_event_factory.createNewEventByType();
                return key_event_factory.outputEvent();
            case CHANGE_JOB_TO_ADJUSTING_RANGE:
                key_event_factory.inputEvent(old_event);
                key_event_factory.assignNewEventType(ControllerEventType.CHANGE_JOB_TO_ADJUST_SCALE);
                key_event_factory.createNewEventByType();
                return key_event_factory.outputEvent();
            // A SWITCH_JOB that toggled nothing ends the chain with a FINISH event built by the
            // ordinary factory.
            case NON_AVAILABLE:
                ordin_event_factory.inputEvent(old_event);
                ordin_event_factory.assignNewEventType(ControllerEventType.FINISH);
                ordin_event_factory.createNewEventByType();
                return ordin_event_factory.outputEvent();
            default:
                return null;

        }
    }
}
