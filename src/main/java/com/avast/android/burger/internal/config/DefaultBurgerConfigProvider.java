/*
 * Holds one BurgerConfig behind synchronized accessors, so a config swapped in by setConfig is
 * visible to later getConfig calls on other threads, and logs every replacement.
 */
package com.avast.android.burger.internal.config;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.util.LH;

public class DefaultBurgerConfigProvider implements BurgerConfigProvider {

    private BurgerConfig config;

    public DefaultBurgerConfigProvider(BurgerConfig config) {
        this.config = config;
    }

    @Override
    public synchronized BurgerConfig getConfig() {
        return config;
    }

    @Override
    public synchronized void setConfig(BurgerConfig config) {
        this.config = config;
        // toString runs after the field is assigned, so a null config is stored first and then
        // throws NullPointerException here.
        LH.logger.debug("Config has changed:\n" + config.toString());
    }
}
