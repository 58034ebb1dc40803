package com.avast.android.batterysaver.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ColorResources;

/**
 * LinearLayout that draws a state-dependent foreground drawable over its children.
 * While disabled, it consumes all touch events without passing them to its children.
 */
public class DisableLinearLayout extends LinearLayout {

    private Drawable overlay;

    public DisableLinearLayout(final Context context) {
        super(context);
        initOverlay();
    }

    public DisableLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initOverlay();
    }

    public DisableLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initOverlay();
    }

    @TargetApi(21)
    public DisableLinearLayout(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initOverlay();
    }

    private void initOverlay() {
        overlay = ColorResources.getDrawable(getContext(), R.drawable.fg_disable_linear_layout);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps the overlay in step with the layout's drawable state; invalidate makes the new
        // state visible.
        overlay.setState(getDrawableState());
        invalidate();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The overlay always covers the whole layout; until the first size change its bounds are
        // empty, so it draws nothing.
        overlay.setBounds(0, 0, w, h);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies on top of them.
        overlay.draw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Returning true consumes the event, so neither the children nor views behind this layout
        // get touches while it is disabled.
        if (!isEnabled()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
