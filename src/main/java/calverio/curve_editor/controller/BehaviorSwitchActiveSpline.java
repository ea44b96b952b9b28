/*
 * Keeps each spline's node, curve and arrow painter settings in line with which spline is active
 * and which are visible. switchActiveSpline updates the model first, then restyles the newly
 * active spline and the one it replaced. refreshAllPaintSplinesStyle restyles every visible spline
 * and disables painting for the rest. The name "0" means no active spline. Each public method that
 * succeeds ends with a repaint.
 */
package calverio.curve_editor.controller;

import calverio.composite_painter.PaintArrowUnderCurveSetting;
import calverio.composite_painter.PaintControlPointSetting;
import calverio.composite_painter.PaintCurveSetting;
import calverio.curve_editor.model.CubicSplineItem;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.model.SplineItem;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.settings.GeneralSplineStyleSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;
import calverio.curve_editor.viewer.SplinePainterPack;

import java.util.ArrayList;
import java.util.Iterator;

import library.base.DoubleDataTools;

public class BehaviorSwitchActiveSpline extends AbstractBehavior
{
	/**
	 * Style source, read once in the constructor and used for every restyle.
	 */
	GeneralSplineStyleSettings spline_style_setting;
	
	public BehaviorSwitchActiveSpline(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings setting)
	{
		super(model, viewer, setting);
		spline_style_setting = settings.getGeneralSplineStyleSettings();
	}
		
	public void maintainActiveSpline(String spline_name)
	{
		// Only a repaint is done here; no style is reapplied.
		String active_spline_name = model.getActiveSplineName();
		
		// Any other name than the active one throws.
		if(active_spline_name.equals(spline_name))
		{
			viewer.repaint();
		}
		else
		{
			throw new IllegalArgumentException("this:"+spline_name+"active:"+active_spline_name);
		}
	}
	
	public void switchActiveSpline(String spline_name)
	{
		// The previous name must be read before the model changes so the old spline can be
		// restyled afterwards.
		String last_spline_name = model.getActiveSplineName();
		
		if( spline_name.equals("0") )
		{
			model.deselectActiveSpline();
		}
		else
		{
			model.changeActiveSpline(spline_name);
		}
		
		//restyle the new active spline and the previously active one
		if(!spline_name.equals("0"))
		{
			applyVisibleActiveSplineStyle( (CubicSplineItem)(model.getSplineItem(spline_name)) );
		}
		// A spline that stays active keeps its active style.
		if(!last_spline_name.equals("0") && !last_spline_name.equals(spline_name))
		{
			// Example: with "a" active, switching to "b" gives b the active style and a the
			// non-active one. Switching to "0" only restyles a as non-active. Switching from "0"
			// skips this step.
			applyVisibleNonActiveSplineStyle( (CubicSplineItem)(model.getSplineItem(last_spline_name)) );
		}
		
		//call refresh
		viewer.repaint();
	}
	
	public void refreshAllPaintSplinesStyle()
	{
		String active_spline_name = model.getActiveSplineName();
		ArrayList<SplineItem> visible_spline_list = model.getVisibleSplineItemList();
		// The full list starts as the invisible set, and visible items are removed from it. With
		// items a, b and c, where a and c are visible and c is active, a gets the non-active
		// style, c the active one, and b is disabled.
		ArrayList<SplineItem> invisible_spline_list = model.getSplineItemList();
		
		//set visible spline
		for( SplineItem item : visible_spline_list )
		{
			//remove visible item
			invisible_spline_list.remove(item);
			
			if( item.getName().equals(active_spline_name) )
			{
				applyVisibleActiveSplineStyle( (CubicSplineItem)item );
			}
			else
			{
				applyVisibleNonActiveSplineStyle( (CubicSplineItem)item );
			}
		}
		for( SplineItem item : invisible_spline_list )
		{
			setSplineInvisible(item.getName());
		}
		
		//call refresh
		viewer.repaint();
	}
	
	private void setSplineInvisible(String spline_name)
	{
		// All three painters are disabled, and their other settings are left unchanged.
		SplinePainterPack painter_pack = viewer.getPainterPack();
		PaintControlPointSetting paint_node_setting;
		paint_node_setting = painter_pack.getPaintCtrlPointsStyle(spline_name);
		PaintCurveSetting paint_curve_setting;
		paint_curve_setting = painter_pack.getPaintCurveStyle(spline_name);
		PaintArrowUnderCurveSetting paint_arrow_setting;
		paint_arrow_setting = painter_pack.getPaintArrowUnderCurveStyle(spline_name);
		
		paint_node_setting.setDisablePaint();
		paint_curve_setting.setDisablePaint();
		paint_arrow_setting.setDisablePaint();
	}
	
