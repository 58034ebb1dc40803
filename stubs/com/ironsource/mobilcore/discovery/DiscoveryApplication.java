// Stand-in for the ironSource mobileCore SDK's discovery entry point, which no registry serves. An ad
// service is not rebuilt: starting it does nothing.
package com.ironsource.mobilcore.discovery;

import android.app.Application;

public final class DiscoveryApplication {

    private DiscoveryApplication() {
    }

    public static void onCreate(Application application) {
    }
}
