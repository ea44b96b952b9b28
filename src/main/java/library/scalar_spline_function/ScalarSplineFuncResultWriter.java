/*
 * Samples a spline through its calculation tool and fills the function result. It spaces the
 * sampled variables evenly from the first to the last primary node.
 */
package library.scalar_spline_function;

import library.function.ScalarNumericalFuncResultWriter;
import library.scalar_spline_function.control_node.WrappedControlNode;

/**
 * A tool used to give a scalar spline function result some numbers.
 */
public class ScalarSplineFuncResultWriter extends ScalarNumericalFuncResultWriter {

	private WrappedControlNode ctrl_node;
	private int prim_node_amount;
	private int param_res_per_seg;

	/**
	 * The base writer records the result's resolution here, and that resolution decides when
	 * writing ends.
	 */
	ScalarSplineFuncResultWriter(WrappedControlNode ctrl_node,
			ScalarSplineFunctionResult result) {
		super.inputFunctionResult(result);
		this.ctrl_node = ctrl_node;
	}
	
	/**
	 * Control node data must reach the tool before the traverse starts. Sampling happens only
	 * between the start and finish of traverse mode.
	 */
	public void excuteWrite() {
		prim_node_amount = ctrl_node.getPrimaryNodeAmount();
		AbstractSplineFuncCalcValue calc = ctrl_node.getCalcValueTool();
		calc.inputControlNode(ctrl_node.getControlNodeData());
		calc.startTraverseMode();
		writeVariableVsValueSequence();
		calc.finishTraverseMode();
	}
	
	private void writeVariableVsValueSequence() {
		AbstractSplineFuncCalcValue calc = ctrl_node.getCalcValueTool();
		double min_var = ctrl_node.getPrimaryNodeByIndex(0).getX();
		double max_var = ctrl_node.getPrimaryNodeByIndex(prim_node_amount-1).getX();
		int var_res = this.getFunctionResult().getVarResolution(); // Note: "var_res - 1" segments
		// Example: with nodes spanning 0 to 10 and a resolution of 101, the step is 0.1.
		double d_var = (max_var - min_var) / (var_res - 1);
		double var = min_var;
		this.startWrite(min_var, d_var);
		for (int i = 0; i < var_res; i++) {
			// Each variable is mapped to a parameter before evaluation. The writer's return value
			// supplies the next variable.
			double param = calc.convertVariableToParam(var);
			double value = calc.calcValue(param);
			var = writeValueAndReturnNextVar(value);
		}
	}

}
