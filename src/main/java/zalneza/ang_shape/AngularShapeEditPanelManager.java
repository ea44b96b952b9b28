/*
 * Builds and owns the angular-shape edit panel for one AngularShapeModel. A create call prepares
 * the model's temporary data, fills one polar curve editor per height with that height's splines
 * scaled by base radius, and makes one exclusive toggle button per height. The buttons share a
 * listener that swaps the editor block's viewport to the chosen height. inputModel must come
 * before either create method, and getEditPanel returns null until a create method has run.
 */
package zalneza.ang_shape;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.curve_editor.CurveEditor;
import calverio.curve_editor.DefaultCurveEditor;
import calverio.curve_editor.controller.CurveEditorController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.ScrollPaneConstants;

import library.base.SpecDouble;
import library.flow_control.SetBooleanArg;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

import zalneza.EditPanelManager;

import meltaren.models.AngularShapeModel;
import meltaren.models.WoodDesignModel;
import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.models.database.WoodRingShapeSet;
import meltaren.step_gradation.StepEnum;

/**
 * Angular shape manager, which manages the edit panel shown to user.
 * The manager also supports user writing and reading data. 
 */
public class AngularShapeEditPanelManager implements EditPanelManager {
    
    /**
     * Replaced with a new panel by each create call.
     */
    private AngularShapeInternalPanel panel;    
    // height switching buttons and corresponding listener
    private ButtonGroup h_button_group;
    /**
     * Rebuilt by each create call, one button per height, all sharing the single listener below.
     */
    private JToggleButton[] h_select_buttons;
    private ActionListener listener;
    // curve panel which carries all the editors
    private AngularShapeCurveEditBlock editor_block;
    private AngularShapeModel model;
    /**
     * Starts as REMAIN, so setEditable passes its argument to the editor block; in the other two
     * states only this field records the request.
     */
    private SetBooleanArg editable = SetBooleanArg.REMAIN;

    @Override
    public void inputModel(WoodDesignModel model) {
        // Only a model reporting ANGULAR_SHAPE is accepted; any other type raises
        // ClassCastException before the cast.
        if (model.getModelType() == StepEnum.ANGULAR_SHAPE) {
            this.model = (AngularShapeModel) model;
        }
        else throw new ClassCastException();
    }

    /**
     * Create a new and default edit panel. Start adjusting process.
     */
    @Override
    public void createNewEditPanelByDefaultValue() {
        // When saved data exists, temporary data is first prepared from it and then
        // IllegalStateException is raised, so only a model without saved data reaches the default
        // setup.
        if(model.hasSavedData()) {
            model.prepareNewTemporayFromSavedData();
            throw new IllegalStateException();
        }
        else model.prepareNewTemporayByDefaultValue();
        panel = new AngularShapeInternalPanel();
        // The first call makes a fresh scroll container; later calls reload the same container,
        // which keeps its border and scroll settings.
        if (editor_block == null) {            
            editor_block = rebuildCurveEditorBlock(
                    newEmptyCurveEditorContainer(),
                    model.getUnsavedWoodRingShapeDatabase());
        }
        else {
            editor_block = rebuildCurveEditorBlock(
                    editor_block, 
                    model.getUnsavedWoodRingShapeDatabase()); 
        }
        // Built after the editor block because the button listener switches views on editor_block.
        JPanel switch_buttons = createNewToggleButtons(model.getUnsavedWoodRingShapeDatabase());
        panel.inputGUIComponents(editor_block, switch_buttons);
        // Adds the buttons and the editor block to the new panel.
        setPanelLayout(switch_buttons);
        panel.inputModel(model);
    }
    
    /**
     * Create a new edit panel according to saved data. Start adjust process.
     */
    @Override
    public void createNewEditPanelBySavedData() {
        model.prepareNewTemporayFromSavedData();
        panel = new AngularShapeInternalPanel();
        // Reuses editor_block when an earlier call made it.
        editor_block = rebuildCurveEditorBlock(
                editor_block == null ? newEmptyCurveEditorContainer() : editor_block,
                model.getUnsavedWoodRingShapeDatabase());
        // Button labels and their count come from the saved database.
        JPanel switch_buttons = createNewToggleButtons(model.getSavedWoodRingShapeDatabase());
        panel.inputGUIComponents(editor_block, switch_buttons);
        setPanelLayout(switch_buttons);
        panel.inputModel(model);
    }

    /**
     * Set panel is editable or not
     */
    @Override
    public void setEditable(boolean editable) {
        switch (this.editable) {
            case REMAIN:
                if (editable) {
                    editor_block.setEditable(true);
                }
                else editor_block.setEditable(false);
                break;
            case SET_TRUE:
            case SET_FALSE:
                if (editable) this.editable = SetBooleanArg.SET_TRUE;
                else this.editable = SetBooleanArg.SET_FALSE;
                break;
        }
    }
    
