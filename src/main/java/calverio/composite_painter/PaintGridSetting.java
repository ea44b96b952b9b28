/*
 * Holds the grid style that PaintGrid reads: which quadrants to draw, and for major and minor
 * lines their width, colour, spacing and dash pattern. Stroke getters build a new BasicStroke on
 * each call, so setter changes take effect on the next paint. Setters keep the given Point2D and
 * array objects themselves, so later changes to them also reach the grid.
 */
package calverio.composite_painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Point2D;

public class PaintGridSetting extends PaintSetting {
	// 1、绘制

	private boolean visible_1_quadrant = true;
	private boolean visible_2_quadrant = false;
	private boolean visible_3_quadrant = false;
	private boolean visible_4_quadrant = false;
	
	// 2、样式
	private float major_stroke_size = 1.1f;
	private float minor_stroke_size = 0.5f;

	private Color major_stroke_color = Color.GRAY;
	private Color minor_stroke_color = Color.LIGHT_GRAY;
	
	/**
	 * Coordinate units: 0.5 and 0.1 put a major line on every fifth minor line.
	 */
	private Point2D.Double major_interval = new Point2D.Double(0.5, 0.5);
	private Point2D.Double minor_interval = new Point2D.Double(0.1, 0.1);
	
	private boolean is_major_dash_line = true;
	/**
	 * Alternating drawn and blank lengths: 1.0 drawn, then 1.5 blank.
	 */
	private float[] major_dash_format = new float[]{1.0f, 1.5f};
	private boolean is_minor_dash_line = true;
	private float[] minor_dash_format = new float[]{1.0f, 1.5f};

	@Override
	public void copySettingsFrom(PaintSetting setting, boolean enable) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	public boolean isFirstQuadrantVisible() { return visible_1_quadrant; }
	public boolean isSecondQuadrantVisible() { return visible_2_quadrant; }
	public boolean isThirdQuadrantVisible() { return visible_3_quadrant; }
	public boolean isFourthQuadrantVisible() { return visible_4_quadrant; }

	public void setInterval(Point2D.Double major_interval, Point2D.Double minor_interval) {
		this.major_interval = major_interval;
		this.minor_interval = minor_interval;
	}
	
	public void setMajorStroke(float major_stroke_size, Color major_stroke_color) {
		this.major_stroke_size = major_stroke_size;
		this.major_stroke_color = major_stroke_color;
	}
	
	/**
	 * BasicStroke throws IllegalArgumentException for negative or all-zero dash lengths, raised
	 * when the stroke is built during painting.
	 */
	public void setMajorDashFormat(float[] major_dash_format) {
		this.major_dash_format = major_dash_format;
	}
	
	public void setMinorStroke(float minor_stroke_size, Color minor_stroke_color) {
		this.minor_stroke_size = minor_stroke_size;
		this.minor_stroke_color = minor_stroke_color;
	}
	
	public void setMinorDashFormat(float[] minor_dash_format) {
		this.minor_dash_format = minor_dash_format;
	}
	
	public float getMajorStrokeSize() { return major_stroke_size; }
	public Color getMajorStrokeColor() { return major_stroke_color; }
	/**
	 * Butt caps end each dash at its length; phase 0 starts every line with a drawn dash.
	 */
	public BasicStroke getMajorStroke() { 
		BasicStroke stroke;
		if(is_major_dash_line)
			stroke = new BasicStroke(major_stroke_size, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5.0f, major_dash_format, 0.0f);
		else
			stroke = new BasicStroke(major_stroke_size, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5.0f);
		return stroke;
	}
	public Point2D.Double getMajorInterval() { return major_interval; }
	public boolean isMajorDashLine() { return is_major_dash_line; }
	public float[] getMajorDashFormat() { return major_dash_format; }
	
	public float getMinorStrokeSize() { return minor_stroke_size;
	}
	public Color getMinorStrokeColor() { return minor_stroke_color; }
	/**
	 * Same construction as getMajorStroke, using the minor width and dash pattern.
	 */
	public BasicStroke getMinorStroke() { 
		BasicStroke stroke;
		if(is_minor_dash_line)
			stroke = new BasicStroke(minor_stroke_size, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5.0f, minor_dash_format, 0.0f);
		else
			stroke = new BasicStroke(minor_stroke_size, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5.0f);
		return stroke;
	}
	public Point2D.Double getMinorInterval() { return minor_interval; }
	public boolean isMinorDashLine() { return is_minor_dash_line; }
	public float[] getMinorDashFormat() { return minor_dash_format; }
}
