/*
 * Handles the mouse-edit stage of the controller. Each queued mouse event becomes a node press, a
 * node drag, an active-spline switch or a hover highlight, and is then replaced by a follow-up
 * event. processRefreshStatus routes the event by type and records what it did in event_task.
 * processRenewEvent reads that task and emits either an INQUIRE_CTRL_SHIFT_ALT event, so the key
 * state is asked before a mouse edit is acted on, or a FINISH event. the_state persists between
 * events and links a left press to later drags: only a press that lands on a node leaves
 * PRESS_NODE, which arms dragging.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.ControllerMouseEventFactory;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.CtrlrMouseEditEvent;
import calverio.curve_editor.controller_event.CtrlrSplineNodeRegistObservableEvent;
import calverio.curve_editor.controller_event.QueueEvent;
import calverio.curve_editor.exception.UnsupportedSplineSelectException;
import calverio.curve_editor.settings.MouseEditSplineSettings;

import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.SimpleControlNodeData;

/**
 * 响应鼠标的按压操作
 */
public class CtrlrMousePressedOperatingStatus extends AbstractControllerStatus
{
	//----private instance variable----------------------------------------------------------------
	private boolean refreshing_status;
	//************************************************************START inner class
	public static enum PressingOperateState
	{
		/**
		 * Pointer state kept across events; presses, drags and moves set it, and
		 * setDragLeftMouseResponse reads it to decide whether a drag moves a node.
		 */
		DRAGGING_NODE, PRESS_NODE,//拖动节点,按压节点,
		CHANGE_ACTIVE_SPLINE, DESELECT_ALL_SPLINE,//切换激活曲线,取消选择所有曲线,
		TRIGGER_CONTEXT_MENU, NON_AVAILABLE,//触发上下文菜单,不可用
		MOUSE_RELEASE;
	}
	/**
	 * What the last refresh did, read by processRenewEvent to choose the next event:
	 * READY_ASK_KEY_STATE_TASK leads to a key-state inquiry, and the other values lead to FINISH.
	 */
	public static enum EventTaskState
	{
		LEFT_PRESS_OPERATE_TASK, LEFT_DRAG_OPERATE_TASK, RIGHT_PRESS_OPERATE_TASK,//左键按压操作,左键拖动操作,右键按压操作,
		MOUSE_RELEASE_TASK, MOUSE_PASS_THROUGH_TASK, READY_ASK_KEY_STATE_TASK,//触发鼠标释放操作,鼠标流经操作,下一步骤将询问功能键状态,
		REGIST_OBSERVABLE_NODE,//同步曲线节点数据更新,
		NON_AVAILABLE;//不可用
	}
	//************************************************************END inner class
	//----private instance variable----------------------------------------------------------------
	private PressingOperateState the_state;
	private EventTaskState event_task;
	/**
	 * The conclude fields are only queried for spline and node state; the behaviour fields below
	 * carry out the edits.
	 */
	private final ConcludeSplineInfo spline_info_conclude;
	private final ConcludeSplineNodeInfo spline_node_info_conclude;
	private final BehaviorBasicManageSplines spline_manage_function;
	private final BehaviorSwitchActiveSpline switch_active_function;
	private final BehaviorINDecreaseSplineNode increase_spline_node_function;
	private final BehaviorSwitchSelectedNode switch_selected_node_function;
	private final BehaviorMoveSplineNode move_function;
	private final ControllerMouseEventFactory mouse_event_factory;
	private final ControllerOrdinaryEventFactory ordin_event_factory;
	/**
	 * Read each time an event is handled rather than copied into fields, so the press, drag and
	 * hover choices follow its current values.
	 */
	MouseEditSplineSettings mouse_edit_setting;
	
