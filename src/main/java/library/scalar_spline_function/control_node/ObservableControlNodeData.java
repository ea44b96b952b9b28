/*
 * Subclass mutators call setChanged, build a ChangeArgument with createChangeArgument, edit their
 * data and then call notifyObservers. notifyObservers passes this object and the argument to each
 * registered observer in registration order.
 */
package library.scalar_spline_function.control_node;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * ControlNodeData 的子抽象类，拥有对其子嗣类数据更改的敏感性。
 * <p>它仿照 Observable 类中的 observers，changed，以及对这两者的操作方法来监视其子类的数据改变。
 * <p>notifyObservers() 仅在 changed 为真时通知所有观察者，并在末尾执行 clearChanged()。
 */

public abstract class ObservableControlNodeData extends ControlNodeData
{
	/**
	 * Package-private and allows duplicates: an observer added twice is called twice, and
	 * deleteObserver removes one occurrence.
	 */
	ArrayList<ControlNodeDataObserver> observers=new ArrayList<ControlNodeDataObserver>();
	private boolean has_changed;

	public ChangeArgument createChangeArgument(ObservableControlNodeData.ChangeType type)
	{
		return new ChangeArgument(type);
	}

	public void addObserver(ControlNodeDataObserver reader)
	{
		observers.add(reader);
	}
	
	public void deleteObserver(ControlNodeDataObserver reader)
	{
		observers.remove(reader);
	}
	
	protected void clearChanged()
	{
		has_changed=false;
	}
	
	protected void setChanged()
	{
		has_changed=true;
	}
	
	public void notifyObservers(ChangeArgument arg)
	{
		if(has_changed)
		{
			Iterator<ControlNodeDataObserver> it=observers.iterator();
			while(it.hasNext())
			{
				ControlNodeDataObserver observer=it.next();
				observer.update(this,arg);
			}
			// Cleared only after every observer has run, so calling notifyObservers again without
			// a new setChanged does nothing.
			clearChanged();
		}
	}
	
	public boolean hasChanged()
	{
		return has_changed;
	}
	
    public enum ChangeType
    {
    	INSERT, MOVE,DELETE
    }
    
	/**
	 * Non-static inner class with a private constructor, so each argument belongs to the data
	 * object whose createChangeArgument made it.
	 */
	public class ChangeArgument
    {
    	private final ChangeType type;
    	private int change_ind;
    	private int ind_shift_step;

		private ChangeArgument(ChangeType type)
		{
			this.type=type;
		}
    	
    	public ChangeType getChangeType()
    	{
    		return type;
    	}
    	
    	void setChangeNodeIndex(int ind)
    	{
    		change_ind=ind;
    	}

		/**
		 * for MOVE Type only, 即以该方法作为针对 MOVE 类型的 ChangeArgument 的相关前置设置。
		 */
    	void setIndexShiftStep(boolean right_shift,int ind_shift_step)
    	{
    		// The stored sign encodes the direction whatever sign is passed: (true,-2) stores 2
    		// and (false,3) stores -3. INSERT and DELETE arguments reject the call.
    		if(type==ChangeType.MOVE)
    		{
    			if(right_shift)
    			{
    				this.ind_shift_step=Math.abs(ind_shift_step);
    			}
    			else
    			{
    				this.ind_shift_step=-Math.abs(ind_shift_step);
    			}
				return;
    		}
			throw new UnsupportedOperationException("");
    	}
    	
    	public int getChangeNodeIndex()
    	{
    		return change_ind;
    	}
    	
    	public int getIndexShiftStep()
    	{
    		return ind_shift_step;
    	}
    }
}
