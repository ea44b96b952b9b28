/*
 * Builds mouse events into the base factory's QueueEvent and edits the current one. A caller
 * either adds a filled mouse input or inquiry event directly, or adds an empty event of the
 * assigned type with createNewEventByType and then fills it with the setters. The setters cast the
 * queue's current event according to new_event_type and act only once an event has been added in
 * this cycle. copyInfo carries pointer state forward from an earlier event of a compatible type.
 */
package calverio.curve_editor.controller_event;

import calverio.curve_editor.controller.CtrlrMouseEditPositionStatus;

/**
 * Mouse入力イベント作成のための Factory Pattern.
 * </br>
 * 
 */
public class ControllerMouseEventFactory extends AbstractEventFactory{
//--------------------------------------- Outer Interface
    public void createNewMonomerMouseInputEvent(AbstractCtrlrMouseEvent.MouseOperate operate_type,int x_coor, int y_coor,int mouse_button){
        CtrlrMouseInputEvent monomer_event;
        monomer_event = newMouseInputEvent(operate_type, x_coor, y_coor, mouse_button);
        this.temp_storage_event.addEvent(monomer_event);
        // With type and flag set, the setters below treat the new event as the current MOUSE_INPUT
        // event, and createNewEventByType adds nothing more this cycle.
        this.new_event_type = ControllerEventType.MOUSE_INPUT ;
        new_mono_event_added = true;
    }
    public void createNewMonomerInquireCtrlShiftAltEvent(){
        CtrlrInquireCtrlShiftAltEvent monomer_event;
        monomer_event = newInquireCtrlShiftAltEvent();
        this.temp_storage_event.addEvent(monomer_event);
        // The inquiry event is added empty; only its type and the added flag change here.
        this.new_event_type = ControllerEventType.INQUIRE_CTRL_SHIFT_ALT ;
        new_mono_event_added = true;
    }
//--------------------------------------- Inner Method
    private CtrlrMouseInputEvent newMouseInputEvent(AbstractCtrlrMouseEvent.MouseOperate operate_type,int x_coor, int y_coor,int mouse_button){
        CtrlrMouseInputEvent result_event;
        result_event = new CtrlrMouseInputEvent();
        result_event.setMouseOperate(operate_type);
        // Coordinates are stored as given, with no range check.
        result_event.setMouseCoor(x_coor,y_coor);
        // Button values outside AWT's three buttons map to BUTTON_NON: for example 2 stays 2,
        // while 0 or 5 becomes 0.
        switch(mouse_button){
            case AbstractCtrlrMouseEvent.BUTTON_LEFT:
            case AbstractCtrlrMouseEvent.BUTTON_MIDDLE:
            case AbstractCtrlrMouseEvent.BUTTON_RIGHT:
                result_event.setMouseInputButton(mouse_button);
                break;
            default ://無視アイドル
                result_event.setMouseInputButton(AbstractCtrlrMouseEvent.BUTTON_NON);
            
        }
        return result_event;
    }
    private CtrlrInquireCtrlShiftAltEvent newInquireCtrlShiftAltEvent(){
        CtrlrInquireCtrlShiftAltEvent result_event;
        result_event = new CtrlrInquireCtrlShiftAltEvent();
        return result_event;
    }
    @Override
    public void createNewEventByType() {
        MonomerEvent new_monomer_event = null;
        // Builds at most one event per inputEvent; any other type adds nothing.
        if(!new_mono_event_added){
            switch(new_event_type){
                // Each case creates an event with default fields; the setters or copyInfo fill it
                // afterwards.
                case MOUSE_INPUT :   new_monomer_event  = new CtrlrMouseInputEvent();   break;
                case MOUSE_EDIT  :   new_monomer_event  = new CtrlrMouseEditEvent();    break;
                case MOUSE_ADJUST_SCALE:   new_monomer_event  = new CtrlrMouseAdjustScaleEvent();   break;
                case MOUSE_RELEASE :   new_monomer_event  = new CtrlrMouseReleaseEvent();   break;
                case MOUSE_EXIT  :   new_monomer_event  = new CtrlrMouseExitEvent();    break;
                case INQUIRE_CTRL_SHIFT_ALT :   new_monomer_event  = new CtrlrInquireCtrlShiftAltEvent();   break;
            }
            // A type not listed above, such as KEYBOARD_INPUT, leaves the queue unchanged and the
            // flag false.
            if(new_monomer_event != null){
                this.temp_storage_event.addEvent(new_monomer_event);
                this.new_mono_event_added = true;
            }
        }      
    }

