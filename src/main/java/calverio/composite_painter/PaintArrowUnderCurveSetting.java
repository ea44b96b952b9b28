/*
 * Holds the sampling and appearance values that PaintArrowUnderCurve reads: sample spacing,
 * segment and baseline strokes and colors, dash patterns and arrowhead sizes. Public setters store
 * values, and the package-level stroke getters build a new BasicStroke on every call, so a change
 * takes effect on the next paint. The constructor sets the defaults: spacing 0.1, phase 0.05,
 * 1-pixel red dashed segments with 8 by 6 arrowheads, and a 2-pixel dashed baseline.
 */
package calverio.composite_painter;

import java.awt.BasicStroke;
import java.awt.Color;

public class PaintArrowUnderCurveSetting extends PaintSetting {

    // line interval of two line segment
    private double var_interval;
    /**
     * Offset of the first sample from the start of the range, in the same units as var_interval,
     * which is the step between neighbouring segments.
     */
    private double var_phase;

    // style of arrow line
    private int stroke_width;
    private Color stroke_color;

    // paint distance out of shape to keep margin
    private int bleed_size;

    /**
     * Width of the baseline stroke, which only the polar painting uses, for its baseline circle.
     */
    private int baseline_stroke_width;
    private Color baseline_stroke_color;
    private boolean is_dash_baseline;
    /**
     * Dash pattern as alternating on and off lengths in pixels; the default is {12, 6}.
     */
    private float[] dash_baseline_format;
    private float dash_baseline_phase;

    // arrow line setting
    private boolean show_arrow;
    /**
     * Head length along the segment and full head width across it, both in pixels.
     */
    private int arrow_long_size;
    private int arrow_trans_size;

    private boolean is_dash_line;

    private float[] dash_format;
    private float dash_phase;

    public PaintArrowUnderCurveSetting() {
        // A phase of 0.05 with a step of 0.1 places the samples halfway between multiples of 0.1.
        setVariableInterval(0.1, 0.05);

        setStrokeSize(1);
        setStrokeColor(new Color(240, 20, 20));
        setArrowDashFormat(true, new float[]{2.0f, 1.0f});

        bleed_size = 5;

        setBaseLine(2, new Color(120, 80, 20));
        setBaseLineDashFormat(true, new float[]{12.0f, 6.0f});

        show_arrow = true;
        arrow_long_size = 8;
        arrow_trans_size = 6;
    }

    @Override
    public void copySettingsFrom(PaintSetting setting, boolean enable) {
        // enable_paint is set before the type check, so it changes even when the call then throws.
        enable_paint = enable;
        if (setting instanceof PaintArrowUnderCurveSetting) {
            PaintArrowUnderCurveSetting input = (PaintArrowUnderCurveSetting) setting;
            var_interval = input.var_interval;
            var_phase = input.var_phase;

            stroke_width = input.stroke_width;
            stroke_color = input.stroke_color;
            bleed_size = input.bleed_size;

            baseline_stroke_width = input.baseline_stroke_width;
            baseline_stroke_color = input.baseline_stroke_color;
            is_dash_baseline = input.is_dash_baseline;
            // The dash arrays are assigned, not copied, so both settings then share one array and
            // editing it affects both.
            dash_baseline_format = input.dash_baseline_format;
            dash_baseline_phase = input.dash_baseline_phase;

            show_arrow = input.show_arrow;
            arrow_long_size = input.arrow_long_size;
            arrow_trans_size = input.arrow_trans_size;

            is_dash_line = input.is_dash_line;
            dash_format = input.dash_format;
            dash_phase = input.dash_phase;
        } else {
            throw new ClassCastException("copySettings: not PaintArrowUnderCurveSetting");
        }
    }

    public void setVariableInterval(double var_interval, double var_phase) {
        this.var_interval = var_interval;
        this.var_phase = var_phase;
    }

    public void setStrokeSize(int stroke_size) {
        this.stroke_width = stroke_size;
    }

    public void setStrokeColor(Color stroke) {
        this.stroke_color = stroke;
    }

    public void setBaseLine(int stroke_width, Color color) {
        baseline_stroke_color = color;
        baseline_stroke_width = stroke_width;
    }

    public void setBaseLineDashFormat(boolean is_dash, float[] dash_format) {
        is_dash_baseline = is_dash;
        this.dash_baseline_format = dash_format;
        // The dash phase is reset to 0, and no setter accepts another value.
        dash_baseline_phase = 0;
    }

    public void setShowArrow(boolean show_arrow) {
        this.show_arrow = show_arrow;
    }

    public void setArrowSize(int long_size, int trans_size) {
        arrow_long_size = long_size;
        arrow_trans_size = trans_size;
    }

    public void setArrowDashFormat(boolean is_dash, float[] dash_format) {
        is_dash_line = is_dash;
        this.dash_format = dash_format;
        dash_phase = 0;
    }

    double getVariableInterval() {
        return var_interval;
    }

    public double getVariablePhase() {
        return var_phase;
    }

    int getStrokeSize() {
        return this.stroke_width;
    }

    Color getStrokeColor() {
        return this.stroke_color;
    }

    BasicStroke getStroke() {
        BasicStroke stroke;

        // Uses butt caps, miter joins and a miter limit of 5. The dash array is passed only when
        // is_dash_line is true.
        if (is_dash_line) {
            stroke = new BasicStroke(stroke_width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5f, dash_format, dash_phase);
        } else {
            stroke = new BasicStroke(stroke_width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5f);
        }

        return stroke;
    }

    public int getBleedSize() {
        return this.bleed_size;
    }

    boolean isShowArrow() {
        return show_arrow;
    }

    int getArrowLongitudinalSize() {
        return arrow_long_size;
    }

    int getArrowTransverseSize() {
        return arrow_trans_size;
    }

    BasicStroke getBaselineStroke() {
        BasicStroke stroke;

        if (is_dash_baseline) {
            stroke = new BasicStroke(baseline_stroke_width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5f, dash_baseline_format, dash_baseline_phase);
        } else {
            stroke = new BasicStroke(baseline_stroke_width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5f);
        }

        return stroke;
    }

    Color getBaselineColor() {
        return baseline_stroke_color;
    }

}
