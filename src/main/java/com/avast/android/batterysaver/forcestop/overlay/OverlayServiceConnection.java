package com.avast.android.batterysaver.forcestop.overlay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.settings.DevSettings;

/**
 * Adds the view to the overlay service once both the binder is connected and visibility is
 * requested, in either order.
 */
public class OverlayServiceConnection implements ServiceConnection {

    private View view;
    private boolean visible;
    private boolean viewAdded;
    private final DevSettings settings;
    private OverlayService.OverlayBinder serviceBinder;

    public OverlayServiceConnection(View v, DevSettings settings) {
        this.view = v;
        this.settings = settings;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder != null) {
            serviceBinder = (OverlayService.OverlayBinder) binder;
            if (visible) {
                attachView();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // viewAdded stays true, so a later reconnect does not add the same view again.
        serviceBinder = null;
    }

    /**
     * Passing false does not remove a view that is already added.
     */
    public void setVisible(boolean v) {
        visible = v;
        if (serviceBinder != null && visible) {
            attachView();
        }
    }

    private void attachView() {
        if (view != null && visible && !viewAdded) {
            // Full screen overlay
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The final argument is the inverse of the dev animation setting.
            serviceBinder.addOverlay(view, params, 0, 0, Gravity.CENTER, 1.0f, true, !settings.isForceStoppingOverlayEnabled());
            viewAdded = true;
        }
    }
}
