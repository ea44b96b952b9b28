/*
 * Turns a pointer drag into a move of one interior primary node of a named spline. The screen
 * point is mapped through the current rectangular or polar mapping. The node's variable is then
 * kept half the configured pixel gap away from the neighbour on the side of travel, and the spline
 * is refreshed. As an observer, it moves the active spline's selection when a moved node changes
 * index.
 */
package calverio.curve_editor.controller;

import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerPolarMapping;
import calverio.curve_editor.model.CubicSplineItem;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import java.awt.geom.Point2D;

import library.base.DoubleDataTools;
import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.control_node.ControlNodeDataObserver;
import library.scalar_spline_function.control_node.ObservableControlNodeData;
import library.scalar_spline_function.control_node.WrappedControlNode;

public class BehaviorMoveSplineNode extends AbstractBehavior implements ControlNodeDataObserver
{
	/**
	 * Picks the rule used near a neighbour: true lets the node jump past it (climbing), false
	 * stops the node short of it (blocking).
	 */
	boolean shift_flag = true;
	
	// moves the selection and its highlight when a dragged node changes index
	private final BehaviorSwitchSelectedNode switch_selected_node;
	
	//目前移动控制点时得到mapping的方式比较粗略
	public BehaviorMoveSplineNode(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings setting,
			BehaviorSwitchSelectedNode switch_selected_node)
	{
		super(model, viewer, setting);
		this.switch_selected_node = switch_selected_node;
	}
	
	//screen gap between neighbouring nodes converted to variable units
	private double getVariableGap()
	{
		int var_gap_on_screen = settings.getMouseEditSplineSettings().getPointShiftGap();
		double result_gap;
		switch(settings.getViewerSettings().mapping_type)
		{
		case RECTANGULAR :
			ViewerCartesianMapping rect_map = (ViewerCartesianMapping)viewer.getViewerMappingTool();
			result_gap = rect_map.intxLengthToXLength(var_gap_on_screen);
			break;
		case POLAR :
			ViewerPolarMapping polar_map = (ViewerPolarMapping)viewer.getViewerMappingTool();
			// Adding 0.0 makes the division floating point, so a 10-pixel gap at 50 pixels per
			// unit gives 0.2 rather than 0.
			result_gap = var_gap_on_screen / (polar_map.getUnitLengthAtScreen() + 0.0);
			break;
		default :
			throw new UnsupportedOperationException("no type 符合."+settings.getViewerSettings().mapping_type);
		}
		
		return result_gap;
	}
	
	private double variableMoveLarger(double old_var, double target_var, double divide_var)
	{
		double result;
		if(shift_flag)
		{
			// Half the gap is kept on each side of the neighbour.
			result = numberGapClimbing(old_var, target_var, divide_var, getVariableGap() * 0.5);
		}
		else
		{
			result = numberGapBlocking(old_var, target_var, divide_var, getVariableGap() * 0.5);
		}
		return result;
	}
	
	private double variableMoveSmaller(double old_var, double target_var, double divide_var)
	{
		double result;
		if(shift_flag)
		{
			// Negating every input turns a downward move into an upward one under the same rule,
			// and negating the result maps it back. Example: old 5, target 3.95, neighbour 4, half
			// gap 0.1. Climbing on -5, -3.95 and -4 returns -3.9, so the node lands at 3.9.
			result = -numberGapClimbing(-old_var, -target_var, -divide_var, getVariableGap() * 0.5);
		}
		else
		{
			result = -numberGapBlocking(-old_var, -target_var, -divide_var, getVariableGap() * 0.5);
		}
		return result;
	}
	
	private double numberGapBlocking(double old_num, double target_num, double divide_num, double one_side_gap)
	{
		double result;
		
		// The result is the smaller of the target and divide minus gap. With divide 5 and gap 0.1,
		// a target of 4.8 stays, while 4.95 or 6 becomes 4.9.
		double stop = divide_num - one_side_gap;
		
		if( target_num < stop )
		{
			result = target_num;
		}
		else
		{
			result = stop;
		}
		
		return result;
	}
	
