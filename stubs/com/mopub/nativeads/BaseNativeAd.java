// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: a request loads no ad (onNativeFail(NETWORK_NO_FILL)).
package com.mopub.nativeads;

import android.view.View;

public abstract class BaseNativeAd {

    public void prepare(View view) {
    }

    public void clear(View view) {
    }

    public void destroy() {
    }
}
