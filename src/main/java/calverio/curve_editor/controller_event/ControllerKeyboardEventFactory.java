/*
 * Builds keyboard-related events into the QueueEvent held by the base factory.
 * createNewMonomerKeyboardInputEvent adds a filled key event directly, and createNewEventByType
 * adds an empty event of the assigned type. copyInfo moves key state from an earlier keyboard
 * event into the current one.
 */
package calverio.curve_editor.controller_event;

/**
 * Keyboard入力イベント作成のための Factory Pattern.
 * </br>
 * 
 */
public class ControllerKeyboardEventFactory extends AbstractEventFactory{
//--------------------------------------- Outer Interface
    public void createNewMonomerKeyboardInputEvent(boolean press, int key){
        CtrlrKeyboardInputEvent monomer_event;
        monomer_event = newKeyboardInputEvent(press, key);
        this.temp_storage_event.addEvent(monomer_event);
        // Setting the type and the flag makes a later createNewEventByType call in this cycle add
        // nothing.
        this.new_event_type = ControllerEventType.KEYBOARD_INPUT ;
        new_mono_event_added = true;
    }
//--------------------------------------- Inner Method
    private CtrlrKeyboardInputEvent newKeyboardInputEvent(boolean press, int key){
        CtrlrKeyboardInputEvent result_event;
        result_event = new CtrlrKeyboardInputEvent();
        // Only ctrl, alt, shift and delete are kept; any other key code is stored as -1, so
        // consumers see no recognised key.
        switch(key){
            case CtrlrKeyboardInputEvent.KEY_CTRL:
            case CtrlrKeyboardInputEvent.KEY_ALT:
            case CtrlrKeyboardInputEvent.KEY_SHIFT:
            case CtrlrKeyboardInputEvent.KEY_DELETE:
                result_event.setKey(key);
                break;
            default ://無視アイドル
                result_event.setKey(-1);          
        }
        // The press flag is stored even for an ignored key, so releasing such a key still shows as
        // a release with key -1.
        result_event.setIsPressed(press);
        return result_event;
    }
    @Override
    public void createNewEventByType() {
        MonomerEvent new_monomer_event = null;
        // Builds at most one event per inputEvent; KEYBOARD_INPUT, SWITCH_JOB and the two job
        // changes are the types created here.
        if(!new_mono_event_added){
            switch(new_event_type){
                case KEYBOARD_INPUT :  new_monomer_event  = new CtrlrKeyboardInputEvent();  break;
                case SWITCH_JOB:
                    new_monomer_event = new CtrlrSwitchJobEvent();
                    break;
                case CHANGE_JOB_TO_EDIT:
                case CHANGE_JOB_TO_ADJUST_SCALE:
                    new_monomer_event = new CtrlrChangeJobEvent(new_event_type);
                    break;
            }
            // null here means the assigned type is not one this factory builds, and the queue is
            // left unchanged.
            if(new_monomer_event != null){
                this.temp_storage_event.addEvent(new_monomer_event);
                this.new_mono_event_added = true;
            }
        }      
    }
    @Override
    public void copyInfo(MonomerEvent info_write_to, MonomerEvent info_read_from) {
        ControllerEventType target_type = info_write_to.getEventType();
        ControllerEventType input_type = info_read_from.getEventType();
        // Only two pairs copy anything: keyboard input to keyboard input, and keyboard input to
        // switch-job. Any other combination returns without change or error.
        switch(target_type){
            case KEYBOARD_INPUT:
                if(input_type == ControllerEventType.KEYBOARD_INPUT)
                    continueInfoKeyInputEvent((CtrlrKeyboardInputEvent)info_write_to,(CtrlrKeyboardInputEvent)info_read_from);
                break ;             
            case SWITCH_JOB:
                if(input_type == ControllerEventType.KEYBOARD_INPUT)
                    copyInfoToSwitchJobEvent((CtrlrSwitchJobEvent)info_write_to,(CtrlrKeyboardInputEvent)info_read_from);
                break ;
        }
 
    }
    private void continueInfoKeyInputEvent(CtrlrKeyboardInputEvent info_write_to,CtrlrKeyboardInputEvent info_input){
        info_write_to.setIsPressed(info_input.isPress());
        info_write_to.setKey(info_input.getKey());
    }
    private void copyInfoToSwitchJobEvent(CtrlrSwitchJobEvent info_write_to,CtrlrKeyboardInputEvent info_input){
        // Only a press of alt switches the job; its release does not.
        info_write_to.setAltPressed(info_input.getKey() == CtrlrKeyboardInputEvent.KEY_ALT && info_input.isPress());
    }
}
