/*
 * Applies spline management requests to the model and keeps the viewer's painter pack in step with
 * it. Renaming, changing flags and setting a reference value first check that the name exists and
 * throw IllegalArgumentException if it does not. Adding and removing pass straight to the model.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.model.CubicSplineItem;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.model.SplineItem;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import library.flow_control.SetBooleanArg;
import library.scalar_spline_function.AbstractScalarSplineFunction;

public class BehaviorBasicManageSplines extends AbstractBehavior 
{
	public BehaviorBasicManageSplines(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings settings)
	{
		super(model, viewer, settings);
	}
	
	public void addSpline(String name, AbstractScalarSplineFunction spline)
	{
		// The item must be in the model before its painter is built, because the painter is made
		// from the item the model returns. The cast assumes a CubicSplineItem.
		model.addSpline(name, spline);
		
		viewer.getPainterPack().addPainterOfSpline( (CubicSplineItem)model.getSplineItem(name) );
		viewer.repaint();
	}
	
	public void removeSpline(String name)
	{
		model.deleteSpline(name);
		
		viewer.getPainterPack().removePainterOfSpline(name);
		viewer.repaint();
	}
	
	/**
	 * Renaming to the current name does nothing: renameSpline("a", "a") finds "a" taken but equal
	 * to the old name. Renaming "a" to an existing "b" throws. The item and its painter are
	 * renamed together so later lookups by name agree. No repaint is requested.
	 */
	public void renameSpline(String old_name, String new_name)
	{
		//name exist
		if( model.isNameExist(old_name) )
		{
			//name not exist
			if( model.isNameExist(new_name) == false )
			{
				SplineItem spline_item = model.getSplineItem(old_name);
				spline_item.rename(new_name);
				
				viewer.getPainterPack().renameSpline(old_name, new_name);
			}
			else
			{
				if( !new_name.equals(old_name) )
				{
					throw new IllegalArgumentException("renameSpline: new name is repeated");
				}
			}
		}
		else
		{
			throw new IllegalArgumentException("renameSpline: spline doesn't exist");
		}
	}
	
	/**
	 * Each SetBooleanArg applies to its own flag on its own. SET_TRUE and SET_FALSE set the flag,
	 * INVERT flips its current value, and any other value leaves it as it is.
	 */
	public void setSplineItemFlags(String name, SetBooleanArg enable, SetBooleanArg visible, SetBooleanArg selectable, SetBooleanArg editable)
	{
		//name exist
		if( model.isNameExist(name) )
		{
			CubicSplineItem item = (CubicSplineItem)model.getSplineItem(name);
			
			switch(enable)
			{
			case SET_TRUE :
				item.setEnable(true);
				break;
			case SET_FALSE :
				item.setEnable(false);
				break;
			case INVERT :
				item.setEnable(!item.isEnable());
				break;
			default :
				break;
			}
			
			switch(visible)
			{
			case SET_TRUE :
				item.setVisible(true);
				break;
			case SET_FALSE :
				item.setVisible(false);
				break;
			case INVERT :
				item.setVisible(!item.isVisible());
				break;
			default :
				break;
			}
			
			switch(selectable)
			{
			case SET_TRUE :
				item.setSelectable(true);
				break;
			case SET_FALSE :
				item.setSelectable(false);
				break;
			case INVERT :
				item.setSelectable(!item.isSelectable());
				break;
			default :
				break;
			}
			
			switch(editable)
			{
			case SET_TRUE :
				item.setEditable(true);
				break;
			case SET_FALSE :
				item.setEditable(false);
				break;
			case INVERT :
				item.setEditable(!item.isEditable());
				break;
			default :
				break;
			}
		}
		//name not exist
		else
		{
			throw new IllegalArgumentException("set spline item flags: spline doesn't exist");
		}
	}
	
	public void setReferenceValue(String name, double reference_value)
	{
		//name exist
		if( model.isNameExist(name) )
		{
			CubicSplineItem item = (CubicSplineItem)model.getSplineItem(name);
			
			// The stored value and the painter's reference line are set together so the drawn line
			// matches the item.
			item.setReferenceValue(reference_value);
			viewer.getPainterPack().setSplineReferenceLine(name, reference_value);
			viewer.repaint();
		}
		//name not exist
		else
		{
			throw new IllegalArgumentException("set spline item flags: spline doesn't exist");
		}
	}
	
	public void refreshActiveSplineValues()
	{
		// Refreshes whichever spline the model reports as active, with no repaint afterwards.
		AbstractScalarSplineFunction spline = model.getSplineItem( model.getActiveSplineName() ).getSpline();
		spline.refresh();
	}
}
