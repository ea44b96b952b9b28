package library.scalar_spline_function;

import library.scalar_spline_function.control_node.ControlNodeData;
import library.scalar_spline_function.control_node.WrappedControlNode;

/**
 * A spline function is a curve input by spline control nodes. Different from
 * B spline or NURB spline, this class focuses on solving following standard
 * questions:
 * 
 *            1. What is the curve like?
 *            2. What is the value on a given variable?
 *            3. What is the definite integral within boundaries X1 and X2?
 *     
 * And the curve should always exist, without asking whether the solution exists.   
 * Type of spline generally includes:
 *            1. Linear
 *            2. Bezier
 *            3. Cubic
 * <Pre>
 *                         Result Data
 * &                   /  Discrete data,
 *         Method     /      derived data
 * &       and       *      
 *         Object   /--------------------------------------------
 * &               /?
 *           Input curve control nodes
 * </Pre>
 */
public abstract class AbstractScalarSplineFunction {

	/**
	 * Stays null until setWrappedControlNode is called.
	 */
	private WrappedControlNode wrapped_ctrl_node;
	
	/**
	 * The same result object is refilled on every refresh, so callers holding it see new data.
	 */
	protected final ScalarSplineFunctionResult function_result = new ScalarSplineFunctionResult();
	
	public enum SplineType {
		LINEAR,
		BEZIER,
		CUBIC;
	}
	
	public abstract SplineType getSplineFunctionType();
	
	/**
	 * refresh runs immediately, so a subclass must be ready to compute when this is called.
	 */
	protected void setWrappedControlNode(WrappedControlNode wrap_control_node) {
		wrapped_ctrl_node = wrap_control_node;
		refresh();
	}
	
	public final WrappedControlNode getWrappedControlNode() {
		return wrapped_ctrl_node;
	}
	
	public final ControlNodeData getControlNodeData() {
		// Throws NullPointerException if no control node has been set.
		return wrapped_ctrl_node.getControlNodeData();
	}
	
	public abstract AbstractScalarSplineFunction duplicate();
	
	public abstract void refresh();
	
	protected ScalarSplineFuncResultWriter createResultWriter() {
		// Every writer fills this function's single result object rather than a new one.
		return new ScalarSplineFuncResultWriter(wrapped_ctrl_node, function_result);
	}
	
	public abstract AbstractSplineFuncPrintTool getPrintTool();
	
	public final ScalarSplineFunctionResult getFunctionResult() {
		return function_result;
	}

}
