/*
 * Holds the line options for the curve painter: stroke width and colour, optional dash pattern,
 * and a wider blank stroke drawn under the line. Strokes are built fresh from these fields on each
 * request. The constructor sets a 1 px black solid line with no blank stroke, and a white blank
 * colour ready for use.
 */
package calverio.composite_painter;

import java.awt.BasicStroke;
import java.awt.Color;

public class PaintCurveSetting extends PaintSetting
{
	private int stroke_width;
	private Color stroke_color;
	
	private boolean is_dash_line;
	private float[] dash_format;
	private float dash_phase;
	
	/**
	 * A blank_size of 0 or less turns the under-stroke off; a positive value is added to the
	 * stroke width.
	 */
	private int blank_size;
	private Color blank_color;
	
	public PaintCurveSetting()
	{
		setStrokeSize(1, 0);
		setStrokeColor(Color.BLACK, Color.WHITE);
		// Dashing is off by default, but a 10-on, 10-off pattern is preset so enabling dashes
		// needs no pattern.
		setDashFormat(false, new float[]{10, 10});
	}
	
	@Override
	public void copySettingsFrom(PaintSetting setting, boolean enable)
	{
		// enable_paint is assigned before the type check, so it changes even when the
		// ClassCastException is then thrown.
		this.enable_paint = enable;
		
		if(setting instanceof PaintCurveSetting)
		{
			PaintCurveSetting curve_setting = (PaintCurveSetting) setting;

			this.stroke_width = curve_setting.stroke_width;
			this.stroke_color = curve_setting.stroke_color;
			this.is_dash_line = curve_setting.is_dash_line;
			// The dash array is copied element by element so the two settings do not share it. The
			// colours are immutable Color objects, so sharing them is harmless.
			int dash_format_size = curve_setting.dash_format.length;
			this.dash_format = new float[dash_format_size];
			System.arraycopy(curve_setting.dash_format, 0, this.dash_format, 
					0, dash_format_size);
			this.dash_phase = curve_setting.dash_phase;
			this.blank_size = curve_setting.blank_size;
			this.blank_color = curve_setting.blank_color;
		}
		else
		{
			throw new ClassCastException("copySettings: not PaintCurveSettings");
		}
	}
	
	public void setStrokeSize(int stroke_size, int blank_size)
	{
		this.stroke_width = stroke_size;
		this.blank_size = blank_size;
	}
        
        public void setStrokeSize(int stroke_size)
        {
            this.stroke_width = stroke_size;
        }
	
	public void setStrokeColor(Color stroke, Color blank)
	{
		this.stroke_color = stroke;
		this.blank_color = blank;
	}
        
        public void setStrokeColor(Color stroke)
        {
            this.stroke_color = stroke;
        }
	
	/**
	 * Keeps the caller's array as given, without copying, and resets the dash phase to 0 on every
	 * call.
	 */
	public void setDashFormat(boolean is_dash, float[] dash_format)
	{
		this.is_dash_line = is_dash;

		this.dash_format = dash_format;

		this.dash_phase = 0.0f;
	}
	
	int getStrokeSize()
	{
		return stroke_width;
	}
	
	int getBlankSize()
	{
		return blank_size;
	}
	
	Color getStrokeColor()
	{
		return stroke_color;
	}
	
	Color getBlankColor()
	{
		return blank_color;
	}
	
	BasicStroke getStroke()
	{
		BasicStroke stroke;
		
		if(is_dash_line)
		{
			// Both forms use butt caps, miter joins and a miter limit of 5. Only the dashed form
			// passes the pattern and phase.
			stroke = new BasicStroke(stroke_width, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER, 5.0f, dash_format, dash_phase);
		}
		else
		{
			stroke = new BasicStroke(stroke_width, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER, 5.0f);
		}
		return stroke;
	}
	
	BasicStroke getBlankStroke()
	{
		BasicStroke stroke;
		// Returns null when there is no blank size; PaintCurve only asks for this stroke when the
		// size is positive. The square caps extend the blank stroke past the line ends.
		if(blank_size > 0)
		{
			stroke = new BasicStroke(stroke_width+blank_size, BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_MITER, 10.0f);
		}
		else
		{
			stroke = null;
		}
		
		return stroke;
	}
}
