/*
 * Starts the controller's keyboard chain. keyInput fills the keyboard factory in a fixed order: a
 * new queue event, one keyboard input, then output. exitStatus prints the next status's type, runs
 * this status's exit preparation, and then calls that status's enterStatus with the event.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerKeyboardEventFactory;
import calverio.curve_editor.controller_event.QueueEvent;

/**
 * Status reported as KEY_START. It builds a KEYBOARD_INPUT event for each press or release of a
 * bound key, and exitStatus forwards it to the status the transition table picks.
 */
public class CtrlrKeyStartStatus extends AbstractControllerStatus {


    /**
     * One factory is reused for every key event. Each keyInput first calls createNewQueueEvent on
     * it.
     */
    private ControllerKeyboardEventFactory key_event_factory;

    public CtrlrKeyStartStatus(TransitionTable transition) {
        super(transition);
        key_event_factory = new ControllerKeyboardEventFactory();
    }


    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.KEY_START;
    }

    @Override
    public void enterStatus(QueueEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    void processRefreshStatus(QueueEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    void processInquireOfStatus(QueueEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    void eventTypeInconsistency() {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    QueueEvent processRenewEvent(QueueEvent old_event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    public void keyInput(final boolean press, final int key) {
        // press is true for a press and false for a release. The queue event holds exactly this
        // one keyboard input when it leaves the status.
        key_event_factory.createNewQueueEvent();
        key_event_factory.createNewMonomerKeyboardInputEvent(press, key);
        QueueEvent event = key_event_factory.outputEvent();
        exitStatus(event);
    }


    @Override
    void exitStatus(QueueEvent event) {
        AbstractControllerStatus next_status = askTransition(event.getEventType());
        System.out.println(next_status.getStatusType());
        // processPrepareExit runs after the next status is looked up and before it is entered.
        // Whatever this status resets on exit is therefore done before the next status receives
        // the event.
        processPrepareExit();
        next_status.enterStatus(event);
    }
}
