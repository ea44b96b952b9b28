/*
 * Screens each replacement against a signed decimal format, at most four decimals and a length cap
 * read from the document, and drops edits that fail. Accepted edits and removals mark the document
 * changed and notify its observers, unless the change only adds or removes a trailing decimal
 * point.
 */
package calverio.number_text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class DoubleFormateFilter extends NumFormateFilter {
    
    public DoubleFormateFilter(DoubleTextDocument parent) {
        super(parent);
    }

    @Override
    public void replace(DocumentFilter.FilterBypass bypass, int offs, int length,
            String inserted, AttributeSet attributes) throws BadLocationException {
        DoubleTextDocument double_par = (DoubleTextDocument)parent;
        
        boolean notify = false;
        // The text as it would read after the edit: the part before offs, the inserted string,
        // then what follows the replaced span.
        String text = parent.getText(0, offs);
        text += inserted;
        text += parent.getText(offs + length, parent.getLength() - offs - length);
        if (text.startsWith("-")) { //先頭にハイフンがある場合
            text = text.substring(1);
            // One hyphen is stripped and counts toward the limit. With a limit of 5, "-12.5"
            // passes and "-12.55" does not, and a hyphen alone leaves nothing to match and is
            // dropped.
            if (text.length() <= (double_par.getMaxCharAmount() - 1) &&
                    text.matches("^[0-9]+[.]?[0-9]{0,4}$")) { //文字数が合致し，表示が合致するか
                // This is compared with the length before the edit, so typing "." at the end of
                // "12" gives "12." with no notification.
                if (!inserted.equals(".") || offs != parent.getLength()) {
                    notify = true; //末尾以外ならtrue
                }
                super.replace(bypass, offs, length, inserted, attributes);
            }
        } else {
            if (text.length() <= double_par.getMaxCharAmount() &&
                    text.matches("^[0-9]+[.]?[0-9]{0,4}$")) { //文字数が合致し，表示が合致するか
                if (!inserted.equals(".") || offs != parent.getLength()) {
                    notify = true; //末尾以外ならtrue
                }
                super.replace(bypass, offs, length, inserted, attributes);
            }
        }
        if (notify == true) {
            parent.setChanged();
            parent.notifyObservers();
        }
        
    }

    @Override
    public void remove(DocumentFilter.FilterBypass bypass, int offset, int length)
            throws BadLocationException {
        boolean notify = false;
        String removed = parent.getText(offset, length);
        if (!removed.equals(".") || offset != parent.getLength() - 1) {
            notify = true;
        }
        super.remove(bypass, offset, length);
        if (notify == true) {
            parent.setChanged();
            parent.notifyObservers();
        }
    }

}
