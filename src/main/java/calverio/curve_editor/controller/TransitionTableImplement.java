/*
 * Turns a controller's current status and an incoming event type into the next status object,
 * acting as the transition table of a state machine. nextStatus sorts each event into a mouse,
 * keyboard/job or spline family and hands it to a private method that switches on the current
 * status type and returns the next status type; any pair not listed there ends at FINISH. The
 * chosen type is then looked up in a map given through inputStatusList, so that map must be set
 * before the first nextStatus call.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;

import java.util.HashMap;

public class TransitionTableImplement implements TransitionTable {

    /**
     * Keyed by status type; every status object returned comes from here, so the same instance is
     * handed back each time a type is reached. It stays null until inputStatusList runs.
     */
    protected HashMap<ControllerStatusType, AbstractControllerStatus> controller_status_list;

    /**
     * Keeps the caller's map object itself rather than a copy, so later changes the caller makes
     * to that map show up in lookups; a second call replaces the first map.
     */
    protected void inputStatusList(HashMap<ControllerStatusType, AbstractControllerStatus> contents) {
        controller_status_list = contents;
    }

    @Override
    public AbstractControllerStatus nextStatus(final AbstractControllerStatus current_status, final ControllerEventType new_event_type) {
        final ControllerStatusType current_status_type = current_status.getStatusType();
        ControllerStatusType next_status_type;
        switch (new_event_type) {
            case MOUSE_INPUT:
            case MOUSE_EDIT:
            case MOUSE_ADJUST_SCALE:
            case INQUIRE_CTRL_SHIFT_ALT:
            case MOUSE_RELEASE:
            case MOUSE_EXIT:
            case MOUSE_CONTEXT_MENU:
                next_status_type = mouseEventFlow(current_status_type, new_event_type);
                break;
            case KEYBOARD_INPUT:
            case SWITCH_JOB:
            case CHANGE_JOB_TO_EDIT:
            case CHANGE_JOB_TO_ADJUST_SCALE:
                next_status_type = keyEventFlow(current_status_type, new_event_type);
                break;
            case SPLINE_ADD_DELETE:
            case SPLINE_ITEM_FLAG_EDIT:
            case SPLINE_NODE_FILTER:
            case SPLINE_NODE_CONSTRAINT:
            case SPLINE_NODE_REGIST_OBSERVABLE:
                next_status_type = splineManageEventFlow(current_status_type, new_event_type);
                break;
            // Both the FINISH event and any event outside the listed families go to FINISH without
            // looking at the current status.
            case FINISH:
                next_status_type = ControllerStatusType.FINISH;
                break;
            default:
                next_status_type = ControllerStatusType.FINISH;
                break;
        }
        // HashMap.get returns null when the map holds no entry for the chosen type, so callers get
        // null rather than an exception in that case.
        return controller_status_list.get(next_status_type);
    }

    /**
     * Repeated MOUSE_EDIT events form a loop: MOUSE_BUTTON goes to MOUSE_EDIT_POS, MOUSE_EDIT_POS
     * goes to MOUSE_EDIT_PRESSED_OPERATING, and that goes back to MOUSE_EDIT_POS, alternating the
     * two for as long as editing continues.
     */
    private ControllerStatusType mouseEventFlow(final ControllerStatusType current_status_type, final ControllerEventType new_event_type) {
        ControllerStatusType result_status_type;
        switch (current_status_type) {
            // From MOUSE_START any mouse-family event leads to CURRENT_JOB, where the event kind
            // is checked only on the next call.
            case MOUSE_START:
                result_status_type = ControllerStatusType.CURRENT_JOB;
                break;
            case CURRENT_JOB:
                if (new_event_type == ControllerEventType.MOUSE_EDIT) {
                    result_status_type = ControllerStatusType.MOUSE_BUTTON;
                } else if (new_event_type == ControllerEventType.MOUSE_ADJUST_SCALE) {
                    result_status_type = ControllerStatusType.ADJUST_RANGE;
                } else {
                    result_status_type = ControllerStatusType.FINISH;
                }
                break;
            case MOUSE_BUTTON:
                // Release and exit are handled the same as a further edit here and in
                // MOUSE_EDIT_POS, so the sequence still advances when the button is let go or the
                // pointer leaves.
                switch (new_event_type) {
                    case MOUSE_EDIT:
                    case MOUSE_RELEASE:
                    case MOUSE_EXIT:
                        result_status_type = ControllerStatusType.MOUSE_EDIT_POS;
                        break;
                    default:
                        result_status_type = ControllerStatusType.FINISH;
                        break;
                }
                break;
            case MOUSE_EDIT_POS:
                switch (new_event_type) {
                    case MOUSE_EDIT:
                    case MOUSE_RELEASE:
                    case MOUSE_EXIT:
                        result_status_type = ControllerStatusType.MOUSE_EDIT_PRESSED_OPERATING;
                        break;
                    default:
                        result_status_type = ControllerStatusType.FINISH;
                }
                break;
            case MOUSE_EDIT_PRESSED_OPERATING:
                switch (new_event_type) {
                    case MOUSE_EDIT:
                        result_status_type = ControllerStatusType.MOUSE_EDIT_POS;
                        break;
                    // A modifier-key query moves to KEY_PRESS; from KEY_PRESS, only MOUSE_EDIT
                    // returns to MOUSE_EDIT_PRESSED_OPERATING, and any other mouse event ends at
                    // FINISH.
                    case INQUIRE_CTRL_SHIFT_ALT:
                        result_status_type = ControllerStatusType.KEY_PRESS;
                        break;
                    case FINISH:
                        result_status_type = ControllerStatusType.FINISH;
                        break;
                    default:
                        result_status_type = ControllerStatusType.FINISH;
                }
                break;
            case KEY_PRESS:
                if (new_event_type == ControllerEventType.MOUSE_EDIT) {
                    result_status_type = ControllerStatusType.MOUSE_EDIT_PRESSED_OPERATING;
                } else {
                    result_status_type = ControllerStatusType.FINISH;
                }
                break;
            default:
                result_status_type = ControllerStatusType.FINISH;
        }
        return result_status_type;
    }

    /**
     * Handles keyboard and job-change events. Example: KEY_START with KEYBOARD_INPUT gives
     * KEY_PRESS; KEY_PRESS with SWITCH_JOB then gives CURRENT_JOB, which later mouse or job events
     * continue from.
     */
    private ControllerStatusType keyEventFlow(final ControllerStatusType current_status_type, final ControllerEventType new_event_type) {
        ControllerStatusType result_status_type;
        switch (current_status_type) {
            case CURRENT_JOB:
                if (new_event_type == ControllerEventType.CHANGE_JOB_TO_EDIT) {
                    result_status_type = ControllerStatusType.ADJUST_RANGE;
                } else if(new_event_type == ControllerEventType.CHANGE_JOB_TO_ADJUST_SCALE){
                    result_status_type = ControllerStatusType.MOUSE_EDIT_POS;
                } else{
                    result_status_type = ControllerStatusType.FINISH;
                }

                break;
            case MOUSE_EDIT_POS:
                if (new_event_type == ControllerEventType.CHANGE_JOB_TO_ADJUST_SCALE) {
                    result_status_type = ControllerStatusType.MOUSE_EDIT_PRESSED_OPERATING;
                }else{
                    result_status_type = ControllerStatusType.FINISH;
                }
                break;

            // Once in MOUSE_EDIT_PRESSED_OPERATING, every event in this family ends the sequence.
            case MOUSE_EDIT_PRESSED_OPERATING:
                result_status_type = ControllerStatusType.FINISH;
                break;
            case KEY_PRESS:
                if (new_event_type == ControllerEventType.SWITCH_JOB) {
                    result_status_type = ControllerStatusType.CURRENT_JOB;
                } else {
                    result_status_type = ControllerStatusType.FINISH;
                }
                break;
            // KEY_START moves to KEY_PRESS whatever the key-family event is.
            case KEY_START:
                result_status_type = ControllerStatusType.KEY_PRESS;
                break;
            case ADJUST_RANGE:
                    result_status_type = ControllerStatusType.FINISH;
                break;
            default:
                result_status_type = ControllerStatusType.FINISH;
        }
        return result_status_type;
    }

    /**
     * Handles spline management events. COMMAND_SPLINE_START moves to SPLINE_MANAGE for any such
     * event. From SPLINE_MANAGE, filter and constraint both lead to SPLINE_NODE_SETTING,
     * observable registration leads to MOUSE_EDIT_PRESSED_OPERATING, and add/delete or item-flag
     * edits end at FINISH.
     */
    private ControllerStatusType splineManageEventFlow(final ControllerStatusType current_status_type, final ControllerEventType new_event_type) {
        ControllerStatusType result_status_type;
        switch (current_status_type) {
            // A spline event that arrives while a mouse edit is in progress ends the sequence.
            case MOUSE_EDIT_PRESSED_OPERATING:
                result_status_type = ControllerStatusType.FINISH;
                break;
            case COMMAND_SPLINE_START:
                result_status_type = ControllerStatusType.SPLINE_MANAGE;
                break;
            case SPLINE_MANAGE:
                if (new_event_type == ControllerEventType.SPLINE_NODE_REGIST_OBSERVABLE) {
                    result_status_type = ControllerStatusType.MOUSE_EDIT_PRESSED_OPERATING;
                } else if (new_event_type == ControllerEventType.SPLINE_NODE_CONSTRAINT) {
                    result_status_type = ControllerStatusType.SPLINE_NODE_SETTING;
                } else if (new_event_type == ControllerEventType.SPLINE_NODE_FILTER) {
                    result_status_type = ControllerStatusType.SPLINE_NODE_SETTING;
                } else {
                    result_status_type = ControllerStatusType.FINISH;
                }
                break;
            // SPLINE_NODE_SETTING is a single step, so the next spline event after it always gives
            // FINISH.
            case SPLINE_NODE_SETTING:
                result_status_type = ControllerStatusType.FINISH;
                break;
            default:
                result_status_type = ControllerStatusType.FINISH;
        }
        return result_status_type;
    }

    private ControllerStatusType settingManageEventFlow(final ControllerStatusType current_status_type, final ControllerEventType new_event_type) {
        switch (current_status_type) {
            default:
                break;
        }
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
