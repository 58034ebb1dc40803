package com.avast.android.batterysaver.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Vertical row with a clickable header and a container below it that slides open and closed.
 * Children declared inside the row in XML end up in the expandable container.
 */
public class ExpandableRow extends LinearLayout {

    ViewGroup mInternalContainer;
    ImageView mIconImageView;
    TextView mTitle;
    TextView mSubtitle;
    View mHintIcon;
    ViewGroup mExpandableContainer;

    private Drawable mBackground;
    private Drawable mIconDrawable;
    private String mTitleText;
    private String mSubtitleText;

    private boolean mAnimating;
    private boolean mExpanded;
    private boolean mInternalViewsEnabled;

    private Set<View> mInitialChildren;
    private boolean mInflated;

    private OnClickListener mClickListener;

    public ExpandableRow(Context context) {
        this(context, null);
    }

    public ExpandableRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read first because inflateLayout applies the background, texts, icon and
     * expanded flag taken from them. The layout transition needs mExpandableContainer, so it is
     * set up after inflation.
     */
    public ExpandableRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        mInternalViewsEnabled = true;
        setupLayout();
        inflateLayout();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setupLayoutTransition();
        }
    }

    /**
     * Indices are positions in R.styleable.ExpandableRow: 0 background, 1 icon, 2 title, 3
     * subtitle, 4 expanded.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableRow, 0, 0);

        mBackground = a.getDrawable(0);
        // A string resource reference takes precedence; otherwise the literal attribute value is
        // used, which is null when the attribute is absent.
        int titleId = a.getResourceId(2, 0);
        if (titleId != 0) {
            mTitleText = context.getString(titleId);
        } else {
            mTitleText = a.getString(2);
        }
        int subtitleId = a.getResourceId(3, 0);
        if (subtitleId != 0) {
            mSubtitleText = context.getString(subtitleId);
        } else {
            mSubtitleText = a.getString(3);
        }
        mIconDrawable = a.getDrawable(1);

        // Expanded may be given as a boolean resource or as a literal; without either the row
        // starts collapsed.
        int drawableRes = a.getResourceId(4, 0);
        if (drawableRes != 0) {
            //noinspection ConstantConditions
            mExpanded = context.getResources().getBoolean(drawableRes);
        } else {
            mExpanded = a.getBoolean(4, false);
        }

        // The TypedArray must not be used after recycle, so every value is copied out above.
        a.recycle();
    }

    private void setupLayout() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void inflateLayout() {
        // Inflates the header and container into this row and binds the fields; both must happen
        // before anything below touches those views.
        inflate(getContext(), 0x7f030095, this);
        ButterKnife.bind(this);

        // The background attribute goes on mInternalContainer, not on the row itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mInternalContainer.setBackground(mBackground);
        } else {
            //noinspection deprecation
            mInternalContainer.setBackgroundDrawable(mBackground);
        }

        mInternalContainer.setClickable(true);
        mInternalContainer.setFocusable(true);
        mInternalContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during an animation are dropped entirely, including the outside listener.
                if (mAnimating) {
                    // Do nothing
                    return;
                }

                if (mExpanded) {
                    collapse();
                } else {
                    expand();
                }

                // Propagate click event
                if (mClickListener != null) {
                    // Runs after the toggle, so isExpanded() already reports the new state; the
                    // row is passed as the source.
                    mClickListener.onClick(ExpandableRow.this);
                }
            }
        });

        // Set texts
        setTitleText(mTitleText);
        setSubtitleText(mSubtitleText);

        // Set in initial state
        if (mIconDrawable != null) {
            mIconImageView.setImageDrawable(mIconDrawable);
        } else {
            mIconImageView.setVisibility(GONE);
        }
        // Starts expanded without animation when the attribute asks for it.
        if (mExpanded) {
            showExpandedImmediately();
        }

        // Get initial children
        mInitialChildren = new HashSet<View>();
        // Snapshot of the children this row created itself; onFinishInflate treats every other
        // child as content for the expandable container.
        for (int i = 0; i < getChildCount(); i++) {
            mInitialChildren.add(getChildAt(i));
        }
    }

    /**
     * Adds a default LayoutTransition unless the layout already set one, so children added or
     * removed later animate.
     */
    private void setupLayoutTransition() {
        if (mExpandableContainer.getLayoutTransition() == null) {
            LayoutTransition transition = new LayoutTransition();
            mExpandableContainer.setLayoutTransition(transition);
        }
    }

    /**
     * Runs only when the row is inflated from XML, after its XML children were added. Going
     * backward and inserting at index 0 keeps their order: with [header, A, B], B moves first
     * giving [B], then A gives [A, B]. Going backward also keeps indices valid while views are
     * removed.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Move all children to container
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!mInitialChildren.contains(child)) {
                removeView(child);
                mExpandableContainer.addView(child, 0);
            }
        }

        // From here on addView sends new children into the expandable container. A row built in
        // code never gets here, so its addView calls stay on the row.
        mInflated = true;
    }

    /**
     * The other ViewGroup addView overloads end in this one, so they follow the same routing.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mInflated) {
            mExpandableContainer.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * The listener is not attached to the row; the header click handler calls it after toggling.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Null or empty hides the title view; the previous text stays in it while hidden.
     */
    public void setTitleText(String title) {
        mTitleText = title;
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitle.setText(title);
            mTitle.setVisibility(VISIBLE);
        } else {
            mTitle.setVisibility(GONE);
        }
    }

    public void setSubtitleText(String subtitle) {
        mSubtitleText = subtitle;
        if (!TextUtils.isEmpty(mSubtitleText)) {
            mSubtitle.setText(subtitle);
            mSubtitle.setVisibility(VISIBLE);
        } else {
            mSubtitle.setVisibility(GONE);
        }
    }

    /**
     * Only icon and title follow this flag; setEnabled combines it with the row's own enabled
     * state.
     */
    public void setInternalViewsEnabled(boolean enabled) {
        mInternalViewsEnabled = enabled;
        mIconImageView.setEnabled(enabled);
        mTitle.setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIconImageView.setEnabled(enabled && mInternalViewsEnabled);
        mTitle.setEnabled(enabled && mInternalViewsEnabled);
    }

    // Expands the row, with animation when animate is true
    public void setExpanded(boolean animate) {
        // Both branches leave the row expanded; false only skips the animation.
        if (animate) {
            expand();
        } else {
            showExpandedImmediately();
        }
    }

    /**
     * The container is made visible first so the next layout pass gives it a height. A one-shot
     * layout listener then scrolls the content from its full height to 0, e.g. 120 px down to 0
     * over config_shortAnimTime, so it slides into view. mAnimating is set only once that layout
     * has run.
     */
    private void expand() {
        mExpanded = true;
        final int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Make view visible so that we can measure its height
        mExpandableContainer.setVisibility(VISIBLE);
        mExpandableContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the animation starts on the first layout pass only.
                mExpandableContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Do the animation
                mAnimating = true;
                ValueAnimator animator = ValueAnimator.ofInt(mExpandableContainer.getHeight(), 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mExpandableContainer.setScrollY((Integer) animation.getAnimatedValue());
                    }
                });
                animator.setDuration(duration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mAnimating = false;
                    }
                });
                animator.start();
            }
        });

        // Rotate hint icon
        mHintIcon.animate().rotation(180).setDuration(duration).start();
    }

    /**
     * Used for the initial and restored state: no animation, and the icon is set straight to its
     * expanded angle.
     */
    private void showExpandedImmediately() {
        mExpanded = true;
        mExpandableContainer.setVisibility(VISIBLE);
        mExpandableContainer.setScrollY(0);
        mHintIcon.setRotation(180);
    }

    /**
     * Scrolls the content from 0 to its height so it slides out. mAnimating is set immediately and
     * cleared when the animation ends.
     */
    private void collapse() {
        mExpanded = false;
        mAnimating = true;
        final int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Do the animation
        ValueAnimator animator = ValueAnimator.ofInt(0, mExpandableContainer.getHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mExpandableContainer.setScrollY((Integer) animation.getAnimatedValue());
            }
        });
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only at the end, so the content stays visible while it slides.
                mExpandableContainer.setVisibility(GONE);
                mAnimating = false;
            }
        });
        animator.start();

        // Rotate hint icon
        mHintIcon.animate().rotation(0).setDuration(duration).start();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Saves and restores only this view's own state, so the framework keeps no state for child
     * views inside the row.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    /**
     * Kept across recreation: subtitle, internal-views flag and expanded state. The title comes
     * from the attributes again.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.mSubtitle = mSubtitleText;
        ss.mInternalViewsEnabled = mInternalViewsEnabled;
        ss.mExpanded = mExpanded;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState above.
        final SavedState ss = (SavedState) state;
        setSubtitleText(ss.mSubtitle);
        setInternalViewsEnabled(ss.mInternalViewsEnabled);
        if (ss.mExpanded) {
            showExpandedImmediately();
        }
        super.onRestoreInstanceState(ss.getSuperState());
        // Reapplied last because setInternalViewsEnabled set icon and title from the flag alone,
        // ignoring the row's enabled state.
        setEnabled(isEnabled());
    }

    /**
     * Parcel layout: superclass state, subtitle string, then two ints (1 for true, 0 for false).
     * The constructor must read in the same order writeToParcel writes.
     */
    public static class SavedState extends BaseSavedState {
        String mSubtitle;
        boolean mInternalViewsEnabled;
        boolean mExpanded;

        /**
         * Constructor called from {@link ExpandableRow#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        public SavedState(Parcel in) {
            super(in);
            mSubtitle = in.readString();
            mInternalViewsEnabled = in.readInt() == 1;
            mExpanded = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(mSubtitle);
            out.writeInt(mInternalViewsEnabled ? 1 : 0);
            out.writeInt(mExpanded ? 1 : 0);
        }

        /**
         * Required by Parcelable to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
