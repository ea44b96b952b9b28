/*
 * Base for keyboard controller events: a subclass reports whether the event is a press or a
 * release and which key code it carries.
 */
package calverio.curve_editor.controller_event;

/**
 * 必要と思われる複雑なキーボード入力イベントのための抽象クラス.
 * </br>
 * そのイベントがキーが押されたイベントか放されたイベントかを判別し，キーに割り当てられた整数値を取得できるようにする．
 */
public abstract class AbstractCtrlrKeyboardEvent extends MonomerEvent{
//--------------------------------------- Constant Property
public static final int KEY_CTRL = java.awt.event.KeyEvent.VK_CONTROL ;
public static final int KEY_ALT = java.awt.event.KeyEvent.VK_ALT ;
public static final int KEY_SHIFT = java.awt.event.KeyEvent.VK_SHIFT ;
public static final int KEY_DELETE = java.awt.event.KeyEvent.VK_DELETE ;
//--------------------------------------- Outer Interface
    public abstract boolean isPress();
    /**
     * The key constants above reuse the AWT virtual-key codes, so the value returned here can be
     * compared with them directly.
     */
    public abstract int getKey();
}
