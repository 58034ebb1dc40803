package com.avast.android.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.StyleRes;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View utils
 */
public final class ViewUtils {
    /**
     * Sets text appearance in API independent way while keeping the previously set typeface.
     */
    @SuppressWarnings("deprecation")
    public static void setTextAppearanceKeepTypeface(TextView textView, Context context, @StyleRes int textAppearanceRes) {
        // Applying a text appearance can replace the typeface, so it is captured first and put
        // back afterwards.
        final Typeface oldTypeface = textView.getTypeface();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(textAppearanceRes);
        } else {
            textView.setTextAppearance(context, textAppearanceRes);
        }
        textView.setTypeface(oldTypeface);
    }

    /**
     * Sets alpha in API independent way.
     */
    public static void setImageAlpha(ImageView imageView, float alpha) {
        // The alpha is expected as a 0..1 fraction. For example, 0.5f becomes 127 after
        // truncation. Values outside 0..1 give ints outside 0..255.
        final int alphaInt = (int) (alpha * 255);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            imageView.setAlpha(alphaInt);
        } else {
            imageView.setImageAlpha(alphaInt);
        }
    }
}
