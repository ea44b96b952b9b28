/*
 * Keeps the active cubic spline's node selection and its on-screen node styles in step with mouse
 * hover and selection requests. Most public methods look up the active spline item in the model,
 * change its selection state through the private helpers, set or remove per-node styles in the
 * viewer's paint setting for that spline, and end with a repaint. Hover handling remembers the
 * last pointed node so that a later leave call can give that node back either its selected style
 * or the default style. An active spline name of "0" is treated as no active spline and raises
 * UnsupportedSplineSelectException.
 */
package calverio.curve_editor.controller;

import calverio.composite_painter.PaintControlPointSetting;
import calverio.curve_editor.exception.UnsupportedSplineSelectException;
import calverio.curve_editor.model.CubicSplineItem;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.settings.GeneralSplineStyleSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import library.scalar_spline_function.control_node.ControlNodeDataObserver;
import library.scalar_spline_function.control_node.ObservableControlNodeData;

public class BehaviorSwitchSelectedNode extends AbstractBehavior implements ControlNodeDataObserver {
    
    /**
     * Style source read once in the constructor; it supplies the hover style and the selected
     * style applied to primary nodes.
     */
    private GeneralSplineStyleSettings style_setting;
    
    /**
     * Index of the node that currently shows the hover style, or -1 once the pointer has left; it
     * starts as 0 because it is an int field with no initializer.
     */
    private int last_pointed_node_index_cache;
    
    public BehaviorSwitchSelectedNode(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings settings){
        super(model, viewer, settings);
        this.style_setting = settings.getGeneralSplineStyleSettings();
    }
    
    /**
     * node_ind is a primary node index to highlight, or -1 to end hovering. Any other value
     * changes no style and only repaints.
     */
    public void mousePointActiveSplineNodeEffect(int node_ind){
        String active_spline_name = model.getActiveSplineName();
        if(active_spline_name.equals("0")) throw new UnsupportedSplineSelectException("BehaviorSwitchSelectedNode: no active spline");
        CubicSplineItem spline_item = (CubicSplineItem)model.getSplineItem(active_spline_name);
        int node_amount = spline_item.getControlNodeData().getPrimaryControlNodeAmount();
        if(0<=node_ind && node_ind<node_amount) {
            this.applyMousePointPrimaryNodeStyleImplement(spline_item, node_ind);
            this.last_pointed_node_index_cache = node_ind;
        }else if(node_ind == -1){
            // A leave restores the cached node rather than node_ind, because node_ind is -1 here
            // and names no node.
            this.applyMouseLeavePrimaryNodeStyleImplement(spline_item, this.last_pointed_node_index_cache);
            this.last_pointed_node_index_cache = -1;
        }
        viewer.repaint();
    }
    
    /**
     * Ends hovering without an index: the cached node gets back its selected or default style, and
     * the cache is reset to -1.
     */
    public void mouseLeaveActiveSplineNodeEffect(){
        String active_spline_name = model.getActiveSplineName();
        if(active_spline_name.equals("0")) throw new UnsupportedSplineSelectException("BehaviorSwitchSelectedNode: no active spline");
        CubicSplineItem spline_item = (CubicSplineItem)model.getSplineItem(active_spline_name);
        this.applyMouseLeavePrimaryNodeStyleImplement(spline_item, this.last_pointed_node_index_cache);
        this.last_pointed_node_index_cache = -1;
        viewer.repaint();
    }
    
    /**
     * Moves the selection from old_node_ind to new_node_ind. Out-of-range indices are skipped
     * without error, so -1 can mean "no node" on either side. The new node is selected before the
     * old one is deselected, so if both indices are equal the node ends up deselected.
     */
    public void replaceActiveSplinePrimaryNodeSelect(int new_node_ind, int old_node_ind){
        CubicSplineItem spline_item = (CubicSplineItem)model.getSplineItem(model.getActiveSplineName());
        int node_amount = spline_item.getControlNodeData().getPrimaryControlNodeAmount();
        if(0<=new_node_ind && new_node_ind<node_amount) this.selectActiveSplinePrimaryNode(new_node_ind);
        if(0<=old_node_ind && old_node_ind<node_amount) this.deselectActiveSplinePrimaryNode(old_node_ind);
    }
    
    /**
     * Selection state is changed on the spline item first and the style second. An index outside
     * 0..amount-1 throws IndexOutOfBoundsException before anything changes, and no repaint
     * happens.
     */
    public void selectActiveSplinePrimaryNode(int node_ind){
        String spline_name = model.getActiveSplineName();
        if(spline_name.equals("0")) throw new UnsupportedSplineSelectException("BehaviorSwitchSelectedNode: no active spline");
        CubicSplineItem spline_item = (CubicSplineItem)model.getSplineItem(spline_name);
        int node_amount = spline_item.getControlNodeData().getPrimaryControlNodeAmount();
        if(0<=node_ind && node_ind<node_amount) {
            this.selectPrimaryNodeImplement(spline_item, node_ind);
            this.applyPrimaryNodeSelectStyleImplement(spline_item, node_ind);
        }else throw new IndexOutOfBoundsException("select index: "+node_ind);
        viewer.repaint();
    }
    
