package com.avast.android.ui.view.list.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Horizontal title followed by an optional badge; when both do not fit, the title is narrowed so
 * the badge keeps its full width.
 */
public final class ProBadgeTextView extends LinearLayout {

    @BindView(ResourceIds.ViewIds.ui_textview_pro_title)
    TextView mTitle;

    @BindView(ResourceIds.ViewIds.ui_textview_pro_badge)
    TextView mBadge;

    public ProBadgeTextView(final Context context) {
        super(context);

        setupLayout(context);
        inflateLayout(context);
    }

    public ProBadgeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setupLayout(context);
        inflateLayout(context);
    }

    public ProBadgeTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupLayout(context);
        inflateLayout(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProBadgeTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setupLayout(context);
        inflateLayout(context);
    }

    private void setupLayout(final Context context) {
        // Baseline alignment is off, so title and badge are not lined up by their text baselines.
        setOrientation(HORIZONTAL);
        setBaselineAligned(false);
    }

    private void inflateLayout(final Context context) {
        inflate(context, ResourceIds.LayoutIds.ui_textview_pro_badge, this);
        ButterKnife.bind(this);
    }

    public void setTitle(@StringRes final int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(final CharSequence text) {
        mTitle.setText(text);
    }

    public CharSequence getTitle() {
        return mTitle.getText();
    }

    public void setBadgeText(@StringRes final int resId) {
        // Goes through the CharSequence overload so badge visibility is updated too.
        setBadgeText(getContext().getString(resId));
    }

    public void setBadgeText(final CharSequence text) {
        mBadge.setText(text);
        // GONE, not INVISIBLE, so an empty or null badge takes no width and onMeasure skips the
        // title adjustment.
        mBadge.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitleMaxLines(final Integer maxLines) {
        // Null, zero or negative means no line limit.
        if (maxLines != null && maxLines > 0) {
            mTitle.setMaxLines(maxLines);
        } else {
            mTitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mBadge.getVisibility() == VISIBLE) {
            // badge visible, it has a higher priority than title
            // so first check that the title is not too long
            mBadge.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(mBadge.getMeasuredHeight(), MeasureSpec.EXACTLY));

            final LayoutParams badgeParams = (LayoutParams) mBadge.getLayoutParams();
            // Example: a row of 300 px with an 80 px badge and 8 px margins on each side leaves
            // 204 px for the title.
            final int badgeWidth = mBadge.getMeasuredWidth() + badgeParams.leftMargin + badgeParams.rightMargin;
            final int availableTitleSpace = getMeasuredWidth() - badgeWidth;

            // setWidth fixes the title width, and it stays fixed for later measures as well.
            if (mTitle.getMeasuredWidth() > availableTitleSpace) {
                // title is too long, let's decrease its width
                mTitle.setWidth(availableTitleSpace);

                // and call super to adjust dimensions again
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // The children do not follow the parent's enabled state by themselves, so it is passed
        // down to them.
        mTitle.setEnabled(enabled);
        mBadge.setEnabled(enabled);
    }
}
