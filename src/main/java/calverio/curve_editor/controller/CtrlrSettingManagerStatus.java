/*
 * Controller status reported as SETTING_MANAGE, meant for changing editor settings. Only
 * construction and getStatusType work; every event hook throws UnsupportedOperationException, so
 * routing an event here fails at the first hook called.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.QueueEvent;

/**
 * 用以响应修改编辑器的设置,
 */
public class CtrlrSettingManagerStatus extends AbstractControllerStatus
{
	//----private instance variable----------------------------------------------------------------
	private EventTaskState event_task;
	//---inner class-------------------------------------------------------------------------------
	public static enum EventTaskState
	{
		/**
		 * Change and output tasks for each of four setting groups: mouse edit, keys, viewer and
		 * spline style.
		 */
		CHANGE_MOUSE_EDIT_SETTING, CHANGE_KEY_SETTING, CHANGE_VIEWER_SETTING, CHANGE_SPLINE_STYLE_SETTING,
		OUTPUT_MOUSE_EDIT_SETTING, OUTPUT_KEY_SETTING, OUTPUT_VIEWER_SETTING, OUTPUT_SPLINE_STYLE_SETTING
	}
	//----constructor------------------------------------------------------------------------------

	public CtrlrSettingManagerStatus( final TransitionTable transition )
	{
		super( transition );
	}

	//----public method----------------------------------------------------------------------------
	@Override
	public ControllerStatusType getStatusType()
	{
		return ControllerStatusType.SETTING_MANAGE;
	}
	//----package method---------------------------------------------------------------------------

	@Override
	void processInquireOfStatus( QueueEvent input_event )
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	@Override
	void processRefreshStatus( QueueEvent input_event )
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
}
