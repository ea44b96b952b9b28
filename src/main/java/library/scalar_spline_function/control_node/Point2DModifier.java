package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

/**
 * ModifyPoint2D, method from (x,y) to (x,y)
 * <p>在修正一个节点数据是“合法”还是“合理”的问题时，
 * 先由 Point2DModifier 对节点的坐标进行初步修正，
 * 再由 ControlNodeDataReviser 根据 Point2DModifier 的算法修正整个节点组的数据形态。
 */
public interface Point2DModifier
{
	/**
	 * Revisers copy the returned point's fields back into the stored node.
	 */
	public Point2D.Double modifyPoint(Point2D.Double old_point);
}
