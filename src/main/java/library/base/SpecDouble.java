package library.base;

/**
 * Specific double data.
 * 
 * It can change "a == b" to "a.equals(b)", which avoids a small precision error
 * that could cause a big problem to programs that need to judge absolute
 * equality.
 * 
 * SpecDouble is immutable.
 */
public class SpecDouble extends Number implements Comparable<SpecDouble> {

	private final double value;

	public SpecDouble(double value) {
		this.value = value;
	}
	
	public SpecDouble(SpecDouble obj) {
		value = obj.value;
	}

	@Override
	public byte byteValue() {
		// Narrows through int first, so 300.7 becomes 300 and then wraps to 44 as a byte.
		return (byte) ((int) this.value);
	}

	@Override
	public short shortValue() {
		return (short) ((int) this.value);
	}

	@Override
	public int intValue() {
		return (int) this.value;
	}

	@Override
	public long longValue() {
		return (long) this.value;
	}

	@Override
	public float floatValue() {
		return (float) this.value;
	}

	@Override
	public double doubleValue() {
		return this.value;
	}

	/**
	 * The sum is exact double addition; the tolerance applies only when comparing.
	 */
	public static SpecDouble sum(SpecDouble a, SpecDouble b) {
		return new SpecDouble(a.value + b.value);
	}

	public double value() {
		return this.value;
	}

	@Override
	public int compareTo(SpecDouble another) {
		return SpecDouble.compare(this.value, another.value);
	}

	public static int compare(double d1, double d2) {
		// Values within PRECISION_EPSILON order as equal before the sign is tested.
		if (DoubleDataTools.preciseCompareTo(d1, d2)) {
			return 0;
		}
		if (d1 < d2) {
			return -1;
		} else {
			return 1;
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Anything that is not a SpecDouble, null included, is never equal.
		if (obj instanceof SpecDouble) {
			SpecDouble another = (SpecDouble) obj;
			return DoubleDataTools.preciseCompareTo(this.value, another.value);
		}
		return false;
	}

	/**
	 * equals allows a tolerance, so values that are equal may differ in their bits. Only a
	 * constant hash agrees with it for every such pair.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

}
