package com.avast.android.ffl.v2;

import com.google.protobuf.ByteString;

/**
 * Holds id and key bytes with a version and an expiration in milliseconds. Only id and key are
 * checked for null; version and expiration accept any value.
 */
public final class AuthKey {

    private final ByteString id;

    private final ByteString key;

    private final long version;

    private final long expiration;

    public AuthKey(ByteString id, ByteString key, long version, long expiration) {
        if (id == null) throw new NullPointerException("id");
        if (key == null) throw new NullPointerException("key");

        this.id = id;
        this.key = key;
        this.version = version;
        this.expiration = expiration;
    }

    public ByteString getId() {
        return id;
    }

    public ByteString getKey() {
        return key;
    }

    public long getVersion() {
        return version;
    }

    public long getExpiration() {
        return expiration;
    }
}
