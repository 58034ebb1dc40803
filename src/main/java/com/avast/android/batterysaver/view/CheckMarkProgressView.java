package com.avast.android.batterysaver.view;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * The check mark is traced out and then back along itself, so its path length is twice the visible
 * mark. PathProgressView halves it.
 */
public class CheckMarkProgressView extends PathProgressView {
    public CheckMarkProgressView(Context context) {
        this(context, null);
    }

    public CheckMarkProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckMarkProgressView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Path createPath() {
        // Inset by the stroke width, then shifted by half of it in onDraw, so the stroke stays
        // within the measured bounds.
        return buildCheckMarkPath(getMeasuredWidth() - getPaint().getStrokeWidth(),
                getMeasuredHeight() - getPaint().getStrokeWidth());
    }

    private Path buildCheckMarkPath(float width, float height) {
        Path p = new Path();

        p.moveTo(0, height * 0.666f);
        p.lineTo(width * 0.333f, height);
        p.lineTo(width, 0);
        p.lineTo(width * 0.333f, height);
        p.lineTo(0, height * 0.666f);
        p.close();

        return p;
    }
}
