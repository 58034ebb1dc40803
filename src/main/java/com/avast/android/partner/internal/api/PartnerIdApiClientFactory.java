package com.avast.android.partner.internal.api;

import com.avast.android.partner.PartnerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerIdApiClientFactory implements Factory<PartnerIdApiClient> {
    private final Provider<PartnerConfig> configProvider;

    public PartnerIdApiClientFactory(Provider<PartnerConfig> configProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public PartnerIdApiClient get() {
        // Each get() builds a new PartnerIdApiClient, and with it a separately cached API.
        return new PartnerIdApiClient(configProvider.get());
    }

    public static Factory<PartnerIdApiClient> create(Provider<PartnerConfig> configProvider) {
        return new PartnerIdApiClientFactory(configProvider);
    }
}
