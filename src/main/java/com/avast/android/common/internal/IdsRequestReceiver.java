package com.avast.android.common.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.avast.android.batterysaver.core.DeviceIdCache;
import com.avast.android.batterysaver.core.InfoHolder;

/**
 * Answers the IDS_REQUEST broadcast by writing this app's package name and identifiers to the log.
 * Any other intent only logs a warning.
 */
public class IdsRequestReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.avast.android.common.IDS_REQUEST".equals(intent.getAction())) {
            String packageName = context.getPackageName();

            Log.i("common-ids", "$$ PackageName: " + packageName + " ProfileId: " + DeviceIdCache.getDeviceId(context));

            final InfoHolder infoHolder = InfoHolder.getInstance();

            // The device ID is logged either way, but the primary and secondary IDs are logged
            // only once InfoHolder has info.
            if (!infoHolder.hasInfo()) {
                Log.w("common-ids", "$$ PackageName: " + packageName + " AvastCommon not initialized. No other IDs available.");
            }
            else {
                Log.i("common-ids", "$$ PackageName: " + packageName + " GUID: " + infoHolder.getGuid());
                Log.i("common-ids", "$$ PackageName: " + packageName + " PartnerId: " + infoHolder.getPartnerId());
            }
        }
        else {
            Log.w("common-ids", "$$ PackageName: " + context.getPackageName() + " IdsRequestReceiver received invalid Intent");
        }
    }
}
