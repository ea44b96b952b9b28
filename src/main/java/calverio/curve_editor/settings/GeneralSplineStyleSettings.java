/*
 * Keeps the drawing styles for primary control nodes in four states (selected, under the mouse,
 * not selected, and on a non-active spline), for curves in three states, and flags for showing
 * non-active spline nodes and arrows under the curve. Each grouped setter takes one value per
 * state in a fixed argument order and writes it into the matching style object. The getters return
 * those same objects, so changes made through a getter's result also change these settings.
 * testSettings fills in a concrete set of sizes and colors.
 */
package calverio.curve_editor.settings;

import calverio.composite_painter.PaintArrowUnderCurveSetting;
import calverio.composite_painter.PaintCurveSetting;
import calverio.composite_painter.paint_format.SimpleCircleFormat;

import java.awt.Color;

public class GeneralSplineStyleSettings {
    // displayed style of primary control node
    private SimpleCircleFormat selected_prim_node_style;
    /**
     * Style for a primary node the mouse is passing over.
     */
    private SimpleCircleFormat mouse_pass_prim_node_style;
    private SimpleCircleFormat non_selected_prim_node_style;

    // displayed style of nodes of non-active splines
    private boolean show_non_active_spline_nodes;
    private SimpleCircleFormat non_active_spline_node_style;

    // displayed style of curve
    private PaintCurveSetting active_curve;
    private PaintCurveSetting mouse_pass_curve;
    private PaintCurveSetting non_active_curve;

    /**
     * False until testSettings sets it; no other method here writes it.
     */
    private boolean show_arrow_under_curve;
    /**
     * Created in the constructor, but no setter here configures it, so it keeps the values from
     * PaintArrowUnderCurveSetting's own constructor.
     */
    private PaintArrowUnderCurveSetting active_arrows_under_curve;

    /**
     * Every style object is created here, so the grouped setters can write fields without null
     * checks; the two booleans stay false until set.
     */
    public GeneralSplineStyleSettings(){
        selected_prim_node_style = new SimpleCircleFormat();
        mouse_pass_prim_node_style = new SimpleCircleFormat();
        non_selected_prim_node_style = new SimpleCircleFormat();
        non_active_spline_node_style = new SimpleCircleFormat();

        active_curve = new PaintCurveSetting();
        mouse_pass_curve = new PaintCurveSetting();
        non_active_curve = new PaintCurveSetting();

        active_arrows_under_curve = new PaintArrowUnderCurveSetting();
    }

    public void testSettings(){
        // Arguments run selected, mouse over, non-selected, non-active spline node, so the
        // selected node gets size 12 and nodes of non-active splines get 5.
        setPrimaryNodeDiskSize(12, 10, 10, 5);
        setPrimaryNodeColor(Color.YELLOW, new Color(240, 140, 20),
                Color.WHITE, Color.DARK_GRAY);
        // A stroke size of 0 for non-active spline nodes turns their has_stroke off through
        // setPrimaryNodeStrokeSize.
        setPrimaryNodeStrokeSize(3, 2, 2, 0);
        setPrimaryNodeStrokeColor(Color.RED, new Color(20, 220, 100),
                Color.RED, Color.DARK_GRAY);

        show_non_active_spline_nodes = false;
        // Curve arguments run active, mouse over, non-active, so the active curve gets stroke size
        // 3 and the other two get 1.
        setCurveStrokeSize(3, 1, 1);
        setCurveSrokeColor(Color.RED, Color.DARK_GRAY, Color.DARK_GRAY);
        show_arrow_under_curve = true;
    }

    // some setting methods for more easily manipulation
    public void setPrimaryNodeDiskSize(int selected_prim_node_size,
                                       int mouse_pass_prim_node_size,
                                       int non_selected_node_size,
                                       int non_active_spline_node_size){
        // Writes the public circle_size field of each format directly; values are not checked, so
        // zero or negative sizes are stored as given.
        selected_prim_node_style.circle_size = selected_prim_node_size;
        mouse_pass_prim_node_style.circle_size = mouse_pass_prim_node_size;
        non_selected_prim_node_style.circle_size = non_selected_node_size;
        non_active_spline_node_style.circle_size = non_active_spline_node_size;
    }

