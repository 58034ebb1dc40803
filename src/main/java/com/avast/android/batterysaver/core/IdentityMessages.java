package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Messages of the partner identity backend: the device and install sent (with the partner id to back up,
 * or without it to ask for the backed-up one) and the partner id answered.
 */
public final class IdentityMessages {

    private IdentityMessages() {
    }

    public static final class Request extends FieldMessage<Request, Request.Builder> {
        static final Schema<Request, Builder> SCHEMA = new Schema<>(Request::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.INT64)
                .field(3, Type.STRING)
                .field(4, Type.STRING);
        public static final Parser<Request> PARSER = SCHEMA.parser();

        Request(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public String getDeviceId() {
            return getString(1);
        }

        public long getInstallTime() {
            return get(2);
        }

        public String getPackageName() {
            return getString(3);
        }

        public boolean hasPartnerId() {
            return has(4);
        }

        public String getPartnerId() {
            return getString(4);
        }

        public static final class Builder extends FieldMessage.Builder<Request, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setDeviceId(String deviceId) {
                return set(1, deviceId);
            }

            public Builder setInstallTime(long installTime) {
                return set(2, installTime);
            }

            public Builder setPackageName(String packageName) {
                return set(3, packageName);
            }

            public Builder setPartnerId(String partnerId) {
                return set(4, partnerId);
            }
        }
    }

    public static final class Response extends FieldMessage<Response, Response.Builder> {
        static final Schema<Response, Builder> SCHEMA = new Schema<>(Response::new, Builder::new)
                .field(1, Type.STRING);
        public static final Parser<Response> PARSER = SCHEMA.parser();

        Response(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public String getPartnerId() {
            return getString(1);
        }

        public static final class Builder extends FieldMessage.Builder<Response, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setPartnerId(String partnerId) {
                return set(1, partnerId);
            }
        }
    }
}
