package zalneza.ang_shape;

import calverio.curve_editor.CurveEditor;
import calverio.curve_editor.viewer.CurveEditorViewer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import library.base.DoubleDataTools;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

// extends JScrollPane to support scrolling function
/**
 * Block that contains all curve panels.
 * Each curve panel refers to a specimen height, which is marked on the switch buttons.
 * Each curve panel has several shape curves, one per base radius.
 */
public class AngularShapeCurveEditBlock extends JScrollPane {
    
    // number of all curve panels
    private int h_amount;
    // index of curve panel currently is accessed
    private int h_index = 0;
    // store all curve panels
    private CurveEditor[] shape_editors;    

    /**
     * Shows an empty panel until switchHByIndex picks an editor. h_index keeps its previous value.
     */
    public void initialAndInputComponents(CurveEditor[] shape_editors) {
        h_amount = shape_editors.length;
        this.shape_editors = shape_editors;
        this.setViewportView(new JPanel());
    }
    
    public void setEditable(boolean editable) {
        // to do
    }
    
    public void switchHByIndex(int index) {
        // Valid range is 0 to h_amount - 1. Other indexes throw and leave the shown editor
        // unchanged. With no editors, every index throws.
        if (DoubleDataTools.isClosedBetween(index, 0, h_amount - 1)) {
            h_index = index;
            // change shown curve panel
            CurveEditorViewer shape_editor_panel = shape_editors[h_index].getPanel();
            this.setViewportView(shape_editor_panel);
        }
        else throw new IndexOutOfBoundsException();
    }
    
    public int getHeightAmount() {
        return h_amount;
    }
    
    /**
     * No range check is made. An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public CurveEditor getCurveEditor(int h_index) {
        return shape_editors[h_index];
    }
    
    public CubicSplineFunction getSpline(int h_index, String spline_name) {
        // The cast relies on the editors holding CubicSplineFunction splines, as added by the edit
        // panel manager.
        return (CubicSplineFunction)shape_editors[h_index].getSpline(spline_name);
    }
    
}
