/*
 * Base for controller behaviours. It keeps the model, viewer and settings passed at construction
 * in protected fields for subclasses to act on. Its package-private constructor limits subclasses
 * to this package.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

public abstract class AbstractBehavior
{
	protected CurveEditorModel model;
	protected CurveEditorViewer viewer;
	protected CurveEditorSettings settings;
	
	AbstractBehavior(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings settings)
	{
		this.model = model;
		this.viewer = viewer;
		this.settings = settings;
	}
	
}
