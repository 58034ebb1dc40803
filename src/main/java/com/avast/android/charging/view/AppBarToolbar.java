package com.avast.android.charging.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.avast.android.batterysaver.core.AppResources;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.RangeUtils;

/**
 * Extension to Toolbar with its own title view, which fades in with smooth animation
 * when scrolled down with AppBarLayout.
 */
public class AppBarToolbar extends Toolbar {

    private TextView mTitleTextView;

    private OffsetChangedListener mOffsetChangedListener;

    /**
     * The title stays fully transparent until the bar is half collapsed.
     */
    private static final float ANIMATE_TITLE_THRESHOLD = 0.5f;

    /**
     * At alpha 0 the title is shifted this far along x; at alpha 1 the shift is zero.
     */
    private static final int TITLE_MAX_TRANSLATION_X_DP = 20;

    private final int mMaxTitleTranslationXPx;

    private int mTitleTextAppearance;

    private int mTitleTextColor;

    public AppBarToolbar(Context context) {
        this(context, null);
    }

    public AppBarToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initFromAttributes(context, attrs, defStyleAttr);
        mMaxTitleTranslationXPx = DensityUtils.dpToPx(context, TITLE_MAX_TRANSLATION_X_DP);
    }

    private void initFromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads the Toolbar title appearance given in XML or style; 0 means none. The TypedArray
        // must be recycled after use.
        final TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.Toolbar, defStyleAttr, 0);
        mTitleTextAppearance = a.getResourceId(AppResources.Styleable.Toolbar_titleTextAppearance, 0);
        a.recycle();
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        mTitleTextAppearance = resId;
        if (mTitleTextView != null) {
            mTitleTextView.setTextAppearance(context, mTitleTextAppearance);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        // Stored so the color can be applied when the title view is created later. A value of 0 is
        // treated as unset at that point.
        mTitleTextColor = color;
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(mTitleTextColor);
        }
    }

    /**
     * Sets the title shown in the Toolbar's own title view.
     *
     * @param title Title
     */
    @Override
    public void setTitle(CharSequence title) {
        // The title view is created on the first setTitle call, and any appearance or color stored
        // earlier is applied then. Toolbar's own setTitle is not called, so only this view shows
        // the title.
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(getContext());
            mTitleTextView.setSingleLine();
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);

            if (mTitleTextAppearance != 0) {
                mTitleTextView.setTextAppearance(getContext(), mTitleTextAppearance);
            }
            if (mTitleTextColor != 0) {
                mTitleTextView.setTextColor(mTitleTextColor);
            }

            addView(mTitleTextView);
        }
        mTitleTextView.setText(title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered on every attach. A single listener instance is kept and reused.
        registerToAppBar();
    }

    private void registerToAppBar() {
        final AppBarLayout appBar = findAppBarLayout();
        if (appBar != null) {
            if (mOffsetChangedListener == null) {
                mOffsetChangedListener = new OffsetChangedListener();
            }
            appBar.addOnOffsetChangedListener(mOffsetChangedListener);
        }
    }

    private AppBarLayout findAppBarLayout() {
        // Walks up the ancestors and stops at the first AppBarLayout. With none found, no fading
        // happens and the title stays at its default alpha.
        View view = (View) getParent();
        AppBarLayout appBarLayout = null;

        while (view != null) {
            if (view instanceof AppBarLayout) {
                appBarLayout = (AppBarLayout) view;
                break;
            }
            view = (View) view.getParent();
        }

        return appBarLayout;
    }

    /**
     * Listener for AppBarLayout OnOffsetChangedListener that notifies AppBarToolbar to handle its title
     * animations.
     */
    private class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // get the scroll state as float (0-1)
            float scrollState = Math.min((float) -verticalOffset / (float) appBarLayout.getTotalScrollRange(), 1.0f);
            // verticalOffset is 0 when expanded and grows more negative as the bar collapses. For
            // example, -150 with a range of 300 gives 0.5. The result is clamped to 0..1.
            scrollState = Math.max(0.0f, scrollState);

            // calculate title alpha value - everything is invisible until we reach ANIMATE_TITLE_THRESHOLD threshold
            // when it fades in completely
            float titleAlpha = (scrollState < ANIMATE_TITLE_THRESHOLD) ? 0.0f
                    : RangeUtils.mapRange(ANIMATE_TITLE_THRESHOLD, 1.0f, scrollState);

            updateTitleVisibility(titleAlpha);
        }
    }

    private void updateTitleVisibility(float alpha) {
        if (mTitleTextView != null) {
            mTitleTextView.setAlpha(alpha);
            // With alpha 0.5 and a 20dp maximum, the title sits 10dp from its final position.
            mTitleTextView.setTranslationX((1f - alpha) * mMaxTitleTranslationXPx);
        }
    }
}
