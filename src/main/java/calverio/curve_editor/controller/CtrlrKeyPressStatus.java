/*
 * Keeps the held state of alt, ctrl, shift and delete from KEYBOARD_INPUT events and decides what
 * each key event turns into. A refresh updates at most one flag and sets event_task, and an
 * INQUIRE_CTRL_SHIFT_ALT inquiry sets the reply task. processRenewEvent then turns the same queue
 * event into FINISH, SWITCH_JOB or MOUSE_EDIT according to event_task. The flags last across
 * events, while event_task reflects only the last refresh or inquiry.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.ControllerKeyboardEventFactory;
import calverio.curve_editor.controller_event.ControllerMouseEventFactory;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.CtrlrKeyboardInputEvent;
import calverio.curve_editor.controller_event.QueueEvent;

import java.awt.event.KeyEvent;

public class CtrlrKeyPressStatus extends AbstractControllerStatus {

    /**
     * This class never assigns REPLY_ALT_TASK, which has no case in processRenewEvent and so
     * reaches its default branch. While the field is still null, that switch throws
     * NullPointerException.
     */
    private EventTaskState event_task;
    /**
     * All four flags start false. Each one changes only when a KEYBOARD_INPUT for its key reports
     * the opposite of the stored value.
     */
    private boolean alt_pressed, ctrl_pressed, shift_pressed, delete_pressed;
    private final ControllerOrdinaryEventFactory ordin_event_factory;
    private final ControllerKeyboardEventFactory key_event_factory;
    private final ControllerMouseEventFactory mouse_event_factory;

    public static enum EventTaskState {
        KEY_INPUT_TASK,
        ALT_INPUT_TASK,
        REPLY_ALT_TASK,
        REPLY_CTRL_SHIFT_TASK,
        NON_AVAILABLE;
    }

    public CtrlrKeyPressStatus(TransitionTable transition) {
        super(transition);
        ordin_event_factory = new ControllerOrdinaryEventFactory();
        key_event_factory = new ControllerKeyboardEventFactory();
        mouse_event_factory = new ControllerMouseEventFactory();
        alt_pressed = false;
        ctrl_pressed = false;
        shift_pressed = false;
        delete_pressed = false;
    }

    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.KEY_PRESS;
    }

    @Override
    public void processInquireOfStatus(QueueEvent input_event) {
        // Only an INQUIRE_CTRL_SHIFT_ALT event gets the reply task. Any other event goes through
        // eventTypeInconsistency, so its renew becomes FINISH.
        if (input_event.confirmLastEventType(ControllerEventType.INQUIRE_CTRL_SHIFT_ALT)) {
            event_task = EventTaskState.REPLY_CTRL_SHIFT_TASK;
        } else {
            eventTypeInconsistency();
        }
    }


    @Override
    public void processRefreshStatus(QueueEvent event) {
        // An event that is not KEYBOARD_INPUT changes no flag here, and event_task keeps its
        // previous value.
        if (event.confirmLastEventType(ControllerEventType.KEYBOARD_INPUT)) {
            CtrlrKeyboardInputEvent keyboard_e = (CtrlrKeyboardInputEvent) event.getCurrent();
            // Keys other than the four tracked ones leave old_setting false. Their press therefore
            // differs from it and gets KEY_INPUT_TASK, while their release matches and gets
            // NON_AVAILABLE. No flag is stored for them.
            boolean old_setting = false;
            switch (keyboard_e.getKey()) {
                case KeyEvent.VK_ALT:
                    old_setting = alt_pressed;
                    break;
                case KeyEvent.VK_CONTROL:
                    old_setting = ctrl_pressed;
                    break;
                case KeyEvent.VK_SHIFT:
                    old_setting = shift_pressed;
                    break;
                case KeyEvent.VK_DELETE:
                    old_setting = delete_pressed;
                    break;
            }
            // A report that matches the stored state, such as a second press with no release
            // between (a held key repeats), ends the event.
            if (old_setting == keyboard_e.isPress()) {
                event_task = EventTaskState.NON_AVAILABLE;
            } else {
                // Same key mapping as the switch above, but this time the new press state is
                // stored.
                switch (keyboard_e.getKey()) {
                    case KeyEvent.VK_ALT:
                        alt_pressed = keyboard_e.isPress();
                        break;
                    case KeyEvent.VK_CONTROL:
                        ctrl_pressed = keyboard_e.isPress();
                        break;
                    case KeyEvent.VK_SHIFT:
                        shift_pressed = keyboard_e.isPress();
                        break;
                    case KeyEvent.VK_DELETE:
                        delete_pressed = keyboard_e.isPress();
                        break;
                }

                // Example: pressing alt while alt_pressed is false stores true and picks
                // ALT_INPUT_TASK, which renews as SWITCH_JOB. A change to ctrl instead picks
                // KEY_INPUT_TASK, which renews as FINISH.
                if (keyboard_e.getKey() == KeyEvent.VK_ALT) {
                    event_task = EventTaskState.ALT_INPUT_TASK;
                } else {
                    event_task = EventTaskState.KEY_INPUT_TASK;
                }
            }

        }
    }


    /**
     * These readers are visible within the controller package. Each reports the state from the
     * last accepted KEYBOARD_INPUT for its key, not a fresh poll of the keyboard.
     */
    boolean isAltPressed() {
        return alt_pressed;
    }

    boolean isCtrlPressed() {
        return ctrl_pressed;
    }

    boolean isShiftPressed() {
        return shift_pressed;
    }

    boolean isDeletePressed() {
        return delete_pressed;
    }

    @Override
    void eventTypeInconsistency() {
        System.out.println("event type inconsistency:");
        System.out.println("ControllerKeyPressStatus:");
        // NON_AVAILABLE makes processRenewEvent end this event with FINISH.
        event_task = EventTaskState.NON_AVAILABLE;
    }


    @Override
    public QueueEvent processRenewEvent(QueueEvent event) {
        switch (event_task) {
            // KEY_INPUT_TASK and NON_AVAILABLE share one branch. A ctrl, shift or delete change
            // therefore ends the chain with FINISH, just like a repeated report; only the stored
            // flag differs.
            case KEY_INPUT_TASK:
            case NON_AVAILABLE:
                key_event_factory.inputEvent(event);
                key_event_factory.assignNewEventType(ControllerEventType.FINISH);
                key_event_factory.createNewEventByType();
                return key_event_factory.outputEvent();
            case ALT_INPUT_TASK:
                key_event_factory.inputEvent(event);
                key_event_factory.assignNewEventType(ControllerEventType.SWITCH_JOB);
                key_event_factory.createNewEventByType();
                // The switch event learns from the key input whether alt was pressed or released.
                key_event_factory.copyInfoFromLastEvent();
                return key_event_factory.outputEvent();
            case REPLY_CTRL_SHIFT_TASK:
                mouse_event_factory.inputEvent(event);
                mouse_event_factory.assignNewEventType(ControllerEventType.MOUSE_EDIT);
                // Unlike the branches above, this one uses the mouse factory and calls
                // recaptureExistEventByType rather than createNewEventByType after assigning
                // MOUSE_EDIT.
                mouse_event_factory.recaptureExistEventByType();
                return mouse_event_factory.outputEvent();
            // Only REPLY_ALT_TASK reaches this branch. After printing a debug line it returns
            // null.
            default:
                    System.out.println("key status: debug");
                    return null;
        }
    }
}
