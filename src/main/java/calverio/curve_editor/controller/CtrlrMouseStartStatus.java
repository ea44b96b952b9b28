/*
 * Entry point of a mouse operation. Each public mouse callback builds a new queue event carrying
 * the operation (PRESS, RELEASE, DRAG or MOVE), the coordinates and the button, and passes it to
 * exitStatus. exitStatus picks the next status from the transition table by event type, runs
 * processPrepareExit, then enters that status with the event. The usual status hooks all throw
 * UnsupportedOperationException, so this status only sends events out and cannot itself be entered
 * or refreshed.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.AbstractCtrlrMouseEvent;
import calverio.curve_editor.controller_event.ControllerMouseEventFactory;
import calverio.curve_editor.controller_event.ControllerOrdinaryEventFactory;
import calverio.curve_editor.controller_event.QueueEvent;

/**
 * 作为一次鼠标操作的起始状态,持有鼠标事件工厂和杂项事件工厂
 */
public class CtrlrMouseStartStatus extends AbstractControllerStatus
{
	//----private instance variable----------------------------------------------------------------
	private ControllerOrdinaryEventFactory ordin_event_factory;
	private ControllerMouseEventFactory mouse_event_factory;
	//----constructor------------------------------------------------------------------------------
	CtrlrMouseStartStatus( final TransitionTable transition )
	{
		super( transition );
		ordin_event_factory = new ControllerOrdinaryEventFactory();
		mouse_event_factory = new ControllerMouseEventFactory();
	}
	//----package method---------------------------------------------------------------------------
	void inputEventFactory( final ControllerOrdinaryEventFactory ordin_fac, 
		final ControllerMouseEventFactory mouse_fac )
	{//外部提供工厂
		// Replaces both factories, so later events are built by the factories supplied from
		// outside rather than the ones made in the constructor.
		ordin_event_factory = ordin_fac;
		mouse_event_factory = mouse_fac;
	}
	//----public method----------------------------------------------------------------------------
	@Override
	public ControllerStatusType getStatusType()
	{
		return ControllerStatusType.MOUSE_START;
	}
	@Override
	public void enterStatus( QueueEvent event )
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}
	@Override
	void processRefreshStatus( QueueEvent event )
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}
	@Override
	void processInquireOfStatus( QueueEvent event )
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}
	@Override
	void eventTypeInconsistency()
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}
	@Override
	QueueEvent processRenewEvent( QueueEvent old_event )
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}
	public void mousePressed( final int coor_x, final int coor_y, final int mouse_button)
	{
		// createNewQueueEvent starts a fresh queue event before the mouse event is added to it;
		// outputEvent then returns the event that is passed on.
		mouse_event_factory.createNewQueueEvent();
		mouse_event_factory.createNewMonomerMouseInputEvent( AbstractCtrlrMouseEvent.MouseOperate.PRESS, coor_x, coor_y, mouse_button );
		QueueEvent event = mouse_event_factory.outputEvent();
		exitStatus( event );
	}
	public void mouseReleased( final int coor_x, final int coor_y, final int mouse_button)
	{
		mouse_event_factory.createNewQueueEvent();
		mouse_event_factory.createNewMonomerMouseInputEvent(
			AbstractCtrlrMouseEvent.MouseOperate.RELEASE, coor_x, coor_y, mouse_button );
		QueueEvent event = mouse_event_factory.outputEvent();
		exitStatus( event );
	}
	public void mouseDragged( final int coor_x, final int coor_y, final int mouse_button )
	{
		mouse_event_factory.createNewQueueEvent();
		mouse_event_factory.createNewMonomerMouseInputEvent( AbstractCtrlrMouseEvent.MouseOperate.DRAG, coor_x, coor_y, mouse_button );
		QueueEvent event = mouse_event_factory.outputEvent();
		exitStatus( event );
	}
	public void mouseMoved( final int coor_x, final int coor_y )
	{
		mouse_event_factory.createNewQueueEvent();
		// A move carries no button, so 0 is passed in its place.
		mouse_event_factory.createNewMonomerMouseInputEvent( AbstractCtrlrMouseEvent.MouseOperate.MOVE, coor_x, coor_y, 0 );
		QueueEvent event = mouse_event_factory.outputEvent();
		exitStatus( event );
	}
	public void mouseExited( final int coor_x, final int coor_y )
	{
		mouse_event_factory.createNewQueueEvent();
		mouse_event_factory.createNewMonomerMouseInputEvent( AbstractCtrlrMouseEvent.MouseOperate.MOVE, coor_x, coor_y, 0 );
		QueueEvent event = mouse_event_factory.outputEvent();
		exitStatus( event );
	}
	//----package method---------------------------------------------------------------------------
	@Override
	void exitStatus( QueueEvent event )
	{
		AbstractControllerStatus next_status;
		// The next status depends only on the event type, and processPrepareExit runs before that
		// status is entered, so this status has finished its exit before the event is handled
		// there.
		next_status = askTransition( event.getEventType() );
		System.out.println( next_status.getStatusType() );
		this.processPrepareExit();
		next_status.enterStatus( event );
	}
}
