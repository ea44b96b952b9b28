/*
 * Carries the data for adding a spline and the name of a spline to delete, tagged
 * SPLINE_ADD_DELETE. The add side is a name, the spline function, four flags and a reference
 * value, which setAddSpline writes at once; the delete side is one name set by setDeleteSpline.
 * Both sides live in the same event, and duplicate copies both.
 */
package calverio.curve_editor.controller_event;

import library.scalar_spline_function.AbstractScalarSplineFunction;

public class CtrlrSplineAddDeleteEvent extends AbstractCtrlrSplineEvent {
    private String add_name;
    private boolean enable, visible,
                    selectable, editable;
    private AbstractScalarSplineFunction spline_function;
    private double reference_value;
    private String delete_name;
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SPLINE_ADD_DELETE;
    }
    @Override
    public CtrlrSplineAddDeleteEvent duplicate() {
        CtrlrSplineAddDeleteEvent result = new CtrlrSplineAddDeleteEvent();

        // The copy holds the same AbstractScalarSplineFunction object, not a new one, so changes
        // made to that function through either event are seen by both.
        result.setAddSpline(add_name, spline_function, enable, visible, selectable, editable, reference_value);
        result.setDeleteSpline(delete_name);

        return result;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    public String getAddName() {
        return add_name;
    }
    public String getDeleteName() {
        return delete_name;
    }
    public AbstractScalarSplineFunction getSplineFunction() {
        return spline_function;
    }
    public boolean getSplineEnable() {
        return enable;
    }
    public boolean getSplineVisible() {
        return visible;
    }
    public boolean getSplineSelectable() {
        return selectable;
    }
    public boolean getSplineEditable() {
        return editable;
    }
    public double getReferenceValue() {
        return reference_value;
    }
    /**
     * All seven add values are written together, so no field is left over from an earlier call to
     * this setter.
     */
    void setAddSpline(String add_name, AbstractScalarSplineFunction spline_function, boolean enable, boolean visible, boolean selectable, boolean editable, double reference_value) {
        this.add_name = add_name;
        this.spline_function = spline_function;
        this.enable = enable;
        this.visible = visible;
        this.selectable = selectable;
        this.editable = editable;
        this.reference_value = reference_value;
    }
    void setDeleteSpline(String delete_name) {
        this.delete_name = delete_name;
    }
}
