package com.avast.android.shepherd.config;

import com.avast.android.shepherd.Config;
import com.avast.android.shepherd.ShepherdConfig;

/**
 * Stand-in for the Shepherd library's handler type (not in this tree): a library's listener that the app
 * registers with Shepherd; each new config is applied to it.
 */
public interface ShepherdHandler extends Config.OnConfigChangedListener, ShepherdConfig.ConfigChangedListener {

    @Override
    default void onConfigChanged(ShepherdConfig config) {
        applyConfig(config);
    }
}
