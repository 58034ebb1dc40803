package com.avast.android.offerwall.internal;

import android.util.Log;

import com.avast.android.offerwall.Offerwall;
import com.avast.android.offerwall.OfferwallTracker;

/**
 * Tracker which tracks into logcat useful to see what has already been tracked.
 */
public class LogcatTracker implements OfferwallTracker {

    /**
     * A completed offerwall is logged under the "trackOfferwallActionShown" label.
     */
    @Override
    public void trackCompletion() {
        Log.i(Offerwall.className, "trackOfferwallActionShown");
    }

    @Override
    public void trackError(int errorCode) {
        Log.i(Offerwall.className, String.format("trackOfferwallActionFailed [errorCode=%d]", errorCode));
    }

    @Override
    public void trackOpenedUrl(String product) {
        Log.i(Offerwall.className, String.format("trackOfferwallActionClicked [product=%s]", product));
    }

    @Override
    public void trackEvent(String category, String action, int index) {
        // The category is printed under "action", the action under "label" and the index under
        // "value".
        Log.i(Offerwall.className, String.format("trackOfferwallAction [action=%s label=%s value=%d]", category, action, index));
    }
}
