package com.avast.android.burger.internal.config;

import com.avast.android.burger.BurgerConfig;

/**
 * Interface to hold the Burger configuration.
 */
public interface ConfigHolder {

    /**
     * Returns the configuration most recently stored in this holder.
     */
    BurgerConfig getConfig();

    /**
     * Replaces the configuration seen by later getConfig calls.
     */
    void setConfig(BurgerConfig config);

}
