/*
 * Reads node selection data of cubic spline items for the controller, refusing with
 * UnsupportedSplineSelectException when the active spline name is "0". Both methods cast the
 * model's spline item to CubicSplineItem before reading its selection.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.exception.UnsupportedSplineSelectException;
import calverio.curve_editor.model.CubicSplineItem;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import java.util.Iterator;

public class ConcludeSplineNodeInfo extends AbstractConcludeFunction {
    
    public ConcludeSplineNodeInfo(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings setting){
        super(model, viewer, setting);
    }
    
    /**
     * The guard checks the active spline, but the indices are read from the spline named by
     * spline_name, which may be a different item.
     */
    Iterator<Integer> getSelectedPrimaryNodeIndex(String spline_name){
        String active_spline_name = model.getActiveSplineName();
        if(active_spline_name.equals("0")) throw new UnsupportedSplineSelectException();
        return ((CubicSplineItem)model.getSplineItem(spline_name)).getSelectedNodesIndex();
    }
    
    /**
     * Always reads from the active spline; the value comes straight from the item's own record of
     * its last selection.
     */
    Integer getLastSelectedPrimaryNodeIndex(){
        String active_spline_name = model.getActiveSplineName();
        if(active_spline_name.equals("0")) throw new UnsupportedSplineSelectException();
        return ((CubicSplineItem)model.getSplineItem(active_spline_name)).getLastSelectedNodeIndex();
    }
    
}
