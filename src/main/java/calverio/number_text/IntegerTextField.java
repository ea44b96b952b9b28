/*
 * Integer text field whose value is held apart from its text and is fixed only when calcValue
 * parses the text and clamps it to the valid range. setValue writes the text through the filtered
 * document and parses it back.
 */
package calverio.number_text;

public class IntegerTextField extends NumberTextField {
    
    private int value;
    private IntegerTextDocument model;
    private int min_valid;
    private int max_valid;

    public IntegerTextField() {
        model = new IntegerTextDocument();
        setDocument(model);
        min_valid = 0;
        max_valid = 10;
        value = 0;
        // The model is new and has no observers yet, so writing this text notifies no one.
        setText(String.valueOf(value));
    }
    
    public IntegerTextField(int initial_value, int min, int max) {
        model = new IntegerTextDocument();
        setDocument(model);
        // Bounds may come in either order: (5, 20, 1) gives the range 1 to 20 and keeps 5.
        min_valid = Math.min(min, max);
        max_valid = Math.max(min, max);
        if (initial_value > max_valid) value = max_valid;
        else if (initial_value < min_valid) value = min_valid;
        else value = initial_value;
        setText(String.valueOf(value));
        calcValue();
    }
    
    @Override
    public void setMaxCharAmount(int max_char) {
        model.setMaxCharAmount(max_char);
    }
    
    /**
     * Only stores the bounds; the current value and text are clamped at the next calcValue.
     */
    public void setValidExtends(int min, int max) {
        min_valid = Math.min(min, max);
        max_valid = Math.max(min, max);
    }
    
    public void setValue(int value) {
        this.value = value;
        setText(String.valueOf(value));
        calcValue();
    }
    
    /**
     * Text that is no plain integer, for example empty or just "-", gives back the last value.
     * Results out of range are clamped and written back.
     */
    private void calcValue() {
        int result;
        try {
            // Text beyond the int range, such as "99999999999", also throws here and falls back to
            // the last value.
            result = Integer.parseInt(getText());
        } catch (NumberFormatException e) {
            result = value;
            setText(String.valueOf(value));
        }
        if (result > max_valid) {
            value = max_valid;
            setText(String.valueOf(value));
        } else if (result < min_valid) {
            value = min_valid;
            setText(String.valueOf(value));
        } else {
            value = result;
        }
    }
    
    @Override
    public Integer calcAndGetValue() {
        calcValue();
        return value;
    }    
    
    @Override
    protected IntegerTextDocument getObservableDocument() {
        return model;
    }
}
