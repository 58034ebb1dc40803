package com.avast.android.batterysaver.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity callbacks that keep the windows of live activities for a view-hierarchy inspector while
 * the developer setting enables it. There is no inspector server in this build; the windows are
 * only kept, the focused one last.
 */
public class ViewServerLifecycle implements Application.ActivityLifecycleCallbacks {

    private final Map<Activity, View> windows = new LinkedHashMap<>();

    private boolean viewServerEnabled;

    public ViewServerLifecycle(Context context) {
        // built per application; the windows come from the activity callbacks
    }

    public void setViewServerEnabled(boolean enabled) {
        viewServerEnabled = enabled;
        if (!enabled) {
            windows.clear();
        }
    }

    public boolean isViewServerEnabled() {
        return viewServerEnabled;
    }

    public Map<Activity, View> getWindows() {
        return windows;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (viewServerEnabled) {
            windows.put(activity, activity.getWindow().getDecorView());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (viewServerEnabled) {
            // re-inserted so that the focused window comes last
            windows.remove(activity);
            windows.put(activity, activity.getWindow().getDecorView());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        windows.remove(activity);
    }
}
