package calverio.composite_painter;

import calverio.composite_painter.paint_format.SimpleCircleFormat;

import java.awt.Color;
import java.util.HashMap;

/**
 * Style for PaintControlPoint: a default circle format plus optional overrides keyed by node
 * index, with index 0 for the first node.
 */
public class PaintControlPointSetting extends PaintSetting
{
	private SimpleCircleFormat default_setting = new SimpleCircleFormat();
	private HashMap <Integer, SimpleCircleFormat> individual_style;

	/**
	 * default_setting is created by its field initializer before this body runs, so the setGeneral
	 * calls have an object to change.
	 */
	public PaintControlPointSetting()
	{
		setGeneralHasStroke(true);
		setGeneralCircleSize(10);
		setGeneralColor(Color.DARK_GRAY, Color.BLACK);
		individual_style = new HashMap<Integer, SimpleCircleFormat>();
	}

	@Override
	public void copySettingsFrom(PaintSetting setting, boolean enable)
	{
		// enable_paint is set before the type check, so it changes even when the cast fails and an
		// exception is thrown.
		this.enable_paint = enable;
		
		if(setting instanceof PaintControlPointSetting)
		{
			PaintControlPointSetting input = (PaintControlPointSetting) setting;
			
			// Formats are duplicated, so later edits to the source setting do not reach this one.
			this.default_setting = input.default_setting.duplicate();
			
			this.individual_style = new HashMap<Integer, SimpleCircleFormat>();
			input.individual_style.forEach(
				(i, format) -> 
					{
						this.individual_style.put(i, format.duplicate());
					});
		}
		else
		{
			throw new ClassCastException("copySettings: not PaintControlPointSettings");
		}
	}
	
	/**
	 * Stores the given object, not a copy. Later changes to it, and the setGeneral calls, alter
	 * that same object.
	 */
	public void setDefaultControlNodeStyle(SimpleCircleFormat circle_format)
	{
		default_setting = circle_format;
	}
        
        public void setGeneralCircleSize(int size)
        {
            default_setting.circle_size=size;
        }
        
        public void setGeneralHasStroke(boolean stroke)
        {
            default_setting.has_stroke=stroke;
        }
        
        public void setGeneralStrokeSize(int size)
        {
            default_setting.stroke_size=size;
        }
        
        public void setGeneralColor(Color fill,Color stroke)
        {
            default_setting.fill_color=fill;
            default_setting.stroke_color=stroke;
        }
	
	/**
	 * Get a SimpleCircleFormat of default control node style
	 */
	SimpleCircleFormat getDefaultControlNodeStyle()
	{
		return default_setting;
	}
	
	/**
	 * @param index: the index of each control point, the first point correspondes
	 * to index=0
	 * 
	 * @return whether this control point has an individual style setting 
	 */
	public boolean hasIndividualSetting(int  index)
	{
		return individual_style.containsKey(index);
	}
	
	/**
	 * @param index: the index of each control point, the first point correspondes
	 * to index=0
	 * 
	 * @param size
	 * @param fill_color
	 * @param has_stroke
	 * @param stroke_size
	 * @param stroke_color 
	 */
	public void setControlNodeStyleAtIndex(int index, int size, Color fill_color,
		boolean has_stroke, int stroke_size, Color stroke_color)
	{
		SimpleCircleFormat new_ctrl_p_style = new SimpleCircleFormat();
		new_ctrl_p_style.circle_size = size;
		new_ctrl_p_style.fill_color = fill_color;
		new_ctrl_p_style.has_stroke = has_stroke;
		new_ctrl_p_style.stroke_size = stroke_size;
		new_ctrl_p_style.stroke_color = stroke_color;
		
		// An index that already has a style is replaced.
		individual_style.put(index, new_ctrl_p_style);
	}
	
	/**
	 * @param index
	 * @param style style of the control point
	 */
	public void setControlNodeStyleAtIndex(int index, SimpleCircleFormat style)
	{
		// Stores the given object by reference.
		individual_style.put(index, style);
	}
	
	/**
	 * @param index
	 * 
	 * @return style of the control point at index
	 */
	SimpleCircleFormat getControlNodeStyleByIndex(int index)
	{
		// Returns null for an index without an override, so callers check hasIndividualSetting
		// first.
		return individual_style.get(index);
	}
	
	public void removeCtrlNodeStyleAtIndex(int index)
	{
		individual_style.remove(index);
	}
	
	public void clearIndividualSettings()
	{
		individual_style.clear();
	}
}
