package com.avast.android.batterysaver.burger;

import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BaseShepherdConfig;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.partner.PartnerIdReceiver;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.ShepherdConfig;

public final class PartnerBurgerConfig extends BaseShepherdConfig implements PartnerIdReceiver {

    private String partnerId;

    public PartnerBurgerConfig() {
        // Registers for partner id updates
        PartnerIdProvider.getInstance().register(this);
    }

    @Override
    protected Bundle toBundle(ShepherdConfig shepherdConfig) {
        Bundle overrideValues = super.toBundle(shepherdConfig);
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
    public void setPartnerId(String pId) {
        // Stored before the config update, because buildBundle reads this field.
        partnerId = pId;
        update(Shepherd.getConfig());
    }
}
