/*
 * Holds the application Context and, whenever its @Subscribe handler receives a
 * WifiConnectionChangedEvent, starts NetworkTrafficScannerService with false as the second
 * argument. The event's contents are not read.
 */
package com.avast.android.batterysaver.scanner.traffic;

import android.content.Context;

import com.avast.android.batterysaver.receiver.event.WifiConnectionChangedEvent;
import com.avast.android.dagger.Application;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WifiChangeSubscriber {

    Context context;

    @Inject
    public WifiChangeSubscriber(@Application Context context) {
        this.context = context;
    }

    @Subscribe
    public void onWifiConnectionChanged(WifiConnectionChangedEvent event) {
        NetworkTrafficScannerService.start(context, false);
    }
}
