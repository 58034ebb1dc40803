package com.avast.android.batterysaver.device.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.avast.android.batterysaver.core.LogHolder;
import com.avast.android.batterysaver.core.PackageUris;

public final class WriteSettingsHelper {

    public static boolean canWriteSettings(Context context) {
        // Below API 23 there is no runtime grant for this, so it reports true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.System.canWrite(context) : true;
    }

    /**
     * The settings action exists only from API 23, so callers must check the level first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestWriteSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, PackageUris.fromPackageName(context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // Starting an activity from a non-Activity context requires a new task, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

        // startActivity returns before the user answers, so this logs the state at request time.
        LogHolder.LOGGER.debug("Permission granted:" + canWriteSettings(context));
    }
}
