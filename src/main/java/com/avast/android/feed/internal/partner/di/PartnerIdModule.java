package com.avast.android.feed.internal.partner.di;

import com.avast.android.batterysaver.core.PartnerId;
import com.avast.android.batterysaver.core.PartnerIdSource;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes the injected PartnerIdSource as the PartnerId without wrapping it.
 */
@Module
public class PartnerIdModule {
    @Provides
    PartnerId providePartnerId(PartnerIdSource source) {
        return source;
    }
}
