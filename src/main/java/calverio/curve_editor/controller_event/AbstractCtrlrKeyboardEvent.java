package calverio.curve_editor.controller_event;

/**
 * 必要と思われる複雑なキーボード入力イベントのための抽象クラス.
 * </br>
 * そのイベントがキーが押されたイベントか放されたイベントかを判別し，キーに割り当てられた整数値を取得できるようにする．
 */
public abstract class AbstractCtrlrKeyboardEvent extends MonomerEvent{
//--------------------------------------- Constant Property
public static final int KEY_CTRL = 17 ;
public static final int KEY_ALT = 18 ;
public static final int KEY_SHIFT = 16 ;
public static final int KEY_DELETE = 127 ;
//--------------------------------------- Outer Interface
    public abstract boolean isPress();
    public abstract int getKey();
}
