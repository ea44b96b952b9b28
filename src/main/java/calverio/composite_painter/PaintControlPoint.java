/*
 * Draws each primary control node of a spline as a filled circle, with an optional outline, at its
 * screen position. The node data comes from inputControlPoint and must be supplied before
 * painting. excutePaint picks the Cartesian or polar routine. Both routines look up a per-index
 * style from the setting first and fall back to the default style. The Cartesian routine maps
 * points with the base transform's scale and translation. The polar routine asks the polar mapping
 * for integer pixel positions. Adding or removing children is rejected.
 */
package calverio.composite_painter;

import calverio.composite_painter.paint_format.SimpleCircleFormat;
import calverio.coordinate_sys.ViewerPolarMapping;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.control_node.ControlNodeData;

public class PaintControlPoint extends BasicPainter
{
	public PaintControlPointSetting style = new PaintControlPointSetting();
	
	/**
	 * Null until one of the inputControlPoint methods runs; painting before that fails on the
	 * first node access.
	 */
	private ControlNodeData control_p;
	
	public PaintControlPoint(String name)
	{
		super(name);
	}

	/**
	 * Keeps the spline's current node data object; it does not make its own copy here.
	 */
	public void inputControlPoint(AbstractScalarSplineFunction spline)
	{
		control_p = spline.getControlNodeData();
	}
	
	public void inputControlPoint(ControlNodeData control_point)
	{
		control_p = control_point;
	}
	
	@Override
	public void addPainter(BasicPainter painter)
	{
		throw new UnsupportedOperationException("addPainter is not supported");
	}

	@Override
	public void removePainter(BasicPainter painter)
	{
		throw new UnsupportedOperationException("removePainter is not supported");
	}

	@Override
	protected BasicPainter getChild(String name)
	{
		return null;
	}
	
	@Override
	public void excutePaint(Graphics g)
	{
		if(style.enable_paint)
		{
			// Paints on a disposable copy of the Graphics so the hints and strokes set per node
			// stay local to this call.
			Graphics2D g2d = (Graphics2D) g.create();

			switch(getCoordinateSysType())
			{
				case RECTANGULAR :
					excutePaintOnCartesianCoordinate(g2d);
					break;

				case POLAR :
					excutePaintOnPolarCoordinate(g2d);
					break;
			}

			g2d.dispose();
		}
	}
	
	@Override
	protected void excutePaintOnCartesianCoordinate(Graphics2D g2d)
	{
		//paint original control points
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		//transform of current data region
		AffineTransform transform = getRectTransformDuplicate();
		// Only the scale and translation parts of the transform are used, so any shear or rotation
		// in it is ignored. The translation is truncated to int before use.
		double scale_x = transform.getScaleX();
		double scale_y = transform.getScaleY();
		int ori_x = (int) transform.getTranslateX();
		int ori_y = (int) transform.getTranslateY();

		//the coordinate of the control points
		int prim_ctrl_pt_amount = control_p.getPrimaryControlNodeAmount();
		Point point_on_screen = new Point();
		Point2D.Double point_temp;

		// Stroke and colour are declared outside the loop and replaced only for nodes that have an
		// outline. They are only drawn when has_stroke is true for the current node, so values
		// left over from an earlier node are never shown.
		Stroke stroke = new BasicStroke();
		Color stroke_color = Color.BLACK;
		for(int i=0;i<prim_ctrl_pt_amount;i++)
		{
			point_temp = control_p.getPrimaryNodeByIndex(i);
			int circle_size; //each control point
			Color fill_color; //each control point
			boolean has_stroke; //each control point

			//style of this control point
			if(style.hasIndividualSetting(i))
			{
				// An individual style on an index overrides the default completely for that node,
				// including whether it gets an outline.
				SimpleCircleFormat individual_node_style = style.getControlNodeStyleByIndex(i);
				circle_size = individual_node_style.circle_size;
				fill_color = individual_node_style.fill_color;
				has_stroke = individual_node_style.has_stroke;
				if(has_stroke)
				{
					stroke = new BasicStroke(individual_node_style.stroke_size);
					stroke_color = individual_node_style.stroke_color;
				}
			}
			else
			{
				circle_size = style.getDefaultControlNodeStyle().circle_size;
				fill_color = style.getDefaultControlNodeStyle().fill_color;
				has_stroke = style.getDefaultControlNodeStyle().has_stroke;
				if(has_stroke)
				{
					stroke = new BasicStroke(style.getDefaultControlNodeStyle().stroke_size);
					stroke_color = style.getDefaultControlNodeStyle().stroke_color;
				}
			}

			// Maps the node to screen and rounds to the nearest pixel. Example: node (2, 3) with
			// scale (50, -50) and origin (100, 400) maps to (200, 250).
			point_on_screen.setLocation(
				point_temp.getX()*scale_x + ori_x, point_temp.getY()*scale_y + ori_y);
			// Shifts from the centre to the oval's top-left corner. With a 10 px circle, (200,
			// 250) becomes (195, 245), so the circle stays centred on the node.
			point_on_screen.translate(-circle_size/2, -circle_size/2);

			g2d.setColor(fill_color);
			g2d.fillOval(point_on_screen.x, point_on_screen.y, circle_size, circle_size);
			if(has_stroke)
			{
				g2d.setColor(stroke_color);
				g2d.setStroke(stroke);
				g2d.drawOval(point_on_screen.x, point_on_screen.y, circle_size, circle_size);
			}

		}
	}
	
