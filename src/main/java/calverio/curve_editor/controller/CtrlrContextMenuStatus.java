/*
 * Controller status reported as CONTEXT_MENU, built on the transition table passed to its
 * constructor. It overrides neither enterStatus nor exitStatus, so entering and leaving this
 * status follow AbstractControllerStatus.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.QueueEvent;

public class CtrlrContextMenuStatus extends AbstractControllerStatus {


    private EventTaskState event_task;

    public static enum EventTaskState{
        ;
    }




    public CtrlrContextMenuStatus(TransitionTable transition) {
        super(transition);
    }


    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.CONTEXT_MENU;
    }

    @Override
    void processInquireOfStatus(QueueEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    void processRefreshStatus(QueueEvent event) {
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


}
