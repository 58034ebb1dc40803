package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.forcestop.assisted.CheckSettingsTimerTask;
import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.tracking.events.AccessibilityGuideCancelledTrackedEvent;
import com.avast.android.batterysaver.tracking.events.AccessibilityGuideStartedTrackedEvent;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogCancelListener;
import com.avast.android.dialogs.iface.ISimpleDialogListener;

import java.util.Timer;

import javax.inject.Inject;

/**
 * Guide screen for one enable request. A dialog offers to open Accessibility settings. While
 * settings are open, an overlay panel is shown and hidden from the settings check callbacks.
 */
public class AccessibilityGuideActivity extends BaseActivity implements AccessibilityOverlayServiceConnection.OverlayListener, CheckSettingsTimerTask.CheckSettingsListener, ISimpleDialogCancelListener, ISimpleDialogListener {

    private static String requestIdExtra = "request_id";
    private static String appsCountExtra = "apps_count";

    @Inject
    AssistedAccessibilityServiceEnabler mAccessibilityServiceEnabler;

    private int requestId;
    private AccessibilityOverlayServiceConnection overlayConnection;
    private Timer settingsTimer;
    private boolean settingsOpened;
    private boolean waitingForSettings;

    /**
     * NEW_TASK is required when ctx is not an activity, as with the enabler's injected Context.
     * CLEAR_TASK finishes whatever is already in the guide's task, so a new request replaces an
     * older guide. The replaced guide's onDestroy cancels its request unless settings were opened.
     */
    public static void start(Context ctx, int requestId, int appsCount) {
        Intent intent = new Intent(ctx, AccessibilityGuideActivity.class);
        intent.putExtra(requestIdExtra, requestId);
        intent.putExtra(appsCountExtra, appsCount);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Request ids start at 0, so -1 only means the extra is absent. There is then nothing to
        // report back, and the screen closes.
        requestId = intent.getIntExtra(requestIdExtra, -1);
        if (requestId == -1) {
            finish();
        } else {
            // An absent count (-1) or 0 shows the generic enable text. A positive count picks the
            // plural message, e.g. 3 is passed as both quantity and format argument.
            int appsCount = intent.getIntExtra(appsCountExtra, -1);
            SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.a(this, getSupportFragmentManager());
            builder.a(R.string.l_accessibility_enable_bs_dialog_title);
            builder.b(R.string.l_accessibility_enable_bs_title);

            if (appsCount > 0) {
                builder.b(getResources().getQuantityString(R.plurals.l_accessibility_enable_bs_apps, appsCount, appsCount));
                builder.c(R.string.l_accessibility_enable);
            } else {
                builder.c(R.string.l_accessibility_enable);
            }

            builder.d(R.string.l_accessibility_cancel);
            builder.c();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // waitingForSettings is set only after settings were launched, so a resume here means the
        // user came back from settings and the guide ends.
        if (waitingForSettings) {
            unbindOverlay();
            finish();
            getTracker().a(new AccessibilityGuideCancelledTrackedEvent(AccessibilityGuideCancelledTrackedEvent.Reason.BACK_FROM_SETTINGS));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopSettingsCheck();
        // Once settings were opened, the request stays pending until the enable event or the
        // scheduled timeout, so it must not be cancelled here.
        if (!settingsOpened) {
            // settings not opened => request cancelled
            mAccessibilityServiceEnabler.onRequestCancelled(requestId);
        }
    }

    @Override
    protected String getScreenName() {
        return "accessibility/guide";
    }

    // **** SimpleDialog listener begin ****

    // positive button
    @Override
    public void a(int requestCode) {
        settingsOpened = true;
        // The timeout starts only now, so time spent on the dialog does not count against
        // timeoutMillis.
        mAccessibilityServiceEnabler.scheduleTimeout(requestId);
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        showOverlay();
        startSettingsCheck();
        getTracker().a(new AccessibilityGuideStartedTrackedEvent());
        // Read only in onResume, which runs after the user returns from settings.
        waitingForSettings = true;
    }

    // negative button
    @Override
    public void b(int requestCode) {
        // Settings were never opened, so onDestroy reports the cancel to the enabler.
        finish();
        getTracker().a(new AccessibilityGuideCancelledTrackedEvent(AccessibilityGuideCancelledTrackedEvent.Reason.CANCEL_BUTTON));
    }

    // neutral button
    @Override
    public void c(int requestCode) {
    }

    // dialog cancelled
    @Override
    public void d(int requestCode) {
        finish();
        getTracker().a(new AccessibilityGuideCancelledTrackedEvent(AccessibilityGuideCancelledTrackedEvent.Reason.BACK_PRESSED));
    }

    // **** SimpleDialog listener end ****

    private void showOverlay() {
        // create connection
        overlayConnection = new AccessibilityOverlayServiceConnection(getResources(), createOverlayView(), this, 500);
        // bind to overlay service
        bindService(new Intent(this, OverlayService.class), overlayConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Synchronized because the settings check calls this from a background thread. Nulling the
     * field makes repeated calls no-ops.
     */
    private synchronized void unbindOverlay() {
        if (overlayConnection != null) {
            unbindService(overlayConnection);
            overlayConnection = null;
        }
    }

    private void startSettingsCheck() {
        stopSettingsCheck();
        settingsTimer = new Timer();
        // Runs at once and then every 200 ms. Any earlier timer is cancelled first so only one
        // check runs.
        settingsTimer.schedule(new CheckSettingsTimerTask(this, this, 100), 0, 200);
    }

    private void stopSettingsCheck() {
        if (settingsTimer != null) {
            settingsTimer.cancel();
            settingsTimer.purge();
        }
    }

    // **** OverlayListener methods begin ****

    @Override
    public void onOverlayShown() {
    }

    @Override
    public void onOverlayTouched() {
        // disconnect overlay service
        unbindOverlay();
    }

    // **** OverlayListener methods end ****


    // **** CheckSettingsListener methods (called from background thread) begin ****

    @Override
    public void onSettingsOpened() {
        // Null once the overlay was unbound, e.g. after a touch outside it.
        AccessibilityOverlayServiceConnection connection = overlayConnection;
        if (connection != null) {
            connection.setOverlayVisible(true);
        }

    }

    @Override
    public void onSettingsClosed() {
        AccessibilityOverlayServiceConnection connection = overlayConnection;
        if (connection != null) {
            connection.setOverlayVisible(false);
        }
        // The overlay is not needed after settings close, so the service binding is dropped.
        unbindOverlay();
    }

    // **** CheckSettingsListener methods (called from background thread) end ****

    private View createOverlayView() {
        // Inflated without a parent; layout params are supplied when the overlay service adds the
        // view.
        return LayoutInflater.from(this).inflate(R.layout.accessibility_guide_overlay_panel, null);
    }
}
