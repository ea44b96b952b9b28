/*
 * Stores the coordinate system type, the panel size and the rectangle where the grid is painted.
 * The grid area stays null until setGridDrawingArea or the package-private
 * resetInitialRectangleArea is called. Changing the panel size does not resize it.
 */
package calverio.curve_editor.settings;

import calverio.coordinate_sys.CoordinateSystemType;

import java.awt.Dimension;
import java.awt.Rectangle;

public class ViewerSettings {
    public final CoordinateSystemType mapping_type;

    // the default map from [0,0] to [panel_width, panel_height]
    private int panel_width;
    private int panel_height;

    // note: not projected
    private Rectangle grid_paint_area;

    // note: not projected
    private Rectangle spline_paint_area;

    public ViewerSettings(CoordinateSystemType mapping_type, Dimension dim){
        this.mapping_type = mapping_type;
        this.panel_width = dim.width;
        this.panel_height = dim.height;
    }

    public void setPanelSize(int width, int height){
        this.panel_width = width;
        this.panel_height = height;
    }

    void resetInitialRectangleArea(){
        // With a bleed of 0 the grid area covers the whole panel; a 400 by 300 panel gives
        // Rectangle(0, 0, 400, 300).
        int bleed_size = 0;
        this.grid_paint_area = new Rectangle(bleed_size, bleed_size,
                panel_width-2*bleed_size,
                panel_height-2*bleed_size);
    }

    public void setGridDrawingArea(Rectangle grid_paint_area){
        this.grid_paint_area = grid_paint_area;
    }

    public Dimension getPanelDimension(){
        // Builds a new Dimension on each call, so changing the returned object does not change the
        // stored size.
        return new Dimension(panel_width, panel_height);
    }

    public Rectangle getGridPaintArea(){
        return grid_paint_area;
    }
}