	private double numberGapClimbing(double old_num, double target_num, double divide_num, double one_side_gap)
	{
		double result;
		
		// With divide 5 and gap 0.1, a target of 4.95 stops at 4.9 and 5.05 jumps to 5.1, so the
		// node never rests closer than the gap. Targets further out, such as 5.3, are kept.
		double stop = divide_num - one_side_gap;
		double pass = divide_num + one_side_gap;

		if( target_num < stop )
		{
			result = target_num;
		}
		else if( target_num < divide_num )
		{
			result = stop;
		}
		else if( target_num < pass )
		{
			result = pass;
		}
		else
		{
			result = target_num;
		}
		
		return result;
	}
	
	public void dragSplinePrimaryPointTo(String name, int node_index, int int_x, int int_y)
	{
		double x_coor;
		double y_coor;
		
		switch(settings.getViewerSettings().mapping_type)
		{
		case RECTANGULAR :
		{
			ViewerCartesianMapping rect_map = (ViewerCartesianMapping)viewer.getViewerMappingTool();
			x_coor = rect_map.intxToXCoor(int_x);
			y_coor = rect_map.intyToYCoor(int_y);
			moveSplinePrimaryNode(model.getSplineItem(name).getSpline(), node_index, x_coor, y_coor);
		}
		break;
		case POLAR :
		{
			ViewerPolarMapping polar_map = (ViewerPolarMapping)viewer.getViewerMappingTool();
			// In polar mapping the angle is the spline's variable and the radius is its value.
			double theta = polar_map.intSpaceToTheta(int_x, int_y);
			double r = polar_map.intSpaceToR(int_x, int_y);
			moveSplinePrimaryNode(model.getSplineItem(name).getSpline(), node_index, theta, r);
		}
		break;
		default :
			// Any other mapping type moves nothing, but the viewer is still repainted.
			break;
		}
		
		
		System.out.println("drag");
		
		viewer.repaint();
	}
	
	protected void moveSplinePrimaryNode(AbstractScalarSplineFunction spline, int node_ind, double new_var, double new_value)
	{
		WrappedControlNode operating_ctrl_p;
		operating_ctrl_p = spline.getWrappedControlNode();
		// The end nodes have a neighbour on one side only, and movePrimaryNode never moves them.
		if( node_ind == 0 || node_ind == operating_ctrl_p.getPrimaryNodeAmount() - 1 )
		{
			return;
		}
		
		double old_var = operating_ctrl_p.getPrimaryNodeByIndex(node_ind).getX();
		
		double correct_result_var = 0.0;
		// Equal positions need no clamping. Otherwise only the neighbour on the side of travel,
		// node_ind+1 or node_ind-1, is read.
		if( DoubleDataTools.preciseCompareTo(old_var, new_var) )
		{
			correct_result_var = new_var;
		}
		// variable move larger
		else if(old_var < new_var)
		{
			// node_ind+1 is a valid index because the last node returned early, and node_ind-1
			// below is valid because index 0 did.
			double neighbor_var = operating_ctrl_p.getPrimaryNodeByIndex(node_ind+1).getX();
			correct_result_var = variableMoveLarger(old_var, new_var, neighbor_var);
		}
		// variable move smaller
		else if(old_var > new_var)
		{
			double neighbor_var = operating_ctrl_p.getPrimaryNodeByIndex(node_ind-1).getX();
			correct_result_var = variableMoveSmaller(old_var, new_var, neighbor_var);
		}
		
		// Only the variable is clamped; the value from the pointer is used as it is. refresh runs
		// after the move so the spline reflects the new position.
		operating_ctrl_p.movePrimaryNode(node_ind, new Point2D.Double(correct_result_var, new_value));
		spline.refresh();
	}
	
	
	@Override
	public void update(ObservableControlNodeData ctrl_node_data, ObservableControlNodeData.ChangeArgument arg)
	{
		switch(arg.getChangeType())
		{
		case MOVE :
		{
			// The active spline is read here, not necessarily the one whose data changed. The
			// selection moves only when the moved node is that spline's last selected node and its
			// index shifted.
			CubicSplineItem active_spline_item = (CubicSplineItem)model.getSplineItem(model.getActiveSplineName());
			int change_ind = arg.getChangeNodeIndex();
			int shift_step = arg.getIndexShiftStep();
			
			//maintain selection: the selection and its highlight follow the node to its new index
			if(active_spline_item.getLastSelectedNodeIndex() == change_ind && shift_step != 0)
			{
				switch_selected_node.replaceActiveSplinePrimaryNodeSelect( change_ind + shift_step, change_ind );
			}
		}
		break;
		default :
			break;
		}
	}
}
