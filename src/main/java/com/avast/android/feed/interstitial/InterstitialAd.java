package com.avast.android.feed.interstitial;

import android.content.Context;

/**
 * A full-screen ad of an in-app placement: load it, show it once loaded, destroy it when done.
 */
public interface InterstitialAd {

    void load(Context context);

    boolean show(Context context);

    boolean isReady();

    int getStatus();

    void destroy();
}
