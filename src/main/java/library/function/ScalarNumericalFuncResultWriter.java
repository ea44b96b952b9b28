/*
 * Fills a numerical function result point by point. After the caller attaches a result and calls
 * startWrite, each value it passes is stored at the next evenly spaced variable, together with a
 * trapezoid running integral and the min/max seen so far. The writer returns the next variable to
 * sample. When the last index is reached, it finalizes the result and leaves writing mode.
 */
package library.function;

/**
 * A tool used to give a scalar function result some numbers.
 */
public class ScalarNumericalFuncResultWriter {
	
	private ScalarNumericalFunctionResult result;
	private boolean writing = false;
	private int res;
	private double min_variable;
	private double var_interval;
	private double min_value_catch;
	private double max_value_catch;
	
	/**
	 * Index of the next sample to write; it resets to 0 on each startWrite.
	 */
	protected int current_index;
	
	public ScalarNumericalFuncResultWriter() {
		; // constructing method
	}
	
	/**
	 * The resolution is captured here and later decides which write ends the sequence.
	 */
	public void inputFunctionResult(ScalarNumericalFunctionResult result) {
		this.result = result;
		res = result.getVarResolution();
	}
	
	/**
	 * A second start before the sequence has finished throws, so sequences never overlap.
	 */
	public void startWrite(double min_variable, double var_interval) {
		if ( ! writing) {
			current_index = 0;
			writing = true;
			this.min_variable = min_variable;
			this.var_interval = var_interval;
		} else {
			throw new IllegalStateException();
		}
	}
	
	public double writeValueAndReturnNextVar(double value) {
		if (writing) {
			double variable;
			// The first point starts the integral at zero and seeds both extremes.
			if (current_index == 0) {
				variable = min_variable;
				result.setVariable(0, variable);
				result.setValue(0, value);
				result.setIntegral(0, 0);
				max_value_catch = value;
				min_value_catch = value;
			} else {
				variable = min_variable + current_index * var_interval;
				result.setVariable(current_index, variable);
				result.setValue(current_index, value);
				{ // Get integral
					double last_value = result.getValueByIndex(current_index - 1);
					double integral = result.getDefiniteIntegralByIndex(current_index - 1);
					// Trapezoid rule. With an interval of 0.5 and values 2 and 4, it adds 0.5 × 6
					// / 2 = 1.5.
					integral += var_interval * (last_value + value) / 2.0;
					result.setIntegral(current_index, integral);
				}
				if (value > max_value_catch) {
					max_value_catch = value;
				}
				if (value < min_value_catch) {
					min_value_catch = value;
				}
				// Writing the final index stores the extremes and interval automatically; any
				// further write throws until a new start.
				if (current_index == res - 1) {
					endWrite();
				}
			}
			current_index++;
			return (variable + var_interval);
		} else {
			throw new IllegalStateException();
		}
	}
	
	protected void endWrite() {
		result.setExtremumCatch(min_value_catch, max_value_catch);
		result.setVariableInterval(var_interval);
		writing = false;
	}
	
	public ScalarNumericalFunctionResult getFunctionResult() {
		return result;
	}
	
	
	
}
