/*
 * Builds a ready cubic spline with the ANGULAR projection. It creates the function, resets its
 * control nodes to the requested count and sets the result sampling resolution, then refreshes.
 */
package library.scalar_spline_function.factory;

import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.WrappedControlNode;

public class DefaultSplineCreator {
    
    public static CubicSplineFunction createNewAngularCubicSpline(int node_amount) {
        CubicSplineFunction result = new CubicSplineFunction(WrappedControlNode.CurveProjectionType.ANGULAR);
        result.getWrappedControlNode().resetInitialControlNode(node_amount);
        result.getFunctionResult().setVariableResolution(401);
        // refresh runs last, so the computed result uses both the reset nodes and the resolution
        // set just above.
        result.refresh();
        return result;
    }
    
}
