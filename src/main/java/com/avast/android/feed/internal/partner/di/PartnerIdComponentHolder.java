package com.avast.android.feed.internal.partner.di;

import javax.inject.Singleton;

@Singleton
public interface PartnerIdComponentHolder {

    /**
     * Hands out the component as PartnerIdProvider2, so callers see only getPartnerId.
     */
    PartnerIdProvider2 getComponent();

}
