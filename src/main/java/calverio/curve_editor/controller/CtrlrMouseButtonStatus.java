/*
 * Tracks whether the left, middle and right mouse buttons are held and turns mouse edit and
 * release events into either a further MOUSE_EDIT or a FINISH. A refresh updates the button flags
 * and sets event_task from whether MouseEditSplineSettings allows mouse editing. processRenewEvent
 * then either retypes the event as MOUSE_EDIT and gives the factory the three flags, or ends the
 * chain with FINISH. The button flags outlive each event, while event_task is cleared whenever the
 * status exits.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.AbstractCtrlrMouseEvent;
import calverio.curve_editor.controller_event.ControllerEvent;
import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.ControllerMouseEventFactory;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.CtrlrMouseEditEvent;
import calverio.curve_editor.controller_event.CtrlrMouseReleaseEvent;
import calverio.curve_editor.controller_event.QueueEvent;
import calverio.curve_editor.settings.MouseEditSplineSettings;

import java.awt.event.MouseEvent;

public class CtrlrMouseButtonStatus extends AbstractControllerStatus {

    private boolean refreshing_status;
    /**
     * Starts as NON_AVAILABLE and every assignment in this class stores a non-null value, so
     * processRenewEvent never switches on null here.
     */
    private EventTaskState event_task;
    /**
     * The three button flags last across events. A PRESS edit sets its flag, and a RELEASE edit or
     * a MOUSE_RELEASE event clears it. All three are given to the mouse factory on each MOUSE_EDIT
     * renew.
     */
    private boolean left_but_pressed;
    private boolean mid_but_pressed;
    private boolean right_but_pressed;
    /**
     * isMouseEditEnable is called on every edit or release event rather than cached, so the
     * current setting decides between continuing as MOUSE_EDIT and finishing.
     */
    private MouseEditSplineSettings mouse_edit_settings;
    private final ControllerMouseEventFactory mouse_event_factory;
    private final ControllerOrdinaryEventFactory ordin_event_factory;


    /**
     * Despite their names, both EDIT_ values are chosen on release as well as on press. Only the
     * edit setting tells them apart.
     */
    public static enum EventTaskState {
        EDIT_MOUSE_BUTTON_PRESSED_THEN_EDIT,
        EDIT_MOUSE_BUTTON_PRESSED_THEN_FINISH,
        NON_AVAILABLE;
    }


    public CtrlrMouseButtonStatus(TransitionTable transition, MouseEditSplineSettings mouse_edit_settings) {
        super(transition);
        this.mouse_edit_settings = mouse_edit_settings;
        mouse_event_factory = new ControllerMouseEventFactory();
        ordin_event_factory = new ControllerOrdinaryEventFactory();
        left_but_pressed = false;
        mid_but_pressed = false;
        right_but_pressed = false;
        event_task = EventTaskState.NON_AVAILABLE;
    }


    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.MOUSE_BUTTON;
    }

    @Override
    void processInquireOfStatus(QueueEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    void processRefreshStatus(QueueEvent input_event) {
        // Mouse types go to processRefreshStatusByMouse. A type in neither list is logged by
        // eventTypeInconsistency and ends as FINISH.
        switch (input_event.getEventType()) {
            case KEYBOARD_INPUT:
            case CHANGE_JOB_TO_ADJUST_SCALE:
                processRefreshStatusByKeyboard(input_event);
                break;
            case MOUSE_INPUT:
            case MOUSE_EDIT:
            case MOUSE_RELEASE:
            case MOUSE_EXIT:
            case MOUSE_CONTEXT_MENU:
                processRefreshStatusByMouse(input_event);
                break;
            default:
                eventTypeInconsistency();
        }
    }


    private void processRefreshStatusByKeyboard(ControllerEvent event) {

    }

    /**
     * Only MOUSE_EDIT and MOUSE_RELEASE change button state or pick a task. MOUSE_INPUT,
     * MOUSE_EXIT and MOUSE_CONTEXT_MENU keep the previous task, which is NON_AVAILABLE before the
     * first one is set and after processPrepareExit.
     */
    private void processRefreshStatusByMouse(QueueEvent event) {
        if (event.confirmLastEventType(ControllerEventType.MOUSE_EDIT)) {
            CtrlrMouseEditEvent mouse_edit_event = (CtrlrMouseEditEvent) event.getCurrent();
            // Operate types other than PRESS and RELEASE change no button but still pick a task
            // below.
            if (mouse_edit_event.getMouseOperateType() == AbstractCtrlrMouseEvent.MouseOperate.PRESS) {
                correctMouseButtonPressed(mouse_edit_event.getMouseInputButton());
            } else if (mouse_edit_event.getMouseOperateType() == AbstractCtrlrMouseEvent.MouseOperate.RELEASE) {
                correctMouseButtonReleased(mouse_edit_event.getMouseInputButton());
            }
            // Example: a left PRESS with editing enabled sets left_but_pressed and picks the EDIT
            // task, so the renewed MOUSE_EDIT passes left as held. With editing disabled, the same
            // press still sets the flag, but the event ends as FINISH.
            if (mouse_edit_settings.isMouseEditEnable() == true) {
                event_task = EventTaskState.EDIT_MOUSE_BUTTON_PRESSED_THEN_EDIT;
            } else {
                event_task = EventTaskState.EDIT_MOUSE_BUTTON_PRESSED_THEN_FINISH;
            }
        } else if (event.confirmLastEventType(ControllerEventType.MOUSE_RELEASE)) {
            CtrlrMouseReleaseEvent mouse_event = (CtrlrMouseReleaseEvent) event.getCurrent();
            correctMouseButtonReleased(mouse_event.getMouseInputButton());
            if (mouse_edit_settings.isMouseEditEnable() == true) {
                event_task = EventTaskState.EDIT_MOUSE_BUTTON_PRESSED_THEN_EDIT;
            } else {
                event_task = EventTaskState.EDIT_MOUSE_BUTTON_PRESSED_THEN_FINISH;
            }
        }
    }



    /**
     * Buttons other than BUTTON1 to BUTTON3 match no case and leave all flags unchanged. Pressing
     * a button that is already held also changes nothing.
     */
    private void correctMouseButtonPressed(int mouse_input_button) {
        switch (mouse_input_button) {
            case MouseEvent.BUTTON1:
                left_but_pressed = true;
                break;
            case MouseEvent.BUTTON2:
                mid_but_pressed = true;
                break;
            case MouseEvent.BUTTON3:
                right_but_pressed = true;
                break;
        }
    }

    /**
     * Mirror of correctMouseButtonPressed. Releasing a button that is not held leaves its flag
     * false.
     */
    private void correctMouseButtonReleased(int mouse_input_button) {
        switch (mouse_input_button) {
            case MouseEvent.BUTTON1:
                left_but_pressed = false;
                break;
            case MouseEvent.BUTTON2:
                mid_but_pressed = false;
                break;
            case MouseEvent.BUTTON3:
                right_but_pressed = false;
                break;
        }

    }

    @Override
    void eventTypeInconsistency() {
        System.out.println("event type inconsistency:");
        System.out.println("CtrlrMouseButtonStatus:");
        event_task = EventTaskState.NON_AVAILABLE;
    }

    @Override
    QueueEvent processRenewEvent(QueueEvent old_event) {
        switch (event_task) {
            // The existing event is recaptured as MOUSE_EDIT rather than created anew. The factory
            // is then given the three current button flags.
            case EDIT_MOUSE_BUTTON_PRESSED_THEN_EDIT:
                mouse_event_factory.inputEvent(old_event);
                mouse_event_factory.assignNewEventType(ControllerEventType.MOUSE_EDIT);
                mouse_event_factory.recaptureExistEventByType();
                mouse_event_factory.correctMouseButtonPressed(left_but_pressed, mid_but_pressed, right_but_pressed);
                return mouse_event_factory.outputEvent();
            // Editing disabled and no task both end the chain with an ordinary FINISH event.
            case EDIT_MOUSE_BUTTON_PRESSED_THEN_FINISH:
            case NON_AVAILABLE:
                ordin_event_factory.inputEvent(old_event);
                ordin_event_factory.assignNewEventType(ControllerEventType.FINISH);
                ordin_event_factory.createNewEventByType();
                return ordin_event_factory.outputEvent();
        }
        // Every EventTaskState value returns inside the switch, and event_task is never null, so
        // no current task reaches this line.
        System.out.println("processRenewEvent: return null new event");
        return null;
    }

    @Override
    void processPrepareExit() {
        // Clearing the task on exit means that a following MOUSE_INPUT, MOUSE_EXIT or
        // MOUSE_CONTEXT_MENU, none of which sets a task, renews to FINISH rather than repeating
        // the last MOUSE_EDIT.
        event_task = EventTaskState.NON_AVAILABLE;
    }



}
