package com.avast.android.batterysaver.forcestop.accessibility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.o.AppLogger;
import com.avast.android.batterysaver.o.SystemSettingsOpener;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Task root that opens the system App Detail screen for a package during force stop and
 * finishes itself afterwards. Only the most recently sent intent (by intent code) is handled.
 */
public class ForceStopTaskRootActivity extends Activity {

    /**
     * Shared by all instances. Each start increments it, and only an intent carrying the current
     * value is handled, so older queued intents are ignored.
     */
    private static int sRequestCode = 0;
    private boolean mReturnedFromSettings;
    private boolean mSettingsLaunched;

    private boolean mCancelOnStop;
    private boolean mHideOverlayOnStop;

    /**
     * True between onStart and onStop. It decides whether hiding the overlay waits for onStop.
     */
    private boolean mInForeground;

    @Inject
    Lazy<AutomaticForceStopper> mAutomaticForceStopper;

    public static void startForPackage(Context context, String packageName) {
        Intent intent = new Intent(context, ForceStopTaskRootActivity.class);
        sRequestCode++;
        intent.putExtra("intent_code", sRequestCode);
        intent.putExtra("package", packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        // A count of -1 means no result screen is shown.
        startWithResult(context, -1, -1L, null);
    }

    public static void startWithResult(Context context, int stoppedAppsCount, long savedTotalTime, Bundle resultArgs) {
        Intent intent = new Intent(context, ForceStopTaskRootActivity.class);
        sRequestCode++;
        intent.putExtra("intent_code", sRequestCode);
        intent.putExtra("finish", true);
        // The count and saved time are sent only together with the result-screen flag.
        if (stoppedAppsCount != -1) {
            intent.putExtra("show_result_screen", true);
            intent.putExtra("stopped_apps_count", stoppedAppsCount);
            intent.putExtra("saved_total_time", savedTotalTime);
        }
        if (resultArgs != null) {
            intent.putExtra("result_arguments", resultArgs);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        Intent intent = getIntent();
        // An intent without a code reads as -1 and is never handled, because the counter is at
        // least 1 after any start.
        if (intent.getIntExtra("intent_code", -1) == sRequestCode) {
            handleIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("intent_code", -1) == sRequestCode) {
            setIntent(intent);
            // Resets per-request state so flags left over from an earlier package cannot affect
            // this one.
            mReturnedFromSettings = false;
            mSettingsLaunched = false;
            mCancelOnStop = false;
            mHideOverlayOnStop = false;
            handleIntent(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mInForeground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after opening App Detail still belongs to this launch and only sets the
        // flag. The next resume means the user came back from Settings.
        if (mReturnedFromSettings) {
            finish();
            // Set after finish() because onStop still runs after finishing, and the cancel happens
            // there.
            mCancelOnStop = true;
            Intent intent = getIntent();
            if (intent != null) {
                AppLogger.log
                        .info("ForceStopTaskRootActivity resumed with package name: " + intent.getStringExtra("package"));
            }
        } else if (mSettingsLaunched) {
            mReturnedFromSettings = true;
            mSettingsLaunched = false;
        }
    }

    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra("finish", false)) {
            if (intent.getBooleanExtra("show_result_screen", false)) {
                showResultScreen(intent.getIntExtra("stopped_apps_count", 0),
                        intent.getLongExtra("saved_total_time", 0), intent.getBundleExtra("result_arguments"));
            } else if (mInForeground) {
                mHideOverlayOnStop = true;
            } else {
                AppLogger.log.debug("Hiding overlay from ForceStopTaskRootActivity.handleIntent().");
                hideOverlay("ForceStopTaskRootActivity.handleIntent()");
            }
            finish();
        } else {
            String packageName = intent.getStringExtra("package");
            if (!TextUtils.isEmpty(packageName)) {
                AppLogger.log.debug("Starting System Settings App Detail for package: " + packageName);

                if (SystemSettingsOpener.openAppDetail(this, packageName)) {
                    // Suppresses the transition so the switch to Settings is not animated.
                    overridePendingTransition(0, 0);
                    mSettingsLaunched = true;
                    mReturnedFromSettings = false;
                } else {
                    AppLogger.log.debug("System Settings App Detail was not opened for package name: "
                            + packageName);
                    finish();
                }
            } else {
                AppLogger.log.debug("Cannot open System Settings App Detail because package name is empty.");
                finish();
            }
        }
    }

    private void hideOverlay(String sourceName) {
        // The field is null only before injection in onCreate.
        if (mAutomaticForceStopper != null) {
            mAutomaticForceStopper.get().hideOverlay(sourceName);
        }
    }

    private void cancelForceStop() {
        if (mAutomaticForceStopper != null) {
            mAutomaticForceStopper.get().cancelForceStop(ForceStopReason.BACK_BUTTON);
        }
    }

    private void showResultScreen(int stoppedAppsCount, long savedTotalTime, Bundle args) {
        AppsFeedActivity.start(this, stoppedAppsCount, savedTotalTime, "apps_stopped",
                null, args);
        AppLogger.log.debug("Starting result force stop result screen.");
    }

    @Override
    public void finish() {
        super.finish();
        AppLogger.log.debug("Finishing Force stop task.");
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();

        mInForeground = false;

        // Cancelling takes precedence over hiding the overlay. Each flag fires once and is then
        // cleared.
        if (mCancelOnStop) {
            AppLogger.log.debug("Cancelling force stop process from "
                    + ForceStopTaskRootActivity.class.getSimpleName() + " - onStop().");
            cancelForceStop();
            mCancelOnStop = false;
        } else if (mHideOverlayOnStop) {
            AppLogger.log.debug("Hiding overlay from " + ForceStopTaskRootActivity.class.getSimpleName()
                    + " - onStop().");
            hideOverlay("ForceStopTaskRootActivity.onStop()");
            mHideOverlayOnStop = false;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // Back cancels the force stop only for package requests. Finish and result intents just
        // close.
        if (!intent.getBooleanExtra("finish", false)) {
            AppLogger.log.debug("Cancelling force stop process from "
                    + ForceStopTaskRootActivity.class.getSimpleName() + " - onBackPressed().");
            cancelForceStop();
        }
        super.onBackPressed();
    }
}
