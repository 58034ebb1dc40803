// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: a request loads no ad (onNativeFail(NETWORK_NO_FILL)).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer<T extends BaseNativeAd> {

    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, T ad);

    boolean supports(BaseNativeAd nativeAd);
}
