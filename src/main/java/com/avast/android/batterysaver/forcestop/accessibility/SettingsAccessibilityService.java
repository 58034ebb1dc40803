package com.avast.android.batterysaver.forcestop.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.util.SystemSettingsUtil;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class SettingsAccessibilityService extends AccessibilityService {
    @Inject
    AccessibilityEventHandler mAccessibilityEventHandler;
    @Inject
    Bus mBus;
    private Handler handler;
    private SparseArray<String> eventTypeNames;

    @Override
    public void onCreate() {
        super.onCreate();
        eventTypeNames = new SparseArray<String>();
        // Injection happens in onCreate, before onServiceConnected or any event handler reads the
        // injected fields.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        handler = new Handler();
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        setServiceInfo(createServiceInfo(this));

        // The handler was created in onCreate on the main thread, so this runs on the main looper
        // after onServiceConnected has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mBus.a(new SettingsAccessibilityServiceEnabledEvent());
            }
        });
    }

    /**
     * Limits events to window state changes from the system Settings package. isServiceEnabled
     * reuses this feedback type when it lists the enabled services.
     */
    private static AccessibilityServiceInfo createServiceInfo(Context context) {
        final AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        info.packageNames = new String[]{SystemSettingsUtil.getSettingsPackageName(context)};

        return info;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        CharSequence packageName = event.getPackageName();
        CharSequence className = event.getClassName();
        int type = event.getEventType();
        String typeName = eventTypeNames.get(type, "unknown: " + type);

        Alfs.forceStop.debug(String.format("Event received: package: %s, component: %s, type: %s, window: %d",
                packageName, className, typeName, event.getWindowId()));

        mAccessibilityEventHandler.handleEvent(event);
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * Returns true only if accessibility is on and this exact component is among the enabled
     * generic-feedback services. Components are compared by package and class name.
     */
    static boolean isServiceEnabled(Context context) {
        final AccessibilityManager manager = (AccessibilityManager) context.getSystemService(ACCESSIBILITY_SERVICE);
        if (!manager.isEnabled()) {
            Alfs.forceStop.info("AccessibilityManager is not enabled.");
            return false;
        }
        final ComponentName serviceComponentName = new ComponentName(context, SettingsAccessibilityService.class);

        for (AccessibilityServiceInfo service : manager.getEnabledAccessibilityServiceList(createServiceInfo(context).feedbackType)) {
            ComponentName enabledServiceComponentName = new ComponentName(service.getResolveInfo().serviceInfo.packageName,
                    service.getResolveInfo().serviceInfo.name);

            Alfs.forceStop.debug("Enabled service: " + enabledServiceComponentName.flattenToShortString());

            if (serviceComponentName.equals(enabledServiceComponentName)) {
                Alfs.forceStop.info(serviceComponentName.flattenToShortString() + " is enabled.");
                return true;
            }
        }

        Alfs.forceStop.info(serviceComponentName.flattenToShortString() + " is not enabled.");

        return false;
    }
}
