/*
 * Turns spline control nodes into text. Each coordinate is formatted separately with a replaceable
 * decimal format and substitutes a fixed string for NaN. The coordinates are then joined according
 * to the style chosen by the subclass.
 */
package library.scalar_spline_function;

import java.awt.geom.Point2D;
import java.text.DecimalFormat;

/**
 * A tool for converting spline function data to String form.
 */
public abstract class AbstractSplineFuncPrintTool {
	
	/**
	 * The pattern gives at least one integer digit and two to six fraction digits. For example, 2
	 * becomes "2.00" and 1.23456789 becomes "1.234568".
	 */
	private DecimalFormat decimal_format = new DecimalFormat("###0.00####"); 
		// In default, result string will be like "10.037"
	
	public abstract AbstractScalarSplineFunction getTargetSplineFunc();
	
	public void setDecimalFormat(DecimalFormat format) {
		decimal_format = format;
	}
	
	public abstract void setOutputStyle(OutputStyle style);
	public abstract OutputStyle getOutputStyle();
	
	public abstract void setOutputBody(OutputBody body);
	
	public abstract StringBuffer outputSplineNode();
	
	public abstract StringBuffer outputSplineResult();
	
	public static enum OutputStyle {
		POV_RAY_ARRAY, // Ex. <1.00, 2.14>
	}
	
	public static enum OutputBody {
		VAR, VALUE, VECTOR;
	}
	
	private String printNaN() {
		return "1.0"; // A NaN value is printed as this approximate value instead.
	}
	
	// Convert one control node to string
	protected String convertNodeVariableToOutput(Point2D.Double node) {
		Double var = node.getX();
		String result;
		// Double.equals compares bit patterns, so NaN equals NaN here, whereas the primitive ==
		// test would always be false.
		if (var.equals(Double.NaN)) {
			result = printNaN();
		}
		else {
			result = decimal_format.format(var);
		}
		return result;
	}
	
	protected String convertNodeValueToOutput(Point2D.Double node) {
		Double value = node.getY();
		String result;
		if (value.equals(Double.NaN)) {
			result = printNaN();
		}
		else {
			result = decimal_format.format(value);
		}
		return result;
	}
	
	protected String convertNodeToOutput(Point2D.Double node) {
		// Each coordinate is formatted on its own. For example, the node (3, NaN) becomes "<3.00,
		// 1.0>".
		switch (this.getOutputStyle()) {
		case POV_RAY_ARRAY:
			// Ex. <1.00, 2.14>
			String result = "<";
			result = result.concat(this.convertNodeVariableToOutput(node));
			result = result.concat(", ");
			result = result.concat(this.convertNodeValueToOutput(node));
			result = result.concat(">");
			return result;
			
		default:
			throw new UnsupportedOperationException();
		}
	}
	
}
