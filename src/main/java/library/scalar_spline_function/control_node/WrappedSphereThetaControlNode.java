/*
 * Supplies the SPHERE_THETA variant of WrappedControlNode for spline functions. It reports
 * SPHERE_THETA as its projection type and answers every other control-node operation, including
 * validity inspection and node data transfer, by throwing UnsupportedOperationException. The
 * constructor passes the spline type to the superclass and then calls newInitialControlNode, which
 * throws, so building an instance ends in that exception instead of returning an object.
 * LinearSplineFunction reaches this path when it is asked for the SPHERE_THETA projection.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

import library.scalar_spline_function.AbstractScalarSplineFunction;

/**
 * Control node wrapper for the SPHERE_THETA projection; none of its
 * operations are supported yet.
 */
public class WrappedSphereThetaControlNode extends WrappedControlNode {
    public WrappedSphereThetaControlNode(AbstractScalarSplineFunction.SplineType spline_type) {
        super(spline_type);
        // This runs after super(spline_type) has finished, and it throws, so the exception leaves
        // the constructor and reaches whoever requested this projection.
        newInitialControlNode();
    }

    @Override
    public WrappedControlNode.CurveProjectionType getProjectionType() {
        // This is the only member here that returns normally, and it reads no instance state.
        return CurveProjectionType.SPHERE_THETA;
    }

    @Override
    public void newInitialControlNode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void resetInitialControlNode(int prim_node_amount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Both insertPrimaryNodeInto overloads, the variable and value pair and the point form, throw
     * the same exception.
     */
    @Override
    public void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, double variable, double value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, Point2D.Double point) {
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
    public Point2D.Double getPrimaryNodeByIndex(int prm_ind) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getPrimaryNodeAmount() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The protected validity check is overridden with the same throwing body as the public
     * operations.
     */
    @Override
    protected boolean inspectValid() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setControlNodeData(ControlNodeData input_control_point) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ControlNodeData getControlNodeData() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
