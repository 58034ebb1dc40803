/*
 * Holds the API and push endpoints, ports, key store and identity used to reach the servers. The
 * package-private constructor rejects a null identity with InstantiationException. It substitutes
 * localhost URLs when either URL is null or empty. Ports and key store are stored as given,
 * unchecked.
 */
package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import java.security.KeyStore;

public class ServerConfig {
    private final String apiUrl;
    private final String pushUrl;
    private final int port;
    private final int securePort;
    private final IdentityProvider.Identity identity;
    private final KeyStore keyStore;

    /* package */ ServerConfig(String apiUrl, String pushUrl, int port, int securePort, KeyStore keyStore, IdentityProvider.Identity identity) throws InstantiationException {
        if (identity == null) {
            throw new InstantiationException("Identity can't be null");
        }

        // TextUtils.isEmpty is true for both null and "", so either one selects the localhost
        // default.
        if (!TextUtils.isEmpty(apiUrl)) {
            this.apiUrl = apiUrl;
        } else {
            this.apiUrl = "http://localhost:8081";
        }
        if (!TextUtils.isEmpty(pushUrl)) {
            this.pushUrl = pushUrl;
        } else {
            this.pushUrl = "http://localhost:8080";
        }
        this.port = port;
        this.securePort = securePort;
        this.identity = identity;
        this.keyStore = keyStore;
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public int getPort() {
        return port;
    }

    public int getSecurePort() {
        return securePort;
    }

    public IdentityProvider.Identity getIdentity() {
        return identity;
    }
}
