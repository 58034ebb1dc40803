package com.avast.android.feed.internal.partner.di;

import com.avast.android.feed.internal.dagger.FeedComponent;

import dagger.Component;

@Component(dependencies = {FeedComponent.class}, modules = PartnerIdModule.class)
public interface PartnerIdComponent extends PartnerIdProvider2 {

    // Single place to build the component. A null FeedComponent fails in checkNotNull before build
    // runs.
    final class PartnerIdComponentCreator {
        //    Dagger simple creation
        static PartnerIdComponent create(FeedComponent feedComponent) {
            return PartnerIdComponentImpl.builder().withFeedComponent(feedComponent).build();
        }
    }
}
