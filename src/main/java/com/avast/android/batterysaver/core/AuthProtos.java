/*
 * Defines the request and response messages of the auth server as FieldMessage subclasses, each
 * described by a static SCHEMA that maps field numbers to wire types. A message is built through
 * its Builder, whose setters store values under those numbers, or parsed by the PARSER derived
 * from the same SCHEMA. Getters then read values back by the same numbers. RegistrationRequest
 * nests a RootClient and, like KeyRequest, embeds an AppIdentity message. Both response types
 * carry a key id, key bytes, a version and an expiration.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Messages of the auth (FFL2) server: registering a root or app client id, and asking for a new key.
 */
public final class AuthProtos {

    /**
     * No instances: the class only groups the four top-level message types and their builders.
     */
    private AuthProtos() {
    }

    public static final class RegistrationRequest extends FieldMessage<RegistrationRequest, RegistrationRequest.Builder> {
        /**
         * Field numbers here must match those used by the getters and Builder setters below: 1 is
         * the generation token, 2 the embedded AppIdentity and 3 the RootClient. Reading
         * RootClient.SCHEMA initializes the RootClient class before this field is assigned.
         */
        static final Schema<RegistrationRequest, Builder> SCHEMA = new Schema<>(RegistrationRequest::new, Builder::new)
                .field(1, Type.BYTES)
                .field(2, Type.MESSAGE, ClientIdentityProto.AppIdentity.getDefaultInstance())
                .field(3, Type.MESSAGE, RootClient.SCHEMA.getDefaultInstance());
        /**
         * Must stay after SCHEMA. Static fields initialize in textual order, so moving PARSER
         * above SCHEMA would call parser() on null.
         */
        public static final Parser<RegistrationRequest> PARSER = SCHEMA.parser();

        /**
         * Package-private. SCHEMA creates instances through RegistrationRequest::new with the map
         * of field values, so code outside the package goes through newBuilder or PARSER.
         */
        RegistrationRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Reads the whole stream as one message through PARSER. Malformed input surfaces as an
         * IOException, since protobuf's InvalidProtocolBufferException extends it.
         */
        public static RegistrationRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public ByteString getClientIdGenerationToken() {
            return get(1);
        }

        public ClientIdentityProto.AppIdentity getClientConfig() {
            return get(2);
        }

        /**
         * Presence check for field 3 only; the request offers no such check for fields 1 and 2.
         */
        public boolean hasRootClient() {
            return has(3);
        }

        public RootClient getRootClient() {
            return get(3);
        }

        /** The root client an app client is registered under. */
        public static final class RootClient extends FieldMessage<RootClient, RootClient.Builder> {
            /**
             * Pairs a string client id (field 1) with generation token bytes (field 2). Numbering
             * restarts inside each nested message, so these numbers are unrelated to the outer
             * request's fields 1 and 2.
             */
            static final Schema<RootClient, Builder> SCHEMA = new Schema<>(RootClient::new, Builder::new)
                    .field(1, Type.STRING)
                    .field(2, Type.BYTES);

            RootClient(Map<Integer, Object> values) {
                super(SCHEMA, values);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            /**
             * getString serves the STRING field, while the BYTES field below goes through the
             * generic get.
             */
            public String getClientId() {
                return getString(1);
            }

            public ByteString getClientIdGenerationToken() {
                return get(2);
            }

            public static final class Builder extends FieldMessage.Builder<RootClient, Builder> {
                Builder() {
                    super(SCHEMA);
                }

                public Builder setClientId(String clientId) {
                    return set(1, clientId);
                }

                public Builder setClientIdGenerationToken(ByteString token) {
                    return set(2, token);
                }
            }
        }

        public static final class Builder extends FieldMessage.Builder<RegistrationRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setClientIdGenerationToken(ByteString token) {
                return set(1, token);
            }

            public Builder setClientConfig(ClientIdentityProto.AppIdentity config) {
                return set(2, config);
            }

            /**
             * Takes a builder but stores rootClient.build(), the message as built at the time of
             * this call, under field 3.
             */
            public Builder setRootClient(RootClient.Builder rootClient) {
                return set(3, rootClient.build());
            }
        }
    }

