package com.avast.android.batterysaver.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.promo.event.InstallEvent;
import com.avast.android.batterysaver.promo.event.UninstallEvent;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Turns system package add and remove broadcasts into bus events; updates of an existing package
 * post nothing.
 */
public class PackageActionReceiver extends BroadcastReceiver {

    @Inject
    Bus mBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates this receiver itself, so mBus stays unset until this injection runs
        // on each broadcast.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        if (intent.getAction() != null) {
            String action = intent.getAction();
            Uri uri = intent.getData();
            // packageName is null when the intent has no data URI, and that null is passed to the
            // event.
            String packageName = (uri != null) ? uri.getSchemeSpecificPart() : null;
            Bundle extras = intent.getExtras();
            // Missing extras count as not replacing.
            boolean replacing = (extras != null) ? extras.getBoolean(Intent.EXTRA_REPLACING, false) : false;

            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    if (!replacing) {
                        mBus.post(new InstallEvent(packageName));
                    }
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    if (!replacing) {
                        mBus.post(new UninstallEvent(packageName));
                    }
                    break;
            }

        }
    }
}
