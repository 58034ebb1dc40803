package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.avast.android.batterysaver.R;

/**
 * Application overlay that highlights (cuts a hole to) some parts of the screen
 *
 * {@link #setCallout(android.view.View, Position)} and
 * {@link #highlightView(android.view.View, com.avast.android.batterysaver.widget.DimView.Style)}
 * are supposed to be called in pair.
 *
 * @see #setCallout
 * @see #highlightView
 */
public class DimView extends FrameLayout {

    public enum Style {
       CUT, FILL
    }

    public enum Position {
        TOP, BOTTOM
    }

    public interface OnHighlightedViewTouchListener {
        void onHighlightedViewTouch(MotionEvent event);
    }

    public interface OnHighlightedViewClickListener {
        void onHighlightedViewClicked();
    }

    private int dimColor;

    private Bitmap overlayBitmap;
    private Canvas overlayCanvas;

    private Paint clearPaint;

    private View highlightedView;
    private Bitmap highlightBitmap;
    private Integer highlightX;
    private Integer highlightY;

    private View calloutView;
    private Position position;

    private Rect windowFrame;

    private OnHighlightedViewTouchListener touchListener;
    private OnHighlightedViewClickListener clickListener;
    private boolean pressed;
    private boolean cancelSent;

    public DimView(Context context) {
        this(context, null);
    }

