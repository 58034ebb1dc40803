package com.avast.android.feed.nativead;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates a new FacebookAdDownloader on each get() and injects its fields before returning it.
 */
public final class FacebookAdDownloaderFactory implements Factory<FacebookAdDownloader> {
    private final MembersInjector<FacebookAdDownloader> membersInjector;

    public FacebookAdDownloaderFactory(MembersInjector<FacebookAdDownloader> membersInjector) {  
        // This check runs only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FacebookAdDownloader get() {  
        return (FacebookAdDownloader) MembersInjectors.injectMembers(membersInjector, new FacebookAdDownloader());
    }

    public static Factory<FacebookAdDownloader> create(MembersInjector<FacebookAdDownloader> membersInjector) {
        return new FacebookAdDownloaderFactory(membersInjector);
    }
}
