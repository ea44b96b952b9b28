/*
 * Builds spline editing events into the base factory's QueueEvent. Add/delete and item-flag events
 * are built filled from caller arguments and marked as the current type. Node filter, constraint
 * and register-observable events are added empty by type. copyInfo then carries the added and
 * deleted spline names into the current event, plus three progress flags when the source is a
 * register-observable event.
 */
package calverio.curve_editor.controller_event;

import library.flow_control.SetBooleanArg;
import library.scalar_spline_function.AbstractScalarSplineFunction;

/**
 * Spline入力イベント作成のための Factory Pattern.
 * </br>
 * 
 */
public class ControllerSplineEventFactory extends AbstractEventFactory{
//--------------------------------------- Outer Interface
    public void createNewMonomerSplineAddDeleteEvent(String add_name, AbstractScalarSplineFunction spline_function,
                                                      boolean enable, boolean visible, boolean selectable, boolean editable,
                                                      double reference_value,
                                                      String delete_name){
        // One event carries both a spline to add, with its function, four flags and reference
        // value, and a name to delete.
        CtrlrSplineAddDeleteEvent monomer_event;
        monomer_event = newSplineAddDeleteEvent(add_name, spline_function,
                                                enable,visible,selectable,editable,
                                                reference_value,
                                                delete_name);
        this.temp_storage_event.addEvent(monomer_event);
        this.new_event_type = ControllerEventType.SPLINE_ADD_DELETE ;
        // With type and flag set, createNewEventByType adds nothing more this cycle.
        new_mono_event_added = true;
    }
    public void createNewMonomerSplineItemFlagEvent(String spline_name,SetBooleanArg enable,SetBooleanArg visible,SetBooleanArg selectable,SetBooleanArg editable){
        CtrlrSplineItemFlagEditEvent monomer_event;
        // Each SetBooleanArg is passed to the event unchanged; the factory does not interpret it.
        monomer_event = newSplineItemFlagEditEvent(spline_name,
                                                   enable, visible, selectable, editable);
        this.temp_storage_event.addEvent(monomer_event);
        this.new_event_type = ControllerEventType.SPLINE_ITEM_FLAG_EDIT ;
        new_mono_event_added = true;        
    }
//--------------------------------------- Inner Method
    private CtrlrSplineAddDeleteEvent newSplineAddDeleteEvent(String add_name, AbstractScalarSplineFunction spline_function,
                                                              boolean enable, boolean visible, boolean selectable, boolean editable,
                                                              double reference_value,
                                                              String delete_name){
        CtrlrSplineAddDeleteEvent result_event;
        result_event = new CtrlrSplineAddDeleteEvent();
        // Arguments are stored as given; the factory checks neither the names nor the spline
        // function for null.
        result_event.setAddSpline(add_name, spline_function,
                                  enable, visible, selectable, editable,
                                  reference_value);
        result_event.setDeleteSpline(delete_name);
        return result_event;
    }
    private CtrlrSplineItemFlagEditEvent newSplineItemFlagEditEvent(String spline_name,
                                                                    SetBooleanArg enable,SetBooleanArg visible,SetBooleanArg selectable,SetBooleanArg editable){
        CtrlrSplineItemFlagEditEvent result_event;
        result_event = new CtrlrSplineItemFlagEditEvent();
        result_event.setEditedSpline(spline_name);
        result_event.setEnableChange(enable);
        result_event.setVisibleChange(visible);
        result_event.setSelectableChange(selectable);
        result_event.setEditableChange(editable);
        return result_event;
    }
    @Override
    public void createNewEventByType() {
        MonomerEvent new_monomer_event = null;
        if(!new_mono_event_added){
            // Covers the five spline types; any other type leaves the queue unchanged and the flag
            // false.
            switch(new_event_type){
                case SPLINE_ADD_DELETE :        new_monomer_event  = new CtrlrSplineAddDeleteEvent();     break;
                case SPLINE_ITEM_FLAG_EDIT :    new_monomer_event  = new CtrlrSplineItemFlagEditEvent();  break;
                case SPLINE_NODE_FILTER :       new_monomer_event  = new CtrlrSplineNodeFilterEvent();    break;
                case SPLINE_NODE_CONSTRAINT :   new_monomer_event  = new CtrlrSplineNodeConstraintEvent();   break;
                case SPLINE_NODE_REGIST_OBSERVABLE: new_monomer_event  = new CtrlrSplineNodeRegistObservableEvent();   break;
            }
            if(new_monomer_event != null){
                this.temp_storage_event.addEvent(new_monomer_event);
                this.new_mono_event_added = true;
            }
        }      
    }
    @Override
    public void copyInfo(MonomerEvent info_write_to, MonomerEvent info_read_from) {
        // Types are read from the two events, so the branch depends only on their runtime kinds.
        ControllerEventType target_type = info_write_to.getEventType();
        ControllerEventType input_type = info_read_from.getEventType();
        // For any of the five spline targets, the write side is cast to a register-observable
        // event. An add/delete source supplies only the two names, and a register-observable
        // source also supplies the increase, switch and move done flags. Other sources copy
        // nothing, and a non-spline target throws UnsupportedOperationException.
        switch(target_type){
            case SPLINE_ADD_DELETE:
            case SPLINE_ITEM_FLAG_EDIT:
            case SPLINE_NODE_FILTER:
            case SPLINE_NODE_CONSTRAINT:
            case SPLINE_NODE_REGIST_OBSERVABLE:
                if(input_type == ControllerEventType.SPLINE_ADD_DELETE)
                    copyInfoToSplineNodeRegistObservableEvent((CtrlrSplineNodeRegistObservableEvent)info_write_to,(CtrlrSplineAddDeleteEvent)info_read_from);
                else if(input_type == ControllerEventType.SPLINE_NODE_REGIST_OBSERVABLE)
                    continueInfoNodeRegistObservableEvent((CtrlrSplineNodeRegistObservableEvent)info_write_to,(CtrlrSplineNodeRegistObservableEvent)info_read_from);
                break ;
            // Reached by mouse, keyboard, setting and other non-spline target types.
            default :
                throw new UnsupportedOperationException("Spline Event Factory :copyInfo");
        }
    }
    /**
     * Copies both names and the three done flags, so the new or recaptured event continues from
     * the state of the earlier one.
     */
    private void continueInfoNodeRegistObservableEvent(CtrlrSplineNodeRegistObservableEvent info_write_to, CtrlrSplineNodeRegistObservableEvent info_input){
        info_write_to.setAddName   (info_input.getAddName()  );
        info_write_to.setDeleteName(info_input.getDeleteName()  );
        info_write_to.setIncreaseSplineNodeDone (info_input.isIncreaseSplineNodeDone());
        info_write_to.setSwitchSelectedNodeDone (info_input.isSwitchSelectedNodeDone());
        info_write_to.setMoveSplineNodeDone     (info_input.isMoveSplineNodeDone());
    }
    /**
     * Only the names are taken from an add/delete event; the target's done flags keep their own
     * values.
     */
    private void copyInfoToSplineNodeRegistObservableEvent(CtrlrSplineNodeRegistObservableEvent info_write_to,CtrlrSplineAddDeleteEvent info_input){
        info_write_to.setAddName(info_input.getAddName());
        info_write_to.setDeleteName(info_input.getDeleteName());
    }
}
