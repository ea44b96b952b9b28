/*
 * Holds an adjustable precision value and wraps any radian angle into one turn starting at zero.
 */
package library.base;

public class MathTools {

	private static double EPSILON = 1.0e-8;
	
	public static void setPrecision(int digits) {
		if (digits > 0) {
			MathTools.EPSILON = Math.pow(10.0, -digits);
		}
	}
	
	private static final double DOUBLE_PI = Math.PI * 2;
	
	public static double mapDoubleToTheta(double input) {
		double output;
		if (input == 0.0) {
			output = 0.0;
		}
		else {
			int integer_div = (int)(input / DOUBLE_PI);
			if (input > 0) {
				;
			}
			else {
				// Casting truncates toward zero, so this decrement gives the floor. For -2π the
				// count becomes -2 and the output is 2π, which the next check resets to 0.
				integer_div--;
			}
			output = input - DOUBLE_PI * integer_div;
			if (output == DOUBLE_PI) {
				output = 0.0;
			}
		}
		return output;
	}
}
