/*
 * Base for single events: getCurrent returns the event itself, and every subclass must supply a
 * duplicate that returns a MonomerEvent.
 */
package calverio.curve_editor.controller_event;

public abstract class MonomerEvent implements ControllerEvent {
    @Override
    public ControllerEvent getCurrent() {
        return this;
    }
    public abstract MonomerEvent duplicate();
}
