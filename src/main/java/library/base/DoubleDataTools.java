package library.base;

/**
 * This class offers an double-data tool that can decide whether two double data are equal.
 */
public class DoubleDataTools {
	
	public static double PRECISION_EPSILON = 1e-9;

	/**
	 * Equality within an absolute tolerance. The exact test comes first because equal infinities
	 * subtract to NaN and would fail the tolerance test.
	 */
	public static boolean preciseCompareTo(double a, double b) {
		if (a == b) {
			return true;
		} else {
			return Math.abs(a - b) < PRECISION_EPSILON;
		}
	}

	// Be careful of using the following methods. Make sure that it is
	// unnecessary to consider data precision.
	public static boolean isClosedBetween(int x, int lower, int upper) {
		return ((lower <= x) && (x <= upper));
	}

	public static boolean isClosedBetween(double x, double lower, double upper) {
		// The double bounds widen by the tolerance, so upper + 1e-10 still counts as inside.
		return ((lower - PRECISION_EPSILON < x) && (x < upper + PRECISION_EPSILON));
	}

	public static boolean isOpenBetween(int x, int lower, int upper) {
		return ((lower < x) && (x < upper));
	}

	public static boolean isOpenBetween(double x, double lower, double upper) {
		return ((lower + PRECISION_EPSILON < x) && (x < upper - PRECISION_EPSILON));
	}

}
