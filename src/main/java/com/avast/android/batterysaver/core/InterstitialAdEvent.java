package com.avast.android.batterysaver.core;

/**
 * All interstitial ad events share the category "ads_interstitial".
 */
public class InterstitialAdEvent extends BaseEvent {

    public InterstitialAdEvent(final String action, final String label) {
        super("ads_interstitial", action, label);
    }
}
