package calverio.curve_editor.controller;

import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerPolarMapping;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

/**
 * Rescales the viewer's mapping about its origin, which stays: a press picks a point, and each
 * drag sets the unit sizes so that the picked point lies under the pointer. The rectangular
 * mapping scales x and y each by its own ratio, the polar mapping its one unit size by the ratio
 * of distances from the origin.
 */
public class BehaviorAdjustMappingScale extends AbstractBehavior
{
	// the picked point in coordinate units (x and y, or r in picked_x), kept from press to drags
	private double picked_x;
	private double picked_y;
	
	public BehaviorAdjustMappingScale(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings settings)
	{
		super(model, viewer, settings);
	}
	
	public void pickPoint(int int_x, int int_y)
	{
		switch(settings.getViewerSettings().mapping_type)
		{
		case RECTANGULAR :
			ViewerCartesianMapping rect_map = (ViewerCartesianMapping)viewer.getViewerMappingTool();
			picked_x = rect_map.intxToXCoor(int_x);
			picked_y = rect_map.intyToYCoor(int_y);
			break;
		case POLAR :
			ViewerPolarMapping polar_map = (ViewerPolarMapping)viewer.getViewerMappingTool();
			picked_x = polar_map.intSpaceToR(int_x, int_y);
			break;
		default :
			break;
		}
	}
	
	public void dragPointTo(int int_x, int int_y)
	{
		switch(settings.getViewerSettings().mapping_type)
		{
		case RECTANGULAR :
		{
			ViewerCartesianMapping rect_map = (ViewerCartesianMapping)viewer.getViewerMappingTool();
			int[] origin = rect_map.getOriginAtScreen();
			rect_map.setUnitSizeAtScreen(
					scaledUnitSize(rect_map.getXUnitLengthAtScreen(), int_x - origin[0], picked_x),
					scaledUnitSize(rect_map.getYUnitLengthAtScreen(), origin[1] - int_y, picked_y));
		}
		break;
		case POLAR :
		{
			ViewerPolarMapping polar_map = (ViewerPolarMapping)viewer.getViewerMappingTool();
			int[] origin = polar_map.getOriginAtScreen();
			polar_map.setUnitSizeAtScreen(scaledUnitSize(polar_map.getUnitLengthAtScreen(),
					Math.hypot(int_x - origin[0], int_y - origin[1]), picked_x));
		}
		break;
		default :
			break;
		}
		// the grid, axes and curves are drawn at the new scale
		viewer.getPainterPack().setCoordinateMap(viewer.getViewerMappingTool());
		viewer.repaint();
	}
	
	/**
	 * The unit size that puts picked_value screen_length pixels from the origin. A pointer on or
	 * across the origin line (ratio zero or negative), or a size below one pixel, keeps the old
	 * size.
	 */
	private int scaledUnitSize(int old_size, double screen_length, double picked_value)
	{
		double new_size = screen_length / picked_value;
		if( new_size >= 1 && new_size <= Integer.MAX_VALUE )
		{
			return (int)Math.round(new_size);
		}
		return old_size;
	}
}
