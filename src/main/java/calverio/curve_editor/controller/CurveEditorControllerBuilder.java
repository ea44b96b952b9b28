/*
 * Assembles a ready CurveEditorController from a viewer, a model and settings. createNewController
 * builds the behavior and judgement tools, a transition table, and one status object for each of
 * 13 ControllerStatusType keys, giving each status the table and the tools it needs. The table
 * then receives the map of statuses, and the controller receives its viewer, model, tools and four
 * start statuses. Calls must go in the order inputCurveViewerAndDataBase, createNewController,
 * getController. getController clears the builder, so each new controller needs its inputs given
 * again.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import java.util.HashMap;

public class CurveEditorControllerBuilder {

    /**
     * Guards createNewController; it is set by inputCurveViewerAndDataBase and cleared by
     * getController.
     */
    private boolean input_model = false;
    /**
     * Used only to print a notice when a controller is replaced before it has been taken.
     */
    private boolean create_controller = false;
    private CurveEditorModel model;
    private CurveEditorViewer viewer;
    private CurveEditorSettings settings;
    private CurveEditorController controller;
    private HashMap<ControllerStatusType, AbstractControllerStatus> status_list;
    private TransitionTableImplement transition;
    private BehaviorSwitchCurrentJob switch_job_tool;
    private BehaviorBasicManageSplines manage_spline_tool;
    private BehaviorSwitchActiveSpline switch_active_function;
    private BehaviorINDecreaseSplineNode increase_spline_node;
    private BehaviorSwitchSelectedNode switch_selected_node;
    private BehaviorMoveSplineNode move_spline_tool;
    private BehaviorAdjustMappingScale adjust_scale_tool;
    private ConcludeMousePointing conclude_mouse_pointing;
    private ConcludeSplineInfo conclude_spline_info;
    private ConcludeSplineNodeInfo conclude_spline_node_info;

    public void inputCurveViewerAndDataBase(CurveEditorViewer viewer, CurveEditorModel model, CurveEditorSettings settings) {
        this.viewer = viewer;
        this.model = model;
        this.settings = settings;
        input_model = true;
    }

    public void createNewController() {
        // Without inputs this returns silently, and a later getController yields null.
        if (input_model) {
            // A second call before getController builds a fresh controller with new tools and
            // statuses, prints the notice and drops the previous controller.
            if (create_controller) {
                System.out.println("CurveEditorControllerBuilder:");
                System.out.println("createNewController: override exist controller");
            }
            controller = newController();
            // Tools are built before the statuses because newStatusInList passes these fields into
            // the status constructors. If they were built afterwards, the statuses would receive
            // null or the previous run's tools.
            createNewBehaviorTools();
            createNewJudgementTools();
            // The table must exist before newStatusInList, which hands transition to every status.
            // The table then receives the status map itself, so the table and the statuses refer
            // to each other.
            transition = newEmptyTransitionTable();
            status_list = newStatusInList();
            transition.inputStatusList(status_list);
            controller.inputCurveViewrAndDatabase(viewer, model);
            controller.inputTools(conclude_mouse_pointing, switch_job_tool, move_spline_tool);
            // These casts hold because newStatusInList stores each type with its matching class;
            // for example, MOUSE_START maps to a CtrlrMouseStartStatus.
            CtrlrMouseStartStatus mouse_start_status = (CtrlrMouseStartStatus) status_list.get(ControllerStatusType.MOUSE_START);
            CtrlrKeyStartStatus key_start_status = (CtrlrKeyStartStatus) status_list.get(ControllerStatusType.KEY_START);
            CtrlrCommandSplineStartStatus spline_start_status = (CtrlrCommandSplineStartStatus) status_list.get(ControllerStatusType.COMMAND_SPLINE_START);
            CtrlrFinishStatus finish_status = (CtrlrFinishStatus) status_list.get(ControllerStatusType.FINISH);
            controller.inputStatus(mouse_start_status, key_start_status, spline_start_status, finish_status);
            create_controller = true;
        }
    }

    private CurveEditorController newController() {
        CurveEditorController result = new CurveEditorController();
        return result;
    }

    private void createNewBehaviorTools() {
        manage_spline_tool = new BehaviorBasicManageSplines(model, viewer, settings);
        switch_job_tool = new BehaviorSwitchCurrentJob(model, viewer, settings);
        increase_spline_node = new BehaviorINDecreaseSplineNode(model, viewer, settings);
        switch_selected_node = new BehaviorSwitchSelectedNode(model, viewer, settings);
        // Built after switch_selected_node, because it receives that instance.
        move_spline_tool = new BehaviorMoveSplineNode(model, viewer, settings, switch_selected_node);
        switch_active_function = new BehaviorSwitchActiveSpline(model, viewer, settings);
        adjust_scale_tool = new BehaviorAdjustMappingScale(model, viewer, settings);
    }

    private void createNewJudgementTools() {
        conclude_mouse_pointing = new ConcludeMousePointing(model, viewer, settings);
        conclude_spline_info = new ConcludeSplineInfo(model, viewer, settings);
        conclude_spline_node_info = new ConcludeSplineNodeInfo(model, viewer, settings);
    }

    private HashMap<ControllerStatusType, AbstractControllerStatus> newStatusInList() {
        HashMap<ControllerStatusType, AbstractControllerStatus> result = new HashMap<>();
        AbstractControllerStatus status;

        // Every status shares the one transition table. The mouse-editing and spline-manage
        // statuses also share the same behavior instances.
        status = new CtrlrCurrentJobStatus(transition);
        result.put(ControllerStatusType.CURRENT_JOB, status);

        status = new CtrlrMouseStartStatus(transition);
        result.put(ControllerStatusType.MOUSE_START, status);

        status = new CtrlrMouseButtonStatus(transition, settings.getMouseEditSplineSettings());
        result.put(ControllerStatusType.MOUSE_BUTTON, status);

        status = new CtrlrMouseEditPositionStatus(transition, settings.getMouseEditSplineSettings(),
                conclude_spline_info, conclude_mouse_pointing, manage_spline_tool, switch_active_function);
        result.put(ControllerStatusType.MOUSE_EDIT_POS, status);

        status = new CtrlrMousePressedOperatingStatus(transition, settings.getMouseEditSplineSettings(),
                conclude_spline_info, conclude_spline_node_info, manage_spline_tool, switch_active_function, increase_spline_node, switch_selected_node, move_spline_tool);
        result.put(ControllerStatusType.MOUSE_EDIT_PRESSED_OPERATING, status);

        status = new CtrlrKeyStartStatus(transition);
        result.put(ControllerStatusType.KEY_START, status);

        status = new CtrlrKeyPressStatus(transition);
        result.put(ControllerStatusType.KEY_PRESS, status);

        status = new CtrlrCommandSplineStartStatus(transition);
        result.put(ControllerStatusType.COMMAND_SPLINE_START, status);

        status = new CtrlrSplineManagerStatus(transition, settings.getSplineManageSettings(), manage_spline_tool, switch_active_function);
        result.put(ControllerStatusType.SPLINE_MANAGE, status);

        status = new CtrlrCommandSettingStartStatus(transition);
        result.put(ControllerStatusType.COMMAND_SETTING_START, status);

        status = new CtrlrSettingManagerStatus(transition);
        result.put(ControllerStatusType.SETTING_MANAGE, status);

        status = new CtrlrAdjustRangeStatus(transition, adjust_scale_tool);
        result.put(ControllerStatusType.ADJUST_RANGE, status);

        status = new CtrlrFinishStatus(transition);
        result.put(ControllerStatusType.FINISH, status);

        return result;
    }

    private TransitionTableImplement newEmptyTransitionTable() {
        TransitionTableImplement result_table = new TransitionTableImplement();
        return result_table;
    }

    public CurveEditorController getController() {
        CurveEditorController result = controller;
        // Handing the controller over clears the builder: a second getController returns null, and
        // createNewController does nothing until the inputs are given again.
        controller = null;
        input_model = false;
        create_controller = false;
        return result;
    }
}
