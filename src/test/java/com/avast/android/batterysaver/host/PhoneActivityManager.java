package com.avast.android.batterysaver.host;

import android.app.ActivityManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The activity manager's part of stopping another app by hand: killBackgroundProcesses ends the package's background
 * processes, which the phone (Phone.appStopped) does when it next runs the app's main thread (the app calls it from a
 * thread of its own).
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
}