    public void setPrimaryNodeColor(Color selected_prim_node_color,
                                    Color mouse_pass_prim_node_color,
                                    Color non_selected_node_color,
                                    Color non_active_spline_node_color){
        selected_prim_node_style.fill_color = selected_prim_node_color;
        mouse_pass_prim_node_style.fill_color = mouse_pass_prim_node_color;
        non_selected_prim_node_style.fill_color = non_selected_node_color;
        non_active_spline_node_style.fill_color = non_active_spline_node_color;
    }

    public void setPrimaryNodeStrokeSize(int selected_prim_node_size,
                                         int mouse_pass_prim_node_size,
                                         int non_selected_node_size,
                                         int non_active_spline_node_size){
        selected_prim_node_style.stroke_size = selected_prim_node_size;
        mouse_pass_prim_node_style.stroke_size = mouse_pass_prim_node_size;
        non_selected_prim_node_style.stroke_size = non_selected_node_size;
        non_active_spline_node_style.stroke_size = non_active_spline_node_size;

        // has_stroke is derived from the size, so a size of 0 or less turns the stroke off; for
        // example sizes 3, 2, 2, 0 leave only the non-active spline node style without a stroke.
        selected_prim_node_style.has_stroke = selected_prim_node_size>0;
        mouse_pass_prim_node_style.has_stroke = mouse_pass_prim_node_size>0;
        non_selected_prim_node_style.has_stroke = non_selected_node_size>0;
        non_active_spline_node_style.has_stroke = non_active_spline_node_size>0;
    }

    public void setPrimaryNodeStrokeColor(Color selected_prim_node_color,
                                          Color mouse_pass_prim_node_color,
                                          Color non_selected_node_color,
                                          Color non_active_spline_node_color){
        // Colors are stored regardless of has_stroke, so setting a positive stroke size later
        // keeps the color set here.
        selected_prim_node_style.stroke_color = selected_prim_node_color;
        mouse_pass_prim_node_style.stroke_color = mouse_pass_prim_node_color;
        non_selected_prim_node_style.stroke_color = non_selected_node_color;
        non_active_spline_node_style.stroke_color = non_active_spline_node_color;
    }

    /**
     * Only this method, blankNonActiveSplineNodes and testSettings write this flag.
     */
    public void displayNonActiveSplineNodes(){
        show_non_active_spline_nodes = true;
    }

    public void blankNonActiveSplineNodes(){
        show_non_active_spline_nodes = false;
    }

    public void setCurveStrokeSize(int active_stroke_size,
                              int mouse_pass_stroke_size,
                              int non_active_stroke_size){
        active_curve.setStrokeSize(active_stroke_size);
        mouse_pass_curve.setStrokeSize(mouse_pass_stroke_size);
        non_active_curve.setStrokeSize(non_active_stroke_size);
    }


    /**
     * Curve styles are changed through their own setters rather than through public fields as the
     * node styles are.
     */
    public void setCurveSrokeColor(Color active_stroke_color,
                              Color mouse_pass_stroke_color,
                              Color non_active_stroke_color){
        active_curve.setStrokeColor(active_stroke_color);
        mouse_pass_curve.setStrokeColor(mouse_pass_stroke_color);
        non_active_curve.setStrokeColor(non_active_stroke_color);
    }

    /**
     * Returns the live object, not a copy.
     */
    public SimpleCircleFormat getSelectedPrimaryNodeStyle(){
        return selected_prim_node_style;
    }
    public SimpleCircleFormat getMousePassThroughPrimaryNodeStyle(){
        return mouse_pass_prim_node_style;
    }
    public SimpleCircleFormat getNonSelectedPrimaryNodeStyle(){
        return non_selected_prim_node_style;
    }
    public SimpleCircleFormat getNonActiveSplineNodeStyle(){
        return non_active_spline_node_style;
    }

    public boolean isDisplayNonActiveSplineNodes(){
        return show_non_active_spline_nodes;
    }

    public PaintCurveSetting getActiveCurveStyle(){
        return active_curve;
    }

    public PaintCurveSetting getMousePassCurveStyle(){
        return mouse_pass_curve;
    }

    public PaintCurveSetting getNonActiveCurveStyle(){
        return non_active_curve;
    }

    public boolean isShowArrowsUnderCurve(){
        return show_arrow_under_curve;
    }

    public PaintArrowUnderCurveSetting getActiveArrowsUnderCurveStyle(){
        return active_arrows_under_curve;
    }
}
