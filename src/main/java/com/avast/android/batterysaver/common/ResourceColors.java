/*
 * Thin static wrappers over ContextCompat that read a colour as an int and a drawable by resource
 * id for the given context; the private constructor keeps the class from being instantiated.
 */
package com.avast.android.batterysaver.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Colours and drawables resolved against the context's theme.
 */
public final class ResourceColors {

    private ResourceColors() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
