package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TimestampStore and keeps no instance itself. The asserts only run when
 * assertions are enabled.
 */
public final class TimestampStoreFactory implements Factory<TimestampStore> {
    private final Provider<FeedbackManager> provider;

    @Override
    public TimestampStore get() {
        return create();
    }

    public TimestampStoreFactory(Provider<FeedbackManager> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public TimestampStore create() {
        return new TimestampStore(provider.get());
    }

    public static Factory<TimestampStore> create(Provider<FeedbackManager> provider) {
        return new TimestampStoreFactory(provider);
    }
}
