/*
 * A spline event without fields of its own, identified only through getEventType as
 * SPLINE_NODE_FILTER.
 */
package calverio.curve_editor.controller_event;

public class CtrlrSplineNodeFilterEvent extends AbstractCtrlrSplineEvent {
    @Override
    public MonomerEvent duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SPLINE_NODE_FILTER;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
