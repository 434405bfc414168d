// Stand-in for the data-binding runtime's TextView adapter (androidx.databinding runtime is not served).
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless it already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Compares characters only, so spanned text that differs just in its spans is skipped,
        // unlike the library.
        if (text != null && text.toString().equals(old.toString())) return;
        view.setText(text);
    }
}
