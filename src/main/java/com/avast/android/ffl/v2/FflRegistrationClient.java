package com.avast.android.ffl.v2;

import java.io.IOException;

import retrofit.client.Client;

/**
 * Registration must run in order: root first, then app, which sends the root's ID and token. Being
 * a Client, the same object also signs and sends ordinary requests through execute.
 */
public interface FflRegistrationClient extends Client {

    /**
     * Tests whether root client ID has been registered.
     *
     * @return
     * <code>true</code> if root client ID is registered,
     * <code>false</code> otherwise.
     */
    boolean isRootRegistered() throws IOException;

    /**
     * Registers root client with Auth server.
     * Must be called before app client can be registered.
     */
    void registerRoot() throws IOException;

    /**
     * Tests whether app client ID has been registered.
     *
     * @return
     * <code>true</code> if app client ID is registered,
     * <code>false</code> otherwise.
     */
    boolean isAppRegistered() throws IOException;

    /**
     * Registers app client with Auth server using its root client ID.
     *
     * @throws IllegalStateException
     * if root client has not been registered
     */
    void registerApp() throws IOException;

    /**
     * Requests new key for the client used by this instance.
     *
     * @throws IllegalStateException
     * if the client or its key has not been registered
     */
    void renewAppKey() throws IOException;

}
