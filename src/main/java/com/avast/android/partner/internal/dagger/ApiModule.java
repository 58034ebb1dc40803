/*
 * Dagger module providing a single PartnerIdApi per component, made by the API client for the
 * endpoint in the partner config, and a single PartnerIdService built from the context and that
 * API.
 */
package com.avast.android.partner.internal.dagger;

import android.content.Context;

import com.avast.android.partner.PartnerConfig;
import com.avast.android.partner.internal.api.PartnerIdApi;
import com.avast.android.partner.internal.api.PartnerIdApiClient;
import com.avast.android.partner.internal.api.PartnerIdService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The partner identity backend and the service that talks to it.
 */
@Module
public class ApiModule {

    @Provides
    @Singleton
    PartnerIdApi createPartnerIdApi(PartnerIdApiClient client, PartnerConfig config) {
        return client.getApi(config.getEndpoint());
    }

    @Provides
    @Singleton
    PartnerIdService createApi(Context context, PartnerIdApi api) {
        return new PartnerIdService(context, api);
    }
}
