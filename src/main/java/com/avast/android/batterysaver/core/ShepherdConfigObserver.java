/*
 * Base for bundle sources that rebuild their data whenever the global ShepherdConfig changes: a
 * registered listener passes each new config to the inherited update.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.shepherd.ShepherdConfig;

public abstract class ShepherdConfigObserver extends BundleSource<ShepherdConfig> {

    protected ShepherdConfig.OnConfigChangedListener configListener = new ShepherdConfig.OnConfigChangedListener() {
        @Override
        public void onConfigChanged(ShepherdConfig config) {
            ShepherdConfigObserver.this.update(config);
        }
    };

    /**
     * The field initializer runs before this body, so the listener being registered is never null.
     */
    public ShepherdConfigObserver() {
        ShepherdConfig.addConfigChangedListener(configListener);
    }
}
