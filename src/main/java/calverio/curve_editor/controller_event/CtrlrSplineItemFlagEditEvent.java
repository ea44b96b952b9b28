/*
 * Describes a change to the flags of one spline, named by edited_spline_name and typed
 * SPLINE_ITEM_FLAG_EDIT. The enable, show, selectable and editable flags are each held as a
 * SetBooleanArg and returned by the matching getter whose name ends in Change. duplicate hands the
 * same four references to the copy, so both events share those objects.
 */
package calverio.curve_editor.controller_event;

import library.flow_control.SetBooleanArg;

public class CtrlrSplineItemFlagEditEvent extends AbstractCtrlrSplineEvent {
    private String edited_spline_name;
    /**
     * Each flag has its own SetBooleanArg, so one event can carry a value for any mix of the four;
     * each field stays null until its setter is called.
     */
    private SetBooleanArg is_enable,
                        is_show,
                        is_selectable,
                        is_editable;
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SPLINE_ITEM_FLAG_EDIT;
    }
    @Override
    public CtrlrSplineItemFlagEditEvent duplicate() {
        CtrlrSplineItemFlagEditEvent result = new CtrlrSplineItemFlagEditEvent();

        result.setEditedSpline(edited_spline_name);
        result.setEnableChange(is_enable);
        result.setVisibleChange(is_show);
        result.setSelectableChange(is_selectable);
        result.setEditableChange(is_editable);

        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    public String getEditedSplineName() {
        return edited_spline_name;
    }
    /**
     * The getter names end in Change rather than starting with get, and visibleChange returns the
     * is_show field.
     */
    public SetBooleanArg enableChange() {
        return is_enable;
    }
    public SetBooleanArg visibleChange() {
        return is_show;
    }
    public SetBooleanArg selectableChange() {
        return is_selectable;
    }
    public SetBooleanArg editableChange() {
        return is_editable;
    }
    void setEditedSpline(String spline_name) {
        this.edited_spline_name = spline_name;
    }
    void setEnableChange(SetBooleanArg is_enable) {
        this.is_enable = is_enable;
    }
    void setVisibleChange(SetBooleanArg is_show) {
        this.is_show = is_show;
    }
    void setSelectableChange(SetBooleanArg is_selectable) {
        this.is_selectable = is_selectable;
    }
    void setEditableChange(SetBooleanArg is_editable) {
        this.is_editable = is_editable;
    }
}
