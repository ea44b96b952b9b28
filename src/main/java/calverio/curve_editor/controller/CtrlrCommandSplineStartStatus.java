/*
 * Turns spline commands from outside the controller into queue events and passes each one to the
 * status that the transition table picks for its type. The commands are add, remove and flag
 * changes. Every command method keeps the same order on the spline factory: createNewQueueEvent,
 * one monomer event, outputEvent, then exitStatus. The factory is kept in a field and reused
 * across calls, so each call starts by creating a new queue event before filling it.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.ControllerSplineEventFactory;
import calverio.curve_editor.controller_event.QueueEvent;

import library.flow_control.SetBooleanArg;
import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.control_node.ControlNodeDataReviser;

public class CtrlrCommandSplineStartStatus extends AbstractControllerStatus {

    /**
     * One factory shared by every spline command. Each command begins a new queue event on it, so
     * a command does not build on the previous command's event.
     */
    private ControllerSplineEventFactory spline_event_factory;
    private ControllerOrdinaryEventFactory ordin_event_factory;


    CtrlrCommandSplineStartStatus(TransitionTable transition) {
        super(transition);
        spline_event_factory = new ControllerSplineEventFactory();
        ordin_event_factory = new ControllerOrdinaryEventFactory();
    }


    @Override
    public ControllerStatusType getStatusType() {
        return ControllerStatusType.COMMAND_SPLINE_START;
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


    public void addSpline(String name, AbstractScalarSplineFunction spline, boolean enable, boolean visible, boolean selectable, boolean editable, double reference_value) {
        spline_event_factory.createNewQueueEvent();
        // Adding and removing use the same add/delete event. Here the name and spline come first
        // and the last argument is "0". removeSpline swaps them: it passes "0" as the name, a null
        // spline, all flags false, 0 as the reference value, and the name last.
        spline_event_factory.createNewMonomerSplineAddDeleteEvent(name, spline, enable, visible, selectable, editable, reference_value, "0");
        QueueEvent event = spline_event_factory.outputEvent();
        this.exitStatus(event);
    }


    public void removeSpline(String name) {
        spline_event_factory.createNewQueueEvent();
        spline_event_factory.createNewMonomerSplineAddDeleteEvent("0", null, false, false, false, false, 0, name);
        QueueEvent event = spline_event_factory.outputEvent();
        this.exitStatus(event);
    }



    public void renameSpline(String old_name, String new_name) {
        //TODO:------------------------------------------------------------------------------------------------------
        // need to implement
    }

    public void adjustFlags(String name, SetBooleanArg enable, SetBooleanArg visible, SetBooleanArg selectable, SetBooleanArg editable) {
        spline_event_factory.createNewQueueEvent();
        // Each flag arrives as a separate SetBooleanArg, so one call can carry a setting for all
        // four flags of the named spline.
        spline_event_factory.createNewMonomerSplineItemFlagEvent(name, enable, visible, selectable, editable);
        QueueEvent event = spline_event_factory.outputEvent();
        this.exitStatus(event);
    }

    public void editSplineControlNode(String name, ControlNodeDataReviser reviser) {
        //TODO:------------------------------------------------------------------------------------------------------
        // need to implement
    }

    public void constraintControlNode(String name) {
        //TODO:------------------------------------------------------------------------------------------------------
        // need to implement
    }


    @Override
    void exitStatus(QueueEvent event) {
        AbstractControllerStatus next_status = askTransition(event.getEventType());
        System.out.println(next_status.getStatusType());
        // The next status's type is printed as a trace. This status's exit preparation then
        // finishes before the next status's enterStatus runs with the spline event.
        processPrepareExit();
        next_status.enterStatus(event);
    }
}
