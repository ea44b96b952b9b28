/*
 * Keeps the primary control nodes of a scalar spline on an open variable axis, starting from nodes
 * spread over [0, 1]. Each edit passes the point through a default reviser's projection and then
 * keeps the nodes ordered by x. Inserts must fall strictly between neighbors, inner nodes stay
 * between the two terminals, and each terminal stays on its side of its neighbor. The nodes live
 * in one ControlNodeData chosen by spline type, and for cubic splines the base class's calculator
 * is set to DEFAULT projection.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

import library.base.DoubleDataTools;
import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFuncCalcValue;

public class WrappedDefaultControlNode extends WrappedControlNode {

    /**
     * Node store chosen by spline type; every read and edit in this class goes through it.
     */
    private ControlNodeData ctrl_node_data;
    /**
     * Projects incoming points before insert and move store them.
     */
    private ControlNodeDataDefaultReviser ctrl_node_data_reviser = new ControlNodeDataDefaultReviser();

    @Override
    public CurveProjectionType getProjectionType() {
        return CurveProjectionType.DEFAULT;
    }

    public WrappedDefaultControlNode(
            AbstractScalarSplineFunction.SplineType spline_type) {
        super(spline_type);

        newInitialControlNode();
    }

    @Override
    protected boolean inspectValid() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void newInitialControlNode() {
        // The node data must exist before resetInitialControlNode casts it; CUBIC starts with 3
        // nodes, the others with 2, and the cubic calculator is switched to DEFAULT projection.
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
                CubicSplineFuncCalcValue cubic_calc = (CubicSplineFuncCalcValue) value_calc;
                cubic_calc.setProjectionType(CurveProjectionType.DEFAULT);
                break;
        }
    }

    @Override
    public void resetInitialControlNode(int prim_node_amount) {
        // nodes spread evenly over [0, 1]
        Point2D.Double input[] = new Point2D.Double[prim_node_amount];
        for (int i = 0; i < prim_node_amount; i++) {

            // x_i = i / (n - 1), y = 1, so for n = 3 the nodes are (0, 1), (0.5, 1) and (1, 1). n
            // must be at least 2, since n = 1 gives 0/0.0, which is NaN.
            input[i]
                    = new Point2D.Double(i / (prim_node_amount - 1.0), 1);
        }

        switch (this.getAppropriateSplineType()) {
            case LINEAR:
                ((SimpleControlNodeData) ctrl_node_data).editTool().recreateAllNodes(input);
                break;
            // No nodes are built for BEZIER here; the BezierControlNodeData keeps its initial
            // state.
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
            // Reached when the indices are not neighbors; nothing is inserted.
            return;
        }
        int orign_amount = ctrl_node_data.getPrimaryControlNodeAmount();

        Point2D.Double projected_p = ctrl_node_data_reviser.projection(point);

        if (prm_ind_before == -1) {
            // insert before the first point

            Point2D.Double node_after = ctrl_node_data.getPrimaryNodeByIndex(0);

            // A new first node is allowed if its projected x is below the current first node's x.
            if (projected_p.getX() < node_after.getX()) {
                ctrl_node_data.insertPrimaryNodeInto(projected_p);
            }
        } else if (DoubleDataTools.isClosedBetween(prm_ind_before, 0, orign_amount - 2)) {
            // 0 <= x < orign_prim_amount - 1
            Point2D.Double node_before = ctrl_node_data.getPrimaryNodeByIndex(prm_ind_before);
            Point2D.Double node_after = ctrl_node_data.getPrimaryNodeByIndex(prm_ind_after);

            // Inserts only strictly between the two neighbors; with nodes at 0, 0.5 and 1, (0, 1)
            // accepts x = 0.3 and drops x = 0.5.
            if (node_before.getX() < projected_p.getX()
                    && projected_p.getX() < node_after.getX()) {
                ctrl_node_data.insertPrimaryNodeInto(projected_p);

            }

        } else if (prm_ind_after == orign_amount) {
            // insert after the last point

            Point2D.Double node_before = ctrl_node_data.getPrimaryNodeByIndex(orign_amount - 1);

            // A new last node must lie right of the current last one; with nodes at 0, 0.5 and 1,
            // x = 1.2 is added and x = 1.0 is dropped.
            if (node_before.getX() < projected_p.getX()) {
                ctrl_node_data.insertPrimaryNodeInto(projected_p);

            }
        }
    }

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

        // Only inner indices move here; terminals go through moveTerminalNode.
        if (DoubleDataTools.isOpenBetween(prm_ind, 0, node_amount - 1)) {

            double min_var = ctrl_node_data.getPrimaryNodeByIndex(0).getX();
            double max_var = ctrl_node_data.getPrimaryNodeByIndex(node_amount - 1).getX();
            double new_var;

            // keep inner nodes strictly between the terminals
            new_var = projected_p.getX();
            // Clamped against the current terminals, not the neighbors: with terminals at 0 and 1,
            // x = 1.3 becomes 1 - PRECISION_EPSILON.
            if (new_var <= min_var) {
                new_var = min_var + DoubleDataTools.PRECISION_EPSILON;
            } else if (new_var >= max_var) {
                new_var = max_var - DoubleDataTools.PRECISION_EPSILON;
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

        if (prm_ind == 0) {   // first terminal node

            // The first terminal may move left freely but is held below node 1; with node 1 at
            // 0.5, x = 0.7 becomes 0.5 - PRECISION_EPSILON. At least 2 nodes must exist.
            double ceiling_var = ctrl_node_data.getPrimaryNodeByIndex(1).getX();
            double new_var = projected_p.getX();

            if (new_var >= ceiling_var) {   // must stay before the second node

                new_var = ceiling_var - DoubleDataTools.PRECISION_EPSILON;
            }
            projected_p.x = new_var;
            ctrl_node_data.movePrimaryNode(0, projected_p);

        } else if (prm_ind == node_amount - 1) {  // last terminal node

            // The last terminal may move right freely but is held above node n - 2, mirroring the
            // first branch.
            double floor_var = ctrl_node_data.getPrimaryNodeByIndex(node_amount - 2).getX();
            double new_var = projected_p.getX();

            if (new_var <= floor_var) {   // must stay after the second-to-last node

                new_var = floor_var + DoubleDataTools.PRECISION_EPSILON;
            }
            projected_p.x = new_var;
            ctrl_node_data.movePrimaryNode(node_amount - 1, projected_p);
        }
    }

    @Override
    public void changePrimaryNodeValue(int prm_ind, double new_value) {
        // Values are not coupled here, so any index, terminals included, is forwarded directly.
        ctrl_node_data.changePrimaryNodeValue(prm_ind, new_value);

    }

    @Override
    public void removePrimaryNode(int index) {
        ctrl_node_data.removePrimaryNode(index);

    }

    @Override
    public void variablePanning(double add_num) {
        switch (spline_type) {
            case LINEAR:    // is same as cubic

            case CUBIC:
                // Shifts every node's x by add_num; LINEAR falls through to this case.
                ctrl_node_data.allNodesVariableAdd(add_num);
                break;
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

    @Override
    public void setControlNodeData(ControlNodeData input_data) {
        // Accepts only data whose class matches the spline type, and any other input leaves the
        // current data in place; for a cubic calculator the DEFAULT projection is set again.
        switch (spline_type) {
            case LINEAR:    // is same as cubic

            case CUBIC:
                if (input_data instanceof SimpleControlNodeData) {
                    this.ctrl_node_data = input_data;
                    if (value_calc instanceof CubicSplineFuncCalcValue) {
                        ((CubicSplineFuncCalcValue) value_calc).setProjectionType(CurveProjectionType.DEFAULT);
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
