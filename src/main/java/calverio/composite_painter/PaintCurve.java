/*
 * Draws a spline's sampled curve as a stroked shape, optionally over a wider "blank" stroke
 * underneath it. inputCurve wraps the function result in a CurveShapePath. On each paint, the path
 * is refreshed, mapped through the rectangular or polar transform, clipped to the paint region if
 * one exists, and stroked. Painting before any inputCurve call fails because the path is null.
 */
package calverio.composite_painter;

import calverio.composite_painter.tools.CurveShapePath;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.ScalarSplineFunctionResult;

public class PaintCurve extends BasicPainter
{
	public PaintCurveSetting style = new PaintCurveSetting();
	
	/**
	 * Set only by inputCurve; each call replaces the previous path.
	 */
	private CurveShapePath shape_path;
	
	public PaintCurve(String name)
	{
		super(name);
	}

	public void inputCurve(AbstractScalarSplineFunction spline)
	{
		shape_path = new CurveShapePath(spline.getFunctionResult());
	}
	
	public void inputCurve(ScalarSplineFunctionResult spline_output)
	{
		shape_path = new CurveShapePath(spline_output);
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
		// The path is refreshed on every paint, before it is transformed into screen space.
		shape_path.refreshPath();
		Shape drawing_shape = getRectTransformDuplicate().createTransformedShape(shape_path);

		if(getPaintRegionDuplicate() != null)
		{
			g2d.setClip(getPaintRegionDuplicate());
		}

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// The blank pass runs first with a wider stroke, so the curve drawn next sits on top of it
		// inside a border of blank colour. Swapping the two passes would hide the curve. With
		// stroke 1 and blank 4, the blank stroke is 5 px wide.
		if(style.getBlankSize() > 0)
		{
			g2d.setStroke(style.getBlankStroke());
			g2d.setColor(style.getBlankColor());
			g2d.draw(drawing_shape);
		}

		g2d.setStroke(style.getStroke());
		g2d.setColor(style.getStrokeColor());
		g2d.draw(drawing_shape);
	}
	
	@Override
	protected void excutePaintOnPolarCoordinate(Graphics2D g2d)
	{
		//refresh path and create polar path
		shape_path.refreshPath();
		// The polar transform builds the screen path from the same refreshed shape; clipping and
		// the two-pass stroking then match the Cartesian routine.
		Shape drawing_shape = getPolarTransformDuplicate().createTransformedPath(shape_path);

		if(getPaintRegionDuplicate() != null)
		{
			g2d.setClip(getPaintRegionDuplicate());
		}

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		if(style.getBlankSize() > 0)
		{
			g2d.setStroke(style.getBlankStroke());
			g2d.setColor(style.getBlankColor());
			g2d.draw(drawing_shape);
		}

		g2d.setStroke(style.getStroke());
		g2d.setColor(style.getStrokeColor());
		g2d.draw(drawing_shape);
	}
}
