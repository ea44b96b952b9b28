/*
 * Draws a row of line segments, each optionally tipped with a filled arrowhead, from a baseline
 * value to the value of a spline sampled at evenly spaced variable steps. In rectangular mode the
 * samples span the spline's own variable range and each segment is vertical. In polar mode the
 * variable is an angle over one full turn, each segment is radial, and a circle is drawn at the
 * baseline radius. inputCurve must be called before painting, because shape_path is read without a
 * null check.
 */
package calverio.composite_painter;

import calverio.composite_painter.tools.CurveShapePath;
import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerPolarMapping;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import library.Vector3;
import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.ScalarSplineFunctionResult;

/**
 *
 * painting the arrow vector, in which direction and length depend on the
 * spline function the arrow could be line or arrow. The painter can only set a
 * spline function only
 *
 * @see PaintArrowUnderCurveSetting
 * 
 */
public class PaintArrowUnderCurve extends BasicPainter {

    /**
     * Public so callers can change the appearance in place; each paint reads it afresh.
     */
    public PaintArrowUnderCurveSetting style;
    private CurveShapePath shape_path;
    /**
     * Value each segment starts from: a y value in rectangular mode and a radius in polar mode. It
     * is 0 until set.
     */
    private double base_line_value;

    public PaintArrowUnderCurve(String name) {
        super(name);
        style = new PaintArrowUnderCurveSetting();
    }

    public void inputCurve(AbstractScalarSplineFunction spline) {
        shape_path = new CurveShapePath(spline.getFunctionResult());
    }

    public void inputCurve(ScalarSplineFunctionResult spline_output) {
        shape_path = new CurveShapePath(spline_output);
    }

    @Override
    public void addPainter(BasicPainter painter) {
        // Arrow painters are leaves, so child management throws.
        throw new UnsupportedOperationException("addPainter is not supported");
    }

    @Override
    public void removePainter(BasicPainter painter) {
        throw new UnsupportedOperationException("removePainter is not supported");
    }

    @Override
    protected BasicPainter getChild(String name) {
        return null;
    }

    public void setBaseLineValue(double value) {
        base_line_value = value;
    }

    @Override
    public void excutePaint(Graphics g) {
        if (style.enable_paint) {

            // Drawing on a copy of the Graphics keeps the clip, hints, color and stroke set here
            // from leaking to the caller; dispose at the end releases the copy.
            Graphics2D g2d = (Graphics2D) g.create();

            // clip the mask of image
            if (getPaintRegionDuplicate() != null) {
                g2d.setClip(getPaintRegionDuplicate());
            }

            // set anti-aliasing
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // MIRROR_RECTANGULAR has no case here, so nothing is drawn in that mode.
            switch (getCoordinateSysType()) {
                case RECTANGULAR:
                    excutePaintOnCartesianCoordinate(g2d);
                    break;
                case POLAR:
                    excutePaintOnPolarCoordinate(g2d);
                    break;
            }

            // painting is done
            g2d.dispose();
        }
    }

    /**
     * paint the spline curve under the curve with vector arrow on rect
     * coordinate
     */
    @Override
    protected void excutePaintOnCartesianCoordinate(Graphics2D g2d) {
        // The path is refreshed so that the source function read next matches the current curve.
        shape_path.refreshPath();
        ScalarSplineFunctionResult spline_func = shape_path.getSplineFunctionSource();

        double start_var = spline_func.getVariableMin();
        double end_var = spline_func.getVariableMax();
        // Example: on the range [0, 1] with the default interval 0.1 and phase 0.05, samples fall
        // at 0.05, 0.15, ... 0.95, giving ten segments. The interval must be positive or the loop
        // never ends.
        double current_var = start_var + style.getVariablePhase();
        ViewerCartesianMapping rect_mapping = (ViewerCartesianMapping) getCoordinateMapping();

        // line segment position at screen
        Vector3 arrow_line_p1 = Vector3.zero();
        // Both points are reused across iterations; only their coordinates change.
        Vector3 arrow_line_p2 = Vector3.zero();

        // set color and style at first
        g2d.setColor(style.getStrokeColor());
        g2d.setStroke(style.getStroke());

        while (current_var < end_var) {
            double current_value = spline_func.getValueOnVariable(current_var);

            // paint line
            arrow_line_p1.setRectCoor(rect_mapping.xcoorToIntX(current_var), rect_mapping.ycoorToIntY(base_line_value), 0);
            // The end point shares the start point's screen x, so each segment is vertical and
            // runs from the baseline to the curve value.
            arrow_line_p2.setRectCoor(rect_mapping.xcoorToIntX(current_var), rect_mapping.ycoorToIntY(current_value), 0);
            drawArrowLine(g2d, (int) arrow_line_p1.getX(), (int) arrow_line_p1.getY(), (int) arrow_line_p2.getX(), (int) arrow_line_p2.getY());

            current_var += style.getVariableInterval();
        }
    }

