/*
 * Replaces x with MathTools.mapDoubleToTheta(x) and keeps y. It returns a new point, so the input
 * point is left unchanged.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

import library.base.MathTools;

public class Point2DAngularProjectionModifier implements Point2DModifier
{
    @Override
    public Point2D.Double modifyPoint(Point2D.Double old_point)
    
    {
    	double new_variable=MathTools.mapDoubleToTheta(old_point.x);
    	Point2D.Double result=new Point2D.Double(new_variable,old_point.y);
		return result;
    }
}
