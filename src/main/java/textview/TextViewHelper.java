/*
 * Keeps one TextView, fixed at construction, in a public final field.
 */
package textview;

import android.widget.TextView;

/**
 * Holds the TextView that it helps.
 */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
