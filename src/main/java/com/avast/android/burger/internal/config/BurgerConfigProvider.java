/*
 * Contract for reading the current BurgerConfig and replacing it with a new one.
 */
package com.avast.android.burger.internal.config;

import com.avast.android.burger.BurgerConfig;

public interface BurgerConfigProvider {
    BurgerConfig getConfig();
    void setConfig(BurgerConfig config);
}
