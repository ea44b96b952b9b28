/*
 * Carries a name to add, a name to delete and three done flags, for node increase, selected-node
 * switch and node move, under SPLINE_NODE_REGIST_OBSERVABLE. Every setter is public and there is
 * no explicit constructor, so code outside the package can both build and fill it. duplicate
 * copies all five fields into a new instance.
 */
package calverio.curve_editor.controller_event;

public class CtrlrSplineNodeRegistObservableEvent extends AbstractCtrlrSplineEvent {
    private String add_name, delete_name;
    /**
     * The three flags start false, so a new event reports none of the three steps as done until a
     * setter marks it.
     */
    private boolean increase_spline_node_done = false,
                    switch_selected_node_done = false,
                    move_spline_node_done = false;
    @Override
    public CtrlrSplineNodeRegistObservableEvent duplicate() {
        CtrlrSplineNodeRegistObservableEvent result = new CtrlrSplineNodeRegistObservableEvent();
        // Fields are written directly rather than through the setters, which works because the
        // copy is the same class; the two name strings are shared with the copy.
        result.add_name = add_name;
        result.delete_name = delete_name;
        result.increase_spline_node_done = increase_spline_node_done;
        result.switch_selected_node_done = switch_selected_node_done;
        result.move_spline_node_done = move_spline_node_done;
        return result;
    }
    @Override
    public ControllerEventType getEventType() {
        return ControllerEventType.SPLINE_NODE_REGIST_OBSERVABLE;
    }
    @Override
    public boolean isThisEventAdjustStatus() {
        return true;
    }
    public String getAddName() {
        return add_name;
    }
    public String getDeleteName() {
        return delete_name;
    }
    public boolean isIncreaseSplineNodeDone() {
        return increase_spline_node_done;
    }
    public boolean isSwitchSelectedNodeDone() {
        return switch_selected_node_done;
    }
    public boolean isMoveSplineNodeDone() {
        return move_spline_node_done;
    }
    public void setAddName(String add_name) {
        this.add_name = add_name;
    }
    public void setDeleteName(String delete_name) {
        this.delete_name = delete_name;
    }
    public void setIncreaseSplineNodeDone(boolean increase_spline_node_done) {
        this.increase_spline_node_done = increase_spline_node_done;
    }
    public void setSwitchSelectedNodeDone(boolean switch_selected_node_done) {
        this.switch_selected_node_done = switch_selected_node_done;
    }
    public void setMoveSplineNodeDone(boolean move_spline_node_done) {
        this.move_spline_node_done = move_spline_node_done;
    }
}
