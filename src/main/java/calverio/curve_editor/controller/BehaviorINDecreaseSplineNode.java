/*
 * Gets the model, viewer and settings through AbstractBehavior and implements
 * ControlNodeDataObserver. Its update method takes no action on the change notices it receives.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import library.scalar_spline_function.control_node.ControlNodeDataObserver;
import library.scalar_spline_function.control_node.ObservableControlNodeData;

public class BehaviorINDecreaseSplineNode extends AbstractBehavior implements ControlNodeDataObserver
{
	public BehaviorINDecreaseSplineNode(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings settings)
	{
		super(model, viewer, settings);
	}
	
	@Override
	public void update(ObservableControlNodeData ctrl_node_data, ObservableControlNodeData.ChangeArgument arg)
	{
	}
}
