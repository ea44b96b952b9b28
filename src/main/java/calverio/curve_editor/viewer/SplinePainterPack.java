/*
 * Owns one CompositePainter whose children are looked up by name: a grid and an axis made at
 * construction, plus three painters for each spline. Those three draw control points, the curve
 * and arrows under the curve, and are keyed "Painter_CtrlNode_", "Painter_Curve_" or
 * "Painter_Arrow_Under_" plus the spline name. Adding, renaming, removing, reference-line and
 * style lookups all rebuild those same keys from the spline name. setCoordinateMap derives axis
 * and grid ranges from the stored panel dimension, so the dimension must be set before it runs.
 */
package calverio.curve_editor.viewer;

import calverio.composite_painter.CompositePainter;
import calverio.composite_painter.PaintArrowUnderCurve;
import calverio.composite_painter.PaintArrowUnderCurveSetting;
import calverio.composite_painter.PaintAxis;
import calverio.composite_painter.PaintControlPoint;
import calverio.composite_painter.PaintControlPointSetting;
import calverio.composite_painter.PaintCurve;
import calverio.composite_painter.PaintCurveSetting;
import calverio.composite_painter.PaintGrid;
import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerCoordinateMapping;
import calverio.coordinate_sys.ViewerPolarMapping;
import calverio.curve_editor.model.CubicSplineItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Iterator;

public class SplinePainterPack
{
	private CompositePainter painter;
	private Dimension dimension;

	/**
	 * The dimension is set first because createPainter ends in setCoordinateMap, which divides the
	 * dimension by the unit size.
	 */
	SplinePainterPack( ViewerCoordinateMapping mapping, Dimension dim )
	{
		setDimension( dim );
		
		createPainter( mapping );
	}
	
	private void createPainter( ViewerCoordinateMapping mapping )
	{
		painter = new CompositePainter( "All Painters" );
		// The coordinate type is fixed here; setCoordinateMap switches on it and casts each
		// mapping to match, so later mappings must be of this type or the cast throws
		// ClassCastException.
		painter.setCoordinateSysType( mapping.getCoordinateType() );
		
		PaintGrid grid_painter = new PaintGrid( "Painter_Grid" );
		painter.addPainter( grid_painter );
		
		PaintAxis axis_painter = new PaintAxis( "Painter_Axis" );
		painter.addPainter( axis_painter );
		
		setCoordinateMap( mapping );
	}
	
	/**
	 * Only stores the size; axis and grid ranges change only on the next setCoordinateMap call.
	 */
	void setDimension( Dimension dim ){ dimension = dim; }
	
	void setClipRectangle( Rectangle paint_regi )
	{
		painter.setPaintRegionOnScreen( paint_regi );
	}
	
	/**
	 * Sets the painters' origin and unit size from the mapping, and the axis and grid ranges to the
	 * extent that the panel shows at that scale. Call it again after the mapping changes.
	 */
	public void setCoordinateMap( ViewerCoordinateMapping mapping )
	{
		PaintGrid grid_painter = (PaintGrid) painter.getChild( "Painter_Grid" );
		PaintAxis axis_painter = (PaintAxis) painter.getChild( "Painter_Axis" );
		switch( painter.getCoordinateSysType() )
		{
		case RECTANGULAR:
		{
			ViewerCartesianMapping rect_mapping = (ViewerCartesianMapping)mapping;
			
			painter.setOriginAtScreen( rect_mapping.getOriginAtScreen() );
			painter.setUnitSizeAtScreen( rect_mapping.getXUnitLengthAtScreen(), rect_mapping.getYUnitLengthAtScreen() );
			
			// Number of units visible across the panel: for 200x200 with the builder's default
			// 100-pixel unit, x_range = y_range = 2.0. That gives axis intervals 0.2 and 0.4, and
			// grid intervals 0.4 then 0.2.
			double x_range = (double)dimension.width / rect_mapping.getXUnitLengthAtScreen();
			double y_range = (double)dimension.height / rect_mapping.getYUnitLengthAtScreen();
			
			axis_painter.setEndValue( x_range, y_range );
			axis_painter.style.setXGridInterval( x_range/10.0, x_range/5.0 );
			axis_painter.style.setYGridInterval( y_range/10.0, y_range/5.0 );
			
			grid_painter.setEndValue(x_range, y_range);
			grid_painter.style.setInterval( new Point2D.Double(x_range/5.0,y_range/5.0), new Point2D.Double(x_range/10.0,y_range/10.0) );
		}
			break;
		case POLAR:
		{
			ViewerPolarMapping polar_mapping = (ViewerPolarMapping)mapping;
			
			painter.setOriginAtScreen( polar_mapping.getOriginAtScreen() );
			painter.setUnitSizeAtScreen( polar_mapping.getUnitLengthAtScreen(), polar_mapping.getUnitLengthAtScreen() );
			
			// With the default 80-pixel polar unit on 200x200, x_range = y_range = 2.5. The axis
			// scales as in the rectangular case, but the grid gets end values 2π and y_range/2 =
			// 1.25. Its intervals are fixed at π/8 and 1, then π/16 and 0.5.
			double x_range = (double)dimension.width / polar_mapping.getUnitLengthAtScreen();
			double y_range = (double)dimension.height / polar_mapping.getUnitLengthAtScreen();
			
			axis_painter.setEndValue( x_range,y_range );
			axis_painter.style.setXGridInterval( x_range/10.0, x_range/5.0 );
			axis_painter.style.setYGridInterval( y_range/10.0, y_range/5.0 );
			
			grid_painter.setEndValue( 2.0*Math.PI, y_range/2.0 );
			grid_painter.style.setMajorStroke( 0.7f, Color.LIGHT_GRAY );
			grid_painter.style.setMinorStroke( 0.0f, Color.LIGHT_GRAY );
			grid_painter.style.setInterval( new Point2D.Double(Math.PI/8.0,1), new Point2D.Double(Math.PI/16.0,0.5) );
		}
			break;
		default:
			break;
		}
	}
	
