package library.scalar_spline_function;

import library.function.ScalarNumericalFunctionResult;

/**
 * Result of a scalar spline function. The major difference between this class
 * and ScalarNumericalFunctionResult is that besides variable, ScalarSplineFunctionResult
 * also saves data of param. Therefore user can obtain value according parameter
 * without passing through a variable.
 *          Note: User should not create independent ScalarSplineFunctionResult. It
 *                can be thought as an "extension" of {@code AbstractScalarSplineFunction}
 *                class. Instantiating this class by user leads to an incomplete
 *                function result.
 * 
 * NOTE: setter methods are not public or protected. The function result object is
 * expected to be output object of a function class. User should not use setter
 * methods.
 */
public class ScalarSplineFunctionResult extends ScalarNumericalFunctionResult {

	private int param_seg_res;
	private double[][] param_value_array;

	/**
	 * 101 samples give 100 equal intervals between the first and last primary node.
	 */
	ScalarSplineFunctionResult() {
		// Variable resolution = 101 is set as default. If a user want to obtain a
		// function result that looks like an array of points on the curve, implement
		// method "setVariableResolution()" at application time.
		this.setVariableResolution(101);
	}

	@Override
	public void setVariableResolution(int var_res) {
		super.setVariableResolution(var_res);
	}

	public void setParamSegRes(int para_seg_res, int prim_node_amount) {
		// Values below 1 keep the previous setting, which starts at 0.
		if (para_seg_res >= 1) {
			param_seg_res = para_seg_res;
		}

		// 10 steps per segment across 4 primary nodes give 10 * 3 + 1 = 31 entries.
		int array_size = param_seg_res * (prim_node_amount - 1) + 1;
		param_value_array = new double[2][array_size]; // Row 0, 1. --> param, value
	}

	public int getParamSegRes() {
		return param_seg_res;
	}

	void writeParamVsValue(double param, double value) {

	}

}
