/*
 * Base that stores a model, viewer and settings object in protected fields for subclasses, with
 * the settings field named setting here. The package-private constructor limits subclasses to this
 * package.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

public abstract class AbstractConcludeFunction
{
	protected CurveEditorModel model;
	protected CurveEditorViewer viewer;
	protected CurveEditorSettings setting;
	
	AbstractConcludeFunction(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings setting)
	{
		this.model = model;
		this.viewer = viewer;
		this.setting = setting;
	}
}