	/**
	 * All three painters must exist under old_name, or the casts and field writes fail. The
	 * children are keyed by name, so each is taken out and put back under its new name.
	 */
	public void renameSpline( String old_name, String new_name )
	{
		String painter_name = "Painter_Curve_"+old_name;
		PaintCurve curve_painter = (PaintCurve) painter.getChild( painter_name );
		
		painter_name = "Painter_CtrlNode_"+old_name;
		PaintControlPoint ctrl_p_painter = (PaintControlPoint) painter.getChild( painter_name );
		
		painter_name = "Painter_Arrow_Under_"+old_name;
		PaintArrowUnderCurve arrow_under_painter = (PaintArrowUnderCurve) painter.getChild( painter_name );
		
		// The children are removed under their old keys before the names change, then added back
		// in the same order addPainterOfSpline uses.
		removePainterOfSpline( old_name );
		curve_painter.name = "Painter_Curve_"+new_name;
		ctrl_p_painter.name = "Painter_CtrlNode_"+new_name;
		arrow_under_painter.name = "Painter_Arrow_Under_"+new_name;
		painter.addPainter( ctrl_p_painter );
		painter.addPainter( curve_painter );
		painter.addPainter( arrow_under_painter );
	}
	
	/**
	 * All three painters read the same spline from getSpline(), and the arrow painter also takes
	 * the spline's reference value as its base line.
	 */
	public void addPainterOfSpline( CubicSplineItem spline_item )
	{
		String painter_name;
		
		painter_name = "Painter_CtrlNode_"+spline_item.getName();
		PaintControlPoint ctrl_p_painter = new PaintControlPoint( painter_name );
		ctrl_p_painter.inputControlPoint( spline_item.getSpline() );
		painter.addPainter( ctrl_p_painter );
		
		painter_name = "Painter_Curve_"+spline_item.getName();
		PaintCurve curve_painter = new PaintCurve( painter_name );
		curve_painter.inputCurve( spline_item.getSpline() );
		painter.addPainter( curve_painter );
		
		painter_name = "Painter_Arrow_Under_"+spline_item.getName();
		PaintArrowUnderCurve arrow_under_painter = new PaintArrowUnderCurve( painter_name );
		arrow_under_painter.inputCurve( spline_item.getSpline() );
		arrow_under_painter.setBaseLineValue( spline_item.getReferenceValue() );
		painter.addPainter( arrow_under_painter );
		
	}
	
	/**
	 * Removes the three painters keyed by this spline name; the grid and axis stay.
	 */
	public void removePainterOfSpline( String spline_name )
	{
		String painter_name;
		
		painter_name = "Painter_CtrlNode_"+spline_name;
		painter.removePainter( painter_name );
		
		painter_name = "Painter_Curve_"+spline_name;
		painter.removePainter( painter_name );
		
		painter_name = "Painter_Arrow_Under_"+spline_name;
		painter.removePainter( painter_name );
	}
	
	/**
	 * spline_name must match a name given to addPainterOfSpline or renameSpline, as the looked-up
	 * painter is cast and used directly.
	 */
	public void setSplineReferenceLine( String spline_name, double value )
	{
		PaintArrowUnderCurve arrow_under_painter = (PaintArrowUnderCurve) painter.getChild( "Painter_Arrow_Under_"+spline_name );
		arrow_under_painter.setBaseLineValue(value);
	}

	public void changeDrawingOrder(){}
	
	/**
	 * Returns the painter's own style object rather than a copy, so changes to it change that
	 * painter.
	 */
	public PaintControlPointSetting getPaintCtrlPointsStyle( String spline_name )
	{
		PaintControlPoint ctrl_node_painter =
				(PaintControlPoint) painter.getChild( "Painter_CtrlNode_" + spline_name );
		return ctrl_node_painter.style;
	}
	
	public PaintCurveSetting getPaintCurveStyle( String spline_name )
	{
		PaintCurve curve_painter =
				(PaintCurve) painter.getChild( "Painter_Curve_" + spline_name );
		return curve_painter.style;
	}
	
	public PaintArrowUnderCurveSetting getPaintArrowUnderCurveStyle( String spline_name )
	{
		PaintArrowUnderCurve arrow_under_painter =
				(PaintArrowUnderCurve) painter.getChild( "Painter_Arrow_Under_" + spline_name );
		return arrow_under_painter.style;
	}
	
	/**
	 * Package-private so that only classes in the viewer package paint through the composite.
	 */
	CompositePainter getCompositePainter(){ return painter; }
	
	/**
	 * Prints each child key in the order the composite's name iterator yields them.
	 */
	public void printListOfPainterName()
	{
		Iterator<String> it = painter.getChildNameIterator();
		System.out.println();
		System.out.println("print list of painter name:");
		while( it.hasNext() )
		{
			String name = it.next();
			System.out.println(name);
		}
	}
}
