package calverio.curve_editor.controller_event;

/**
 * 必要と思われるSpline変更・編集のためのイベントのための抽象クラス.
 */
public abstract class AbstractCtrlrSplineEvent extends MonomerEvent{
}
