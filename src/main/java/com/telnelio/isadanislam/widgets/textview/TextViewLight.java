/*
 * Each of the three constructors applies the shared light face right after construction, so views
 * created in code and views inflated from layouts both get it.
 */
package com.telnelio.isadanislam.widgets.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the app's light face (TypeFaceUtil).
 */
public class TextViewLight extends AppCompatTextView {

    public TextViewLight(Context context) {
        super(context);
        init();
    }

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * If TypeFaceUtil has not been initialised yet, the face is null and the view keeps its
     * default typeface.
     */
    private void init() {
        if (TypeFaceUtil.getInstance().getLight() != null) {
            setTypeface(TypeFaceUtil.getInstance().getLight());
        }
    }
}
