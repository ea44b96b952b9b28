package calverio.number_text;

public class DoubleTextField extends NumberTextField {
    
    private double value;
    private DoubleTextDocument model = new DoubleTextDocument();
    private double min_valid;
    private double max_valid;

    /**
     * The default range is 0 to 1, and the text starts as "0.0".
     */
    DoubleTextField() {
        min_valid = 0;
        max_valid = 1;
        value = 0;
        setText(String.valueOf(value));
    }
    
    DoubleTextField(double initial_value, double min, double max) {
        value = initial_value;
        setValidExtends(min, max);
    }
    
    /**
     * Parses the text and clamps it to [min_valid, max_valid], rewriting the text only when
     * clamped. Empty text makes parseDouble throw NumberFormatException.
     */
    private void calcValue() {
        double result = Double.parseDouble(getText());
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
    public Double calcAndGetValue() {
        calcValue();
        return value;
    }
    
    /**
     * Reversed bounds are swapped: (5, 1) gives [1, 5]. The value is clamped and written, then
     * re-read so value and text agree.
     */
    public void setValidExtends(double min, double max) {
        min_valid = Math.min(min, max);
        max_valid = Math.max(min, max);
        if (value > max_valid) value = max_valid;
        else if (value < min_valid) value = min_valid;
        setText(String.valueOf(value));
        calcValue();
    }
    
    public void setValue(double value) {
        this.value = value;
        setText(String.valueOf(value));
        calcValue();
    }
    
    @Override
    public void setMaxCharAmount(int max_char) {
        model.setMaxCharAmount(max_char);
    }
    
    @Override
    protected DoubleTextDocument getObservableDocument() {
        return model;
    }
}
