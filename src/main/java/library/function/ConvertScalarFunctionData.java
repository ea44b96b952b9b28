/*
 * Inverts a tabulated running integral. It finds the variable at which the integral from the
 * minimum variable reaches a given amount, interpolating linearly between samples.
 */
package library.function;

import library.base.DoubleDataTools;

public class ConvertScalarFunctionData {

	public static double getFirstVariableWhenIntegralOver(
			ScalarNumericalFunctionResult num_func,
			double integral) {

		double result_var = Double.NaN;

		// Negative targets are rejected. A target equal to zero maps to the first variable.
		if (integral < 0) {
			throw new UnsupportedOperationException();
		}

		else if (DoubleDataTools.preciseCompareTo(integral, 0)) {
			result_var = num_func.getVariableMin();
		}

		else {
			// The search is done by calculating from min to max value of the
			// function.
			int res = num_func.getVarResolution();
			// Segments are scanned in ascending order, so the first matching segment wins. If the
			// target exceeds the last tabulated integral, the result stays NaN.
			for (int ind_beneath = 0; ind_beneath < res - 1; ind_beneath++) {
				double var1 = num_func.getVariableMin() + ind_beneath * num_func.getVarInterval();
				double var2 = var1 + num_func.getVarInterval();
				double integral_1 = num_func.getDefiniteIntegralByIndex(ind_beneath);
				double integral_2 = num_func.getDefiniteIntegralByIndex(ind_beneath + 1);
				if (DoubleDataTools.preciseCompareTo(integral, integral_2)) {
					result_var = var2;
					break;
				}
				if (DoubleDataTools.isClosedBetween(integral, integral_1, integral_2)) {
					result_var = var1;
					// Example: with var1 1, var2 1.5, integrals 2 and 4 and a target of 3, the
					// result is 1 + 1 × 0.5 / 2 = 1.25.
					result_var += (integral - integral_1) * (var2 - var1) / (integral_2 - integral_1);
					break;
				}
			}
		}

		return result_var;
	}

}
