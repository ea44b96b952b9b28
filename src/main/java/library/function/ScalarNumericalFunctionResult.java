package library.function;

import library.base.DoubleDataTools;

/**
 * Result of a scalar function. In order to give some data, the variable
 * resolution must be input first. This is done by using
 * "setVariableResolution()".
 * 
 * NOTE: setter methods are not public or protected. The function result object is
 * expected to be output object of a function class. User should not use setter
 * methods.
 */
public class ScalarNumericalFunctionResult extends AbstractScalarFunctionResult {
	
	private int var_resolution;
	private double[] var_array;
	private double[] value_array;
	private double[] integral_array;
	
	/**
	 * Zero until a writer finishes its pass.
	 */
	private double var_interval, min_value_catch, max_value_catch;
	
	public ScalarNumericalFunctionResult() {
		; // constructing method
	}
	
	/**
	 * Two samples are the minimum for one interval. Calling again drops all stored data.
	 */
	public void setVariableResolution(int var_res) {
		if (var_res >= 2) {
			var_resolution = var_res;
			var_array = new double[var_res];
			value_array = new double[var_res];
			integral_array = new double[var_res];
		} else {
			throw new UnsupportedOperationException();
		}
	}
	
	/**
	 * These setters are package-private so only writers in this package fill the arrays.
	 */
	void setVariableInterval(double var_interval) {
		this.var_interval = var_interval;
	}
	
	void setExtremumCatch(double min_value_catch, double max_value_catch) {
		this.min_value_catch = min_value_catch;
		this.max_value_catch = max_value_catch;
	}
	
	void setVariable(int index, double variable) {
		this.var_array[index] = variable;
	}
	
	void setValue(int index, double value) {
		this.value_array[index] = value;
	}
	
	void setIntegral(int index, double integral) {
		this.integral_array[index] = integral;
	}
	
	void setData(int index, double variable, double value, double integral) {
		this.var_array[index] = variable;
		this.value_array[index] = value;
		this.integral_array[index] = integral;
	}
	
	public double getValueMinCatch() {
		return min_value_catch;
	}
	
	public double getValueMaxCatch() {
		return max_value_catch;
	}
	
	@Override
	public double getVariableMin() {
		// Meaningful only after a write pass has filled the arrays.
		return var_array[0];
	}
	
	@Override
	public double getVariableMax() {
		return var_array[var_resolution-1];
	}
	
	public int getVarResolution() {
		return var_resolution;
	}
	
	public double getVarInterval() {
		return var_interval;
	}
	
	protected double getValueByIndex(int index) {
		return value_array[index];
	}
	
	protected double getDefiniteIntegralByIndex(int index) {
		return integral_array[index];
	}
	
	// Get value on a given variable. An approximation is calculated.
	@Override
	public double getValueOnVariable(double variable) {
		return getDataAccordingVariableImplement(value_array, variable);
	}
	
	// Get definite integral on a given variable (from the min variable to var).
	public double getDefiniteIntegralToVariable(double var) {
		return getDataAccordingVariableImplement(integral_array, var);
	}
	
	// The basic method to calculate data on an approximate position between
	// given data points.
	private double getDataAccordingVariableImplement(double[] data_array, double var) {
		// The range check uses the tolerance, so points just past either end are accepted.
		if (DoubleDataTools.isClosedBetween(var, var_array[0], var_array[var_resolution-1])) {
			// With min 0 and interval 0.5, var 1.2 gives index 2 and interpolates between 1.0 and
			// 1.5. Slightly negative offsets truncate to 0.
			int index_beneath = (int)((var - var_array[0]) / var_interval);
			double var1 = var_array[index_beneath];
			double data1 = data_array[index_beneath];
			double result_data = data1;
			// At the last sample there is no next point, so the stored value is returned as is.
			if (index_beneath < var_resolution-1) {
				double var2 = var_array[index_beneath+1];
				double data2 = data_array[index_beneath+1];
				result_data += (var - var1) * (data2 - data1) / (var2 - var1);
			}
			return result_data;
		} else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public double[][] getVarVsValueArray() {
		// Returns the stored arrays themselves, so writes into them change this result.
		return new double[][] {var_array, value_array};
	}
	
	// A cloned array of variables is returned. This is because array is reference type which cannot ensure only-reading mode.
	public double[] getVariableArrayClone() {
		double[] array = new double[var_resolution];
		System.arraycopy(var_array, 0, array, 0, var_resolution);
		return array;
	}
	
}
