// Stand-in for the MoPub SDK 4.x (with its mediation adapters), which no registry serves (only 5.x,
// whose API differs). An ad service is not rebuilt: a request loads no ad (onNativeFail(NETWORK_NO_FILL)).
package com.mopub.common;

import android.content.Context;

public class GpsHelper {

    public static void fetchAdvertisingInfoSync(Context context) {
    }
}
