package com.avast.android.burger.internal.server;

/**
 * Implementation of this interface will provide the authorization host and the analytics
 * server URL.
 */
public interface BackendProvider {

    String getAuthHost();

    String getAnalyticsUrl();

    enum BackendType {
        Production,
        Test
    }
}
