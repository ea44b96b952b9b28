/*
 * Callback that notifyObservers calls with the changed data and its ChangeArgument.
 */
package library.scalar_spline_function.control_node;

public interface ControlNodeDataObserver
{
    public void update(ObservableControlNodeData observed,ObservableControlNodeData.ChangeArgument arg);

    public enum ObserverType{}
}
