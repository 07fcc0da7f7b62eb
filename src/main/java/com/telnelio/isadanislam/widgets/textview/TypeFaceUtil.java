/*
 * Creates one shared holder on first request. Its three faces stay null until initTypeFace runs,
 * and the text views read them when they are constructed.
 */
package com.telnelio.isadanislam.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's three text faces, made once at start from the platform's sans-serif families.
 */
public class TypeFaceUtil {

    private static TypeFaceUtil instance;

    private Typeface bold;
    private Typeface regular;
    private Typeface light;

    public static TypeFaceUtil getInstance() {
        if (instance == null) {
            instance = new TypeFaceUtil();
        }
        return instance;
    }

    /**
     * The context is not used. Each call recreates all three faces from the system sans-serif
     * families.
     */
    public void initTypeFace(Context context) {
        bold = Typeface.create("sans-serif", Typeface.BOLD);
        regular = Typeface.create("sans-serif", Typeface.NORMAL);
        light = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public Typeface getBold() {
        return bold;
    }

    public Typeface getRegular() {
        return regular;
    }

    public Typeface getLight() {
        return light;
    }
}
