package com.avast.android.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the tracking handler on a TrackingNotificationBroadcastReceiver.
 */
public final class TrackingNotificationBroadcastReceiverInjector implements MembersInjector {
    private final Provider<TrackingNotificationHandler> trackingHandlerProvider;

    @Override
    public void injectMembers(Object instance) {
        // Any other instance type fails with ClassCastException.
        injectTrackingHandler((TrackingNotificationBroadcastReceiver) instance);
    }

    public TrackingNotificationBroadcastReceiverInjector(Provider<TrackingNotificationHandler> trackingHandlerProvider) {
        // This is checked only when assertions are enabled. Otherwise a null provider fails at the
        // first injection.
        assert trackingHandlerProvider != null;
        this.trackingHandlerProvider = trackingHandlerProvider;
    }

    public static MembersInjector<TrackingNotificationBroadcastReceiver> create(Provider<TrackingNotificationHandler>
                                                                                        trackingHandlerProvider) {
        return new TrackingNotificationBroadcastReceiverInjector(trackingHandlerProvider);
    }

    /**
     * Takes a handler from the provider on every call.
     */
    public void injectTrackingHandler(TrackingNotificationBroadcastReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mTrackingPendingIntentHandler = trackingHandlerProvider.get();
    }
}
