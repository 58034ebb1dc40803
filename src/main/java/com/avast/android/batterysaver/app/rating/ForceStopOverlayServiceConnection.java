/*
 * Shows an overlay at an anchor view through a bound overlay service once both the binder has
 * arrived and showing was requested; whichever comes second schedules the delayed add. The posted
 * runnable reads this object's package-visible fields, and overlayShown prevents a repeat add. A
 * touch outside the anchor's window removes the overlay and notifies the listener.
 */
package com.avast.android.batterysaver.app.rating;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;

import com.avast.android.batterysaver.overlay.OverlayService$OverlayServiceBinder;

public class ForceStopOverlayServiceConnection implements ServiceConnection, View.OnTouchListener {

    private int delayMillis = 0;

    View anchorView;
    boolean shouldShow;

    Resources resources;
    OverlayService$OverlayServiceBinder overlayBinder;
    boolean overlayShown;

    ForceStopOverlayServiceConnection$OverlayListener listener;

    /**
     * Tied to the looper of the thread that builds this object, which must have one; posted
     * runnables run on that thread one at a time.
     */
    private Handler handler = new Handler();

    public ForceStopOverlayServiceConnection(Resources res, View anchorView, ForceStopOverlayServiceConnection$OverlayListener listener,
                                             int delayMillis) {
        this.resources = res;
        this.anchorView = anchorView;
        // Registered at once so outside touches reach onTouch even before the overlay is added.
        this.anchorView.setOnTouchListener(this);

        this.listener = listener;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            // The service must return an OverlayService binder; any other binder type makes this
            // cast throw ClassCastException.
            overlayBinder = (OverlayService$OverlayServiceBinder) service;

            if (shouldShow) {
                scheduleOverlay();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the binder is cleared; overlayShown keeps its value, so a reconnect schedules a
        // runnable that adds nothing if the overlay was already shown.
        overlayBinder = null;
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;

        // Without a binder, the request waits until onServiceConnected sees shouldShow set.
        if (overlayBinder != null) {
            if (this.shouldShow) {
                scheduleOverlay();
            }
        }
    }

    private void scheduleOverlay() {
        if (anchorView != null) {
            handler.postDelayed(new ForceStopOverlayServiceConnection$1(this), delayMillis);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches outside the window count; the listener is detached first so later outside
        // events do not remove or notify again.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.anchorView.setOnTouchListener(null);
            overlayBinder.removeOverlay(anchorView);
            if (listener != null) {
                listener.onOverlayTouched();
            }
        }
        // Returns false so the event stays unconsumed for the view's own handling.
        return false;
    }

    /**
     * True on HTC devices from Jelly Bean onward; the runnable uses it to pick the phone padding.
     */
    static boolean isHtcDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.MANUFACTURER.toLowerCase().contains("htc");
    }
}
