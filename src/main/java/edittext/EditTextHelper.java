/*
 * Keeps one EditText, fixed at construction, in a public final field.
 */
package edittext;

import android.widget.EditText;

/**
 * Holds the EditText that it helps.
 */
public class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
