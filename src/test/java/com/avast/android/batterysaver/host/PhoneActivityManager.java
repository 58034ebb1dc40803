package com.avast.android.batterysaver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The activity manager's part of stopping another app by hand: killBackgroundProcesses ends the package's background
 * processes, which the phone (Phone.appStopped) does when it next runs the app's main thread (the app calls it from a
 * thread of its own); and the running services it lists: the other apps' (Phone.appRunning) and the app's own while
 * they run, in the app's process (the phone's own: Phone.thisProcess).
 */
@Implements(ActivityManager.class)
public class PhoneActivityManager extends ShadowActivityManager {

    static final Queue<String> killed = new ConcurrentLinkedQueue<>();

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        super.killBackgroundProcesses(packageName);
        killed.add(packageName);
    }

    @Implementation
    @Override
    protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>(super.getRunningServices(maxNum));
        Application app = RuntimeEnvironment.getApplication();
        for (Service service : new ArrayList<>(PhoneContextImpl.running.values())) {
            if (!shadowOf(service).isStoppedBySelf()) {
                ActivityManager.RunningServiceInfo own = new ActivityManager.RunningServiceInfo();
                own.pid = Phone.thisProcess();
                own.uid = app.getApplicationInfo().uid;
                own.process = app.getPackageName();
                own.service = new ComponentName(app, service.getClass());
                services.add(own);
            }
        }
        return services;
    }
}
