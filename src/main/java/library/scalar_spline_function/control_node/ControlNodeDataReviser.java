/*
 * Each subclass passes its own Point2DModifier through the constructor and names its projection
 * type. projection forwards single points to that modifier. The subclass's reviseAllControlNodes
 * overloads rewrite whole node lists through the swap tools, calling sortAllPrimCtrlNodes to
 * restore x order.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * the ControlNodeDataReviser
 * <p>在修正一个节点数据是“合法”还是“合理”的问题时，
 * 先由 Point2DModifier 对节点的坐标进行初步修正，
 * 再由 ControlNodeDataReviser 根据 Point2DModifier 的算法修正整个节点组的数据形态。
 * <p>该抽象类与 WrappedControlNode.CurveProjectionType 紧密相关。
 * 修改该枚举类后请相应修改该类的内容。
 */

public abstract class ControlNodeDataReviser
{
	private Point2DModifier projection_step_reviser;
	
	protected ControlNodeDataReviser(Point2DModifier single_step)
	{
		projection_step_reviser=single_step;
	}
	
	public abstract WrappedControlNode.CurveProjectionType getProjectionType();
	
	public Point2D.Double projection(Point2D.Double input)
	{
		return projection_step_reviser.modifyPoint(input);
	}
	
	public abstract void reviseAllControlNodes(SimpleControlNodeData.PrimaryNodeBaseSwapTool ctrl_node_edit);
	public abstract void reviseAllControlNodes(BezierControlNodeData.BezierNodeBaseSwapTool ctrl_node_edit);
	
	protected void sortAllPrimCtrlNodes(SimpleControlNodeData.PrimaryNodeBaseSwapTool nodes_edit)
	{
	  	// Keying a TreeMap on x yields ascending order. Nodes sharing an x keep only the last one
	  	// iterated, so xs 2,0,2 become 0,2 and the count drops. The same point objects are put
	  	// back, not copies.
	  	TreeMap<Double,Point2D.Double> temp_treemap=new TreeMap<Double,Point2D.Double>();
	  	Iterator<Point2D.Double> it=nodes_edit.getPrimaryNodeIterator();
  		Point2D.Double point_temp;
  	  	while(it.hasNext())
  	  	{
  	  		point_temp=it.next();
  	  		temp_treemap.put(point_temp.getX(),point_temp);
  	  	}
	  	Collection<Point2D.Double> temp_collect=temp_treemap.values();
	  	Iterator<Point2D.Double> sorted_it=temp_collect.iterator();
		nodes_edit.recreateAllNodes(sorted_it);
	}

	public Point2DModifier getProjectionStepReviser()
	{
		return projection_step_reviser;
	}
}