    /**
     * Mirrors the select method: clears the item's selection flag and then removes the node's
     * individual style so that it paints with the default style again.
     */
    public void deselectActiveSplinePrimaryNode(int node_ind){
        String spline_name = model.getActiveSplineName();
        if(spline_name.equals("0")) throw new UnsupportedSplineSelectException("BehaviorSwitchSelectedNode: no active spline");
        CubicSplineItem spline_item = (CubicSplineItem)model.getSplineItem(spline_name);
        int node_amount = spline_item.getControlNodeData().getPrimaryControlNodeAmount();
        if(0<=node_ind && node_ind<node_amount) {
            this.deselectPrimaryNodeImplement(spline_item, node_ind);
            this.applyPrimaryNodeDeselectStyleImplement(spline_item, node_ind);
        }else throw new IndexOutOfBoundsException("select index: "+node_ind);
        viewer.repaint();
    }
    
    /**
     * Clears every selection on the active spline and drops all per-node styles at once, so any
     * hover highlight is removed as well.
     */
    public void clearActiveSplinePrimaryNodeSelect(){
        String spline_name = model.getActiveSplineName();
        if(spline_name.equals("0")) throw new UnsupportedSplineSelectException("BehaviorSwitchSelectedNode: no active spline");
        CubicSplineItem spline_item = (CubicSplineItem)model.getSplineItem(spline_name);
        this.deselectAllPrimaryNodeImplement(spline_item);
        this.applyAllPrimaryNodeDeselectStyleImplement(spline_item);
        viewer.repaint();
    }
    
    private void selectPrimaryNodeImplement(CubicSplineItem spline_item, int node_ind){
        spline_item.selectPrimaryNode(node_ind);
    }
    
    private void deselectPrimaryNodeImplement(CubicSplineItem spline_item, int node_ind){
        spline_item.deselectPrimaryNode(node_ind);
    }
    
    private void deselectAllPrimaryNodeImplement(CubicSplineItem spline_item){
        spline_item.deselectAllNode();
    }
    
    private void applyMousePointPrimaryNodeStyleImplement(CubicSplineItem spline_item, int node_ind){
        PaintControlPointSetting paint_node_style = viewer.getPainterPack().getPaintCtrlPointsStyle(spline_item.getName());
        paint_node_style.setControlNodeStyleAtIndex(node_ind, this.style_setting.getMousePassThroughPrimaryNodeStyle());
    }
    
    /**
     * Picks the style to restore after hovering: a selected node keeps the selected style, and an
     * unselected one loses its individual style and falls back to the spline's default node style.
     */
    private void applyMouseLeavePrimaryNodeStyleImplement(CubicSplineItem spline_item, int node_ind){
        PaintControlPointSetting paint_node_style = viewer.getPainterPack().getPaintCtrlPointsStyle(spline_item.getName());
        boolean selected = spline_item.isPrimaryNodeSelected(node_ind);
        if(selected) paint_node_style.setControlNodeStyleAtIndex(node_ind, this.style_setting.getSelectedPrimaryNodeStyle());
        else paint_node_style.removeCtrlNodeStyleAtIndex(node_ind);
    }
    
    private void applyPrimaryNodeSelectStyleImplement(CubicSplineItem spline_item, int selected_ind){
        PaintControlPointSetting paint_node = viewer.getPainterPack().getPaintCtrlPointsStyle(spline_item.getName());
        paint_node.setControlNodeStyleAtIndex(selected_ind, this.style_setting.getSelectedPrimaryNodeStyle());
    }
    
    private void applyPrimaryNodeDeselectStyleImplement(CubicSplineItem spline_item, int selected_ind){
        PaintControlPointSetting paint_node = viewer.getPainterPack().getPaintCtrlPointsStyle(spline_item.getName());
        paint_node.removeCtrlNodeStyleAtIndex(selected_ind);
    }
    
    private void applyAllPrimaryNodeDeselectStyleImplement(CubicSplineItem spline_item){
        PaintControlPointSetting paint_node = viewer.getPainterPack().getPaintCtrlPointsStyle(spline_item.getName());
        paint_node.clearIndividualSettings();
    }
    
    @Override
    public void update(ObservableControlNodeData ctrl_node_data, ObservableControlNodeData.ChangeArgument arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
