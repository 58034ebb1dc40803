package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() creates a new AudioPlaybackChecker on each call and does not cache it.
 */
public final class AudioPlaybackCheckerFactory implements Factory<AudioPlaybackChecker> {
    private final Provider<Context> contextProvider;

    public AudioPlaybackCheckerFactory(Provider<Context> contextProvider) {
        // This check runs only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AudioPlaybackChecker get() {
        return new AudioPlaybackChecker(contextProvider.get());
    }

    public static Factory<AudioPlaybackChecker> create(Provider<Context> contextProvider) {
        return new AudioPlaybackCheckerFactory(contextProvider);
    }
}
