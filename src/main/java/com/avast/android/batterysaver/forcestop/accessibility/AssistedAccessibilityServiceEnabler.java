package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.Context;
import android.os.Handler;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.tracking.events.AccessibilityGuideFinishedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.AccessibilityGuideTimedOutTrackedEvent;
import com.avast.android.tracking.Tracker;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Enables Accessibility service by guiding the user to Accessibility settings.
 */
@Singleton
public class AssistedAccessibilityServiceEnabler implements AccessibilityServiceEnabler {
    private final Context context;
    private final Bus bus;
    private final Tracker tracker;
    private final Handler handler;
    /**
     * Requests waiting for the service to be enabled, keyed by id and guarded by this object's
     * lock. The bus subscription is held while this map has entries.
     */
    private final Map<Integer, Request> pendingRequests;
    /**
     * Ids count up from 0, so the guide's -1 can never match a request.
     */
    private int nextRequestId = 0;
    private boolean registeredOnBus;

    @Inject
    public AssistedAccessibilityServiceEnabler(Context context, Bus bus, Tracker tracker) {
        this.context = context;
        // Timeouts run on the looper of the thread that builds this object.
        this.handler = new Handler();
        this.bus = bus;
        this.tracker = tracker;
        this.pendingRequests = new HashMap<>();
    }

    @Override
    public void requestEnable(long timeoutMillis, int appsCount, AccessibilityServiceEnabledCallback callback) {

        // Already enabled: the callback fires at once and no guide is shown.
        if (SettingsAccessibilityService.isServiceEnabled(context)) {
            Alfs.forceStop.b("SettingsAccessibilityService already enabled.");
            if (callback != null) {
                callback.onEnabled();
            }
        } else {
            int requestId;
            synchronized (this) {
                // Id, map entry and bus registration change together under the lock, so an enable
                // event can't find a request without the subscription.
                requestId = nextRequestId++;
                Request request = new Request(requestId, timeoutMillis, callback, new TimeoutRunnable(requestId));
                pendingRequests.put(requestId, request);

                registerBus();
            }
            Alfs.forceStop.b("Requesting Accessibility guide with id: " + requestId);
            // No timeout runs yet; it starts only when the user opens settings, via
            // scheduleTimeout.
            AccessibilityGuideActivity.start(context, requestId, appsCount);
        }
    }

    private class TimeoutRunnable implements Runnable {
        int requestId;

        public TimeoutRunnable(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public void run() {
            onRequestTimedOut(requestId);
        }
    }

    private void onRequestTimedOut(int requestId) {
        Alfs.forceStop.b("Accessibility guide with id '" + requestId + "' timed out.");
        Request request = removeRequest(requestId);
        if (request != null) {
            handler.removeCallbacks(request.timeoutRunnable);
            if (request.callback != null) {
                request.callback.onTimeout();
            }
        }
        tracker.a(new AccessibilityGuideTimedOutTrackedEvent());
    }

    @Subscribe
    public void onSettingsAccessibilityServiceEnabled(SettingsAccessibilityServiceEnabledEvent event) {
        Map<Integer, Request> clone;
        synchronized (this) {
            // Copy and clear under the lock, then call back outside it. A callback that starts a
            // new request then does not change the map being iterated. One enabled service
            // satisfies every pending request at once.
            clone = new HashMap<>(pendingRequests);
            pendingRequests.clear();
            unregisterBus();
        }
        for (Request request : clone.values()) {
            handler.removeCallbacks(request.timeoutRunnable);

            if (request.callback != null) {
                request.callback.onEnabled();
            }
        }
        tracker.a(new AccessibilityGuideFinishedTrackedEvent());
    }

    void scheduleTimeout(int requestId) {
        Request request;
        synchronized (this) {
            request = pendingRequests.get(requestId);
        }
        // A timeout of 0 or less never fires; such a request ends only by enable or cancel. Ids
        // already finished are ignored.
        if (request != null && request.timeoutMillis > 0) {
            handler.postDelayed(request.timeoutRunnable, request.timeoutMillis);
        }
    }

    void onRequestCancelled(int requestId) {
        Alfs.forceStop.b("Accessibility guide with id '" + requestId + "' cancelled.");
        Request request = removeRequest(requestId);
        if (request != null) {
            handler.removeCallbacks(request.timeoutRunnable);
            if (request.callback != null) {
                request.callback.onCancelled();
            }
        }
    }

    /**
     * Returns null for an id already finished, so each request's callback runs at most once. The
     * bus subscription is dropped when the last request leaves.
     */
    private Request removeRequest(int requestId) {
        synchronized (this) {
            Request request = pendingRequests.remove(requestId);
            if (request != null && pendingRequests.isEmpty()) {
                unregisterBus();
            }
            return request;
        }
    }

    /**
     * The flag pairs registering and unregistering, so repeated calls reach the bus at most once
     * each.
     */
    private synchronized void registerBus() {
        if (!registeredOnBus) {
            bus.b(this);
            registeredOnBus = true;
        }
    }

    private synchronized void unregisterBus() {
        if (registeredOnBus) {
            bus.c(this);
            registeredOnBus = false;
        }
    }

    private static class Request {
        int requestId;
        long timeoutMillis;
        AccessibilityServiceEnabledCallback callback;
        TimeoutRunnable timeoutRunnable;

        public Request(int requestId, long timeoutMillis, AccessibilityServiceEnabledCallback callback, TimeoutRunnable timeoutRunnable) {
            this.requestId = requestId;
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
            this.timeoutRunnable = timeoutRunnable;
        }
    }
}
