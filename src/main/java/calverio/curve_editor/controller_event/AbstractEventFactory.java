/*
 * Base for the factories that fill a QueueEvent with MonomerEvents. A caller hands in a queue with
 * inputEvent and names a type with assignNewEventType. It then adds one event by creating it,
 * recapturing an earlier one or using a subclass helper, optionally copies state from an earlier
 * event, and takes the queue back with outputEvent. The subclasses' createNewEventByType checks
 * new_mono_event_added so that it adds at most one event per cycle, and outputEvent clears all
 * three fields so the factory holds nothing between cycles.
 */
package calverio.curve_editor.controller_event;

/**
 * FactoryPatternにおける共通部分だけを抽象化した Factory Pattern抽象クラス.
 * </br>
 * 
 */
public abstract class AbstractEventFactory{
//--------------------------------------- Variable Property
    protected QueueEvent temp_storage_event ;
    protected ControllerEventType new_event_type ;
    /**
     * Set once an event has been added or filled in this cycle; the subclass setters write to the
     * current event only while it is true.
     */
    protected boolean new_mono_event_added ;
//--------------------------------------- Outer Interface
    public void inputEvent(QueueEvent input_event){
        temp_storage_event = input_event;
        new_mono_event_added = false;
    }
    /**
     * FactoryはDynamicにどの種類の new Controller Eventに属するか分からないので
     * @param type Factoryが生産・収集すべきEventの種類を指定する Command
     */
    public void assignNewEventType(ControllerEventType type){
        new_event_type = type;
    }
    /**
     * 編集済みのEventを生産状態に戻して資源として返す.
     * </br>
     * @return 編集済みのQueueEvent
     */
    public QueueEvent outputEvent(){
        QueueEvent output_event = temp_storage_event;
        temp_storage_event = null;
        new_event_type = null;
        new_mono_event_added = false ;
        return output_event;
    }
    /**
     * 未登録のQueueEventを作成し，そのQueueEventに未登録MonomerEventを追加する準備.
     */
    public void createNewQueueEvent(){
        temp_storage_event = new QueueEvent();
    }
    /**
     * QueueEventの現在のEventに一つ手前のEventの状態を取得する.
     * </br>
     */
    public void copyInfoFromLastEvent(){
        new_mono_event_added = true;
        this.copyInfo(temp_storage_event.getCurrent(), temp_storage_event.getByIndex(2));
    }
    public abstract void copyInfo(MonomerEvent info_write_to, MonomerEvent info_read_from);
    /**
     * 指定された型の MonomerEventを生産し，QueueEventに登録する.
     */
    public abstract void createNewEventByType();
    /**
     * 指定された型のMonomerEventがQueueEventにある時，それを複製して現在Eventとする.
     * </br>
     */
    public void recaptureExistEventByType(){
        MonomerEvent new_monomer_event = null;
        new_monomer_event = this.temp_storage_event.searchLatest(new_event_type);
        if(new_monomer_event != null){
            new_monomer_event = new_monomer_event.duplicate();
            this.temp_storage_event.addEvent(new_monomer_event);
            new_mono_event_added = true ;
        }        
    }
}
