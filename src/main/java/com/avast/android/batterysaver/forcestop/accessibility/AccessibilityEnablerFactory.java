package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AccessibilityEnabler.
 */
public final class AccessibilityEnablerFactory implements Factory<AccessibilityEnabler> {
    private final Provider<Context> contextProvider;
    private final Provider<EventBus> busProvider;

    public AccessibilityEnablerFactory(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override public AccessibilityEnabler get() {
        return newInstance();
    }

    /**
     * Each call constructs a new AccessibilityEnabler. This factory keeps no instance.
     */
    public AccessibilityEnabler newInstance() {
        return new AccessibilityEnabler(contextProvider.get(),
            busProvider.get());
    }

    public static Factory<AccessibilityEnabler> create(Provider<Context> contextProvider,
            Provider<EventBus> busProvider) {
        return new AccessibilityEnablerFactory(contextProvider, busProvider);
    }
}
