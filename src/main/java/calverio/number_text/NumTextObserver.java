/*
 * Callback for a numeric document, handed the document that changed.
 */
package calverio.number_text;

public interface NumTextObserver {
    public void update(ObservableNumTextDocument o);
}