    /**
     * paint the spline curve under the curve with vector arrow on polar
     * coordinate
     */
    @Override
    protected void excutePaintOnPolarCoordinate(Graphics2D g2d) {
        shape_path.refreshPath();
        ScalarSplineFunctionResult spline_func = shape_path.getSplineFunctionSource();

        double start_var = 0;
        // The polar range is a full turn, whatever the spline's own variable range is.
        double end_var = Math.PI * 2;
        // With the defaults this samples 0.05, 0.15, ... 6.25 radians, giving 63 segments, each
        // running along its angle from radius base_line_value to the curve value.
        double current_var = start_var + style.getVariablePhase();
        ViewerPolarMapping polar_mapping = (ViewerPolarMapping) getCoordinateMapping();

        // line segment position at screen
        Vector3 arrow_line_p1 = Vector3.zero();
        Vector3 arrow_line_p2 = Vector3.zero();

        // set color and style at first
        g2d.setColor(style.getStrokeColor());
        g2d.setStroke(style.getStroke());

        while (current_var < end_var) {
            double current_value = spline_func.getValueOnVariable(current_var);

            // paint line
            arrow_line_p1.setRectCoor(polar_mapping.polarCoorToIntX(base_line_value, current_var), polar_mapping.polarCoorToIntY(base_line_value, current_var), 0);
            arrow_line_p2.setRectCoor(polar_mapping.polarCoorToIntX(current_value, current_var), polar_mapping.polarCoorToIntY(current_value, current_var), 0);
            drawArrowLine(g2d, (int) arrow_line_p1.getX(), (int) arrow_line_p1.getY(), (int) arrow_line_p2.getX(), (int) arrow_line_p2.getY());

            current_var += style.getVariableInterval();
        }

        int ori_x = getOriginAtScreen()[0];
        int ori_y = getOriginAtScreen()[1];
        // Baseline radius in pixels, truncated. Example: a unit of 100 and base_line_value 0.5
        // give 50, so drawOval gets the box (ori_x-50, ori_y-50, 100, 100).
        int pos_r = (int) (getXUnitLengthAtScreen() * base_line_value);

        // The circle switches to the baseline stroke and color only after the segments are drawn,
        // so the segments keep their own style.
        g2d.setStroke(style.getBaselineStroke());
        g2d.setColor(style.getBaselineColor());
        g2d.drawOval(ori_x - pos_r, ori_y - pos_r, 2 * pos_r, 2 * pos_r);
    }

    /**
     * draw a line from (x1, y1) to (x2, y2), with an arrow head at (x2, y2)
     * when arrows are enabled
     */
    private void drawArrowLine(Graphics2D g2d, int x1, int y1, int x2, int y2) {
        if (style.isShowArrow()) {
            // Pixel length of the segment, used to turn direction vectors into unit vectors so
            // that the arrow sizes are measured in pixels.
            double line_length = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
            g2d.drawLine(x1, y1, x2, y2);
            int[] x_pos = new int[4];
            int[] y_pos = new int[4];
            // vertice
            Vector3 v_base = Vector3.newByXYZ(x2, y2, 0);
            // Example: for a line from (0, 0) to (0, 100) with sizes 8 and 6, this point is (0,
            // 92), the back center of the head.
            v_base.sub(Vector3.newByXYZ(x2 - x1, y2 - y1, 0).mul(style.getArrowLongitudinalSize() / line_length));

            Vector3 v_temp;
            x_pos[0] = (int) (v_base.getX());
            y_pos[0] = (int) (v_base.getY());

            // Offsets the back center along the perpendicular (y2-y1, x1-x2) by half the
            // transverse size. In the example this corner is (3, 92) and the opposite one is (-3,
            // 92).
            v_temp = Vector3.add(v_base, Vector3.newByXYZ(y2 - y1, x1 - x2, 0).mul(style.getArrowTransverseSize() / line_length / 2));
            x_pos[1] = (int) (v_temp.getX());
            y_pos[1] = (int) (v_temp.getY());

            v_temp = Vector3.newByXYZ(x2, y2, 0);
            x_pos[2] = (int) (v_temp.getX());
            y_pos[2] = (int) (v_temp.getY());

            v_temp = Vector3.add(v_base, Vector3.newByXYZ(y1 - y2, x2 - x1, 0).mul(style.getArrowTransverseSize() / line_length / 2));
            x_pos[3] = (int) (v_temp.getX());
            y_pos[3] = (int) (v_temp.getY());

            // The polygon runs back center, corner, tip, other corner. The back center lies
            // between the two corners, so the filled shape is a triangle.
            g2d.fillPolygon(x_pos, y_pos, 4);
        } else {
            g2d.drawLine(x1, y1, x2, y2);
        }
    }
}
