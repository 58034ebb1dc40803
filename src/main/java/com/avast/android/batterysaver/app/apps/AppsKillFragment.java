package com.avast.android.batterysaver.app.apps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainFragment;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.AppRatingsMessage;
import com.avast.android.batterysaver.core.AppsStoppedEvent;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.forcestop.overlay.ForceStopAppsAnimationOverlay;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.stats.model.Stat;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;

/**
 * Fragment for killing apps.
 */
public class AppsKillFragment extends BaseFragment implements ForceStopAppsAnimationOverlay.ActionListener {

    /**
     * Kill callbacks carry only a package name. This map leads back to the StoppableApp and is
     * rebuilt whenever the view is created.
     */
    private final HashMap<String, StoppableApp> appsByPackage = new HashMap<>();
    @Inject
    LifecycleDispatcher mAppsStoppingCallbackHelper;
    @Inject
    StatDao mStatDao;
    @Inject
    BatteryTimeEstimator mBatteryChangeManager;
    @Inject
    BurgerEventTracker mBurgerTracker;
    @BindView(R.id.animation_overlay_view)
    ForceStopAppsAnimationOverlay mAnimationView;
    /**
     * Boxed so null can mean no pending arguments. False runs the multi-app burst, true the
     * single-app kill of apps[0].
     */
    private Boolean singleAppKill;
    /**
     * finished keeps finish() to a single run. dismissed marks the normal result path, so onStop
     * then does not call finish().
     */
    private boolean finished;
    private boolean dismissed;
    private Set<StoppableApp> stoppedApps;
    private Unbinder unbinder;
    private Bundle extras;
    private StoppableApp[] apps;

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!PendingArgs.hasArgs()) {
            // We haven't received any arguments
            finishActivity();
        } else {
            // Each take clears the holder, so a later fragment instance finds no arguments and
            // closes the activity.
            apps = PendingArgs.takeApps();
            singleAppKill = PendingArgs.takeSingleAppKill();
            // Sized for the case where every app gets stopped.
            stoppedApps = new HashSet<>(apps.length);
            // By taking the arguments we also clear them so they won't be accessible if
            // the activity is recreated by the system
            extras = PendingArgs.takeExtras();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apps_kill, container, false);
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getContext()).getComponent().inject(this);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Request drawing behind status bar
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtils.addStatusBarPadding(mAnimationView);
        }

        mAnimationView.setOnActionListener(this);

        // onViewCreated runs again when the view is recreated. Clearing first drops entries from
        // the previous run.
        appsByPackage.clear();
        Queue<String> packages = new LinkedList<>();
        if (apps != null) {
            for (StoppableApp app : apps) {
                String packageName = app.getPackageName();
                packages.add(packageName);
                appsByPackage.put(packageName, app);
            }
        }

        mAnimationView.setSavedTime(-1L);

        if (singleAppKill != null) {
            if (!singleAppKill) {
                mAnimationView.startBurst(packages, ForceStopAppsAnimationOverlay.BurstState.takeSavedState());
                // We don't want the animation to start until the view has been laid out
                mAnimationView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed on the first pre-draw so the delayed steps are scheduled only
                        // once.
                        mAnimationView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The gauge appears after 125 ms and the burst completes after 250 ms. The
                        // isAdded checks skip both if the fragment was detached during the delay.
                        mAnimationView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    mAnimationView.setBurstProgress(1f);
                                }
                            }
                        }, 250L);

                        mAnimationView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    mAnimationView.showProgressGauge();
                                }
                            }
                        }, 125L);
                        return true;
                    }
                });
            } else {
                mAnimationView.showSingleAppKill(apps[0].getPackageName());
            }
            // Runs only when arguments were present. dispatchPause in recordStats closes this
            // start.
            mAppsStoppingCallbackHelper.dispatchStart();
        }
    }

    /**
     * Each kill runs on the thread pool, so several packages can be stopped in parallel. Requests
     * after finish or detach are ignored.
     */
    private void killApp(final String packageName) {
        if (isActive()) {
            mAppsStoppingCallbackHelper.dispatchResume();
            new KillAppTask(getContext(), new KillAppTask.Callback() {
                @Override
                public void onKilled() {
                    // onKilled runs from onPostExecute on the main thread, so stoppedApps is only
                    // changed there.
                    StoppableApp app = appsByPackage.get(packageName);
                    if (app == null) {
                        LogTags.KILL.debug("App for package name is null: '" + packageName + "'");
                    }
                    stoppedApps.add(app);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, packageName);
        }
    }

    /**
     * Cancelling records stats for the apps stopped so far and asks the main screen to animate its
     * next tab change.
     */
    @Override
    public void onCancelClicked() {
        finish();
        MainFragment.setAnimateTabChange(true);
    }

    @Override
    public void onLandscape() {
    }

    @Override
    public void onBurstStarted(String packageName) {
    }

    @Override
    public void onBurstQueued(String packageName) {
    }

    @Override
    public void onAppForceStopped(String packageName, String description) {
        // The view names here each package whose burst has ended (onBurstQueued only names the
        // packages moved up from its waiting list, which skips the first ones shown).
        killApp(packageName);
    }

    @Override
    public void onAnimationFinished() {
        if (isAdded()) {
            mAnimationView.hideCancelButton();
            mAnimationView.showKillResult(new ForceStopAppsAnimationOverlay.AnimationEndCallback() {
                @Override
                public void onEnd() {
                    fadeOutAndFinish();
                }
            });
        }
    }

    private void fadeOutAndFinish() {
        // Set before the fade so the onStop caused by opening the feed activity does not run
        // finish() again.
        dismissed = true;

        recordStats();

        if (isAdded()) {
            mAnimationView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reports "apps_killed" with the app list when force stop is possible, and
                    // "apps_stopped" without it otherwise.
                    if (ForceStopAvailability.isForceStopPossible(getContext())) {
                        if (isAdded()) {
                            AppsFeedActivity.start(getActivity(), stoppedApps.size(), totalDurationMillis(stoppedApps), "apps_killed", apps, extras);
                        }
                    } else if (isAdded()) {
                        AppsFeedActivity.start(getActivity(), stoppedApps.size(), totalDurationMillis(stoppedApps), "apps_stopped", null, extras);
                    }
                    // Runs even if the fragment was detached during the fade.
                    mBatteryChangeManager.refreshEstimates();
                    finishActivity();
                }
            });
        }
    }

    /**
     * Each stopped app counts once, because the input is a Set.
     */
    private long totalDurationMillis(Set<StoppableApp> stoppedApps) {
        long totalMillis = 0;
        for (StoppableApp app : stoppedApps) {
            totalMillis += app.getEstimatedSaveTime();
        }
        return totalMillis;
    }

    /**
     * Stats are recorded and the activity closed at most once, whether this is reached through
     * cancel or onStop.
     */
    private void finish() {
        if (!finished) {
            recordStats();
            finished = true;
            finishActivity();
        }
    }

    private void recordStats() {
        // Nothing is stored or tracked when no app was stopped, but dispatchPause always runs.
        if (stoppedApps != null && stoppedApps.size() > 0) {
            long totalMillis = 0;
            for (StoppableApp app : stoppedApps) {
                if (app != null) {
                    totalMillis += app.getEstimatedSaveTime();
                }
            }
            // Stores the recording time, the number of stopped apps and their summed duration.
            Stat stat = new Stat(System.currentTimeMillis(), stoppedApps.size(), totalMillis);
            try {
                mStatDao.create(stat);
            } catch (SQLException e) {
                LogTags.KILL.error(e, "Can't write stat.");
            }

            AppsStoppedEvent event = buildEvent();
            LogTags.BURGER.info(event.toString());
            mBurgerTracker.track(event);
        }
        mAppsStoppingCallbackHelper.dispatchPause();
    }

    private AppsStoppedEvent buildEvent() {
        int totalSeconds = 0;
        int totalPercent = 0;
        AppRatingsMessage.Builder summary = AppRatingsMessage.newBuilder();
        for (StoppableApp stoppedApp : stoppedApps) {
            // Scales the fraction by 10000, i.e. hundredths of a percent: 0.1234 becomes 1234.
            int percent = Math.round(stoppedApp.getPercentage() * 10000);
            // Milliseconds are rounded to whole seconds, so 1499 ms gives 1 and 1500 ms gives 2.
            // Apps without a duration count 0.
            int seconds = stoppedApp.hasEstimatedSaveTime() ? Math.round(stoppedApp.getEstimatedSaveTime() / 1000f) : 0;
            AppRatingsMessage.AppRating.Builder appBuilder = AppRatingsMessage.AppRating.newBuilder();
            appBuilder.setPackageName(stoppedApp.getPackageName())
                    .setBasisPointDrained(percent)
                    .setSecondsSaved(seconds);
            summary.addApp(appBuilder.build());

            totalSeconds += seconds;
            totalPercent += percent;
        }
        summary.setLifeAddedTotal(totalSeconds)
                .setConsumedTotal(totalPercent);

        return new AppsStoppedEvent(summary, null);
    }

    /**
     * True while the fragment is attached and finish() has not run.
     */
    public boolean isActive() {
        return !finished && isAdded();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen before the result animation ends counts as finishing, and stats are
        // recorded once.
        if (!dismissed) {
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Enum singleton that hands arguments to the next fragment instance. Each take method returns
     * its field and clears it. Nothing is persisted, so the values are lost with the process.
     */
    public enum PendingArgs {
        INSTANCE;

        private StoppableApp[] apps;
        private Boolean singleAppKill;
        private Bundle extras;

        public static boolean hasArgs() {
            // Only apps decides whether arguments are present.
            return INSTANCE.apps != null;
        }

        @SuppressFBWarnings(value = "ME_ENUM_FIELD_SETTER",
                justification = "We actually want to change the value.")
        public static void setArgs(StoppableApp[] apps, boolean singleAppKill, Bundle extras) {
            INSTANCE.apps = apps;
            INSTANCE.singleAppKill = singleAppKill;
            INSTANCE.extras = extras;
        }

        public static StoppableApp[] takeApps() {
            StoppableApp[] apps = INSTANCE.apps;
            INSTANCE.apps = null;
            return apps;
        }

        public static Boolean takeSingleAppKill() {
            Boolean singleAppKill = INSTANCE.singleAppKill;
            INSTANCE.singleAppKill = null;
            return singleAppKill;
        }

        public static Bundle takeExtras() {
            Bundle extras = INSTANCE.extras;
            INSTANCE.extras = null;
            return extras;
        }
    }

    /**
     * killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and only affects
     * processes the system treats as background.
     */
    private static class KillAppTask extends AsyncTask<String, Void, Void> {

        private final Callback callback;
        private final ActivityManager activityManager;
        public KillAppTask(Context context, Callback callback) {
            this.callback = callback;
            this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        @Override
        protected Void doInBackground(String... params) {
            // Only the first package is used, one task per package.
            String packageName = params[0];
            LogTags.UTIL.info("Killing " + packageName);
            activityManager.killBackgroundProcesses(packageName);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Called on the main thread after the kill call returns.
            if (callback != null) {
                callback.onKilled();
            }
        }

        interface Callback {
            void onKilled();
        }
    }
}
