/*
 * Common view of an event in the synchronous process: its type, whether it adjusts status, and
 * access to the newest event, which is null when none exists.
 */
package calverio.curve_editor.controller_event;

/**
 * 同期プロセスパターン実装用の同期プロセスを行うイベント．
 * </br>
 * 
 */
public interface ControllerEvent{
//--------------------------------------- Outer Interface    
    abstract ControllerEventType getEventType() ;
    abstract boolean isThisEventAdjustStatus() ;
    /**
     * 最も新しい時系列のイベントを取得する可能性のある状態であることを示す.
     * </br>
     * 戻り値がnullでない時に現在のイベントが存在する.
     * @return 資源が存在する時はnullでないController_Eventが，存在しない時にはnull
     */
    abstract ControllerEvent getCurrent() ;
}
