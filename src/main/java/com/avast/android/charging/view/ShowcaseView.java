package com.avast.android.charging.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.avast.android.charging.R;
import com.avast.android.charging.logging.Alfs;

import java.util.Arrays;
import java.util.Collections;

/**
 * Showcase any particular view.
 * Supports customization via {@link R.styleable#ShowcaseView XML attributes}
 */
public class ShowcaseView extends FrameLayout implements View.OnClickListener {

    /**
     * These values choose which side of the highlighted area the text goes on. They are also keys
     * of the space array in getTextArea, so they must stay distinct. With ALIGNMENT_NONE the side
     * with the most room is picked there, and any value outside 0 to 4 is reset to it.
     */
    public static final int ALIGNMENT_NONE = 0;
    public static final int ALIGNMENT_TOP = 1;
    public static final int ALIGNMENT_BOTTOM = 2;
    public static final int ALIGNMENT_LEFT = 3;
    public static final int ALIGNMENT_RIGHT = 4;

    /**
     * These are resource ids, not values. They are resolved in init and initAttrs.
     */
    private static final int DEFAULT_DIM_COLOR = R.color.black_90op;
    private static final int DEFAULT_MESSAGE_MARGIN = R.dimen.grid_9;
    private static final int DEFAULT_TITLE_MARGIN = R.dimen.grid_1; // Margin between title and message

    /**
     * Background paint.
     */
    private Paint mBackgroundPaint;

    /**
     * Paint for transparent area.
     */
    private Paint mTransparentPaint;

    /**
     * Paint for the title message.
     */
    private TextPaint mTitlePaint;

    /**
     * Paint for the message.
     */
    private TextPaint mMessagePaint;

    /**
     * Color for dimming of any non-highlighted areas.
     */
    private int mDimColor;

    /**
     * Margins around the toast message view.
     */
    private float mMessageMarginTop;
    private float mMessageMarginBottom;
    private float mMessageMarginLeft;
    private float mMessageMarginRight;

    /**
     * Margin between title and message.
     */
    private int mTitleMargin;

    /**
     * Area which will be excluded from dimming and highlighted as target.
     */
    private RectF mHighlightedArea;

    /**
     * Title of the toast message.
     */
    private String mTitle;

    /**
     * Actual toast message.
     */
    private String mMessage;

    /**
     * Alignment mode for {@link #mMessage} and {@link #mTitle}.
     */
    private int mAlignment;

    /**
     * Listener to showcase events.
     */
    private ShowCaseListener mShowCaseListener;

    /**
     * Close button.
     */
    private ImageView vCloseButton;

    /**
     * Custom way of creating ShowcaseView.
     *
     * @param context   Application context.
     * @param msgTitle  This messages title is specified.
     * @param msgDetail This toast message is specified.
     */
    public ShowcaseView(final Context context, final String msgTitle, final String msgDetail) {
        // This path leaves mTitleMargin at 0 and mAlignment at ALIGNMENT_NONE.
        super(context);

        // Load common init methods, set required parameters
        init(msgTitle, msgDetail);

        initDraw();
    }

    /**
     * Default way of creating ShowcaseView.
     *
     * @param context Application context.
     * @param attrs   Attributes.
     */
    public ShowcaseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Load common init methods and ShowcaseView attrs
        initAttrs(context, attrs);

