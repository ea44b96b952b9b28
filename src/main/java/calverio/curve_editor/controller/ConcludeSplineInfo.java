/*
 * Answers status questions about spline items by name, delegating each lookup to the model. The
 * flags form a chain: a spline counts as visible only if enabled, selectable only if also visible,
 * and editable only if also selectable. Each query checks the chain from the top and stops at the
 * first false flag.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.model.SplineItem;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import library.scalar_spline_function.AbstractScalarSplineFunction;

public class ConcludeSplineInfo extends AbstractConcludeFunction {
    
    /**
     * 目前选中的spline item name.
     */
    private String selected_spline_name;
    
    public ConcludeSplineInfo(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings setting){
        super(model, viewer, setting);
    }
    
    /**
     * Returns the model's active name unchanged, so "0" is passed on when no spline is active.
     */
    String getActiveSplineName(){return this.model.getActiveSplineName();}
    
    AbstractScalarSplineFunction getSplineFunctionByName(String name){
        SplineItem spline_item = model.getSplineItem(name);
        return spline_item.getSpline();
    }
    
    boolean isSplineItemEnable(String name){
        SplineItem spline_item = model.getSplineItem(name);
        return spline_item.isEnable();
    }
    
    /**
     * A disabled spline reports not visible even if its visible flag is set.
     */
    boolean isSplineItemVisible(String name){
        SplineItem spline_item = model.getSplineItem(name);
        boolean result;
        if(!spline_item.isEnable()){
            result = false;
        }else{
            result = spline_item.isVisible();
        }
        return result;
    }
    
    boolean isSplineItemSelectable(String name){
        SplineItem spline_item = model.getSplineItem(name);
        boolean result;
        if(!spline_item.isEnable()){
            result = false;
        }else{
            if(!spline_item.isVisible()){
                result = false;
            }else{
                result = spline_item.isSelectable();
            }
        }
        return result;
    }
    
    /**
     * All four flags must hold. For example, an enabled, visible spline that is not selectable but
     * marked editable returns false.
     */
    boolean isSplineItemEditable(String name){
        SplineItem spline_item = model.getSplineItem(name);
        boolean result;
        if(!spline_item.isEnable()){
            result = false;
        }else{
            if(!spline_item.isVisible()){
                result = false;
            }else{
                if(!spline_item.isSelectable()){
                    result = false;
                }else{
                    result = spline_item.isEditable();
                }
            }
        }
        return result;
    }
    
    
}
