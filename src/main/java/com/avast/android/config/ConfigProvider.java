package com.avast.android.config;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base class for config providers.
 */
public abstract class ConfigProvider<T> {

    protected boolean mainThreadDelivery = false;

    private ConfigChangeListener listener;

    protected Bundle config = new Bundle();

    private Handler handler;

    /**
     * Updates the config with new values.
     *
     * @param model New model of the config.
     */
    public void update(T model) {
        // If model is null, don't update config
        if (model == null || !isValid(model)) {
            return;
        }

        // Replacing the config and notifying the listener under one lock keeps them ordered
        // against setListener() and getConfig().
        synchronized (this) {
            // Update config
            Bundle newConfig = parseConfig(model);
            // A null result from parseConfig keeps the previous config and skips notification.
            if (newConfig != null) {
                config = newConfig;

                // Notify listener (always inside of synchronized block!)
                if (listener != null) {
                    if (mainThreadDelivery) {
                        // Created on first main-thread delivery and reused afterwards.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }

                        // Posted delivery returns at once; the listener runs later on the main
                        // thread.
                        final ConfigChangeListener currentListener = listener;
                        final Bundle configCopy = new Bundle(config);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The listener gets a copy, so changes it makes never reach the
                                // stored config.
                                currentListener.onConfigChanged(configCopy);
                            }
                        });
                    } else {
                        listener.onConfigChanged(new Bundle(config));
                    }
                }
            }
        }
    }

    public synchronized void setListener(ConfigChangeListener listener) {
        this.listener = listener;
    }

    public synchronized Bundle getConfig() {
        // Returns a copy so callers cannot modify the shared config.
        return new Bundle(config);
    }

    //
    // Protected methods, to be overridden in subclasses

    /**
     * Parse the config.
     *
     * @param model New model.
     * @return {@code Bundle} containing new values.
     */
    protected abstract Bundle parseConfig(T model);

    /**
     * Checks whether the model is valid and can be used.
     *
     * @param model New model.
     * @return {@code true} if the model is valid, {@code false} otherwise.
     */
    protected boolean isValid(T model) {
        return true;
    }
}
