package com.avast.android.feed;

import android.content.Context;

import com.mopub.common.GpsHelper;

/**
 * Various initializations of Mopub.
 */
public final class MopubInitializer {
    /**
     * Sets the preload property before anything else, then blocks the calling thread while
     * advertising info is fetched.
     */
    public static void initialize(Context context) {
        // disable preloading of mopub native ads
        System.setProperty("com.mopub.nativeads.preload", "false");

        // initialize advertising info
        GpsHelper.fetchAdvertisingInfoSync(context);
    }
}
