package com.avast.android.batterysaver.battery;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Each get builds a new BatteryChangeFileStorage from a fresh provider value; nothing is cached
 * here.
 */
public final class BatteryChangeFileStorageFactory implements Factory<BatteryChangeFileStorage> {
    private final Provider<File> fileProvider;

    @Override
    public BatteryChangeFileStorage get() {
        return newInstance();
    }

    public BatteryChangeFileStorageFactory(Provider<File> fileProvider) {
        // The assert runs only when assertions are enabled.
        assert fileProvider != null;
        this.fileProvider = fileProvider;
    }

    public BatteryChangeFileStorage newInstance() {
        return new BatteryChangeFileStorage(fileProvider.get());
    }

    public static Factory<BatteryChangeFileStorage> create(Provider<File> fileProvider) {
        return new BatteryChangeFileStorageFactory(fileProvider);
    }
}
