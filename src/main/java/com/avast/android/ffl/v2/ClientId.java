package com.avast.android.ffl.v2;

import com.google.protobuf.ByteString;

public final class ClientId {

    private final String clientId;

    private final ByteString clientIdGenerationToken;

    public ClientId(ByteString clientIdGenerationToken, String clientId) {
        if (clientIdGenerationToken == null) throw new NullPointerException("clientIdGenerationToken");
        if (clientId == null) throw new NullPointerException("clientId");

        this.clientIdGenerationToken = clientIdGenerationToken;
        this.clientId = clientId;
    }

    public ByteString getClientIdGenerationToken() {
        return clientIdGenerationToken;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs both the ID text and the generation token to match; hashCode uses the
        // same two fields.
        if (o == null || getClass() != o.getClass()) return false;

        ClientId clientId1 = (ClientId)o;
        if (!clientId.equals(clientId1.clientId)) return false;
        if (!clientIdGenerationToken.equals(clientId1.clientIdGenerationToken)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = clientIdGenerationToken.hashCode();
        result = 31 * result + clientId.hashCode();
        return result;
    }

    /**
     * True only when the root is non-empty and is a strict prefix. Root "abc" gives true for
     * "abc1", but false for "abc" itself, for "ab1" and for null.
     */
    public boolean isDerivedFrom(ClientId rootClientId) {
        return rootClientId != null &&
                rootClientId.clientId.length() > 0 &&
                clientId.length() > rootClientId.clientId.length() &&
                clientId.startsWith(rootClientId.clientId);
    }
}
