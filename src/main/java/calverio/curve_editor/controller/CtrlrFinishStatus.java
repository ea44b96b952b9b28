/*
 * Terminal status reported as FINISH. Inquiries and inconsistencies are ignored, a refresh only
 * prints a warning when the event isn't FINISH, and renewing returns the same event unchanged.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.QueueEvent;

public class CtrlrFinishStatus extends AbstractControllerStatus {

    CtrlrFinishStatus(TransitionTable transition) {
        super(transition);
    }

    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.FINISH;
    }


    @Override
    void processInquireOfStatus(QueueEvent event) {
    }


    @Override
    void processRefreshStatus(QueueEvent event) {
        if (event.getEventType() != ControllerEventType.FINISH) {
            System.out.println("Finish Status receive not finish event");
        }
    }

    @Override
    void eventTypeInconsistency() {
    }

    @Override
    QueueEvent processRenewEvent(QueueEvent old_event) {
        return old_event;
    }

    @Override
    void exitStatus(QueueEvent event) {
        // Unlike the other statuses, this exit asks for no transition and enters no next status,
        // so the event chain stops here. The result of the renew is not used.
        processRenewEvent(event);
        processPrepareExit();
    }
}