    public DimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FrameLayout skips onDraw by default, and the dim overlay is painted there.
        setWillNotDraw(false);
        dimColor = getResources().getColor(R.color.blue_analytics);
        clearPaint = new Paint();
        // Same mode as Style.CUT, the default used by highlightView.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clearPaint.setAntiAlias(true);
        // The listener removes itself after one pass. refreshHighlight re-adds it each time the
        // highlight or callout changes.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        windowFrame = new Rect();
        // These bounds clamp the callout. They are only filled once attached.
        getWindowVisibleDisplayFrame(windowFrame);
    }

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (highlightedView != null) {
                int[] coords = new int[2];
                // Screen coordinates are used both to place the hole and to hit-test raw touches.
                // The hole lands on the view only when this overlay's top-left is at the screen
                // origin.
                highlightedView.getLocationOnScreen(coords);
                highlightX = coords[0];
                highlightY = coords[1];
            } else {
                highlightX = null;
                highlightY = null;
            }

            updateCalloutPosition();
            getViewTreeObserver().removeOnPreDrawListener(this);
            // Skips this frame so the new callout margins are laid out before the overlay is
            // drawn.
            return false;
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Reallocated only on a real size change. onDraw relies on this having run at least once.
        if (w != oldw || h != oldh) {
            overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlayBitmap);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dim is drawn into a separate bitmap, so DST_OUT or CLEAR erases only the dim and not
        // the window content.
        overlayBitmap.eraseColor(Color.TRANSPARENT);
        overlayCanvas.drawColor(dimColor);

        if (highlightBitmap != null && highlightX != null && highlightY != null) {
            // DST_OUT removes dim in proportion to the captured pixels' alpha, so the hole takes
            // the view's shape. CLEAR empties the whole rectangle.
            overlayCanvas.drawBitmap(highlightBitmap, highlightX, highlightY, clearPaint);
        }

        canvas.drawBitmap(overlayBitmap, 0, 0, null);
        // Children, i.e. the callout, are drawn over the dim.
        super.onDraw(canvas);
    }

    private void updateCalloutPosition() {
        if (highlightedView != null && calloutView != null && highlightY != null) {
            calloutView.setVisibility(VISIBLE);
            LayoutParams calloutParams = (LayoutParams) calloutView.getLayoutParams();
            if (position == null) {
                position = Position.TOP;
            }
            switch (position) {
                case BOTTOM:
                    // Example: highlightY 300, view height 100, callout height 500, window bottom
                    // 800. This gives topMargin 400, and height is cut to 400.
                    calloutParams.topMargin = highlightY + highlightedView.getHeight();
                    if (calloutParams.topMargin + calloutView.getHeight() > windowFrame.bottom)
                        calloutParams.height = windowFrame.bottom - calloutParams.topMargin;
                    break;
                case TOP:
                default:
                    // Example: highlightY 200, callout height 300, window top 50. The margin would
                    // be -100, so it is pinned to 50 and height becomes 150.
                    calloutParams.topMargin = highlightY - calloutView.getHeight();
                    if (calloutParams.topMargin < windowFrame.top) {
                        calloutParams.topMargin = windowFrame.top;
                        calloutParams.height = highlightY - calloutParams.topMargin;
                    }
            }
            calloutView.setLayoutParams(calloutParams);
        } else if (calloutView != null) {
            calloutView.setVisibility(GONE);
        }
    }

    public void setOnHighlightedViewTouchListener(OnHighlightedViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setOnHighlightedViewClickListener(OnHighlightedViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * This method pair with {@link #setCallout(android.view.View, Position)}
     *
     * @param highlightedView View to highlight
     * @param style           Define how to highlight, if the arg is null, it will use
     *                        {@link com.avast.android.batterysaver.widget.DimView.Style#CUT}.
     */
    public void highlightView(View highlightedView, Style style) {
        this.highlightedView = highlightedView;

        if (style == null)
            style = Style.CUT;

        switch (style) {
            case FILL:
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
            case CUT:
            default:
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }

        if (this.highlightedView == null) {
            highlightBitmap = null;
        } else {
            // A snapshot taken now; later changes to the view show only after another call. A view
            // not yet laid out gives null, so nothing is cut.
            highlightBitmap = captureView(this.highlightedView);
        }

        refreshHighlight();
    }

    /**
     * This method should always be called after {@link #highlightView(android.view.View, com.avast.android.batterysaver.widget.DimView.Style)}
     *
     * @param calloutView callout view to display, when null, current callout view will be removed
     * @param position    callout help text position, when null, {@link Position#TOP} is used
     */
    public void setCallout(View calloutView, Position position) {
        // The callout is always the only child.
        removeAllViews();
        this.calloutView = calloutView;
        this.position = position;
        if (this.calloutView == null)
            this.position = null;    // position and view are always together
        else
            addView(this.calloutView);

        refreshHighlight();
    }

    private void refreshHighlight() {
        // Removed first so the listener is never registered twice.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        invalidate();
    }

    private static Bitmap captureView(View view) {
        Bitmap bmp = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bmp = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        }
        return bmp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a measured highlight, every touch is consumed and dropped.
        if (highlightX != null && highlightY != null) {
            boolean isInsideHighlight = isInsideHighlight(event);
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (isInsideHighlight) {
                        pressed = true;
                        dispatchTouchToHighlight(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (pressed) {
                        if (isInsideHighlight) {
                            dispatchTouchToHighlight(event);
                            if (clickListener != null) {
                                clickListener.onHighlightedViewClicked();
                            }
                        } else {
                            // Releasing outside the highlight sends a cancel instead of an up, so
                            // no click is reported.
                            sendCancelEvent(event);
                        }
                    }
                    resetTouchState();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (pressed) {
                        dispatchTouchToHighlight(event);
                    }
                    resetTouchState();
                    break;
                default:
                    // Leaving the highlight sends one cancel. pressed stays true, so moving back
                    // in resumes dispatch.
                    if (pressed) {
                        if (isInsideHighlight) {
                            dispatchTouchToHighlight(event);
                        } else {
                            sendCancelEvent(event);
                        }
                    }
                    break;
            }
        }
        // Always consumed: touches never reach views below the overlay.
        return true;
    }

    private void resetTouchState() {
        pressed = false;
        cancelSent = false;
    }

    private boolean isInsideHighlight(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        // Raw coordinates match the screen coordinates of highlightX and highlightY. Edges count
        // as outside.
        return highlightX < x && highlightY < y &&
               x < highlightX + highlightedView.getWidth() && y < highlightY + highlightedView.getHeight();
    }

    private void sendCancelEvent(MotionEvent event) {
        if (!cancelSent) {
            cancelSent = true;
            MotionEvent cloned = MotionEvent.obtain(event);
            cloned.setAction(MotionEvent.ACTION_CANCEL);
            dispatchTouchToHighlight(cloned);
            cloned.recycle();
        }
    }

    private void dispatchTouchToHighlight(MotionEvent event) {
        if (touchListener != null) {
            MotionEvent cloned = MotionEvent.obtain(event);
            // Makes getX/getY relative to the highlighted view. E.g. (150, 420) with the highlight
            // at (100, 400) becomes (50, 20).
            cloned.offsetLocation(-highlightX, -highlightY);
            touchListener.onHighlightedViewTouch(cloned);
            // The clone is recycled on return, so listeners must not keep the event.
            cloned.recycle();
        }
    }
}
