/*
 * Sorts the mouse position during spline position editing into a pointing state, then re-emits
 * that state as a MOUSE_EDIT event. processRefreshStatus routes each queued event by type, and
 * mouse edit or exit events update three shared fields: the_state, mouse_pointing_spline_name and
 * mouse_pointing_prim_node_ind. It also sets event_task, which tells processRenewEvent what to
 * build. EDIT_POSITION_TASK repackages the old event with the three fields, and NON_AVAILABLE
 * produces a FINISH event. processRenewEvent reads whatever the latest refresh left, so a refresh
 * must come first for the fields to be current.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEvent;
import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.ControllerMouseEventFactory;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.CtrlrMouseEditEvent;
import calverio.curve_editor.controller_event.CtrlrSplineNodeRegistObservableEvent;
import calverio.curve_editor.controller_event.QueueEvent;
import calverio.curve_editor.settings.MouseEditSplineSettings;

import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.SimpleControlNodeData;

public class CtrlrMouseEditPositionStatus extends AbstractControllerStatus {

    private boolean refreshing_status;
    
    /**
     * Result of the last mouse classification; it starts as OUTSIDE_PANEL until a mouse edit event
     * arrives.
     */
    private  MouseEditPointingState the_state;
    
    /**
     * Chooses the event that processRenewEvent returns; the constructor, eventTypeInconsistency
     * and processPrepareExit set it to NON_AVAILABLE, which yields a FINISH event.
     */
    private EventTaskState event_task;
    
    /**
     * Name of the spline under the mouse, or "0" when the mouse is outside the panel or over no
     * spline.
     */
    private String mouse_pointing_spline_name;
    
    /**
     * Index of the active spline's control node under the mouse, or -1 whenever the mouse is not
     * on such a node.
     */
    private int mouse_pointing_prim_node_ind;
    
    private MouseEditSplineSettings component_settings;
    
    private final ConcludeSplineInfo spline_info_conclude;    
    private final ConcludeMousePointing mouse_pos_judgment_tool;
    private final BehaviorBasicManageSplines spline_manage_function;
    
    // ============================================== inner_data:
    private final ControllerMouseEventFactory mouse_event_factory;
    private final ControllerOrdinaryEventFactory ordin_event_factory;
    
    // =========================================================
    public static enum MouseEditPointingState {
	POINTING_ACTIVE_SPLINE_NODE, POINTING_ACTIVE_SPLINE,
	POINTING_NONACTIVE_SPLINE,
	NOT_ALIGN_OBJECTS, ADJUST_SCALE,
	OUTSIDE_PANEL
    }
    //=========================================================    

    public enum EventTaskState {
	EDIT_POSITION_TASK,
	REGIST_OBSERVABLE_NODE,
	NON_AVAILABLE
    }
    
    //===================================================================
    CtrlrMouseEditPositionStatus(TransitionTable transition, 
	    MouseEditSplineSettings component_settings,
	    ConcludeSplineInfo spline_info_conclude,
	    ConcludeMousePointing mouse_pos_judgment,
	    BehaviorBasicManageSplines spline_manage_function,
	    BehaviorSwitchActiveSpline switch_active_function) {
	super(transition);
	this.component_settings = component_settings;
	this.spline_info_conclude = spline_info_conclude;
	this.mouse_pos_judgment_tool = mouse_pos_judgment;
	this.spline_manage_function = spline_manage_function;
	this.mouse_event_factory = new ControllerMouseEventFactory();
	this.ordin_event_factory = new ControllerOrdinaryEventFactory();
	this.the_state = MouseEditPointingState.OUTSIDE_PANEL;
	this.event_task = EventTaskState.NON_AVAILABLE;
    }
    
    //===================================================================
    @Override
    public ControllerStatusType getStatusType() {
	return ControllerStatusType.MOUSE_EDIT_POS;
    }
    
    @Override
    void processInquireOfStatus(QueueEvent event) {
	throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    void processRefreshStatus(QueueEvent input_event) {
	// Any event type not listed here reaches eventTypeInconsistency, so the next renewal emits
	// FINISH instead of a mouse edit event.
	switch (input_event.getEventType()) {
	    case KEYBOARD_INPUT:
	    case CHANGE_JOB_TO_ADJUST_SCALE:
		this.processRefreshStatusByKeyboard(input_event);
		break;
	    case MOUSE_INPUT:
	    case MOUSE_EDIT:
	    case MOUSE_RELEASE:
	    case MOUSE_EXIT:
	    case MOUSE_CONTEXT_MENU:
		this.processRefreshStatusByMouse(input_event);
		break;
	    default:
		this.eventTypeInconsistency();
		break;
	}
    }
    
    private void processRefreshStatusBySplineCommand(QueueEvent event) {
	// The cast below depends on this check that the last event is SPLINE_NODE_REGIST_OBSERVABLE.
	if (event.confirmLastEventType(
		ControllerEventType.SPLINE_NODE_REGIST_OBSERVABLE)) {
	    CtrlrSplineNodeRegistObservableEvent regist_spline_event
		    = (CtrlrSplineNodeRegistObservableEvent) event.getCurrent();
	    this.setSplineNodeObservable(regist_spline_event);
	    this.event_task = EventTaskState.REGIST_OBSERVABLE_NODE;	    
	}
    }
    
    private void processRefreshStatusByKeyboard(ControllerEvent event) {
	
    }
    
    private void processRefreshStatusByMouse(QueueEvent event) {
	// The task is set before classifying, so the renewed event carries the state that the
	// classification produces.
	if (event.confirmLastEventType(ControllerEventType.MOUSE_EDIT)) {
	    this.event_task = EventTaskState.EDIT_POSITION_TASK;
	    CtrlrMouseEditEvent mouse_edit_event 
		    = (CtrlrMouseEditEvent) event.getCurrent();
	    this.refreshStatusByMousePosition(mouse_edit_event);
	} else if (event.confirmLastEventType(
		ControllerEventType.MOUSE_RELEASE)) {
	} else if (event.confirmLastEventType(
		ControllerEventType.MOUSE_EXIT)) {
	    // An exit still uses EDIT_POSITION_TASK, so the OUTSIDE_PANEL state is sent on as a
	    // MOUSE_EDIT event, not as FINISH.
	    this.event_task = EventTaskState.EDIT_POSITION_TASK;
	    this.processRefreshStatusOutsidePanel();
	}
	
    }
    
    private void processRefreshStatusOutsidePanel() {
	// Sets the same "no spline" and "no node" values that the pointing checks use, so receivers
	// need only one test for nothing pointed.
	this.mouse_pointing_spline_name = "0";
	this.mouse_pointing_prim_node_ind = -1;
	this.the_state = MouseEditPointingState.OUTSIDE_PANEL;
    }
    
    // 判断鼠标与active_spline的状态、位置；
    private void refreshStatusByMousePosition(
	    CtrlrMouseEditEvent edit_event) {
	// Raw panel coordinates from the event go unchanged to every check of the judgment tool.
	int int_x = edit_event.getMouseXCoor();
	int int_y = edit_event.getMouseYCoor();
	
	// 先判断鼠标是否处在面板内：
	if (this.mouse_pos_judgment_tool.isMouseInPanel(int_x, int_y)) {
	    // 接着判断鼠标是否处在 active_spline 的控制点：
	    int pointed_node_ind = this.mouse_pos_judgment_tool
		    .isMousePointingActiveSplineNode(int_x, int_y);
	    // A node hit wins over a curve hit, so a point on both a node and the active curve gives
	    // POINTING_ACTIVE_SPLINE_NODE with that node's index.
	    if (pointed_node_ind != -1) {
		// mouse 正好指在 active_spline node 时：
		this.mouse_pointing_spline_name 
			= this.spline_info_conclude.getActiveSplineName();
		this.mouse_pointing_prim_node_ind = pointed_node_ind;
		this.the_state = MouseEditPointingState.POINTING_ACTIVE_SPLINE_NODE;
	    } else { // pointed_node_ind == -1;
		// 2. 如果鼠标没有指在 node 上：
		if (this.mouse_pos_judgment_tool
			.isMousePointingActiveSpline(int_x, int_y)) {
		    // 指在了 active_spline 上：
		    this.mouse_pointing_spline_name 
			    = this.spline_info_conclude.getActiveSplineName();
		    this.mouse_pointing_prim_node_ind = -1;
		    this.the_state = MouseEditPointingState.POINTING_ACTIVE_SPLINE;
		} else { 
		    // 3. 鼠标未指在 active_spline 上：
		    String pointed_spline_name 
			    = this.mouse_pos_judgment_tool.mousePointingWhichSpline(
				    int_x, int_y);
		    // 3.1 鼠标指在某条 NonActiveSpline 上：
		    this.mouse_pointing_spline_name = pointed_spline_name; 
		    this.mouse_pointing_prim_node_ind = -1;
		    // mousePointingWhichSpline returns "0" when no spline lies under the mouse, which here
		    // gives NOT_ALIGN_OBJECTS.
		    if (!pointed_spline_name.equals("0")) {
			this.the_state = MouseEditPointingState.POINTING_NONACTIVE_SPLINE;
		    } else {
			// 3.2 鼠标未指在任何 Spline 上：
			this.the_state = MouseEditPointingState.NOT_ALIGN_OBJECTS;
		    }
		}
	    }
	} else {
	    this.processRefreshStatusOutsidePanel();
	}
    }
    
    private void setSplineNodeObservable(
	    CtrlrSplineNodeRegistObservableEvent event) {
	// A name of "0" means there is no spline to look up, so the lookup and casts are skipped.
	if (!event.getAddName().equals("0")) {

	    CubicSplineFunction spline = (CubicSplineFunction) this.spline_info_conclude
		    .getSplineFunctionByName(event.getAddName());
	    SimpleControlNodeData controlNodeData = 
		    (SimpleControlNodeData) spline.getControlNodeData();
	}
    }
    
    //===================================================================
    @Override
    void eventTypeInconsistency() {
	System.out.println("event type inconsistency:");
	System.out.println("CtrlrMousePassThroughStatus:");
	// With the task reset, the next processRenewEvent call returns a FINISH event.
	this.event_task = EventTaskState.NON_AVAILABLE;
    }

    @Override
    QueueEvent processRenewEvent(QueueEvent old_event) {
	switch (this.event_task) {
	    case EDIT_POSITION_TASK:
		// The order matters: the old event goes in first, the type becomes MOUSE_EDIT, the
		// existing event is recaptured under that type, and only then are the pointing state,
		// spline name and node index attached.
		this.mouse_event_factory.inputEvent(old_event);
		this.mouse_event_factory.assignNewEventType(
			ControllerEventType.MOUSE_EDIT);
		this.mouse_event_factory.recaptureExistEventByType();
		this.mouse_event_factory.setMousePointingState(
			this.the_state);
		this.mouse_event_factory.setMousePointingSplineAndNode(
			this.mouse_pointing_spline_name,
			this.mouse_pointing_prim_node_ind);
		
		return this.mouse_event_factory.outputEvent();
	    // Unlike the edit branch, this builds a new event of type FINISH instead of recapturing
	    // the old one.
	    case NON_AVAILABLE:
		this.ordin_event_factory.inputEvent(old_event);
		this.ordin_event_factory.assignNewEventType(
			ControllerEventType.FINISH);
		this.ordin_event_factory.createNewEventByType();
		return this.ordin_event_factory.outputEvent();
	    // REGIST_OBSERVABLE_NODE reaches this branch, so that task returns null.
	    default:
		System.out.println("processRenewEvent: "
			+ "return null new event");
		return null;
	}
    }
    //=====================================
    @Override
    void processPrepareExit() {
	// Leaving this status clears the task, so a later renewal without a fresh mouse event returns
	// FINISH, not stale pointing data.
	this.event_task = EventTaskState.NON_AVAILABLE;
    }

}
