package com.avast.android.feed.internal.partner.di;

import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.dagger.FeedComponent;

import javax.inject.Singleton;

@Singleton
public class PartnerIdComponentHolderImpl implements PartnerIdComponentHolder {


    private PartnerIdComponent component;

    public PartnerIdComponentHolderImpl() {
        initComponent();
    }

    @Override
    public PartnerIdProvider2 getComponent() {
        return component;
    }

    /**
     * Built in the constructor, so ComponentHolder2 must already hold a FeedComponent. Anything
     * else fails on the cast, and null fails in withFeedComponent.
     */
    private void initComponent() {
        component = PartnerIdComponent.PartnerIdComponentCreator.create((FeedComponent) FeedComponentHolder.getComponent());
    }
}
