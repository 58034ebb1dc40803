package com.avast.android.batterysaver.forcestop.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityEvent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ForceStopAccessibilityServiceEnabledEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.util.AppSettingsUtils;
import com.avast.android.taskkiller.TaskKiller;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Accessibility service that passes the window state events of the settings app to the task killer.
 */
public class ForceStopAccessibilityService extends AccessibilityService {

    private SparseArray<String> eventTypeNames;
    private Handler handler;

    @Inject TaskKiller mTaskKiller;
    @Inject EventBus mBus;
    @Inject Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        eventTypeNames = new SparseArray<>();

        BatterySaverApplication.fromContext(this).getComponent().inject(this);

        // The no-argument Handler binds to the looper of the creating thread, so the posted work
        // runs on that thread.
        handler = new Handler();
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // configure the service in code
        setServiceInfo(createServiceInfo(this));

        // broadcast the enabled status after the connection has been set up
        handler.post(new Runnable() {
            @Override
            public void run() {
                mBus.post(new ForceStopAccessibilityServiceEnabledEvent());
                boolean forceStopActive = AccessibilityUtils.isServiceEnabled(ForceStopAccessibilityService.this);
                // track the enabled/disabled state
                mTracker.setCustomDimension(10, String.valueOf(forceStopActive));
            }
        });
    }

    private static AccessibilityServiceInfo createServiceInfo(final Context context) {
        // Only window state changes from the settings package reach this service.
        // AccessibilityUtils.isServiceEnabled looks only at FEEDBACK_GENERIC services, so the
        // feedback type must stay in step with it.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        info.packageNames = new String[] { AppSettingsUtils.getSettingsPackage(context) };
        return info;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        final CharSequence packageName = event.getPackageName();
        final CharSequence className = event.getClassName();
        final int eventType = event.getEventType();
        // Any event type not in the map is logged as "unknown: " followed by its number.
        String eventTypeName = eventTypeNames.get(eventType, "unknown: " + eventType);
        LogTags.FORCE_STOP.verbose(String.format(Locale.ENGLISH, "Event received: package: %s, component: %s, type: %s, window: %d", packageName,
            className, eventTypeName, event.getWindowId()));

        // Every received event is passed to the stopper after it is logged.
        mTaskKiller.getStopper().onAccessibilityEvent(event);
    }

    @Override
    public void onInterrupt() {
        // ignore interrupts
    }

}
