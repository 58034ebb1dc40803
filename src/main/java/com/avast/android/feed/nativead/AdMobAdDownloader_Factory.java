package com.avast.android.feed.nativead;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AdMobAdDownloader_Factory implements Factory<AdMobAdDownloader> {
  private final MembersInjector<AdMobAdDownloader> membersInjector;

  /**
   * The assert runs only when assertions are enabled.
   */
  public AdMobAdDownloader_Factory(MembersInjector<AdMobAdDownloader> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdMobAdDownloader get() {  
    // Builds a new downloader on every call; its fields stay unset until the members injector
    // fills them.
    return MembersInjectors.injectMembers(membersInjector, new AdMobAdDownloader());
  }

  public static Factory<AdMobAdDownloader> create(MembersInjector<AdMobAdDownloader> membersInjector) {  
    return new AdMobAdDownloader_Factory(membersInjector);
  }
}
