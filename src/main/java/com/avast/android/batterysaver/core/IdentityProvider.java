package com.avast.android.batterysaver.core;

/**
 * Provides the identity that a {@link ServerConfig} carries.
 */
public interface IdentityProvider {

    interface Identity {
    }
}
