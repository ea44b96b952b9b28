/*
 * Looks up the status that follows a given status when an event of a given type arrives.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;

public interface TransitionTable {
    public AbstractControllerStatus nextStatus(AbstractControllerStatus current_status, ControllerEventType event_type);
}
