/*
 * Controller status that also acts as an observer of control node data, with tasks named for
 * adding a constraint and filtering control nodes. Every method here throws
 * UnsupportedOperationException, including getStatusType and the observer callback update. A
 * caller asking for its type fails, and a change notification delivered through update also
 * throws.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.QueueEvent;

import library.scalar_spline_function.control_node.ControlNodeDataObserver;
import library.scalar_spline_function.control_node.ObservableControlNodeData;

public class CtrlrSplineControlNodeSettingStatus extends AbstractControllerStatus
	implements ControlNodeDataObserver
{
	//----constructor------------------------------------------------------------------------------
	public CtrlrSplineControlNodeSettingStatus ( TransitionTable transition )
	{
		super( transition );
	}
	//---inner class-------------------------------------------------------------------------------
	public enum EventTaskState
	{
		/**
		 * Names the two intended tasks; no method here reads them yet.
		 */
		ADD_CONSTRAINT, CONTROL_NODE_FILTER;
	}
	//----method-----------------------------------------------------------------------------------
	@Override
	public ControllerStatusType getStatusType()
	{
		// Throws like the other methods, so this status cannot report its type to any caller.
		throw new UnsupportedOperationException( "Not supported yet." );
	}
	@Override
	void processRefreshStatus( QueueEvent input_event )
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}
	@Override
	void processInquireOfStatus( QueueEvent input_event )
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
	//----interface callback-----------------------------------------------------------------------
	@Override
	public void update( ObservableControlNodeData ctrl_node_data, 
		ObservableControlNodeData.ChangeArgument arg )
	{
		// Receives the changed node data and a change argument, but throws, so the change is not
		// acted on.
		throw new UnsupportedOperationException( "Not supported yet." );
	}
}
