// Stand-in for the HeyZap SDK, which no registry serves. An ad service is not rebuilt: it
// starts nothing and no HeyZap native ad is ever loaded.
package com.heyzap.sdk.ads;

import android.content.Context;

public class HeyzapAds {

    public static void start(String publisherId, Context context, int flags, Object listener) {
    }
}
