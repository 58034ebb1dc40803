package com.avast.android.batterysaver.promo.adfeed;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.shepherd.Shepherd;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShepherdService {

    @Inject
    public ShepherdService(){}

    /**
     * Returns defValue when the lookup throws; the error is only logged, never rethrown.
     */
    public <T> T getVariable(String name, T defValue) {
        try {
            return Shepherd.getConfig().getValue(name, defValue);
        } catch (Exception e) {
            Alfs.adFeed.error("ShepherdService.getVariable() failed", e);
        }

        return defValue;
    }

}
