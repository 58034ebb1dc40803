// Stand-in for the Google Mobile Ads SDK (AdMob): the served SDK (play-services-ads-lite 19) is
// androidx-based and needs Play services 17+, which this support-library build does not carry.
// An ad service is not rebuilt: this loads no ad (a load ends in onAdFailedToLoad(NO_FILL)).
package com.google.android.gms.ads;

public final class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /**
     * Tells the listener on the main thread that no ad came.
     */
    static void failLater(final AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            });
        }
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
