// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: a request loads no ad (onNativeFail(NETWORK_NO_FILL)).
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPubNative {

    private MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer moPubAdRenderer) {
    }

    public void setLocalExtras(java.util.Map<String, Object> localExtras) {
    }

    public void makeRequest() {
        makeRequest(null);
    }

    public void makeRequest(RequestParameters requestParameters) {
        final MoPubNativeNetworkListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                }
            });
        }
    }

    public void destroy() {
        listener = null;
    }

    public interface MoPubNativeNetworkListener {

        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
