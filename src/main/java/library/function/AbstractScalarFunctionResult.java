package library.function;

/**
 * A class that offers some methods to get data of a scalar function.
 */
public abstract class AbstractScalarFunctionResult {
	
	public abstract double getVariableMin();
	public abstract double getVariableMax();
	/**
	 * Implementations decide how to handle variables outside min to max.
	 */
	public abstract double getValueOnVariable(double variable);
	
}
