/*
 * Kinds of controller events; each factory's createNewEventByType and copyInfo switch on these
 * values to pick which event class to build and which fields to copy.
 */
package calverio.curve_editor.controller_event;

/**
 * 持つ可能性のある同期プロセスを行うイベントタイプ一覧.
 * </br>
 * マウス，キーボード入力，スプライン処理内容のタイプ.
 */
public enum ControllerEventType{
    MOUSE_INPUT,
    MOUSE_EDIT,
    MOUSE_ADJUST_SCALE,
    MOUSE_RELEASE,
    MOUSE_EXIT,
    MOUSE_CONTEXT_MENU,// プロセス外
    KEYBOARD_INPUT,
    SPLINE_ADD_DELETE,
    SPLINE_ITEM_FLAG_EDIT,
    SPLINE_NODE_FILTER,
    SPLINE_NODE_CONSTRAINT,
    SPLINE_NODE_REGIST_OBSERVABLE,
    SETTING_COMMAND_INPUT,// プロセス外
    SETTING_REPLACE,        // プロセス外
    SETTING_OUTPUT,       // プロセス外 GUIの操作によるUDataの出力
    INQUIRE_CTRL_SHIFT_ALT,
    SWITCH_JOB,
    CHANGE_JOB_TO_EDIT,
    CHANGE_JOB_TO_ADJUST_SCALE,
    FINISH,             // Queue内だけで完結する Job
    EMPTY,
}
