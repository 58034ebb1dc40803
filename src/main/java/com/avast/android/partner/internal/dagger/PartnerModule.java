package com.avast.android.partner.internal.dagger;

import android.content.Context;

import com.avast.android.partner.PartnerConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the Context and PartnerConfig as singletons. The Context always comes from the same
 * PartnerConfig passed to the constructor.
 */
@Module
public class PartnerModule {

    private final PartnerConfig partner;

    public PartnerModule(PartnerConfig partner) {
        this.partner = partner;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return partner.getContext();
    }

    @Provides
    @Singleton
    PartnerConfig providePartner() {
        return partner;
    }
}
