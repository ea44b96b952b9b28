/*
 * Builds the FINISH event that ends a cycle within the queue, either directly through
 * createNewMonomerFinishEvent or by type through createNewEventByType. copyInfo is not available
 * for this factory and throws.
 */
package calverio.curve_editor.controller_event;

/**
 * std入力イベント作成のための Factory Pattern.
 * </br>
 * 
 */
public class ControllerOrdinaryEventFactory extends AbstractEventFactory{
//--------------------------------------- Outer Interface
    public void createNewMonomerFinishEvent(){
        CtrlrFinishEvent monomer_event;
        monomer_event = newFinishEvent();
        this.temp_storage_event.addEvent(monomer_event);
        // Setting the flag keeps createNewEventByType from adding a second FINISH event in the
        // same cycle.
        this.new_event_type = ControllerEventType.FINISH ;
        this.new_mono_event_added = true;
    }
//--------------------------------------- Inner Method
    private CtrlrFinishEvent newFinishEvent(){
        CtrlrFinishEvent result_event;
        result_event = new CtrlrFinishEvent();
        return result_event;
    }
    @Override
    public void copyInfo(MonomerEvent info_write_to, MonomerEvent info_read_from) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void createNewEventByType() {
        MonomerEvent new_monomer_event = null;
        // Adds a FINISH event only if nothing was added this cycle and the assigned type is
        // FINISH; any other type leaves the queue unchanged.
        if(!new_mono_event_added){
            switch(new_event_type){
                case FINISH :  new_monomer_event  = new CtrlrFinishEvent();  break;
            }
            if(new_monomer_event != null){
                this.temp_storage_event.addEvent(new_monomer_event);
                this.new_mono_event_added = true;
            }
        }       
    }
}