    @Override
    public void copyInfo(MonomerEvent info_write_to, MonomerEvent info_read_from) {
        // Types are read from the events themselves, so the branch depends only on their runtime
        // kinds.
        ControllerEventType target_type = info_write_to.getEventType();
        ControllerEventType input_type = info_read_from.getEventType();
        // Edit and input targets take button, coordinates and operate kind from a MOUSE_INPUT
        // source, or the whole edit state from a MOUSE_EDIT source. Adjust-scale targets take
        // those three fields only from a MOUSE_INPUT source.
        switch(target_type){
            case MOUSE_INPUT:
            case MOUSE_EDIT:
                if(input_type == ControllerEventType.MOUSE_INPUT)
                    copyInfoToMouseEditEvent((CtrlrMouseInputEvent)info_write_to,(CtrlrMouseInputEvent)info_read_from);
                else if(input_type == ControllerEventType.MOUSE_EDIT)
                    continueInfoMouseEditEvent((CtrlrMouseEditEvent)info_write_to,(CtrlrMouseEditEvent)info_read_from);
                break ;
            case MOUSE_ADJUST_SCALE:
                if(input_type == ControllerEventType.MOUSE_INPUT)
                    copyInfoToMouseAdjustScaleEvent((CtrlrMouseAdjustScaleEvent)info_write_to,(CtrlrMouseInputEvent)info_read_from);
                break ;
            // Release, context-menu and exit targets copy nothing; any other target type,
            // including every keyboard and spline type, throws UnsupportedOperationException.
            case MOUSE_RELEASE:
                break ;
            case MOUSE_CONTEXT_MENU:
                break;
            case MOUSE_EXIT:
                break ;
            default :
                throw new UnsupportedOperationException("Spline Event Factory :copyInfo");
        }
    }
    /**
     * Carries over every field of an edit event, including the pointed spline name and node index,
     * the pointing state and the three button-pressed flags.
     */
    private void continueInfoMouseEditEvent(CtrlrMouseEditEvent info_write_to, CtrlrMouseEditEvent info_input){
        info_write_to.setMouseInputButton(info_input.getMouseInputButton());
        info_write_to.setMouseCoor(info_input.getMouseXCoor(), info_input.getMouseYCoor());
        info_write_to.setMouseOperate(info_input.getMouseOperateType());
        info_write_to.setMousePointingSplineAndNode(info_input.getMousePosPointingSplineName(),
                                                info_input.getMousePosPointingNodeIndex());
        info_write_to.setMousePointingState(info_input.getMousePointingState());
        info_write_to.setMouseButtonPressed(info_input.isLeftPressed(),info_input.isMiddlePressed(),info_input.isRightPressed());
    }    
    /**
     * Copies only button, coordinates and operate kind from the raw input event.
     */
    private void copyInfoToMouseAdjustScaleEvent(CtrlrMouseAdjustScaleEvent info_write_to,CtrlrMouseInputEvent info_input){
        info_write_to.setMouseButton(info_input.getMouseInputButton());
        info_write_to.setMouseCoor(info_input.getMouseXCoor(), info_input.getMouseYCoor());
        info_write_to.setMouseOperate(info_input.getMouseOperateType());
    }
    private void copyInfoToMouseEditEvent(CtrlrMouseInputEvent info_write_to,CtrlrMouseInputEvent info_input){
        info_write_to.setMouseInputButton(info_input.getMouseInputButton());
        info_write_to.setMouseCoor(info_input.getMouseXCoor(), info_input.getMouseYCoor());
        info_write_to.setMouseOperate(info_input.getMouseOperateType());        
    }
    /**
     * Overwrites operate kind and button on the current event. Both are written for input and edit
     * events, only the button for a release event, and nothing for other types. It must follow an
     * add in the same cycle; otherwise the flag is false and the call does nothing.
     */
    public void setMouseInputOperateAndButton(AbstractCtrlrMouseEvent.MouseOperate mouse_operate,int mouse_button){
        if(new_mono_event_added)
        switch(new_event_type){
            case MOUSE_INPUT:{
                    // The cast relies on new_event_type matching the class of the queue's current
                    // event; a mismatch throws ClassCastException.
                    CtrlrMouseInputEvent event = ((CtrlrMouseInputEvent)temp_storage_event.getCurrent());
                    event.setMouseOperate(mouse_operate);
                    event.setMouseInputButton(mouse_button);
                }break;
            case MOUSE_EDIT :{
                    CtrlrMouseEditEvent event = ((CtrlrMouseEditEvent)temp_storage_event.getCurrent());
                    event.setMouseOperate(mouse_operate);
                    event.setMouseInputButton(mouse_button);
                }break;
            case MOUSE_RELEASE :{
                    CtrlrMouseReleaseEvent event = ((CtrlrMouseReleaseEvent)temp_storage_event.getCurrent());
                    event.setMouseInputButton(mouse_button);
                }break;
            case MOUSE_EXIT  :{
                    CtrlrMouseExitEvent event = ((CtrlrMouseExitEvent)temp_storage_event.getCurrent());
                }break;
        }
    }
    /**
     * Moves the current event's pointer position for input, edit and release events; other types,
     * and calls made before any add in this cycle, change nothing.
     */
    public void setMouseCoor(int x_coor,int y_coor){
        if(new_mono_event_added)
        switch(new_event_type){
            case MOUSE_INPUT:{
                CtrlrMouseInputEvent event = ((CtrlrMouseInputEvent)temp_storage_event.getCurrent()) ;
                event.setMouseCoor(x_coor, y_coor);
                } break;
            case MOUSE_EDIT :{
                CtrlrMouseEditEvent event = ((CtrlrMouseEditEvent)temp_storage_event.getCurrent());
                event.setMouseCoor(x_coor, y_coor);
                } break;
            case MOUSE_RELEASE :{
                CtrlrMouseReleaseEvent event = ((CtrlrMouseReleaseEvent)temp_storage_event.getCurrent());
                event.setMouseCoor(x_coor, y_coor);
                } break;
            case MOUSE_EXIT  :{
                CtrlrMouseExitEvent event = ((CtrlrMouseExitEvent)temp_storage_event.getCurrent());
                } break;
        }     
    } 
    /**
     * Only a current MOUSE_EDIT event is updated; every other type is left unchanged.
     */
    public void correctMouseButtonPressed(boolean left_pressed, boolean middle_pressed, boolean right_pressed){
        if(new_mono_event_added)
        switch(new_event_type){
            case MOUSE_EDIT:{
                CtrlrMouseEditEvent event=((CtrlrMouseEditEvent)temp_storage_event.getCurrent());
                event.setMouseButtonPressed(left_pressed,middle_pressed,right_pressed);
                }break;
        }
    }    
    /**
     * Only a current MOUSE_EDIT event receives the pointing state.
     */
    public void setMousePointingState(CtrlrMouseEditPositionStatus.MouseEditPointingState mouse_pos_state){
        if(new_mono_event_added)
        switch(new_event_type){
            case MOUSE_EDIT:{
                CtrlrMouseEditEvent event=((CtrlrMouseEditEvent)temp_storage_event.getCurrent());
                event.setMousePointingState(mouse_pos_state);
                } break;
            case MOUSE_RELEASE:{
                CtrlrMouseReleaseEvent event = ((CtrlrMouseReleaseEvent)temp_storage_event.getCurrent());
                }break;
        }   
    }
    /**
     * Only a current MOUSE_EDIT event receives the spline name and node index, which are stored as
     * passed.
     */
    public void setMousePointingSplineAndNode(String spline_name,int node_ind){
        if(new_mono_event_added)
        switch(new_event_type){
            case MOUSE_EDIT:{
                CtrlrMouseEditEvent event=((CtrlrMouseEditEvent)temp_storage_event.getCurrent());
                event.setMousePointingSplineAndNode(spline_name,node_ind);
                } break;
            case MOUSE_RELEASE:{
                CtrlrMouseReleaseEvent event = ((CtrlrMouseReleaseEvent)temp_storage_event.getCurrent());
                }break;
        }           
    }
}
