/*
 * Plain-text document for integers that installs its own filter on creation and keeps the digit
 * limit, 50 by default, that the filter checks.
 */
package calverio.number_text;

public class IntegerTextDocument extends ObservableNumTextDocument {
    
    private IntegerFormateFilter filter;
    
    private int max_char_amount = 50; 

    public IntegerTextDocument() {
        filter = new IntegerFormateFilter(this);
        setDocumentFilter(filter);        
    }

    void setMaxCharAmount(int max_char) {
        max_char_amount = max_char;
    }
    
    public int getMaxCharAmount() {
        return max_char_amount;
    }
    
}
