package com.avast.android.notification.internal.push.safeguard;

/**
 * Limits used by the SAFE_GUARD check: that many shows inside the window block further ones.
 */
public interface SafeGuardConfig {
    long getWindowMillis();
    int getCountThreshold();
}
