package calverio.curve_editor.controller;

import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

/**
 * Adds nothing beyond the model, viewer and settings kept by AbstractBehavior.
 */
public class BehaviorAdjustMappingScale extends AbstractBehavior
{
	public BehaviorAdjustMappingScale(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings settings)
	{
		super(model, viewer, settings);
	}
}
