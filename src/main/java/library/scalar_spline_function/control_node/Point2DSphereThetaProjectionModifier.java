/*
 * Sphere-theta variant of Point2DModifier, which can be passed to a ControlNodeDataReviser through
 * its constructor.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

public class Point2DSphereThetaProjectionModifier implements Point2DModifier
{

	@Override
	public Point2D.Double modifyPoint(Point2D.Double old_point)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
