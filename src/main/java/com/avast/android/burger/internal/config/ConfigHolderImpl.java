package com.avast.android.burger.internal.config;

import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.burger.BurgerConfig;

/**
 * Both accessors lock this holder, so a config set on one thread is visible to getConfig on
 * another.
 */
public class ConfigHolderImpl implements ConfigHolder {

    private BurgerConfig config;

    public ConfigHolderImpl(BurgerConfig config) {
        this.config = config;
    }

    @Override
    public synchronized BurgerConfig getConfig() {
        return config;
    }

    @Override
    public synchronized void setConfig(BurgerConfig config) {
        this.config = config;
        Loggers.burgerLogger.debug("Config has changed:\n" + config.toString());
    }

}
