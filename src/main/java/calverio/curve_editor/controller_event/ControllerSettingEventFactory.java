/*
 * Both overrides throw UnsupportedOperationException; only the inherited queue handling, such as
 * inputEvent, outputEvent and recapture, works with this factory.
 */
package calverio.curve_editor.controller_event;

/**
 * 設定イベント作成のための Factory Pattern.
 * </br>
 * 
 */
public class ControllerSettingEventFactory extends AbstractEventFactory{
//--------------------------------------- Inner Method
    @Override
    public void copyInfo(MonomerEvent info_write_to, MonomerEvent info_read_from) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void createNewEventByType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
