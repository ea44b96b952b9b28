/*
 * Keeps the primary control nodes of a scalar spline whose variable runs over one turn, from 0 to
 * 2pi, and treats the two terminal nodes as one joined point. Each edit first passes the given
 * point through an angular reviser's projection. It then applies bounds before handing the point
 * to the shared ControlNodeData. For cubic splines, the base class's value_calc is set to read
 * that data in ANGULAR mode. Terminal nodes are pinned at x = 0 and x = 2pi with equal values,
 * inner nodes are clamped inside the open interval, and inserts are accepted only between two
 * adjacent existing nodes.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;
import java.util.Iterator;

import library.base.DoubleDataTools;
import library.base.MathTools;
import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFuncCalcValue;

public class WrappedAngularControlNode extends WrappedControlNode {

    /**
     * Node store chosen by spline type in newInitialControlNode or replaced through
     * setControlNodeData; every read and edit in this class goes through it.
     */
    private ControlNodeData ctrl_node_data;
    /**
     * Projects incoming points before they are stored; used by insert, move and panning.
     */
    private ControlNodeDataAngularReviser ctrl_node_data_reviser = new ControlNodeDataAngularReviser();

    public WrappedAngularControlNode(
            AbstractScalarSplineFunction.SplineType spline_type) {
        super(spline_type);

        // Runs after super has built value_calc, which the CUBIC branch casts and configures, so
        // it must follow the super call.
        newInitialControlNode();
    }

    @Override
    public CurveProjectionType getProjectionType() {
        return CurveProjectionType.ANGULAR;
    }

    @Override
    public void newInitialControlNode() {
        // LINEAR and BEZIER start with 2 nodes and CUBIC with 3; the node data is created before
        // resetInitialControlNode because that method casts it.
        switch (spline_type) {
            case LINEAR:
                ctrl_node_data = new SimpleControlNodeData();
                this.resetInitialControlNode(2);
                break;
            case BEZIER:
                ctrl_node_data = new BezierControlNodeData();
                this.resetInitialControlNode(2);
                break;
            case CUBIC:
                ctrl_node_data = new SimpleControlNodeData();
                this.resetInitialControlNode(3);
                // For CUBIC the base constructor made value_calc a CubicSplineFuncCalcValue, so
                // this cast holds; it switches the calculator to angular evaluation.
                CubicSplineFuncCalcValue cubic_calc = (CubicSplineFuncCalcValue) value_calc;
                cubic_calc.setProjectionType(CurveProjectionType.ANGULAR);
                break;
        }
    }

    @Override
    public void resetInitialControlNode(int prim_node_amount) {
        // nodes spread evenly over [0, 2pi]
        Point2D.Double input[] = new Point2D.Double[prim_node_amount];
        for (int i = 0; i < prim_node_amount; i++) {

            // x_i = 2pi * i / (n - 1), y = 1, so for n = 3 this gives 0, pi and 2pi, and the
            // terminals meet the rule in inspectBoundaryValid. n must be at least 2, since for n =
            // 1 the single x is 0/0.0, which is NaN.
            input[i]
                    = new Point2D.Double(
                            Math.PI * 2.0 * i / (prim_node_amount - 1.0), 1);
        }

        switch (this.getAppropriateSplineType()) {
            case LINEAR:
                ((SimpleControlNodeData) ctrl_node_data).editTool().recreateAllNodes(input);
                break;
            // No nodes are built for BEZIER here; the BezierControlNodeData keeps whatever state
            // it was created with.
            case BEZIER:
                break;
            case CUBIC:
                ((SimpleControlNodeData) ctrl_node_data).editTool().recreateAllNodes(input);
                break;
        }
    }

    @Override
    public void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, double var, double value) {
        this.insertPrimaryNodeInto(prm_ind_before, prm_ind_after, new Point2D.Double(var, value));
    }

    @Override
    public void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, Point2D.Double point) {
        // stipulate that insert neighbor primary nodes.

        if (prm_ind_after != prm_ind_before + 1) {
            // Reached when the indices are not neighbors, e.g. (0, 2); nothing is inserted and
            // nothing is printed.
            return;
        }
        int orign_amount = ctrl_node_data.getPrimaryControlNodeAmount();

        Point2D.Double projected_p = ctrl_node_data_reviser.projection(point);

        // Index -1 is the slot before the first node, which lies outside [0, 2pi] here, so nothing
        // is inserted; the note is printed only when the terminals pass inspectBoundaryValid.
        if (prm_ind_before == -1) {
            // insert before the first point is not allowed

            if (this.inspectBoundaryValid()) {
                System.out.println("WrappedAngularControlNode:");
                System.out.println("insert terminal is not valid");
            }

        } else if (DoubleDataTools.isClosedBetween(prm_ind_before, 0, orign_amount - 2)) {
            // 0 <= x < orign_prim_amount - 1
            Point2D.Double node_before = ctrl_node_data.getPrimaryNodeByIndex(prm_ind_before);
            Point2D.Double node_after = ctrl_node_data.getPrimaryNodeByIndex(prm_ind_after);

            // Inserts only if the projected x lies strictly between the two neighbors. With nodes
            // at 0, pi and 2pi, a point at x = 1.0 given as (0, 1) is added if the projection
            // leaves x unchanged, while x = 4.0 is dropped. The point is handed over without an
            // index.
            if (node_before.getX() < projected_p.getX()
                    && projected_p.getX() < node_after.getX()) {
                ctrl_node_data.insertPrimaryNodeInto(projected_p);

            }

        } else if (prm_ind_after == orign_amount) {
            // insert after the last point is not allowed

            if (this.inspectBoundaryValid()) {
                System.out.println("WrappedAngularControlNode:");
                System.out
                        .println("insert terminal is not valid");
            }
        }
    }

    /**
     * Moves a node along the variable only, keeping its current value; the inner-node rules of
     * movePrimaryNode apply.
     */
    public void movePrimaryNodeThroughVariable(int prm_ind, double new_var) {
        this.movePrimaryNode(prm_ind, new_var, ctrl_node_data.getPrimaryNodeByIndex(prm_ind).getY());
    }

    public void movePrimaryNode(int prm_ind, double new_var, double new_value) {
        this.movePrimaryNode(prm_ind, new Point2D.Double(new_var, new_value));
    }

    @Override
    public void movePrimaryNode(int prm_ind, Point2D.Double new_position) {

        int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();

        Point2D.Double projected_p = ctrl_node_data_reviser.projection(new_position);

        // Only inner nodes move here; indices 0 and n - 1 are ignored and must go through
        // moveTerminalNode.
        if (DoubleDataTools.isOpenBetween(prm_ind, 0, node_amount - 1)) {

            double new_var;

            // keep inner nodes strictly inside (0, 2pi)
            new_var = projected_p.getX();
            // Clamped against the circle bounds only, not against neighboring nodes. With nodes at
            // 0, pi and 2pi, moving node 1 to x = -0.5 stores it at PRECISION_EPSILON, and moving
            // it to 7.0 stores it at 2pi - PRECISION_EPSILON.
            if (new_var <= 0) {
                new_var = 0 + DoubleDataTools.PRECISION_EPSILON;
            } else if (new_var >= Math.PI * 2) {
                new_var = Math.PI * 2 - DoubleDataTools.PRECISION_EPSILON;
            }

            projected_p.x = new_var;
            ctrl_node_data.movePrimaryNode(prm_ind, projected_p);
        }

    }

    public void moveTerminalNode(int prm_ind, double new_var, double new_value) {
        this.moveTerminalNode(prm_ind, new Point2D.Double(new_var, new_value));
    }

    @Override
    public void moveTerminalNode(int prm_ind, Point2D.Double new_position) {
        int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();

        Point2D.Double projected_p = ctrl_node_data_reviser.projection(new_position);

        // The first terminal keeps x = 0 whatever x was given; its new value is also written to
        // the last node so both ends stay at the same height.
        if (prm_ind == 0) {   // first terminal node

            double new_y = projected_p.getY();

            // The y of the point returned for the other terminal is changed, and that point is
            // then passed back through movePrimaryNode so the store receives the update.
            Point2D.Double complement_p
                    = ctrl_node_data.getPrimaryNodeByIndex(node_amount - 1);

            projected_p.x = 0;
            complement_p.y = projected_p.getY();

            ctrl_node_data.movePrimaryNode(0, projected_p);
            ctrl_node_data.movePrimaryNode(node_amount - 1, complement_p);

        } else if (prm_ind == node_amount - 1) {  // last terminal node

            double new_y = projected_p.getY();

            Point2D.Double complement_p
                    = ctrl_node_data.getPrimaryNodeByIndex(0);

            // The last terminal is pinned at 2pi and copies its value onto node 0, the same
            // pairing as the first branch.
            projected_p.x = Math.PI * 2;
            complement_p.y = projected_p.getY();

            ctrl_node_data.movePrimaryNode(node_amount - 1, projected_p);
            ctrl_node_data.movePrimaryNode(0, complement_p);

        }
    }

    @Override
    public void changePrimaryNodeValue(int prm_ind, double new_value) {
        // terminal nodes always share the same value

        int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();

        // Terminal indices write both ends so their values stay equal; e.g. setting node 0 to 2.5
        // also sets node n - 1 to 2.5. Indices out of range match no branch and change nothing.
        if (prm_ind == 0) {

            ctrl_node_data.changePrimaryNodeValue(0, new_value);
            ctrl_node_data.changePrimaryNodeValue(node_amount - 1, new_value);
        } else if (DoubleDataTools.isOpenBetween(prm_ind, 0, node_amount - 1)) {

            ctrl_node_data.changePrimaryNodeValue(prm_ind, new_value);
        } else if (prm_ind == node_amount - 1) {

            ctrl_node_data.changePrimaryNodeValue(0, new_value);
            ctrl_node_data.changePrimaryNodeValue(node_amount - 1, new_value);
        }

    }

    @Override
    public void removePrimaryNode(int index) {
        // Forwards the index to the node data unchanged; unlike the move and value edits, no
        // terminal pairing is applied here.
        ctrl_node_data.removePrimaryNode(index);
    }

    @Override
    public void variablePanning(double add_num) {
        switch (spline_type) {
            case LINEAR:    // is same as cubic

            case CUBIC:
                ctrl_node_data.allNodesVariableAdd(add_num);
                SimpleControlNodeData node_data = (SimpleControlNodeData) ctrl_node_data;

                SimpleControlNodeData.PrimaryNodeBaseSwapTool node_edit = node_data.editTool();
                int node_amount = node_data.getPrimaryControlNodeAmount();

                // Each node's x is passed back through the angular projection and written into the
                // iterated point.
                Iterator<Point2D.Double> it = node_edit.getPrimaryNodeIterator();

                Point2D.Double temp_node;
                Point2D.Double temp_point;
                while (it.hasNext()) {

                    temp_node = it.next();
                    temp_point = ctrl_node_data_reviser.projection(temp_node);
                    temp_node.x = temp_point.getX();

                }

                throw new UnsupportedOperationException("Not supported ctrl node paning for angular connect at origin yet.");
            case BEZIER:
                throw new UnsupportedOperationException("Not supported bezier ctrl node paning yet.");
        }
    }

    @Override
    public int getPrimaryNodeAmount() {
        return ctrl_node_data.getPrimaryControlNodeAmount();
    }

    @Override
    public Point2D.Double getPrimaryNodeByIndex(int prm_ind) {
        return ctrl_node_data.getPrimaryNodeByIndex(prm_ind);
    }

    private double findPreviousPrimaryVariable(int index) {
        return ctrl_node_data.getPrimaryNodeByIndex(index - 1).getX();
    }

    private double findNextPrimaryVariable(int index) {
        return ctrl_node_data.getPrimaryNodeByIndex(index + 1).getX();
    }

    /**
     * Passes each primary node's x through MathTools.mapDoubleToTheta and writes the result into
     * the point object returned by the node data.
     */
    protected void mapAllPrimaryPointsIntoCircumference() {
        int amount = ctrl_node_data.getPrimaryControlNodeAmount();

        Point2D.Double temp_point;
        for (int i = 0; i < amount; i++) {
            temp_point = ctrl_node_data.getPrimaryNodeByIndex(i);
            temp_point.x = MathTools.mapDoubleToTheta(temp_point.getX());
        }

    }

    /**
     * Checks the joined-terminal rule with DoubleDataTools.preciseCompareTo; all three tests run
     * even after one fails. Both terminal branches of insertPrimaryNodeInto read the result.
     */
    boolean inspectBoundaryValid() {
        // true when the terminals lie at 0 and 2pi with equal values.

        boolean result = true;
        int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();

        Point2D.Double first_p = ctrl_node_data.getPrimaryNodeByIndex(0);
        Point2D.Double last_p = ctrl_node_data.getPrimaryNodeByIndex(node_amount - 1);

        if (!DoubleDataTools.preciseCompareTo(first_p.getX(), 0.0)) {  // first node be zero.
            result = false;
        }
        if (!DoubleDataTools.preciseCompareTo(last_p.getX(), Math.PI * 2)) {  // last node be 2pi.
            result = false;
        }

        if (!DoubleDataTools.preciseCompareTo(first_p.getY(), last_p.getY())) {   //   is valid only if y1 == yn
            // terminal must in same height

            result = false;
        }

        return result;
    }

    @Override
    protected boolean inspectValid() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setControlNodeData(ControlNodeData input_data) {
        // Accepts data only when its class matches the spline type: SimpleControlNodeData for
        // LINEAR and CUBIC, BezierControlNodeData for BEZIER. Any other input, null included,
        // leaves the current data in place. For a cubic calculator the ANGULAR projection is set
        // again.
        switch (spline_type) {
            case LINEAR:    // is same as cubic

            case CUBIC:
                if (input_data instanceof SimpleControlNodeData) {
                    this.ctrl_node_data = input_data;
                    if (value_calc instanceof CubicSplineFuncCalcValue) {
                        ((CubicSplineFuncCalcValue) value_calc).setProjectionType(CurveProjectionType.ANGULAR);
                    }
                }
                break;
            case BEZIER:
                if (input_data instanceof BezierControlNodeData) {
                    this.ctrl_node_data = input_data;
                }
                break;
        }
    }

    @Override
    public ControlNodeData getControlNodeData() {
        return ctrl_node_data;
    }

}
