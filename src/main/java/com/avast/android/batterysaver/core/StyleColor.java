package com.avast.android.batterysaver.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

/**
 * A color of a feed card part (an action button, a stripe, a ribbon) and the button background
 * drawn with it. Style extras given by a card ("corner.radius", in pixels) round the corners.
 */
public class StyleColor {

    public static final String EXTRA_CORNER_RADIUS = "corner.radius";

    private final int color;

    private float cornerRadius;

    public StyleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * Takes over the style extras of a card; a null bundle changes nothing.
     */
    public void applyExtras(Bundle extras) {
        if (extras != null) {
            cornerRadius = extras.getFloat(EXTRA_CORNER_RADIUS, cornerRadius);
        }
    }

    public Drawable getBackgroundDrawable(Resources resources) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
