package library.scalar_spline_function;

import library.scalar_spline_function.control_node.ControlNodeData;

/**
 * A spline function classes can handle control node data differently, so this
 * class exists to only calculate specific data when requiring a special prominent
 * value among original values.
 *          Note: This class does not store any control node data. It only uses
 *                them. Additionally, to avoid mistakes, getter does not exist.
 */
public abstract class AbstractSplineFuncCalcValue {
	
	protected abstract void inputControlNode(ControlNodeData control_node_data);
	
	protected abstract void clearControlNode();

	public abstract boolean controlNodeDataExist();

	/**
	 * The writer calls inputControlNode, then this method, then calcValue repeatedly, then
	 * finishTraverseMode.
	 */
	public abstract void startTraverseMode();

	public abstract void finishTraverseMode();

	public abstract double convertParamToVariable(double param);

	/**
	 * The writer converts each sample variable with this method before calling calcValue.
	 */
	public abstract double convertVariableToParam(double variable);

	public abstract double calcValue(double param);

}
