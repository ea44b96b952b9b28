package calverio.number_text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DoubleTextField extends NumberTextField {
    
    private double value;
    private DoubleTextDocument model = new DoubleTextDocument();
    private double min_valid;
    private double max_valid;
    /**
     * Writes values in the plain form, with at most four decimals, that the filter accepts.
     */
    private static final DecimalFormat TEXT_FORMAT = new DecimalFormat("0.0###", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * The default range is 0 to 1, and the text starts as "0.0".
     */
    DoubleTextField() {
        min_valid = 0;
        max_valid = 1;
        value = 0;
        setText(TEXT_FORMAT.format(value));
    }
    
    DoubleTextField(double initial_value, double min, double max) {
        value = initial_value;
        setValidExtends(min, max);
    }
    
    /**
     * Parses the text and clamps it to [min_valid, max_valid], rewriting the text only when
     * clamped. Text that is no number, as an empty field, gives back the last value.
     */
    private void calcValue() {
        double result;
        try {
            result = Double.parseDouble(getText());
        } catch (NumberFormatException e) {
            result = value;
            setText(TEXT_FORMAT.format(value));
        }
        if (result > max_valid) {
            value = max_valid;
            setText(TEXT_FORMAT.format(value));
        } else if (result < min_valid) {
            value = min_valid;
            setText(TEXT_FORMAT.format(value));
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
        setText(TEXT_FORMAT.format(value));
        calcValue();
    }
    
    public void setValue(double value) {
        this.value = value;
        setText(TEXT_FORMAT.format(value));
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
