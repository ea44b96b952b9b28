/*
 * Revises nodes with the identity modifier: each node's coordinates are rewritten with an
 * unchanged copy, and then the list is sorted by x. As a result, only the order changes, apart
 * from any x collisions.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;
import java.util.Iterator;

public class ControlNodeDataDefaultReviser extends ControlNodeDataReviser
{
    public ControlNodeDataDefaultReviser()
    {
        super(new Point2DDefaultProjectionModifier());
    }

    @Override
    public WrappedControlNode.CurveProjectionType getProjectionType()
    {
        return WrappedControlNode.CurveProjectionType.DEFAULT;
    }


    @Override
    public void reviseAllControlNodes(SimpleControlNodeData.PrimaryNodeBaseSwapTool ctrl_node_edit)
    {
        Point2D.Double point_at_nodes,temp_point;

        Iterator<Point2D.Double> it=ctrl_node_edit.getPrimaryNodeIterator();
        while(it.hasNext())
        {
            point_at_nodes=it.next();
            temp_point=projection(point_at_nodes);
            point_at_nodes.x=temp_point.x; point_at_nodes.y=temp_point.y;
        }

        // Sorting keys on x, so nodes that share an x collapse to the last one met and the node
        // count drops.
        sortAllPrimCtrlNodes(ctrl_node_edit);
    }

    @Override
    public void reviseAllControlNodes(BezierControlNodeData.BezierNodeBaseSwapTool ctrl_node_edit)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
