/*
 * Repeat-mode variant of the control-node wrapper. It reports REPEAT_MODE as its projection type
 * and holds a node-data slot and a repeat-mode reviser, but every other operation throws
 * UnsupportedOperationException. The constructor calls newInitialControlNode, which throws, so
 * constructing an instance throws too, after the base constructor has already built the value
 * calculator.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

import library.scalar_spline_function.AbstractScalarSplineFunction;

public class WrappedRepeatModeControlNode extends WrappedControlNode {

    /**
     * Slot for the node data, as in the other wrappers; setControlNodeData throws, so it cannot be
     * set from outside.
     */
    private ControlNodeData ctrl_node_data;
    /**
     * Created during field initialization, which runs after the super call and before the
     * constructor body.
     */
    private ControlNodeDataRepeatModeReviser ctrl_node_data_reviser = new ControlNodeDataRepeatModeReviser();

    public WrappedRepeatModeControlNode(
            AbstractScalarSplineFunction.SplineType spline_type) {
        super(spline_type);

        // This call throws UnsupportedOperationException, so the constructor never completes
        // normally.
        newInitialControlNode();
    }

    @Override
    public WrappedControlNode.CurveProjectionType getProjectionType() {
        // The only operation that returns a result; it lets callers tell this variant apart from
        // the DEFAULT and ANGULAR wrappers.
        return WrappedControlNode.CurveProjectionType.REPEAT_MODE;
    }

    @Override
    public void newInitialControlNode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void resetInitialControlNode(int prim_node_amount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, Point2D.Double point) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, double var, double value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void movePrimaryNode(int prm_ind, Point2D.Double new_position) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void moveTerminalNode(int prm_ind, Point2D.Double new_position) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void changePrimaryNodeValue(int prm_ind, double new_value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void variablePanning(double add_num) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void removePrimaryNode(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getPrimaryNodeAmount() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Point2D.Double getPrimaryNodeByIndex(int prm_ind) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected boolean inspectValid() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setControlNodeData(ControlNodeData input_control_node) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ControlNodeData getControlNodeData() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
