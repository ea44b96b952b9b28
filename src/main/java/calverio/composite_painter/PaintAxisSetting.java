/*
 * Holds the appearance options for the axis painter: stroke width and colours, arrow sizes, tick
 * spacing and length, and label spacing and font. PaintAxis reads these values through the
 * package-private getters on every paint. Pixel sizes and data-unit intervals sit side by side, so
 * each field's unit matters.
 */
package calverio.composite_painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

public class PaintAxisSetting extends PaintSetting
{
	/**
	 * Stroke width, arrow sizes and marking length are in screen pixels.
	 */
	private int axis_stroke_width = 5;
	private Color x_axis_color = Color.BLACK;
	private Color y_axis_color = Color.BLACK;
	
	private boolean show_arrow = true;
	private int arrow_long_size = 40;
	private int arrow_trans_size = 18;
	
	private boolean show_grid_marking = true;
	/**
	 * Grid and label intervals are in data units; they are multiplied by the unit length on screen
	 * when drawn.
	 */
	private double x_grid_interval = 0.1;
	private double y_grid_interval = 0.05;
	private int grid_marking_stroke_size = 2;
	private int grid_marking_length = 10;

	private boolean show_x_label = true;
	private boolean show_y_label = true;
	private double x_label_interval = 0.2;
	private double y_label_interval = 0.2;
	private Font label_font = new Font("Dialog", Font.PLAIN, 25);
	
	public PaintAxisSetting()
	{
		
	}
	
	/**
	 * Copying from another setting is not available here; any call throws.
	 */
	@Override
	public void copySettingsFrom(PaintSetting setting, boolean enable)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	int getAxisStrokeWidth()
	{
		return axis_stroke_width;
	}
	
	Color getXAxisStrokeColor()
	{
		return x_axis_color;
	}
	
	Color getYAxisStrokeColor()
	{
		return y_axis_color;
	}
	
	boolean isShowArrow()
	{
		return show_arrow;
	}

	int getArrowLongitudinalSize()
	{
		return arrow_long_size;
	}
	
	int getArrowTransverseSize()
	{
		return arrow_trans_size;
	}
	
	boolean isShowGridMarking()
	{
		return show_grid_marking;
	}
	
	double getXGridInterval()
	{
		return x_grid_interval;
	}
	
	double getYGridInterval()
	{
		return y_grid_interval;
	}
	
	/**
	 * Builds a new stroke from the current size on each call, so a later size change takes effect
	 * on the next paint.
	 */
	BasicStroke getGridMarkingStroke()
	{
		return new BasicStroke(grid_marking_stroke_size);
	}
	
	int getGridMarkingLength()
	{
		return grid_marking_length;
	}

	/**
	 * The tick interval and the label interval are always set together.
	 */
	public void setXGridInterval(double x_grid_interval, double x_label_interval)
	{
		this.x_grid_interval = x_grid_interval;
		this.x_label_interval = x_label_interval;
	}

	public void setYGridInterval(double y_grid_interval, double y_label_interval)
	{
		this.y_grid_interval = y_grid_interval;
		this.y_label_interval = y_label_interval;
	}
	
	boolean isShowXLabel()
	{
		return show_x_label;
	}
	
	boolean isShowYLabel()
	{
		return show_y_label;
	}
	
	double getXLabelInterval()
	{
		return x_label_interval;
	}
	
	double getYLabelInterval()
	{
		return y_label_interval;
	}
	
	Font getLabelFont()
	{
		return label_font;
	}
}
