/*
 * Base filter holding the document whose text it reads and whose observers it notifies.
 */
package calverio.number_text;

import javax.swing.text.DocumentFilter;

public abstract class NumFormateFilter extends DocumentFilter {
    
    protected ObservableNumTextDocument parent;
    
    public NumFormateFilter(ObservableNumTextDocument parent) {
        this.parent = parent;
    }

}
