/*
 * Applies spline add, delete and flag-edit events to the spline behaviors while the controller is
 * in its spline-management status, then turns the processed event into the next queue event.
 * processRefreshStatus sorts the incoming event, calls BehaviorBasicManageSplines and
 * BehaviorSwitchActiveSpline, and records the outcome in event_task. processRenewEvent has to run
 * after it, because it reads event_task to pick the follow-up event. An add or a delete leads to a
 * SPLINE_NODE_REGIST_OBSERVABLE event built from the old one, while a flag edit or an unrecognized
 * event leads to FINISH.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.ControllerSplineEventFactory;
import calverio.curve_editor.controller_event.CtrlrSplineAddDeleteEvent;
import calverio.curve_editor.controller_event.CtrlrSplineItemFlagEditEvent;
import calverio.curve_editor.controller_event.QueueEvent;
import calverio.curve_editor.settings.SplineManageSettings;

import library.flow_control.SetBooleanArg;

public class CtrlrSplineManagerStatus extends AbstractControllerStatus {

    /**
     * Tags the outcome of the last refresh; processRenewEvent switches on it to choose the event
     * that comes next.
     */
    public enum EventTaskState {
        ADD_SPLINE_ITEM,
        REMOVE_SPLINE_ITEM,
        RENAME_SPLINE,
        ENABLE_SPLINE,
        SHOW_SPLINE,
        SELECTABLE_SPLINE,
        PRIORITY,
        NON_AVAILABLE;
    }

    private ControllerSplineEventFactory spline_event_factory;
    private ControllerOrdinaryEventFactory ordin_event_factory;
    /**
     * The builder passes these same behavior instances to the mouse-editing statuses, so this
     * status and those statuses act on shared objects.
     */
    private final BehaviorBasicManageSplines manage_spline_function;
    private final BehaviorSwitchActiveSpline switch_spline_function;
    /**
     * Null until the first refresh; it is written by the refresh path and by
     * eventTypeInconsistency, and read by processRenewEvent.
     */
    private EventTaskState event_task;
    private SplineManageSettings spline_settings;

    CtrlrSplineManagerStatus(TransitionTable transition, SplineManageSettings spline_settings, 
           BehaviorBasicManageSplines manage_spline_function, BehaviorSwitchActiveSpline switch_spline_function) {
        super(transition);
        this.manage_spline_function = manage_spline_function;
        this.switch_spline_function = switch_spline_function;
        spline_event_factory = new ControllerSplineEventFactory();
        ordin_event_factory = new ControllerOrdinaryEventFactory();
        this.spline_settings = spline_settings;
    }

    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.SPLINE_MANAGE;
    }

    @Override
    void processInquireOfStatus(QueueEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    void processRefreshStatus(QueueEvent input_event) {
        switch (input_event.getEventType()) {
            case SPLINE_ADD_DELETE:
            case SPLINE_ITEM_FLAG_EDIT:
                processRefreshStatusAboutSpline(input_event);
                break;
            case SPLINE_NODE_FILTER:
            case SPLINE_NODE_CONSTRAINT:
                processRefreshStatusAboutSplineNode(input_event);
                break;
            default:
                eventTypeInconsistency();
        }
    }

    private void processRefreshStatusAboutSpline(QueueEvent input_event) {
        if (input_event.confirmLastEventType(ControllerEventType.SPLINE_ADD_DELETE)) {
            CtrlrSplineAddDeleteEvent spline_add_del_event = (CtrlrSplineAddDeleteEvent) input_event.getCurrent();
            // a name of "0" means no spline is to be added or deleted
            if (!spline_add_del_event.getAddName().equals("0")) {
                refreshStatusByAddSpline(spline_add_del_event);
                event_task = EventTaskState.ADD_SPLINE_ITEM;
            } else if (!spline_add_del_event.getDeleteName().equals("0")) {
                refreshStatusByDeleteSpline(spline_add_del_event);
                event_task = EventTaskState.REMOVE_SPLINE_ITEM;
            } else {
                // Neither name is set, so nothing changes and the renewal goes straight to FINISH.
                event_task = EventTaskState.NON_AVAILABLE;
            }
        } else if (input_event.confirmLastEventType(ControllerEventType.SPLINE_ITEM_FLAG_EDIT)) {
            CtrlrSplineItemFlagEditEvent flag_event = (CtrlrSplineItemFlagEditEvent) input_event.getCurrent();
            // The event's four SetBooleanArg values pass through unchanged, then all paint styles
            // are refreshed so the drawing follows the new flags. ENABLE_SPLINE tags any flag
            // edit, not only an enable change, and it leads to FINISH.
            manage_spline_function.setSplineItemFlags(flag_event.getEditedSplineName(), flag_event.enableChange(),
                    flag_event.visibleChange(), flag_event.selectableChange(), flag_event.editableChange());
            switch_spline_function.refreshAllPaintSplinesStyle();
            event_task = EventTaskState.ENABLE_SPLINE;
        }
    }

    private void processRefreshStatusAboutSplineNode(QueueEvent input_event) {
        
    }

    private void refreshStatusByAddSpline(CtrlrSplineAddDeleteEvent add_spline_event) {
        // addSpline registers the spline under the event's add name first; the reference value and
        // flags that follow are set through that same name.
        manage_spline_function.addSpline(add_spline_event.getAddName(), add_spline_event.getSplineFunction());
        manage_spline_function.setReferenceValue(add_spline_event.getAddName(), add_spline_event.getReferenceValue());
        // Each boolean from the event becomes an explicit SET_TRUE or SET_FALSE, so all four flags
        // are set on a new spline. For example, enable true and visible false give SET_TRUE and
        // SET_FALSE.
        manage_spline_function.setSplineItemFlags(add_spline_event.getAddName(),
                add_spline_event.getSplineEnable() ? SetBooleanArg.SET_TRUE : SetBooleanArg.SET_FALSE,
                add_spline_event.getSplineVisible() ? SetBooleanArg.SET_TRUE : SetBooleanArg.SET_FALSE,
                add_spline_event.getSplineSelectable() ? SetBooleanArg.SET_TRUE : SetBooleanArg.SET_FALSE,
                add_spline_event.getSplineEditable() ? SetBooleanArg.SET_TRUE : SetBooleanArg.SET_FALSE);
        if (spline_settings.isSwitchActiveSplineWhenAdd()) {
            switch_spline_function.switchActiveSpline(add_spline_event.getAddName());
        }
        // The painters draw only the splines whose flags leave them visible.
        switch_spline_function.refreshAllPaintSplinesStyle();
    }

    private void refreshStatusByDeleteSpline(CtrlrSplineAddDeleteEvent add_spline_event) {
        manage_spline_function.removeSpline(add_spline_event.getDeleteName());
    }

    @Override
    void eventTypeInconsistency() {
        // Marking NON_AVAILABLE makes the next renewal produce FINISH instead of a follow-up for
        // this event.
        System.out.println("event type inconsistency:");
        System.out.println("CtrlrSplineManagerStatus:");
        event_task = EventTaskState.NON_AVAILABLE;
    }

    @Override
    QueueEvent processRenewEvent(QueueEvent old_event) {
        // Both spline cases build the same SPLINE_NODE_REGIST_OBSERVABLE event. The factory takes
        // the old event, is told the new type, creates the event, copies the old event's data into
        // it and hands it back.
        switch (event_task) {
            case ADD_SPLINE_ITEM:
                spline_event_factory.inputEvent(old_event);
                spline_event_factory.assignNewEventType(ControllerEventType.SPLINE_NODE_REGIST_OBSERVABLE);
                spline_event_factory.createNewEventByType();
                spline_event_factory.copyInfoFromLastEvent();
                return spline_event_factory.outputEvent();
            case REMOVE_SPLINE_ITEM:
                spline_event_factory.inputEvent(old_event);
                spline_event_factory.assignNewEventType(ControllerEventType.SPLINE_NODE_REGIST_OBSERVABLE);
                spline_event_factory.createNewEventByType();
                spline_event_factory.copyInfoFromLastEvent();
                return spline_event_factory.outputEvent();
            case ENABLE_SPLINE:
            case NON_AVAILABLE:
                // No data is copied here; the FINISH event is built from the old event and the new
                // type alone.
                ordin_event_factory.inputEvent(old_event);
                ordin_event_factory.assignNewEventType(ControllerEventType.FINISH);
                ordin_event_factory.createNewEventByType();
                return ordin_event_factory.outputEvent();
            default:
                System.out.println("processRenewEvent: return null new event");
                return null;
        }
    }
}
