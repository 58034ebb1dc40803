package com.avast.android.batterysaver.core;

import io.fabric.sdk.android.Kit;

/**
 * The crash-reporting kit started with Fabric in the Application. Reporting through
 * {@link CrashlyticsWrapper} stays off until {@link #setEnabled(String)} names the user the reports
 * belong to.
 */
public class CrashlyticsKit extends Kit {

    private static volatile String userIdentifier;

    public static void setEnabled(String userIdentifier) {
        CrashlyticsKit.userIdentifier = userIdentifier;
    }

    public static boolean isEnabled() {
        return userIdentifier != null;
    }

    public static String getUserIdentifier() {
        return userIdentifier;
    }
}
