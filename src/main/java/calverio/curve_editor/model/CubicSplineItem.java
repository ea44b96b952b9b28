/*
 * Wraps one cubic spline function with a name, four display flags, a projection type read once at
 * construction, an ordered list of selected primary node indices, a reference value and an
 * optional individual visual style. Selection calls check indices against the spline's current
 * primary node count. The list keeps the order in which nodes were selected, so the most recent
 * one can be queried. Replacing the spline does not touch the selection list or the stored
 * projection type.
 */
package calverio.curve_editor.model;

import java.util.Iterator;
import java.util.LinkedList;

import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.ControlNodeData;
import library.scalar_spline_function.control_node.WrappedControlNode;

public class CubicSplineItem implements SplineItem{
    // name of this object
    private String name;

    /**
     * All four flags start true and each setter changes only its own flag; CurveEditorModel's
     * filter lists test them as a chain, so an item counts as editable there only if all four are
     * true.
     */
    private boolean enable = true;
    private boolean visible = true;
    private boolean selectable = true;
    private boolean editable = true;

    // the type of curve projection
    private WrappedControlNode.CurveProjectionType projection_type;

    // the object of cubic spline
    private CubicSplineFunction spline;

    // the index of primary node which is selected
    private LinkedList<Integer> selected_prim_nodes_ind;

    /**
     * Holds 0.0 until setReferenceValue stores a value.
     */
    private double reference_value;

    // spline has its own individual style or not
    private boolean using_individual_style;
    /**
     * Package-private and null until setIndividualStyle is called; clearIndividualStyle resets it
     * to null together with the flag.
     */
    CubicSplineVisualStyle style;

    /**
     * Package-private, so addSpline in this package builds these items; the projection type is
     * copied from the spline's wrapped control node here and is not re-read later, and the
     * selection starts empty.
     */
    CubicSplineItem(String name, CubicSplineFunction spline){
        this.name = name;
        this.spline = spline;
        projection_type = spline.getWrappedControlNode().getProjectionType();
        selected_prim_nodes_ind = new LinkedList<Integer>();
    }

    // observer methods
    public boolean isEnable(){
        return enable;
    }

    public boolean isVisible(){
        return visible;
    }

    public boolean isSelectable(){
        return selectable;
    }

    public boolean isEditable(){
        return editable;
    }

    public void setEnable(boolean enable){
        this.enable = enable;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }

    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }

    public void setEditable(boolean editable){
        this.editable = editable;
    }


    public String getName(){
        return name;
    }

    public void rename(String new_name){
        name = new_name;
    }

    public CubicSplineFunction getSpline(){
        return spline;
    }

    public WrappedControlNode.CurveProjectionType getProjectionType(){
        return projection_type;
    }

    public WrappedControlNode getWrappedControlNode(){
        return spline.getWrappedControlNode();
    }

    public ControlNodeData getControlNodeData(){
        return spline.getControlNodeData();
    }

    /**
     * Takes an Integer so contains compares by value; true if the index appears anywhere in the
     * selection list.
     */
    public boolean isPrimaryNodeSelected(Integer index){
        return selected_prim_nodes_ind.contains(index);
    }

    /**
     * Returns the most recently added index, or -1 when nothing is selected; for example after
     * selecting 2 then 5 it returns 5, and after deselecting 5 it returns 2.
     */
    public int getLastSelectedNodeIndex(){
        if (selected_prim_nodes_ind.size()>0){
            return selected_prim_nodes_ind.getLast();
        }
        else{
            return -1;
        }
    }

    /**
     * The iterator walks the live list in selection order, so changing the selection while
     * iterating makes it fail fast.
     */
    public Iterator<Integer> getSelectedNodesIndex(){
        return selected_prim_nodes_ind.iterator();
    }

    public int getSelectedNodeAmount(){
        return selected_prim_nodes_ind.size();
    }

    public int getNodeAmount(){
        return spline.getControlNodeData().getPrimaryControlNodeAmount();
    }

    public double getReferenceValue(){
        return reference_value;
    }

    // modifying method
    public void replaceSpline(CubicSplineFunction spline){
        // Only the spline reference changes; the selection list and the projection type field are
        // left as they were.
        this.spline = spline;
    }

    // notice that the selecting order is stored
    public void selectPrimaryNode(Integer node_index){
        // Accepts 0 up to the node count minus 1, so with 4 primary nodes index 3 is added and 4
        // throws IndexOutOfBoundsException; an index that is already selected is appended again as
        // a second entry.
        if (0 <= node_index && node_index < spline.getControlNodeData().getPrimaryControlNodeAmount()){
            selected_prim_nodes_ind.addLast(node_index);
        }
        else{
            throw new IndexOutOfBoundsException();
        }
    }

    public void deselectPrimaryNode(Integer node_index){
        // indexOf finds the first occurrence by value and remove(int) then drops it by position;
        // an index not in the list throws IndexOutOfBoundsException rather than being ignored.
        int i = selected_prim_nodes_ind.indexOf(node_index);
        if (i == -1){
            throw new IndexOutOfBoundsException();
        }
        else{
            selected_prim_nodes_ind.remove(i);
        }
    }

    public void deselectAllNode(){
        selected_prim_nodes_ind.clear();
    }

    public void setReferenceValue(double reference_value){
        this.reference_value = reference_value;
    }

    public boolean usingIndividualStyle(){
        return using_individual_style;
    }

    public CubicSplineVisualStyle getStyle(){
        return style;
    }

    public void setIndividualStyle(CubicSplineVisualStyle style){
        // Setting a style always turns the flag on, even when the style passed is null.
        using_individual_style = true;
        this.style = style;
    }

    public void clearIndividualStyle(){
        using_individual_style = false;
        style = null;
    }
}
