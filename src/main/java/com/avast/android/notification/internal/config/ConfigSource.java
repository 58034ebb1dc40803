package com.avast.android.notification.internal.config;

import com.avast.android.notification.NotificationConfig;

/**
 * Read-only view of the current config; ConfigHolder adds the setter.
 */
public interface ConfigSource {
    NotificationConfig getConfig();
}
