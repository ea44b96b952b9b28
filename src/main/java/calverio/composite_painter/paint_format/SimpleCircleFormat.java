/*
 * Holds a circle's size, optional stroke size and color, and fill color as public fields, and
 * makes a field-by-field copy so that changing the copy's fields leaves the original unchanged.
 */
package calverio.composite_painter.paint_format;

import java.awt.Color;

/**
 *	A helper class for CompositePainter to store circles' formats.
 */
public class SimpleCircleFormat {
	public int circle_size;
	public boolean has_stroke;
	public int stroke_size;
	public Color stroke_color;
	public Color fill_color;
	
	
	public SimpleCircleFormat duplicate(){
		SimpleCircleFormat result = new SimpleCircleFormat();
		result.circle_size = this.circle_size;
		result.has_stroke = this.has_stroke;
		result.stroke_size = this.stroke_size;
		result.stroke_color = this.stroke_color;
		result.fill_color = this.fill_color;
		
		return result;
	}
}
