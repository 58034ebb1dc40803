package com.avast.android.batterysaver.core;

import dagger.internal.Factory;

public final class LifecycleDispatcherFactory implements Factory {
    /**
     * The factory is shared, but each get or createInstance call builds a new dispatcher.
     */
    private static final LifecycleDispatcherFactory INSTANCE = new LifecycleDispatcherFactory();

    @Override
    public Object get() {
        return createInstance();
    }

    public LifecycleDispatcher createInstance() {
        return new LifecycleDispatcher();
    }

    public static Factory<LifecycleDispatcher> create() {
        return INSTANCE;
    }
}