    /** The client id given and its first key. */
    public static final class RegistrationResponse extends FieldMessage<RegistrationResponse, RegistrationResponse.Builder> {
        /**
         * Field 1 is the assigned client id. Fields 2 to 5 are the key id, key bytes, key version
         * and key expiration; the last two are INT64, so they map to Java long.
         */
        static final Schema<RegistrationResponse, Builder> SCHEMA = new Schema<>(RegistrationResponse::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.BYTES)
                .field(3, Type.BYTES)
                .field(4, Type.INT64)
                .field(5, Type.INT64);
        public static final Parser<RegistrationResponse> PARSER = SCHEMA.parser();

        RegistrationResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static RegistrationResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public String getClientId() {
            return getString(1);
        }

        public ByteString getKeyId() {
            return get(2);
        }

        public ByteString getKey() {
            return get(3);
        }

        /**
         * The generic get is inferred as Long here and unboxed to the long return value.
         */
        public long getKeyVersion() {
            return get(4);
        }

        public long getKeyExpiration() {
            return get(5);
        }

        public static final class Builder extends FieldMessage.Builder<RegistrationResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setClientId(String clientId) {
                return set(1, clientId);
            }

            public Builder setKeyId(ByteString keyId) {
                return set(2, keyId);
            }

            public Builder setKey(ByteString key) {
                return set(3, key);
            }

            public Builder setKeyVersion(long version) {
                return set(4, version);
            }

            public Builder setKeyExpiration(long expiration) {
                return set(5, expiration);
            }
        }
    }

    /**
     * Numbers differ from RegistrationRequest even for shared data: the token is 1 in both, but
     * AppIdentity is 2 there and 4 here. Setter code therefore cannot be copied between the two
     * types without renumbering.
     */
    public static final class KeyRequest extends FieldMessage<KeyRequest, KeyRequest.Builder> {
        static final Schema<KeyRequest, Builder> SCHEMA = new Schema<>(KeyRequest::new, Builder::new)
                .field(1, Type.BYTES)
                .field(2, Type.STRING)
                .field(3, Type.INT64)
                .field(4, Type.MESSAGE, ClientIdentityProto.AppIdentity.getDefaultInstance());
        /**
         * Again declared after SCHEMA, so the static initializer sees a built schema.
         */
        public static final Parser<KeyRequest> PARSER = SCHEMA.parser();

        KeyRequest(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static KeyRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public String getClientId() {
            return getString(2);
        }

        public long getKeyVersion() {
            return get(3);
        }

        public static final class Builder extends FieldMessage.Builder<KeyRequest, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setClientIdGenerationToken(ByteString token) {
                return set(1, token);
            }

            public Builder setClientId(String clientId) {
                return set(2, clientId);
            }

            public Builder setKeyVersion(long version) {
                return set(3, version);
            }

            public Builder setClientConfig(ClientIdentityProto.AppIdentity config) {
                return set(4, config);
            }
        }
    }

    /** A new key. */
    public static final class KeyResponse extends FieldMessage<KeyResponse, KeyResponse.Builder> {
        /**
         * Carries the same key data as fields 2 to 5 of RegistrationResponse, shifted down by one
         * because there is no client id: keyId moves from 2 to 1, key from 3 to 2, version from 4
         * to 3 and expiration from 5 to 4.
         */
        static final Schema<KeyResponse, Builder> SCHEMA = new Schema<>(KeyResponse::new, Builder::new)
                .field(1, Type.BYTES)
                .field(2, Type.BYTES)
                .field(3, Type.INT64)
                .field(4, Type.INT64);
        public static final Parser<KeyResponse> PARSER = SCHEMA.parser();

        KeyResponse(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static KeyResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public ByteString getKeyId() {
            return get(1);
        }

        public ByteString getKey() {
            return get(2);
        }

        public long getKeyVersion() {
            return get(3);
        }

        public long getKeyExpiration() {
            return get(4);
        }

        /**
         * Each setter returns the Builder that set returns, so calls chain, as in
         * newBuilder().setKeyId(id).setKey(key).
         */
        public static final class Builder extends FieldMessage.Builder<KeyResponse, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setKeyId(ByteString keyId) {
                return set(1, keyId);
            }

            public Builder setKey(ByteString key) {
                return set(2, key);
            }

            public Builder setKeyVersion(long version) {
                return set(3, version);
            }

            public Builder setKeyExpiration(long expiration) {
                return set(4, expiration);
            }
        }
    }
}
