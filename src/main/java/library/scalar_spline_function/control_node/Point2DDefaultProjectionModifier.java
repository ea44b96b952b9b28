/*
 * Identity projection: returns a new point with the same coordinates, so writing to the result
 * never touches the input.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

public class Point2DDefaultProjectionModifier implements Point2DModifier
{

	@Override
	public Point2D.Double modifyPoint(Point2D.Double old_point)
	{
		Point2D.Double result=new Point2D.Double(old_point.x,old_point.y);
		return result;
	}
}
