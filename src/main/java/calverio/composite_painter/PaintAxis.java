/*
 * Draws a pair of coordinate axes in screen space, with optional arrowheads, tick marks and
 * numeric labels; all visual choices come from the public style object. A caller sets the
 * data-space end of each axis with setEndValue, and excutePaint then picks the drawing routine by
 * coordinate-system type. Only the rectangular routine draws anything. The x axis runs right from
 * the screen origin and the y axis runs up from it, each ending at the screen position of its end
 * value. The painter is a leaf: it rejects children and has none to look up.
 */
package calverio.composite_painter;

import calverio.coordinate_sys.ViewerCartesianMapping;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

public class PaintAxis extends BasicPainter
{
	/**
	 * Public so callers can change axis appearance directly; it is read afresh on every paint.
	 */
	public PaintAxisSetting style = new PaintAxisSetting();
	
	/**
	 * Axis ends in data units; both stay 0.0 until setEndValue is called.
	 */
	private double x_end_value;
	private double y_end_value;
	
	public PaintAxis(String name)
	{
		super(name);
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
	
	public void setEndValue(double x_end_value, double y_end_value)
	{
		this.x_end_value = x_end_value;
		this.y_end_value = y_end_value;
	}
	
	/**
	 * Works on a copy of the Graphics so the clip, stroke and hints set below do not leak to the
	 * caller; the copy is disposed afterwards. A coordinate type other than the two cases falls
	 * through the switch and draws nothing.
	 */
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
		// The clip is only narrowed when a paint region exists; otherwise the caller's clip is
		// kept.
		if(getPaintRegionDuplicate() != null)
		{		
			g2d.setClip(getPaintRegionDuplicate());
		}
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		BasicStroke axis_stroke = new BasicStroke(style.getAxisStrokeWidth());
		BasicStroke blank_stroke = new BasicStroke(1.0f);
		
		int ori_x = this.getOriginAtScreen()[0];	int ori_y = this.getOriginAtScreen()[1];
		ViewerCartesianMapping rect_mapping = (ViewerCartesianMapping) this.getCoordinateMapping();
		// Screen pixel positions where each axis ends, from the viewer mapping of the data-space
		// end values.
		int terminal_x = rect_mapping.xcoorToIntX(x_end_value);
		int terminal_y = rect_mapping.ycoorToIntY(y_end_value);
		
		//paint x axis
		g2d.setColor(style.getXAxisStrokeColor());
		g2d.setStroke(axis_stroke);
		// With an arrow, the line stops short by the arrow length so the arrowhead supplies the
		// last stretch: with the default 40 px, the line ends 40 px left of terminal_x.
		if(style.isShowArrow())
		{
			g2d.drawLine(ori_x, ori_y, terminal_x-style.getArrowLongitudinalSize(), ori_y);
		}
		else
		{
			g2d.drawLine(ori_x, ori_y, terminal_x, ori_y);
		}
		//arrow
		if(style.isShowArrow())
		{
			// Four vertices: the base on the axis, the upper base corner, the tip at terminal_x,
			// and the lower base corner. The default transverse size of 18 gives 9 px on either
			// side of the axis.
			int[] x_pos = 
				{
					terminal_x-style.getArrowLongitudinalSize(),  
					terminal_x-style.getArrowLongitudinalSize(),
					terminal_x,
					terminal_x-style.getArrowLongitudinalSize()
				};
			
			int[] y_pos =
				{
					ori_y,
					ori_y-style.getArrowTransverseSize()/2,
					ori_y,
					ori_y+style.getArrowTransverseSize()/2
				};
			
			g2d.fillPolygon(x_pos, y_pos, 4);
		}
		//grid marking and label
		if(style.isShowGridMarking())
		{
			// Ticks start one interval past the origin, so none is drawn at 0. With an interval of
			// 0.1 and an end of 0.35, ticks fall at 0.1, 0.2 and about 0.3. The interval must be
			// positive or the loop never ends.
			double grid_pos = 0.0+style.getXGridInterval();
			g2d.setStroke(style.getGridMarkingStroke());
			while(grid_pos < x_end_value)
			{
				int int_grid_pos = ori_x + (int)(grid_pos * getXUnitLengthAtScreen());
				g2d.drawLine(int_grid_pos,ori_y+style.getGridMarkingLength()/2,
						int_grid_pos,ori_y-style.getGridMarkingLength()/2);
				grid_pos += style.getXGridInterval();
			}
		}
		
		if(style.isShowXLabel())
		{
			double label_coor = 0.0;
			int label_pos[] = new int[2];

			// The do-while always draws the "0.0" label first, then stops after the first label
			// whose left edge reaches terminal_x. The last label can therefore sit at or past the
			// axis end.
			do
			{
				//paint axis number
				final DecimalFormat df = new DecimalFormat("0.0#");
				String label_str = df.format(label_coor);
				// Each label is shifted 10 px left and drawn 20 px below the axis line.
				label_pos[0] = ori_x + (int)(label_coor * getXUnitLengthAtScreen())-10;
				label_pos[1] = ori_y + 20;
				g2d.drawString(label_str, label_pos[0], label_pos[1]);

				label_coor += style.getXLabelInterval();
			}while(label_pos[0] < terminal_x);
		}
		
		//paint y axis
		g2d.setColor(style.getYAxisStrokeColor());
		g2d.setStroke(axis_stroke);
		if(style.isShowArrow())
		{
			// Screen y grows downward, so on the y axis the arrow length is added to terminal_y
			// rather than subtracted.
			g2d.drawLine(ori_x, ori_y, ori_x, terminal_y+style.getArrowLongitudinalSize());
		}
		else
		{
			g2d.drawLine(ori_x, ori_y, ori_x, terminal_y);
		}
		//arrow
		if(style.isShowArrow())
		{
			int[] x_pos = 
				{
					ori_x,
					ori_x-style.getArrowTransverseSize()/2,
					ori_x,
					ori_x+style.getArrowTransverseSize()/2
				};
			
			int[] y_pos =
				{
					terminal_y+style.getArrowLongitudinalSize(),
					terminal_y+style.getArrowLongitudinalSize(),
					terminal_y,
					terminal_y+style.getArrowLongitudinalSize()
				};
			
			g2d.fillPolygon(x_pos, y_pos, 4);
		}
		//grid marking and label
		if(style.isShowGridMarking())
		{
			double grid_pos = 0.0+style.getYGridInterval();
			g2d.setStroke(style.getGridMarkingStroke());
			while(grid_pos < y_end_value)
			{
				// Tick rows are subtracted from ori_y because larger data values lie higher on
				// screen.
				int int_grid_pos = ori_y - (int)(grid_pos * getYUnitLengthAtScreen());
				g2d.drawLine(ori_x+style.getGridMarkingLength()/2,int_grid_pos,
						ori_x-style.getGridMarkingLength()/2,int_grid_pos);
				grid_pos += style.getYGridInterval();
			}
		}
		
		if(style.isShowYLabel())
		{
			double label_coor = 0.0;
			int label_pos[] = new int[2];

			do
			{
				//paint axis number
				final DecimalFormat df = new DecimalFormat("0.0#");
				String label_str = df.format(label_coor);
				// Y labels sit 30 px left of the axis and stop once a label reaches terminal_y or
				// rises above it.
				label_pos[0] = ori_x - 30;
				label_pos[1] = ori_y - (int)(label_coor * getYUnitLengthAtScreen());
				g2d.drawString(label_str, label_pos[0], label_pos[1]);

				label_coor += style.getYLabelInterval();
			}while(label_pos[1] > terminal_y);
		}	
	}

	/**
	 * Axes are drawn only for rectangular systems; in polar mode this painter draws nothing.
	 */
	@Override
	protected void excutePaintOnPolarCoordinate(Graphics2D g2d) {
		//do nothing
	}
}
