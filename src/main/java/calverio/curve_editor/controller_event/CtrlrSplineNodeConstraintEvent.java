/*
 * A spline event without fields of its own whose getEventType reports SPLINE_NODE_CONSTRAINT,
 * which tells it apart from the other AbstractCtrlrSplineEvent kinds.
 */
package calverio.curve_editor.controller_event;

public class CtrlrSplineNodeConstraintEvent extends AbstractCtrlrSplineEvent {
    @Override
    public MonomerEvent duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SPLINE_NODE_CONSTRAINT;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
