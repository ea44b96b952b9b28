package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.QueueEvent;

/**
 * Controller status for range adjustment. It reports ADJUST_RANGE and passes its transition table
 * to the base status.
 */
public class CtrlrAdjustRangeStatus extends AbstractControllerStatus {
    
    CtrlrAdjustRangeStatus(TransitionTable transition) {
        super(transition);
    }
    
    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.ADJUST_RANGE;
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
    
}
