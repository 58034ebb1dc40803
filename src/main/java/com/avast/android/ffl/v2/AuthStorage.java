package com.avast.android.ffl.v2;

import java.io.IOException;

/**
 * Root and app registrations live in separate slots. A null client ID means that client is not
 * registered yet.
 */
public interface AuthStorage {

    ClientId getRootClientId() throws IOException;

    long getTimeOffset() throws IOException;

    void setTimeOffset(long offset) throws IOException;

    void saveRootRegistration(ClientId clientId, AuthKey key) throws IOException;

    void saveRootKey(AuthKey key) throws IOException;

    ClientId getAppClientId() throws IOException;

    void saveAppRegistration(ClientId clientId, AuthKey key) throws IOException;

    void saveAppKey(AuthKey key) throws IOException;

    AuthKey getRootKey() throws IOException;

    AuthKey getAppKey() throws IOException;
}
