package com.avast.android.batterysaver.forcestop.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.batterysaver.util.UiUtils;
import com.avast.android.batterysaver.util.ViewAnimations;
import com.avast.android.batterysaver.view.IndeterminateProgressView;
import com.avast.android.batterysaver.view.ProgressGaugeView;
import com.avast.android.batterysaver.view.TaskKillerAnimationView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

/**
 * Full-screen overlay that plays the force-stop animation and passes every burst callback on to
 * the ActionListener, if one is set.
 */
public class ForceStopAppsAnimationOverlay extends RelativeLayout implements TaskKillerAnimationView.BurstAnimationListener {

    public interface ActionListener extends TaskKillerAnimationView.BurstAnimationListener{
        void onCancelClicked();

        void onLandscape();
    }

    public interface AnimationEndCallback {
        void onEnd();
    }

    @BindView(R.id.stop_apps_overlay_cancel)
    ImageView mCancelButton;
    @BindView(R.id.stop_apps_overlay_task_killer_animation_view)
    TaskKillerAnimationView mTaskKillerAnimationView;
    @BindView(R.id.stop_apps_overlay_indeterminate_progress_view)
    IndeterminateProgressView mIndeterminateProgressView;
    @BindView(R.id.stop_apps_overlay_progress_view)
    ProgressGaugeView mProgressGaugeView;
    @BindView(R.id.stop_apps_overlay_added_time)
    TextView mAddedTime;
    @BindView(R.id.stop_apps_overlay_added_time_label)
    TextView mAddedTimeLabel;
    @BindView(R.id.shop_apps_overlay_kill_result_image)
    ImageView mKillResultImage;
    @BindView(R.id.stop_apps_overlay_label)
    TextView mLabel;
    @BindView(R.id.stop_apps_overlay_sub_label)
    TextView mSubLabel;

    @BindViews({R.id.stop_apps_overlay_added_time, R.id.stop_apps_overlay_added_time_label, R.id.stop_apps_overlay_label, R.id.stop_apps_overlay_sub_label, R.id.stop_apps_overlay_cancel})
    List<View> mViewsToFadeIn;
    @BindViews({R.id.stop_apps_overlay_task_killer_animation_view, R.id.stop_apps_overlay_indeterminate_progress_view, R.id.stop_apps_overlay_progress_view,
            R.id.stop_apps_overlay_added_time, R.id.stop_apps_overlay_added_time_label, R.id.shop_apps_overlay_kill_result_image, R.id.stop_apps_overlay_label, R.id.stop_apps_overlay_sub_label})
    List<View> mViewsToHideInDebug;

    @Inject
    TimeFormatter mTimeUtil;
    @Inject
    DevSettings mDevSettings;

    private ActionListener actionListener;

    /**
     * Set only by showSingleAppKill. It is cleared when it runs or when cancel removes it, so a
     * non-null value means the delayed finish has not fired yet.
     */
    private Runnable pendingFinish;
    private AnimationEndCallback afterKillCallback;

    /**
     * The gauge counts down: it starts at burstTotal and is animated to burstTotal - burstDone
     * after each finished burst.
     */
    private int burstTotal;
    private int burstDone;
    /**
     * Set by setBurstProgress, so cancel only asks the animation view to stop after a burst has
     * actually been started.
     */
    private boolean burstPending;

    private boolean statusBarOffsetEnabled;
    private boolean showDebugViews;

    public ForceStopAppsAnimationOverlay(Context context) {
        this(context, null);
    }

    public ForceStopAppsAnimationOverlay(Context context, boolean devOnly) {
        this(context, null, devOnly);
    }

    public ForceStopAppsAnimationOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForceStopAppsAnimationOverlay(Context context, AttributeSet attrs, boolean devOnly) {
        this(context, attrs, 0, devOnly);
    }

    public ForceStopAppsAnimationOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    public ForceStopAppsAnimationOverlay(Context context, AttributeSet attrs, int defStyleAttr, boolean devOnly) {
        super(context, attrs, defStyleAttr);
        // Must run before the next line, which reads mDevSettings.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
        // False only when devOnly is requested and the dev setting is off. In that case the
        // animated views stay invisible.
        showDebugViews = !devOnly || mDevSettings.isForceStoppingOverlayEnabled();
        setClipChildren(false);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_force_stop_apps_animation_overlay, this);
        ButterKnife.bind(this);

        mTaskKillerAnimationView.setBurstAnimationListener(this);
        mCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drop the delayed single-app finish, so cancel is not followed by the finished
                // and force-stopped callbacks.
                if (pendingFinish != null) {
                    mIndeterminateProgressView.removeCallbacks(pendingFinish);
                    pendingFinish = null;
                }

