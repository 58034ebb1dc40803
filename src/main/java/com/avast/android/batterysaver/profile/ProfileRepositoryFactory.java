package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProfileRepository on every get(). The provider asserts run only
 * when assertions are enabled.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {

	private final Provider<ProfileStorage> storageProvider;
	private final Provider<DefaultProfiles> profileFactoryProvider;

	public ProfileRepositoryFactory(Provider<ProfileStorage> storageProvider,
		Provider<DefaultProfiles> profileFactoryProvider) {
		assert storageProvider != null;
		this.storageProvider = storageProvider;
		assert profileFactoryProvider != null;
		this.profileFactoryProvider = profileFactoryProvider;
	}

	@Override
	public ProfileRepository get() {
		return new ProfileRepository(storageProvider.get(), profileFactoryProvider.get());
	}

	public static Factory<ProfileRepository> create(Provider<ProfileStorage> storageProvider,
		Provider<DefaultProfiles> profileFactoryProvider) {
		return new ProfileRepositoryFactory(storageProvider, profileFactoryProvider);
	}
}
