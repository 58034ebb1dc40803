package com.avast.android.feed.events;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes mContext directly from the provider. The field must stay non-private for this class to
 * reach it.
 */
public final class FeedLoadingStartedEvent_MembersInjector implements MembersInjector<FeedLoadingStartedEvent> {
    private final Provider<Context> contextProvider;

    public FeedLoadingStartedEvent_MembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FeedLoadingStartedEvent> create(Provider<Context> contextProvider) {
        return new FeedLoadingStartedEvent_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(FeedLoadingStartedEvent instance) {
        // A null target fails at once with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mContext = contextProvider.get();
        }
    }

    /**
     * Static variant with no null check on the instance.
     */
    public static void injectMContext(FeedLoadingStartedEvent instance, Provider<Context> contextProvider) {
        instance.mContext = contextProvider.get();
    }
}
