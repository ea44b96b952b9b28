/*
 * Turns a spline's sampled output into a Java2D polyline. Row 0 of the spline's array gives x and
 * row 1 gives y, and the points are joined in array order.
 */
package calverio.composite_painter.tools;

import java.awt.geom.Path2D;

import library.scalar_spline_function.ScalarSplineFunctionResult;

public class CurveShapePath extends Path2D.Double{
	private ScalarSplineFunctionResult spline_output;
	
	/**
	 *	Builds the path as a polyline through the spline's sampled (var, value) points.
	 */	
	public CurveShapePath(ScalarSplineFunctionResult spline_output){
		this.spline_output = spline_output;
		
		this.refreshPath();
	}
	
	public ScalarSplineFunctionResult getSplineFunctionSource(){
		return spline_output;	
	}
	
	public void refreshPath(){
		// The path is cleared first, so a later call (for example, after the spline changes)
		// rebuilds the path instead of appending to it.
		this.reset();
		
		if(spline_output == null){
			throw new NullPointerException("Painter: PaintCurve don't have spline");
		}
		
		double[][] point_array = spline_output.getVarVsValueArray();
		int point_amount = point_array[0].length;
		
		this.moveTo(point_array[0][0], point_array[1][0]);
		
		for(int i=1; i<point_amount; i++){
			this.lineTo(point_array[0][i], point_array[1][i]);
		}
	}
}
