package com.avast.android.feed.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

/**
 * Starts the Flurry agent that Flurry native ads need, once, with the application's Flurry API
 * key; without a key Flurry ads are not available.
 */
public class FlurryNativeAds {

    private static final FlurryNativeAds INSTANCE = new FlurryNativeAds();

    private Context context;

    private boolean started;

    private FlurryNativeAds() {
    }

    public static FlurryNativeAds getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, String apiKey, FlurryAgentListener listener) {
        this.context = context.getApplicationContext();
        if (!started && !TextUtils.isEmpty(apiKey)) {
            new FlurryAgent.Builder()
                    .withListener(listener)
                    .withLogEnabled(false)
                    .build(this.context, apiKey);
            started = true;
        }
    }

    /**
     * Called before a Flurry ad is requested; keeps the context if the agent was not set up yet.
     */
    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