        initDraw();
    }

    /**
     * Default way of creating ShowcaseView.
     *
     * @param context      Application context.
     * @param attrs        Attributes.
     * @param defStyleAttr The default style to apply to this view. If 0, no style
     *                     will be applied (beyond what is included in the theme). This may either be
     *                     an attribute resource, whose value will be retrieved from the current
     *                     theme, or an explicit style resource.
     */
    public ShowcaseView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Load common init methods and ShowcaseView attrs
        initAttrs(context, attrs);

        initDraw();
    }

    /**
     * Highlight desired view.
     *
     * @param view {@link android.view.View View} to highlight.
     */
    public void setHighlightedView(View view) {
        // The area is captured once from the target. Later moves of the target are not followed
        // until this is called again.
        setHighlightedArea(view);

        invalidate();
    }

    /**
     * Set highlighted view and show this ShowcaseView.
     *
     * @param target  View to highlight.
     * @param animate If true, showing of the view will be animated.
     */
    public void show(final View target, boolean animate) {
        setHighlightedView(target);

        show(animate);
    }

    /**
     * Makes this ShowcaseView visible.
     *
     * @param animate If true, showing of the view will be animated.
     */
    public void show(boolean animate) {
        // This is a no-op when already visible, so the listener fires only on an actual change.
        if (getVisibility() != View.VISIBLE) {

            if (animate) {
                final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
                setAnimation(alphaAnimation);
                alphaAnimation.start();
            }

            setVisibility(View.VISIBLE);

            // Invoke listener
            if (mShowCaseListener != null) {
                mShowCaseListener.onShowCaseShown();
            }
        }
    }

    /**
     * Hides this ShowcaseView from the view.
     *
     * @param animate If true, hiding of the view will be animated.
     */
    public void hide(boolean animate) {
        // Same guard as show: a hidden view is left alone and the listener is not called.
        if (getVisibility() == View.VISIBLE) {

            if (animate) {
                final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
                setAnimation(alphaAnimation);
                alphaAnimation.start();
            }

            setVisibility(View.GONE);

            // Invoke listener
            if (mShowCaseListener != null) {
                mShowCaseListener.onShowCaseHidden();
            }
        }
    }

    public void setShowCaseListener(ShowCaseListener showCaseListener) {
        mShowCaseListener = showCaseListener;
    }

    /**
     * Specific load method to initialize all needed variables.
     *
     * @param msgTitle  Title for the toast message in default typeface.
     * @param msgDetail Actual toast message in default typeface.
     */
    private void init(final String msgTitle, final String msgDetail) {
        initCommon();

        final Resources resources = getResources();

        mDimColor = resources.getColor(DEFAULT_DIM_COLOR);

        mTitle = msgTitle;
        mMessage = msgDetail;

        mMessageMarginTop = resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN);
        mMessageMarginBottom = resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN);
        mMessageMarginLeft = resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN);
        mMessageMarginRight = resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN);
    }

    /**
     * Specific load method to initialize typed array.
     *
     * @param context Application context.
     * @param attrs   Attributes.
     */
    private void initAttrs(final Context context, final AttributeSet attrs) {
        initCommon();

        // The array is recycled in the finally block even if reading an attribute throws.
        final TypedArray attributeParams = context.obtainStyledAttributes(attrs, R.styleable.ShowcaseView);

        if (attributeParams != null) {
            try {
                final Resources resources = getResources();

                // Load all parameters
                mDimColor = attributeParams.getColor(R.styleable.ShowcaseView_dimColor,
                        resources.getColor(DEFAULT_DIM_COLOR));

                mMessageMarginTop = attributeParams.getDimensionPixelSize(R.styleable.ShowcaseView_msgMarginTop,
                        resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN));
                mMessageMarginBottom = attributeParams.getDimensionPixelSize(R.styleable.ShowcaseView_msgMarginBottom,
                        resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN));
                mMessageMarginLeft = attributeParams.getDimensionPixelSize(R.styleable.ShowcaseView_msgMarginLeft,
                        resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN));
                mMessageMarginRight = attributeParams.getDimensionPixelSize(R.styleable.ShowcaseView_msgMarginRight,
                        resources.getDimensionPixelSize(DEFAULT_MESSAGE_MARGIN));

                mTitleMargin = attributeParams.getDimensionPixelSize(R.styleable.ShowcaseView_msgTitleMargin,
                        resources.getDimensionPixelSize(DEFAULT_TITLE_MARGIN));

                mTitle = attributeParams.getString(R.styleable.ShowcaseView_msgTitle);
                mMessage = attributeParams.getString(R.styleable.ShowcaseView_msgText);

                // Values outside 0 to 4 are never keys of the space array, so getTextArea resets
                // them to ALIGNMENT_NONE.
                mAlignment = attributeParams.getInt(R.styleable.ShowcaseView_msgAlignment, ALIGNMENT_NONE);

                // In case we have null strings, load empty ones
                if (mTitle == null) {
                    mTitle = "";
                }
                if (mMessage == null) {
                    mMessage = "";
                }
            } finally {
                attributeParams.recycle();
            }
        }
    }

    /**
     * Safe place to load everything initialization similar.
     */
    private void initCommon() {
        // Initially hidden
        setVisibility(GONE);
        setClickable(true);

        int padding = getResources().getDimensionPixelSize(R.dimen.grid_6);
        // dispatchDraw never calls super, so this child is painted only by the explicit draw call
        // there.
        vCloseButton = new ImageView(getContext());
        vCloseButton.setImageResource(R.drawable.ic_close_outline_24_px);
        vCloseButton.setPadding(padding, padding, padding, padding);
        vCloseButton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        vCloseButton.setOnClickListener(this);
        addView(vCloseButton);
    }

    /**
     * Specific load method to initialize actual components for drawing.
     */
    private void initDraw() {
        // Prefill paints before showing ShowCaseView
        mTransparentPaint = new Paint();
        mTransparentPaint.setColor(Color.TRANSPARENT);
        mTransparentPaint.setStrokeWidth(10f);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.TRANSPARENT);
        mBackgroundPaint.setStrokeWidth(10f);

        final Typeface textTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/OpenSans-Regular.ttf");
        mTitlePaint = new TextPaint();
        mTitlePaint.setTypeface(textTypeface);
        mTitlePaint.setTextAlign(Paint.Align.LEFT);
        mTitlePaint.setColor(Color.WHITE);
        mTitlePaint.setTextSize(
                getResources().getDimensionPixelSize(R.dimen.showcaseView_default_title_textSize));
        mTitlePaint.setAntiAlias(true);

        mMessagePaint = new TextPaint();
        mMessagePaint.setTypeface(textTypeface);
        mMessagePaint.setTextAlign(Paint.Align.LEFT);
        mMessagePaint.setColor(Color.WHITE);
        mMessagePaint.setTextSize(
                getResources().getDimensionPixelSize(R.dimen.showcaseView_default_subtitle_textSize));
        mMessagePaint.setAntiAlias(true);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // Draw the "overlay"

        // When the highlighted area is not set, it is in the middle of the screen
        if (mHighlightedArea == null) {
            // With nothing highlighted, a zero-size rect at the centre is used, so each side gets
            // about half the view as room.
            final float x = getWidth() / 2.0f;
            final float y = getHeight() / 2.0f;

            mHighlightedArea = new RectF(x, y, x, y);
        }

        canvas.drawRect(mHighlightedArea, mTransparentPaint);
        // Clipping out the highlighted rect leaves everything outside it as the clip, so drawColor
        // dims only around the target.
        canvas.clipRect(mHighlightedArea, Region.Op.DIFFERENCE);
        canvas.drawColor(mDimColor);

        // Draw texts
        drawText(mTitle, mMessage, canvas, mTitlePaint, mMessagePaint, true);

        // Draw close button
        canvas.save();
        // The close button is drawn offset down by the status bar height.
        canvas.translate(0, getStatusBarHeight());
        vCloseButton.draw(canvas);
        canvas.restore();
    }

    private void drawText(String title, String message, Canvas canvas, TextPaint titlePaint,
                          TextPaint messagePaint, boolean doRetry) {

        // doRetry allows exactly one retry with automatic alignment. If that also fails, the error
        // is logged and nothing is drawn, so recursion is at most two calls deep.
        final RectF textArea = getTextArea();

        // For example, a 300 px wide area with 72 px side margins leaves 156 px for the text.
        final int spaceAvailable = (int) (textArea.width() - mMessageMarginLeft - mMessageMarginRight);

        if (spaceAvailable <= 0) {
            // not an issue - just don't draw anything
            if (doRetry) {
                // set automatic alignment and retry
                mAlignment = ALIGNMENT_NONE;
                drawText(title, message, canvas, titlePaint, messagePaint, false);
            } else {
                Alfs.UI.error("Space available is not enough to display message.");
            }
            return;
        }

        StaticLayout titleStaticLayout =
                new StaticLayout(title, titlePaint, spaceAvailable, Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        StaticLayout messageStaticLayout =
                new StaticLayout(message, messagePaint, spaceAvailable, Layout.Alignment.ALIGN_CENTER, 1, 0, true);

        int titleHeight = titleStaticLayout.getHeight();
        int messageHeight = messageStaticLayout.getHeight();

        // Only the title margin counts toward the fit. The top and bottom message margins are not
        // included.
        if (titleHeight + mTitleMargin + messageHeight > textArea.height()) {
            // not an issue - just don't draw anything
            if (doRetry) {
                // set automatic alignment and retry
                mAlignment = ALIGNMENT_NONE;
                drawText(title, message, canvas, titlePaint, messagePaint, false);
            } else {
                Alfs.UI.error("Space available is not enough to display message.");
            }
            return;
        }

        // This centres the text block horizontally. An area from 0 to 300 with 156 px of text
        // gives left = 72.
        final float left = (textArea.right + textArea.left - spaceAvailable) / 2.0f;
        float titleTop;
        float messageTop;
        switch (mAlignment) {
            case ALIGNMENT_TOP:
                // Text is stacked upward from the bottom of the area, just above the target. Here
                // the title sits directly on the message with no title margin.
                messageTop = textArea.bottom - (messageHeight + mMessageMarginBottom);
                titleTop = messageTop - titleHeight;
                break;
            case ALIGNMENT_BOTTOM:
                // Text is stacked downward from the top of the area, below the target.
                titleTop = mMessageMarginTop + textArea.top;
                messageTop = titleHeight + titleTop + mTitleMargin;
                break;
            case ALIGNMENT_LEFT:
            case ALIGNMENT_RIGHT:
                // The block is centred on the area's middle line, with the title margin split
                // around it. A centre of 500, a margin of 8 and a title of 40 put the title at 456
                // and the message at 504.
                titleTop = textArea.centerY() - mTitleMargin / 2.0f - titleHeight;
                messageTop = textArea.centerY() + mTitleMargin / 2.0f;
                break;
            default:
                titleTop = 0;
                messageTop = 0;
                break;
        }

        canvas.save();
        canvas.translate(left, titleTop);
        titleStaticLayout.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.translate(left, messageTop);
        messageStaticLayout.draw(canvas);
        canvas.restore();
    }

    private RectF getTextArea() {
        int statusBarHeight = getStatusBarHeight();
        float x = getX();
        // A view at y 0 is taken to start under the status bar. With a 24 px bar, y becomes 24 and
        // distanceTop is measured from 48.
        float y = getY() == 0 ? getY() + statusBarHeight : getY();

        float distanceTop = mHighlightedArea.top - (statusBarHeight + y);
        float distanceBottom = getHeight() - mHighlightedArea.bottom;
        float distanceLeft = mHighlightedArea.left - x;
        float distanceRight = getWidth() - mHighlightedArea.right;

        // collect the space available on each side of the highlighted area
        SparseArray<Float> spaceAvailableArray = new SparseArray<>();
        // Only sides with non-negative room are candidates for the text.
        if (distanceTop >= 0) {
            spaceAvailableArray.append(ALIGNMENT_TOP, distanceTop);
        }
        if (distanceBottom >= 0) {
            spaceAvailableArray.append(ALIGNMENT_BOTTOM, distanceBottom);
        }
        if (distanceLeft >= 0) {
            spaceAvailableArray.append(ALIGNMENT_LEFT, distanceLeft);
        }
        if (distanceRight >= 0) {
            spaceAvailableArray.append(ALIGNMENT_RIGHT, distanceRight);
        }

        // check if alignment is set then it is in spaceArray
        // if automatic alignment adjust this to view
        if (mAlignment == ALIGNMENT_NONE) {
            // look for max value
            float maxValue = Collections.max(Arrays.asList(distanceTop, distanceBottom, distanceLeft, distanceRight));
            // The maximum is taken over all four distances. If it is negative, nothing matches,
            // mAlignment stays ALIGNMENT_NONE and the switch below throws IllegalStateException.
            for (int i = 0; i < spaceAvailableArray.size(); i++) {
                if (maxValue == spaceAvailableArray.valueAt(i)) {
                    // this is the key
                    mAlignment = spaceAvailableArray.keyAt(i);
                    break;
                }
            }
        } else {
            // An explicit alignment whose side has no room falls back to automatic. The recursive
            // call takes the ALIGNMENT_NONE branch, so it recurses only once.
            if (spaceAvailableArray.indexOfKey(mAlignment) < 0) {
                // set to default and recall
                mAlignment = ALIGNMENT_NONE;
                return getTextArea();
            }
        }

        final RectF textRect;
        switch (mAlignment) {
            case ALIGNMENT_TOP:
                textRect = new RectF(x, y, getWidth(), mHighlightedArea.top);
                break;
            case ALIGNMENT_BOTTOM:
                textRect = new RectF(x, mHighlightedArea.bottom, getWidth(), getHeight());
                break;
            case ALIGNMENT_LEFT:
                textRect = new RectF(x, y, mHighlightedArea.left, getHeight());
                break;
            case ALIGNMENT_RIGHT:
                textRect = new RectF(mHighlightedArea.right, y, getWidth(), getHeight());
                break;
            default:
                throw new IllegalStateException("Illegal alignment value " + mAlignment);
        }
        return textRect;
    }

    @Override
    public void onClick(View v) {
        // Hide itself on click
        hide(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches inside the highlighted area, edges included, are not consumed by this view.
        // Everywhere else they are swallowed.
        return !isTouchEventWithinHighlightedArea(event);
    }

    private boolean isTouchEventWithinHighlightedArea(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        boolean isInHorizontalBounds = (x >= mHighlightedArea.left && x <= mHighlightedArea.right);
        boolean isInVerticalBounds = (y >= mHighlightedArea.top && y <= mHighlightedArea.bottom);

        return isInHorizontalBounds && isInVerticalBounds;
    }

    /**
     * Returns actual height of the status bar.
     *
     * @return Height of the status bar.
     */
    private int getStatusBarHeight() {
        int result = 0;
        final Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimen, leaving the height at 0.
        final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Prepare highlighted area for desired view.
     *
     * @param targetView View that needs to be highlighted.
     */
    private void setHighlightedArea(final View targetView) {
        final Rect globalVisibleRectOfView = new Rect();

        // Only the visible part of the target, in root coordinates, becomes the highlighted area.
        targetView.getGlobalVisibleRect(globalVisibleRectOfView);
        mHighlightedArea = new RectF(globalVisibleRectOfView);
    }


    public interface ShowCaseListener {

        /**
         * Callback for after ShowcaseView was shown.
         */
        void onShowCaseShown();

        /**
         * Callback for after ShowcaseView was hidden.
         */
        void onShowCaseHidden();
    }
}
