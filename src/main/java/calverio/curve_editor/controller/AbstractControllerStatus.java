/*
 * Base of a state machine in which each status handles one queued event and then hands control on.
 * process sends status-adjusting events to processRefreshStatus and all others to
 * processInquireOfStatus. exitStatus then gets a follow-up event from the subclass and looks up
 * the next status in the transition table by that event's type. It runs processPrepareExit and
 * finally enters the chosen status.
 */
package calverio.curve_editor.controller;

import calverio.curve_editor.controller_event.ControllerEventType;
import calverio.curve_editor.controller_event.QueueEvent;

public abstract class AbstractControllerStatus
{
	protected TransitionTable transition_table;
	protected AbstractControllerStatus(TransitionTable transition)
	{
		transition_table = transition;
	}
	
	public abstract ControllerStatusType getStatusType();
	
	public void enterStatus(QueueEvent event)
	{
		process(event);
	}
	
	//真正处理event的入口
	void process(QueueEvent event)
	{
		System.out.println("-----------------------------------------------------"); 
		System.out.print("status type: "); System.out.println(getStatusType());    //test 
		if(event.isThisEventAdjustStatus())
		{
			processRefreshStatus(event);
		}
		else
		{
			processInquireOfStatus(event);
		}
		exitStatus(event);
	}
	
	abstract void processRefreshStatus(QueueEvent event);
	abstract void processInquireOfStatus(QueueEvent event);
	abstract void eventTypeInconsistency(); //没有状态对应这个event出现的现象 
	
	//依据event处理外部数据变化,处理完毕之后,可能到某一状态,然后,生成一个表明处理状态的 event用来推动状态转移
	abstract QueueEvent processRenewEvent(QueueEvent event);
	//写入之后,tran table应负责跳到下一个状态,以便run这个event之后,进入下一个状态
	AbstractControllerStatus askTransition(ControllerEventType event_type)
	{
		return transition_table.nextStatus(this, event_type);
	}
	//子类可以重写这个消息来确定离开是要做的事
	void processPrepareExit() {}
	//可选, 如果有需要清理的事可以重写这个方法, 这个方法在 process 的完成处理之后,进入下一个状态之前调用,比较放心,private不行
	
	void exitStatus(QueueEvent event)
	{
		QueueEvent next_event = processRenewEvent(event);
		// The next status is chosen by the type of the renewed event, not by the type of the event
		// just handled.
		AbstractControllerStatus next_status = askTransition(next_event.getEventType());
		// Cleanup runs after the next status is known but before that status is entered.
		processPrepareExit();
		// Entering the next status is a nested call, so a run of transitions stays on one call
		// stack.
		next_status.enterStatus(next_event);
	}
}