    /**
     * Switch buttons sit above the curve editors.
     */
    private void setPanelLayout(JPanel switch_buttons) {
        BorderLayout layout_manage = new BorderLayout(5, 10);
        panel.setLayout(layout_manage);
        panel.add(switch_buttons, BorderLayout.NORTH);
        panel.add(editor_block, BorderLayout.CENTER);
    }
    
    private JPanel createNewToggleButtons(WoodRingShapeDatabase data) {
        JPanel result_but_panel = new JPanel();
        // One toggle button per height, so indexes run from 0 to h_amount - 1.
        int h_amount = data.getShapeFactorAmount();
        // create a new button group
        h_button_group = new ButtonGroup();
        // create all switch buttons and add them to the panel
        DecimalFormat str_format = new DecimalFormat("##0.00#");
        h_select_buttons = new JToggleButton[h_amount];
        // Created before the loop because every button registers this one listener.
        createAndInitialListener();
        for (int i = 0; i < h_amount; i++) {
            // The pattern keeps two to three decimals, for example 1.5 gives "1.50", 0.1234 gives
            // "0.123" and 12 gives "12.00".
            String h_str = str_format.format(data.getHeightByIndex(i));
            h_select_buttons[i] = new JToggleButton("height = " + h_str);
            // The index is stored as the command string and parsed back by the listener to pick
            // the curve panel.
            h_select_buttons[i].setActionCommand(String.valueOf(i));
            h_select_buttons[i].addActionListener(listener);
            h_select_buttons[i].setPreferredSize(new Dimension(250, 60));                       
            // The group makes the buttons exclusive, so only one height is selected at a time.
            h_button_group.add(h_select_buttons[i]);
            result_but_panel.add(h_select_buttons[i]);
        }     
        return result_but_panel;
    }
    
    private void createAndInitialListener() {
        listener = (ActionEvent actionEvent) -> {
            // switchHByIndex raises IndexOutOfBoundsException if the parsed index is outside the
            // block's editor count.
            editor_block.switchHByIndex(Integer.parseInt(actionEvent.getActionCommand()));
        };
    }
    
    // rebuild curve editor block by current data
    private AngularShapeCurveEditBlock rebuildCurveEditorBlock(
            AngularShapeCurveEditBlock curve_panel_block,
            WoodRingShapeDatabase data) {
        // Replaces the editor array and resets the viewport to an empty JPanel, so no curve panel
        // shows until a height button is pressed.
        curve_panel_block.initialAndInputComponents(createNewShapeEditors(data));
        return curve_panel_block;
    }
    
    private AngularShapeCurveEditBlock newEmptyCurveEditorContainer() {
        AngularShapeCurveEditBlock result = new AngularShapeCurveEditBlock();
        result.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // The vertical bar shows when the 800x800 editor is taller than the visible area.
        result.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        result.setBorder(BorderFactory.createLineBorder(new Color(210, 160, 120), 2));
        // Each wheel or arrow step scrolls 16 pixels.
        result.getVerticalScrollBar().setUnitIncrement(16);
        return result;
    }
        
    /**
     * One 800x800 polar editor per ring set, in iterator order.
     */
    private CurveEditor[] createNewShapeEditors(WoodRingShapeDatabase data) {
        int h_amount = data.getShapeFactorAmount();
        CurveEditor[] result_editors = new CurveEditor[h_amount];
        Dimension dimension = new Dimension(800, 800);
        Iterator<WoodRingShapeSet> ring_set_it = data.getWoodShapeFactorSetIterator();
        // The array is sized by getShapeFactorAmount, so the iterator must yield no more sets than
        // that count.
        for (int i = 0; ring_set_it.hasNext(); i ++) {
            WoodRingShapeSet ring_data_set = ring_set_it.next();            
            result_editors[i] = new DefaultCurveEditor(CoordinateSystemType.POLAR, dimension);
            CurveEditorController shape_editor_controller = ((DefaultCurveEditor)result_editors[i]).getController();
            Set<Map.Entry<SpecDouble, CubicSplineFunction>> curve_set = ring_data_set.getWoodRingShapeSet();
            // input curves to the shape editor, scaled by their base radius
            for (Map.Entry<SpecDouble, CubicSplineFunction> entry : curve_set) {
                // Scaling is applied to the result of duplicate() rather than to the spline taken
                // from the database entry.
                CubicSplineFunction input_spline = entry.getValue().duplicate();
                // Node values are multiplied by the base radius, for example 1.2 at base r 5
                // becomes 6.0; refresh follows the node change.
                input_spline.getControlNodeData().allNodesValueMultiplyBy(entry.getKey().doubleValue());
                input_spline.refresh();
                // The name "base r = " is 9 characters long, and
                // AngularShapeInternalPanel.saveData reads the radius from substring(9), so
                // changing this prefix breaks saving.
                shape_editor_controller.addSpline(
                        "base r = " + entry.getKey().doubleValue(),
                        input_spline, true, true, true, true, entry.getKey().doubleValue());
            }
        }
        return result_editors;
    }
    
    @Override
    public AngularShapeInternalPanel getEditPanel() {
        // Null until a create method has run.
        return panel;
    }
    
}
