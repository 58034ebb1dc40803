// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: a request loads no ad (onNativeFail(NETWORK_NO_FILL)).
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {

    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener eventListener;

    public NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void prepare(View view) {
        baseNativeAd.prepare(view);
    }

    public void clear(View view) {
        baseNativeAd.clear(view);
    }

    public void destroy() {
        baseNativeAd.destroy();
    }

    public interface MoPubNativeEventListener {

        void onImpression(View view);

        void onClick(View view);
    }
}
