/*
 * Each of the three constructors applies the shared regular face right after construction, so
 * views created in code and views inflated from layouts both get it.
 */
package com.telnelio.isadanislam.widgets.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the app's regular face (TypeFaceUtil).
 */
public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context) {
        super(context);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * If TypeFaceUtil has not been initialised yet, the face is null and the view keeps its
     * default typeface.
     */
    private void init() {
        if (TypeFaceUtil.getInstance().getRegular() != null) {
            setTypeface(TypeFaceUtil.getInstance().getRegular());
        }
    }
}
