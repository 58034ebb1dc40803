package com.avast.android.batterysaver.scanner.foreground;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.avast.android.batterysaver.receiver.event.ScreenOffEvent;
import com.avast.android.batterysaver.receiver.event.ScreenOnEvent;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This component takes care of managing {@link ForegroundAppsService}. Service should be running only when the user
 * has battery saving enabled and the screen is on. This is responsibility of this class.
 */
@Singleton
public class ForegroundAppsManager implements ServiceConnection {

    private boolean saverEnabled = false;
    /**
     * Starts true, so enabling the saver before any screen event starts updates at once.
     */
    private boolean screenOn = true;

    private Context context;
    private ForegroundAppsService.ForegroundAppsServiceBinder serviceBinder;

    @Inject
    public ForegroundAppsManager(Context context) {
        this.context = context;
        // Binding is asynchronous. Events that arrive before onServiceConnected only set flags,
        // and those flags are applied on connect.
        bindToService();
    }

    private void bindToService() {
        Intent intent = new Intent(context, ForegroundAppsService.class);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Start/stop the service when battery saver is enabled/disabled.
     */
    @Subscribe
    public void saverEnabledChanged(SaverStateEnabledChangedEvent overviewUpdatedEvent) {
        saverEnabled = overviewUpdatedEvent.getSaverEnabled();
        updateServiceState();
    }

    /**
     * Start service again when screen is on.
     */
    @Subscribe
    public void screenOn(ScreenOnEvent screenOnEvent) {
        screenOn = true;
        updateServiceState();
    }

    /**
     * Stop and refresh service when screen is off (and saver is enabled).
     */
    @Subscribe
    public void screenOff(ScreenOffEvent screenOnEvent) {
        screenOn = false;
        updateServiceState();
    }

    /**
     * Enabled with the screen on starts periodic updates. Enabled with the screen off stops them
     * and takes one last snapshot. Disabled only stops. Does nothing while unbound.
     */
    private void updateServiceState() {
        if (serviceBinder != null) {
            if (saverEnabled && screenOn) {
                serviceBinder.startUpdates();
            } else if (saverEnabled && !screenOn) {
                serviceBinder.stopUpdates();
                serviceBinder.refreshApps();
            } else {
                serviceBinder.stopUpdates();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for the in-process binder returned by ForegroundAppsService.onBind.
        serviceBinder = (ForegroundAppsService.ForegroundAppsServiceBinder) service;
        updateServiceState();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceBinder = null;
        // On reconnect, onServiceConnected reapplies the current flags to the new binder.
        bindToService(); //re-bind
    }
}
