package com.avast.android.taskkiller.whitelist;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class WhiteListModule {

	@Provides @Singleton
	WhiteListProvider provideWhiteListProvider() {
        return new DefaultWhiteListProvider();
	}

	/**
	 * Binds the WhiteList interface to the single WhiteListManager instance.
	 */
	@Provides @Singleton
	WhiteList provideWhiteList(WhiteListManager whiteListManager) {
		return whiteListManager;
	}
}
