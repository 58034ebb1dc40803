package com.avast.android.batterysaver.core;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Returns the Typeface for fontId, loaded through the given context.
 */
public interface TypefaceLoader {

    Typeface loadTypeface(Context context, int fontId);
}
