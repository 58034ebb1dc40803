package com.avast.android.batterysaver.app.cleanup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.core.BaseAnimator;
import com.avast.android.batterysaver.core.DeviceStorageManager;
import com.avast.android.batterysaver.core.EmptyAnimatorListener;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.FileSizeFormatter;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.feed.CleanupFeedActivity;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.service.CleanupService;
import com.avast.android.batterysaver.view.ProgressGaugeView;
import com.avast.android.batterysaver.view.StatsMeterView;
import com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView;

import dagger.Lazy;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Binds to CleanupService and moves the gauge and stats meter in from the caller's on-screen
 * positions. It then shows scan progress, the cleaned amount, and finally opens
 * CleanupFeedActivity and closes itself.
 */
public final class CleanupFragment extends BaseFragment implements CleanupService.CleanupListener {

    public static final String ARG_SAFE_CLEAN_GAUGE_LOCATION = "safe_clean_gauge_location";
    public static final String ARG_SAFE_CLEAN_STATS_METER_LOCATION = "safe_clean_stats_meter_location";
    public static final String ARG_SAFE_CLEAN_RESULT_ARGS = "safe_clean_result_arguments";

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    Lazy<FacebookTracker> mFacebookTracker;

    @BindView(R.id.fragment_cleanup_gauge) AnimatedGaugeView mGaugeView;
    @BindView(R.id.fragment_cleanup_cancel) View mCancel;
    @BindView(R.id.fragment_cleanup_stats_meter) StatsMeterView mStatsMeterView;
    @BindView(R.id.fragment_cleanup_progress_gauge) ProgressGaugeView mProgressGaugeView;
    @BindView(R.id.fragment_cleanup_analyzing_label) TextView mAnalyzingLabel;
    @BindView(R.id.fragment_cleanup_done_label) TextView mDoneLabel;
    @BindView(R.id.fragment_cleanup_cleaned_size_label) TextView mCleanedSizeLabel;
    @BindView(R.id.cleaner_checkmark) ImageView mCleanupResultImage;
    @BindViews({R.id.fragment_cleanup_gauge, R.id.fragment_cleanup_cancel, R.id.fragment_cleanup_stats_meter})
    List<View> mViewsToFadeIn;

    private Unbinder unbinder;

    private CleanupService.CleanupBinder serviceBinder;

    private boolean serviceBound;

    private long bytesToClean;

    private boolean finished;

    private static final int STATE_INDETERMINATE = 1;
    private static final int STATE_DETERMINATE = 2;
    private int progressState;

    // Remembers to open the cleanup feed on the next start
    private boolean showFeedOnStart;

    private int[] gaugeLocation;
    private int[] statsMeterLocation;

    private Bundle resultArguments;

    private boolean animationFinished;