	private void applyVisibleActiveSplineStyle(CubicSplineItem spline_item)
	{
		String spline_name = spline_item.getName();
		//get 3 painters
		PaintControlPointSetting paint_node_setting;
		paint_node_setting = viewer.getPainterPack().getPaintCtrlPointsStyle(spline_name);
		PaintCurveSetting paint_curve_setting;
		paint_curve_setting = viewer.getPainterPack().getPaintCurveStyle(spline_name);
		PaintArrowUnderCurveSetting paint_arrow_setting;
		paint_arrow_setting = viewer.getPainterPack().getPaintArrowUnderCurveStyle(spline_name);
		
		//no reset reference value here
		if( spline_item.usingIndividualStyle() )
		{
			throw new UnsupportedOperationException();
		}
		
		//no node return to default position here
		paint_node_setting.setEnablePaint();
		// Per-index overrides are cleared after the default style is set and before selected nodes
		// are restyled, so nodes no longer selected lose their highlight.
		paint_node_setting.setDefaultControlNodeStyle(spline_style_setting.getNonSelectedPrimaryNodeStyle());
		paint_node_setting.clearIndividualSettings();
		applySelectedNodeStyle(spline_item, paint_node_setting);
		
		paint_curve_setting.copySettingsFrom( spline_style_setting.getActiveCurveStyle(), true );
		
		if( spline_style_setting.isShowArrowsUnderCurve() )
		{
			// The second argument of copySettingsFrom is true only when the reference value
			// differs from zero. Arrows are disabled when the settings hide them.
			if( !DoubleDataTools.preciseCompareTo( spline_item.getReferenceValue(), 0.0 ) )
			{
				paint_arrow_setting.copySettingsFrom( spline_style_setting.getActiveArrowsUnderCurveStyle(), true );
			}
			else
			{
				paint_arrow_setting.copySettingsFrom( spline_style_setting.getActiveArrowsUnderCurveStyle(), false );
			}
		}
		else
		{
			paint_arrow_setting.setDisablePaint();
		}
	}
	
	private void applyVisibleNonActiveSplineStyle(CubicSplineItem spline_item)
	{
		String spline_name = spline_item.getName();
		//get painters
		PaintControlPointSetting paint_node_setting;
		paint_node_setting = viewer.getPainterPack().getPaintCtrlPointsStyle(spline_name);
		PaintCurveSetting paint_curve_setting;
		paint_curve_setting = viewer.getPainterPack().getPaintCurveStyle(spline_name);
		PaintArrowUnderCurveSetting paint_arrow_setting;
		paint_arrow_setting = viewer.getPainterPack().getPaintArrowUnderCurveStyle(spline_name);
		
		if( spline_item.usingIndividualStyle() )
		{
			throw new UnsupportedOperationException();
		}
		
		// Nodes of a non-active spline are painted only when the settings ask for it, still with
		// selected nodes marked. Arrows are never shown for a non-active spline.
		if( spline_style_setting.isDisplayNonActiveSplineNodes() )
		{
			paint_node_setting.setEnablePaint();
			paint_node_setting.setDefaultControlNodeStyle(spline_style_setting.getNonActiveSplineNodeStyle());
			paint_node_setting.clearIndividualSettings();
			applySelectedNodeStyle(spline_item, paint_node_setting);
		}
		else
		{
			paint_node_setting.setDisablePaint();
		}
		
		paint_curve_setting.copySettingsFrom(spline_style_setting.getNonActiveCurveStyle(), true);
		paint_arrow_setting.setDisablePaint();
	}
	
	private void applySelectedNodeStyle(CubicSplineItem spline_item, PaintControlPointSetting written_setting)
	{
		// Each selected index gets the selected style on top of the default the caller set.
		Iterator<Integer> indices = spline_item.getSelectedNodesIndex();
		int index;
		while(indices.hasNext())
		{
			index = indices.next();
			written_setting.setControlNodeStyleAtIndex( index, spline_style_setting.getSelectedPrimaryNodeStyle() );
		}
	}
}
