package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.settings.Settings;

/**
 * Shows the view as a full-screen, centred overlay once two things are true: the service is bound
 * and setVisible(true) has been called, in either order.
 */
public class ForceStopAnimationOverlayServiceConnection implements ServiceConnection {

    private final Settings settings;

    private boolean visible;
    private boolean overlayShown;
    private OverlayService.OverlayServiceBinder overlayBinder;
    private View view;

    public ForceStopAnimationOverlayServiceConnection(View view, Settings settings) {
        this.view = view;
        this.settings = settings;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            overlayBinder = (OverlayService.OverlayServiceBinder) service;
            if (visible) {
                showOverlay();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        overlayBinder = null;
    }

    public void setVisible(boolean vis) {
        visible = vis;
        if (overlayBinder != null && visible) {
            showOverlay();
        }
    }

    /**
     * Adds the overlay at most once per connection. setVisible(false) only clears the flag and
     * never removes an overlay that was already added.
     */
    private void showOverlay() {
        if (view != null && visible && !overlayShown) {
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            final int xOffset = 0;

            float alpha = 1.0f;

            // Opacity falls as the snapshot count rises: 0 gives 1.0, 1 gives 0.1, and any other
            // value, negatives included, gives 0.0.
            switch (settings.getForceStopOverlayOpacity()) {
                case 0: {
                    alpha = 1.0f;
                    break;
                }
                case 1: {
                    alpha = 0.1f;
                    break;
                }
                default: {
                    alpha = 0.0f;
                }
            }

            overlayBinder.addOverlay(view, params, xOffset, 0, Gravity.CENTER, alpha, true);

            overlayShown = true;
        }
    }
}
