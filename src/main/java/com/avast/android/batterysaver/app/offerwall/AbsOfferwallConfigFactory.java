package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.offerwall.OfferwallConfig;
import com.avast.android.offerwall.OfferwallConfigFactory;

import javax.inject.Inject;

/**
 * Always returns the single config instance it was constructed with, never a new one.
 */
public class AbsOfferwallConfigFactory implements OfferwallConfigFactory {

    private final OfferwallConfig config;

    @Inject
    public AbsOfferwallConfigFactory(OfferwallConfig config) {
        this.config = config;
    }

    @Override
    public OfferwallConfig createConfig() {
        return config;
    }
}
