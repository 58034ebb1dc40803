package com.avast.android.feed.internal.partner.di;

import com.avast.android.batterysaver.core.PartnerId;

/**
 * Narrow view of the component that PartnerIdComponentHolder hands out.
 */
public interface PartnerIdProvider2 {
    PartnerId getPartnerId();
}
