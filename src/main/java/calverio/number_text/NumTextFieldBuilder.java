/*
 * Builds numeric input fields, each registered as an observer of its own filtered document and
 * given an Enter key handler that fixes the value and restores the normal background. The ranged
 * variants set the bounds before the value, so setValue clamps to the new range.
 */
package calverio.number_text;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class NumTextFieldBuilder {
    
    final public static DoubleTextField createNewDoubleInputField(double initial, double min, double max) {
        DoubleTextField result_field = createNewDoubleInputField();

        result_field.setValidExtends(min, max);
        result_field.setValue(initial);
        return result_field;
    }
    
    final public static DoubleTextField createNewDoubleInputField() {
        DoubleTextField result_field = new DoubleTextField();
        // The field's own document becomes its text model. The field observes it, so accepted edits
        // switch the background to the not-applied color.
        DoubleTextDocument model = result_field.getObservableDocument();
        
        // 本来はcontrollerとを分けるべきだが, 今はobserverパターンで追加
        model.addObserver(result_field);
        setEnter(result_field);
        
        // DoubleTextField's constructors never install its document, so this call is what puts the
        // filtered model in place of the default one.
        result_field.setDocument(model);
        
        Color back_color = Color.WHITE;
        result_field.setBackground(back_color);
        
        return result_field;
    }
    
    final public static IntegerTextField createNewIntegerInputField(int initial, int min, int max) {
        IntegerTextField result_field = createNewIntegerInputField();

        // Bounds come first: setValidExtends only stores them here and setValue then clamps, so an
        // initial 15 with range 0 to 10 ends as 10.
        result_field.setValidExtends(min, max);
        result_field.setValue(initial);
        return result_field;
    }
    
    final public static IntegerTextField createNewIntegerInputField() {
        IntegerTextField result_field = new IntegerTextField();
        IntegerTextDocument model = result_field.getObservableDocument();
        
        // 本来はcontrollerとを分けるべきだが, 今はobserverパターンで追加
        model.addObserver(result_field);
        setEnter(result_field);
        
        result_field.setDocument(model);
        
        Color back_color = Color.WHITE;
        result_field.setBackground(back_color);
        
        return result_field;
    }

    private static void setEnter(final NumberTextField num_field) {
        num_field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // calc value
                    num_field.calcAndGetValue();
                    // Runs after the value is fixed, because a clamped value is written back as
                    // text, which notifies the field and turns it to the not-applied color again.
                    num_field.setBackground(num_field.getBackgroundColor());
                }
            }
        });
    }    
}
