/*
 * Screens each replacement against an optionally signed run of digits no longer than the
 * document's limit, and drops edits that fail so the text stays as it was. Accepted edits and
 * removals mark the document changed and notify its observers, so a field watching the document
 * learns of the edit.
 */
package calverio.number_text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class IntegerFormateFilter extends NumFormateFilter {
    
    public IntegerFormateFilter(IntegerTextDocument parent) {
        super(parent);
    }
    
    @Override
    public void replace(DocumentFilter.FilterBypass bypass, int offs, int length,
            String inserted, AttributeSet attributes) throws BadLocationException {
        IntegerTextDocument int_par = (IntegerTextDocument)parent;
        
        boolean notify = false;
        // Builds the text the edit would leave: the prefix up to offs, the inserted string, then
        // everything after the replaced span.
        String text = parent.getText(0, offs);
        text += inserted;
        text += parent.getText(offs + length, parent.getLength() - offs - length);
        if (text.startsWith("-")) { //先頭にハイフンがある場合
            text = text.substring(1);
            // The hyphen counts toward the limit: with a limit of 4, "-123" passes and "-1234"
            // does not.
            if (text.length() <= (int_par.getMaxCharAmount() - 1) &&
                    text.matches("^[0-9]+$")) { //文字数が合致し，表示が合致するか
                if (!inserted.equals(".") || offs != parent.getLength()) {
                    notify = true; //末尾以外ならtrue
                }
                super.replace(bypass, offs, length, inserted, attributes);
            }
        } else {
            if (text.length() <= int_par.getMaxCharAmount() &&
                    text.matches("^[0-9]+$")) { //文字数が合致し，表示が合致するか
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
        // Read before the removal, while the text is still there; removals are not checked against
        // the format.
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
