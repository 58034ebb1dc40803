/*
 * Chooses the authorization host and analytics URL once, in the constructor, from the backend type
 * in BurgerConfig. The two getters then return those values unchanged. Selecting the test backend
 * also calls Utils.onTestBackendSelected.
 */
package com.avast.android.burger.internal.server;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.Utils;

import javax.inject.Inject;

/**
 * Default implementation of BackendProvider. It picks the servers by the configured backend type.
 */
public class DefaultBackendProvider implements BackendProvider {
    private final String authHost;
    private final String analyticsUrl;

    @Override
    public String getAuthHost() {
        return authHost;
    }

    @Override
    public String getAnalyticsUrl() {
        return analyticsUrl;
    }

    @Inject
    public DefaultBackendProvider(BurgerConfig burgerConfig) {
        // Both fields are final, so every branch must assign both or throw. A BackendType constant
        // without its own case falls into default and makes construction fail with
        // IllegalArgumentException.
        switch (burgerConfig.getBackendType()) {
            case Production:
                authHost = "auth.backend.example";
                analyticsUrl = "http://analytics.backend.example";
                break;
            case Test:
                authHost = "auth-test.backend.example";
                analyticsUrl = "http://analytics-dev.backend.example";
                Utils.onTestBackendSelected();
                break;
            default:
                throw new IllegalArgumentException("Illegal backend type " + burgerConfig.getBackendType());
        }
    }
}
