package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.overlay.OverlayService;

/**
 * Shows overlayView once both the binder is connected and visibility was requested, whichever
 * happens last. A touch outside the view removes it.
 */
public class AccessibilityOverlayServiceConnection implements ServiceConnection, View.OnTouchListener {

    private boolean overlayVisible;
    private boolean overlayShown;
    private OverlayListener listener;
    private OverlayService.OverlayServiceBinder overlayBinder;
    private Resources resources;
    private View overlayView;
    private int delayMillis = 0;
    /**
     * Bound to the creating thread's looper, so delayed shows run there even when visibility is
     * set from a background thread.
     */
    private Handler handler = new Handler();

    public AccessibilityOverlayServiceConnection(Resources resources, View overlayView, OverlayListener listener, int delayMillis) {
        this.resources = resources;
        this.overlayView = overlayView;
        this.overlayView.setOnTouchListener(this);
        this.listener = listener;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // With a null binder the overlay stays hidden.
        if (iBinder != null) {
            overlayBinder = (OverlayService.OverlayServiceBinder) iBinder;
            if (overlayVisible) {
                showOverlay();
            }
        }
    }

    /**
     * Only true triggers a show. False does not remove a shown view; it only stops a show that is
     * still waiting out its delay.
     */
    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
        if (overlayBinder != null && this.overlayVisible) {
            showOverlay();
        }
    }

    private void showOverlay() {
        if (overlayView != null) {
            // Visibility is checked again when the delay ends, so a hide within delayMillis (500
            // from the guide) stops the show. overlayShown keeps repeated calls from adding the
            // view twice.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (overlayVisible && !overlayShown) {
                        overlayBinder.addOverlayView(overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), 0, 0, Gravity.TOP | Gravity.LEFT, 0.95f, false);
                        if (listener != null) {
                            listener.onOverlayShown();
                        }
                        overlayShown = true;
                    }
                }
            }, delayMillis);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        overlayBinder = null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener is removed first so the view is removed and the listener told only once.
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            overlayView.setOnTouchListener(null);
            overlayBinder.removeOverlayView(overlayView);
            if (listener != null) {
                listener.onOverlayTouched();
            }
        }

        // The touch is never consumed.
        return false;
    }

    public interface OverlayListener {
        void onOverlayShown();

        void onOverlayTouched();
    }
}
