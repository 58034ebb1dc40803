/*
 * Posts an AppInstalledEvent or an AppUninstalledEvent on the EventBus for package-added and
 * package-removed broadcasts. The bus is injected from the application component on first use, and
 * broadcasts without a data URI are ignored.
 */
package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.AppInstalledEvent;
import com.avast.android.batterysaver.core.AppUninstalledEvent;
import com.avast.android.batterysaver.core.EventBus;

import javax.inject.Inject;

/**
 * Posts installed and removed packages on the bus.
 */
public class AppInstallMonitorReceiver extends BroadcastReceiver {

    @Inject
    EventBus mBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so the bus is injected here, and only while it is still
        // null.
        if (mBus == null) {
            BatterySaverApplication.fromContext(context).getComponent().inject(this);
        }

        // The package name comes from the data URI, so without one there is nothing to post.
        if (intent.getData() == null) {
            return;
        }
        // For a package URI, the scheme-specific part is the name, e.g. "package:com.example.app"
        // gives "com.example.app".
        String packageName = intent.getData().getSchemeSpecificPart();
        // Any other action posts nothing.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            mBus.post(new AppInstalledEvent(packageName));
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            mBus.post(new AppUninstalledEvent(packageName));
        }
    }
}
