package calverio.curve_editor.controller_event;

/**
 * 必要と思われるControllerの設定用イベントのための抽象クラス.
 */
public abstract class AbstractCtrlrSettingEvent extends MonomerEvent{
}
