package com.avast.android.batterysaver.burger;

import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BaseShepherdConfig;
import com.avast.android.partner.PartnerIdProvider;

public final class PartnerBurgerConfig extends BaseShepherdConfig implements com.avast.android.partner.a {

    private String partnerId;

    public PartnerBurgerConfig() {
        // Registers for partner id updates
        PartnerIdProvider.a().a(this);
    }

    @Override
    protected Bundle buildBundle(com.avast.android.shepherd.d shepherdConfig) {
        Bundle overrideValues = super.buildBundle(shepherdConfig);
        // The partner id is added only once it is known and non-empty. Until then the bundle holds
        // only the base values.
        if (!TextUtils.isEmpty(partnerId)) {
            overrideValues.putString("partnerId", partnerId);
        }

        return overrideValues;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void a(String pId) {
        // Stored before the config update, because buildBundle reads this field.
        partnerId = pId;
        updateConfig(com.avast.android.shepherd.c.b());
    }
}