    private Set<String> pendingKeys;
    private DeviceStorageManager storageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingKeys = new HashSet<>();
        storageInfo = new DeviceStorageManager(getActivity());
        if (savedInstanceState != null) {
            if (savedInstanceState.get("saved_bytes_to_clean") instanceof Long) {
                bytesToClean = savedInstanceState.getLong("saved_bytes_to_clean");
            }
            if (savedInstanceState.get("saved_show_feed_on_start") instanceof Boolean) {
                showFeedOnStart = savedInstanceState.getBoolean("saved_show_feed_on_start");
            }
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(ARG_SAFE_CLEAN_GAUGE_LOCATION)) {
                gaugeLocation = arguments.getIntArray(ARG_SAFE_CLEAN_GAUGE_LOCATION);
            }
            if (arguments.containsKey(ARG_SAFE_CLEAN_STATS_METER_LOCATION)) {
                statsMeterLocation = arguments.getIntArray(ARG_SAFE_CLEAN_STATS_METER_LOCATION);
            }
            if (arguments.containsKey(ARG_SAFE_CLEAN_RESULT_ARGS)) {
                resultArguments = arguments.getBundle(ARG_SAFE_CLEAN_RESULT_ARGS);
            }
        }
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cleanup, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // -1 matches neither STATE_ constant, so the first showAnalyzing or showProgressComplete
        // call always runs its body.
        progressState = -1;
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceBinder != null && isAdded()) {
                    serviceBinder.stopCleanup();
                    finishActivity();
                }
            }
        });

        // Can't show the correct state before binding to the service, instead show the clean state
        resetStatsMeter();
        // animationFinished lives on the fragment, not the view. A recreated view with the flag
        // already set skips the move animation.
        if (!animationFinished) {
            mGaugeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on first call so the move runs once. Window positions are only valid
                    // after this first layout pass.
                    mGaugeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // Check for positions
                    if (!animationFinished && gaugeLocation != null && statsMeterLocation != null) {
                        int[] gaugeCurrentLocation = new int[2];
                        mGaugeView.getLocationInWindow(gaugeCurrentLocation);
                        int[] statsMeterCurrentLocation = new int[2];
                        mStatsMeterView.getLocationInWindow(statsMeterCurrentLocation);

                        // Deltas place each view back where the caller drew it. Caller gauge at
                        // (100, 400) and current at (100, 250) give translation (0, 150), which
                        // then animates to 0.
                        float gaugeDeltaX = gaugeLocation[0] - gaugeCurrentLocation[0];
                        float gaugeDeltaY = gaugeLocation[1] - gaugeCurrentLocation[1];
                        float statsMeterDeltaX = statsMeterLocation[0] - statsMeterCurrentLocation[0];
                        float statsMeterDeltaY = statsMeterLocation[1] - statsMeterCurrentLocation[1];

                        mGaugeView.setTranslationX(gaugeDeltaX);
                        mGaugeView.setTranslationY(gaugeDeltaY);
                        mStatsMeterView.setTranslationX(statsMeterDeltaX);
                        mStatsMeterView.setTranslationY(statsMeterDeltaY);

                        // Start animations
                        mGaugeView.animate()
                                .translationX(0)
                                .translationY(0)
                                .setDuration(250)
                                .setInterpolator(new AccelerateDecelerateInterpolator());

                        mStatsMeterView.animate()
                                .translationX(0)
                                .translationY(0)
                                .setDuration(250)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        animationFinished = true;
                                        registerCallback();
                                    }
                                });

                        for (View v : mViewsToFadeIn) {
                            v.setAlpha(0);
                            v.animate().alpha(1).setDuration(250);
                        }
                    } else {
                        // Without both caller positions nothing moves, and the flag is set at
                        // once. The listener is attached now if the binder is already here,
                        // otherwise onServiceConnected attaches it as soon as the binder arrives.
                        animationFinished = true;
                        registerCallback();
                    }
                }
            });
        } else {
            animationFinished = true;
        }
    }

    private void registerCallback() {
        if (serviceBinder != null) {
            serviceBinder.attachListener(this);
        }
    }

    private void resetStatsMeter() {
        mStatsMeterView.updateStorageText();
    }

    @Override
    public void onStart() {
        super.onStart();

        // finished closes the screen, and a pending feed is opened once. Otherwise the service is
        // bound again.
        if (finished) {
            finishCleanup();
        } else if (showFeedOnStart) {
            openFeed();
            showFeedOnStart = false;
        } else {
            bindCleanupService();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the foreground mid-cleanup cancels the work and closes the screen. Setting
        // finished first keeps this from running twice.
        if (!finished && serviceBinder != null) {
            finished = true;
            serviceBinder.stopCleanup();
            finishCleanup();
        }

        unbindCleanupService();
    }

    private void bindCleanupService() {
        Intent intent = new Intent(getActivity(), CleanupService.class);
        // serviceBound holds bindService's result. unbindCleanupService acts only when it is true.
        serviceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindCleanupService() {
        if (serviceBound) {
            if (serviceBinder != null) {
                serviceBinder = null;
            }
            // After unbinding, the binder reference is set to null and the bound flag is
            // cleared. The connection is kept so the service can be bound again on start.
            if (serviceConnection != null && isAdded()) {
                getActivity().unbindService(serviceConnection);
                serviceBound = false;
                serviceBinder = null;
            }
        }
    }

    private void showAnalyzing() {
        // Repeated scan-start callbacks do nothing once the indeterminate state is shown.
        if (progressState == STATE_INDETERMINATE) {
            return;
        }

        progressState = STATE_INDETERMINATE;

        // The stats meter is unflipped and made unclickable for the scan. It becomes clickable
        // again when the segment animation ends.
        if (mStatsMeterView.getFlipMode() != 0) {
            mStatsMeterView.unflip();
        }
        mStatsMeterView.setClickable(false);

        mGaugeView.setMode(1);
        mGaugeView.setProgress(0);
        mGaugeView.setMaxValue(100);

        mAnalyzingLabel.setVisibility(View.VISIBLE);
    }

    private void showProgressComplete() {
        // Runs once per determinate transition. A second scan-finished callback leaves the gauge
        // untouched.
        if (progressState == STATE_DETERMINATE) {
            return;
        }

        progressState = STATE_DETERMINATE;

        mGaugeView.setProgress(100);
        setupGauge();
    }

    // Fade out gauges
    private void fadeOutGauges() {
        ValueAnimator progressAlphaAnimation = ValueAnimator.ofFloat(1.0f, 0.0f);
        progressAlphaAnimation.setDuration(500);
        progressAlphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The 500 ms animation can outlive the view. Every frame re-checks that the
                // fragment is added and the views are bound.
                if (isAdded() && mGaugeView != null && mStatsMeterView != null) {
                    float alpha = (Float) animation.getAnimatedValue();
                    mGaugeView.setAlpha(alpha);
                    mStatsMeterView.setAlpha(alpha);
                }
            }
        });
        progressAlphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAdded() && mGaugeView != null && mStatsMeterView != null) {
                    mGaugeView.setVisibility(View.GONE);
                    mStatsMeterView.setVisibility(View.GONE);
                }
            }
        });
        progressAlphaAnimation.start();
        // Saved in onSaveInstanceState. onStart opens the feed instead of rebinding if the
        // fragment restarts after cleaning began.
        showFeedOnStart = true;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder is ignored, leaving serviceBinder unset. Cancel clicks then do
            // nothing.
            if (service != null) {
                LogTags.CLEANUP.debug("CleanupService connected.");

                CleanupFragment.this.serviceBinder = (CleanupService.CleanupBinder) service;
                // If the move animation is still running, attaching waits for its onAnimationEnd.
                if (animationFinished) {
                    registerCallback();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogTags.CLEANUP.debug("CleanupService disconnected.");
        }
    };

    @Override
    public void onScanStarted() {
        // Service callbacks can arrive after detach, so each UI update checks isAdded.
        if (isAdded()) {
            showAnalyzing();
        }
    }

    @Override
    public void onScanProgress(int progress) {
        if (isAdded()) {
            mGaugeView.setProgress(progress);
        }
    }

    @Override
    public void onScanFinished() {
        if (isAdded()) {
            showProgressComplete();
        }
    }

    @Override
    public void onCleanStarted() {
        fadeOutGauges();
    }

    @Override
    public void onCleanProgress(int progress) {

    }

    @Override
    public void onCleanFinished(long cleanedBytes) {
        if (isAdded()) {
            LogTags.CLEANUP.debug("Cleaning finished.");
            bytesToClean = cleanedBytes;
            // Zero or negative cleaned bytes show the device-is-clean message in the analyzing
            // label instead of a size.
            if (bytesToClean <= 0) {
                mAnalyzingLabel.setText(R.string.cleanup_device_is_clean);
            } else {
                mAnalyzingLabel.setVisibility(View.INVISIBLE);
                mDoneLabel.setVisibility(View.VISIBLE);
                mCleanedSizeLabel.setVisibility(View.VISIBLE);
                // The amount is split into number and unit by FileSizeFormatter and placed in the
                // localized format string.
                mCleanedSizeLabel.setText(getString(R.string.cleanup_successfully_cleaned_amount,
                        FileSizeFormatter.formatNumber(bytesToClean),
                        FileSizeFormatter.getUnit(bytesToClean)));
            }
            mCancel.setVisibility(View.INVISIBLE);
            // finished makes onStop skip the cancel, and makes a later onStart close the screen.
            finished = true;
            showResult();

        }
    }

    public void showResult() {
        mGaugeView.setVisibility(View.GONE);
        mStatsMeterView.setVisibility(View.GONE);
        mCleanupResultImage.setVisibility(View.VISIBLE);
        mProgressGaugeView.setVisibility(View.VISIBLE);

        mCleanupResultImage.setAlpha(0.0f);
        mCleanupResultImage.setScaleX(0.5f);
        mCleanupResultImage.setScaleY(0.5f);

        mProgressGaugeView.animate().scaleX(0.5f).scaleY(0.5f).alpha(0.0f);
        mCleanupResultImage.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isAdded()) {
                            // The result stays visible for 1500 ms before the feed opens. isAdded
                            // is checked again because the fragment may detach during the delay.
                            mCleanupResultImage.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        openFeed();
                                    }
                                }
                            }, 1500);
                        }
                    }
                });
    }

    private void setupGauge() {
        mGaugeView.setMode(0);
        if (mGaugeView.getMode() != 2) {
            mGaugeView.setMode(2);
        }
        mGaugeView.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationAdded(BaseAnimator animator) {
                // Do nothing.
            }

            @Override
            public void onAnimationRemoved(BaseAnimator animator) {
                // The listener removes itself after the first animation it sees removed.
                if (isAdded()) {
                    mGaugeView.removeListener(this);
                }
            }
        });
        mGaugeView.setUsedSpacePercentage(storageInfo.getUsedPercent());
        animateGauge();
    }

    private void animateGauge() {
        int colorFrom = ResourcesUtils.getColorCompat(getResources(), R.color.dgaue_segment_safeclen_color);
        // Both colours come from the same resource, so segments animate with no colour change.
        int colorTo = ResourcesUtils.getColorCompat(getResources(), R.color.dgaue_segment_safeclen_color);
        mGaugeView.addSegment(1, 10, colorFrom, colorTo, true, false, new EmptyAnimatorListener() {
            @Override
            public void onAnimationRemoved(BaseAnimator animator) {
                if (isAdded()) {
                    // Tapping the stats meter is re-enabled only after the segment animation
                    // completes.
                    mStatsMeterView.setClickable(true);
                }
            }
        });
    }

    private void openFeed() {
        // The feed receives the cleaned byte count and the caller's result arguments, and this
        // screen then finishes.
        CleanupFeedActivity.start(getActivity(), bytesToClean, resultArguments);
        finishCleanup();
    }

    @Override
    public boolean handlesBackPress() {
        // Back is always consumed. The screen closes without a transition, and any running cleanup
        // is cancelled by onStop.
        finishCleanup();
        return true;
    }

    private void finishCleanup() {
        getActivity().overridePendingTransition(0, 0);
        finishActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Gauge animations are stopped while the views are still bound, before unbinding clears
        // them.
        mGaugeView.setMode(0);
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate. Both are restored only when the stored
        // type matches.
        outState.putLong("saved_bytes_to_clean", bytesToClean);
        outState.putBoolean("saved_show_feed_on_start", showFeedOnStart);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getScreenName() {
        return "cleanup_safe_clean";
    }

    /**
     * Creates arguments bundle from all the provided arguments. Provide null if any is missing.
     *
     * @param gaugeLocation      The gauge location [x,y] on the screen
     * @param statsMeterLocation The stats meter location [x,y] on the screen
     * @param resultArguments    The result activity arguments
     * @return The bundle with arguments
     */
    public static Bundle newArguments(@Size(2) int[] gaugeLocation, @Size(2) int[] statsMeterLocation, @Nullable Bundle resultArguments) {
        // Only non-null values are stored. onCreate checks with containsKey, so a missing location
        // leaves its field null and skips the move animation.
        Bundle arguments = new Bundle();

        if (gaugeLocation != null) {
            arguments.putIntArray(ARG_SAFE_CLEAN_GAUGE_LOCATION, gaugeLocation);
        }

        if (statsMeterLocation != null) {
            arguments.putIntArray(ARG_SAFE_CLEAN_STATS_METER_LOCATION, statsMeterLocation);
        }

        if (resultArguments != null) {
            arguments.putBundle(ARG_SAFE_CLEAN_RESULT_ARGS, resultArguments);
        }

        return arguments;
    }
}
