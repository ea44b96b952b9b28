/*
 * Shows the radial position reached at each whole year as lines along one axis: vertical lines
 * left to right for RECTANGULAR, horizontal lines rising from the bottom for MIRROR_RECTANGULAR.
 * inputDatabase feeds the growth-speed function, registers the panel on its control-node data and
 * computes the pixel scale. Each control-node change then rescales and repaints.
 */
package calverio.wood_density_viewer;

import calverio.coordinate_sys.CoordinateSystemType;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import library.scalar_spline_function.control_node.ControlNodeDataObserver;
import library.scalar_spline_function.control_node.ObservableControlNodeData;

import meltaren.excute.functions.FunctionGrowthSpeed;
import meltaren.models.database.WoodGrowthSpeedDatabase;

public class WoodTimeSpeedViewer extends JPanel
        implements ControlNodeDataObserver {
    
    private final CoordinateSystemType coor_type;
    private boolean auto_adjust_range;
    private FunctionGrowthSpeed value_functions;
    private WoodGrowthSpeedDatabase wood_growth_speed;
    private double t_min;
    private double t_max;
    private int unit_size;
    private int bleed_size;
    private Dimension dimension;

    /**
     * 
     * @param coor_type permissive types are RECTANGULAR, MIRROR_RECTANGULAR.
     * @param dim
     */
    public WoodTimeSpeedViewer(CoordinateSystemType coor_type, Dimension dim) {
        // Only the two rectangular types get through; any other throws, so no viewer exists with
        // another type.
        switch (coor_type) {
        case RECTANGULAR:
        case MIRROR_RECTANGULAR:
            this.coor_type = coor_type;
            dimension = dim;
            bleed_size = 16;
            setPreferredSize(dimension);
            setSize(dimension);
            auto_adjust_range = true;
            value_functions = new FunctionGrowthSpeed();
            break;
        default:
            throw new UnsupportedOperationException(
                    "WoodTimeSpeedViewer: not x-y or y-x");
        }
    }
    
    public void inputDatabase(WoodGrowthSpeedDatabase data) {

        wood_growth_speed = data;
        
        value_functions.setGrowthSpeedData(data);
        
        t_min = 0;
        t_max = wood_growth_speed
                .getRadialSpeedVsYearData().getFunctionResult().getVariableMax();
        
        
        ObservableControlNodeData node_data;
        // The cast requires the control-node data to be an ObservableControlNodeData, or a
        // ClassCastException is thrown.
        node_data = (ObservableControlNodeData)wood_growth_speed
                .getRadialSpeedVsYearData().getControlNodeData();
        node_data.addObserver(this);
        // Needs t_min and t_max, so it runs only after they are set above.
        refreshUnitSize();
    }

    private void refreshUnitSize() {
        // Gives pixels per radial unit, truncated: a width of 400 with bleed 16 leaves 368, and a
        // span of 46 gives 8.
        double radial_span = value_functions.radialPositionVsYear(t_max) -
                value_functions.radialPositionVsYear(t_min);
        switch (coor_type) {
        case RECTANGULAR :
            unit_size = (int)((dimension.width - 2 * bleed_size) / radial_span);
            break;
        case MIRROR_RECTANGULAR:
            // The same radial span, laid along the height.
            unit_size = (int)((dimension.height - 2 * bleed_size) / radial_span);
            break;
        default:
            break;
        }
    }

    @Override
    public void update(ObservableControlNodeData ctrl_node_data,
            ObservableControlNodeData.ChangeArgument e) {
        if (auto_adjust_range == true) {
            // Rescales before the repaint so the new lines use the new scale.
            refreshUnitSize();
        }
        repaint();
    }
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        
        Color background_color, line_color, terminal_line_color;
        background_color = new Color(255, 255, 255);
        line_color = new Color(0, 0, 0);
        terminal_line_color = new Color(60, 140, 20);

        g2d.setColor(background_color);
        g2d.fillRect(0, 0, dimension.width, dimension.height);
        
        // Truncated, so years 0 to t_res - 1 are drawn: a t_max of 7.9 draws years 0 to 6.
        int t_res = (int)t_max;
        
        g2d.setColor(line_color);
        
        switch (coor_type) {
        case RECTANGULAR :
            
            for (int i = 0; i < t_res; ++i) {
                double ring_line_r = value_functions.radialPositionVsYear(i);
                // x grows with the radius, starting at the bleed; each line spans the full height.
                int int_pos = bleed_size + (int)(ring_line_r * unit_size);
                g2d.drawLine(int_pos, 0, int_pos, dimension.height);
            }
            
            g2d.setColor(terminal_line_color);
            // The 4-pixel stroke is set after the year lines, so only the two end markers are
            // thick. They are inset by the bleed and drawn over the black lines of years 0 and
            // t_res - 1.
            g2d.setStroke(new BasicStroke(4));
            
            // paint the start time and the end of years.
            double ring_line_r = value_functions.radialPositionVsYear(0);
            int int_pos = bleed_size + (int)(ring_line_r * unit_size);
            g2d.drawLine(int_pos, 0 + bleed_size, int_pos, dimension.height - bleed_size);
            ring_line_r = value_functions.radialPositionVsYear(t_res - 1);
            int_pos = bleed_size + (int)(ring_line_r * unit_size);
            g2d.drawLine(int_pos, 0 + bleed_size, int_pos, dimension.height - bleed_size);
            
            break;
        case MIRROR_RECTANGULAR:
            for (int i = 0; i < t_res; ++i) {
                // ring_line_r and int_pos are the variables declared in the RECTANGULAR case,
                // since a switch block is one scope; both are assigned here before being read.
                ring_line_r = value_functions.radialPositionVsYear(i);
                // Measured up from the bottom bleed, so later years sit higher; this case draws no
                // end markers.
                int_pos = dimension.height - bleed_size - (int)(ring_line_r * unit_size);
                g2d.drawLine(0, int_pos, dimension.width, int_pos);
            }
            break;
        default:
            break;
        }
        g2d.dispose();
    }
}
