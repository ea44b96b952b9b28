/*
 * Projects every primary node through the angular modifier and sorts the nodes by x. It then pins
 * the first node to x 0 and the last to x 2π, giving both the same y. At least one node is needed,
 * since index 0 is read.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;
import java.util.Iterator;

public class ControlNodeDataAngularReviser extends ControlNodeDataReviser
{
    public ControlNodeDataAngularReviser()
    {
        super(new Point2DAngularProjectionModifier());
    }

    @Override
    public WrappedControlNode.CurveProjectionType getProjectionType()
    {
        return WrappedControlNode.CurveProjectionType.ANGULAR;
    }


    @Override
    public void reviseAllControlNodes(SimpleControlNodeData.PrimaryNodeBaseSwapTool ctrl_node_edit)
    {
        Point2D.Double point_at_nodes,temp_point;
        double value_at_zero;

        Iterator<Point2D.Double> it=ctrl_node_edit.getPrimaryNodeIterator();
        while(it.hasNext())
        {
            point_at_nodes=it.next();
            // Coordinates are written back into the same point objects. This changes only fields,
            // so the list iterator stays valid.
            temp_point=projection(point_at_nodes);
            point_at_nodes.x=temp_point.x; point_at_nodes.y=temp_point.y;
        }

        // Sorted first so that index 0 and the last index hold the smallest and largest x before
        // they are pinned.
        sortAllPrimCtrlNodes(ctrl_node_edit);

        value_at_zero=ctrl_node_edit.getPrimaryNode(0).getY();
        temp_point=ctrl_node_edit.getPrimaryNode(ctrl_node_edit.getPrimaryNodeAmount()-1);
        value_at_zero=(value_at_zero+temp_point.getY())/2.0; //值取掉头和掉尾的平均数
        // For example, end y values 1 and 3 give (0,2) and (2π,2). With a single node both
        // replacements hit index 0, which ends as (2π,y).
        ctrl_node_edit.replacePrimaryNode(0,new Point2D.Double(0.0,value_at_zero));
        ctrl_node_edit.replacePrimaryNode(ctrl_node_edit.getPrimaryNodeAmount()-1,new Point2D.Double(2*Math.PI,value_at_zero));
    }

    @Override
    public void reviseAllControlNodes(BezierControlNodeData.BezierNodeBaseSwapTool ctrl_node_edit)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
