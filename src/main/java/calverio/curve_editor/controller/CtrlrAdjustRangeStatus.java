package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.CtrlrMouseAdjustScaleEvent;
import calverio.curve_editor.controller_event.QueueEvent;

/**
 * Controller status for range adjustment. While the job is ADJUST_RANGE, a press picks a point
 * and a drag rescales the viewer's mapping so that the point follows the pointer. Every event
 * ends here with FINISH.
 */
public class CtrlrAdjustRangeStatus extends AbstractControllerStatus {
    
    private final BehaviorAdjustMappingScale adjust_scale_function;
    private final ControllerOrdinaryEventFactory ordin_event_factory;
    
    CtrlrAdjustRangeStatus(TransitionTable transition, BehaviorAdjustMappingScale adjust_scale_function) {
        super(transition);
        this.adjust_scale_function = adjust_scale_function;
        ordin_event_factory = new ControllerOrdinaryEventFactory();
    }
    
    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.ADJUST_RANGE;
    }
    
    /**
     * CHANGE_JOB_TO_EDIT, sent when the job returns to editing, needs nothing here. Release and
     * move leave the scale as it is.
     */
    @Override
    void processRefreshStatus(QueueEvent event) {
        if (event.confirmLastEventType(ControllerEventType.MOUSE_ADJUST_SCALE)) {
            CtrlrMouseAdjustScaleEvent mouse_event = (CtrlrMouseAdjustScaleEvent) event.getCurrent();
            switch (mouse_event.getMouseOperateType()) {
                case PRESS:
                    adjust_scale_function.pickPoint(mouse_event.getMouseXCoor(), mouse_event.getMouseYCoor());
                    break;
                case DRAG:
                    adjust_scale_function.dragPointTo(mouse_event.getMouseXCoor(), mouse_event.getMouseYCoor());
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    void processInquireOfStatus(QueueEvent event) {
        eventTypeInconsistency();
    }
    
    @Override
    void eventTypeInconsistency() {
        System.out.println("event type inconsistency:");
        System.out.println("CtrlrAdjustRangeStatus:");
    }
    
    @Override
    QueueEvent processRenewEvent(QueueEvent old_event) {
        ordin_event_factory.inputEvent(old_event);
        ordin_event_factory.assignNewEventType(ControllerEventType.FINISH);
        ordin_event_factory.createNewEventByType();
        return ordin_event_factory.outputEvent();
    }
    
}
