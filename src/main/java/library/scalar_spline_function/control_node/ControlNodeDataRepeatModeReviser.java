/*
 * Binds the REPEAT_MODE projection type to a Point2DRepeatProjectionModifier. The base class's
 * projection method uses that modifier for single points.
 */
package library.scalar_spline_function.control_node;

public class ControlNodeDataRepeatModeReviser extends ControlNodeDataReviser
{
	/**
	 * Each reviser instance creates and keeps its own modifier object.
	 */
	public ControlNodeDataRepeatModeReviser()
	{
		super(new Point2DRepeatProjectionModifier());
	}
	
	@Override
	public WrappedControlNode.CurveProjectionType getProjectionType()
	{
		return WrappedControlNode.CurveProjectionType.REPEAT_MODE;
	}


	@Override
	public void reviseAllControlNodes(SimpleControlNodeData.PrimaryNodeBaseSwapTool nodes_edit)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void reviseAllControlNodes(BezierControlNodeData.BezierNodeBaseSwapTool nodes_edit)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
