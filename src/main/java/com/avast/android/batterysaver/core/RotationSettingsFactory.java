package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance: each get() builds a new RotationSettings. The assert is active only with
 * assertions enabled.
 */
public final class RotationSettingsFactory implements Factory<RotationSettings> {
    private final Provider<Context> contextProvider;

    @Override
    public RotationSettings get() {
        return create();
    }

    public RotationSettingsFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public RotationSettings create() {
        return new RotationSettings(contextProvider.get());
    }

    public static Factory<RotationSettings> create(Provider<Context> contextProvider) {
        return new RotationSettingsFactory(contextProvider);
    }
}
