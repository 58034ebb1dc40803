package com.avast.android.feed.interstitial.ui;

/**
 * Called by the ad view's close control; the activity then finishes with result 1.
 */
interface InterstitialCloseListener {
    void onClose();
}
