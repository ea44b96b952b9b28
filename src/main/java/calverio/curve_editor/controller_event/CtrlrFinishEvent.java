/*
 * Job event used only inside the queue; it carries no data, so duplicate returns a fresh instance,
 * and it always reports that it adjusts status.
 */
package calverio.curve_editor.controller_event;

/**
 * Queue内だけのイベント間でのステータス調整を行うJob Eventクラス.
 * </br>
 * 
 */
public class CtrlrFinishEvent extends MonomerEvent{
//--------------------------------------- Outer Interface
    @Override
    public MonomerEvent duplicate() {
        CtrlrFinishEvent result = new CtrlrFinishEvent();
        return result ;
    }

    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.FINISH ;
    }

    @Override
    public boolean isThisEventAdjustStatus() {
        return true ;
    }
}
