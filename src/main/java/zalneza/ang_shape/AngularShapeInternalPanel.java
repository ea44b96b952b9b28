package zalneza.ang_shape;

import calverio.curve_editor.CurveEditor;

import java.util.Iterator;

import javax.swing.JPanel;

import library.base.SpecDouble;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

import zalneza.EditPanel;

import meltaren.models.AngularShapeModel;
import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.models.database.WoodRingShapeSet;

/**
 * Main shape panel, which includes a editor block and several switch buttons
 * refer to the editor block.
 */
public class AngularShapeInternalPanel extends EditPanel {
    
    private AngularShapeCurveEditBlock curve_editor_block;
    private JPanel h_button_panel;

    @Override
    public AngularShapeModel getModel() {
        // The cast assumes the model was given through inputModel.
        return (AngularShapeModel) model;
    }
    
    public void inputModel(AngularShapeModel model) {
        this.model = model;
    }
    
    void inputGUIComponents(
            AngularShapeCurveEditBlock editors,
            JPanel h_button_panel) {
        curve_editor_block = editors;
        this.h_button_panel = h_button_panel;
    }        

    @Override
    public void saveData() {
        // get save data
        WoodRingShapeDatabase unsaved_database = getModel().getUnsavedWoodRingShapeDatabase();
        // Editor and database counts must match. Otherwise UnsupportedOperationException is thrown
        // and nothing is saved.
        int block_h_amount = curve_editor_block.getHeightAmount();
        if (unsaved_database.getShapeFactorAmount() == block_h_amount) {
            Iterator<WoodRingShapeSet> woodring_set_it = unsaved_database.getWoodShapeFactorSetIterator();
            // Editor i is paired with the i-th set from the iterator, the same order used when the
            // editors were created.
            for (int i = 0; i < block_h_amount; i++) {
                WoodRingShapeSet unsaved_data_ring_set = woodring_set_it.next();   
                CurveEditor curve_editor = curve_editor_block.getCurveEditor(i);
                // input the height curves, including copy from editor
                Iterator<String> spline_item_names_in_editor = 
                        curve_editor.getModel().getSplineNameIterator();
                while (spline_item_names_in_editor.hasNext()) {
                    // get the base radius of the spline from its name
                    String spline_item_name = spline_item_names_in_editor.next();  
                    // Drops the 9-character "base r = " prefix. For example, "base r = 2.5" gives
                    // 2.5.
                    String str_r = spline_item_name.substring(9);                    
                    SpecDouble r = new SpecDouble(Double.parseDouble(str_r));
                    // Copy first so normalising does not change the curve shown in the editor.
                    CubicSplineFunction spline = 
                            curve_editor_block.getSpline(i, spline_item_name).duplicate();
                    // change the node value to normalized data
                    spline.getControlNodeData().allNodesValueMultiplyBy(1.0 / r.doubleValue());
                    // Dividing by the radius reverses the scaling done when the editor was filled.
                    // For example, 6.0 at r = 5 goes back to 1.2. The curve at radius 0 was
                    // scaled to 0 and cannot be reversed, so its stored values stay.
                    if (r.doubleValue() != 0) {
                        unsaved_data_ring_set.inputWoodRingShape(r.doubleValue(), spline);
                    }
                }
            }
        }
        else throw new UnsupportedOperationException();
        // The temporary data is committed only after every editor has been copied into it.
        getModel().saveDataFromTemporary();
    }

    /**
     * All edits live in the model's temporary data, so nothing here needs discarding.
     */
    @Override
    public void unadoptData() {
        // nothing to do here
    }

    @Override
    public void clearData() {
        getModel().clearAllData();
    }

    
}
