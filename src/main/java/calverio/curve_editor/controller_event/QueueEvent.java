/*
 * Keeps a growing list of single events, oldest first, and answers the ControllerEvent questions
 * using the newest one. addEvent appends, getCurrent and getByIndex count back from the end,
 * searchLatest finds the newest event of a given type, and confirmLastEventType matches the newest
 * events against an expected sequence.
 */
package calverio.curve_editor.controller_event;

import java.util.ArrayList;

public class QueueEvent implements ControllerEvent {
    private final ArrayList<MonomerEvent> queue;
    QueueEvent() {
        queue = new ArrayList<>();
    }
    @Override
    public ControllerEventType getEventType() {
        return getCurrent().getEventType();
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return getCurrent().isThisEventAdjustStatus();
    }
    @Override
    public MonomerEvent getCurrent() {
        final int list_size = queue.size();
        // At least one event must be present: on an empty list size - 1 is -1 and get throws
        // IndexOutOfBoundsException.
        return queue.get(list_size - 1);
    }
    public MonomerEvent getByIndex(int index) {
        final int list_size = queue.size();
        // Counts back from the end, starting at 1: with three events, index 1 gives get(2), the
        // newest, and index 3 gives get(0), the oldest.
        return queue.get(list_size - index);
    }
    protected void addEvent(MonomerEvent event) {
        queue.add(event);
    }
    public MonomerEvent searchLatest(ControllerEventType type) {
        MonomerEvent result = null;
        final int queue_size = queue.size();
        for(int i = queue_size - 1; i >= 0; i--) {
            MonomerEvent temp = queue.get(i);
            if(temp.getEventType() == type) {
                result = temp;
                break;
            }
        }
        // Returns null when no event in the list has the requested type.
        return result;
    }
    public boolean confirmLastEventType(ControllerEventType type) {
        return getEventType() == type;
    }
    public boolean confirmLastEventType(ControllerEventType[] type) {
        final int confirm_size = type.length,
                queue_size = queue.size();
        if(confirm_size > queue_size) {
            return false;
        }
        boolean result = true;
        for(int i = 0; i < confirm_size; i++) {
            // type[0] is matched against the newest event, type[1] against the one before it, and
            // so on; with A, B, C added in order, {C, B} gives true and {B, C} gives false, while
            // an empty array gives true.
            if(type[i] != queue.get(queue_size - i - 1).getEventType()) {
                result = false;
            }
        }
        return result;
    }
}
