package com.avast.android.config;

import android.os.Bundle;

/**
 * Listener for config changes.
 */
public interface ConfigChangeListener {

    /**
     * Called when the config changes.
     *
     * @param config The new config received
     */
    void onConfigChanged(Bundle config);
}
