/*
 * Base text field for numbers that marks unapplied edits by switching to a second background color
 * when its document reports a change. Subclasses supply the document, the character limit and how
 * the value is fixed.
 */
package calverio.number_text;

import java.awt.Color;

import javax.swing.JTextField;

public abstract class NumberTextField extends JTextField implements NumTextObserver {
    
    private Color background_color;
    private Color not_applied_color;

    NumberTextField() {
    }
    
    @Override
    public void update(ObservableNumTextDocument o) {
        setBackground(not_applied_color);
    }

    public void addObserver(NumTextObserver o) {
        getObservableDocument().addObserver(o);
    }
    
    public abstract void setMaxCharAmount(int max_char);
    
    protected abstract ObservableNumTextDocument getObservableDocument();
    
    /**
     * Both colors are null until set here; update and the Enter handler read them.
     */
    public void setColors(Color background_color, Color not_applied_color) {
        this.background_color = background_color;
        this.not_applied_color = not_applied_color;
    }
    
    public Color getBackgroundColor() {
        return background_color;
    }
    
    public Color getNotAppliedColor() {
        return not_applied_color;
    }
    
    /**
     * explicitly call this method to determine the value.
     * This method also fires action to the document value.
     * @return the determined value
     */
    abstract public Number calcAndGetValue();

}
