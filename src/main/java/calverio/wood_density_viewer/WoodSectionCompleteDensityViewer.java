/*
 * Draws one closed ring line per year around a polar origin, the radius at each angle coming from
 * a combination of growth-speed and ring-shape functions at height zero. The calls must run in
 * order: inputDatabase feeds both functions and sets the year range, setMapping scales the mapping
 * so the outermost ring fits, and paintComponent traces the rings through it.
 */
package calverio.wood_density_viewer;

import calverio.coordinate_sys.ViewerPolarMapping;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import meltaren.excute.functions.FunctionCombination;
import meltaren.excute.functions.FunctionGrowthSpeed;
import meltaren.excute.functions.FunctionRingShape;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.models.database.WoodRingShapeDatabase;

public class WoodSectionCompleteDensityViewer extends JPanel {
    
    private ViewerPolarMapping mapping;
    private double t_min;
    private double t_max;
    private double section_z;
    private FunctionCombination combine_function;
    private FunctionRingShape ring_function;
    private FunctionGrowthSpeed speed_functions;
    private WoodRingShapeDatabase wood_ring_shape;
    private WoodGrowthSpeedDatabase wood_growth_speed;
    private int bleed_size;
    private Dimension dimension;

    public WoodSectionCompleteDensityViewer(Dimension dim) {
        dimension = dim;
        bleed_size = 10;
        setPreferredSize(dimension);
        setSize(dimension);
        
        // initialize functions
        ring_function = new FunctionRingShape();
        speed_functions = new FunctionGrowthSpeed();
        // inputDatabase gives data to the two objects above, not to this combination.
        combine_function = new FunctionCombination(speed_functions, ring_function);        
    }
    
    public void inputDatabase(WoodRingShapeDatabase wood_ring_shape_data,
            WoodGrowthSpeedDatabase speed_data) {
        wood_growth_speed = speed_data;
        wood_ring_shape = wood_ring_shape_data;
        
        speed_functions.setGrowthSpeedData(speed_data);
        ring_function.setWoodRingShapeData(wood_ring_shape);
        
        t_min = 0.0;
        t_max = 
                wood_growth_speed.getRadialSpeedVsYearData().getFunctionResult().getVariableMax();
    }
    
    /**
     * The unit size of the mapping is scaled so that the outermost ring, the last year drawn, fits
     * the viewer's size less its bleed around the origin. inputDatabase must run first.
     */
    public void setMapping(ViewerPolarMapping mapping) {
        this.mapping = mapping;
        // This is the same height level paintComponent uses, so the measured ring matches the
        // drawn one.
        combine_function.setHeightLevel(0.0);
        double outer_r = 0;
        // Samples 100 evenly spaced angles on the last ring drawn. For a t_max of 7.5 that is year
        // ceil(7.5) - 1 = 7, the same last year paintComponent's loop reaches.
        for (int i = 0; i < 100; ++i) {
            outer_r = Math.max(outer_r, combine_function.radialPositionVsYear(Math.ceil(t_max) - 1, 2 * Math.PI * i / 100));
        }
        int[] origin = mapping.getOriginAtScreen();
        // Distance from the origin to the nearest panel edge, less the bleed: origin (200, 150) in
        // a 400 by 300 panel gives 150 - 10 = 140, and an outer radius of 7 then gives 20 pixels
        // per unit.
        int space = Math.min(Math.min(origin[0], getWidth() - origin[0]), Math.min(origin[1], getHeight() - origin[1])) - bleed_size;
        mapping.setUnitSizeAtScreen((int) (space / outer_r));
    }
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        
        Color background_color = new Color(255, 255, 255);
        g2d.setColor(background_color);
        g2d.fillRect(0, 0, dimension.width, dimension.height);

        //parameters
        int phi_res = 100;
        double phi_interval = 2 * Math.PI / phi_res;

        Color line_color = new Color(0, 0, 0);
        g2d.setColor(line_color);
        
        // draw one closed ring line per year
        combine_function.setHeightLevel(0.0);
        int year;
        // Draws years from 0 up to below t_max, so a t_max of 7 draws years 0 to 6.
        for (year = 0; year < t_max; ++year) {
            double r, phi;
            phi = 0;
            r = combine_function.radialPositionVsYear(year, phi);
            int int_x0 = mapping.polarCoorToIntX(r, phi);
            int int_y0 = mapping.polarCoorToIntY(r, phi);
            // i runs up to phi_res so the last point sits at 2π, the starting angle, which closes
            // the curve with 100 segments.
            for (int i = 1; i <= phi_res; ++i) {
                phi = phi_interval * i;
                r = combine_function.radialPositionVsYear(year, phi);
                int int_x1 = mapping.polarCoorToIntX(r, phi);
                int int_y1 = mapping.polarCoorToIntY(r, phi);
                g2d.drawLine(int_x0, int_y0, int_x1, int_y1);
                int_x0 = int_x1;
                int_y0 = int_y1;
            }
        }

        g2d.dispose();
    }
}
