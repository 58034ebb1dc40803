package com.avast.android.batterysaver.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class StoragePermissions {

    /**
     * Below API 23 storage access is granted at install time, so this returns true there.
     */
    public static boolean isStoragePermissionGranted(Context context) {
        return (Build.VERSION.SDK_INT < 23) || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(23)
    public static void requestStoragePermissions(Activity activity) {
        // Write and read are requested together. Request code 2 keeps this result apart from the
        // location request, which uses 1.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
    }
}
