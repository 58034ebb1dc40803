// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: no ad of these kinds is ever loaded.
package com.mopub.nativeads;

import android.view.View;

public abstract class FlurryBaseNativeAd extends StaticNativeAd {

    public void setTrackingView(View view) {
    }
}
