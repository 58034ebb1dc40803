package com.avast.android.batterysaver.forcestop.assisted;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.util.SystemUtil;

/**
 * Adds the view near the force-stop button after a delay, once the binder is connected and the
 * overlay has been asked to be visible. It removes the view on the first touch outside it.
 */
public class ForceStopOverlayServiceConnection implements ServiceConnection, View.OnTouchListener {

    private OverlayService.OverlayServiceBinder overlayBinder;
    private Resources resources;
    private boolean overlayVisible;
    private View view;
    private boolean overlayAdded;
    private OverlayListener listener;
    private int delay = 0;
    /**
     * Tied to the looper of the constructing thread. The overlay is added there even when
     * setOverlayVisible is called from a Timer thread, and construction needs a thread that has a
     * looper.
     */
    private Handler handler = new Handler();

    public ForceStopOverlayServiceConnection(Resources resources, View view, OverlayListener listener, int delay) {
        this.resources = resources;
        this.view = view;
        this.view.setOnTouchListener(this);
        this.listener = listener;
        this.delay = delay;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            overlayBinder = (OverlayService.OverlayServiceBinder) service;
            if (overlayVisible) {
                scheduleOverlay();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        overlayBinder = null;
    }

    public void setOverlayVisible(boolean vis) {
        overlayVisible = vis;
        if (overlayBinder != null && overlayVisible) {
            scheduleOverlay();
        }
    }

    private void scheduleOverlay() {
        if (view != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked after the delay. Hiding within the delay skips the add, and
                    // overlayAdded stops repeated posts from adding the view twice.
                    if (overlayVisible && !overlayAdded) {

                        // get overlay position from Resources based on device type
                        final int xOffset;
                        final int yOffset;
                        final int gravity;

                        xOffset = resources.getDimensionPixelSize(R.dimen.overlay_x_offset_force_stop_button);

                        // MIUI anchors the overlay bottom-left and every other device top-left.
                        // HTC devices get their own y offset.
                        if (SystemUtil.isMiui()) {
                            yOffset = resources.getDimensionPixelSize(R.dimen.overlay_y_offset_force_stop_button_miui);
                            gravity = Gravity.BOTTOM | Gravity.LEFT;
                        } else {
                            if (isHtcDevice()) {
                                yOffset = resources.getDimensionPixelSize(R.dimen.overlay_y_offset_connection_error_htc);
                            } else {
                                yOffset = resources.getDimensionPixelSize(R.dimen.overlay_y_offset_connection_error);
                            }
                            gravity = Gravity.TOP | Gravity.LEFT;
                        }

                        overlayBinder.addOverlay(view, null, xOffset, yOffset, gravity, 0.95f, false);

                        if (listener != null) {
                            listener.onOverlayShown();
                        }

                        overlayAdded = true;
                    }
                }
            }, delay);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only to touches outside the overlay. Detaching the listener first makes the
        // removal run once, and returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            view.setOnTouchListener(null);
            overlayBinder.removeOverlay(view);
            if (listener != null) {
                listener.onOverlayTouched();
            }
        }
        return false;
    }

    /**
     * Requires API 16 or later, and the manufacturer match is a case-insensitive substring check.
     */
    private static boolean isHtcDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.MANUFACTURER.toLowerCase().contains("htc");
    }

    public interface OverlayListener {
        public void onOverlayShown();

        public void onOverlayTouched();
    }
}
