package com.avast.android.batterysaver.forcestop.assisted;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.forcestop.ForceStopButtonScreenHelper;
import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.util.SystemSettingsUtil;
import com.avast.android.batterysaver.util.SystemUtil;

import java.util.Timer;

import javax.inject.Inject;

/**
 * Opens an app's details screen and overlays the force-stop button while Settings is in front. The
 * check-task callbacks arrive on the Timer's thread, not the caller's.
 */
public class DefaultForceStopButtonScreenHelper implements
        ForceStopButtonScreenHelper,
        CheckSettingsTimerTask.CheckSettingsListener,
        ForceStopOverlayServiceConnection.OverlayListener {

    private Context context;
    private ForceStopOverlayServiceConnection overlayConnection;
    private Timer timer;

    @Inject
    public DefaultForceStopButtonScreenHelper(Context context) {
        this.context = context;
    }

    @Override
    public void showForPackage(String packageName) {
        SystemSettingsUtil.openAppDetails(context, packageName);
        bindOverlay();
        scheduleSettingsCheck();
    }

    /**
     * Binds to the overlay service with a new overlay connection.
     */
    private void bindOverlay() {
        // The overlay is added 500 ms after Settings is seen in the foreground.
        overlayConnection = new ForceStopOverlayServiceConnection(context.getResources(), inflateOverlayView(), this, 500);
        context.bindService(new Intent(context, OverlayService.class), overlayConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds the overlay connection from the overlay service.
     */
    private synchronized void unbindOverlay() {
        // Synchronized because both the Timer thread (on close) and the overlay's touch callback
        // reach it. The null check turns a second call into a no-op.
        if (overlayConnection != null) {
            context.unbindService(overlayConnection);
            overlayConnection = null;
        }
    }

    private void scheduleSettingsCheck() {
        cancelSettingsCheck();
        timer = new Timer();
        // 50 checks at 200 ms intervals, the first one immediately, give Settings about 10 seconds
        // to appear. After that the task reports closed and the overlay is unbound.
        timer.schedule(new CheckSettingsTimerTask(context, this, 50), 0, 200);
    }

    private void cancelSettingsCheck() {
        if (timer != null) {
            // A cancelled Timer cannot accept new tasks, which is why scheduleSettingsCheck always
            // creates a fresh one.
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    public void onOverlayShown() {
        // do nothing
    }

    @Override
    public void onOverlayTouched() {
        unbindOverlay();
    }

    @Override
    public void onSettingsOpened() {
        if (overlayConnection != null) {
            overlayConnection.setOverlayVisible(true);
        }
    }

    @Override
    public void onSettingsClosed() {
        if (overlayConnection != null) {
            overlayConnection.setOverlayVisible(false);
        }
        unbindOverlay();
    }

    private View inflateOverlayView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final int layoutResId;

        if (SystemUtil.isMiui()) {
            layoutResId = R.layout.overlay_force_stop_miui;
        } else {
            layoutResId = R.layout.overlay_force_stop;
        }

        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        return inflater.inflate(layoutResId, null);
    }
}
