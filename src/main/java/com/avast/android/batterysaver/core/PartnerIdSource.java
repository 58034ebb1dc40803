package com.avast.android.batterysaver.core;

/**
 * The partner id the feed uses: the one set by the application's partner setup, else the default
 * "avast".
 */
public class PartnerIdSource implements PartnerId {

    public static final String DEFAULT_PARTNER_ID = "avast";

    private static volatile String partnerId;

    public static void setPartnerId(String id) {
        partnerId = id;
    }

    @Override
    public String getId() {
        String id = partnerId;
        return id != null ? id : DEFAULT_PARTNER_ID;
    }
}