                fadeOutChildren(new AnimationEndCallback() {
                    @Override
                    public void onEnd() {
                        if (actionListener != null) {
                            actionListener.onCancelClicked();
                        }
                    }
                });

                if (burstPending) {
                    mTaskKillerAnimationView.requestStop();
                    burstPending = false;
                }
            }
        });

        TypedValue typedValue = new TypedValue();
        // Set selectableItemBackground as background
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        mCancelButton.setBackgroundResource(typedValue.resourceId);

        // Replaces the theme background set just above.
        if (!showDebugViews) {
            mCancelButton.setBackgroundColor(Color.BLACK);

            for (View view : mViewsToHideInDebug) {
                view.setVisibility(INVISIBLE);
            }
        }

        // One-shot listener. It is removed first so later layouts don't restart the entry
        // animation.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Coordinates are consumed by takeX/takeY, so only the first overlay laid out
                // after setCoordinates flies in from them.
                if (BurstState.isReady()) {
                    int topOffset = statusBarOffsetEnabled ? StatusBarUtils.getStatusBarHeight(getContext()) : 0;

                    final int[] location = new int[2];
                    mTaskKillerAnimationView.getLocationInWindow(location);

                    // Example: burst origin x=100 and view x=40 give translationX 60, which
                    // animates back to 0 over 250 ms. y also subtracts the status bar height when
                    // the offset is enabled.
                    final int xOffset = BurstState.takeX() - location[0];
                    final int yOffset = BurstState.takeY() - location[1] - topOffset;

                    mTaskKillerAnimationView.setTranslationX(xOffset);
                    mTaskKillerAnimationView.setTranslationY(yOffset);
                    mTaskKillerAnimationView.animate()
                            .translationX(0)
                            .translationY(0)
                            .setDuration(250)
                            .setInterpolator(new AccelerateDecelerateInterpolator());

                    for (View view : mViewsToFadeIn) {
                        view.setAlpha(0);
                        view.animate().alpha(1).setDuration(250);
                    }
                }
            }
        });
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Max and progress both start at the queue size, so the gauge begins full.
     */
    public void startBurst(Queue<String> queue, TaskKillerAnimationView.SavedState savedState) {
        mTaskKillerAnimationView.setQueueWithState(queue, savedState);

        burstTotal = queue.size();
        burstDone = 0;

        mProgressGaugeView.setMaxValue(burstTotal);
        mProgressGaugeView.setProgress(burstTotal);
    }

    public void showProgressGauge() {
        mProgressGaugeView.setVisibility(showDebugViews ? VISIBLE : INVISIBLE);

        mProgressGaugeView.setAlpha(0f);
        mProgressGaugeView.setScaleX(0.5f);
        mProgressGaugeView.setScaleY(0.5f);
        mProgressGaugeView.animate().alpha(1f).scaleX(1f).scaleY(1f);
    }

    /**
     * Fakes a one-app burst. Queued and started are reported at once, and the real finish
     * follows 3000 ms later unless cancel removes it first.
     */
    public void showSingleAppKill(final String packageName) {
        mTaskKillerAnimationView.setVisibility(View.GONE);
        mIndeterminateProgressView.setVisibility(showDebugViews ? VISIBLE : INVISIBLE);
        mIndeterminateProgressView.setImageDrawable(mTaskKillerAnimationView.loadIcon(packageName));

        onBurstQueued(packageName);
        onBurstStarted(packageName);
        burstTotal = 1;

        pendingFinish = new Runnable() {
            @Override
            public void run() {
                pendingFinish = null;

                onAnimationFinished();
                // No app name is known here, so null is passed.
                onAppForceStopped(packageName, null);

                if (afterKillCallback != null) {
                    fadeOutChildren(afterKillCallback);
                }
            }
        };
        mIndeterminateProgressView.postDelayed(pendingFinish, 3000L);
    }

    public void setBurstProgress(float burstProgress) {
        mTaskKillerAnimationView.startAnimation(burstProgress);
        burstPending = true;
    }

    public void setBurstAppName(String appName) {
        // Ignored once the view is hidden, e.g. after showSingleAppKill (GONE) or showKillResult
        // (INVISIBLE).
        if (mTaskKillerAnimationView.getVisibility() == VISIBLE) {
            mTaskKillerAnimationView.burstPackage(appName);
        }
    }

    public void setSavedTime(long millis) {
        // A negative value hides both time views instead of formatting it.
        if (millis >= 0) {
            mAddedTime.setVisibility(showDebugViews ? VISIBLE : INVISIBLE);
            mAddedTimeLabel.setVisibility(showDebugViews ? VISIBLE : INVISIBLE);

            String formattedTime = mTimeUtil.formatClock(millis, TimeFormatter.TimeStyle.SUPER_SHORT);
            mAddedTime.setText(UiUtils.scaleUpDigits(formattedTime));
        } else {
            mAddedTime.setVisibility(INVISIBLE);
            mAddedTimeLabel.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape is reported. Switching back to portrait gives no callback.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (actionListener != null) {
                actionListener.onLandscape();
            }
        }
    }

    @Override
    public void onBurstQueued(String packageName) {
        if (actionListener != null) {
            actionListener.onBurstQueued(packageName);
        }
    }

    @Override
    public void onBurstStarted(String packageName) {
        if (actionListener != null) {
            actionListener.onBurstStarted(packageName);
        }
        // Example: burstTotal 5, after the second finish the gauge animates to 3.
        burstDone++;

        // A failing gauge animation is only logged. The listener has already been notified above.
        try {
            mProgressGaugeView.animateProgress(burstTotal - burstDone, 3000);
        } catch (IndexOutOfBoundsException e) {
            LogTags.FORCE_STOP.error(e, "Burst animation failed.");
        }
    }

    @Override
    public void onAppForceStopped(String packageName, String appName) {
        if (actionListener != null) {
            actionListener.onAppForceStopped(packageName, appName);
        }
    }

    @Override
    public void onAnimationFinished() {
        if (actionListener != null) {
            actionListener.onAnimationFinished();
        }
    }

    public void setStatusBarOffset(boolean status) {
        statusBarOffsetEnabled = status;
    }

    /**
     * Fades every direct child to alpha 0. The callback must not be null.
     */
    public void fadeOutChildren(final AnimationEndCallback callback) {
        ViewPropertyAnimator animator = null;
        // All fades start together with the same settings. Only the last child's animator gets the
        // end listener, and it stands in for all of them.
        for (int i = 0; i < getChildCount(); i++) {
            animator = getChildAt(i).animate().alpha(0f);
        }

        if (animator != null) {
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onEnd();
                }
            });
        } else {
            // With no children, the callback runs at once.
            callback.onEnd();
        }
    }

    /**
     * The callback may be null. Otherwise it runs 500 ms after the result image has scaled in.
     */
    public void showKillResult(final AnimationEndCallback callback) {
        mKillResultImage.setVisibility(showDebugViews ? VISIBLE : INVISIBLE);
        mTaskKillerAnimationView.setVisibility(INVISIBLE);

        mKillResultImage.setAlpha(0f);
        mKillResultImage.setScaleX(0.5f);
        mKillResultImage.setScaleY(0.5f);

        mProgressGaugeView.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f);
        ViewPropertyAnimator animator = mKillResultImage.animate().scaleX(1f).scaleY(1f).alpha(1f);
        if (callback != null) {
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mKillResultImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onEnd();
                        }
                    }, 500L);
                }
            });
        }

        ViewAnimations.crossfadeText(mLabel, getResources().getString(R.string.apps_stopping_label_finished), getResources().getInteger(android.R.integer.config_shortAnimTime));
        // burstDone is both the plural quantity and the format argument.
        ViewAnimations.crossfadeText(mSubLabel, getResources().getQuantityString(R.plurals.apps_stopping_sub_label_finished, burstDone, burstDone), getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    public void hideCancelButton() {
        mCancelButton.setVisibility(INVISIBLE);
    }

    /**
     * Process-wide single instance that hands the burst origin and saved animation state to the
     * next overlay. The take methods return the value and clear it, so each value is used only
     * once.
     */
    public enum BurstState {
        INSTANCE;

        private Integer burstX;
        private Integer burstY;
        private TaskKillerAnimationView.SavedState savedState;

        public static boolean isReady() {
            return INSTANCE.burstX != null && INSTANCE.burstY != null;
        }

        @SuppressFBWarnings(value = "ME_ENUM_FIELD_SETTER", justification = "We actually want to change the value.")
        public static void setCoordinates(int itemLeft, int itemTop, int itemRight, int itemBottom) {
            INSTANCE.burstX = itemLeft;
            INSTANCE.burstY = itemTop;
        }

        /**
         * Unboxes the stored value, so it throws NullPointerException unless isReady() is true.
         * Call it only after checking.
         */
        public static Integer takeX() {
            int res = INSTANCE.burstX;
            INSTANCE.burstX = null;
            return res;
        }

        public static Integer takeY() {
            int res = INSTANCE.burstY;
            INSTANCE.burstY = null;
            return res;
        }

        @SuppressFBWarnings(value = "ME_ENUM_FIELD_SETTER", justification = "We actually want to change the value.")
        public static void setSavedState(TaskKillerAnimationView.SavedState state) {
            INSTANCE.savedState = state;
        }

        public static TaskKillerAnimationView.SavedState takeSavedState() {
            TaskKillerAnimationView.SavedState res = INSTANCE.savedState;
            INSTANCE.savedState = null;
            return res;
        }
    }
}