	//----constructor------------------------------------------------------------------------------
	CtrlrMousePressedOperatingStatus( final TransitionTable transition,
		final MouseEditSplineSettings mouse_edit_settings,
		final ConcludeSplineInfo spline_info_conclude,
		final ConcludeSplineNodeInfo spline_node_info_conclude,
		final BehaviorBasicManageSplines spline_manage_function,
		final BehaviorSwitchActiveSpline switch_active_function,
		final BehaviorINDecreaseSplineNode increase_spline_node_function,
		final BehaviorSwitchSelectedNode switch_selected_node_function,
		final BehaviorMoveSplineNode move_function )
	{
		super( transition );
		mouse_edit_setting = mouse_edit_settings;
		this.spline_info_conclude = spline_info_conclude;
		this.spline_node_info_conclude = spline_node_info_conclude;
		this.spline_manage_function = spline_manage_function;
		this.switch_active_function = switch_active_function;
		this.increase_spline_node_function = increase_spline_node_function;
		this.switch_selected_node_function = switch_selected_node_function;
		this.move_function = move_function;
		// Each status instance owns its factories, and processRenewEvent reuses them for every
		// follow-up event.
		mouse_event_factory = new ControllerMouseEventFactory();
		ordin_event_factory = new ControllerOrdinaryEventFactory();
		// Starting as NON_AVAILABLE means a drag that arrives before any node press moves nothing.
		the_state = PressingOperateState.NON_AVAILABLE;
	}
	//----public method----------------------------------------------------------------------------
	@Override
	public ControllerStatusType getStatusType()
	{
		return ControllerStatusType.MOUSE_EDIT_PRESSED_OPERATING;
	}
	//----package and private method---------------------------------------------------------------
	@Override
	void processInquireOfStatus( QueueEvent input_event )
	{//do nothing
	}
	@Override
	void processRefreshStatus( QueueEvent input_event )
	{
		// Keyboard and scale-change events are accepted but ignored here; any type not listed goes
		// to eventTypeInconsistency, which still ends the chain with FINISH.
		switch( input_event.getEventType() )
		{
			case KEYBOARD_INPUT:
			case CHANGE_JOB_TO_ADJUST_SCALE:
				this.processRefreshStatusByKeyboard( input_event );
				break;
			case MOUSE_INPUT:
			case MOUSE_EDIT:
			case MOUSE_RELEASE:
			case MOUSE_EXIT:
			case MOUSE_CONTEXT_MENU:
				this.processRefreshStatusByMouse( input_event );
				break;
			case SPLINE_NODE_REGIST_OBSERVABLE:
				this.processRefreshStatusBySplineCommand( input_event );
				break;
			default:
				this.eventTypeInconsistency();
				break;
		}
	}
	private void processRefreshStatusBySplineCommand( QueueEvent event )
	{
		// Only an event whose latest type is a registration is cast; for any other history
		// event_task is left unchanged.
		if( event.confirmLastEventType( ControllerEventType.SPLINE_NODE_REGIST_OBSERVABLE ) )
		{
			CtrlrSplineNodeRegistObservableEvent regist_spline_event = ( CtrlrSplineNodeRegistObservableEvent ) event.getCurrent();
			this.setSplineNodeObservable( regist_spline_event );
			event_task = EventTaskState.REGIST_OBSERVABLE_NODE;
		}
	}
	private void processRefreshStatusByKeyboard( QueueEvent event )
	{//do nothing
	}
	private void processRefreshStatusByMouse( QueueEvent event )
	{
		ControllerEventType[] receive_key_type =
		{ ControllerEventType.MOUSE_EDIT, ControllerEventType.INQUIRE_CTRL_SHIFT_ALT };
		// The two-type check runs first: an event matching MOUSE_EDIT together with the key-state
		// inquiry is acted on as an edit. One matching only MOUSE_EDIT gets
		// READY_ASK_KEY_STATE_TASK, so processRenewEvent first requests the key state.
		if( event.confirmLastEventType( receive_key_type ) )
		{
			this.processRefreshStatusByMouseEdit( event );
		}
		else if( event.confirmLastEventType( ControllerEventType.MOUSE_EDIT ) )
		{
			event_task = EventTaskState.READY_ASK_KEY_STATE_TASK;
		}
		else if( event.confirmLastEventType( ControllerEventType.MOUSE_EXIT ) )
		{
			// Leaving the panel disarms any pending node drag.
			the_state = PressingOperateState.NON_AVAILABLE;
		}
	}
	private void processRefreshStatusByMouseEdit( QueueEvent event )
	{
		CtrlrMouseEditEvent mouse_edit_event = ( CtrlrMouseEditEvent ) event.getCurrent();
		// A press or drag of a button that no branch takes (right drag, middle button) ends the
		// chain without an edit.
		event_task = EventTaskState.NON_AVAILABLE;
		// For example, a left PRESS runs setPressLeftMouseResponse and yields
		// LEFT_PRESS_OPERATE_TASK, while a RELEASE touches no node or spline and only records
		// MOUSE_RELEASE_TASK.
		switch( mouse_edit_event.getMouseOperateType() )
		{
			case PRESS:
				if( mouse_edit_event.isLeftPressed() )
				{
					this.setPressLeftMouseResponse( mouse_edit_event );
					event_task = EventTaskState.LEFT_PRESS_OPERATE_TASK;
				}
				else if( mouse_edit_event.isRightPressed() )
				{
					this.setPressRightMouseResponse( mouse_edit_event );
					event_task = EventTaskState.RIGHT_PRESS_OPERATE_TASK;
				}
				break;
			case DRAG:
				if( mouse_edit_event.isLeftPressed() )
				{
					this.setDragLeftMouseResponse( mouse_edit_event );
					event_task = EventTaskState.LEFT_DRAG_OPERATE_TASK;
				}
				//不响应右键拖动
				break;
			case RELEASE:
				event_task = EventTaskState.MOUSE_RELEASE_TASK;
				break;
			case MOVE:
				try
				{
					// If hover handling throws IllegalArgumentException, the task is still set to
					// MOUSE_PASS_THROUGH_TASK below, so the chain finishes either way.
					this.setPassThroughMouseResponse( mouse_edit_event );
				}
				catch( IllegalArgumentException e )
				{
					System.out.println( "CtrlMousePressedOperatingStatus" );
					System.out.println( "ddddddd pointing spline Name" );
					System.out.println( mouse_edit_event.getMousePosPointingSplineName() );
				}
				event_task = EventTaskState.MOUSE_PASS_THROUGH_TASK;
				break;
			default:
				break;
		}
	}
	private void setPressLeftMouseResponse( CtrlrMouseEditEvent event )
	{
		// Branches on what lies under the cursor at the press; only the active-spline-node branch
		// can leave the_state as PRESS_NODE.
		switch( event.getMousePointingState() )
		{
			case POINTING_ACTIVE_SPLINE_NODE:
				{
					// Pressing a node of a spline that is not editable does nothing but disarm
					// dragging.
					if( spline_info_conclude.isSplineItemEditable(
						event.getMousePosPointingSplineName() ) )
					{
						String new_active_spline_name = event.getMousePosPointingSplineName();
						int selected_prim_node_ind = event.getMousePosPointingNodeIndex();
						// PRESS_NODE is set before the selection calls; a failed selection
						// disarms later drags again.
						the_state = PressingOperateState.PRESS_NODE;
						try
						{
							// With plural selection the pressed node is added to the selection;
							// otherwise it replaces the last selected node. In both cases the node
							// is then dragged to the press coordinates at once.
							if( mouse_edit_setting.isPluralSelectNode() )
							{//多选
								switch_selected_node_function.selectActiveSplinePrimaryNode(
									selected_prim_node_ind );
									move_function.dragSplinePrimaryPointTo( 
										new_active_spline_name, 
										selected_prim_node_ind, 
										event.getMouseXCoor(), 
										event.getMouseYCoor() );
							}
							else
							{//单选
								switch_selected_node_function.replaceActiveSplinePrimaryNodeSelect(
									selected_prim_node_ind,
									spline_node_info_conclude.
									getLastSelectedPrimaryNodeIndex() );
								move_function
									.dragSplinePrimaryPointTo( new_active_spline_name,
									selected_prim_node_ind, event.getMouseXCoor(),
									event.getMouseYCoor() );
							}
						}
						catch( UnsupportedSplineSelectException e )
						{
							the_state = PressingOperateState.NON_AVAILABLE;
						}
					}
					else
					{//不可编辑,保持未激活状态
						the_state = PressingOperateState.NON_AVAILABLE;
					}
				}
				break;
			case POINTING_ACTIVE_SPLINE:
				{
					// Pressing the active spline away from its nodes keeps it active but disarms
					// dragging, so a following drag moves nothing.
					final String new_active_spline_name = event.getMousePosPointingSplineName();
						the_state = PressingOperateState.NON_AVAILABLE;
						switch_active_function.maintainActiveSpline( new_active_spline_name );
				}
				break;
			case POINTING_NONACTIVE_SPLINE:
				{
					String new_active_spline_name = event.getMousePosPointingSplineName();
					// A non-active spline that may be selected becomes active at once and sets
					// CHANGE_ACTIVE_SPLINE, so the next drag disarms instead of moving a node.
					if( spline_info_conclude.isSplineItemSelectable( new_active_spline_name ) )
					{
						this.switchActiveSplineImmediately( new_active_spline_name );
					}
					else
					{
						the_state = PressingOperateState.NON_AVAILABLE;
					}
				}
				break;
			case NOT_ALIGN_OBJECTS:
				{
					//名称"0"表示不激活任何曲线
					String new_active_spline_name = "0";
					try
					{
						if( mouse_edit_setting.isDeselectAllSplineIfPressedOnBlankSpace() )
						{
							switch_active_function.switchActiveSpline( new_active_spline_name );
							if( mouse_edit_setting.isDeselectNodeWhenSwitchNonactiveSpline() )
							{
								switch_selected_node_function.clearActiveSplinePrimaryNodeSelect();
							}
							the_state = PressingOperateState.DESELECT_ALL_SPLINE;
						}
						else
						{
							the_state = PressingOperateState.NON_AVAILABLE;
						}
					}
					catch( UnsupportedSplineSelectException e )
					{}
				}
			case OUTSIDE_PANEL:
				the_state = PressingOperateState.NON_AVAILABLE;
				break;
			default:
				break;
		}
	}
	private void setPressRightMouseResponse( CtrlrMouseEditEvent event )
	{//do nothing
	}
	private void setDragLeftMouseResponse( CtrlrMouseEditEvent event )
	{
		// The node index comes from the last selected node rather than the node under the cursor,
		// so the dragged node keeps following the mouse after the cursor moves off it.
		final int selected_prim_node_ind = spline_node_info_conclude.getLastSelectedPrimaryNodeIndex();
		// Worked case: a left press on a node gives PRESS_NODE, the first drag moves the node and
		// sets DRAGGING_NODE, and later drags keep moving it; any other state leaves the node
		// where it is.
		switch( the_state )
		{
			case PRESS_NODE:
			case DRAGGING_NODE:
				{
					final String active_spline_name = spline_info_conclude.getActiveSplineName();
					move_function.dragSplinePrimaryPointTo( active_spline_name, 
						selected_prim_node_ind, 
						event.getMouseXCoor(), 
						event.getMouseYCoor() );
					the_state = PressingOperateState.DRAGGING_NODE;
				}
				break;
			// The first drag after a spline switch only sets NON_AVAILABLE, so it cannot move a
			// node of the newly active spline.
			case CHANGE_ACTIVE_SPLINE:
				the_state = PressingOperateState.NON_AVAILABLE;
				break;
			default:
				break;
		}
	}
	private void setPassThroughMouseResponse( CtrlrMouseEditEvent event )
	{
		// Every move first disarms dragging; only the active-spline switch below can set another
		// state.
		the_state = PressingOperateState.NON_AVAILABLE;
		String pointed_spline_name = event.getMousePosPointingSplineName();
		int prim_node_ind = event.getMousePosPointingNodeIndex();
		switch( event.getMousePointingState() )
		{
			case POINTING_ACTIVE_SPLINE_NODE:
				this.mousePointedEffect( true, prim_node_ind );
				break;
			case POINTING_ACTIVE_SPLINE:
				this.mousePointedEffect( false, prim_node_ind );
				try
				{
					// Only in PASS_THROUGH_AND_PRESS mode does hovering keep or change the active
					// spline; in other modes hover changes only the node highlight.
					if( mouse_edit_setting.getSplineSelectMethod() ==
						MouseEditSplineSettings.SplineSelectMethod.PASS_THROUGH_AND_PRESS )
					{
						pointed_spline_name = event.getMousePosPointingSplineName();
						switch_active_function.maintainActiveSpline( pointed_spline_name );
					}
				}
				catch( UnsupportedSplineSelectException e )
				{}
				break;
			case POINTING_NONACTIVE_SPLINE:
				this.mousePointedEffect( false, prim_node_ind );
				try
				{
					if( mouse_edit_setting.getSplineSelectMethod() ==
						MouseEditSplineSettings.SplineSelectMethod.PASS_THROUGH_AND_PRESS )
					{
						pointed_spline_name = event.getMousePosPointingSplineName();
						if( spline_info_conclude.isSplineItemSelectable( pointed_spline_name ) )
						{
							this.switchActiveSplineImmediately( pointed_spline_name );
						}
						else
						{
							prim_node_ind = -1;
							the_state = PressingOperateState.NON_AVAILABLE;
						}
					}
				}
				catch( UnsupportedSplineSelectException e )
				{}
				break;
			case NOT_ALIGN_OBJECTS:
				this.mousePointedEffect( false, prim_node_ind );
				break;
			case OUTSIDE_PANEL:
				this.mousePointedEffect( false, prim_node_ind );
				break;
			default:
				break;
		}
	}
	private void mousePointedEffect( final boolean pointed, final int prim_node_ind )
	{
		// Highlight changes happen only when the setting shows pointed nodes, and selection
		// exceptions are swallowed, so hovering never stops the event chain.
		if( mouse_edit_setting.isShowNodePointed() )
		{
			try
			{
				if( pointed )
				{
					switch_selected_node_function.mousePointActiveSplineNodeEffect( prim_node_ind );
				}
				else
				{
					switch_selected_node_function.mouseLeaveActiveSplineNodeEffect();
				}
			}
			catch( UnsupportedSplineSelectException e )
			{}
		}
	}
	private void switchActiveSplineImmediately( final String new_active_spline_name )
	{
		// The state is set before the switch, so it stays CHANGE_ACTIVE_SPLINE even when the
		// switch throws and the exception is swallowed.
		the_state = PressingOperateState.CHANGE_ACTIVE_SPLINE;
		try
		{
			// When node deselection is on, the selection is cleared before switching, while the
			// previous spline is still the active one.
			if( mouse_edit_setting.isDeselectNodeWhenSwitchNonactiveSpline() )
			{
				switch_selected_node_function.clearActiveSplinePrimaryNodeSelect();
				switch_active_function.switchActiveSpline( new_active_spline_name );
			}
			else
			{
				switch_active_function.switchActiveSpline( new_active_spline_name );
			}
		}
		catch( UnsupportedSplineSelectException e )
		{}
	}
	private void setSplineNodeObservable( final CtrlrSplineNodeRegistObservableEvent event )
	{
		//名称"0"表示没有曲线,无需注册观察者
		if( !event.getAddName().equals( "0" ) )
		{
			// The spline and its node data are cast to the cubic and simple node types; a spline
			// of another type throws ClassCastException here.
			final CubicSplineFunction spline = (CubicSplineFunction) spline_info_conclude.
				getSplineFunctionByName( event.getAddName() );
			final SimpleControlNodeData observable_control_node_data = 
				( SimpleControlNodeData ) spline.getControlNodeData();
			// Each behaviour is added as an observer only when the event does not mark its part as
			// done.
			if( !event.isIncreaseSplineNodeDone() )
			{
				observable_control_node_data.addObserver( increase_spline_node_function );
			}
			if( !event.isMoveSplineNodeDone() )
			{
				observable_control_node_data.addObserver( move_function );
			}
		}
	}
	@Override
	void eventTypeInconsistency()
	{
		System.out.println( "event type inconsistency:" );
		System.out.println( "ControllerMousePressedOperatingStatus:" );
		// Setting NON_AVAILABLE makes processRenewEvent answer with FINISH, ending the chain for
		// the unexpected event.
		event_task = EventTaskState.NON_AVAILABLE;
	}
	@Override
	QueueEvent processRenewEvent( QueueEvent old_event )
	{
		// Every task except READY_ASK_KEY_STATE_TASK becomes a FINISH event built by the ordinary
		// factory; that one task becomes an INQUIRE_CTRL_SHIFT_ALT event built by the mouse
		// factory.
		switch( event_task )
		{
			case LEFT_PRESS_OPERATE_TASK:
			case LEFT_DRAG_OPERATE_TASK:
			case RIGHT_PRESS_OPERATE_TASK:
			case MOUSE_PASS_THROUGH_TASK:
			case MOUSE_RELEASE_TASK:
			case REGIST_OBSERVABLE_NODE:
			case NON_AVAILABLE:
				ordin_event_factory.inputEvent( old_event );
				ordin_event_factory.assignNewEventType( ControllerEventType.FINISH );
				ordin_event_factory.createNewEventByType();
				return ordin_event_factory.outputEvent();
			case READY_ASK_KEY_STATE_TASK:
				mouse_event_factory.inputEvent( old_event );
				mouse_event_factory.assignNewEventType( ControllerEventType.INQUIRE_CTRL_SHIFT_ALT );
				mouse_event_factory.createNewEventByType();
				return mouse_event_factory.outputEvent();
			default:
				System.out.println( "processRenewEvent: return null new event" );
				return null;
		}
	}
}
