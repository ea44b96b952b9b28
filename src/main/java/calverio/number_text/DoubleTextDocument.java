/*
 * Plain-text document that installs its own decimal filter and holds the character limit, 50 by
 * default, which the filter reads on every edit.
 */
package calverio.number_text;

public class DoubleTextDocument extends ObservableNumTextDocument {
    
    private DoubleFormateFilter filter;
    
    private int max_char_amount = 50; 

    public DoubleTextDocument() {
        filter = new DoubleFormateFilter(this);
        setDocumentFilter(filter);
    }
    
    void setMaxCharAmount(int max_char) {
        max_char_amount = max_char;
    }
    
    public int getMaxCharAmount() {
        return max_char_amount;
    }
}
