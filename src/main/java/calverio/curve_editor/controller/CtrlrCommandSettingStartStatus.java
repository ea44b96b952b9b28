/*
 * Controller status reported as COMMAND_SETTING_START. It passes an event on in exitStatus: it
 * asks the transition table for the status that matches the event's type, runs its own exit
 * preparation, and then enters that status with the same event.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.QueueEvent;

public class CtrlrCommandSettingStartStatus extends AbstractControllerStatus {

    public CtrlrCommandSettingStartStatus(TransitionTable transition) {
        super(transition);
    }


    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.COMMAND_SETTING_START;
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
