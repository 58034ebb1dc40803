package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.avast.android.batterysaver.Styleables;
import com.avast.android.batterysaver.core.ResourcesUtils;

/**
 * Vertical scroll view whose fading edges blend into a given solid color, with the top and bottom
 * edges switchable separately.
 */
public class ColoredFadingEdgeVerticalScrollView extends VerticalScrollView {

    private final int solidColor;

    private final boolean topFadingEdgeEnabled;

    private final boolean bottomFadingEdgeEnabled;

    public ColoredFadingEdgeVerticalScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableResources.ColoredFadingEdgeVerticalScrollView, defStyle, 0);
        solidColor = readSolidColor(a);
        topFadingEdgeEnabled = readTopFadingEdge(a);
        bottomFadingEdgeEnabled = readBottomFadingEdge(a);
        final int fadingEdgeLength = readFadingEdgeLength(context, a);
        a.recycle();

        // Fading edges are enabled only when a color is given; otherwise the inherited fading
        // settings are left as they are.
        if (solidColor != Color.TRANSPARENT) {
            setVerticalFadingEdgeEnabled(true);
            setFadingEdgeLength(fadingEdgeLength);
        }
    }

    private int readSolidColor(final TypedArray a) {
        final int solidColorResources = a.getResourceId(0, 0);
        // Works for both a color resource and a literal color. Either is forced opaque, so
        // 0x80123456 becomes 0xFF123456; a missing attribute stays transparent.
        final int solidColor = a.hasValue(0)
                ? (solidColorResources != 0)
                ? ResourcesUtils.getColorCompat(getResources(), solidColorResources) | 0xFF000000
                : a.getColor(0, Color.TRANSPARENT) | 0xFF000000
                : Color.TRANSPARENT;
        return solidColor;
    }

    private boolean readTopFadingEdge(final TypedArray a) {
        final int topFadingEdgeResources = a.getResourceId(2, 0);
        // A resource reference is resolved through getResources, so configuration-dependent
        // booleans work; a literal value is read directly and defaults to true.
        final boolean topFadingEdge = (topFadingEdgeResources != 0)
                ? getResources().getBoolean(topFadingEdgeResources)
                : a.getBoolean(2, true);
        return topFadingEdge;
    }

    private boolean readBottomFadingEdge(final TypedArray a) {
        final int bottomFadingEdgeResources = a.getResourceId(3, 0);
        final boolean bottomFadingEdgeEnabled = (bottomFadingEdgeResources != 0)
                ? getResources().getBoolean(bottomFadingEdgeResources)
                : a.getBoolean(3, true);
        return bottomFadingEdgeEnabled;
    }

    private int readFadingEdgeLength(final Context context, final TypedArray a) {
        final int defaultFadingEdgeLength = ViewConfiguration.get(context).getScaledFadingEdgeLength();
        // The default is the platform's scaled fading-edge length.
        final int fadingEdgeLength = a.getDimensionPixelSize(1, defaultFadingEdgeLength);
        return fadingEdgeLength;
    }

    @Override
    public int getSolidColor() {
        // A non-zero solid color makes View draw the fading edges as a gradient of this color
        // rather than as an alpha fade.
        return solidColor;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // A disabled edge reports strength 0, so nothing is drawn on that side.
        return topFadingEdgeEnabled ? super.getTopFadingEdgeStrength() : 0f;
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return bottomFadingEdgeEnabled ? super.getBottomFadingEdgeStrength() : 0f;
    }
}
