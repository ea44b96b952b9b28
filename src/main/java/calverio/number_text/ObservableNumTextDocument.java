/*
 * Plain-text document that keeps its own observer list and a changed flag.
 */
package calverio.number_text;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.text.PlainDocument;

public abstract class ObservableNumTextDocument extends PlainDocument {

    private ArrayList<NumTextObserver> observers = new ArrayList<NumTextObserver>();
    private boolean has_changed = false;
    
    public void addObserver(NumTextObserver o) {
        // A field added twice is updated twice.
        observers.add(o);
    }
    
    public void deleteObserver(NumTextObserver o) {
        observers.remove(o);
    }
    
    protected void clearChanged() {
        has_changed = false;
    }
    
    protected void setChanged() {
        has_changed = true;
    }
    
    /**
     * Does nothing unless setChanged ran first. Observers are called in the order they were added,
     * and the flag is cleared only after all have run.
     */
    public void notifyObservers() {
        if (has_changed == true) {
            Iterator<NumTextObserver> it = observers.iterator();
            while (it.hasNext()) {
                it.next().update(this);
            }
            has_changed = false;
        }
    }
    
    public boolean hasChanged() {
        return has_changed;
    }
}
