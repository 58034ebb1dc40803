package com.avast.android.offerwall.internal;

import com.avast.android.offerwall.OfferwallClient;

/**
 * Default implementation of {@link com.avast.android.offerwall.OfferwallClient} with empty methods implementation.
 * It can be used as base class for client implementation in case that some of the methods shouldn't be overridden.
 */
public class OfferwallClientAdapter implements OfferwallClient {
    @Override
    public void onPageStarted(String appName) {
        //empty implementation
    }

    @Override
    public boolean shouldOverrideUrl(String url, String appName) {
        // Each boolean callback here returns false, so a subclass can override only the callbacks
        // it needs and keep false for the rest.
        return false;
    }

    @Override
    public boolean onComplete(String url) {
        return false;
    }

    @Override
    public boolean onError(int status) {
        return false;
    }

    @Override
    public boolean onFailure() {
        return false;
    }
}
