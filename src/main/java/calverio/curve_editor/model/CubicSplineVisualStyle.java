package calverio.curve_editor.model;

import calverio.composite_painter.PaintCurveSetting;
import calverio.composite_painter.paint_format.SimpleCircleFormat;

/**
 * Per-spline node and curve styles; a CubicSplineItem holds one only after setIndividualStyle.
 */
public class CubicSplineVisualStyle {
    // the style of selected control node
    private SimpleCircleFormat select_node_style;

    // the default(unselected) style of control node
    private SimpleCircleFormat default_node_style;

    // the style of curve and its control node of the current spline
    private PaintCurveSetting active_curve_style;

    // whether nodes are shown on non-active curves
    private boolean is_show_node_nonactive_curve;

    // the style of non-active curves
    private PaintCurveSetting non_active_curve_style;
}
