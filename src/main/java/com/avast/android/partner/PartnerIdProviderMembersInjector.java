package com.avast.android.partner;

import com.avast.android.partner.internal.PartnerIdResolver;
import com.avast.android.partner.internal.util.Settings;
import com.avast.android.partner.internal.api.PartnerIdService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerIdProviderMembersInjector implements MembersInjector<PartnerIdProvider> {
    private final Provider<PartnerIdService> senderProvider;
    private final Provider<Settings> settingsProvider;
    private final Provider<PartnerIdResolver> resolverProvider;

    public PartnerIdProviderMembersInjector(Provider<PartnerIdService> senderProvider,
                                            Provider<Settings> settingsProvider,
                                            Provider<PartnerIdResolver> resolverProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider surfaces
        // later as a NullPointerException in injectMembers.
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert resolverProvider != null;
        this.resolverProvider = resolverProvider;
    }

    public static MembersInjector<PartnerIdProvider> create(Provider<PartnerIdService> senderProvider,
                                                            Provider<Settings> settingsProvider,
                                                            Provider<PartnerIdResolver> resolverProvider) {
        return new PartnerIdProviderMembersInjector(senderProvider, settingsProvider, resolverProvider);
    }

    @Override
    public void injectMembers(PartnerIdProvider instance) {
        if (instance == null) {
            // Rejects null up front with a clear message instead of failing on the first field
            // write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field takes a fresh get() from its provider at injection time. hasDependencies in
        // the provider requires all three to be non-null.
        instance.mSender = senderProvider.get();
        instance.mSettings = settingsProvider.get();
        instance.mResolver = resolverProvider.get();
    }
}
