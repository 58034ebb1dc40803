package com.avast.android.batterysaver.core;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Installs the secondary dex files of the application before anything else loads classes from
 * them. Called from Application.attachBaseContext.
 */
public final class MultiDexInstaller {

    private MultiDexInstaller() {
    }

    public static void install(Context context) {
        MultiDex.install(context);
    }
}
