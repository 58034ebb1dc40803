/*
 * Callbacks for the force-stop overlay: shown, and touched outside.
 */
package com.avast.android.batterysaver.app.rating;

public interface ForceStopOverlayServiceConnection$OverlayListener {

        public void onOverlayTouched();

        public void onOverlayShown();
    }
