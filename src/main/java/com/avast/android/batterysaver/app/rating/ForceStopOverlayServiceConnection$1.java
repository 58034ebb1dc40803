/*
 * Delayed task that adds one overlay at the connection's anchor view through its overlay binder,
 * with padding and gravity chosen for tablet, HTC phone or other phone. It then tells the listener
 * and marks the overlay shown, reading and writing the connection's package-visible fields
 * directly.
 */
package com.avast.android.batterysaver.app.rating;

import com.avast.android.batterysaver.util.SystemUtil;

class ForceStopOverlayServiceConnection$1 implements Runnable {
    final ForceStopOverlayServiceConnection connection;

    ForceStopOverlayServiceConnection$1(com.avast.android.batterysaver.app.rating.ForceStopOverlayServiceConnection connection) {
        super();
        this.connection = connection;
    }

    @Override
    public void run() {
        // Disallow adding multiple overlay view instances
        if ((connection.shouldShow) && (!connection.overlayShown)) {
            int innerPadding = connection.resources.getDimensionPixelSize(2131361895);
            int outerPadding = 0;
            int gravity = 0;
            if (SystemUtil.isTablet()) {
                outerPadding = connection.resources.getDimensionPixelSize(2131361894);
                // Gravity.BOTTOM | Gravity.LEFT
                gravity = 83;
            } else {
                // Phones take outer padding from one of two dimensions, picked by isHtcDevice.
                int padding = connection.resources.getDimensionPixelSize((ForceStopOverlayServiceConnection.isHtcDevice()) ? 2131361901 : 2131361900);
                outerPadding = padding;
                // Gravity.TOP | Gravity.LEFT
                gravity = 51;
            }
            connection.overlayBinder.addOverlay(connection.anchorView, null, innerPadding, outerPadding, gravity, 0.95f, false);
            if (connection.listener != null) {
                connection.listener.onOverlayShown();
            }
            // Set after adding, so a second runnable posted to the same handler, for example from
            // setShouldShow after a connect, finds the flag and adds nothing.
            connection.overlayShown = true;
        }
    }
}
