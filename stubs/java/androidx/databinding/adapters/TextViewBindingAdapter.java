// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-adapters), written from this app's generated binding classes.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Static adapters the generated bindings call for android:text and android:textSize.
 */
public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same text (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same = text == null
                ? old == null || old.length() == 0
                : (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old));
        if (!same) {
            view.setText(text);
        }
    }

    /** Sets the text size in pixels. */
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
