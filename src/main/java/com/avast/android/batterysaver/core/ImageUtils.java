package com.avast.android.batterysaver.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageUtils {

    /**
     * Same effect as calling ImageView.setImageDrawable on the given view.
     */
    public static void setDrawable(ImageView image, Drawable drawable) {
        image.setImageDrawable(drawable);
    }
}
