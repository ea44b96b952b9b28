/*
 * Base for the control-node wrappers: it fixes the spline type at construction, builds the
 * matching value calculator, and declares the node operations each projection variant supplies.
 * Subclasses create their node data in their own constructors after this one has run, so
 * value_calc already exists when they configure it.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.AbstractSplineFuncCalcValue;
import library.scalar_spline_function.bezier_and_cubic_func.BezierSplineFuncCalcValue;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFuncCalcValue;
import library.scalar_spline_function.linear_func.LinearSplineFuncCalcValue;

public abstract class WrappedControlNode {

    /**
     * Tags how a wrapper maps the variable axis; each subclass returns one constant from
     * getProjectionType.
     */
    public enum CurveProjectionType {

        DEFAULT, ANGULAR, SPHERE_THETA, REPEAT_MODE;

    }

    /**
     * Fixed for the object's life; subclasses switch on it to pick their node data and behavior.
     */
    final AbstractScalarSplineFunction.SplineType spline_type;
    /**
     * Set by the constructor to the linear, Bezier or cubic calculator matching spline_type;
     * subclasses cast it to CubicSplineFuncCalcValue for CUBIC.
     */
    protected AbstractSplineFuncCalcValue value_calc;

    public WrappedControlNode(AbstractScalarSplineFunction.SplineType spline_type) {
        this.spline_type = spline_type;
        switch (spline_type) {
            case LINEAR:
                value_calc = new LinearSplineFuncCalcValue();
                break;
            case BEZIER:
                value_calc = new BezierSplineFuncCalcValue();
                break;
            case CUBIC:
                value_calc = new CubicSplineFuncCalcValue();
                break;
        }
    }

    public abstract CurveProjectionType getProjectionType();

    public final AbstractScalarSplineFunction.SplineType getAppropriateSplineType() {
        return this.spline_type;
    }

    public abstract void newInitialControlNode();

    public abstract void resetInitialControlNode(int prim_node_amount);

    public abstract void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, Point2D.Double point);

    public abstract void insertPrimaryNodeInto(int prm_ind_before, int prm_ind_after, double var, double value);

    public abstract void movePrimaryNode(int prm_ind, Point2D.Double new_position);

    public abstract void moveTerminalNode(int prm_ind, Point2D.Double new_position);

    public abstract void changePrimaryNodeValue(int prm_ind, double new_value);

    public abstract void variablePanning(double add_num);

    public abstract void removePrimaryNode(int index);

    public abstract int getPrimaryNodeAmount();

    public abstract Point2D.Double getPrimaryNodeByIndex(int prm_ind);

    protected abstract boolean inspectValid();

    public AbstractSplineFuncCalcValue getCalcValueTool() {
        return value_calc;
    }

    public abstract void setControlNodeData(ControlNodeData input_data);

    public abstract ControlNodeData getControlNodeData();

}
