package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class WriteSettingsUtils {

    public static boolean canWriteSettings(Context ctx) {
        // Before API 23 no runtime grant exists, so writing is reported as allowed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(ctx);
    }
}