	@Override
	protected void excutePaintOnPolarCoordinate(Graphics2D g2d)
	{
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		//mapping of current data region
		ViewerPolarMapping polar_mapping = this.getPolarTransformDuplicate().getPointMapping();

		//the coordinate of the control points
		int prim_ctrl_pt_amount = control_p.getPrimaryControlNodeAmount();
		Point2D.Double point_temp;

		Stroke stroke = new BasicStroke();
		Color stroke_color = Color.BLACK;
		for(int i=0;i<prim_ctrl_pt_amount;i++)
		{
			point_temp = control_p.getPrimaryNodeByIndex(i);
			int circle_size; //each control point
			Color fill_color; //each control point
			boolean has_stroke; //each control point

			//style of this control point
			if(style.hasIndividualSetting(i))
			{
				SimpleCircleFormat individual_node_style = style.getControlNodeStyleByIndex(i);
				circle_size = individual_node_style.circle_size;
				fill_color = individual_node_style.fill_color;
				has_stroke = individual_node_style.has_stroke;
				if(has_stroke)
				{
					stroke = new BasicStroke(individual_node_style.stroke_size);
					stroke_color = individual_node_style.stroke_color;
				}
			}
			else
			{
				circle_size = style.getDefaultControlNodeStyle().circle_size;
				fill_color = style.getDefaultControlNodeStyle().fill_color;
				has_stroke = style.getDefaultControlNodeStyle().has_stroke;
				if(has_stroke)
				{
					stroke = new BasicStroke(style.getDefaultControlNodeStyle().stroke_size);
					stroke_color = style.getDefaultControlNodeStyle().stroke_color;
				}
			}

			// The polar mapping is given the node's y first and x second, in that argument order,
			// for both pixel coordinates.
			int int_x = polar_mapping.polarCoorToIntX(point_temp.getY(), point_temp.getX());
			int int_y = polar_mapping.polarCoorToIntY(point_temp.getY(), point_temp.getX());
			
			// Same centring as in the Cartesian routine: half the circle size is taken off each
			// integer coordinate.
			int_x += -circle_size/2;
			int_y += -circle_size/2;
			g2d.setColor(fill_color);
			g2d.fillOval(int_x, int_y, circle_size, circle_size);
			if(has_stroke)
			{
				g2d.setColor(stroke_color);
				g2d.setStroke(stroke);
				g2d.drawOval(int_x, int_y, circle_size, circle_size);
			}
		}
	}
}
