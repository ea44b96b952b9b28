package calverio.curve_editor.controller_event;

/**
 * 必要とされるマウスイベントのための抽象クラス.
 * </br>
 * 
 */
public abstract class AbstractCtrlrMouseEvent extends MonomerEvent{
    /**
     * Mouseの種別を示す．
     * </br>
     * 該当するのは4種類:
     * </br>
     * プレス: クリック，ドラッグ等でボタンが押された時
     * </br>
     * リリース: クリック，ドラッグ等でボタンが離された時
     * </br>
     * ドラッグ: プレス状態でマウスが移動した時
     * </br>
     * 移動: マウスが移動した時
     */
    public static enum MouseOperate{
        PRESS,
        RELEASE,
        DRAG,
        MOVE,
    };
//--------------------------------------- Constant Property
    public static final int BUTTON_NON = 0 ;
    /**
     * These equal the AWT button numbers, so a java.awt.event.MouseEvent button passes through
     * unchanged. BUTTON_NON is 0, the same as MouseEvent.NOBUTTON. The mouse factory turns any
     * other value into BUTTON_NON.
     */
    public static final int BUTTON_LEFT = java.awt.event.MouseEvent.BUTTON1 ;
    public static final int BUTTON_MIDDLE = java.awt.event.MouseEvent.BUTTON2 ;
    public static final int BUTTON_RIGHT = java.awt.event.MouseEvent.BUTTON3 ;
//--------------------------------------- Outer Interface
    /**
     * 呼び出された時点でのマウスの挙動種別を知らせる.
     * </br>
     * 種別はボタンの押込・開放・ドラッグ or 移動のいずれか.
     * @return MouseOperate: ボタンクリック状態, ドラッグ状態, 移動状態のいずれか
     */
    public abstract MouseOperate getMouseOperateType() ;
    public abstract int getMouseXCoor() ;
    public abstract int getMouseYCoor() ;
    public abstract int getMouseInputButton() ;
}
